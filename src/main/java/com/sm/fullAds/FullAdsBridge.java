/*
 * Drives full-screen and splash ads over several networks, chosen by numeric IDs from
 * CurrentConfiguration. For full ads, 102 is AdMob, 107 Facebook, 108 UC and 103 the library's own
 * server ads. showFullScreenAds counts requests on the main thread and passes every
 * FullAdsRepeat-th one to fullAdsWifi with the first preferred network, and fullAdsWifi calls the
 * matching loader. The AdMob, Facebook and UC loaders set the static isFullAdsInPRocess flag and
 * clear it on load, error or exception; while it is set, new requests are refused. Failures either
 * move to the next entry of FullAdsPrefrence or are reported to the FullAdsListner, which may
 * retry on another network.
 */
package com.sm.fullAds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.sm.ads.CurrentConfiguration;
import com.sm.ads.SMAdsConfig;
import com.sm.ownsplash.OwnSplash;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.InterstitialAd;
import com.ucweb.union.ads.UnionAd;

public class FullAdsBridge {

  public Context globalContext;

  /**
   * The UC interstitial is kept as a field so its listener can show it once loaded.
   */
  private InterstitialAd interstitial;

  private com.google.android.gms.ads.InterstitialAd interstitialADMob;
  /**
   * Position in FullAdsPrefrence of the network being tried; the UC error handler moves it to the
   * next entry.
   */
  private int globalIndex = 0;

  public FullAdsBridge(FullAdsListner fListener) {
    fullAdsListner = fListener;
  }


  /* ------------------- Full Screen Ads ------------------- */
  
  public void showFullScreenAds(final Context context){
    try { 
      // Posting to the main looper lets any thread call this method, while the counting and the
      // loaders run on the main thread.
      Handler handler = new Handler(context.getMainLooper());
      handler.post(new Runnable() {
        @Override
        public void run() { 
      System.out.println("ads_v2 inside showFullScreenAds 1 "+isFullAdsInPRocess);

      if (!isFullAdsInPRocess) {
        // The counter grows only when no request is running. With FullAdsRepeat 3, calls 3, 6 and
        // 9 show an ad. A zero FullAdsRepeat shows none.
        fullAdsCounter = fullAdsCounter + 1;
        /* Only every FullAdsRepeat-th request shows an ad */
        if (CurrentConfiguration.FullAdsRepeat > 0 && fullAdsCounter % CurrentConfiguration.FullAdsRepeat == 0) {
          fullAdsWifi(context, CurrentConfiguration.FullAdsPrefrence[0], 0);
        }else{
          System.out.println("ads_v2 showFullScreenAds counter not match ");
          System.out.println("fullAdsCounter "+fullAdsCounter+" server "+CurrentConfiguration.FullAdsRepeat);
        }
      } else if (isFullAdsInPRocess) {
        // A request that arrives while another is running is dropped and only schedules the flag
        // to be cleared.
        cancelFullAdsInPRocess();
        System.out.println("ads_v2 showFullScreenAds false");
      }      
        }
      });
    } catch (Exception e) {
    }
  }
  
