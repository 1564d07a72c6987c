/*
 * Sends the fixed command "key|37" on each tap through the inherited handler.
 */
package unnamed;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendFirstOptionClickListener extends LeftMouseClickListener {

	public SendFirstOptionClickListener(compMouseActivity activity) {
		super(activity, "key|37");
	}
}
