/*
 * Sends the mouse release command on each tap, reusing the inherited click handling.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class LeftMouseReleaseClickListener extends LeftMouseClickListener {

	public LeftMouseReleaseClickListener(compMouseActivity activity) {
		super(activity, "mouse|release");
	}
}
