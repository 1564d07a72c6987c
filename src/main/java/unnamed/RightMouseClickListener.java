/*
 * Sends the right-click mouse command on each tap through the inherited handler.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class RightMouseClickListener extends LeftMouseClickListener {

	public RightMouseClickListener(compMouseActivity activity) {
		super(activity, "mouse|right");
	}
}
