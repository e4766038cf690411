/* Stand-in for the SM ads SDK, which is served nowhere: what the own-server ad request reports. */
package com.sm.smadslib;

import java.util.HashMap;

public interface SMAdsControllerInterface {
  void AdsError(int errorCode);

  void AdsRecived(HashMap<String, String> hashMap);

  void AdsRedirect(int redirectCode);
}
