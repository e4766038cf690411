/* Stand-in for the UC Union ads SDK, which is served nowhere: what a banner adapter reports to the SDK. */
package com.ucweb.union.ads.mediation.api;

public interface BannerListener {
  void onAdShow(BannerAdapter adapter);

  void onAdError(BannerAdapter adapter, int errorCode, String errorMessage);

  void onAdLoaded(BannerAdapter adapter);

  void onClicked(BannerAdapter adapter);
}
