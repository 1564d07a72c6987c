package unnamed;

import com.eldavex.login.LoginActivity;

/**
 * Dialog button listener that just dismisses the dialog, inherited unchanged.
 */
public class WeiboListener extends QqGroupListener {

	public WeiboListener(LoginActivity activity) {
		super(activity);
	}
}
