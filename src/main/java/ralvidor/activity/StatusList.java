/*
 * Shows the statuses of one category for the language tab last selected. onCreate reads static
 * state set by other screens: TabFragment.key picks the status table, and BanglaFragment.pos, set
 * when a category row is tapped, picks the category before the query goes to
 * MainActivity.databaseHelper. Tapping a status stores its position in the static pos and starts
 * Message.
 */
package ralvidor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvidor.statusbook.R;
import com.sm.adsint.ShowAds;

import java.util.ArrayList;
import java.util.List;

public class StatusList extends AppCompatActivity {
	public static ListView listView;
	public static int pos;
	StatusList statusList;
	List<String> listItem;
	RelativeLayout relativeLayout;
	private Toolbar mToolbar;
	Bundle bundle;

	/**
	 * Status_Table starts as "hindi_status" and is overwritten in every onCreate; Status is the
	 * column name passed to the query.
	 */
	public static String Status_Table = "hindi_status", Status = "status";

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_list);

		ShowAds.showFullScreenAds(StatusList.this);

		listView = (ListView) findViewById(R.id.slist);
		mToolbar = (Toolbar) findViewById(R.id.sttoolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(MainActivity.app_name);

		// Status tables in the same order as the language tabs
		String statusTables[] = { "hindi_status", "english_status", "bangla_status", "telugu_status", "marathi_status",
				"gujarati_status", "tamil_status", "kannad_status" };
		// TabFragment.key must be 0 to 7 here; the array has eight entries, so an index of 8 or 9
		// would throw ArrayIndexOutOfBoundsException.
		Status_Table = statusTables[TabFragment.key];

		try
		{
			// The category argument is the tapped row plus one, so row 0 becomes 1 and row 2
			// becomes 3.
			listItem = MainActivity.databaseHelper.getStatusItem(Status_Table, Status, BanglaFragment.pos + 1);
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any query failure leaves an empty list, so the adapter below still receives a
			// non-null list.
			listItem = new ArrayList<>();
		}
		StatusAdapter statusAdapter = new StatusAdapter(MainActivity.mainActivity, listItem);
		listView.setAdapter(statusAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// pos is written before startActivity so that it already holds the tapped row when
				// Message starts.
				pos = position;

				Intent i = new Intent(getApplicationContext(), Message.class);
				startActivity(i);
			}
		});
	}

}
