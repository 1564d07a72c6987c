/*
 * Back listener for the mouse screen. It first clears the running flag, which ends the screen poll
 * loop, and then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.eldavex.remotecontrol.compMouseActivity;

public class CloseClickListener extends BackClickListener {
	private compMouseActivity activity;

	public CloseClickListener(compMouseActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		compMouseActivity.setRunning(activity, false);
		super.onClick(v);
	}
}
