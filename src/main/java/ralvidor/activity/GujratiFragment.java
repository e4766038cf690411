/*
 * Lists the Gujarati category names read from the cat_name column of the gujarati_cat table and,
 * on a tap, starts StatusList. The choice is passed on only through static fields of other
 * classes, not through the Intent, so those fields are set before startActivity.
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

public class GujratiFragment extends Fragment {
    Bundle bundle;
    FavoritesFragment Favrate;
    RelativeLayout relativeLayout;
    private static final String Table_Name = "gujarati_cat";
    private static final String Cat_Name = "cat_name";
    Context context;
    View rootView;
    ListView listView;
    List<String> listItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hindi,container,false);
        // This layout's label replaces FavoritesFragment's shared static reference and is hidden,
        // since a category list shows no empty message; afterwards FavoritesFragment.noItems
        // points at this label.
        FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
        FavoritesFragment.noItems.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name,Cat_Name);
        MenuItemAdapter menuItemAdapter =new MenuItemAdapter(MainActivity.mainActivity,listItem);
        listView.setAdapter(menuItemAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

                // Every language list writes these same two statics, so the last tap wins.
                BanglaFragment.pos = position;
                EnglishFragment.categoryName = listItem.get(position).toString();
                Intent i = new Intent(getActivity(),StatusList.class);
                startActivity(i);

            }
        });

        return  rootView;
    }
}
