/*
 * Control panel for a remote computer: onCreate reads the phone's Wi-Fi IP and MAC, records them
 * in the shared UserSession and marks the session loaded only when the MAC matches the stored one.
 * It then sends an "ip_Adress|" greeting when both the phone address and the entered target
 * address are valid IPv4, fills the command spinner and starts ServerConnection on a pool thread.
 * Listener classes built with this activity reach its private state through the static accessors,
 * and commands go out on StatusThread workers via sendCommand.
 */
package com.eldavex.remotecontrol;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CompButtonListener;
import unnamed.CompCloseListener;
import unnamed.CompFocusListener;
import unnamed.CompSeekBarListener;
import unnamed.CompSpinnerListener;
import unnamed.CompTouchListener;
import unnamed.NetworkChecker;
import unnamed.ScreenInfo;
import unnamed.ServerConnection;
import unnamed.ShowStatusTask;
import unnamed.StatusThread;
import unnamed.UserSession;

public class CompMainActivity extends Activity {
	public String[] localAddress;
	public SeekBar volumeSeekBar;
	public ServerConnection commandRunner;
	private NetworkChecker networkChecker;
	private Button actionButton;
	private ImageView menu_back;
	private EditText ipInput; // ip地址输入框
	private TextView sendResult, receiveResult; // 命令执行结果输出框
	private TextView valueDescription; // 输入框描述
	private Spinner commandSpinner; // 命令列表
	private ArrayAdapter spinnerAdapter; // 命令列表选择器
	private List spinnerItems = new ArrayList();
	private TextView panelTitle;
	public final Handler uiHandler = new Handler();
	public ClipboardManager clipboard = null;
	private String selectedCommand; // 命令行选择

	/**
	 * Static accessors let the listener classes read and set this activity's private fields.
	 */
	public static TextView getValueDescription(CompMainActivity activity) {
		return activity.valueDescription;
	}

	public static void setSelectedIndex(CompMainActivity activity, int value) {
		activity.selectedIndex = value;
	}

	public static void setSelectedCommand(CompMainActivity activity, String value) {
		activity.selectedCommand = value;
	}

	public static String[][] getMenuItems(CompMainActivity activity) {
		return activity.menuItems;
	}

	public static int getSelectedIndex(CompMainActivity activity) {
		return activity.selectedIndex;
	}

	public static UserSession getStore(CompMainActivity activity) {
		return activity.store;
	}

	public static String getSelectedCommand(CompMainActivity activity) {
		return activity.selectedCommand;
	}

	public static EditText getIpInput(CompMainActivity activity) {
		return activity.ipInput;
	}

	public static TextView getSendResult(CompMainActivity activity) {
		return activity.sendResult;
	}

	private UserSession store;
	private boolean initialized = true;
	private int selectedIndex = 0;
	/**
	 * Each row pairs a display label with a command key; the last two rows are empty.
	 */
	private String[][] menuItems = { { "音量(%)：", "voice" },
			{ "关机倒计时(分钟)：", "shutdown" }, { "鼠标操作", "M_click" },
			{ "文件浏览", "F_view" }, { "快捷打开", "Q_open" },
			{ "软件更新", "C_update" }, { "退出", "C_exit" }, { "切换", "Switch" },
			{ "", "" }, { "", "" } };

	public String ipToString(int ip) {
		String str = "";
		int m = ip & 0xff;
		str = m + ".";
		m = (ip >> 8) & 0xff;
		str += m + ".";
		m = (ip >> 16) & 0xff;
		str += m + ".";
		m = (ip >> 24) & 0xff;
		str += m;
		return str;
	}

	public void sendCommand(String inputStr) {
		// Clears the previous result before a ShowStatusTask runs on a new StatusThread.
		sendResult.setText("");
		ShowStatusTask statusTask = new ShowStatusTask(this, inputStr);
		Thread myThread = new StatusThread(this, statusTask);
		myThread.start();
	}

