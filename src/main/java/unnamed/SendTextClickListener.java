/*
 * Passes the message box's current text, as a String, to the activity's copyToClipboard on each
 * tap.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendTextClickListener implements OnClickListener {
	private compMouseActivity activity;

	public SendTextClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.copyToClipboard(compMouseActivity.getMessageEdit(activity)
				.getText().toString());
	}
}
