package com.eldavex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldavex.login.LoginActivity;
import com.eldavex.login.RegisterActivity;
import com.eldavex.welcome.FirstTimeInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() throws Exception {
		StandIns.start();
	}

	/**
	 * Builds an activity through the full create/start/resume setup.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String nextStarted(Activity activity) {
		android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void welcomeShowsOnlyAtFirstLaunch() {
		LoginActivity first = open(LoginActivity.class);
		// On first launch, login immediately starts the welcome screen.
		assertEquals(FirstTimeInActivity.class.getName(), nextStarted(first));
		// Tapping the welcome screen's root view closes it. After that, opening login starts
		// nothing else.
		FirstTimeInActivity welcome = open(FirstTimeInActivity.class);
		((android.view.ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertTrue(welcome.isFinishing());
		assertNull(nextStarted(open(LoginActivity.class)));
	}

	@Test
	public void loginChecksFieldsAndAsksTheService() throws Exception {
		// Registers with an empty MAC. StandIns.register always uses the password secret1 and the
		// name Max.
		StandIns.register("maxuser1", "");
		final LoginActivity login = open(LoginActivity.class);
		// Discards the welcome-screen start, so later checks see only what login starts.
		shadowOf(login).getNextStartedActivity();
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		type(login, R.id.etaccount, "maxuser1");
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.etpw, "wrong12");
		// cbrp is ticked for the failing attempt; no password is saved under oa_pass right after
		// the click. It is unticked again before the real login.
		login.findViewById(R.id.cbrp).performClick();
		login.findViewById(R.id.btnlogin).performClick();
		assertEquals("", login.getSharedPreferences("users", 0).getString("oa_pass", ""));
		StandIns.waitFor(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login.findViewById(R.id.cbrp).performClick();
		type(login, R.id.etpw, "secret1");
		// cbal is ticked so the second LoginActivity below signs in without a click.
		login.findViewById(R.id.cbal).performClick();
		login.findViewById(R.id.btnlogin).performClick();
		// A progress dialog covers the request and is dismissed once login finishes.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		StandIns.waitFor(login::isFinishing);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(FrameActivity.class.getName(), nextStarted(login));
		UserSession store = UserSession.getInstance();
		assertTrue(store.isValid());
		assertEquals("Max", store.getName());
		// The service counts logins: 1 here, 2 after the automatic login below.
		assertEquals("1", store.getLoginTimes());

		// The saved account is prefilled and automatic login finishes this screen on its own.
		final LoginActivity again = open(LoginActivity.class);
		assertEquals("maxuser1", ((TextView) again.findViewById(R.id.etaccount)).getText().toString());
		StandIns.waitFor(again::isFinishing);
		assertEquals("2", store.getLoginTimes());
	}

	@Test
	public void tryOpensTheFrameWithAnEmptySession() {
		// A leftover account shows that the trial user entry resets the session instead of keeping
		// it.
		UserSession.getInstance().setAccount("someone");
		LoginActivity login = open(LoginActivity.class);
		shadowOf(login).getNextStartedActivity();
		login.findViewById(R.id.btntryuser).performClick();
		assertEquals(FrameActivity.class.getName(), nextStarted(login));
		assertEquals("", UserSession.getInstance().getAccount());
		assertFalse(UserSession.getInstance().isValid());
	}

	@Test
	public void registerChecksThenStoresTheAccount() throws Exception {
		StandIns.wifi("aa:bb:cc:dd:ee:01");
		final RegisterActivity reg = open(RegisterActivity.class);
		final TextView info = (TextView) reg.findViewById(R.id.reg_info);
		type(reg, R.id.u_account, "newuser");
		type(reg, R.id.u_password, "short");
		reg.findViewById(R.id.register_btn).performClick();
		assertEquals("帐号/密码 长度不能小于6位！", info.getText().toString());
		type(reg, R.id.u_password, "secret1");
		type(reg, R.id.u_repwd, "secret2");
		reg.findViewById(R.id.register_btn).performClick();
		assertEquals("两次输入的密码不一致！", info.getText().toString());
		type(reg, R.id.u_repwd, "secret1");
		// The active network is removed to reach the offline message, and the same NetworkInfo is
		// restored afterwards.
		ConnectivityManager cm = (ConnectivityManager) reg.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		reg.findViewById(R.id.register_btn).performClick();
		assertEquals("请连接网络", info.getText().toString());
		shadowOf(cm).setActiveNetworkInfo(network);
		reg.findViewById(R.id.register_btn).performClick();
		StandIns.waitFor(reg::isFinishing);
		assertEquals("注册成功", info.getText().toString());
		assertEquals(LoginActivity.class.getName(), nextStarted(reg));

		// Registering the same account again must fail and leave the screen open.
		final RegisterActivity taken = open(RegisterActivity.class);
		type(taken, R.id.u_account, "newuser");
		type(taken, R.id.u_password, "secret1");
		type(taken, R.id.u_repwd, "secret1");
		taken.findViewById(R.id.register_btn).performClick();
		final TextView takenInfo = (TextView) taken.findViewById(R.id.reg_info);
		StandIns.waitFor(() -> "帐号已存在".equals(takenInfo.getText().toString()));
		assertFalse(taken.isFinishing());
		// The title bar's left button closes the screen.
		taken.findViewById(R.id.titlebtnleft).performClick();
		assertTrue(taken.isFinishing());

		// Without a MAC address registration is refused before the empty fields are checked.
		StandIns.wifi(null);
		RegisterActivity noWifi = open(RegisterActivity.class);
		noWifi.findViewById(R.id.register_btn).performClick();
		assertEquals("需要打开无线功能,否则无法控制！",
				((TextView) noWifi.findViewById(R.id.reg_info)).getText().toString());
	}

	@Test
	public void moreMenuTogglesAndItsDialogsClose() {
		LoginActivity login = open(LoginActivity.class);
		View menu = login.findViewById(R.id.moremenu);
		// The first tap hides the menu, so it starts out visible.
		login.findViewById(R.id.more).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		login.findViewById(R.id.more).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		int[] buttons = { R.id.qq_group, R.id.triter, R.id.weixin,
				R.id.inner_structer, R.id.shanghui, R.id.visiter_module };
		String[] titles = { "QQ群", "微博", "微信", "官网", "联系我", "访客提示" };
		// Each entry opens an AlertDialog with the matching title. Its positive button closes it
		// once the main looper idles.
		for (int i = 0; i < buttons.length; i++) {
			login.findViewById(buttons[i]).performClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void frameOpensThePanelSearchAndMyPage() {
		FrameActivity frame = open(FrameActivity.class);
		// Each frame tab starts its own screen, checked in turn.
		frame.findViewById(R.id.frame_control).performClick();
		assertEquals(CompMainActivity.class.getName(), nextStarted(frame));
		frame.findViewById(R.id.frame_search).performClick();
		assertEquals(SearchActivity.class.getName(), nextStarted(frame));
		frame.findViewById(R.id.frame_my).performClick();
		assertEquals(MyActivity.class.getName(), nextStarted(frame));
	}
}
