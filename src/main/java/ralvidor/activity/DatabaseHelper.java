package ralvidor.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Uses a prebuilt SQLite file copied from assets. onCreate and onUpgrade do nothing, so the schema
 * comes only from that file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	// The Android's default system path of your application database.
	private static String DATABASE_PATH = null; 

	private static final String DATABASE_NAME = "statusbook.sqlite";
	private static final int DATABASE_VERSION = 1;
	String message;
	private Context mContext;
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION); 

		mContext = context;
		// The path is static but set per instance, so every path built below needs a constructor
		// to have run first. It is the folder SQLiteOpenHelper opens the database from.
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

	}

	// Creates a empty database on the system and rewrites it with your own database.
	public void createDatabase() throws IOException {
		// The copy happens only when the file cannot be opened read-write. An existing file is
		// never replaced, even if the asset changes.
		boolean dbexist = checkDatabase();
		if (!dbexist) {
			// Opening once makes SQLiteOpenHelper create the databases folder and file, which the
			// copy then overwrites. Closing it first leaves no connection on the replaced file.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
			} catch (Exception e) {
				// A copy failure becomes an Error, which catch (Exception) blocks do not catch.
				throw new Error("Error copying database");
			}
		}
	}
	
	// Check if the database already exist to avoid re-copying the file each time you open the application.
	@SuppressWarnings("null")
	private boolean checkDatabase() {
		SQLiteDatabase checkdb = null;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			checkdb = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			// database does't exist yet.
		}

		if (checkdb != null) {
			checkdb.close();
		}

		return checkdb != null ? true : false;
	}

	// Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DATABASE_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// Transfer bytes from the input-file to the output-file.
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length); 
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public List<String> getCategoryItems(String table_name,String cat_name) {
		List<String> categoryList = new ArrayList<String>();
		// Identifiers cannot be bound as ? parameters, so they are joined into the SQL text.
		String selectQuery = "select "+cat_name+" from "+table_name;
		// Each call opens and closes the database, and the rows are copied into the list before
		// closing.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				categoryList.add(cursor.getString(0));
				System.out.println("Cat Name "+categoryList);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return categoryList;
	}

	public String getRandomMessages(){

	    try {
	        // status_id is drawn from 395 to 474. If that id has no row, message keeps its
	        // previous value, which is null on the first call.
	        String selectQuery = "select status From hindi_status where cat_id=4 AND status_id ="+getRandomNum(395,475);
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	                message =cursor.getString(0);
	            } while (cursor.moveToNext());
	        }

	        cursor.close();
	        db.close();

	        return message;
	    }catch(Exception e)
	    {
	        e.printStackTrace();
	    }
        // This text is returned only when the query throws.
        return  " Lots of status are wating for you ";
	}

    private int getRandomNum(int low, int high)
    {
        // 400 is returned if nextInt throws, which happens when high is not greater than low.
        int rand = 400;
        try{
            Random r = new Random();
            // For example, low 395 and high 475 give nextInt(80) + 395, a value from 395 to 474.
            rand = r.nextInt(high - low) + low;
        }catch (Exception e){
            e.printStackTrace();
        }
        return rand;
    }

    public List<String> getStatusItem(String table_name,String status,int catId) {

		List<String> statusList = new ArrayList<String>();
		String selectQuery = "select "+status+" from "+table_name +" where cat_id = "+catId;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				statusList.add(cursor.getString(0));
			}while (cursor.moveToNext());
		}

		cursor.close();

		db.close();

		return statusList;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}


	public void insertfav(String TableName,int cat_id,String msg,String lang,String cat_name) {

		
		System.out.println("DatabaseHelper.insertfav() 1 " +msg);
		// Strips one leading and one trailing quote, then any quotes left inside. For example,
		// "say "hi"" becomes say hi.
		if(msg.startsWith("\""))
		{
			msg = msg.substring(1);
		}
		System.out.println("DatabaseHelper.insertfav() 2 " +msg);
		if(msg.endsWith("\""))
		{
			msg = msg.substring(0, msg.length()-1);
		}
		msg = msg.replace("\"", "");
		
		System.out.println("DatabaseHelper.insertfav() 3 " +msg);

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("cat_name", cat_name);
		values.put("cat_id", cat_id);
		values.put("msg",msg);

		values.put("lang",lang);
		db.insert(TableName, null, values);
		db.close();

	}

	public List<GetFavItem> getfavitem() {

		List<GetFavItem> getfavItemlist = new ArrayList<GetFavItem>();
		// Select All Query
		String selectQuery = "SELECT  * FROM fav";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				GetFavItem getFavItem = new GetFavItem();
				// Columns are read by position, so the fav table must list cat_id, msg, lang and
				// cat_name in that order.
				getFavItem.setCat_id(cursor.getInt(0));
				getFavItem.setMsg(cursor.getString(1));
				getFavItem.setLang(cursor.getString(2));
				getFavItem.setCat_name(cursor.getString(3));

				getfavItemlist.add(getFavItem);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		
		return getfavItemlist;
	}

	public void deleteFavMsg(String msg) {

		try
		{
			SQLiteDatabase db = this.getWritableDatabase();

			// msg is bound as a parameter. Every row with exactly this text is deleted, duplicates
			// included.
			String whereClause = "msg = ?";
			System.out.println("DatabaseHelper.deleteFavMsg() whereClause "+whereClause);

			String table_name = "fav";
			// The text must match what insertfav stored, which is with quotes removed.
			db.delete(table_name, whereClause, new String[] { msg });

			db.close();
		}catch(Exception e)
		{
			e.printStackTrace();
		}

	}
}
