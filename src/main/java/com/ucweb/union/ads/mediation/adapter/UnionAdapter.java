/*
 * Connects one ad source to a mediation layer that serves banner, interstitial and native formats.
 * Each load method wraps the caller's listener in an AdEventListener that reports show, click,
 * load and error events with this adapter as the source. It then builds that format's ad object
 * with the wrapper and starts its adLoader. The built ad is kept in a field, so later calls such
 * as showInterstitial, registerViews, startNative and stopNative act on the most recent load.
 * Errors are always delivered on the main thread, either run inline or posted through
 * TaskExecutor.
 */
package com.ucweb.union.ads.mediation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdException;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.api.BannerAdapter;
import com.ucweb.union.ads.mediation.api.BannerListener;
import com.ucweb.union.ads.mediation.api.InterstitialAdapter;
import com.ucweb.union.ads.mediation.api.InterstitialListener;
import com.ucweb.union.ads.mediation.api.NativeAdapter;
import com.ucweb.union.ads.mediation.api.NativeListener;
import com.ucweb.union.ads.mediation.config.model.AdParams;
import com.ucweb.union.ads.mediation.loader.AdLoader;
import com.ucweb.union.ads.union.AdEventListener;
import com.ucweb.union.ads.union.BannerAd;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.InterstitialAd2;
import com.ucweb.union.ads.union.LoadedAd;
import com.ucweb.union.ads.union.NativeAd;
import com.ucweb.union.ads.union.model.NativeAdInfo;
import com.ucweb.union.base.component.TaskExecutor;
import com.ucweb.union.base.data.AdData;
import com.ucweb.union.base.util.ThreadUtils;

import java.util.List;

import lombok.SneakyThrows;

public class UnionAdapter implements BannerAdapter, InterstitialAdapter, NativeAdapter
{
    private static final String   TAG            = UnionAdapter.class.getSimpleName();

    /**
     * Set from outside the adapter. loadNative refuses to start while it is null, and it is passed
     * back to the listener with every native result.
     */
    public  AdLoader      loader;
    
    /**
     * Each of these fields holds the ad from the latest call to its load method; a new load
     * replaces the old one without touching it.
     */
    private BannerAd      bannerAd;
    private InterstitialAd2 interstitialAd;
    private NativeAd      nativeAd;
    
    @Override
    public final ViewGroup getBannerView()
    {
        // Only valid after loadBanner has assigned bannerAd; it returns that banner's container
        // view.
        return bannerAd.container;
    }
    
    @Override
    public final void loadBanner(final BannerListener listener, Context context, final AdParams params, final AdData adData)
    {
        // Any exception thrown while building or starting the banner is dropped here and reaches
        // no listener.
        try {
            // Captured so the anonymous listener reports the outer adapter; inside it, `this`
            // would mean the listener itself.
            final UnionAdapter adapter = this;
            AdEventListener eventListener = new AdEventListener()
            {
                @Override
                public final void onShow()
                {
                    listener.onAdShow(adapter);
                }
                
                @Override
                public final void onError(final AdError error)
                {
                    // The callback is wrapped in a Runnable so the same code can either run
                    // immediately or be posted, depending on the current thread.
                    Runnable runnable = new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            listener.onAdError(adapter, error.getErrorCode(), error.getErrorMessage());
                        }
                    };
                    // report the error on the main thread
                    if (ThreadUtils.isMainThread())
                    {
                        runnable.run();
                    }
                    else
                    {
                        TaskExecutor.post(runnable);
                    }
                }
                
                @Override
                public final void onLoaded(LoadedAd loadedAd)
                {
                    listener.onAdLoaded(adapter);
                    // Banners show themselves as soon as they load, right after the listener is
                    // told; they have no separate show call like interstitials do.
                    loadedAd.show();
                }
                
                @Override
                public final void onClick()
                {
                    listener.onClicked(adapter);
                }

                // Close events from banners are not forwarded to the listener.
                @Override
                public void onClose() {

                }
            };
            
