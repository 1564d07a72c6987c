/*
 * Drives the login screen: onCreate binds views, then init restores saved checkbox and credential
 * state from shared preferences and may log in at once. doLogin saves the entered account,
 * validates it, and starts a LoginTask together with an AuthTask thread whose results come back
 * through the LoginHandler in handler. onClick routes every clickable view to login, registration,
 * the trial entry into FrameActivity, menu toggling or one of several info dialogs. The checkbox
 * handlers and doLogin all write through prefeditor, which init creates, so they rely on onCreate
 * having run bind and init first.
 */
package com.eldavex.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.eldavex.remotecontrol.FrameActivity;
import com.eldavex.remotecontrol.R;
import com.eldavex.welcome.FirstTimeInActivity;

import unnamed.AuthTask;
import unnamed.ContactListener;
import unnamed.GuestListener;
import unnamed.LoginHandler;
import unnamed.LoginTask;
import unnamed.NetworkChecker;
import unnamed.QqGroupListener;
import unnamed.UrlConfig;
import unnamed.UserSession;
import unnamed.WebsiteListener;
import unnamed.WeiboListener;
import unnamed.WeixinListener;

public class LoginActivity extends Activity implements OnClickListener {
	private EditText etaccount, etpw;
	private CheckBox cbrp, cbal;
	private Button btnlogin, btntryuser,btnexit;
	private String account, password;
	private Intent intent;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefeditor;
	private Bundle bundle;
	private View layMenu;
	private View more;
	private Button qq_group;
	private Button triter;
	private Button weixin;
	private Button inner_structer;
	private Button shanghui;
	private Button visiter;
	private ImageView more_image;
	private boolean menuClosed = false;
	private NetworkChecker networkstate;
	private String path=UrlConfig.userPath;
	private LoginTask myauthTask=null;
	private String first = "second";

	/**
	 * Static accessors let helper classes such as the handler and listeners read and replace this
	 * activity's private intent and task.
	 */
	public static Intent peekIntent(LoginActivity activity) {
		return activity.intent;
	}

	public static void assignIntent(LoginActivity activity, Intent value) {
		activity.intent = value;
	}

	public static LoginTask getLoginTask(LoginActivity activity) {
		return activity.myauthTask;
	}

