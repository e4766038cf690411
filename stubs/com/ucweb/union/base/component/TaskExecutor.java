/* Stand-in for the UC Union ads SDK, which is served nowhere: runs tasks on the main thread. */
package com.ucweb.union.base.component;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
  public static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
