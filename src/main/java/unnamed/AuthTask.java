/*
 * Builds a login or registration request URL from user fields and, when run on a worker thread,
 * fetches it over HTTP. The reply is parsed as JSON and handed to a Handler as message 0. Every
 * failure becomes a JSON object with code 1 and a message, so receivers always get a JSONObject to
 * read.
 */
package unnamed;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthTask implements Runnable {
	private Handler handler;
	private String url;

	public AuthTask(Handler handler, String path, String account,
			String password) {
		this.handler = handler;
		// Each value is URL-encoded so characters such as & or spaces cannot split the query
		// string; for example "a b&c" becomes "a+b%26c".
		this.url = path + "?action=login&account=" + encode(account)
				+ "&password=" + encode(password);
	}

	public AuthTask(Handler handler, String path, String account,
			String password, String name, String phone, String mac) {
		this.handler = handler;
		this.url = path + "?action=register&account=" + encode(account)
				+ "&password=" + encode(password) + "&name=" + encode(name)
				+ "&phone=" + encode(phone) + "&mac=" + encode(mac);
	}

	/**
	 * Encodes a query value in UTF-8 form encoding, where a space becomes + and reserved
	 * characters become %XX escapes.
	 */
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public static JSONObject request(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			// Both timeouts are 5000 ms, so a dead or silent server ends in the error object
			// instead of blocking the thread indefinitely.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			// Lines are joined without their line breaks, which does not harm JSON because
			// newlines between tokens are only whitespace.
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			reader.close();
			return new JSONObject(body.toString());
		} catch (Exception e) {
			JSONObject error = new JSONObject();
			try {
				error.put("code", 1).put("msg", "连接服务器失败");
			} catch (JSONException ex) {
			}
			return error;
		}
	}

	@Override
	public void run() {
		// The result travels as msg.obj with what 0; receivers such as LoginHandler cast obj
		// straight to JSONObject.
		handler.sendMessage(handler.obtainMessage(0, request(url)));
	}
}
