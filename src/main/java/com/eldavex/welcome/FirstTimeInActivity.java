/*
 * Shows one full-screen TextView with a fixed welcome message, built in code rather than from a
 * layout; a tap anywhere on the text finishes the activity.
 */
package com.eldavex.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class FirstTimeInActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView welcome = new TextView(this);
		welcome.setText("欢迎使用电脑遥控！手机和电脑连上同一个无线网络，登录后即可遥控电脑。点击进入");
		welcome.setOnClickListener(this);
		setContentView(welcome);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
