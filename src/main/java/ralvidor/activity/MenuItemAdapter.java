/*
 * Turns a list of strings into menu rows with two text lines and an icon. getView reuses a
 * recycled row through the ViewHolder kept in its tag and splits each entry at "/" into an upper
 * and a lower line. The icon comes from GetIcon.getResourceID on the whole entry, with a default
 * drawable when that returns -1.
 */
package ralvidor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvidor.statusbook.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

	
	List<String> arrayList;

	/**
	 * The inflater is static, so each new adapter replaces it for every instance.
	 */
	private static LayoutInflater inflater = null;
	Activity activity;

	public MenuItemAdapter(Activity activity, List<String> arrayList) {
		this.activity = activity;
		this.arrayList = arrayList;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arrayList.size();
	}

	public Object getItem(int position) {
		return arrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * For example, "Good Morning / Suprabhat" shows "Good Morning " on name and "Suprabhat" on
	 * name1, while "Hello" shows "Hello" on both.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.menuitem, null);
			holder = new ViewHolder();

			// The typeface is loaded from assets only when a new row is inflated; recycled rows
			// keep the one already set.
			Typeface myTypeface = Typeface.createFromAsset(
					activity.getAssets(), "fonts/AdobeDevanagari-Bold.otf");
			holder.name = (TextView) vi.findViewById(R.id.name);
			holder.icon = (ImageView) vi.findViewById(com.sm.lib.R.id.icon);
			holder.name1 = (TextView) vi.findViewById(R.id.name1);
			holder.name.setTypeface(myTypeface);
			holder.name1.setTypeface(myTypeface);

			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (arrayList.size() <= 0) {
			holder.name.setText("No Data");
			holder.name1.setText("No Data");

		} else {
			String name = arrayList.get(position);
			holder.name.setText(name);

			// entries are "first/second"; without a slash both lines show the same text
			String[] separated = holder.name.getText().toString().split("/");
			String part1, part2;
			// With no slash, split returns one element, so both lines use that trimmed text. In
			// the slash case only the second part is trimmed.
			if (separated.length == 1) {
				separated[0] = separated[0].trim();
				part2 = separated[0];
			} else {
				separated[1] = separated[1].trim();
				part2 = separated[1];
			}
			part1 = separated[0];

			holder.name.setText(part1);

			holder.name1.setText(part2);

			// The lookup uses the full unsplit entry, not the displayed parts.
			int resId = GetIcon.getResourceID(name);
			if (resId != -1) {
				holder.icon.setBackgroundResource(resId);
			} else {
				holder.icon.setBackgroundResource(com.sm.lib.R.drawable.icon);
			}

		}

		return vi;
	}

	public static class ViewHolder {
		public TextView name;
		public TextView name1;

		public ImageView icon;

	}
}
