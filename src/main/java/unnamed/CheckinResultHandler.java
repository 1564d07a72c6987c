/*
 * Receives a check-in reply as a JSONObject in msg.obj on the handler's thread. On code 0 it
 * stores the reply's points for the user, and in every case it shows the reply's msg text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.eldavex.remotecontrol.MyActivity;

import org.json.JSONObject;

public class CheckinResultHandler extends Handler {
	private MyActivity activity;

	public CheckinResultHandler(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject result = (JSONObject) msg.obj;
		// A missing code counts as 1, so only an explicit 0 updates the points.
		if (result.optInt("code", 1) == 0) {
			MyActivity.getUserInfo(activity).setPoints(result.optString("points"));
		}
		MyActivity.getCheckinText(activity).setText(result.optString("msg"));
	}
}
