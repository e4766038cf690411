/* Stand-in for the UC Union ads SDK, which is served nowhere: where it keeps the application context. */
package com.ucweb.union.ads;

import android.content.Context;

public class AdRequest$1 {
  public static Context appContext;
}
