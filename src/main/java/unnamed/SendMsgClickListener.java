/*
 * Sends the message box text prefixed with "msg|" as one command; for example, the text hi becomes
 * "msg|hi".
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendMsgClickListener implements OnClickListener {
	private compMouseActivity activity;

	public SendMsgClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.runCommandThread("msg|"
				+ compMouseActivity.getMessageEdit(activity).getText());
	}
}
