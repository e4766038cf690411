/* Stand-in for the UC Union ads SDK, which is served nowhere: a native ad, whose assets the app lays out itself. */
package com.ucweb.union.ads.union;

import android.view.View;

import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.ads.union.model.NativeAdInfo;

public class NativeAd extends UnionAdBase {
  public NativeAdInfo adInfo;
  private boolean started;

  public NativeAd(AdParams params, AdEventListener listener) {
    super(params, listener);
  }

  @Override
  void build(String placementId) {
    adInfo = new NativeAdInfo(params);
  }

  public void bindClickView(View view) {
    view.setOnClickListener(v -> listener.onClick());
  }

  /** Reports the ad shown once per start. */
  public void start() {
    if (!started) {
      started = true;
      listener.onShow();
    }
  }

  public void stop() {
    started = false;
  }
}
