/*
 * Calls the mouse activity's pasteFromClipboard on each tap; all the work happens in that method.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.remotecontrol.compMouseActivity;

public class RefreshClickListener implements OnClickListener {
	private compMouseActivity activity;

	public RefreshClickListener(compMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pasteFromClipboard();
	}
}
