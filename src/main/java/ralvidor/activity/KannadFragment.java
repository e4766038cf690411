/*
 * Shows Kannada categories from the cat_name column of the kannad_cat table; a tap records the
 * position and name in BanglaFragment and EnglishFragment statics and starts StatusList.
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

public class KannadFragment extends Fragment {
    /**
     * Not written by this class; the click handler stores the position in BanglaFragment.pos.
     */
    public static int pos;
    Bundle bundle;
    FavoritesFragment Favrate;
    RelativeLayout relativeLayout;
    public static String Table_Name = "kannad_cat";
    private static final String Cat_Name = "cat_name";
    Context context;
    public static ListView listView;
    List<String> listItem;
    View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hindi,container,false);
        // Takes over FavoritesFragment's shared empty-state label reference and hides it, until
        // FavoritesFragment builds its view again and reassigns it.
        FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
        FavoritesFragment.noItems.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        // Loaded before the adapter is built; each row position indexes this list.
        listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name,Cat_Name);
        MenuItemAdapter menuItemAdapter =new MenuItemAdapter(MainActivity.mainActivity,listItem);
        listView.setAdapter(menuItemAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                BanglaFragment.pos = position;
                // listItem holds Strings, so toString returns the name itself.
                EnglishFragment.categoryName = listItem.get(position).toString();
                Intent i = new Intent(getActivity(),StatusList.class);
                startActivity(i);

            }
        });

        return  rootView;
    }
}
