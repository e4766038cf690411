/*
 * Shows one full-screen ad served by the library's own server, after FullScreenAdvertisment has
 * loaded it into static fields. The ad type picks the view: a bitmap in the ImageView or an HTML
 * snippet in the WebView, with the unused view hidden. Skipping the ad, or pressing the image,
 * also asks the shared controller for the next ad, so a new one is being fetched while this screen
 * closes. A press on the image opens the stored click URL in WebViewActivity.
 */
package com.sm.fullAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sm.banner.WebViewActivity;
import com.sm.lib.R;

public class FullAddScreen extends Activity {

  private ImageView skip;
  /**
   * Holds this activity so the anonymous listeners below can reach its application context.
   */
  private FullAddScreen fullAddScreen;
  private ImageView ImgView;
  private WebView webView;
  public static final String HTML_FORMAT_TRANS =
      "<html><body style=\"text-align: center; vertical-align: center;\"><img src = \"%s\" /></body></html>";
   
  private String caller = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fullscreenadd);
    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    // Hides the status bar while the ad shows.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    fullAddScreen = this;


    // getString returns null when the key is absent, which is why caller is checked for null again
    // below.
    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      caller = extras.getString("caller");
    } else {
      caller = "";
    }
    System.out.println("FULLSCREEN caller" + caller);
    if (caller == null) {
      caller = "";
    }
   
    skip = (ImageView) findViewById(R.id.imageskip);  
    ImgView = (ImageView) findViewById(R.id.fulladdimageView);

    skip.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Dropping the bitmap means the same image is not shown again before the new request
        // replaces it.
        FullScreenAdvertisment.fullAdsBitmap = null;
        /* To Request New Ads When Skip Click Pressed */
        FullScreenAdvertisment.getFullAddController(fullAddScreen.getApplicationContext()).getFullScreenAdd(fullAddScreen.getApplicationContext(),
            false,6);
      
          finish();
        
      }
    });

    System.out.println("FULLSCREEN 1");
    webView = (WebView) findViewById(R.id.fulladsweb);

    // URLMETHODFULL shows a bitmap and HTMLFULL an HTML snippet. Any other value loads nothing into
    // either view.
    if (FullScreenAdvertisment.smAdsType == FullScreenAdvertisment.URLMETHODFULL) {
      webView.setVisibility(View.GONE);
      ImgView.setImageBitmap(FullScreenAdvertisment.fullAdsBitmap); 
      ImgView.setOnTouchListener((new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
          // Only the press itself acts, so a single tap opens the URL and requests an ad once.
          // Returning true consumes every touch event on the image.
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              StartWebView(FullScreenAdvertisment.ClickUrl);// Open Web view on Click Of Action

              /* Request the next ad */
              FullScreenAdvertisment.getFullAddController((fullAddScreen.getApplicationContext())).getFullScreenAdd(fullAddScreen, false,7);
              break;
            default:
              break;
          }
          return true;
        }
      }));
    } else if (FullScreenAdvertisment.smAdsType == FullScreenAdvertisment.HTMLFULL) {
      ImgView.setVisibility(View.GONE);
      String summary =
          "<html><body><center>" + FullScreenAdvertisment.AdsImageHTML + "</center></body></html>";
      webView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", "");
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);

    } 
  }

  /* To open web view on action */
  public void StartWebView(String urlToOpen) {
    // URLs of three characters or fewer are ignored and the ad stays open. Otherwise the ad screen
    // finishes, so going back from the web page skips the ad.
    if (urlToOpen.length() > 3) {
      Intent WebIntent = new Intent(this, WebViewActivity.class);
      WebIntent.putExtra("urlToOpen", urlToOpen);
      startActivity(WebIntent);
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Sets the closing animation, the reverse of the pair chosen in onCreate.
    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
  }

  @Override
  public void onBackPressed() {
    // Finishes before calling super, which on its own would also finish the activity.
    finish();  
    super.onBackPressed();
  }
}
