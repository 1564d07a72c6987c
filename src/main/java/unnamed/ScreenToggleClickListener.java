/*
 * Toggles the live screen view. While it is running, a tap only clears the flag, which makes the
 * poll loop exit. Otherwise the tap shows the image tab, hides the mouse and run tabs, sets the
 * flag and starts capture.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class ScreenToggleClickListener implements OnClickListener {
	private compMouseActivity activity;

	public ScreenToggleClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (compMouseActivity.isRunning(activity)) {
			compMouseActivity.setRunning(activity, false);
			return;
		}
		compMouseActivity.getImageTab(activity).setVisibility(View.VISIBLE);
		compMouseActivity.getMouseTab(activity).setVisibility(View.GONE);
		compMouseActivity.getRunTab(activity).setVisibility(View.GONE);
		compMouseActivity.setRunning(activity, true);
		activity.startCapture(1);
	}
}
