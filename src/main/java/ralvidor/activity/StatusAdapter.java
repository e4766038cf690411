/*
 * Lists status strings one text row each. ArrayAdapter's default binding puts each string into the
 * statusitem row, and getView only swaps in a font that is loaded once in the constructor.
 */
package ralvidor.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralvidor.statusbook.R;

import java.util.List;

/**
 * Shows each status as one text row in the bundled Devanagari font; getItem returns the status.
 */
public class StatusAdapter extends ArrayAdapter<String> {

	private Typeface myTypeface;

	public StatusAdapter(Activity activity, List<String> arrayList) {
		super(activity, R.layout.statusitem, arrayList);
		// Loaded once here so that every row shares one Typeface, instead of a new one being read
		// from the asset file each time a row is bound.
		myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/AdobeDevanagari-Bold.otf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while R.layout.statusitem's root is a TextView, because this
		// ArrayAdapter constructor has no text view id and needs the whole row to be one.
		TextView vi = (TextView) super.getView(position, convertView, parent);
		vi.setTypeface(myTypeface);
		return vi;
	}
}
