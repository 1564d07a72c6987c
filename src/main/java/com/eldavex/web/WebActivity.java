package com.eldavex.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The WebView is the whole content view; no layout resource is inflated.
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl("http://www.remote.example");
	}
}
