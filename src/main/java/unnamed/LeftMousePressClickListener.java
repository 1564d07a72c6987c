/*
 * Sends the mouse press command on each tap through the inherited handler.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class LeftMousePressClickListener extends LeftMouseClickListener {

	public LeftMousePressClickListener(compMouseActivity activity) {
		super(activity, "mouse|press");
	}
}