	/**
	 * Must run after bind, since it reads and sets the checkboxes and text fields.
	 */
	private void init() {
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		SharedPreferences.Editor prefeditor1 = prefs.edit();
		// A missing "first" key in the "config" file marks a first launch: the flag is stored and
		// FirstTimeInActivity is started on top of this screen.
		if(prefs.getString("first", "").equals("")){
			prefeditor1.putString("first", "yes");
			prefeditor1.commit();
			first = "first";
			Log.e("firstlogin1",first);
			Intent inte = new Intent(LoginActivity.this,
					FirstTimeInActivity.class);
			startActivity(inte);
		}
		// prefs is reassigned here, so later reads and prefeditor all use the "users" file, not
		// "config".
		prefs = getSharedPreferences("users", Context.MODE_PRIVATE);
		prefeditor = prefs.edit();
		// ISCHECK defaults to true, so on a fresh install the remember box is ticked and the empty
		// saved name and password are filled in.
		boolean bRememberPass = prefs.getBoolean("ISCHECK", true);
		if (bRememberPass) {
			cbrp.setChecked(true);
			this.etaccount.setText(prefs.getString("oa_name", ""));
			etpw.setText(prefs.getString("oa_pass", ""));
			boolean autologin=prefs.getBoolean("AUTO_ISCHECK", false);
			if (autologin) {
				cbal.setChecked(true);
			}
		}
		// AUTO_ISCHECK is applied again outside the remember branch, so the auto-login box follows
		// the stored value even when remembering is off.
		Boolean automatic = prefs.getBoolean("AUTO_ISCHECK", false);
		cbal.setChecked(automatic); 
		// Auto-login needs both boxes ticked; it then logs in straight from onCreate with the
		// restored fields.
		if (cbrp.isChecked()&&cbal.isChecked()) { 
		doLogin();
		} 
	} 
	/**
	 * Stores the auto-login box state at the moment it is clicked; commit writes synchronously.
	 */
	private void setAutoLogin() { 
		Boolean automatic = cbal.isChecked();
		prefeditor.putBoolean("AUTO_ISCHECK", automatic); 
		prefeditor.commit(); 
	} 
	/**
	 * Stores the remember-password box state when clicked; doLogin reads the box itself to decide
	 * whether to keep the password.
	 */
	private void setPass() {
		Boolean remeberpass = cbrp.isChecked();
		prefeditor.putBoolean("ISCHECK", remeberpass);
		prefeditor.commit(); 
	}
	/**
	 * Every button, both checkboxes and the more view use this activity as their click listener,
	 * so onClick must handle each id registered here.
	 */
	public void bind() {
		etaccount = (EditText) findViewById(R.id.etaccount);
		etpw = (EditText) findViewById(R.id.etpw);
		cbrp = (CheckBox) findViewById(R.id.cbrp);
		cbrp.setOnClickListener(this); 
		cbal = (CheckBox) findViewById(R.id.cbal);
		cbal.setOnClickListener(this); 
		btnlogin = (Button) findViewById(R.id.btnlogin); 
		btnlogin.setOnClickListener(this); 
		btnexit = (Button) findViewById(R.id.btnexit);
		btnexit.setOnClickListener(this);
		btntryuser=(Button)findViewById(R.id.btntryuser);
		btntryuser.setOnClickListener(this);
		more=findViewById(R.id.more);
		layMenu=findViewById(R.id.moremenu);
		more_image=(ImageView)findViewById(R.id.more_image);
		more.setOnClickListener(this);
		qq_group=(Button)findViewById(R.id.qq_group);
		qq_group.setOnClickListener(this);
		triter=(Button)findViewById(R.id.triter);
		triter.setOnClickListener(this);
		weixin=(Button)findViewById(R.id.weixin);
		weixin.setOnClickListener(this);
		inner_structer=(Button)findViewById(R.id.inner_structer);
		inner_structer.setOnClickListener(this);
		shanghui=(Button)findViewById(R.id.shanghui);
		shanghui.setOnClickListener(this);
		visiter=(Button)findViewById(R.id.visiter_module);
		visiter.setOnClickListener(this);
	}
	/**
	 * Passing true hides the menu and shows the up arrow; onClick passes the negation of
	 * menuClosed, so each tap flips it. Since menuClosed starts false, the first tap hides the
	 * menu.
	 */
	public void toggleMenu(boolean isclosed) {
        if (isclosed) {
            layMenu.setVisibility(View.GONE);
            more_image.setImageResource(R.drawable.login_more_up);
            menuClosed = true;
        } else {
            layMenu.setVisibility(View.VISIBLE);
            more_image.setImageResource(R.drawable.login_more);
            menuClosed = false;
        }
    }
	/**
	 * Clears the shared UserSession before opening FrameActivity, and finishing this activity
	 * keeps back navigation from returning to login.
	 */
	protected void tomain() {
		UserSession.getInstance().reset();
		intent = new Intent(this, FrameActivity.class);
		startActivity(intent);
		this.finish();
	}
	/**
	 * The account is always saved, the password only when the remember box is ticked, otherwise an
	 * empty string; both are committed before the empty checks, so empty input is saved too.
	 */
	protected void doLogin() {
		account = etaccount.getText().toString();
		password = etpw.getText().toString();
		prefeditor.putString("oa_name", account);
		prefeditor.putString("oa_pass", cbrp.isChecked() ? password : "");
		prefeditor.commit();
		// An empty name or empty password shows a toast and starts nothing.
		if (TextUtils.isEmpty(etaccount.getText().toString())) {
			Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(etpw.getText().toString())) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
		} else {
			if(networkstate.isNetworkConnected()){
				// The LoginTask is kept in myauthTask so onDestroy can dismiss and cancel it; the
				// AuthTask runs on its own thread with the path from UrlConfig.userPath and
				// reports to handler.
				myauthTask = new LoginTask(this);
				myauthTask.execute();
				Thread netthread = new Thread(new AuthTask(handler, path, account, password));
				netthread.start();
			}else{
				myauthTask = new LoginTask(this);
				myauthTask.execute();
				Thread netthread = new Thread(new AuthTask(handler, path, account, password));
				netthread.start();
			}
		}
	}
	/**
	 * Each info dialog below is a one-button AlertDialog whose close button gets its own listener
	 * class built with this activity.
	 */
	public void showdialog() {
	    final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
	     .setTitle("QQ群")
	     .setMessage("敬请期待！")
	     .setPositiveButton("关闭", new QqGroupListener(this));
	     dialog.show();
	}
	public void ShowNotificationWeixin() {
	    final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
	    			.setTitle("微信")
	                .setMessage("欢迎关注：demo_account")
	                .setPositiveButton("关闭",new WeixinListener(this));
	    dialog.show();
	}
	public void ShowNotificationWeibo() {
		 final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
	     .setTitle("微博")
	     .setMessage("敬请期待")
	     .setPositiveButton("关闭", new WeiboListener(this));
	     dialog.show();
		}
	public void ShowNotificationWebsite() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		 .setTitle("官网")
		 .setMessage("欢迎光临：http://www.remote.example ")
		 .setPositiveButton("关闭", new WebsiteListener(this));
		 dialog.show();
		}
	public void ShowNotificationContact() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		 .setTitle("联系我")
		 .setMessage("欢迎来信：contact@mail.example")
		 .setPositiveButton("关闭", new ContactListener(this));
		 dialog.show();
		}
	
    /**
     * Reached from btnexit in onClick; this activity stays on the back stack, unlike with tomain.
     */
    public void OpenRegister() {
        intent = new Intent(this, RegisterActivity.class);
		startActivity(intent);
    }
    
    public void ShowNotification_Visit() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		 .setTitle("访客提示")
		 .setMessage("暂时不支持访客登录")
		 .setPositiveButton("关闭", new GuestListener(this));
		 dialog.show();
		}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnlogin:
			doLogin();
			break;
		case R.id.btnexit:
			OpenRegister();
			break;
		case R.id.cbrp:
			setPass();
			break;
		case R.id.cbal:
			setAutoLogin();
			break;
		case R.id.btntryuser:
			tomain();
			break;
		case R.id.more:
			toggleMenu(!menuClosed);
			break;
		case R.id.qq_group:
			showdialog();
			break;
		case R.id.triter:
			ShowNotificationWeibo();
			break;
		case R.id.weixin:
			ShowNotificationWeixin();
			break;
		case R.id.inner_structer:
			ShowNotificationWebsite();
			break;
		case R.id.shanghui:
			ShowNotificationContact();
			break;
		case R.id.visiter_module:
			ShowNotification_Visit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_activity_main);
		bundle = new Bundle();
		networkstate = new NetworkChecker(this);
		// networkstate is created first because init may call doLogin, which checks it, and bind
		// must precede init.
		bind();
		init();
	}

	/**
	 * Created as a field initializer, so the handler exists before onCreate and before any
	 * AuthTask thread is started.
	 */
	android.os.Handler handler = new LoginHandler(this);

	@Override
	protected void onDestroy() {
		// myauthTask is null until the first login attempt; otherwise its progress is dismissed
		// and the task cancelled with interruption unless already cancelled.
		if (this.myauthTask != null) {
			myauthTask.dismissProgress();
			if (!myauthTask.isCancelled()) {
				myauthTask.cancel(true);
			}
		}
		super.onDestroy();
	}

}
