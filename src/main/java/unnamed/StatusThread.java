package unnamed;

import com.eldavex.remotecontrol.CompMainActivity;

/**
 * Plain Thread subclass that runs the Runnable it is given.
 */
public class StatusThread extends Thread {

	public StatusThread(CompMainActivity activity, Runnable task) {
		super(task);
	}
}
