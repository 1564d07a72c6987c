/*
 * Handles the main send button. It saves the typed host as the store's remark, which
 * SendCommandTask later uses as the address to connect to. Menu entries 0 and 1 send the selected
 * command with the seek-bar value; any other entry greets the computer and opens the mouse screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.CompMainActivity;
import com.eldavex.remotecontrol.compMouseActivity;

public class CompButtonListener implements OnClickListener {
	private CompMainActivity activity;

	public CompButtonListener(CompMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CompMainActivity.getStore(activity).setRemark(
				CompMainActivity.getIpInput(activity).getText().toString());
		if (CompMainActivity.getSelectedIndex(activity) < 2) {
			// For example, selected command X with progress 40 sends "X|40".
			activity.sendCommand(CompMainActivity.getSelectedCommand(activity)
					+ "|" + activity.volumeSeekBar.getProgress());
		} else {
			activity.sendHello();
			activity.startActivity(new Intent(activity, compMouseActivity.class));
		}
	}
}
