/*
 * Broadcast receiver that posts a notification with a random message from DatabaseHelper; tapping
 * it opens MainActivity. onReceive loads the saved time into the static lastTime through
 * getLastTime and posts only if at least a day has passed since that time. saveLastTime writes a
 * time to the "LastTime" preferences and then reloads it. If no time has been saved, the stored
 * default of 0 lets every broadcast post.
 */
package ralvidor.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sm.lib.R;

public class TimeAlarm extends BroadcastReceiver {
	NotificationManager nm;
	/**
	 * Using one fixed id means each post replaces the earlier notification instead of adding
	 * another.
	 */
	public static int NotifID = 3;
	static int i = 0;
	public static long lastTime;

	@Override
	public void onReceive(Context context, Intent intent) {

		nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		CharSequence from = "Status Book Multi-Language";
		DatabaseHelper db = new DatabaseHelper(context);
		String subTitle = db.getRandomMessages();


		Intent intent1 = new Intent(context, MainActivity.class);
		PendingIntent contentintent = PendingIntent.getActivity(context, 0,
				intent1, 0);

		Notification notif = new Notification(R.drawable.icon,
				"Status Book Multi-Language", System.currentTimeMillis());

		// define notification parameters
		notif.setLatestEventInfo(context, from, subTitle,
				contentintent);

		System.out.println("Calling Alaram...22");
		if (i == 1) {
			i = 0;
		} else {
			i++;
		}
		// INTERVAL_DAY is 86,400,000 ms; for example, with a saved time 23 hours ago nothing is
		// posted, and with one 24 hours ago or more the notification is posted.
		long alarmTime = AlarmManager.INTERVAL_DAY;
		// lastTime is reloaded from preferences on every broadcast, because static fields are lost
		// whenever the process dies between broadcasts.
		getLastTime(context);
		System.out.println("Calling Alaram..test");
		System.out.println("Calling Alaram..."+"=="+alarmTime);
		// Notify only if a day has passed since the saved time
		if (System.currentTimeMillis() - lastTime >= alarmTime)
				{
			// FLAG_AUTO_CANCEL removes the notification once it is tapped.
			notif.flags = Notification.FLAG_AUTO_CANCEL;
				nm.notify(NotifID, notif);
		}
	}

	public static void saveLastTime(Context context, long lst) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"LastTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong("lasttimeinter", lst);
		// commit writes the value synchronously, so the reload below reads the new value.
		editor.commit();
		getLastTime(context);

	}

	public static void getLastTime(Context context) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"LastTime", Context.MODE_PRIVATE);
		// When no time has been saved this is 0, so the elapsed time since 0 always reaches a day.
		lastTime = sharedpreferences.getLong("lasttimeinter", 0);
		System.out.println("Sk =lastTime" + lastTime+"========SysTime"+System.currentTimeMillis());
	}

}
