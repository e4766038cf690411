/*
 * Shows the Marathi category names from the cat_name column of marathi_cat and opens StatusList on
 * a tap, with the chosen position and name left in static fields of BanglaFragment and
 * EnglishFragment.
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

public class MarathiFragment extends Fragment {
    Bundle bundle;
    FavoritesFragment Favrate;
    RelativeLayout relativeLayout;
    /**
     * Private and final here, unlike the public, reassignable table names in the Hindi and Kannada
     * fragments.
     */
    private static final String Table_Name = "marathi_cat";
    private static final String Cat_Name = "cat_name";
    Context context;
    ListView listView;
    List<String> listItem;

    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hindi,container,false);
        // Hidden because a category list shows no favourites empty message; the static now refers
        // to this view's label.
        FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
        FavoritesFragment.noItems.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name,Cat_Name);
        MenuItemAdapter menuItemAdapter =new MenuItemAdapter(MainActivity.mainActivity,listItem);
        listView.setAdapter(menuItemAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // Position and name come from the same tap, so listItem must be the list the adapter
        // shows, as it is here.
        BanglaFragment.pos = position;
        EnglishFragment.categoryName = listItem.get(position).toString();
        Intent i = new Intent(getActivity(),StatusList.class);
        startActivity(i);

    }
});


        return  rootView;
    }
}
