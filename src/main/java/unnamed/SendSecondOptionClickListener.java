/*
 * Sends the fixed command "key|39" on each tap through the inherited handler.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendSecondOptionClickListener extends LeftMouseClickListener {

	public SendSecondOptionClickListener(compMouseActivity activity) {
		super(activity, "key|39");
	}
}
