package unnamed;

import com.eldavex.login.LoginActivity;

/**
 * Dialog button listener that only dismisses the dialog, as inherited.
 */
public class WebsiteListener extends QqGroupListener {

	public WebsiteListener(LoginActivity activity) {
		super(activity);
	}
}
