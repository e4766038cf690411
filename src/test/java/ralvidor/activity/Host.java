package ralvidor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sm.adsint.ConfigStats;
import com.sm.fullAds.FullAdsBridge;
import com.sm.nativeads.NativeAdsAppNext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Plays the phone's part: starts MainActivity as Android would, with the stand-in server running. */
public class Host {

  public static MainActivity launch() throws Exception {
    StandInServer.start();
    // a fresh process: the statics that the screens and the ads library keep start over
    TabFragment.key = TabFragment.adCounter = 0;
    FullAdsBridge.fullAdsCounter = ConfigStats.reset = 0;
    FullAdsBridge.isFullAdsInPRocess = false;
    MoreApps.arrayList = NativeAdsAppNext.tempArrayList = null;
    MoreApps.validJson = false;
    Application application = RuntimeEnvironment.getApplication();
    // a phone without Google's advertising-id service, which the Facebook SDK asks for
    shadowOf(application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    return controller.get();
  }

  /** Opens the screen the last startActivity asked for, as Android would. */
  @SuppressWarnings("unchecked")
  public static <T extends android.app.Activity> T next(android.app.Activity from) throws Exception {
    android.content.Intent intent = shadowOf(from).getNextStartedActivity();
    Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    idle();
    return activity;
  }

  /** Runs what is posted to the main thread, and lets background tasks and the server answer. */
  public static void idle() throws InterruptedException {
    for (int i = 0; i < 5; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
  }

  /** Idles until the condition holds, for at most twenty seconds. */
  public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
  }

  public static ListView list(View root, int id) {
    ListView list = (ListView) root.findViewById(id);
    list.measure(0, 0);
    list.layout(0, 0, 480, 4000);
    return list;
  }

  /** The rows a list shows, each as its text lines joined by " | ". */
  public static List<String> rows(ListView list) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      rows.add(texts(list.getAdapter().getView(i, null, list)));
    }
    return rows;
  }

  static String texts(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    StringBuilder text = new StringBuilder();
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        String child = texts(group.getChildAt(i));
        if (!child.isEmpty()) {
          text.append(text.length() > 0 ? " | " : "").append(child);
        }
      }
    }
    return text.toString();
  }

  /** Selects a tab as a user's tap does, and returns the page it shows. */
  public static View page(int position) throws InterruptedException {
    TabFragment.tabLayout.getTabAt(position).select();
    idle();
    ViewPager pager = TabFragment.viewPager;
    TabFragment.MyAdapter adapter = (TabFragment.MyAdapter) pager.getAdapter();
    return ((android.support.v4.app.Fragment) adapter.instantiateItem(pager, position)).getView();
  }
}
