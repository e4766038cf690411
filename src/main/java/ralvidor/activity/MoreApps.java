/*
 * Fragment that shows the promoted app list. If there is no cached list, or the cached list was
 * never marked valid, onCreateView starts a NativeAdsAppNext request with this fragment as the
 * listener. Otherwise it binds the cached list at once through createList. getRecord receives the
 * results, caches them in the static arrayList, sets validJson when at least one record arrived,
 * and binds them. listView is static and reassigned on each onCreateView, so the callback binds to
 * the most recently created list.
 */
package ralvidor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvidor.statusbook.R;
import com.sm.nativeads.Appsrecord;
import com.sm.nativeads.NativeAdsAppNext;
import com.sm.nativeads.NativeAdsListner;

import java.util.ArrayList;

public class MoreApps extends Fragment implements NativeAdsListner{

	View rootView;
	RelativeLayout relativeLayout;
	Bundle bundle;
	NativeAdsAppNext nativeAdsAppNext;
	public static ArrayList<Appsrecord> arrayList;
	public static int pos;
	public static ListView listView;
	MoreAppListAdapter moreAppListAdapter;
	/**
	 * validJson becomes true only when getRecord receives a non-empty list, and nothing here
	 * resets it.
	 */
	public static boolean validJson=false;
	MainActivity Activity;
	String APP_ID="YOUR_APPNEXT_PLACEMENT_ID";
	public MoreApps() {
		

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The toast only warns the user; the layout and the request still go ahead.
		if (!NativeAdsAppNext.isNetworkAvaliable(getActivity())) {
			Toast.makeText(getActivity(),
					"please check your internet connection", Toast.LENGTH_SHORT)
					.show();
		}
		rootView = inflater.inflate(R.layout.moreappslist, container, false);
		listView = (ListView) rootView.findViewById(R.id.moreapplist);
		if(arrayList==null){
			nativeAdsAppNext = new NativeAdsAppNext(MainActivity.mainActivity,this,APP_ID,25);
		}else if(validJson){
				
			createList(arrayList);
		}else
			nativeAdsAppNext = new NativeAdsAppNext(MainActivity.mainActivity,this,APP_ID,25);
		return rootView;
	}

	@Override
	 public void getRecord(ArrayList<Appsrecord> tempArrayList) {
		// The list is cached before binding so that a later onCreateView can reuse it without a
		// new request.
		arrayList=tempArrayList;
		System.err.println(tempArrayList);
		for (int i = 0; i < tempArrayList.size(); i++) {
			Appsrecord tempObject = tempArrayList.get(i);
			validJson = true;
			System.out.println("MoreApps.getRecord() TITLE " + tempObject.TITLE);
			System.out.println("MoreApps.getRecord() IMAGEURL " + tempObject.IMAGEURL);
			System.out.println("MoreApps.getRecord() URLAPPS " + tempObject.URLAPPS);
			System.out.println("MoreApps.getRecord() ********************* ");
		}

		MoreAppListAdapter moreAppListAdapter = new MoreAppListAdapter(MainActivity.mainActivity,
				tempArrayList);
		listView.setAdapter(moreAppListAdapter);
	
	}
/**
 * Does the same logging and binding as getRecord but leaves the cache and validJson untouched.
 */
private void createList(
		ArrayList<Appsrecord> tempArrayList) {
	for (int i = 0; i < tempArrayList.size(); i++) {
		Appsrecord tempObject = tempArrayList.get(i);
		System.out.println("MoreApps.getRecord() TITLE " + tempObject.TITLE);
		System.out.println("MoreApps.getRecord() IMAGEURL " + tempObject.IMAGEURL);
		System.out.println("MoreApps.getRecord() URLAPPS " + tempObject.URLAPPS);
		System.out.println("MoreApps.getRecord() ********************* ");
	}

	MoreAppListAdapter moreAppListAdapter = new MoreAppListAdapter(MainActivity.mainActivity,
			tempArrayList);
	listView.setAdapter(moreAppListAdapter);

}
}
