/*
 * Keeps one shared controller that asks SMAdsController for a full-screen ad and stores the result
 * in static fields: a decoded bitmap with its click URL for image ads, or HTML markup for HTML
 * ads. Call getFullAddController first, because it sets the static context that the callbacks
 * later use to start FullAddScreen. getFullScreenAdd records the direct flag and posts the request
 * to the main looper. AdsRecived or AdsError then clears FullAdsBridge.isFullAdsInPRocess. When
 * the direct flag is set, the first ad that is ready opens the screen, and the flag is cleared so
 * it is used only once.
 */
package com.sm.fullAds;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import com.sm.ads.CurrentConfiguration;
import com.sm.ads.SMAdsConfig;
import com.sm.smadslib.SMAdsController;
import com.sm.smadslib.SMAdsControllerInterface;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class FullScreenAdvertisment implements SMAdsControllerInterface
{

	/**
	 * HTMLFULL and URLMETHODFULL are the two values of smAdsType, which records the kind of ad
	 * that arrived last.
	 */
	public static final int HTMLFULL = 1;
	public static final int URLMETHODFULL = 2;
	/**
	 * Set by ImageDownloader; it is null when the download or decoding fails.
	 */
	public static Bitmap fullAdsBitmap;
	private static String AdsUrl = null;
	public static String ClickUrl = "";
	public static String AdsImageHTML = "";
	public static int smAdsType = URLMETHODFULL;
	private static FullScreenAdvertisment fullScreenAdvertisment;
	private SMAdsController smAdsController;
	private static boolean showFullAdsFirstTime = false;
	/**
	 * While true, the next ad that is ready opens FullAddScreen straight away; both result paths
	 * reset it to false.
	 */
	public static boolean isDirectAds = false;
	/**
	 * Replaced on every getFullAddController call, so the callbacks start activities with the most
	 * recently supplied context.
	 */
	static Context context;

	/**
	 * The controller is created once, with this object as its listener, so its results come back
	 * to AdsRecived and AdsError.
	 */
	private FullScreenAdvertisment(Context context)
	{
		if (smAdsController == null)
		{
			smAdsController = new SMAdsController(CurrentConfiguration.SMID, 0, "YOUR_SM_APP_ID", null, this,context);
		}
	}

	/**
	 * The instance is created only on the first call, but the static context is refreshed on every
	 * call, even when the instance already exists.
	 */
	public static FullScreenAdvertisment getFullAddController(Context contex)
	{
		if (fullScreenAdvertisment == null)
		{
			System.out.println("Ravel : Ads FULLSCREEN createNewObject ");
			fullScreenAdvertisment = new FullScreenAdvertisment(contex);

		}
		context = contex;

		return fullScreenAdvertisment;
	}

	/**
	 * isDirectAds is set before the post so the callbacks see it. The catch covers only creating
	 * the handler and posting; getAds runs later, outside this try.
	 */
	public void getFullScreenAdd(final Context context, boolean isDirect, int caller)
	{
		System.out.println("ads_v2 getFullScreenAdd celler "+caller);
		isDirectAds = isDirect;
		try
		{
			Handler handler = new Handler(context.getMainLooper());
			handler.post(new Runnable()
			{
				public void run()
				{
					System.out.println("ads_v2 isFullAdsInPRocess true 4");
					FullAdsBridge.isFullAdsInPRocess = true;
					smAdsController.getAds(true,context);
				}
			});

		}
		catch (Exception e)
		{
			FullAdsBridge.isFullAdsInPRocess = false;
			System.out.println("Ravel : Ads ownserver full ads calling Ex " + e);
		}
	}

	/**
	 * Clearing the in-progress flag here lets a new request start after a failure.
	 */
	@Override
	public void AdsError(int errorCode)
	{
		System.out.println("ads_v2 AdsError ");
		SMAdsConfig.debugLog(CurrentConfiguration.SMID, "0", "0", "0", "1");
		FullAdsBridge.isFullAdsInPRocess = false;
		System.out.println("ownserver full ads calling 5");
	}

	/**
	 * Returns the class name of the top activity in the most recent task, or "" when the list is
	 * empty or any exception occurs. On recent Android versions, getRunningTasks is limited to the
	 * caller's own tasks.
	 */
	public static String onTopActivity(Context context)
	{

		try
		{
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
			if (!taskInfo.isEmpty())
			{
				ComponentName topActivity = taskInfo.get(0).topActivity;
				return topActivity.getClassName();
			}
		}
		catch (Exception e)
		{
		}
		return "";
	}

	/**
	 * The in-progress flag is cleared before parsing, so a new request can start even while the
	 * image is still downloading. AdsType values other than URLMethod and HTML are ignored.
	 */
	@Override
	public void AdsRecived(HashMap<String, String> hashMap)
	{
		FullAdsBridge.isFullAdsInPRocess = false;
		System.out.println("ads_v2 AdsRecived ");
		if (hashMap != null)
		{
			String AdsType = hashMap.get("AdsType");
			if (AdsType.equalsIgnoreCase("URLMethod"))
			{
				smAdsType = URLMETHODFULL;
				System.out.println("Ravel :Ads ownserver full ads calling 2");
				AdsUrl = hashMap.get("AdsUrl");
				ClickUrl = hashMap.get("ClickUrl");
				networkId = hashMap.get("NetworkId");
				// The screen for image ads opens only after the download finishes, in
				// onPostExecute.
				new ImageDownloader().execute(AdsUrl);
				System.out.println("FULLSCREEN showFullAdsFirstTime " + showFullAdsFirstTime);
			}
			else if (AdsType.equalsIgnoreCase("HTML"))
			{
				smAdsType = HTMLFULL;
				AdsImageHTML = hashMap.get("AdsImage");
				ClickUrl = hashMap.get("ClickUrl");
				networkId = hashMap.get("NetworkId");
				System.out.println("ads_v2 AdsImageHTML "+AdsImageHTML);
				// The direct flag is consumed here. The screen opens only if the HTML has content,
				// as handleSMFullAdsContext tests it.
				if (isDirectAds)
				{
					isDirectAds = false;
					if (AdsImageHTML != null && AdsImageHTML.length() > 100)
					{
						Intent i = new Intent(context, FullAddScreen.class);

						// NEW_TASK is needed because the stored context may not be an Activity.
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("caller", "OwnSplash");
						context.startActivity(i);
					}
				}

			}

		}

	}

	private String networkId = "";

	/**
	 * Downloads and decodes the ad image off the main thread; doInBackground returns null on any
	 * exception.
	 */
	class ImageDownloader extends AsyncTask<String, Void, Bitmap>
	{

		@Override
		protected Bitmap doInBackground(String... urls)
		{
			String urldisplay = urls[0];
			Bitmap bitmap = null;
			try (InputStream in = new java.net.URL(urldisplay).openStream())
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			catch (Exception e)
			{

			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			System.out.println("ownserver full ads calling 4");
			// The result is stored even when it is null, so a failed download replaces any earlier
			// bitmap.
			fullAdsBitmap = result;
			if (isDirectAds)
			{
				// The direct flag is cleared even when the bitmap is null, so a failed download
				// does not open the screen later.
				isDirectAds = false;
				if (fullAdsBitmap != null)
				{
					Intent i = new Intent(context, FullAddScreen.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("caller", "OwnSplash");
					context.startActivity(i);
				}
			}

		}
	}

	@Override
	public void AdsRedirect(int redirectCode)
	{

	}

}
