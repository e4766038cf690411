/* Stand-in for the UC Union ads SDK, which is served nowhere: what an interstitial adapter reports to the SDK. */
package com.ucweb.union.ads.mediation.api;

public interface InterstitialListener {
  void onAdShow(InterstitialAdapter adapter);

  void onAdError(InterstitialAdapter adapter, int errorCode, String errorMessage);

  void onAdLoaded(InterstitialAdapter adapter);

  void onAdClosed(InterstitialAdapter adapter);

  void onClicked(InterstitialAdapter adapter);
}
