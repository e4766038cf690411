package ralvidor.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ralvidor.statusbook.R;
import com.sm.adsint.ShowAds;

import java.io.IOException;

/**
 * The start: opens the bundled database, shows the tabs and starts tracking, the ads library and
 * the daily reminder. The other screens read the three static fields.
 */
public class MainActivity extends AppCompatActivity {
	public static Activity mainActivity;
	public static DatabaseHelper databaseHelper;
	public static String app_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainActivity = this;
		app_name = getString(R.string.app_name);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		databaseHelper = new DatabaseHelper(this);
		try {
			databaseHelper.createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		new SMTracking(this);
		ShowAds.SetContext(this);
		ShowAds.setSMAds(this);

		// Daily reminder; TimeAlarm notifies only when a day has passed since the time saved here.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, TimeAlarm.class), 0);
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
		TimeAlarm.saveLastTime(this, System.currentTimeMillis());

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new TabFragment()).commit();
		}
	}
}
