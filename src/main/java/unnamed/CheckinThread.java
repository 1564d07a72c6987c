/*
 * Plain Thread subclass that runs the Runnable it is given.
 */
package unnamed;

import com.eldavex.remotecontrol.MyActivity;

public class CheckinThread extends Thread {

	public CheckinThread(MyActivity activity, Runnable task) {
		super(task);
	}
}
