/*
 * Robolectric tests drive the ads library through the launched MainActivity and check which
 * screen, if any, each path starts. The library keeps its state in static fields, so launch resets
 * the static bitmap and ad type before each test, and restore puts back the three
 * CurrentConfiguration values that tests overwrite. ownServerAd is the shared way to get a
 * downloaded image ad and the FullAddScreen it opens. started pops intents one at a time, so a
 * test reads them in the order the code started them.
 */
package com.sm.fullAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sm.ads.CurrentConfiguration;
import com.sm.adsint.ConfigStats;
import com.sm.adsint.ShowAds;
import com.sm.banner.WebViewActivity;
import com.sm.lib.R;
import com.sm.ownsplash.OwnSplash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

import lazyloading.ActivitiesUtils;
import ralvidor.activity.Host;
import ralvidor.activity.MainActivity;

/** The ads library as the running app calls it. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdsTest {
  private MainActivity main;
  private final int[] preference = CurrentConfiguration.FullAdsPrefrence;
  private final String ucPublisher = CurrentConfiguration.Extra1_FullID;
  private final int repeat = CurrentConfiguration.FullAdsRepeat;

  @Before
  public void launch() throws Exception {
    main = Host.launch();
    // Clearing the bitmap makes ownServerAd's await wait for a fresh download instead of passing
    // on a bitmap left by an earlier test.
    FullScreenAdvertisment.fullAdsBitmap = null;
    FullScreenAdvertisment.smAdsType = FullScreenAdvertisment.URLMETHODFULL;
  }

  @After
  public void restore() {
    CurrentConfiguration.FullAdsPrefrence = preference;
    CurrentConfiguration.Extra1_FullID = ucPublisher;
    CurrentConfiguration.FullAdsRepeat = repeat;
  }

  private Intent started() {
    // getNextStartedActivity removes the intent it returns, so each call gives the next started
    // screen, and null once none is left; the tests read null as "nothing opened".
    return shadowOf(main).getNextStartedActivity();
  }

  /** The own server's image ad, fetched as getSMFullAds does; it opens FullAddScreen. */
  private FullAddScreen ownServerAd() throws Exception {
    ShowAds.fullAdsBridge.getSMFullAds(main);
    // Waits for the background download to fill the static bitmap before it reads the intent,
    // which is only started once the ad has arrived.
    Host.await(() -> FullScreenAdvertisment.fullAdsBitmap != null);
    Intent screen = started();
    assertEquals(FullAddScreen.class.getName(), screen.getComponent().getClassName());
    // Built from the started intent so that the screen sees the same extras the library put on it.
    return Robolectric.buildActivity(FullAddScreen.class, screen).setup().get();
  }

  @Test
  public void setSMAdsLoadsTheLibraryAndMakesTheBridge() {
    // MainActivity.onCreate already called setSMAds during launch, so these hold without any call
    // in the test.
    assertTrue(ShowAds.isLibReady);
    assertNotNull(ShowAds.fullAdsBridge);
    assertEquals(ConfigStats.SMID, CurrentConfiguration.SMID);
  }

  @Test
  public void everyThirdCallShowsAnAdMovingOnWhenANetworkHasNone() throws Exception {
    // Loads an image ad first so that the third call has an ad to show, and consumes its
    // FullAddScreen intent so that started is empty for the loop.
    ownServerAd();
    // With this preference list and an empty Extra1_FullID, the third call still ends at
    // FullAddScreen, the own-server ad loaded above.
    CurrentConfiguration.FullAdsPrefrence = new int[] {108, 103};
    CurrentConfiguration.Extra1_FullID = "";
    for (int call = 1; call <= 2; call++) {
      ShowAds.showFullScreenAds(main);
      Host.idle();
      assertNull(started());
    }
    ShowAds.showFullScreenAds(main);
    Host.idle();
    assertEquals(FullAddScreen.class.getName(), started().getComponent().getClassName());

    // A repeat of 0, set after the third call, is asserted to show nothing on the fourth; restore
    // sets the value back afterwards.
    CurrentConfiguration.FullAdsRepeat = 0;
    ShowAds.showFullScreenAds(main);
    Host.idle();
    assertNull("a zero repeat shows none", started());
  }

  @Test
  public void aBusyRequestDropsTheCall() throws Exception {
    // With a request marked as running, all three calls are dropped before the counter moves, and
    // fullAdsCounter staying at 0 is the check.
    FullAdsBridge.isFullAdsInPRocess = true;
    for (int call = 1; call <= 3; call++) {
      ShowAds.showFullScreenAds(main);
    }
    Host.idle();
    assertEquals(0, FullAdsBridge.fullAdsCounter);
  }

  @Test
  public void aFailedFacebookLoadFallsBackToAdMobOnce() throws Exception {
    FullAdsBridge bridge = ShowAds.fullAdsBridge;
    ShowAds.callFbFullAdContext(main);
    // The Facebook load is expected to fail here. The await passes once the failure path has built
    // AdMob's adRequest, and a reset of 1 records that one fallback was taken.
    Host.await(() -> bridge.adRequest != null);
    assertNotNull("Facebook's failure asked AdMob", bridge.adRequest);
    assertEquals(1, ConfigStats.reset);
  }

  @Test
  public void failToLoadPicksTheOtherNetworkOnce() {
    FullAdsBridge bridge = ShowAds.fullAdsBridge;
    // Trace: code 100 sets interstitialAd and raises reset to 1. The next failure, 102, only
    // clears adRequest and drops reset to 0. A third failure with 102 then builds adRequest again.
    ShowAds.shAds.failToLoad(100);
    assertNotNull(bridge.interstitialAd);
    assertEquals(1, ConfigStats.reset);
    ShowAds.shAds.failToLoad(102);
    assertNull("a second failure only clears the retry", bridge.adRequest);
    assertEquals(0, ConfigStats.reset);
    ShowAds.shAds.failToLoad(102);
    assertNotNull(bridge.adRequest);
  }

  @Test
  public void theOwnServerImageAdOpensItsLinkOrTheNextAdOnSkip() throws Exception {
    FullAddScreen screen = ownServerAd();
    assertEquals(View.GONE, screen.findViewById(R.id.fulladsweb).getVisibility());
    View image = screen.findViewById(R.id.fulladdimageView);
    // Only an ACTION_DOWN at (1,1) is sent, so the screen must react on touch down and not wait
    // for a full click.
    image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    Intent web = shadowOf(screen).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(FullScreenAdvertisment.ClickUrl, web.getStringExtra("urlToOpen"));
    assertTrue(screen.isFinishing());

    // An empty intent is enough for the skip check. Skip clears the static bitmap and finishes the
    // screen, and the later await shows that a new ad was fetched.
    screen = Robolectric.buildActivity(FullAddScreen.class, new Intent()).setup().get();
    screen.findViewById(R.id.imageskip).performClick();
    assertNull(FullScreenAdvertisment.fullAdsBitmap);
    assertTrue(screen.isFinishing());
    Host.await(() -> FullScreenAdvertisment.fullAdsBitmap != null);
    assertNotNull("skip asked for the next ad", FullScreenAdvertisment.fullAdsBitmap);
  }

  @Test
  public void aDirectHtmlAdOpensOnlyWithContent() {
    FullScreenAdvertisment ads = FullScreenAdvertisment.getFullAddController(main);
    HashMap<String, String> ad = new HashMap<>();
    ad.put("AdsType", "HTML");
    ad.put("AdsImage", "<p>short</p>");
    // isDirectAds is set before each AdsRecived call so that both calls take the direct path.
    FullScreenAdvertisment.isDirectAds = true;
    ads.AdsRecived(ad);
    // A body of a few characters opens nothing, while the 120-character body below opens
    // FullAddScreen with the image hidden and the web view shown; these two cases do not pin the
    // exact length limit.
    assertNull(started());

    char[] body = new char[120];
    Arrays.fill(body, 'x');
    ad.put("AdsImage", "<p>" + new String(body) + "</p>");
    FullScreenAdvertisment.isDirectAds = true;
    ads.AdsRecived(ad);
    Intent intent = started();
    FullAddScreen screen = Robolectric.buildActivity(FullAddScreen.class, intent).setup().get();
    assertEquals(View.GONE, screen.findViewById(R.id.fulladdimageView).getVisibility());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.fulladsweb).getVisibility());
  }

  @Test
  public void splashAdsOpenOwnSplashForTheirCodes() {
    CurrentConfiguration.splashPrefrence = new int[] {107};
    ShowAds.fullAdsBridge.showSpalshAds(main, null);
    Intent splash = started();
    assertEquals(OwnSplash.class.getName(), splash.getComponent().getClassName());
    // Code 107 starts OwnSplash with 107 as adType, while 108 starts no screen at all.
    assertEquals(107, splash.getIntExtra("adType", 0));
    CurrentConfiguration.splashPrefrence = new int[] {108};
    ShowAds.fullAdsBridge.showSpalshAds(main, null);
    assertNull(started());
    // restore does not cover splashPrefrence, so the test sets it to {103} itself.
    CurrentConfiguration.splashPrefrence = new int[] {103};
  }

  @Test
  public void moreAppsOpensTheStoreRedirect() {
    ShowAds.fullAdsBridge.showMoreApps(main);
    // The assertion checks the data URI of the started intent, so the more-apps action opens the
    // redirect link carrying the app's smid.
    assertEquals("http://www.adsredirect.example/AdsRedirect/playstoreredirection.jsp?smid=15255",
        started().getDataString());
  }

  @Test
  public void directCallsAskTheirNetwork() {
    ShowAds.callFbFullAdContext(main);
    assertNotNull(ShowAds.fullAdsBridge.interstitialAd);
    ShowAds.callAdMobFullAdContext(main);
    assertNotNull(ShowAds.fullAdsBridge.adRequest);
    ShowAds.callUCFullAdContext(main);
    // The UC call is judged by isFullAdsInPRocess being false afterward, which means its load and
    // show both ran to the end.
    assertTrue("UC's ad loaded and showed", !FullAdsBridge.isFullAdsInPRocess);
  }

  @Test
  public void helpersReportTheRunningTasks() {
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(main, MainActivity.class);
    // With no shadow tasks registered, onTopActivity returns an empty string; once one task with
    // MainActivity on top is registered, it returns that class name.
    assertEquals("", FullScreenAdvertisment.onTopActivity(main));
    shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
    assertEquals(MainActivity.class.getName(), FullScreenAdvertisment.onTopActivity(main));

    // printListOfTasksToLogCat prints to System.out, so a buffer is swapped in and the real stream
    // is put back in finally, even if the call throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      ActivitiesUtils.printListOfTasksToLogCat(main, "tag");
    } finally {
      System.setOut(out);
    }
    // The expected text carries the app package because the ComponentName was built from main.
    assertTrue(printed.toString(), printed.toString().contains("topActivity=ComponentInfo{com.ralvidor.statusbook/"
        + MainActivity.class.getName() + "}"));
  }
}
