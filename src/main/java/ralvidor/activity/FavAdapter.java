package ralvidor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralvidor.statusbook.R;

import java.util.List;

/**
 * Shows each favourite's message as one text row. It works on the list it is given, so delete
 * removes the item from FavoritesFragment.flistItem as well.
 */
public class FavAdapter extends ArrayAdapter<GetFavItem> {

	public FavAdapter(Context context, List<GetFavItem> arrayList) {
		super(context, R.layout.statusitem, arrayList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView vi = (TextView) super.getView(position, convertView, parent);
		vi.setText(getItem(position).getMsg());
		return vi;
	}

	public void delete(GetFavItem getFavItem) {
		remove(getFavItem);
	}
}
