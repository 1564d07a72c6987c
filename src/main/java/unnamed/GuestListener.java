/*
 * Dialog button listener that only dismisses the dialog, through QqGroupListener.
 */
package unnamed;

import com.eldavex.login.LoginActivity;

public class GuestListener extends QqGroupListener {

	public GuestListener(LoginActivity activity) {
		super(activity);
	}
}
