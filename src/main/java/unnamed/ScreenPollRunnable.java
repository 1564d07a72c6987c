/*
 * Poll loop for the screen view. While the activity's running flag is set, it grabs a frame, posts
 * the update task to the UI handler and waits one second. An interrupt ends the loop at once.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class ScreenPollRunnable implements Runnable {
	private compMouseActivity activity;

	public ScreenPollRunnable(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (compMouseActivity.isRunning(activity)) {
			compMouseActivity.getGrabber(activity).grab(activity);
			activity.handler.post(activity.updateTask);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
