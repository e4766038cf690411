/*
 * Lists the category names from the english_cat table and opens StatusList for the one tapped. It
 * works like BanglaFragment, and its static categoryName is the shared field both fragments use to
 * hold the chosen category.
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

public class EnglishFragment extends Fragment {
	Bundle bundle;
	View rootView;
	Context context;
	List<String> listItem;
	FavoritesFragment Favrate;
	ListView listView;
	/**
	 * Static, so the value persists across fragments and holds whichever category was tapped last
	 * in either one; it stays empty until the first tap.
	 */
	public static String categoryName ="";
	private static final String Table_Name="english_cat";
	private static final String Cat_Name="cat_name";
	RelativeLayout relativeLayout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_hindi, container, false);
		listView=(ListView)rootView.findViewById(com.sm.lib.R.id.list);
		listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name, Cat_Name);
		// Points the shared FavoritesFragment noItems view at this layout's copy and hides it,
		// because the reused fragment_hindi layout contains one.
		FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
		FavoritesFragment.noItems.setVisibility(View.GONE);
		//For OnClick On Item
		MenuItemAdapter menuItemAdapter = new MenuItemAdapter(MainActivity.mainActivity,listItem);
		listView.setAdapter(menuItemAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
							// Also writes BanglaFragment.pos, so the same pair of static fields
							// describes the selection no matter which fragment set it.
							BanglaFragment.pos =position;
				  categoryName = listItem.get(position).toString();
					Intent i = new Intent(getActivity(),StatusList.class);
					startActivity(i);
			}
		});
		return rootView;
	}
}
