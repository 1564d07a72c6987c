package unnamed;

import android.os.Handler;

import com.eldavex.remotecontrol.CompMainActivity;

public class StatusThread extends Thread {
	private Handler handler;
	private Runnable task;

	public StatusThread(CompMainActivity activity, Runnable task) {
		this(activity.uiHandler, task);
	}

	protected StatusThread(Handler handler, Runnable task) {
		this.handler = handler;
		this.task = task;
	}

	@Override
	public void run() {
		handler.post(task);
	}
}
