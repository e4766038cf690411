/*
 * Stand-in for the SM ads SDK, which is served nowhere: it takes the app's SMID as the configuration
 * the ad server would send (CurrentConfiguration) and reports the library as loaded.
 */
package com.sm.ads;

import android.content.Context;

public class SMAdsConfig {
  private static boolean eventDebug;

  public static void setEventDebug(boolean debug) {
    eventDebug = debug;
  }

  public static void intilizeAdsConfig(Context context, String smid, AdsLoadingListner listener, int mode) {
    CurrentConfiguration.SMID = smid;
    listener.libLoaded(true);
  }

  /** Counts one ad event (click, request, impression or error: "1" marks which) for the SMID. */
  public static void debugLog(String smid, String click, String request, String impression, String error) {
    if (eventDebug) {
      System.out.println("SMAds event " + smid + " click=" + click + " request=" + request
          + " impression=" + impression + " error=" + error);
    }
  }
}
