/*
 * Shows the frame layout and serves as the one click listener for its three entries. Depending on
 * which view was tapped, it starts the control screen, the search screen or the personal screen.
 */
package com.eldavex.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

public class FrameActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);
		findViewById(R.id.frame_control).setOnClickListener(this);
		findViewById(R.id.frame_search).setOnClickListener(this);
		findViewById(R.id.frame_my).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatch uses the view id; a view with any other id falls through the switch and nothing
		// starts.
		switch (v.getId()) {
		case R.id.frame_control:
			startActivity(new Intent(this, CompMainActivity.class));
			break;
		case R.id.frame_search:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.frame_my:
			startActivity(new Intent(this, MyActivity.class));
			break;
		}
	}
}
