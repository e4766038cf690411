/* Stand-in for the UC Union ads SDK, which is served nowhere: a banner, shown in its container. */
package com.ucweb.union.ads.union;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.config.model.AdParams;

public class BannerAd extends UnionAdBase {
  public ViewGroup container;

  public BannerAd(AdParams params, AdEventListener listener) {
    super(params, listener);
  }

  @Override
  void build(String placementId) {
    container = new FrameLayout(AdRequest$1.appContext);
    container.setVisibility(View.GONE);
    TextView ad = new TextView(AdRequest$1.appContext);
    ad.setText("Banner ad " + placementId);
    ad.setOnClickListener(v -> listener.onClick());
    container.addView(ad);
  }

  @Override
  public void show() {
    container.setVisibility(View.VISIBLE);
    super.show();
  }
}
