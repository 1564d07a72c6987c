package com.eldavex.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldavex.web.WebActivity;

import unnamed.CheckinResultHandler;
import unnamed.CheckinRunnable;
import unnamed.CheckinThread;
import unnamed.MyMenuClickListener;
import unnamed.NetworkChecker;
import unnamed.UserSession;

/**
 * Logged-in state is decided once, in onCreate, from the account length; the layout does not
 * change again while the activity lives.
 */
public class MyActivity extends Activity {
	private TextView registerText;
	private TextView loginText;
	private RelativeLayout loginLayout;
	private RelativeLayout userInfoLayout;
	private TextView nicknameText;
	private TextView pointsText;
	private TextView vipEndTimeText;
	private TextView checkinText;
	private TextView messageText;
	private TextView rechargeText;
	private LinearLayout messageLayout;
	private LinearLayout settingLayout;
	private LinearLayout rechargeListLayout;
	private LinearLayout helpLayout;
	private LinearLayout featuresLayout;
	private LinearLayout updateLayout;
	
	/**
	 * Created in initViews. It is null until onCreate has run, so do not post to it before then.
	 */
	public Handler handler; 
	private NetworkChecker networkState;
	private UserSession userInfo;
	
	private String account;
	private String nickname;
	private String userName;
	private String userLevel;
	private String registerTime;
	private String points;
	private String userBalance;
	private String vipEndTime;
	
	public String [] loginInfo = {"",""};
	
	/**
	 * The static accessors take the instance as an argument so that listener classes in another
	 * package can reach private fields.
	 */
	public static TextView getCheckinText(MyActivity _act) {
		return _act.checkinText;
	}
	
	public static String getAccount(MyActivity _act){
		return _act.account;
	}
	
	public static UserSession getUserInfo(MyActivity _act){
		return _act.userInfo;
	}
	
	/**
	 * Copies the session values once. Later changes to UserSession are not shown until the
	 * activity is recreated.
	 */
	private void initUserInfo() {
		userInfo = UserSession.getInstance();
		account = userInfo.getAccount();
		nickname = userInfo.getName();
		userName = userInfo.getPhone();
		userLevel = userInfo.getLoginTimes();
		registerTime = userInfo.getLoginTimes();
		points = userInfo.getPoints();
		userBalance = userInfo.getRegTime();
		vipEndTime = userInfo.getEndTime();
	}
	
	/**
	 * Must run after initUserInfo, because it reads account. A null account throws a
	 * NullPointerException at the length check.
	 */
	private void initViews() {
		handler = new CheckinResultHandler(this);
		
		registerText = (TextView) findViewById(R.id.My_register);
		loginText = (TextView) findViewById(R.id.My_login);
		loginLayout = (RelativeLayout) findViewById(R.id.login_layout);
		userInfoLayout = (RelativeLayout) findViewById(R.id.userinfo_layout);
		nicknameText = (TextView) findViewById(R.id.My_nickname);
		pointsText = (TextView) findViewById(R.id.My_jifen);
		vipEndTimeText = (TextView) findViewById(R.id.My_vip_endtime);
		checkinText = (TextView) findViewById(R.id.My_checkin);
		messageText = (TextView) findViewById(R.id.My_liuyan);
		rechargeText = (TextView) findViewById(R.id.My_chongzhi);
		
		messageLayout = (LinearLayout) findViewById(R.id.My_messagebtn);
		settingLayout = (LinearLayout) findViewById(R.id.My_kk_setting);
		rechargeListLayout = (LinearLayout) findViewById(R.id.My_list_chongzhi);
		helpLayout = (LinearLayout) findViewById(R.id.My_kk_help);
		featuresLayout = (LinearLayout) findViewById(R.id.My_kk_features);
		updateLayout = (LinearLayout) findViewById(R.id.My_kk_update);
		
		final MyMenuClickListener menuClick = new MyMenuClickListener(this);
		
		// Only accounts longer than five characters count as logged in. Both an empty account and
		// a five-character one show the register and login views.
		if (account.length() > 5) {
			registerText.setVisibility(View.GONE);
			loginLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			loginText.setText("注销");
			String tempStr = "";
			tempStr = "昵称：" + nickname;
			nicknameText.setText(tempStr);
			// Concatenating with "" turns a null vipEndTime into the text "null" rather than
			// throwing.
			tempStr = "" + vipEndTime;
			vipEndTimeText.setText(tempStr);
			tempStr = "积分：" + points;
			pointsText.setText(tempStr);
		} else {
			// The register view gets a listener only when logged out, because it is hidden
			// otherwise.
			registerText.setOnClickListener(menuClick);
		}
		
		loginText.setOnClickListener(menuClick);
		checkinText.setOnClickListener(menuClick);
		messageText.setOnClickListener(menuClick);
		rechargeText.setOnClickListener(menuClick);
		
		settingLayout.setOnClickListener(menuClick);
		rechargeListLayout.setOnClickListener(menuClick);
		helpLayout.setOnClickListener(menuClick);
		featuresLayout.setOnClickListener(menuClick);
		updateLayout.setOnClickListener(menuClick);
	}
	
	/**
	 * networkState is set in onCreate, so this must not be called before then.
	 */
	public void openWebOrToast(){
		if (networkState.isNetworkConnected()) {
			Intent mintent = new Intent();
			mintent.setClass(this, WebActivity.class);
			this.startActivity(mintent);
		} else {
			Toast.makeText(MyActivity.this, "请连接网络", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Each call starts a new thread, so repeated taps can run several check-ins at once.
	 */
	public void checkin() {
		CheckinRunnable checkinRunnable = new CheckinRunnable(this);
		new CheckinThread(this, checkinRunnable).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		
		// The thread policy only logs. The VM policy kills the process on a leaked SQLite or
		// closable object.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()
		.penaltyLog()
		.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.detectLeakedClosableObjects()
		.penaltyLog()
		.penaltyDeath()
		.build());
		
		networkState = new NetworkChecker(this);
		// initUserInfo must run before initViews, which reads account.
		initUserInfo();
		initViews();
	}
}
