/* Stand-in for the SM ads SDK, which is served nowhere: shows the page of an ad's click URL. */
package com.sm.banner;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl(getIntent().getStringExtra("urlToOpen"));
  }
}
