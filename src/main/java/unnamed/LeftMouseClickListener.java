/*
 * Base click listener that sends one fixed command string through the activity's command thread on
 * each tap. The public constructor uses the left-click command, and subclasses pass their own
 * strings.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class LeftMouseClickListener implements OnClickListener {
	private compMouseActivity activity;
	private String command;

	public LeftMouseClickListener(compMouseActivity activity) {
		this(activity, "mouse|left");
	}

	protected LeftMouseClickListener(compMouseActivity activity, String command) {
		this.activity = activity;
		this.command = command;
	}

	@Override
	public void onClick(View v) {
		activity.runCommandThread(command);
	}
}
