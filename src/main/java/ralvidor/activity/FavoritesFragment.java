/*
 * Lists the favourites loaded from the database and opens FavMsg for the tapped row. Its instance,
 * list view, item list, empty-state label and tapped position are static, and FavMsg reads and
 * changes them, so they describe whichever view was built last.
 */
package ralvidor.activity;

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

public class FavoritesFragment extends Fragment {
    public static FavoritesFragment favoritesFragment;
    Bundle bundle;
    public static TextView noItems;
    RelativeLayout relativeLayout;
    public FavAdapter favAdapter;
    View rootView;
    public static ListView flistView;
    /**
     * The same list object goes to the adapter, so row positions equal list indexes for FavMsg.
     */
    public static List<GetFavItem> flistItem;
    public static int itmpos;

    public FavoritesFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hindi,container,false);
        favoritesFragment = FavoritesFragment.this;
        noItems = (TextView) rootView.findViewById(R.id.noItem);
        flistView = (ListView) rootView.findViewById(com.sm.lib.R.id.list);
        flistItem = MainActivity.databaseHelper.getfavitem();
        favAdapter = new FavAdapter(getActivity(), flistItem);
        flistView.setAdapter(favAdapter);

        // Checked after setAdapter, so getCount is the number of favourites; the label shows only
        // when there are none.
        if(flistView.getCount() == 0) {
            noItems.setVisibility(View.VISIBLE);
        }
        else {
            noItems.setVisibility(View.INVISIBLE);
        }

        flistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Stored before starting FavMsg, which reads it in onCreate.
                itmpos = position;
                Intent intent = new Intent(getContext(), FavMsg.class);
                startActivity(intent);

            }
        });
        return rootView;
    }

}
