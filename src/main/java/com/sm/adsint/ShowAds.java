/*
 * Connects the app to the ad library. setSMAds registers a single ShowAds instance as the loading
 * listener. When the library reports it has loaded, libLoaded builds the shared FullAdsBridge and
 * passes that same instance as the bridge's failure listener. The bridge, the context used for
 * retries and the ready flag are all static, so callers must run setSMAds and SetContext before
 * showing ads. Until the bridge exists, every show and call method does nothing. failToLoad
 * reroutes a failed network to another one through the call methods.
 */
package com.sm.adsint;

import android.content.Context;

import com.sm.ads.AdsLoadingListner;
import com.sm.ads.SMAdsConfig;
import com.sm.fullAds.FullAdsBridge;
import com.sm.fullAds.FullAdsListner;

public class ShowAds implements AdsLoadingListner, FullAdsListner {
  public static FullAdsBridge fullAdsBridge;
  public static Context adscontext;
  private static int yesShow = 0; 

  public static boolean isLibReady = false;

  public static boolean splaseadds = true;
  static int reset = 0; 

  public static void SetContext(Context activityContext) {  
    adscontext = activityContext;  
  }
 
  @Override
  public void libLoaded(boolean isLoaded) {
    System.out.println("ads_v2 insideLoaded " + isLoaded);
    if(isLoaded){
      isLibReady = true;
      // The bridge is built only while splaseadds is true; with it false the bridge stays null and
      // no full ads can show.
      if (isLibReady && splaseadds) {
        fullAdsBridge = new FullAdsBridge(this);
      } 
    }
  }
 
  /* Falls back to another network once; the next failure only clears the retry flag */
  @Override
  public void failToLoad(int adError) {  
    if(ConfigStats.reset>0){
      ConfigStats.reset=0;
    }else{
      // An AdMob failure (100) retries on Facebook; Facebook (101) and UC (102) failures retry on
      // AdMob. Any other code leaves the flag unchanged and retries nothing.
      if(adError==100){
        ConfigStats.reset++;
        callFbFullAdContext(adscontext); 
      }
    else if(adError==101){
      ConfigStats.reset++;
        callAdMobFullAdContext(adscontext); 
      }else  if(adError==102){
        ConfigStats.reset++;
        callAdMobFullAdContext(adscontext);  
      }
    }
  }

  /**
   * Each call method needs both the ready flag and a built bridge, and does nothing otherwise.
   */
  public static void callAdMobFullAdContext(Context activityContext) {
    if (isLibReady)
      if (fullAdsBridge != null) {
        fullAdsBridge.displayAdMobAdsContext(activityContext);
      }
  }

  public static void callFbFullAdContext(Context activityContext) {
    if (isLibReady)
      if (fullAdsBridge != null) {
        fullAdsBridge.setFBFullContext(activityContext);
      }
  }

  public static void callUCFullAdContext(Context activityContext) {
    if (isLibReady)
      if (fullAdsBridge != null) {
        fullAdsBridge.showUCFullContext(activityContext, 0);
      }
  }
   
   /**
    * Exceptions thrown while posting the request are logged and swallowed, so callers never see
    * them.
    */
   public static void showFullScreenAds(Context context){
    try {
      System.out.println("ads_v2 inside showFullScreenAds "+ fullAdsBridge);

      if (fullAdsBridge != null) { 
        fullAdsBridge.showFullScreenAds(context);
        System.out.println("HelloRobin1");
      }

    } catch (Exception e) {
      System.out.println("HelloRobin" + e);
      e.printStackTrace();
    }
  } 
    
  public static void setSMAds(Context context) {
    SMAdsConfig.setEventDebug(false);
    SMAdsConfig.intilizeAdsConfig(context, ConfigStats.SMID, getAds(), 0);

  }

  public static ShowAds shAds;

  /**
   * Lazily creates the one listener instance, so repeated setSMAds calls register the same object.
   */
  private static ShowAds getAds() {
    if (shAds == null) {
      shAds = new ShowAds();
    }
    return shAds;
  }
 

}
