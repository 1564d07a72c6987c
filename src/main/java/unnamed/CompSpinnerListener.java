/*
 * When a spinner entry is chosen, stores its position and command in the activity and resets the
 * value label to the entry's bare label. Each menu row is read as {label, command}, so every row
 * needs at least two elements. CompButtonListener later uses the stored index to decide between
 * sending a command and opening the mouse screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.eldavex.remotecontrol.CompMainActivity;

public class CompSpinnerListener implements OnItemSelectedListener {
	private CompMainActivity activity;

	public CompSpinnerListener(CompMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		String[] item = CompMainActivity.getMenuItems(activity)[position];
		CompMainActivity.setSelectedIndex(activity, position);
		CompMainActivity.setSelectedCommand(activity, item[1]);
		CompMainActivity.getValueDescription(activity).setText(item[0]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
