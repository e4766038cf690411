/* Stand-in for the UC Union ads SDK, which is served nowhere: an ad that has loaded and can be shown. */
package com.ucweb.union.ads.union;

public interface LoadedAd {
  void show();
}
