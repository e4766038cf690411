/*
 * Implements the banner, interstitial and native listener interfaces and turns each callback into
 * a fixed string appended to events, so a test can check a whole sequence against one list. params
 * builds the AdParams for each load, with the same native assets every time and placement_id only
 * when one is given. All three onAdError methods go through error, which also records whether
 * delivery was on the main thread. onNativeLoaded keeps the AdData so that asset values can be
 * read back.
 */
package com.ucweb.union.ads.mediation.adapter;

import com.ucweb.union.ads.mediation.api.BannerAdapter;
import com.ucweb.union.ads.mediation.api.BannerListener;
import com.ucweb.union.ads.mediation.api.InterstitialAdapter;
import com.ucweb.union.ads.mediation.api.InterstitialListener;
import com.ucweb.union.ads.mediation.api.NativeAdapter;
import com.ucweb.union.ads.mediation.api.NativeListener;
import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.base.data.AdData;

import java.util.ArrayList;
import java.util.List;

/** Plays the UC ads SDK's part for UnionAdapter: takes its reports and keeps them in order. */
public class UnionHost implements BannerListener, InterstitialListener, NativeListener {
  /**
   * Appended in the order the callbacks arrive; tests compare this with a list of the expected
   * strings.
   */
  public final List<String> events = new ArrayList<>();
  public AdData nativeData;
  public boolean errorOnMainThread;

  public static AdParams params(String placementId) {
    AdParams params = new AdParams();
    // A null id leaves the key out entirely, which the adapter reports as error 1001, No placement
    // id.
    if (placementId != null) {
      params.put("placement_id", placementId);
    }
    params.put("title", "Status Book");
    params.put("description", "Statuses in eight languages");
    params.put("call_to_action", "Install");
    params.put("rating", "4.5");
    params.put("icon", "http://www.appvendor.example/standin/icon.png");
    params.put("image", "http://www.appvendor.example/standin/image.png");
    return params;
  }

  private void error(int code, String message) {
    // Evaluated at delivery time and overwritten by each error, so it reflects the latest error
    // only.
    errorOnMainThread = com.ucweb.union.base.util.ThreadUtils.isMainThread();
    events.add("error " + code + " " + message);
  }

  @Override public void onAdShow(BannerAdapter adapter) { events.add("banner shown"); }
  @Override public void onAdError(BannerAdapter adapter, int code, String message) { error(code, message); }
  @Override public void onAdLoaded(BannerAdapter adapter) { events.add("banner loaded"); }
  @Override public void onClicked(BannerAdapter adapter) { events.add("banner clicked"); }
  @Override public void onAdShow(InterstitialAdapter adapter) { events.add("interstitial shown"); }
  @Override public void onAdError(InterstitialAdapter adapter, int code, String message) { error(code, message); }
  @Override public void onAdLoaded(InterstitialAdapter adapter) { events.add("interstitial loaded"); }
  @Override public void onAdClosed(InterstitialAdapter adapter) { events.add("interstitial closed"); }
  @Override public void onClicked(InterstitialAdapter adapter) { events.add("interstitial clicked"); }
  @Override public void onAdShow(NativeAdapter adapter) { events.add("native shown"); }
  @Override public void onAdError(NativeAdapter adapter, int code, String message) { error(code, message); }
  @Override public void onClicked(NativeAdapter adapter) { events.add("native clicked"); }
  /**
   * Keeps only the latest AdData; the loader argument is not stored.
   */
  @Override public void onNativeLoaded(NativeAdapter adapter, AdLoader loader, AdData adData) {
    nativeData = adData;
    events.add("native loaded");
  }
}
