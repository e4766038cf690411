/* Stand-in for the UC Union ads SDK, which is served nowhere: what one ad reports to its adapter. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

public interface AdEventListener {
  void onShow();

  void onError(AdError error);

  void onLoaded(LoadedAd loadedAd);

  void onClick();

  void onClose();
}
