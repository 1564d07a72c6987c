/*
 * Sends a launch command built from a fixed prefix and the first selected item. The public
 * constructor uses the runExe prefix, and subclasses pass another.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.AbstractAction;

public class RunExeClickListener implements OnClickListener {
	private AbstractAction activity;
	private String command;

	public RunExeClickListener(AbstractAction activity) {
		this(activity, "runExe|");
	}

	protected RunExeClickListener(AbstractAction activity, String command) {
		this.activity = activity;
		this.command = command;
	}

	@Override
	public void onClick(View v) {
		// An empty selection, as left by spinner position 0, sends nothing; item X gives
		// "runExe|X".
		if (!activity.selectedItems.isEmpty()) {
			activity.runCommandThread(command + activity.selectedItems.get(0));
		}
	}
}
