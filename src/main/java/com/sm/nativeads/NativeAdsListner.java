/*
 * Callback that receives the offer list once a fetch finishes.
 */
package com.sm.nativeads;

import java.util.ArrayList;

public interface NativeAdsListner
{
public void getRecord(ArrayList<Appsrecord> arrayAppsrecord);
}
