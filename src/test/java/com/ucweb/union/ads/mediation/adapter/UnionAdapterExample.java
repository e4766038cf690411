/*
 * Runs UnionAdapter through a banner, an interstitial shown twice, a native ad with a click, and a
 * banner with no placement id, all against one UnionHost. It then prints each recorded event with
 * the adapter's name, as a walk-through rather than a set of assertions.
 */
package com.ucweb.union.ads.mediation.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.base.data.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example (README): UnionAdapter loaded by a host that plays the UC ads SDK against its stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class UnionAdapterExample {
  @Test
  public void example() {
    Application app = RuntimeEnvironment.getApplication();
    // Gives the SDK its static application context before any load; UnionAdapterTest sets it the
    // same way for each test.
    AdRequest$1.appContext = app;
    UnionHost host = new UnionHost();
    UnionAdapter adapter = new UnionAdapter();

    adapter.loadBanner(host, app, UnionHost.params("banner-1"), new AdData());
    System.out.println("banner view visible: " + (adapter.getBannerView().getVisibility() == View.VISIBLE));

    adapter.loadInterstitial(host, app, UnionHost.params("interstitial-1"), new AdData());
    adapter.showInterstitial();
    Intent shown = shadowOf(app).getNextStartedActivity();
    Robolectric.buildActivity(InterstitialActivity.class, shown).setup().destroy();
    // This second show, made after the interstitial's activity was destroyed, is what adds the
    // duplicate-show error to the events.
    adapter.showInterstitial();

    // loadNative throws AdException unless a loader is set first.
    adapter.loader = new AdLoader();
    adapter.loadNative(host, app, UnionHost.params("native-1"), new AdData());
    System.out.println("native AdData: " + host.nativeData);
    View title = new View(app);
    // Only title is registered as the clickable view, so its click is what records the native
    // click.
    adapter.registerViews(new FrameLayout(app), title, null);
    title.performClick();
    adapter.stopNative();

    // params(null) leaves out placement_id, so this last load is the one that ends the printed
    // list with an error.
    adapter.loadBanner(host, app, UnionHost.params(null), new AdData());
    for (String event : host.events) {
      System.out.println(adapter.getAdapterName() + ": " + event);
    }
  }
}
