/*
 * Stand-in for the SM ads SDK, which is served nowhere: the configuration its ad server would send.
 * These plain values take the app's calls to every network of the chain.
 */
package com.sm.ads;

public class CurrentConfiguration {
  public static String SMID = "";
  /** Every third full-screen request shows an ad. */
  public static int FullAdsRepeat = 3;
  /** 102 AdMob, 107 Facebook, 108 UC, 103 own server. */
  public static int[] FullAdsPrefrence = {102, 107, 108, 103};
  public static int[] splashPrefrence = {103};
  public static int MoreApps = 103;
  public static String FB_PLACEMENT_ID_FULL = "YOUR_FB_PLACEMENT_ID";
  public static String AdMobFullID = "YOUR_ADMOB_FULL_ID";
  public static String Extra1_FullID = "YOUR_UC_PUB_ID";
}
