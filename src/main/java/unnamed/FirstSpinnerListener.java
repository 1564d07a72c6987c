package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.eldavex.remotecontrol.compMouseActivity;

/**
 * Stores the modifier spinner's position. SecondSpinnerListener reuses this class and overrides
 * only the selection callback.
 */
public class FirstSpinnerListener implements OnItemSelectedListener {
	protected compMouseActivity activity;

	public FirstSpinnerListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		compMouseActivity.setModifierIndex(activity, position);
	}

	/**
	 * Clearing the selection keeps the last stored index.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
