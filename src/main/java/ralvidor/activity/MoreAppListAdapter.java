/*
 * Lists promoted apps from Appsrecord entries, showing a title, a description, a download count
 * and an icon. Tapping any of the five row views opens the record's URLAPPS link through
 * MainActivity.mainActivity. Each clickable view carries its row position as a tag, refreshed on
 * every getView call, so listeners attached once per inflated row still resolve the right record
 * after the row is recycled. The backing list is static, so the newest adapter's list is the one
 * all instances and click handlers read.
 */
package ralvidor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvidor.statusbook.R;
import com.sm.nativeads.Appsrecord;

import java.util.ArrayList;

import lazyloading.ImageLoader;

public class MoreAppListAdapter extends BaseAdapter {

	/**
	 * Each constructor replaces this shared list.
	 */
	public static ArrayList<Appsrecord> arrayList;

	private static LayoutInflater inflater = null;
	Activity activity;

	public MoreAppListAdapter(Activity activity,
			ArrayList<Appsrecord> arrayList) {
		this.activity = activity;
		MoreAppListAdapter.arrayList = arrayList;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arrayList.size();
	}

	public Object getItem(int position) {
		return arrayList.get(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int id) {
		return 0;
	}

	/**
	 * holder and vi are instance fields overwritten on each getView call and only used within that
	 * call.
	 */
	private ViewHolder holder = null;
	private View vi;

	public View getView(final int position, View convertView, ViewGroup parent) {

		vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.moreapp_row_item, null);

			holder = new ViewHolder();

			holder.background = (RelativeLayout) vi
					.findViewById(R.id.moreapplist);
			holder.title = (TextView) vi.findViewById(R.id.apname);
			holder.disc = (TextView) vi.findViewById(R.id.disc);
			holder.download = (TextView) vi.findViewById(com.sm.lib.R.id.download);
			holder.install = (Button) vi.findViewById(R.id.install);
			holder.icon = (ImageView) vi.findViewById(R.id.apicon);

			vi.setTag(holder);

			// Listeners read the position from the tag rather than capturing the position
			// parameter, because a recycled row can later show a different item.
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = (Integer) view.getTag();
					callMoreApps(pos);
				}
			});
			holder.title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = (Integer) view.getTag();
					callMoreApps(pos);
				}
			});
			holder.disc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = (Integer) view.getTag();
					callMoreApps(pos);
				}
			});
			holder.download.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = (Integer) view.getTag();
					callMoreApps(pos);
				}
			});
			holder.install.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int pos = (Integer) view.getTag();
					callMoreApps(pos);
				}
			});
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (arrayList.size() <= 0) {
			holder.title.setText("No Data");
			holder.disc.setText("No Data");
			holder.download.setText("No Data");
		} else {
			Appsrecord tempObject = arrayList.get(position);
			holder.title.setText(tempObject.TITLE);
			holder.disc.setText(tempObject.DESC);
			holder.download.setText(tempObject.storeDownloads);
			// When no bitmap is cached on the record, a new ImageLoader is made for this call and
			// the default icon drawable is passed as the loading image.
			if (tempObject.bitmape == null) {
				ImageLoader imgLoader = new ImageLoader(
						activity.getApplicationContext());
				int loader = com.sm.lib.R.drawable.icon;
				imgLoader.DisplayImage(tempObject.IMAGEURL, loader,
						holder.icon, tempObject);
			} else {
				holder.icon.setImageBitmap(tempObject.bitmape);
			}
		}

		// Tags are reset on every call, including the empty case, so clicks follow the row's
		// current position.
		holder.title.setTag(position);
		holder.disc.setTag(position);
		holder.download.setTag(position);
		holder.icon.setTag(position);
		holder.install.setTag(position);

		return vi;
	}

	/**
	 * The position is resolved against the static list, which belongs to the most recent adapter.
	 */
	private void callMoreApps(int pos) {
		Appsrecord tempObject = arrayList.get(pos);
		clickMoreApps(tempObject.URLAPPS);

	}

	/**
	 * If no installed app can open the link, ActivityNotFoundException is caught and a toast is
	 * shown instead.
	 */
	private void clickMoreApps(String download_link) {
		try {
			/*
			 * open the app's link with whatever app handles it
			 */
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(download_link));
			MainActivity.mainActivity.startActivity(myIntent);

		} catch (ActivityNotFoundException anfe) {

			Toast.makeText(MainActivity.mainActivity,
					"No application can handle this request."
							+ " Please install a webbrowser", Toast.LENGTH_LONG)
					.show();
			anfe.printStackTrace();
		}
	}

	public static class ViewHolder {
		public TextView title;
		public TextView disc;
		public TextView download;
		public ImageView icon;
		public Button install;
		public RelativeLayout background;
	}
}
