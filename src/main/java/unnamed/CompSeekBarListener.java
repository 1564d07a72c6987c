/*
 * Keeps the value label in step with the seek bar. Each progress change writes the selected menu
 * entry's label followed directly by the new value; starting and stopping a touch do nothing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.eldavex.remotecontrol.CompMainActivity;

public class CompSeekBarListener implements OnSeekBarChangeListener {
	private CompMainActivity activity;

	public CompSeekBarListener(CompMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// No separator is added, so with entry label L and progress 25 the text becomes "L25".
		CompMainActivity.getValueDescription(activity).setText(
				CompMainActivity.getMenuItems(activity)[CompMainActivity
						.getSelectedIndex(activity)][0] + progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
