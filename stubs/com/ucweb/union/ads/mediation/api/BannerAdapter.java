/* Stand-in for the UC Union ads SDK, which is served nowhere: a mediation adapter that loads banners. */
package com.ucweb.union.ads.mediation.api;

import android.content.Context;
import android.view.ViewGroup;

import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.base.data.AdData;

public interface BannerAdapter {
  ViewGroup getBannerView();

  void loadBanner(BannerListener listener, Context context, AdParams params, AdData adData);

  String getAdapterName();
}
