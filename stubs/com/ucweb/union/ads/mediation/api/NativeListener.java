/* Stand-in for the UC Union ads SDK, which is served nowhere: what a native adapter reports to the SDK. */
package com.ucweb.union.ads.mediation.api;

import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.base.data.AdData;

public interface NativeListener {
  void onAdShow(NativeAdapter adapter);

  void onAdError(NativeAdapter adapter, int errorCode, String errorMessage);

  void onClicked(NativeAdapter adapter);

  void onNativeLoaded(NativeAdapter adapter, AdLoader loader, AdData adData);
}
