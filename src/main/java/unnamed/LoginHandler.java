/*
 * Handles the login reply posted by AuthTask. It closes the progress dialog and shows the server
 * message on failure. On success it copies the account fields into the shared UserSession, marks
 * the session valid and moves to the main frame screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldavex.login.LoginActivity;
import com.eldavex.remotecontrol.FrameActivity;

import org.json.JSONObject;

public class LoginHandler extends Handler {
	private LoginActivity activity;

	public LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		LoginTask task = LoginActivity.getLoginTask(activity);
		// Dismissing comes before the result check so the dialog closes on both failure and
		// success.
		if (task != null) {
			task.dismissProgress();
		}
		JSONObject result = (JSONObject) msg.obj;
		// A missing or non-numeric code reads as 1, so only an explicit 0 counts as success.
		if (result.optInt("code", 1) != 0) {
			Toast.makeText(activity, result.optString("msg"), Toast.LENGTH_LONG)
					.show();
			return;
		}
		UserSession store = UserSession.getInstance();
		store.setAccount(result.optString("account"));
		store.setName(result.optString("name"));
		store.setPhone(result.optString("phone"));
		store.setLoginTimes(result.optString("loginTimes"));
		store.setPoints(result.optString("points"));
		store.setRegTime(result.optString("regTime"));
		store.setEndTime(result.optString("endTime"));
		store.setMacId(result.optString("macId"));
		store.setValid(true);
		LoginActivity.assignIntent(activity, new Intent(activity,
				FrameActivity.class));
		activity.startActivity(LoginActivity.peekIntent(activity));
		// Finishing removes the login screen from the back stack, so pressing back from the frame
		// does not return to it.
		activity.finish();
	}
}
