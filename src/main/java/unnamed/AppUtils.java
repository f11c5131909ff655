/*
 * Static helpers shared across screens: game and language catalogs, device id lookup, formatting
 * of second-based timestamps, connectivity and storage-permission checks, tab switching, and
 * launching custom-tab, store and share intents. The only shared mutable state here is currentTab,
 * which showTab writes. showTab also reaches into MainActivity's static play button, so that
 * activity has to have set the button before any tab is shown. The other methods keep no state and
 * act only on the Context or Activity passed in.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    public static boolean initialized;


    /**
     * Index of the tab most recently passed to showTab. It starts at 0, the first tab.
     */
    public static int currentTab=0;
    /**
     * Fixed feed address. channelsUrl builds the same path on the configured server address
     * instead.
     */
    public static String apiUrl="https://videoapi.example/api/json/dth22.json";
    public static String deviceId;

    /**
     * The radio, TV, podcast and news feed on the server address setting; the home screen and the
     * channel lists read the same feed.
     */
    public static String channelsUrl() {
        // Appends the path directly to the stored server address with no separator, so that
        // address must end with a slash. For example, a base of host/ gives
        // host/api/json/dth22.json.
        return PrefsHelper.getServerAddress() + "api/json/dth22.json";
    }

    /**
     * Builds a fresh list on every call, so callers may reorder or trim it without affecting later
     * calls. Entries appear in the order written here.
     */
    public static List<GameItem> getGames() {
        List<GameItem> list = new ArrayList<>();
        // Each entry holds a title, a thumbnail image address, a wide image address and a play
        // link. All play links end in the same id query parameter.
        list.add(new GameItem("Bottle Shoot","https://static.gamezop.com/B1fSpMkP51m/thumb.png", "https://static.gamezop.com/B1fSpMkP51m/wall.png","https://www.gamezop.com/g/B1fSpMkP51m?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Bowling Stars","https://static.gamezop.com/BkdJhTX50B/thumb.png", "https://static.gamezop.com/BkdJhTX50B/wall.png","https://www.gamezop.com/g/BkdJhTX50B?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Brick Plunge","https://static.gamezop.com/BJ9bvzIKdJl/thumb.png", "https://static.gamezop.com/BJ9bvzIKdJl/wall.png","https://www.gamezop.com/g/BJ9bvzIKdJl?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Bubble Wipeout","https://static.gamezop.com/H1AN6fkwqJ7/thumb.png", "https://static.gamezop.com/H1AN6fkwqJ7/wall.png","https://www.gamezop.com/g/H1AN6fkwqJ7?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("City Cricket","https://static.gamezop.com/HJP4afkvqJQ/thumb.png", "https://static.gamezop.com/HJP4afkvqJQ/wall.png","https://www.gamezop.com/g/HJP4afkvqJQ?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Colour Chase","https://static.gamezop.com/B1JBaM1D9y7/thumb.png", "https://static.gamezop.com/B1JBaM1D9y7/wall.png","https://www.gamezop.com/g/B1JBaM1D9y7?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Cricket Gunda","https://static.gamezop.com/BkzmafyPqJm/thumb.png", "https://static.gamezop.com/BkzmafyPqJm/wall.png","https://www.gamezop.com/g/BkzmafyPqJm?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Dribble Kings","https://static.gamezop.com/SkJf58Ouf0/thumb.png", "https://static.gamezop.com/SkJf58Ouf0/wall.png","https://www.gamezop.com/g/SkJf58Ouf0?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Flexi Snake","https://static.gamezop.com/SkQwnwnbK/thumb.png", "https://static.gamezop.com/SkQwnwnbK/wall.png","https://www.gamezop.com/g/SkQwnwnbK?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Furious Speed","https://static.gamezop.com/rkwCYBZuV/thumb.png", "https://static.gamezop.com/rkwCYBZuV/wall.png","https://www.gamezop.com/g/rkwCYBZuV?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Knife Flip","https://static.gamezop.com/H1PJn6mqAr/thumb.png", "https://static.gamezop.com/H1PJn6mqAr/wall.png","https://www.gamezop.com/g/H1PJn6mqAr?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Knight Ride","https://static.gamezop.com/rkYbNLTIT-x/thumb.png", "https://static.gamezop.com/rkYbNLTIT-x/wall.png","https://www.gamezop.com/g/rkYbNLTIT-x?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Ludo With Friends","https://static.gamezop.com/SkhljT2fdgb/thumb.png", "https://static.gamezop.com/SkhljT2fdgb/wall.png","https://www.gamezop.com/g/SkhljT2fdgb?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Pebble Boy","https://static.gamezop.com/H1TbVUa8aWe/thumb.png", "https://static.gamezop.com/H1TbVUa8aWe/wall.png","https://www.gamezop.com/g/H1TbVUa8aWe?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Plane Fight","https://static.gamezop.com/H1IEpMJP917/thumb.png", "https://static.gamezop.com/H1IEpMJP917/wall.png","https://www.gamezop.com/g/H1IEpMJP917?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Sticky Goo","https://static.gamezop.com/rJJMVIa8p-x/thumb.png", "https://static.gamezop.com/rJJMVIa8p-x/wall.png","https://www.gamezop.com/g/rJJMVIa8p-x?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Tic Tac Toe","https://static.gamezop.com/H1WmafkP9JQ/thumb.png", "https://static.gamezop.com/H1WmafkP9JQ/wall.png","https://www.gamezop.com/g/H1WmafkP9JQ?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Tower Twist","https://static.gamezop.com/HJT46GkPcy7/thumb.png", "https://static.gamezop.com/HJT46GkPcy7/wall.png","https://www.gamezop.com/g/HJT46GkPcy7?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Zombies Can't Jump 2","https://static.gamezop.com/rkxMV8TI6Wg/thumb.png", "https://static.gamezop.com/rkxMV8TI6Wg/wall.png","https://www.gamezop.com/g/rkxMV8TI6Wg?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Kingdom Fight","https://static.gamezop.com/SyfxJ3a75Cr/thumb.png", "https://static.gamezop.com/SyfxJ3a75Cr/wall.png","https://www.gamezop.com/g/SyfxJ3a75Cr?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Snakes & Ladders","https://static.gamezop.com/rJWyhp79RS/thumb.png", "https://static.gamezop.com/rJWyhp79RS/wall.png","https://www.gamezop.com/g/rJWyhp79RS?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Sudoku Classic","https://static.gamezop.com/SJgx126Qc0H/thumb.png", "https://static.gamezop.com/SJgx126Qc0H/wall.png","https://www.gamezop.com/g/SJgx126Qc0H?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Chess Grandmaster","https://static.gamezop.com/rkAXTzkD5kX/thumb.png", "https://static.gamezop.com/rkAXTzkD5kX/wall.png","https://www.gamezop.com/g/rkAXTzkD5kX?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Enchanted Waters","https://static.gamezop.com/HJskh679Cr/thumb.png", "https://static.gamezop.com/HJskh679Cr/wall.png","https://www.gamezop.com/g/HJskh679Cr?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Snake King","https://static.gamezop.com/ryTknTX5AS/thumb.png", "https://static.gamezop.com/ryTknTX5AS/wall.png","https://www.gamezop.com/g/ryTknTX5AS?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("8 Ball Pool","https://static.gamezop.com/rJiWkhaQ9CS/thumb.png", "https://static.gamezop.com/rJiWkhaQ9CS/wall.png","https://www.gamezop.com/g/rJiWkhaQ9CS?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Carrom Hero","https://static.gamezop.com/H1Hgyn6XqAS/thumb.png", "https://static.gamezop.com/H1Hgyn6XqAS/wall.png","https://www.gamezop.com/g/H1Hgyn6XqAS?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Solitaire Gold","https://static.gamezop.com/rkPlk2T7qAr/thumb.png", "https://static.gamezop.com/rkPlk2T7qAr/wall.png","https://www.gamezop.com/g/rkPlk2T7qAr?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Fruit Chop","https://static.gamezop.com/rkWfy2pXq0r/thumb.png", "https://static.gamezop.com/rkWfy2pXq0r/wall.png","https://www.gamezop.com/g/rkWfy2pXq0r?id=YOUR_GAMEZOP_PARTNER_ID"));
        list.add(new GameItem("Candy Fiesta","https://static.gamezop.com/r1zG1h6m90H/thumb.png", "https://static.gamezop.com/r1zG1h6m90H/wall.png","https://www.gamezop.com/g/r1zG1h6m90H?id=YOUR_GAMEZOP_PARTNER_ID"));

        return list;
    }

    /**
     * Reads the per-device id from the system settings provider under the ANDROID_ID key and logs
     * it at error level before returning it. The result is null if the provider has no such
     * setting.
     */
    public static String getAndroidId(Context context){
        String  android_id = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("device", "id: "+android_id);
        return android_id ;
    }


    /**
     * Returns a new list each call. The first entry pairs the system-default label with an empty
     * code. The others pair each language's name, in its own script, with its two-letter code,
     * with English last.
     */
    public static List<LanguageItem> getLanguages() {
        List<LanguageItem> list = new ArrayList<>();
        LanguageItem languageItem = new LanguageItem("Set System Default", "");
        LanguageItem languageItem1 = new LanguageItem("हिन्दी", "hi");
        LanguageItem languageItem2 = new LanguageItem("தமிழ்", "ta");
        LanguageItem languageItem3 = new LanguageItem("తెలుగు", "te");
        LanguageItem languageItem4 = new LanguageItem("ਪੰਜਾਬੀ", "pa");
        LanguageItem languageItem5 = new LanguageItem("ગુજરાતી", "gu");
        LanguageItem languageItem6 = new LanguageItem("English", "en");

        list.add(languageItem);
        list.add(languageItem1);
        list.add(languageItem2);
        list.add(languageItem3);
        list.add(languageItem4);
        list.add(languageItem5);
        list.add(languageItem6);
        return list;
    }

    /**
     * Takes a Unix time in seconds, hence the multiplication by 1000; for example, 1 becomes 1000
     * ms. The Calendar uses the device's default time zone. The pattern gives day, short month
     * name, four-digit year and 12-hour time with seconds and an AM/PM marker.
     */
    public static String formatDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        String date = DateFormat.format("dd MMM yyyy - hh:mm:ss A", cal).toString();
        return date;
    }

    /**
     * Uses the same seconds-based input as formatDate but shows only hour and minute in 12-hour
     * form with the marker, for example 09:05 PM.
     */
    public static String formatTime(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        String date = DateFormat.format("hh:mm A", cal).toString();
        return date;
    }

    /**
     * Returns true only when the system reports an active network that is also connected. With no
     * active network it returns false rather than failing. Any Context works despite the parameter
     * name.
     */
    public static boolean isNetworkAvailable(Context activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Below API 23 permissions are granted at install, so it returns true. From API 23 onward it
     * requests both storage permissions only when neither is granted. In that case it returns
     * false so the caller can wait for the permission result. If either permission is already
     * granted, it returns true.
     */
    public static boolean checkStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 identifies this request in the activity's permission result
                // callback. The cast requires the context to be an Activity.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;

            }
        }
        return true;
    }




    /**
     * Records the index, sets the play button's visibility by tab, then swaps the fragment in the
     * container.
     */
    public static void showTab(Activity context,Fragment f,int index){
        AppUtils.currentTab = index;
        // Tabs 0, 1 and 2 show the floating play button; every other index, negative ones
        // included, hides it.
        if(index==0 ||index==1 || index==2){
            MainActivity.fabPlay.setVisibility(View.VISIBLE);
        }else{
            MainActivity.fabPlay.setVisibility(View.GONE);
        }

        android.app.FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace removes whatever fragment is in the container before adding f.
        fragmentTransaction.replace(R.id.fragmentContainer, f);
        // Commit is asynchronous, so f is not yet attached when this method returns.
        fragmentTransaction.commit();

    }


    public static void openInChromeTab(Context context, String url){
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's primary colour into typedValue.data so the tab toolbar matches the
        // app theme.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        CustomTabsIntent.Builder customTabIntentBuilder = new CustomTabsIntent.Builder();
        customTabIntentBuilder.setToolbarColor(typedValue.data);

        CustomTabsIntent customTabIntent = customTabIntentBuilder.build();
        // Pins the intent to one browser package. If that package is missing, launchUrl throws
        // ActivityNotFoundException, which this method does not catch.
        customTabIntent.intent.setPackage("com.android.chrome");
        customTabIntent.launchUrl(context, Uri.parse(url));
    }

    /**
     * Tries the store app's market link first. If no activity handles it, it opens the web page
     * for the same package id instead. If that also fails, it shows a short toast. Both intents
     * set CLEAR_TOP.
     */
    public static void rateApp(Activity context) {
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            );
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                );
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Opens a chooser for plain-text sharing, with the app name as subject and a recommendation
     * message that ends with the store link for this package.
     */
    public static void shareApp(Activity context) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Wrapping in a chooser lets the user pick a target each time. Any exception from
            // building or launching is caught and ignored, so a failure produces no message.
            context.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
