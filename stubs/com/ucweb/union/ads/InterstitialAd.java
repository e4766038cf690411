/* Stand-in for the UC Union ads SDK, which is served nowhere: a full-screen ad. A load answers from the request: without a
 * publisher id it reports an error, otherwise the ad is loaded and show() reports it shown. */
package com.ucweb.union.ads;

import android.content.Context;

public class InterstitialAd extends UnionAd {
  public static final int NO_PUBLISHER = 1001;
  private AdListener listener;

  public InterstitialAd(Context context) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    if (request.pub == null || request.pub.isEmpty()) {
      listener.onAdError(this, new AdError(NO_PUBLISHER, "No publisher id"));
    } else {
      listener.onAdLoaded(this);
    }
  }

  public void show() {
    listener.onAdShowed(this);
  }
}
