/* Stand-in for the SM ads SDK, which is served nowhere: told once the ads configuration has loaded. */
package com.sm.ads;

public interface AdsLoadingListner {
  void libLoaded(boolean isLoaded);
}
