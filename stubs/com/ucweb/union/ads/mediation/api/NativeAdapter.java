/* Stand-in for the UC Union ads SDK, which is served nowhere: a mediation adapter that loads native ads. */
package com.ucweb.union.ads.mediation.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.base.data.AdData;

public interface NativeAdapter {
  void loadNative(NativeListener listener, Context context, AdParams params, AdData data);

  void registerViews(ViewGroup container, View... clickViewList);

  void startNative();

  void stopNative();
}
