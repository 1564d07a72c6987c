/*
 * Dialog button listener that only dismisses the dialog. Several login-screen listeners inherit it
 * unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.eldavex.login.LoginActivity;

public class QqGroupListener implements DialogInterface.OnClickListener {

	public QqGroupListener(LoginActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
