/*
 * Shows one saved favourite message at a time. The user can step back and forth, jump to a random
 * one, copy it, share it (generic, WhatsApp or a Facebook dialog URL) or remove it. It keeps no
 * list of its own and reads FavoritesFragment's static list, tapped position and list view, so
 * that fragment must have built its view and set itmpos before this activity starts. Each
 * navigation step updates getFavItem, the TextView and favmsg together. Copy and the send buttons
 * use favmsg, while deletion and the Facebook URL read the TextView.
 */
package ralvidor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class FavMsg extends AppCompatActivity implements View.OnClickListener{
    FavMsg activity;
    ImageButton ffb, fwhatsapp, fshare, fcopy, ffav, fprev, fnext, frandomnxt;
    /**
     * fcitm is the 1-based position shown on screen and ftitm the number of favourites; the list
     * index is always fcitm - 1, and fcitm stays within 1..ftitm while any remain.
     */
    int fcitm, ftitm, cur_itm, cat_id, frdmvalue=1;
    /**
     * currentText is the download line sent after the message in the WhatsApp and generic shares;
     * favmsg is the text of the message on screen.
     */
    String lang, sPackName, catName, currentText, favmsg;
    TextView favtvmsg, ftvcuritm, ftvtitm;
    /**
     * The favourite currently on screen; navigation and deletion replace it.
     */
    GetFavItem getFavItem;
    private Toolbar mToolbar;
    Animation animation;
    RelativeLayout relativeLayout;
    /**
     * Shows the favourite the user tapped, using the position FavoritesFragment stored just before
     * starting this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msglayout);
        activity = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(MainActivity.app_name);
        sPackName = getPackageName();
        // Loaded from the app's assets each time the screen is created; createFromAsset throws if
        // the font file is absent.
        Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),"fonts/AdobeDevanagari-Bold.otf");
        // Store link built from the package name, so a package a.b gives ...details?id=a.b; it
        // goes on its own line after the message in shares.
        currentText =  "Download " + getResources().getString(com.sm.lib.R.string.app_name) + " http://play.google.com/store/apps/details?id=" + sPackName;
        ffb = (ImageButton) findViewById(R.id.fb);
        ffb.setOnClickListener(this);
        fwhatsapp = (ImageButton) findViewById(R.id.whatsapp);
        fwhatsapp.setOnClickListener(this);
        fshare = (ImageButton) findViewById(R.id.share);
        fshare.setOnClickListener(this);
        fcopy = (ImageButton) findViewById(R.id.copy);
        fcopy.setOnClickListener(this);
        frandomnxt = (ImageButton) findViewById(R.id.rdmnext);
        frandomnxt.setOnClickListener(this);
        ffav = (ImageButton) findViewById(R.id.fav);
        ffav.setOnClickListener(this);
        favtvmsg = (TextView) findViewById(R.id.tvmessage);
        favtvmsg.setTypeface(myTypeface);
        ftvcuritm = (TextView) findViewById(R.id.cur_itm);
        ftvtitm = (TextView) findViewById(R.id.ttl_itm);
        fprev = (ImageButton) findViewById(R.id.btprev);
        fprev.setOnClickListener(this);
        fnext = (ImageButton) findViewById(R.id.btnext);
        fnext.setOnClickListener(this);
        // itmpos is the 0-based row index, so tapping the third row gives counter 3 and list index
        // 2.
        fcitm = FavoritesFragment.itmpos + 1;
        // The total is read here and lowered when a favourite is deleted. The bounds checks in
        // onClick compare against this value.
        ftitm = FavoritesFragment.flistView.getCount();
        ftvcuritm.setText(""+ fcitm);
        ftvtitm.setText("" +ftitm);
        cur_itm = FavoritesFragment.itmpos;
        // flistItem is the list the fragment's adapter was built from, so the row index picks the
        // tapped favourite.
        getFavItem = FavoritesFragment.flistItem.get(FavoritesFragment.itmpos);
        favtvmsg.setText(getFavItem.getMsg());
        System.out.println("FavMsg.onCreate() Category " + getFavItem.getCat_name());
        System.out.println("FavMsg.onCreate() Lang " + getFavItem.getLang());
        favmsg = favtvmsg.getText().toString();
    }
    /**
     * Every button on the screen routes here; v is compared by identity with each button field,
     * and only one of the separate if blocks matches a given view.
     */
    @Override
    public void onClick(View v) {
        // At the first item only the toast is added; the lines after the else still redraw the
        // unchanged item. From counter 3, one tap shows counter 2 and list index 1.
        if (v == fprev) {
            if (fcitm > 1) {
                fcitm--;
                animation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
                favtvmsg.setAnimation(animation);
                getFavItem = FavoritesFragment.flistItem.get(fcitm - 1);
            } else {
                Toast.makeText(getApplicationContext(), "You are at first item", Toast.LENGTH_SHORT).show();
            }
            ftvcuritm.setText("" + fcitm);
            favtvmsg.setText(getFavItem.getMsg());
            favmsg = favtvmsg.getText().toString();
        }
        // With 5 favourites and counter 5 the toast shows; from counter 4 the counter becomes 5
        // and index 4 is shown.
        if (v == fnext) {
            if (fcitm < ftitm) {
                fcitm++;
                animation = AnimationUtils.loadAnimation(this, R.anim.righttoleft);
                favtvmsg.setAnimation(animation);
                getFavItem = FavoritesFragment.flistItem.get(fcitm - 1);
            } else {
                Toast.makeText(getApplicationContext(), "You reach at last item", Toast.LENGTH_SHORT).show();
            }
            ftvcuritm.setText("" + fcitm);
            favtvmsg.setText(getFavItem.getMsg());
            favmsg = favtvmsg.getText().toString();
        }
        // Copies favmsg as plain text; any failure is only printed, and the toast shows either
        // way.
        if (v == fcopy) {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", favmsg);
                clipboard.setPrimaryClip(clip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(getApplicationContext(), "Message copy to clipboard", Toast.LENGTH_SHORT).show();
        }
        if (v == ffav) {
            // The favourite is matched by its displayed text, then the same item is removed from
            // the fragment's adapter. The total follows the shrunken list, and the favourite that
            // takes the deleted one's place (or the new last one) is shown.
            MainActivity.databaseHelper.deleteFavMsg(favtvmsg.getText().toString());
            FavoritesFragment.favoritesFragment.favAdapter.delete(getFavItem);
            ftitm = FavoritesFragment.flistItem.size();
            ftvtitm.setText("" + ftitm);
            // With no favourites left only the total is redrawn, to 0; the counter and text stay
            // as they were.
            if (ftitm > 0) {
                // Deleting the last of 5 gives total 4 and counter min(5, 4) = 4; deleting the 2nd
                // of 5 keeps counter 2, which now shows the favourite that was 3rd.
                fcitm = Math.min(fcitm, ftitm);
                ftvcuritm.setText("" + fcitm);
                getFavItem = FavoritesFragment.flistItem.get(fcitm - 1);
                favtvmsg.setText(getFavItem.getMsg());
                favmsg = favtvmsg.getText().toString();
            }
            Toast.makeText(getApplicationContext(), "message delete from favorite list", Toast.LENGTH_SHORT).show();
        }
        if (v == frandomnxt && ftitm > 0) {
            Random random = new Random();
            // nextInt(ftitm) returns 0..ftitm-1, so +1 gives 1..ftitm; with ftitm 5 the result is
            // 1..5. With no favourites left nothing is picked. The current item can be picked
            // again.
            fcitm = random.nextInt(ftitm) + 1;
            ftvcuritm.setText("" + fcitm);
            // The 1-based pick minus one is the list index.
            getFavItem = FavoritesFragment.flistItem.get(fcitm - 1);
            animation = AnimationUtils.loadAnimation(this, R.anim.uptodown);
            favtvmsg.setAnimation(animation);
            favtvmsg.setText(getFavItem.getMsg());
            favmsg = favtvmsg.getText().toString();
        }
        // Sends favmsg and the store line, one line apart, limited to WhatsApp by package name;
        // the chooser opens only after the install check passes.
        if (v == fwhatsapp) {
            final PackageManager pm = getPackageManager();
            try {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                String text = favmsg;
                // throws NameNotFoundException when WhatsApp is not installed
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                waIntent.setPackage("com.whatsapp");
                waIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + currentText);
                startActivity(Intent.createChooser(waIntent, "Share with"));
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // Hands the Facebook dialog URL to whatever app handles VIEW for it.
        if (v == ffb) {
            String facebookURL = createFbURL();
            System.out.println("facebookURL" + facebookURL);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL));
            activity.startActivity(viewIntent);
        }
        // Generic plain-text share: the subject is the app name, the body is favmsg followed by
        // the store line.
        if (v == fshare) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.sm.lib.R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, favmsg + "\n" + currentText);
            activity.startActivity(Intent.createChooser(i, getResources().getString(com.sm.lib.R.string.app_name)));
        }
    }
    /**
     * Builds the query for Message.ShareUrl. The app id is appended as is. The link, picture, app
     * name, an empty caption, the on-screen message and the redirect URL are each URL-encoded, so
     * spaces, & and line breaks cannot split the query; "Hi & bye" becomes "Hi+%26+bye". Returns
     * an empty string if UTF-8 encoding is refused.
     */
    private String createFbURL() {
        String facebookURL = "";
        try {
            String msg = favtvmsg.getText().toString();
            facebookURL = Message.ShareUrl + "?" + "app_id=" + Message.AppId1
                    + "&" + "link=" + URLEncoder.encode(Message.Link, "utf-8") + "&" + "picture="
                    + URLEncoder.encode(Message.picktureLink1, "utf-8") + "&" + "name="
                    + URLEncoder.encode(activity.getString(com.sm.lib.R.string.app_name), "utf-8") + "&" + "caption="
                    + URLEncoder.encode("", "utf-8") + "&" + "description="
                    + URLEncoder.encode(msg, "utf-8") + "&" + "redirect_uri="
                    + URLEncoder.encode(Message.redirectURL, "utf-8");
            System.out.println("welcome********url" + facebookURL);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return facebookURL;
    }
}
