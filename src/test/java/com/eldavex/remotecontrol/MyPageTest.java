package com.eldavex.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldavex.login.LoginActivity;
import com.eldavex.login.RegisterActivity;
import com.eldavex.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
	private UserSession store;

	@Before
	public void setUp() throws Exception {
		StandIns.start();
		store = UserSession.getInstance();
	}

	private static String clicked(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void signedInPageShowsTheSessionAndLogsOut() {
		// A non-empty account makes the page show the signed-in profile.
		store.setAccount("maxuser9");
		store.setName("Max");
		store.setEndTime("2030-01-01");
		store.setPoints("7");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals("昵称：Max", text(my, R.id.My_nickname));
		assertEquals("2030-01-01", text(my, R.id.My_vip_endtime));
		assertEquals("积分：7", text(my, R.id.My_jifen));
		// Here the login entry logs out, so the account is cleared as well.
		assertEquals(LoginActivity.class.getName(), clicked(my, R.id.My_login));
		assertEquals("", store.getAccount());
	}

	@Test
	public void guestPageOpensRegisterAndLogin() {
		// After the reset in setUp the account is empty, so the page shows the guest entries.
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		assertEquals(RegisterActivity.class.getName(), clicked(my, R.id.My_register));
		assertEquals(LoginActivity.class.getName(), clicked(my, R.id.My_login));
	}

	@Test
	public void checkinAddsAPointOnceADay() throws Exception {
		// Check-in adds one point. A second attempt the same day is refused and the points stay at
		// 1.
		StandIns.register("checkin1", "");
		store.setAccount("checkin1");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.My_checkin).performClick();
		StandIns.waitFor(() -> "签到成功".equals(text(my, R.id.My_checkin)));
		assertEquals("1", store.getPoints());
		my.findViewById(R.id.My_checkin).performClick();
		StandIns.waitFor(() -> "今天已经签到过了".equals(text(my, R.id.My_checkin)));
		assertEquals("1", store.getPoints());
	}

	@Test
	public void otherEntriesOpenTheWebPageWhenOnline() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		int[] entries = { R.id.My_liuyan, R.id.My_chongzhi, R.id.My_kk_setting, R.id.My_list_chongzhi,
				R.id.My_kk_help, R.id.My_kk_features, R.id.My_kk_update };
		for (int id : entries) {
			assertEquals(WebActivity.class.getName(), clicked(my, id));
		}
		// Without an active network these entries show a toast instead of opening the page.
		shadowOf((ConnectivityManager) my.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		my.findViewById(R.id.My_kk_help).performClick();
		assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchEntriesOpenTheSiteInAWebView() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		int[] entries = { R.id.Search_city, R.id.Search_search, R.id.Search_button1, R.id.Search_food,
				R.id.Search_outing, R.id.Search_hotel, R.id.Search_pub, R.id.Search_more, R.id.Search_chinsesnack,
				R.id.Search_list_huiyuanka, R.id.Search_list_souquancheng, R.id.Search_list_paihangbang,
				R.id.Search_list_youhuiquan };
		for (int id : entries) {
			assertEquals(WebActivity.class.getName(), clicked(search, id));
		}
		// WebActivity's WebView is the only child of the content view.
		WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://www.remote.example", shadowOf(view).getLastLoadedUrl());
	}
}
