/*
 * Reports either an install or an app open to a tracking URL each time it is constructed. The
 * "Value" key in the "SMTracking" preferences decides which: when it is absent the request sends
 * install=1, and when it is present it sends open=1. The request runs in RetrieveFeedTask off the
 * main thread. "Done" is stored only when the first reply line equals "200", ignoring case, so
 * every launch reports an install until one request succeeds. With no connected network, nothing
 * is sent.
 */
package ralvidor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

public class SMTracking{
	String URL = "";
	private Activity activity;
	public SMTracking(Activity activity){
		try{
			this.activity = activity;
			SharedPreferences sharedpreferences = activity.getSharedPreferences("SMTracking", Context.MODE_PRIVATE);
			String key = sharedpreferences.getString("Value",null);
			if(key == null){
				if(isNetworkAvailable(activity)){
					URL = "http://www.appvendor.example/applinkhits/index.php?id="+Config.SMID+"&install=1&open=0";
					new RetrieveFeedTask(URL).execute();
				}
			}else{
				if(isNetworkAvailable(activity)){
					URL = "http://www.appvendor.example/applinkhits/index.php?id="+Config.SMID+"&install=0&open=1";
					new RetrieveFeedTask(URL).execute();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns true at the first network in the CONNECTED state. It returns false when there is
	 * none, when the manager is missing, or on any exception.
	 */
	public boolean isNetworkAvailable(Activity activity) {
		boolean isConnnected = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				NetworkInfo[] activeNetworkInfo = connectivityManager
						.getAllNetworkInfo();
				if (activeNetworkInfo != null) {
					for (int i = 0; i < activeNetworkInfo.length; i++) {
						if (activeNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isConnnected;
	}
	/**
	 * Only the first reply line is read. Timeouts and other errors leave the reply at "0", which
	 * never matches "200".
	 */
	private String getTextFromServer(String iURL){
		String reply = "0";
		try {
			URL url = new URL(iURL);
			URLConnection conn = url.openConnection();
			// Connecting may take up to 25 seconds and reading up to 10 seconds.
			conn.setConnectTimeout(25000);
			conn.setReadTimeout(10000);
			try (BufferedReader rd = new BufferedReader(new InputStreamReader(conn
					.getInputStream()))) {
				reply = rd.readLine();
			}
		} catch (SocketTimeoutException e) {
			reply = "0";
		} catch (MalformedURLException ue) {
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reply;
	}
	private class RetrieveFeedTask extends AsyncTask<Void, Void, Void> {
		private String URL;
		public RetrieveFeedTask(String url) {
			this.URL = url;
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				String reply = getTextFromServer(URL);
				// If readLine returned null, this call throws, the empty catch swallows it, and
				// nothing is stored.
				if(reply.equalsIgnoreCase("200")){
					SharedPreferences sharedpreferences = activity.getSharedPreferences("SMTracking", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedpreferences.edit();
					editor.putString("Value", "Done");
					editor.commit();
				}
			} catch (Exception e) {
			}
			return null;
		}
	}
}
