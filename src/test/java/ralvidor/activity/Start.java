/*
 * Launches MainActivity through Host and prints the action bar's title, the tab titles and the
 * rows of the first tab's list. It asserts nothing, so it fails only when a launch or lookup
 * throws.
 */
package ralvidor.activity;

import android.support.design.widget.TabLayout;

import com.sm.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (README): MainActivity under Robolectric, printing what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    MainActivity activity = Host.launch();
    System.out.println("Title: " + activity.getSupportActionBar().getTitle());
    TabLayout tabs = TabFragment.tabLayout;
    StringBuilder titles = new StringBuilder("Tabs:");
    for (int i = 0; i < tabs.getTabCount(); i++) {
      // Joins the titles as "Tabs: A, B, C": a space before the first title and a comma before
      // each one after it.
      titles.append(i == 0 ? " " : ", ").append(tabs.getTabAt(i).getText());
    }
    System.out.println(titles);
    System.out.println("Hindi categories:");
    for (String row : Host.rows(Host.list(Host.page(0), R.id.list))) {
      System.out.println("  " + row);
    }
  }
}
