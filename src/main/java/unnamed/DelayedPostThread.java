package unnamed;

import com.eldavex.remotecontrol.AbstractAction;

/**
 * A plain thread that runs the given task once started.
 */
public class DelayedPostThread extends Thread {

	public DelayedPostThread(AbstractAction activity, Runnable task) {
		super(task);
	}
}
