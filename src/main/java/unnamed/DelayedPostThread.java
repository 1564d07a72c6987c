package unnamed;

import com.eldavex.remotecontrol.AbstractAction;

public class DelayedPostThread extends StatusThread {

	public DelayedPostThread(AbstractAction activity, Runnable task) {
		super(activity.uiHandler, task);
	}
}
