/*
 * Same launch logic as RunExeClickListener, but with the runFile prefix.
 */
package unnamed;

import com.eldavex.remotecontrol.AbstractAction;

public class RunFileClickListener extends RunExeClickListener {

	public RunFileClickListener(AbstractAction activity) {
		super(activity, "runFile|");
	}
}