  /**
   * Clears the in-process flag after ten seconds on a separate thread, so a request whose network
   * never calls back cannot block later ads forever. Every refused call starts another such
   * thread.
   */
  private void cancelFullAdsInPRocess() {
    new Thread(new Runnable() {
      public void run() {
        try {
          Thread.sleep(10000);
          isFullAdsInPRocess = false;
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }).start();
  }

  /* ------------------- Spalsh Ads ------------------- */

  public void showSpalshAds(Activity activity, Bundle savedInstanceState) {
    try {
      System.out.println("ads_v2 showSpalshAds");
      SMAdsConfig.debugLog(CurrentConfiguration.SMID, "0", "1", "0", "0");
      // Only the first splash preference is tried; later entries are never used.
      SplashAdsPrefrence(activity, CurrentConfiguration.splashPrefrence[0], 0, savedInstanceState);

    } catch (Exception e) {
      System.out.println("ads_v2 showSpalshAds Ex "+e);
    }
  }

  /*============================= MORE APPS ==============================*/
  public void showMoreApps(Activity activity) {
    try {
      System.out.println("showMoreApps "+activity);
      System.out.println("showMoreApps "+CurrentConfiguration.MoreApps);
      // Only MoreApps 103 opens anything: a redirect page carrying the SMID, viewed through
      // ACTION_VIEW. Values 104 and 105 only log, and any other value does nothing.
      if (CurrentConfiguration.MoreApps == 104) {
      } else if (CurrentConfiguration.MoreApps == 105) { 
        System.out.println("showMoreApps 3");
      } else if (CurrentConfiguration.MoreApps == 103) { 
        try {
          String download_link =
              "http://www.adsredirect.example/AdsRedirect/playstoreredirection.jsp?smid="
                  + CurrentConfiguration.SMID;
          Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(download_link));
          activity.startActivity(myIntent);

        } catch (ActivityNotFoundException anfe) {
          try {
            // runOnUiThread shows the toast directly on the UI thread, or posts it there from any
            // other thread.
            activity.runOnUiThread(new Runnable() {
              public void run() {
                Toast.makeText(activity, "No application can handle this request."
                    + " Please install a webbrowser", Toast.LENGTH_LONG).show();
              }
            });
          } catch (Exception e) {
            e.printStackTrace();
          }
          anfe.printStackTrace();
        }
      }
    } catch (Exception e) {
   System.out.println("showMoreApps Exception"+e);
    }
  }

  /* Spalsh Ads Work */
  private void SplashAdsPrefrence(Activity activity, int networkID, int index,
      Bundle savedInstanceState) {
    try { 
      
      System.out.println("ads_v2 networkID" + networkID);

      // IDs 102, 103, 105 and 107 all open OwnSplash, which receives the ID as adType; any other
      // ID shows no splash.
      switch (networkID) {
        case 102:
        case 103:
        case 105:
        case 107:
          Intent i = new Intent(activity, OwnSplash.class);
          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.putExtra("adType", networkID);
          activity.startActivity(i);
          break;
        default:
          break;
      }
    } catch (Exception e) {
      System.out.println("ads_v2 Exc eption in splash"+e);
    }
  }
  
  /*=============================================== Full Ads Work =============================================*/
  private void fullAdsWifi(final Context context, int networkID, int index) {
    try {
      System.out.println("ads_v2 fullAdsWifi"+CurrentConfiguration.FullAdsRepeat);
      System.out.println("ads_v2 NetwrokId" + networkID);
      // Records the position so that a later UC failure can continue from the next preference.
      globalIndex = index;
      fullIdIndex = index;
      globalContext = context;
      SMAdsConfig.debugLog(CurrentConfiguration.SMID, "0", "1", "0", "0");

      // Each loader is wrapped so that a throwing call clears the in-process flag instead of
      // blocking later requests. Unknown IDs do nothing and leave the flag unset.
      switch (networkID) {
        case 102:
          try {
            displayAdMobAdsContext(context);
          } catch (Exception exeRT) {
            isFullAdsInPRocess = false;
            exeRT.printStackTrace();
          }
          break;
        case 107:
          try {
            setFBFullContext(context);
          } catch (Exception exeRT) {
            isFullAdsInPRocess = false;
            exeRT.printStackTrace();
          }
          break;
        case 108:
          try {
            showUCFullContext(context, 0);
          } catch (Exception exeRT) {
            isFullAdsInPRocess = false;
            exeRT.printStackTrace();
          }
          break;
        case 103:
          try {
            handleSMFullAdsContext(context, index);
          } catch (Exception exeRT) {
            isFullAdsInPRocess = false;
            exeRT.printStackTrace();
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
    }
  }
  

  public void setFBFullContext(Context activityContext) {
    try {
      System.out.println("Alex :Ads setFBFullContext " + CurrentConfiguration.FB_PLACEMENT_ID_FULL);
      System.out.println("ads_v2 isFullAdsInPRocess true 1"); 
      // The flag is set before the ad is built, so overlapping calls are refused until a callback
      // clears it.
      isFullAdsInPRocess = true;
      interstitialAd =
          new com.facebook.ads.InterstitialAd(activityContext, CurrentConfiguration.FB_PLACEMENT_ID_FULL);

      interstitialAd.setAdListener(new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) { 
          System.out.println("ads_v2 inside fb failt to load  "+adError.getErrorCode()+" "+adError.getErrorMessage());
          isFullAdsInPRocess = false;
          // Code 101 makes ShowAds retry on AdMob, but only if the previous failure did not
          // already trigger a retry.
          fullAdsListner.failToLoad(101);
        }

        @Override
        public void onAdLoaded(Ad ad) {
          // The ad is shown as soon as it loads. The flag is cleared here and again when the ad is
          // dismissed.
          interstitialAd.show();
          isFullAdsInPRocess = false;
          System.out.println("NetwrokId" + isFullAdsInPRocess);
        }

        @Override
        public void onAdClicked(Ad ad) {  
        
        }
         
        @Override
        public void onInterstitialDisplayed(Ad ad) {
          
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
          isFullAdsInPRocess = false;
          System.out.println("NetwrokId" + isFullAdsInPRocess); 
        }
      });
      
      // The load runs on the main looper, after the listener above has been attached.
      Handler handler = new Handler(activityContext.getMainLooper());
      handler.post(new Runnable() {
        @Override
        public void run() { 
          interstitialAd.loadAd(); 
        }
      });
    } catch (final Exception e) {
      isFullAdsInPRocess = false;
      e.printStackTrace();
    }
  }

    public void showUCFullContext(final Context activityContext, final int caller) {
    try {
      System.out.println("Alex : Ads showUCFullContext " + CurrentConfiguration.Extra1_FullID);
      System.out.println("ads_v2 isFullAdsInPRocess true 2");
      
      isFullAdsInPRocess = true;

      interstitial = new InterstitialAd(activityContext);
      interstitial.setAdListener(new AdListener() {
        @Override
        public void onAdShowed(UnionAd ad) { 
           
        }
        @Override
        public void onAdLoaded(UnionAd ad) {
          System.out.println("ads_v2 inside uc full on ad load");
          
          // The flag is cleared before show, so a new request can start while this ad is on
          // screen.
          isFullAdsInPRocess = false;
          interstitial.show();
        }

        @Override
        public void onAdError(UnionAd ad, com.ucweb.union.ads.AdError adError) {
          System.out.println("ads_v2 inside uc full onerror");
          isFullAdsInPRocess = false;
          // With FullAdsPrefrence {108, 102} and globalIndex 0, a UC error moves globalIndex to 1
          // and loads AdMob. At the last entry nothing more is tried. A nonzero caller reports 102
          // instead, which ShowAds reroutes to AdMob.
          if (caller == 0) { 
            if (globalIndex < CurrentConfiguration.FullAdsPrefrence.length - 1) {
              globalIndex = globalIndex + 1;
              fullAdsWifi(activityContext, CurrentConfiguration.FullAdsPrefrence[globalIndex],
                  globalIndex);
            }
          } else {
            fullAdsListner.failToLoad(102);
          }
        }

        @Override
        public void onAdClosed(UnionAd ad) { 
          
        }

        @Override
        public void onAdClicked(UnionAd ad) {
          
        }
      });
      com.ucweb.union.ads.AdRequest adRequest =
          com.ucweb.union.ads.AdRequest.newBuilder().pub(CurrentConfiguration.Extra1_FullID).build();
      interstitial.loadAd(adRequest);
    } catch (Exception e) 
    { 
      isFullAdsInPRocess  = false; 
      System.out.println("showNADSFull Exeption "+e);
      e.printStackTrace();
    }
  }
   
	//---------------------- Handle Full Ads Request For SM ADS then Displayed (With Manual Request ) ------------------------------------ 	
	  
	public void getSMFullAds(Context context) {
	  // Passes a manual request for an own-server ad to the shared FullScreenAdvertisment
	  // controller for this context.
	  FullScreenAdvertisment.getFullAddController(context).getFullScreenAdd(context, true,4);
	}
	
	  /**
	   * Counts requests accepted by showFullScreenAds. The counter is static, so every bridge
	   * shares it, and nothing here resets it.
	   */
	  public static int fullAdsCounter=0;
	  /**
	   * Shows the own-server ad already prepared by FullScreenAdvertisment in FullAddScreen, or
	   * falls through to the next preferred network when none is ready. Unlike the other loaders,
	   * it never sets the in-process flag.
	   */
	  private void handleSMFullAdsContext(Context context,int index) {
	   
	    System.out.println("Alex :Ads handleSMFullAds  " + CurrentConfiguration.SMID);

	      if (FullScreenAdvertisment.smAdsType == FullScreenAdvertisment.URLMETHODFULL) {
          System.out.println("ads_v2 fullAdsWifi inside url method");
	        if (FullScreenAdvertisment.fullAdsBitmap != null) {
	          SMAdsConfig.debugLog(CurrentConfiguration.SMID, "0", "0", "1", "0");
	          Intent i = new Intent(context, FullAddScreen.class);
	          // NEW_TASK is needed because context may not be an Activity, and Android requires
	          // this flag to start an activity from a context that is not an Activity.
	          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	          i.putExtra("caller", "FullScreenAdvertisment");
	          context.startActivity(i);
	        } else {
            System.out.println("ads_v2 fullAds bitmap null");
	          if (index < CurrentConfiguration.FullAdsPrefrence.length - 1) {
	            index = index + 1;
              System.out.println("ads_v2 fullAds bitmap null go for next");
              fullAdsWifi(context, CurrentConfiguration.FullAdsPrefrence[index], index);
	          }
	        }
	      } else if (FullScreenAdvertisment.smAdsType == FullScreenAdvertisment.HTMLFULL) {
	        // A null snippet, or one of 100 characters or fewer, counts as no ad.
	        if (FullScreenAdvertisment.AdsImageHTML != null&&FullScreenAdvertisment.AdsImageHTML.length()>100) {
	          Intent i = new Intent(context, FullAddScreen.class);
	          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	          i.putExtra("caller", "FullScreenAdvertisment");
	          context.startActivity(i);
	        } else {
	          System.out.println("ownserver full ads calling");
	          if (index < CurrentConfiguration.FullAdsPrefrence.length - 1) {
	            index = index + 1;
	            fullAdsWifi(context, CurrentConfiguration.FullAdsPrefrence[index], index);
	          }
	          // On the fallback path the controller is also asked for a new own-server ad, whether
	          // or not another network was tried.
	          FullScreenAdvertisment.getFullAddController(context).getFullScreenAdd(context, false,5);
	        } 
	      }
	    }

  public void displayAdMobAdsContext(final Context activityContext) {
    try{
    
    System.out.println("Alex : Ads Admob "+ CurrentConfiguration.AdMobFullID);
    System.out.println("ads_v2 isFullAdsInPRocess true 3"); 
    
    isFullAdsInPRocess = true; 
    
    // A new AdMob interstitial is built on every call, replacing any earlier one.
    interstitialADMob = new com.google.android.gms.ads.InterstitialAd(activityContext);
    interstitialADMob.setAdUnitId(CurrentConfiguration.AdMobFullID.trim());

    adRequest = new AdRequest.Builder()
            .addTestDevice("62CF936563F40ED57030452806B2C0C4")
            .build();
   
    // When this runs on the main thread, as it does from showFullScreenAds, the posted load starts
    // only after this method returns, so the listener set below is already attached.
    Handler handler = new Handler(activityContext.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() { 
        interstitialADMob.loadAd(adRequest);
      }
    });
    
    interstitialADMob.setAdListener(new com.google.android.gms.ads.AdListener() {

        @Override
        public void onAdLoaded() { 
              isFullAdsInPRocess = false;  
              System.out.println("ads_v2  Loading Seccess");
              SMAdsConfig.debugLog(CurrentConfiguration.SMID, "0", "0", "1", "0");
              // Load success clears the flag before showing, like the UC path.
              displayInterstitial(); 
        }
         
      @Override
      public void onAdFailedToLoad(int errorCode) {  
        isFullAdsInPRocess = false;
        // Code 100 makes ShowAds retry on Facebook, unless the previous failure already triggered
        // a retry.
        fullAdsListner.failToLoad(100);
      }
    });
  } catch (final Exception e) {
    isFullAdsInPRocess = false;
  }
  }
  
  public com.facebook.ads.InterstitialAd interstitialAd;
  public FullAdsListner fullAdsListner;
  AdRequest adRequest;
 
  /**
   * The ad is shown only when AdMob reports it loaded; otherwise nothing appears and no failure is
   * reported.
   */
  private void displayInterstitial() {
    if (interstitialADMob.isLoaded()) {
      interstitialADMob.show();
    }
  }
   /**
    * This flag is static, so one running request blocks full ads on every bridge instance.
    */
   public static boolean isFullAdsInPRocess = false;

  int fullIdIndex = 0;
}
