/* Stand-in for the UC Union ads SDK, which is served nowhere: thread helpers. */
package com.ucweb.union.base.util;

import android.os.Looper;

public class ThreadUtils {
  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
