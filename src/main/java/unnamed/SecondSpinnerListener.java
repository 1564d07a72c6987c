package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.eldavex.remotecontrol.compMouseActivity;

public class SecondSpinnerListener extends FirstSpinnerListener {

	public SecondSpinnerListener(compMouseActivity activity) {
		super(activity);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Same wiring as the parent, but the position goes to the key index.
		compMouseActivity.setKeyIndex(activity, position);
	}
}
