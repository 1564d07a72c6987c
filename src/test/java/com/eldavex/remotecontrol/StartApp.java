package com.eldavex.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldavex.login.LoginActivity;
import com.eldavex.welcome.FirstTimeInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UrlConfig;

/**
 * No assertions: prints the welcome and login views so the app can be inspected by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandIns.start();
		System.out.println("account stand-in: " + UrlConfig.userPath + ", PC stand-in: localhost:8899");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A started activity means first launch, so the welcome screen is printed and dismissed
		// first.
		if (shadowOf(login).getNextStartedActivity() != null) {
			FirstTimeInActivity welcome = Robolectric.buildActivity(FirstTimeInActivity.class).setup().get();
			show(welcome);
			((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick();
		}
		show(login);
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		show(activity.findViewById(android.R.id.content));
	}

	private static void show(View view) {
		// Text views print their text and any hint, groups recurse into their children, and other
		// views print only their class name.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() == null ? "" : "[" + text.getHint() + "]"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i));
			}
		} else {
			System.out.println(view.getClass().getSimpleName());
		}
	}
}
