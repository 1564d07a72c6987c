/*
 * Switches the mouse screen from the image view back to the controls. It clears the running flag
 * so the screen poll loop exits, hides the image tab and shows the mouse and run tabs.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class MenuCommandClickListener implements OnClickListener {
	private compMouseActivity activity;

	public MenuCommandClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		compMouseActivity.setRunning(activity, false);
		compMouseActivity.getImageTab(activity).setVisibility(View.GONE);
		compMouseActivity.getMouseTab(activity).setVisibility(View.VISIBLE);
		compMouseActivity.getRunTab(activity).setVisibility(View.VISIBLE);
	}
}
