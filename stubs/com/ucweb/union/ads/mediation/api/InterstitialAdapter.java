/* Stand-in for the UC Union ads SDK, which is served nowhere: a mediation adapter that loads and shows interstitials. */
package com.ucweb.union.ads.mediation.api;

import android.content.Context;

import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.base.data.AdData;

public interface InterstitialAdapter {
  void loadInterstitial(InterstitialListener listener, Context context, AdParams params, AdData adData);

  void showInterstitial();
}
