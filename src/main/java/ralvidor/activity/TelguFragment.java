/*
 * Lists Telugu status categories. It follows the same steps as the other language fragments:
 * inflate the shared fragment_hindi layout, load names from the "telugu_cat" table's "cat_name"
 * column through MainActivity.databaseHelper, and bind them with MenuItemAdapter. A tap records
 * the row in BanglaFragment.pos and its text in EnglishFragment.categoryName, then opens
 * StatusList, which selects its status table from TabFragment.key.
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

public class TelguFragment extends Fragment {

    List<String> listItem;
    View rootView;
    ListView listView;
    RelativeLayout relativeLayout;
    Bundle bundle;
    Context context;
    private static final String Table_Name = "telugu_cat";
    private static final String Cat_Name = "cat_name";

    FavoritesFragment Favrate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hindi, container, false);


        // Creating this view takes over FavoritesFragment's static noItems reference and hides it,
        // so the last fragment to create its view owns that field.
        FavoritesFragment.noItems = (TextView) rootView.findViewById(R.id.noItem);
        FavoritesFragment.noItems.setVisibility(View.GONE);
        listView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        // Category names are loaded synchronously on the calling thread each time the view is
        // created.
        listItem = MainActivity.databaseHelper.getCategoryItems(Table_Name, Cat_Name);


        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(MainActivity.mainActivity, listItem);
        listView.setAdapter(menuItemAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // pos is set before StatusList starts because StatusList adds one to it in
                // onCreate to choose the category.
                BanglaFragment.pos = position;
                EnglishFragment.categoryName = listItem.get(position).toString();


                Intent i = new Intent(getActivity(), StatusList.class);
                startActivity(i);

            }

        });

        return rootView;
    }

}
