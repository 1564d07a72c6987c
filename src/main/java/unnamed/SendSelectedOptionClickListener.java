package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class SendSelectedOptionClickListener implements OnClickListener {
	private compMouseActivity activity;

	public SendSelectedOptionClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String modifier = compMouseActivity.getModifierKeys(activity)[compMouseActivity
				.getModifierIndex(activity)][1];
		String key = compMouseActivity.getKeyCodes(activity)[compMouseActivity
				.getKeyIndex(activity)][1];
		// A comma is added only when both parts are non-empty, e.g. 17 and 67 give "17,67". Either
		// part alone is sent bare.
		String keys = modifier.length() == 0 ? key : key.length() == 0 ? modifier
				: modifier + "," + key;
		// Nothing is sent when both selected codes are empty.
		if (keys.length() > 0) {
			activity.runCommandThread("key|" + keys);
		}
	}
}
