/* Stand-in for the UC Union ads SDK, which is served nowhere: what its banner, interstitial and native ads share. A load
 * answers from the AdParams: without a "placement_id" it reports an error, otherwise the ad is built
 * from the params and reported loaded. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.config.model.AdParams;

public abstract class UnionAdBase implements LoadedAd {
  public static final int NO_PLACEMENT = 1001;
  final AdParams params;
  final AdEventListener listener;
  public final Loader adLoader = new Loader();

  UnionAdBase(AdParams params, AdEventListener listener) {
    this.params = params;
    this.listener = listener;
  }

  abstract void build(String placementId);

  @Override
  public void show() {
    listener.onShow();
  }

  public class Loader {
    public void load() {
      Object placementId = params.get("placement_id");
      if (placementId == null) {
        listener.onError(new AdError(NO_PLACEMENT, "No placement id"));
      } else {
        build(placementId.toString());
        listener.onLoaded(UnionAdBase.this);
      }
    }
  }
}
