package ralvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sm.lib.R;
import com.sm.nativeads.Appsrecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The MoreApps tab and install/open tracking, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsAndTrackingTest {
  /**
   * The standin.log property must be set, or new File(null) throws and the class fails to load.
   */
  private static final File LOG = new File(System.getProperty("standin.log"));

  /**
   * Gives an empty list before the server has logged any hit, so a count taken then is 0.
   */
  private static List<String> hits() {
    try {
      return LOG.exists() ? Files.readAllLines(LOG.toPath()) : Arrays.asList();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Clears both network types and the active network, so the app finds neither mobile nor wifi.
   */
  private static void offline() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    shadowOf(connectivity).setActiveNetworkInfo(null);
  }

  @Test
  public void moreAppsListsTheOffersNotInstalledAndOpensTheirLinks() throws Exception {
    MainActivity main = Host.launch();
    View page = Host.page(9);
    ListView list = (ListView) page.findViewById(R.id.moreapplist);
    // The list can get its adapter after the page is shown, so the test waits for one before
    // laying the list out.
    Host.await(() -> list.getAdapter() != null);
    Host.list(page, R.id.moreapplist);
    // Each row is its texts joined by " | ", and these must match the offers that the server reads
    // from offers.txt.
    assertEquals(Arrays.asList(
        "Install | Shayari Book | Hindi shayari for every mood | 1,000,000+",
        "Install | Quotes Daily | A new quote every morning | 100,000+",
        "Install | Festival Wishes | Greetings for every festival | 50,000+"), Host.rows(list));

    Appsrecord first = (Appsrecord) list.getAdapter().getItem(0);
    View row = list.getAdapter().getView(0, null, list);
    // The icon arrives in the background from the server's image.png; a second getView must then
    // put that same bitmap on the ImageView.
    Host.await(() -> first.bitmape != null);
    assertNotNull(first.bitmape);
    View fromCache = list.getAdapter().getView(0, null, list);
    assertEquals(first.bitmape, ((BitmapDrawable) ((ImageView) fromCache.findViewById(R.id.apicon)).getDrawable()).getBitmap());

    // getNextStartedActivity removes the intent it returns, so each of the five clicks is checked
    // against its own intent.
    for (int id : new int[] {R.id.apicon, R.id.apname, R.id.disc, R.id.download, R.id.install}) {
      row.findViewById(id).performClick();
      Intent link = shadowOf(main).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, link.getAction());
      assertEquals("https://play.google.com/store/apps/details?id=com.example.shayari", link.getDataString());
    }
  }

  @Test
  public void moreAppsWarnsWhenOffline() throws Exception {
    Host.launch();
    // Going offline only after launch means that only the tab's own network check sees no
    // connection.
    offline();
    Host.page(9);
    assertEquals("please check your internet connection", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void trackingSendsInstallUntilTheServerAnswersThenOpen() throws Exception {
    // Earlier tests in the JVM may already have logged hits, so every later check counts from
    // before.
    int before = hits().size();
    offline();
    Host.launch();
    assertEquals(before, hits().size());

    // Marks only the mobile network as connected; wifi and the active network stay cleared from
    // offline().
    shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
        .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
            android.net.NetworkInfo.State.CONNECTED));
    Host.launch();
    Host.await(() -> hits().size() > before);
    assertEquals("id=YOUR_SM_ID&install=1&open=0", hits().get(before));
    // Waits for SMTracking to hold Value before the next launch, because that launch must send
    // open=1, not install=1.
    Host.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("SMTracking", 0).contains("Value"));

    Host.launch();
    Host.await(() -> hits().size() > before + 1);
    // Exactly two new lines, install and then open, also show that the offline launch sent
    // nothing.
    assertEquals(Arrays.asList("id=YOUR_SM_ID&install=1&open=0", "id=YOUR_SM_ID&install=0&open=1"),
        hits().subList(before, hits().size()));
  }
}