            // The field is assigned before load starts, so getBannerView already sees the new
            // banner while it loads.
            bannerAd = new BannerAd(params, eventListener);
            bannerAd.adLoader.load();
        } catch (Exception e) {
        }
    }
    
    @Override
    public final void loadInterstitial(final InterstitialListener listener, Context context, final AdParams params, final AdData adData)
    {
        final UnionAdapter adapter = this;
        AdEventListener eventListener = new AdEventListener()
        {
            @Override
            public final void onShow()
            {
                listener.onAdShow(adapter);
            }
            
            @Override
            public final void onError(final AdError error)
            {
                Runnable runnable = new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        listener.onAdError(adapter, error.getErrorCode(), error.getErrorMessage());
                    }
                };
                // report the error on the main thread
                if (ThreadUtils.isMainThread())
                {
                    runnable.run();
                }
                else
                {
                    TaskExecutor.post(runnable);
                }
            }
            
            @Override
            public final void onLoaded(LoadedAd loadedAd)
            {
                // Only notifies the listener; the ad appears only when showInterstitial is called.
                listener.onAdLoaded(adapter);
            }
            
            @Override
            public final void onClose()
            {
                listener.onAdClosed(adapter);
            }
            
            @Override
            public final void onClick()
            {
                listener.onClicked(adapter);
            }
        };
        // Unlike loadBanner, nothing here is wrapped in try, so failures while building or
        // starting the ad reach the caller.
        this.interstitialAd = new InterstitialAd2(params, eventListener);
        this.interstitialAd.adLoader.load();
    }
    
    @Override
    public final void showInterstitial()
    {
        // Does nothing when no interstitial has been loaded.
        if (this.interstitialAd != null) {
            // A second show on an ad already marked shown is reported as error 1002, "Duplicate
            // show", and no new activity is opened.
            if (interstitialAd.shown) {
                interstitialAd.handleError(new AdError(1002, "Duplicate show"));
            } else {
                Context appContext = AdRequest$1.appContext;
                Intent intent = new Intent(appContext, InterstitialActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The only link between the activity and this ad is the interstitialId, passed
                // under the key "interstitial_id".
                intent.putExtra("interstitial_id", interstitialAd.interstitialId);
                appContext.startActivity(intent);
            }
        }
    }
    
    @Override
    public final String getAdapterName()
    {
        return "union";
    }
    
    /**
     * Lombok's SneakyThrows lets the checked AdException below leave the method without being
     * declared.
     */
    @SneakyThrows
    @Override
    public final void loadNative(final NativeListener listener, final Context context, final AdParams params, final AdData data)
    {
        // Checked before any listener or ad is built, so a missing loader means nothing is
        // requested.
        if (loader == null)
        {
            throw new AdException("union Loader is undefined, you should constructed with a withLoader()");
        }
        
        final UnionAdapter adapter = this;
        AdEventListener eventListener = new AdEventListener()
        {
            @Override
            public final void onShow()
            {
                listener.onAdShow(adapter);
            }

            @Override
            public void onClose() {

            }

            @Override
            public final void onClick()
            {
                listener.onClicked(adapter);
            }
            
            @Override
            public final void onError(final AdError error)
            {
                Runnable runnable = new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        listener.onAdError(adapter, error.getErrorCode(), error.getErrorMessage());
                    }
                };
                // report the error on the main thread
                if (ThreadUtils.isMainThread())
                {
                    runnable.run();
                }
                else
                {
                    TaskExecutor.post(runnable);
                }
            }
            
            @Override
            public final void onLoaded(LoadedAd loadedAd)
            {
                // Reads the ad that loaded, as the banner shows its loadedAd, not whichever native
                // ad was created last.
                NativeAdInfo info = ((NativeAd) loadedAd).adInfo;
                AdData adData = new AdData();
                
                List<NativeAdAssets.Image> images = info.getImages();
                // When the list is null, null is stored; otherwise only the first image is kept.
                // For example, with three images, key 201 holds images.get(0).
                adData.put(201, images == null ? null : images.get(0));
                
                // Each asset is stored under a fixed numeric key: 301 icon, 101 description, 100
                // title, 102 call to action, 104 rating.
                adData.put(301, info.getIcon());
                adData.put(101, info.getDescription());
                adData.put(100, info.getTitle());
                adData.put(102, info.getCallToAction());
                adData.put(104, info.getRating());
                
                listener.onNativeLoaded(adapter, loader, adData);
            }
        };
        // Replaces any earlier native ad, so registerViews, startNative and stopNative control
        // only this one.
        nativeAd = new NativeAd(params, eventListener);
        nativeAd.adLoader.load();
    }
    
    @Override
    public final void registerViews(ViewGroup container, View... clickViewList)
    {
        if (nativeAd != null)
        {
            // Null entries in the varargs are skipped; every other view becomes a click target of
            // the current native ad.
            for (View clickView : clickViewList) {
                if (clickView != null) {
                    nativeAd.bindClickView(clickView);
                }
            }
            
            // Starts the ad only after all click views are bound.
            startNative();
        }
    }
    
    @Override
    public final void startNative()
    {
        // Does nothing if loadNative was never called.
        if (nativeAd != null) {
            nativeAd.start();
        }
    }
    
    @Override
    public final void stopNative()
    {
        // Like startNative, this does nothing if no native ad exists.
        if (nativeAd != null) {
            nativeAd.stop();
        }
    }


}
