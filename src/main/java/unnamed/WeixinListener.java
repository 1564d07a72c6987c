package unnamed;

import com.eldavex.login.LoginActivity;

/**
 * Dialog button listener whose only action is dismissing the dialog.
 */
public class WeixinListener extends QqGroupListener {

	public WeixinListener(LoginActivity activity) {
		super(activity);
	}
}
