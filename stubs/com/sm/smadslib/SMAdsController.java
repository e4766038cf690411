/*
 * Stand-in for the SM ads SDK, which is served nowhere: its own ad server answers every request of
 * a known SMID with one full-screen image ad, whose image the stand-in server of stubs/standin serves.
 */
package com.sm.smadslib;

import android.content.Context;

import java.util.HashMap;

public class SMAdsController {
  public static final int NO_FILL = 1;
  private final String smid;
  private final SMAdsControllerInterface listener;

  public SMAdsController(String smid, int mode, String appId, Object extra, SMAdsControllerInterface listener,
      Context context) {
    this.smid = smid;
    this.listener = listener;
  }

  public void getAds(boolean fullScreen, Context context) {
    if (smid == null || smid.isEmpty()) {
      listener.AdsError(NO_FILL);
      return;
    }
    HashMap<String, String> ad = new HashMap<>();
    ad.put("AdsType", "URLMethod");
    ad.put("AdsUrl", "http://www.appvendor.example/standin/fullad.png?smid=" + smid);
    ad.put("ClickUrl", "http://www.appvendor.example/standin/click?smid=" + smid);
    ad.put("NetworkId", "103");
    listener.AdsRecived(ad);
  }
}
