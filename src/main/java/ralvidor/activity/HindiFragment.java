/*
 * Builds the Hindi category list from the cat_name column of hindi_cat and opens StatusList for
 * the tapped category, handing over its position and name through static fields of other classes.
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

public class HindiFragment extends Fragment {
    /**
     * Public and not final, so other code can point this fragment at another table before its view
     * is built.
     */
    public static String Table_Name = "hindi_cat";
    Bundle bundle;
    FavoritesFragment Favrate;
    RelativeLayout relativeLayout;
    private static final String Cat_Name = "cat_name";
    Context context;
    View rootView;
    /**
     * Static, so it holds the list of the most recently built Hindi view.
     */
    public static ListView listView;
    List<String> listItem;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hindi,container,false);
        context = getActivity();
        listView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name,Cat_Name);
        MenuItemAdapter menuItemAdapter =new MenuItemAdapter(MainActivity.mainActivity,listItem);
        listView.setAdapter(menuItemAdapter);
        // Set after the adapter here, unlike the other language fragments; either way
        // FavoritesFragment.noItems ends up as this hidden label.
        FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
        FavoritesFragment.noItems.setVisibility(View.GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Set before startActivity so the values are in place when StatusList starts.
                BanglaFragment.pos = position;
                EnglishFragment.categoryName = listItem.get(position).toString();
                Intent i = new Intent(getActivity(),StatusList.class);
                startActivity(i);

            }
        });

        return  rootView;
    }
}
