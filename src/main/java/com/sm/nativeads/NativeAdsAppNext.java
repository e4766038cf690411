/*
 * Fetches an AppNext offer-wall list on a background task and parses each JSON offer into an
 * Appsrecord. It keeps only apps whose package is not installed, then hands the shared list to the
 * listener on the UI thread. downloadIcons binds records to ImageViews by index. It uses cached
 * bitmaps or downloads the missing icons, and makes each view open the offer URL. The list, the
 * URL and the scratch record are static, so every instance shares them.
 */
package com.sm.nativeads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdsAppNext
{
	/**
	 * Created once and not cleared in this class, so each fetch appends to the records from
	 * earlier fetches, and the listener receives the whole accumulated list.
	 */
	public static ArrayList<Appsrecord> tempArrayList;
	// URL to get JSON Array
	private static String url = "https://admin.appnext.com/offerWallApi.aspx?id=YOUR_APPNEXT_ID&cnt=2&cat=Entertainment";
	
	public static Appsrecord appsrecord;
	// JSON Node names
	private static final String TAG_APPS = "apps";
	private static final String TAG_TITLE = "title";
	private static final String TAG_DESC = "desc";
	private static final String TAG_IMAGEURL = "urlImg";
	private static final String TAG_URLAPPS = "urlApp";
	private static final String TAG_DOWNLOAD = "storeDownloads";
	private static final String TAG_PKG = "androidPackage";
	
	
	Activity activity;

	// offers JSONArray
	JSONArray offers = null;

	ImageView[] imageViews;
	private ProgressDialog pDialog;

	Context context;
	
	NativeAdsListner  nativeAdsListner;
	/**
	 * The fetch starts only when mobile or Wi-Fi is connected; otherwise the listener is never
	 * called. For example, id "abc" and counter 3 give
	 * ...offerWallApi.aspx?id=abc&cnt=3&cat=Entertainment.
	 */
	public NativeAdsAppNext(Activity activity,NativeAdsListner  nativeAdsListner, String id, int counter)
	{
		try
		{
			this.activity = activity;
			this.nativeAdsListner =nativeAdsListner;
			url = "https://admin.appnext.com/offerWallApi.aspx?id=" + id + "&cnt=" + counter + "&cat=Entertainment";
			if (tempArrayList == null)
			{
				tempArrayList = new ArrayList<Appsrecord>();
			}
			if (isNetworkAvaliable(activity.getApplicationContext()))
			{
				new GetOffers().execute();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Record i goes to view i, so the list must hold at least as many records as there are views.
	 * Otherwise get throws, and the empty catch ends the loop at that view.
	 */
	private void downloadIcons( ImageView[] imageViews)
	{
		try
		{

			int size = imageViews.length;

			for (int i = 0; i < size; i++)
			{
				// final so the click listener below can capture this record.
				final Appsrecord appsrecord1 = tempArrayList.get(i);

				if (appsrecord1.bitmape == null)
				{
					// The task writes the bitmap back into the record, so a later call shows it
					// without downloading again.
					new DownloadImageTask(imageViews[i], appsrecord1).execute(appsrecord1.IMAGEURL);// download
				}
				else
				{
					Drawable d = new BitmapDrawable(activity.getResources(), appsrecord1.bitmape);

					// Removes any placeholder background so only the icon shows.
					imageViews[i].setBackgroundResource(0);
					imageViews[i].setImageDrawable(d);
				}

				imageViews[i].setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (isNetworkAvaliable(activity.getApplicationContext()))
						{
							Uri uri = Uri.parse(appsrecord1.URLAPPS);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							activity.startActivity(intent);
						}
						else
						{
							Toast.makeText(activity.getApplicationContext(), "Please check internet connection", Toast.LENGTH_SHORT).show();
						}

					}
				});
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Checks only mobile and Wi-Fi with the older NetworkInfo API; other network types, or any
	 * exception, give false.
	 */
	public static boolean isNetworkAvaliable(Context ctx)
	{
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
			{
				return true;
			}
			else if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
			{
				return true;
			}
		}
		catch (Exception e)
		{
		}
		return false;

	}

	/**
	 * Returns only the first line of the response. It stays "0" on any exception, and it is null
	 * when the body is empty because readLine returns null. The connect timeout is 25 seconds and
	 * the read timeout is 10 seconds.
	 */
	private String getTextFromServer(String iURL)
	{
		String result = "0";
		try
		{
			System.out.println("ads_v2 getTextFromServer iURL" + iURL);
			URL url = new URL(iURL);
			URLConnection c = url.openConnection();
			c.setConnectTimeout(25000);
			c.setReadTimeout(10000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream())))
			{
				result = in.readLine();
			}
			System.out.println("ads_v2 getTextFromServer Result" + result);
		}
		catch (SocketTimeoutException e)
		{
			result = "0";
			System.out.println("ads_v2 getTextFromServer SocketTimeoutException");
		}
		catch (MalformedURLException e)
		{
			System.out.println("ads_v2 getTextFromServer MalformedURLException");
		}
		catch (IOException e)
		{
			System.out.println("ads_v2 getTextFromServer IOException");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			System.out.println("ads_v2 getTextFromServer Exception");
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * The view and the record are updated only when decoding succeeds, so a failed icon keeps its
	 * placeholder, and the next downloadIcons call tries again.
	 */
	class DownloadImageTask extends AsyncTask<String, Void, Bitmap>
	{
		ImageView bmImage;
		Appsrecord appsrecord;

		public DownloadImageTask(ImageView bmImage, Appsrecord appsrecord)
		{
			this.bmImage = bmImage;
			this.appsrecord = appsrecord;
		}

		protected void onPreExecute()
		{
			super.onPreExecute();
		}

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
				e.printStackTrace();
			}

			return bitmap;
		}

		protected void onPostExecute(Bitmap result)
		{
			super.onPostExecute(result);
			if (result != null)
			{
				bmImage.setBackgroundResource(0);
				bmImage.setImageBitmap(result);
				appsrecord.bitmape = result;
			}
		}
	}
	/**
	 * Async task class to get json by making HTTP call
	 * */
	private class GetOffers extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params)
		{
			String jsonStr = getTextFromServer(url);
			try
			{
				// The failure value "0" gets past this check, but new JSONObject("0") throws
				// JSONException, so a failed request adds nothing.
				if (jsonStr != null)
				{
					JSONObject jsonObj;
					jsonObj = new JSONObject(jsonStr);
					offers = jsonObj.getJSONArray(TAG_APPS);

					for (int i = 0; i < offers.length(); i++)
					{
						JSONObject c = offers.getJSONObject(i);
						appsrecord = new Appsrecord();

						// A missing key throws JSONException and drops this offer and all later
						// ones; offers already added stay in the list.
						appsrecord.TITLE = c.getString(TAG_TITLE);
						appsrecord.DESC = c.getString(TAG_DESC);
						appsrecord.IMAGEURL = c.getString(TAG_IMAGEURL);
						appsrecord.URLAPPS = c.getString(TAG_URLAPPS);
						appsrecord.storeDownloads = c.getString(TAG_DOWNLOAD);
						String pkg = c.getString(TAG_PKG);
						boolean installed = appInstalledOrNot(pkg);
						// only offer apps that are not installed yet
						if (!installed)
						{
							tempArrayList.add(appsrecord);
						}
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * getPackageInfo throws NameNotFoundException when the package is not installed, so
		 * reaching the next line means it is installed.
		 */
		private boolean appInstalledOrNot(String uri)
		{
			PackageManager pm = activity.getPackageManager();
			boolean app_installed = false;
			try
			{
				pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				app_installed = true;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				app_installed = false;
			}
			return app_installed;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// Dismiss the progress dialog
			pDialog.dismiss();

			activity.runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					// Called even when the fetch or parsing failed, with whatever the shared list
					// already holds.
					nativeAdsListner.getRecord(tempArrayList);
				}
			});

		}

	}

}
