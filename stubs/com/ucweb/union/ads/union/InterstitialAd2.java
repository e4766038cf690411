/* Stand-in for the UC Union ads SDK, which is served nowhere: an interstitial, which InterstitialActivity shows once by its id. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.config.model.AdParams;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd2 extends UnionAdBase {
  static final Map<String, InterstitialAd2> loaded = new HashMap<>();
  public boolean shown;
  public String interstitialId;
  String text;

  public InterstitialAd2(AdParams params, AdEventListener listener) {
    super(params, listener);
  }

  @Override
  void build(String placementId) {
    interstitialId = placementId + "#" + loaded.size();
    text = "Interstitial ad " + placementId;
    loaded.put(interstitialId, this);
  }

  public void handleError(AdError error) {
    listener.onError(error);
  }
}
