/*
 * Dialog button listener that only dismisses the dialog, as inherited.
 */
package unnamed;

import com.eldavex.login.LoginActivity;

public class ContactListener extends QqGroupListener {

	public ContactListener(LoginActivity activity) {
		super(activity);
	}
}
