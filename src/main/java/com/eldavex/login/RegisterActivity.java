/*
 * Collects registration details, checks them and the device's Wi-Fi MAC address in turn, and, when
 * the network is up, sends them to UrlConfig.userPath on a background AuthTask thread. Progress
 * and every validation message go to reg_info, and RegisterHandler in handler receives the
 * thread's result; static accessors let those helper classes reach reg_info and the intent.
 */
package com.eldavex.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldavex.remotecontrol.R;

import unnamed.AuthTask;
import unnamed.BackClickListener;
import unnamed.NetworkChecker;
import unnamed.RegisterClickListener;
import unnamed.RegisterHandler;
import unnamed.UrlConfig;

public class RegisterActivity extends Activity {
    
    private Button reg_btn;
    private ImageButton iBback;
    private EditText u_account, u_password, u_repwd, u_name, u_phone;
    private TextView reg_info;
    private String account, password, repwd, uname, uphone, macId;
	private NetworkChecker networkstate;
	private Intent intent;
	private String reg_url = UrlConfig.userPath;
	public static Intent peekIntent(RegisterActivity activity) {
		return activity.intent;
	}
	public static void assignIntent(RegisterActivity activity, Intent value) {
		activity.intent = value;
	}
	public static TextView getInfoText(RegisterActivity activity){
		return activity.reg_info;
	}
	 
	/**
	 * Checks stop at the first failure, in this order: Wi-Fi MAC unavailable, account or password
	 * under 6 characters (a 5-character account such as "abc12" fails), password and confirmation
	 * differing, no network.
	 */
	public void reg(){
	    account=u_account.getText().toString();
	    password=u_password.getText().toString();
	    repwd=u_repwd.getText().toString();
	    uname=u_name.getText().toString();
	    uphone=u_phone.getText().toString();
	    macId = readMacAddress();
	    if(macId.equals("N")){
         	reg_info.setText("需要打开无线功能,否则无法控制！");
         }else if(account.length()<6||password.length()<6){
	    	reg_info.setText("帐号/密码 长度不能小于6位！");
	    }else if(!password.equals(repwd)){
	    	reg_info.setText("两次输入的密码不一致！");
	    }else{
	    	if(networkstate.isNetworkConnected()==true){
		        	reg_info.setText("正在注册，请稍候...");
			    	// Name, phone and the colon-free MAC are sent along with the credentials.
			    	Thread netthread = new Thread(new AuthTask(handler,reg_url,account,password,uname,uphone,macId));
					netthread.start();
	    	}else{
	    		reg_info.setText("请连接网络");
	    	}
	    }
	}
	/**
	 * Turns Wi-Fi on if it is off, then returns the MAC with colons removed, so
	 * "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", or "N" when no MAC is reported.
	 */
	String readMacAddress() {  
		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if(!wm.isWifiEnabled()){
			wm.setWifiEnabled(true);
		}
		WifiInfo wi = wm.getConnectionInfo();
		int ipAdd = wi.getIpAddress();  
		String address=wi.getMacAddress();
		if (address != null) {
			address = address.replace(":", "");
		}else{
			return "N";
		}
		return address;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_regist_main);
        TextView viewtitle=(TextView)findViewById(R.id.titlename);
        viewtitle.setText("注 册");
        networkstate = new NetworkChecker(this);
        reg_info=(TextView)findViewById(R.id.reg_info);
    	reg_btn=(Button)findViewById(R.id.register_btn);
    	iBback=(ImageButton)findViewById(R.id.titlebtnleft);
    	u_account=(EditText)findViewById(R.id.u_account);
    	u_password=(EditText)findViewById(R.id.u_password);
    	u_repwd=(EditText)findViewById(R.id.u_repwd);
    	u_name=(EditText)findViewById(R.id.u_name);
    	u_phone=(EditText)findViewById(R.id.u_phone);
    	// The register and back buttons use listener classes built with this activity.
    	reg_btn.setOnClickListener(new RegisterClickListener(this));
    	iBback.setOnClickListener(new BackClickListener(this));
    }
	/**
	 * Field initializer, so the handler exists before reg can start a thread.
	 */
	android.os.Handler handler = new RegisterHandler(this);
}
