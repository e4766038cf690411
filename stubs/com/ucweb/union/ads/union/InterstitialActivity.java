/* Stand-in for the UC Union ads SDK, which is served nowhere: shows the interstitial named by the extra "interstitial_id",
 * reports it shown, and closed when the screen closes. */
package com.ucweb.union.ads.union;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InterstitialActivity extends Activity {
  private InterstitialAd2 ad;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ad = InterstitialAd2.loaded.get(getIntent().getStringExtra("interstitial_id"));
    TextView view = new TextView(this);
    view.setText(ad.text);
    view.setOnClickListener(v -> ad.listener.onClick());
    setContentView(view);
    ad.shown = true;
    ad.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ad.listener.onClose();
  }
}
