/*
 * Forwards each tap on its view to RegisterActivity's reg method.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.eldavex.login.RegisterActivity;

public class RegisterClickListener implements OnClickListener {
	private RegisterActivity activity;

	public RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reg();
	}
}
