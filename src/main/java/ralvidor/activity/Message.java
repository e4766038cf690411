/*
 * Shows one status message at a time from the list held by StatusList.listView, starting at
 * StatusList.pos. The user can step back or forward, jump to a random item, copy it, save it as a
 * favorite, or share it through WhatsApp, the Facebook feed dialog or the system chooser. citm is
 * the 1-based position shown on screen, so every list read uses citm - 1. msg follows the text
 * currently displayed. The favorite's category, language and category id are read in onCreate from
 * static fields of other fragments, so those fields must be set before this activity starts.
 */
package ralvidor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvidor.statusbook.R;
import com.sm.adsint.ShowAds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class Message extends AppCompatActivity implements View.OnClickListener {

	private Toolbar mToolbar;
	ImageButton prev, next;
	TextView tvmsg, tvcuritm, tvtitm;
	Animation animation;
	ImageButton share, whatsapp, fb, randomnxt, copy, fav;
	Message message;
	/**
	 * citm is the 1-based current item and titm is the total item count.
	 */
	int citm, titm;
	/**
	 * ShareUrl, AppId1, picktureLink1, Link and redirectURL are the parts that createFbURL joins
	 * into the feed dialog URL.
	 */
	public static String ShareUrl ="http://www.facebook.com/dialog/feed";
	public static String AppId1 = "YOUR_FACEBOOK_APP_ID";
	public static String picktureLink1 = "http://www.appvendor.example/iconforfb/app.png";
	public static String Link = "https://play.google.com/store/apps/details?id=com.ralvidor.statusbook&hl=en";
	public static String redirectURL = "http://www.appvendor.example/";
	RelativeLayout relativeLayout;
	String msg, catName, lang, currentText;
	int cat_id;
	String sPackName;

	int rdmvalue = 1;
	public static String[] languages = {"Hindi", "English", "Bangla", "Telgu",
			"Marathi", "Gujrati", "Tamil", "Kannad"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.msglayout);

		message = Message.this;
		/*
		 * Show full-screen ad
		 */

		ShowAds.showFullScreenAds(Message.this);
		mToolbar = (Toolbar)findViewById(R.id.toolbar2);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setTitle(MainActivity.app_name);

		
		sPackName = getPackageName();
		


		Typeface myTypeface = Typeface.createFromAsset(message.getAssets(),
				"fonts/AdobeDevanagari-Bold.otf");
		// This download line is appended after the message in the WhatsApp and generic share
		// texts.
		currentText = "Download " +getResources().getString(com.sm.lib.R.string.app_name)+" http://play.google.com/store/apps/details?id="
				+sPackName;
		
		fb = (ImageButton) findViewById(R.id.fb);
		fb.setOnClickListener(this);
		whatsapp = (ImageButton) findViewById(R.id.whatsapp);
		whatsapp.setOnClickListener(this);
		share = (ImageButton) findViewById(R.id.share);
		share.setOnClickListener(this);
		copy = (ImageButton) findViewById(R.id.copy);
		copy.setOnClickListener(this);
		randomnxt = (ImageButton) findViewById(R.id.rdmnext);
		randomnxt.setOnClickListener(this);
		fav = (ImageButton) findViewById(R.id.fav);
		fav.setOnClickListener(this);

		tvmsg = (TextView) findViewById(R.id.tvmessage);
		tvmsg.setTypeface(myTypeface);
		tvcuritm = (TextView) findViewById(R.id.cur_itm);
		tvtitm = (TextView) findViewById(R.id.ttl_itm);
		prev = (ImageButton) findViewById(R.id.btprev);
		prev.setOnClickListener(this);
		next = (ImageButton) findViewById(R.id.btnext);
		next.setOnClickListener(this);
		// StatusList.pos is 0-based, so item 0 is shown as 1.
		citm = StatusList.pos + 1;
		// If the count can't be read, titm falls back to 0.
		try {
			titm = StatusList.listView.getCount();
		} catch (Exception e) {
			e.printStackTrace();
			titm = 0;
		}
		tvcuritm.setText("" + citm);
		tvtitm.setText("" + titm);
		tvmsg.setText(StatusList.listView.getItemAtPosition(
				StatusList.pos).toString());
		msg = tvmsg.getText().toString();
		catName = EnglishFragment.categoryName;
		// TabFragment.key must be 0..7 to index languages, in the order of the language tabs.
		lang = languages[TabFragment.key];
		// cat_id is stored with favorites and is 1-based from BanglaFragment.pos.
		cat_id = BanglaFragment.pos + 1;
		
	}
	
	

	@Override
	public void onClick(View v) {
		if (v == prev) {
			animation = AnimationUtils.loadAnimation(Message.this,
					R.anim.lefttoright);
			// At item 1 the index stays put, but the text below is still reloaded, so the same
			// message is shown again.
			if (citm > 1) {
				citm--;
				tvmsg.setAnimation(animation);

			} else {
				Toast.makeText(getApplicationContext(),
						"You are at first item", Toast.LENGTH_SHORT)
						.show();
			}
			tvcuritm.setText("" + citm);
			tvmsg.setText(StatusList.listView.getItemAtPosition(
					citm - 1).toString());
			msg = tvmsg.getText().toString();
		}

		if (v == next) {
			animation = AnimationUtils.loadAnimation(Message.this,
					R.anim.righttoleft);
			// For example, with titm 10 and citm 10 only the toast appears and item 10 stays on
			// screen.
			if (citm < titm) {
				citm++;
				tvmsg.setAnimation(animation);
			} else {

				Toast.makeText(getApplicationContext(),
						"You reach at last item", Toast.LENGTH_SHORT)
						.show();
			}
			tvcuritm.setText("" + citm);
			tvmsg.setText(StatusList.listView.getItemAtPosition(
					citm - 1).toString());
			msg = tvmsg.getText().toString();
		}

		if (v == copy) {
			try {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("label", msg);
				clipboard.setPrimaryClip(clip);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Toast.makeText(getApplicationContext(),
					"Message copy to clipboard", Toast.LENGTH_SHORT).show();

		}
		if (v == fav) {
			// The favorite stores whatever msg, language and category are current, not the item
			// the activity opened with.
			MainActivity.databaseHelper.insertfav("fav",
					cat_id, msg, lang, catName);
			Toast.makeText(getApplicationContext(),
					"Message added to favorite list", Toast.LENGTH_SHORT)
					.show();

		}
		if (v == randomnxt) {
			Random random = new Random();
			// nextInt(titm) gives 0 to titm-1, and adding 1 gives 1 to titm. For example, titm 5
			// yields 1 to 5, which can repeat the current item.
			citm = random.nextInt(titm) + 1;

			tvcuritm.setText("" + citm);
			animation = AnimationUtils.loadAnimation(Message.this,
					R.anim.uptodown);
			tvmsg.setAnimation(animation);
			tvmsg.setText(StatusList.listView
					.getItemAtPosition(citm - 1).toString());
			msg = tvmsg.getText().toString();
		}
		if (v == whatsapp) {
			PackageManager pm = getPackageManager();

			try {

				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				String text = msg;

				// throws NameNotFoundException when WhatsApp is not installed
				pm.getPackageInfo("com.whatsapp",
						PackageManager.GET_META_DATA);
				// setPackage limits the send intent to WhatsApp, so the chooser only offers it.
				waIntent.setPackage("com.whatsapp");

				waIntent.putExtra(Intent.EXTRA_TEXT, text+"\n" + currentText);
				startActivity(Intent.createChooser(waIntent, "Share with"));

			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(this, "WhatsApp not Installed",
						Toast.LENGTH_SHORT).show();

			}
		}
		if (v == fb) {
			// createFbURL returns an empty string if encoding fails.
			String facebookURL = createFbURL();

			System.out.println("facebookURL"+facebookURL);

			Intent viewIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(facebookURL));

			message.startActivity(viewIntent);

		}
		if (v == share) {

			// The generic share uses the app name both as the subject and as the chooser title.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.sm.lib.R.string.app_name));
			i.putExtra(Intent.EXTRA_TEXT, msg+"\n" + currentText);
			message.startActivity(Intent.createChooser(i, getResources().getString(com.sm.lib.R.string.app_name)));

		}
	}

	/**
	 * Each query value is URL-encoded as UTF-8 before it is appended. The caption is encoded
	 * empty, and the description is the displayed message text. If UnsupportedEncodingException is
	 * thrown, finalURL stays "".
	 */
	private String createFbURL() {
		String finalURL = "";
		try {
			String description = tvmsg.getText().toString();
			finalURL = ShareUrl + "?app_id=" + AppId1 + "&link="
					+ URLEncoder.encode(Link, "utf-8") + "&picture="
					+ URLEncoder.encode(picktureLink1, "utf-8") + "&name="
					+ URLEncoder.encode(message.getString(com.sm.lib.R.string.app_name), "utf-8") + "&caption="
					+ URLEncoder.encode("", "utf-8") + "&description="
					+ URLEncoder.encode(description, "utf-8") + "&redirect_uri="
					+ URLEncoder.encode(redirectURL, "utf-8");

			System.out.println("welcome********url" + finalURL);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return finalURL;
	}

}
