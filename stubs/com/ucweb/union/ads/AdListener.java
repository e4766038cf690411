/* Stand-in for the UC Union ads SDK, which is served nowhere: what an ad reports. */
package com.ucweb.union.ads;

public interface AdListener {
  void onAdShowed(UnionAd ad);

  void onAdLoaded(UnionAd ad);

  void onAdError(UnionAd ad, AdError error);

  void onAdClosed(UnionAd ad);

  void onAdClicked(UnionAd ad);
}
