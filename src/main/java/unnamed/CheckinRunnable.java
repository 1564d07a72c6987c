package unnamed;

import com.eldavex.remotecontrol.MyActivity;

public class CheckinRunnable implements Runnable {
	private MyActivity activity;

	public CheckinRunnable(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The handler gets the check-in reply as message 0, and the account goes through
		// AuthTask.encode first.
		activity.handler.sendMessage(activity.handler.obtainMessage(0,
				AuthTask.request(UrlConfig.userPath + "?action=checkin&account="
						+ AuthTask.encode(MyActivity.getAccount(activity)))));
	}
}
