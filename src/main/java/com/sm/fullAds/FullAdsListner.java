package com.sm.fullAds;

/**
 * Told by FullAdsBridge when a network fails to load a full-screen ad; the code names the network.
 */
public interface FullAdsListner {
  void failToLoad(int adError);
}
