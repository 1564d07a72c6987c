/*
 * Shows a login progress dialog in onPreExecute and keeps a reference to it. LoginHandler closes
 * it through dismissProgress once the reply arrives.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.eldavex.login.LoginActivity;

public class LoginTask extends AsyncTask<Void, Void, Void> {
	private LoginActivity activity;
	private ProgressDialog progress;

	public LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		progress = ProgressDialog.show(activity, "登录", "正在登录，请稍候...");
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	public void dismissProgress() {
		// The check covers a dialog that was never shown or is already closed, so a second call
		// does nothing.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}
}