	/**
	 * Returns {ip, mac}; it writes to sendResult on failure, so sendResult must be bound first, as
	 * onCreate does.
	 */
	public String[] getLocalAddress() {
		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!wm.isWifiEnabled()) {
			wm.setWifiEnabled(true);
		}
		String[] ip = new String[] { "", "" };
		WifiInfo wi = wm.getConnectionInfo();
		int ipAdd = wi.getIpAddress();
		String Mac = wi.getMacAddress();
		ip[1] = Mac;
		// An address of 0 means no Wi-Fi address; a fixed fallback IP and the "N" marker replace
		// both entries.
		if (ipAdd != 0) {
			ip[0] = ipToString(ipAdd);
		} else {
			ip[0] = "192.168.128.129";
			ip[1] = "N";
			sendResult.setText("需要打开无线功能！ ");
		}
		return ip;
	}

	public void sendHello() {
		// Needs localAddress from getLocalAddress; nothing is sent unless both the phone IP and
		// the text in ipInput pass isValidIp.
		if (isValidIp(localAddress[0])
				&& isValidIp(this.ipInput.getText().toString())) {
			String mm = "ip_Adress|" + localAddress[0];
			Log.i("Max msg ", "sendhello()");
			sendCommand(mm);
		}
	}

	public boolean isValidIp(String text) {
		if (text == null || text.isEmpty()) {
			return false;
		}
		// 定义正则表达式
		String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
				+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
				+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
				+ "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
		return text.matches(regex);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ctr_main);
		// The thread policy logs disk and network access on the main thread; the VM policy logs
		// leaked SQLite and closeable objects and then kills the process.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy policy2 = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
				.penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(policy2);
		Log.i("Max", "onCreate");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is published through the static ScreenInfo fields for other classes.
		ScreenInfo.width = dm.widthPixels;
		ScreenInfo.height = dm.heightPixels;
		networkChecker = new NetworkChecker(this);
		panelTitle = (TextView) findViewById(R.id.tv_ctrpanel);
		ipInput = (EditText) findViewById(R.id.editText1);
		volumeSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		sendResult = (TextView) findViewById(R.id.sendResult);
		receiveResult = (TextView) findViewById(R.id.receiveResult);
		menu_back = (ImageView) findViewById(R.id.menu_back);
		valueDescription = (TextView) findViewById(R.id.tVvalue_description);
		actionButton = (Button) findViewById(R.id.button1);
		commandSpinner = (Spinner) findViewById(R.id.spinner1);
		spinnerItems.add("音量大小设置");
		spinnerItems.add("电脑关机设置");
		spinnerItems.add("鼠标操作");
		spinnerItems.add("快捷文件打开");
		spinnerItems.add("电脑文件浏览");
		store = UserSession.getInstance();
		localAddress = getLocalAddress();
		receiveResult.setText("手机IP:" + localAddress[0]);
		store.setPhoneIp(localAddress[0]);
		// Colons are stripped so the device code has the same colon-free form that
		// RegisterActivity sends as the MAC.
		localAddress[1] = localAddress[1].replace(":", "");
		store.setDeviceCode(localAddress[1]);
		// The session counts as loaded only when this device code equals the stored MacId.
		if (!localAddress[1].equals(store.getMacId())) {
			store.setLoaded(false);
		} else {
			store.setLoaded(true);
		}
		// The stored remark fills both the target address field and the panel title.
		ipInput.setText(store.getRemark());
		panelTitle.setText("控制面板(" + store.getRemark() + ")");
		menu_back.setOnClickListener(new CompCloseListener(this));
		// initialized starts true and is not changed in this class, so this setup runs on every
		// create.
		if (initialized) {
			sendHello();
			spinnerAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, spinnerItems);
			spinnerAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			commandSpinner.setAdapter(spinnerAdapter);
			// 监听器
			commandSpinner.setOnItemSelectedListener(new CompSpinnerListener(
					this));
			commandSpinner.setOnTouchListener(new CompTouchListener(this));
			commandSpinner.setOnFocusChangeListener(new CompFocusListener(this));
			volumeSeekBar.setOnSeekBarChangeListener(new CompSeekBarListener(
					this));
			// A cached pool runs commandRunner off the UI thread; it is created with uiHandler,
			// which belongs to the main thread.
			ExecutorService exec = Executors.newCachedThreadPool();
			commandRunner = ServerConnection.create(uiHandler);
			exec.execute(commandRunner);
			this.actionButton
					.setOnClickListener(new CompButtonListener(this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
}
