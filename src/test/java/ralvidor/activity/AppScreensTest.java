/*
 * Robolectric tests walk the app as a user would. Host.launch starts MainActivity, a tab's list is
 * tapped, and Host.next returns the activity that the tap started. open chains tab, category and
 * status into the Message screen that the reading, copy, favourite and share tests use. The data
 * checked comes from the bundled database, the favourites table through the static
 * MainActivity.databaseHelper, and the alarm and notification shadows for the daily reminder.
 */
package ralvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sm.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The app's screens, as a user reaches them from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

  private static String text(android.app.Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static void tap(ListView list, int position) {
    // The position is also passed as the row id. getChildAt counts from the first visible row, so
    // position only matches the data while the list is scrolled to the top.
    list.performItemClick(list.getChildAt(position), position, position);
  }

  /** Opens a language tab, taps a category and then a status. */
  private static Message open(int tab, int category, int status) throws Exception {
    // The path is: category at the given position on the given tab, then the status at the given
    // position in StatusList, and the Message screen is returned.
    MainActivity main = Host.launch();
    tap(Host.list(Host.page(tab), R.id.list), category);
    StatusList statusList = Host.next(main);
    tap(Host.list(statusList.getWindow().getDecorView(), R.id.slist), status);
    return Host.next(statusList);
  }

  @Test
  public void launchCopiesTheDatabaseAndShowsTheTenTabs() throws Exception {
    MainActivity main = Host.launch();
    // createDatabase, run in onCreate, has copied the bundled database to the app's database path.
    assertTrue(main.getDatabasePath("statusbook.sqlite").exists());
    assertEquals(main, MainActivity.mainActivity);
    assertEquals("Status Book Multi-Language", MainActivity.app_name);
    String[] titles = new String[TabFragment.tabLayout.getTabCount()];
    for (int i = 0; i < titles.length; i++) {
      titles[i] = TabFragment.tabLayout.getTabAt(i).getText().toString();
    }
    // There are eight language tabs, then Favorites at index 8, which the favourites tests open,
    // and MoreApps.
    assertEquals(Arrays.asList("Hindi", "English", "Bangla", "Telugu", "Marathi", "Gujrati", "Tamil", "Kannad",
        "Favorites", "MoreApps"), Arrays.asList(titles));
    assertEquals("Love Status | प्यार स्टेटस", Host.rows(Host.list(Host.page(0), R.id.list)).get(0));
    // The alarm repeats once per day and targets TimeAlarm. A lastTime within a minute of now
    // shows that onCreate saved the launch time.
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    assertEquals(TimeAlarm.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    assertTrue(System.currentTimeMillis() - TimeAlarm.lastTime < 60000);
  }

  @Test
  public void categoriesShowTwoLinesAndTheirIcon() throws Exception {
    Host.launch();
    ListView list = Host.list(Host.page(1), R.id.list);
    assertEquals(Arrays.asList("Love Status | Love Quotes", "Funny Status | Funny Quotes",
        "Friendship Status | Friends Forever"), Host.rows(list));
    // Row 1 (Funny) gets R.drawable.funny as its icon background, and the Hindi row at index 4
    // gets R.drawable.icon as the fallback.
    View row = list.getAdapter().getView(1, null, list);
    ImageView icon = (ImageView) row.findViewById(R.id.icon);
    assertEquals(R.drawable.funny, shadowOf(icon.getBackground()).getCreatedFromResId());
    ListView hindi = Host.list(Host.page(0), R.id.list);
    View holi = hindi.getAdapter().getView(4, null, hindi);
    assertEquals(R.drawable.icon, shadowOf(((ImageView) holi.findViewById(R.id.icon)).getBackground()).getCreatedFromResId());
  }

  @Test
  public void menuItemRowsSplitAtTheSlashOrRepeatTheName() {
    MenuItemAdapter adapter = new MenuItemAdapter(org.robolectric.Robolectric.buildActivity(MainActivity.class).get(),
        Arrays.asList("Sad Status / दर्द", "Good Night"));
    ListView parent = new ListView(RuntimeEnvironment.getApplication());
    // A name with a slash is split there, and the first part keeps the space from before the
    // slash. A name without a slash is shown on both lines.
    assertEquals("Sad Status  | दर्द", Host.texts(adapter.getView(0, null, parent)));
    assertEquals("Good Night | Good Night", Host.texts(adapter.getView(1, null, parent)));
  }

  @Test
  public void getIconTakesTheFirstKeywordInItsOrder() {
    // The order of the keyword checks decides the icon: "Cute Love" gets cutelove, "Humour" gets
    // humor, and lowercase "love" matches nothing and returns -1.
    assertEquals(R.drawable.life, GetIcon.getResourceID("Best Life"));
    assertEquals(R.drawable.cutelove, GetIcon.getResourceID("Cute Love"));
    assertEquals(R.drawable.humor, GetIcon.getResourceID("Humour"));
    assertEquals(-1, GetIcon.getResourceID("love"));
  }

  @Test
  public void aCategoryOpensItsStatusesInItsLanguage() throws Exception {
    MainActivity main = Host.launch();
    tap(Host.list(Host.page(1), R.id.list), 1);
    StatusList statusList = Host.next(main);
    assertEquals("Status Book Multi-Language", statusList.getSupportActionBar().getTitle());
    // The English tab (page 1) sets the static table name that StatusList reads its rows from.
    assertEquals("english_status", StatusList.Status_Table);
    assertEquals(Arrays.asList("I am on a seafood diet. I see food and I eat it.",
        "My bed is a magical place where I suddenly remember everything I had to do."),
        Host.rows(Host.list(statusList.getWindow().getDecorView(), R.id.slist)));
  }

  @Test
  public void readingMovesThroughTheStatusesWithinTheirBounds() throws Exception {
    Message message = open(0, 0, 1);
    assertEquals("तुम मेरी दुनिया हो।", text(message, R.id.tvmessage));
    // Tab 0, first category, second status: the counters read 2 of 3.
    assertEquals("2", text(message, R.id.cur_itm));
    assertEquals("3", text(message, R.id.ttl_itm));
    message.findViewById(R.id.btnext).performClick();
    assertEquals("दिल से दिल तक।", text(message, R.id.tvmessage));
    message.findViewById(R.id.btnext).performClick();
    assertEquals("You reach at last item", ShadowToast.getTextOfLatestToast());
    assertEquals("3", text(message, R.id.cur_itm));
    // From item 3, the first two prev presses move to item 1, and the third only shows the
    // first-item toast.
    for (int i = 0; i < 3; i++) {
      message.findViewById(R.id.btprev).performClick();
    }
    assertEquals("You are at first item", ShadowToast.getTextOfLatestToast());
    assertEquals("प्यार एक एहसास है।", text(message, R.id.tvmessage));
    message.findViewById(R.id.rdmnext).performClick();
    // Random next may land on any position, so the test only checks that the counter and the shown
    // text match the list.
    int shown = Integer.parseInt(text(message, R.id.cur_itm));
    assertEquals(StatusList.listView.getItemAtPosition(shown - 1), text(message, R.id.tvmessage));
  }

  @Test
  public void copyPutsTheShownStatusOnTheClipboard() throws Exception {
    Message message = open(0, 2, 0);
    message.findViewById(R.id.copy).performClick();
    ClipboardManager clipboard = (ClipboardManager) message.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("आँसू भी कुछ कहते हैं।", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void favouriteStoresTheStatusWithItsTabLanguage() throws Exception {
    // Tab 6 is Tamil. The category at position 1 is stored with id 2, and its name is stored with
    // both of its parts.
    Message message = open(6, 1, 0);
    message.findViewById(R.id.fav).performClick();
    GetFavItem fav = MainActivity.databaseHelper.getfavitem().get(0);
    assertEquals("வாழ்க்கை ஒரு பயணம்.", fav.getMsg());
    assertEquals("Tamil", fav.getLang());
    assertEquals(2, fav.getCat_id());
    assertEquals("Life Status/வாழ்க்கை", fav.getCat_name());
  }

  @Test
  public void insertfavStripsTheQuotes() throws Exception {
    Host.launch();
    // Double quotes are removed wherever they appear in the message, and single quotes are kept.
    MainActivity.databaseHelper.insertfav("fav", 1, "\"say \"hi\"\"", "English", "Love");
    MainActivity.databaseHelper.insertfav("fav", 1, "it's \"fine", "English", "Love");
    List<GetFavItem> favs = MainActivity.databaseHelper.getfavitem();
    assertEquals("say hi", favs.get(0).getMsg());
    assertEquals("it's fine", favs.get(1).getMsg());
  }

  @Test
  public void shareSendsTheStatusWithTheDownloadLine() throws Exception {
    Message message = open(0, 0, 0);
    message.findViewById(R.id.share).performClick();
    // Sharing goes through a chooser, so the actual send intent is carried as its EXTRA_INTENT.
    Intent share = shadowOf(message).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Status Book Multi-Language", share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("प्यार एक एहसास है।\nDownload Status Book Multi-Language "
        + "http://play.google.com/store/apps/details?id=com.ralvidor.statusbook", share.getStringExtra(Intent.EXTRA_TEXT));

    message.findViewById(R.id.whatsapp).performClick();
    // Without the package installed, the button only shows a toast. After com.whatsapp is
    // installed, the same tap sends the share intent addressed to that package.
    assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    PackageInfo whatsapp = new PackageInfo();
    whatsapp.packageName = "com.whatsapp";
    shadowOf(message.getPackageManager()).installPackage(whatsapp);
    message.findViewById(R.id.whatsapp).performClick();
    Intent toWhatsapp = shadowOf(message).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.whatsapp", toWhatsapp.getPackage());

    message.findViewById(R.id.fb).performClick();
    String feed = shadowOf(message).getNextStartedActivity().getDataString();
    assertTrue(feed, feed.startsWith("http://www.facebook.com/dialog/feed?app_id="));
    // The status is put URL-encoded into the feed link's description parameter.
    assertTrue(feed, feed.contains("&description=%E0%A4%AA%E0%A5%8D"));
  }

  @Test
  public void favouritesTabListsTheStoredOnesOrSaysThereAreNone() throws Exception {
    Host.launch();
    View empty = Host.page(8);
    // An empty favourites table shows the noItem view.
    assertEquals(View.VISIBLE, empty.findViewById(R.id.noItem).getVisibility());

    MainActivity.databaseHelper.insertfav("fav", 1, "first", "English", "Love");
    MainActivity.databaseHelper.insertfav("fav", 2, "second", "English", "Funny");
    // Launches again so that the Favorites tab is built after the inserts.
    MainActivity main = Host.launch();
    View page = Host.page(8);
    assertEquals(View.INVISIBLE, page.findViewById(R.id.noItem).getVisibility());
    ListView list = Host.list(page, R.id.list);
    assertEquals(Arrays.asList("first", "second"), Host.rows(list));
    tap(list, 1);
    FavMsg favMsg = Host.next(main);
    assertEquals("second", text(favMsg, R.id.tvmessage));
  }

  @Test
  public void favMsgReadsSharesAndDeletesFavourites() throws Exception {
    Host.launch();
    for (String msg : new String[] {"first", "second", "third"}) {
      MainActivity.databaseHelper.insertfav("fav", 1, msg, "English", "Love");
    }
    MainActivity main = Host.launch();
    ListView list = Host.list(Host.page(8), R.id.list);
    tap(list, 0);
    FavMsg favMsg = Host.next(main);
    // The screen opens on item 1 of 3, so prev only shows a toast.
    favMsg.findViewById(R.id.btprev).performClick();
    assertEquals("You are at first item", ShadowToast.getTextOfLatestToast());
    favMsg.findViewById(R.id.btnext).performClick();
    assertEquals("second", text(favMsg, R.id.tvmessage));
    assertEquals("2", text(favMsg, R.id.cur_itm));
    assertEquals("3", text(favMsg, R.id.ttl_itm));

    favMsg.findViewById(R.id.copy).performClick();
    ClipboardManager clipboard = (ClipboardManager) favMsg.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    favMsg.findViewById(R.id.share).performClick();
    Intent share = shadowOf(favMsg).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("second\nDownload "));

    // Deleting item 2 removes it from the list shown behind this screen and from the table. The
    // screen then shows what is now item 2, "third", and the total drops to 2.
    favMsg.findViewById(R.id.fav).performClick();
    assertEquals("message delete from favorite list", ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("first", "third"), Host.rows(list));
    assertEquals("third", text(favMsg, R.id.tvmessage));
    assertEquals("2", text(favMsg, R.id.ttl_itm));
    // Item 2 of 2 is now the last one, so next only shows a toast.
    favMsg.findViewById(R.id.btnext).performClick();
    assertEquals("You reach at last item", ShadowToast.getTextOfLatestToast());
    List<GetFavItem> stored = MainActivity.databaseHelper.getfavitem();
    assertEquals(2, stored.size());
    assertEquals("third", stored.get(1).getMsg());
  }

  @Test
  public void theDailyReminderNotifiesOnlyADayAfterTheLastOpen() throws Exception {
    MainActivity main = Host.launch();
    NotificationManager notifications = main.getSystemService(NotificationManager.class);
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    // Launch has just saved the current time, so firing the alarm now posts no notification.
    alarm.operation.send();
    Host.idle();
    assertNull(shadowOf(notifications).getNotification(TimeAlarm.NotifID));

    // A saved time one day and one second ago lets the next firing post the notification, with a
    // status as its text.
    TimeAlarm.saveLastTime(main, System.currentTimeMillis() - AlarmManager.INTERVAL_DAY - 1000);
    alarm.operation.send();
    Host.idle();
    Notification notification = shadowOf(notifications).getNotification(TimeAlarm.NotifID);
    assertNotNull(notification);
    String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    assertTrue(text, text.startsWith("मेहनत का फल मीठा होता है।"));

    // a day less a minute is not yet a day
    notifications.cancelAll();
    TimeAlarm.saveLastTime(main, System.currentTimeMillis() - AlarmManager.INTERVAL_DAY + 60000);
    // onReceive is called directly with an empty intent, without going through the alarm.
    new TimeAlarm().onReceive(main, new Intent());
    assertFalse(shadowOf(notifications).getAllNotifications().size() > 0);
  }
}
