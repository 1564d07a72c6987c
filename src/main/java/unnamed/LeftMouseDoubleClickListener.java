/*
 * Sends the double-click mouse command on each tap through the inherited handler.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class LeftMouseDoubleClickListener extends LeftMouseClickListener {

	public LeftMouseDoubleClickListener(compMouseActivity activity) {
		super(activity, "mouse|double");
	}
}
