/*
 * Lists the category names from the bangla_cat table and opens StatusList when one is tapped. The
 * selection is not sent in the Intent; it is left in static fields that both category fragments
 * write.
 */
package ralvidor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvidor.statusbook.R;

import java.util.List;

public class BanglaFragment extends Fragment {
	Bundle bundle;
	View rootView;
	List<String> listItem;
	public static int pos ;
	Context context;
	private static final String Table_Name="bangla_cat";
	private static final String Cat_Name="cat_name";
	RelativeLayout relativeLayout;

	FavoritesFragment Favrate;
	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView= inflater.inflate(R.layout.fragment_hindi, container, false);
		// Repoints FavoritesFragment's shared static noItems view at this layout's copy and hides
		// it, since this screen reuses the fragment_hindi layout.
		FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
		FavoritesFragment.noItems.setVisibility(View.GONE);
		listView=(ListView)rootView.findViewById(com.sm.lib.R.id.list);
		// Needs MainActivity.databaseHelper to exist already; the query runs on the UI thread each
		// time the view is created.
		listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name, Cat_Name);

		MenuItemAdapter menuItemAdapter = new MenuItemAdapter(MainActivity.mainActivity, listItem);

		listView.setAdapter(menuItemAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Both static fields are written before startActivity. A tap at position 2 stores
				// pos=2 and the third category name.
				pos= position;
				EnglishFragment.categoryName = listItem.get(position).toString();
				Intent i = new Intent(getActivity(), StatusList.class);
				startActivity(i);
			}
		});

		return rootView;
	}
}
