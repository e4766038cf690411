/*
 * Checks UnionAdapter by comparing the ordered events UnionHost records. The tests cover a
 * banner's load then show, an interstitial's single show, native assets stored under numeric keys,
 * clicks after registerViews, the loader precondition, and errors posted to the main thread.
 * Before each test, sdk sets AdRequest$1.appContext so that the SDK has an application context.
 */
package com.ucweb.union.ads.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.base.data.AdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** UnionAdapter's rules, with a host in the UC ads SDK's place. */
@RunWith(RobolectricTestRunner.class)
public class UnionAdapterTest {
  private Application app;
  /**
   * A new host and adapter come with each test instance, so events never carry over from one test
   * to the next.
   */
  private final UnionHost host = new UnionHost();
  private final UnionAdapter adapter = new UnionAdapter();

  @Before
  public void sdk() {
    app = RuntimeEnvironment.getApplication();
    AdRequest$1.appContext = app;
  }

  @Test
  public void aBannerShowsOnceLoaded() {
    adapter.loadBanner(host, app, UnionHost.params("banner-1"), new AdData());
    assertEquals(Arrays.asList("banner loaded", "banner shown"), host.events);
    assertEquals(View.VISIBLE, adapter.getBannerView().getVisibility());
  }

  @Test
  public void anInterstitialShowsOnceAndReportsASecondShow() {
    adapter.loadInterstitial(host, app, UnionHost.params("interstitial-1"), new AdData());
    adapter.showInterstitial();
    // Destroying the shown InterstitialActivity produces the closed report, and the second show
    // then reports error 1002.
    Robolectric.buildActivity(InterstitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
    adapter.showInterstitial();
    assertEquals(Arrays.asList("interstitial loaded", "interstitial shown", "interstitial closed",
        "error 1002 Duplicate show"), host.events);
  }

  @Test
  public void nativeAssetsGoUnderTheirKeysAndStartOnRegister() {
    adapter.loader = new AdLoader();
    adapter.loadNative(host, app, UnionHost.params("native-1"), new AdData());
    // The keys map as follows: 100 title, 101 description, 102 call to action, 104 rating, 201
    // image, 301 icon. The two URLs are compared through toString because they are not stored as
    // strings.
    assertEquals("Status Book", host.nativeData.get(100));
    assertEquals("Statuses in eight languages", host.nativeData.get(101));
    assertEquals("Install", host.nativeData.get(102));
    assertEquals("4.5", host.nativeData.get(104));
    assertEquals("http://www.appvendor.example/standin/image.png", host.nativeData.get(201).toString());
    assertEquals("http://www.appvendor.example/standin/icon.png", host.nativeData.get(301).toString());
    View button = new View(app);
    // A null container is accepted; the click is still wired to the button given as the second
    // argument.
    adapter.registerViews(null, button, null);
    button.performClick();
    assertEquals(Arrays.asList("native loaded", "native shown", "native clicked"), host.events);
  }

  @Test(expected = AdException.class)
  public void loadNativeWithoutALoaderThrows() {
    adapter.loadNative(host, app, UnionHost.params("native-1"), new AdData());
  }

  @Test
  public void anErrorOffTheMainThreadReachesTheListenerOnIt() throws Exception {
    // The load runs on a worker thread, and join makes sure it has finished. events still stays
    // empty until the main looper idles, so the error was posted to the main thread rather than
    // delivered in place.
    Thread worker = new Thread(() -> adapter.loadInterstitial(host, app, UnionHost.params(null), new AdData()));
    worker.start();
    worker.join();
    assertTrue(host.events.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    // A missing placement_id gives error 1001, and no loaded report follows it.
    assertEquals(Arrays.asList("error 1001 No placement id"), host.events);
    assertTrue(host.errorOnMainThread);
    assertFalse(host.events.contains("interstitial loaded"));
  }
}
