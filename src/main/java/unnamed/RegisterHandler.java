/*
 * Shows the registration reply's msg text in the info view. On code 0 it opens the login screen
 * and finishes registration; on any other code the user stays on the form with the message shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldavex.login.LoginActivity;
import com.eldavex.login.RegisterActivity;

import org.json.JSONObject;

public class RegisterHandler extends Handler {
	private RegisterActivity activity;

	public RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		JSONObject result = (JSONObject) msg.obj;
		RegisterActivity.getInfoText(activity).setText(result.optString("msg"));
		if (result.optInt("code", 1) == 0) {
			RegisterActivity.assignIntent(activity, new Intent(activity,
					LoginActivity.class));
			activity.startActivity(RegisterActivity.peekIntent(activity));
			activity.finish();
		}
	}
}
