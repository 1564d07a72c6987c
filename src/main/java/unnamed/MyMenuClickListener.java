package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.eldavex.login.LoginActivity;
import com.eldavex.login.RegisterActivity;
import com.eldavex.remotecontrol.MyActivity;
import com.eldavex.remotecontrol.R;

public class MyMenuClickListener implements OnClickListener {
	private MyActivity activity;

	public MyMenuClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.My_register:
			intent = new Intent(activity, RegisterActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.My_login:
			// The login entry doubles as log-out. When its label reads 注销, the session is cleared
			// before the login screen opens.
			if ("注销".equals(((TextView) v).getText().toString())) {
				MyActivity.getUserInfo(activity).reset();
			}
			intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.My_checkin:
			activity.checkin();
			break;
		// Every other menu entry goes to openWebOrToast.
		default:
			activity.openWebOrToast();
			break;
		}
	}
}
