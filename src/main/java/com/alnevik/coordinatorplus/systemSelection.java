/*
 * Runs the screen where the user picks a country's coordinate system, a map provider and a
 * workspace, and it also hosts the app's navigation drawer. onCreate reads the theme, the sign-in
 * state and the "subscribed" extra, builds the drawer, fills an expandable list from the static
 * lists that Hazırla builds, and restores the saved choices from the default SharedPreferences. A
 * child tap holds the chosen country, system label and the tag from setSystemTag in fields, and
 * onBtnSystemSelected writes those three values to preferences. For users without a subscription,
 * the radio groups and the save button may show an interstitial ad once enough time has passed
 * since the "tarih" timestamp, while createAndLoadInterstitialAd keeps an ad loading and retries
 * failed loads with growing waits.
 */
package com.alnevik.coordinatorplus;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class systemSelection extends AppCompatActivity {

    /**
     * Log tag used by the interstitial callbacks below; letsShowAd logs under its own literal
     * "TAG" instead.
     */
    public final static String TAG = "MapsActivity";
    /**
     * Request code passed with the runtime permission request in checkPermissions, so a result
     * handler can tell that request apart from others.
     */
    private static final int REQUEST_CODE_2 = 100;
    SharedPreferences prefs;
    /**
     * Shared with other screens through static access. Hazırla replaces both references on every
     * call, so an adapter built earlier keeps the previous objects while later readers see the new
     * ones.
     */
    public static HashMap<String, List<String>> list_child;
    public static List<String> list_parent;
    public ExpandListViewAdapter expand_adapter;
    public ExpandableListView expandlist_view;
    /**
     * One system list per country group, filled by Hazırla and stored in list_child under the
     * matching group label; the order of the names here has no effect on display order.
     */
    public static List<String> koordWorld_list, koordAlgeria_list, koordAzeri_list, koordBulgar_list, koordGerman_list, koordIndia_list,
            koordIran_list, koordIndon_list, koordIraq_list, koordIsrail_list, koordLebanon_list,  koordMauritania_list, koordMorocco_list,
            koordNetherl_list, koordPalest_list, koordFilipin_list, koordRomania_list, koordRussia_list, koordSaudi_list, koordSyria_list, koordTurkey_list,
            koordUAE_list, koordUS_list, koordBrazil_list;
    /**
     * Tag of the chosen system as returned by setSystemTag. It starts from the stored "systemTag"
     * preference, is replaced on each child tap, and is saved by onBtnSystemSelected.
     */
    public String koordTag;
    DrawerLayout drawer;
    NavigationView navigationView;
    Menu nav_Menu;
    LinearLayout frmBorderWs, frmBorderMap, _lnrList;
    String currentTheme, defaultWorkspace, defaultSystem, defaultMap, countryName, defaultCountry;
    Typeface fontumMedium;
    ImageButton _btnChoose;
    TextView _txtSistem, _txtBasla, _txtDisplayName, _txtHeaderMail;
    /**
     * Both permissions are checked at startup by checkPermissions, and only the ones not yet
     * granted are requested.
     */
    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    public FirebaseUser mUser;
    FirebaseAuth mAuth;

    /**
     * Set from the launching intent in onCreate. It decides ad display, which drawer items and
     * workspace choices are open, and whether the three purchase extras are read at all.
     */
    boolean subscribed = false;
    /**
     * Read from the intent only when subscribed is true; otherwise _expiryDate stays null and the
     * other two stay empty, and these values are still forwarded by most drawer launches.
     */
    String _expiryDate, purchaseSku = "", autoRenew = "";

    String mText;
    String mUrl;

    /**
     * State for the ad timer. "tarih" in preferences holds a Date.toString() string, kept in
     * kayittakiSonTarihS, parsed into kayittakiSonTarih and compared with currentTimeD by the same
     * steps in onCreate, the rdgMaps listener and onBtnSystemSelected.
     */
    String newPattern, currentTime, kayittakiSonTarihS = "";
    Date currentTimeD;
    Date kayittakiSonTarih;
    SimpleDateFormat formatter;
    /**
     * fark holds the absolute gap in milliseconds between now and the stored time, and
     * ceyrekGunFarki holds that gap divided by 126000; an ad is due only when the quotient is
     * above 1.
     */
    double fark = 0.0, ceyrekGunFarki = 0.0;
    SharedPreferences.Editor editor;
    /**
     * Counts consecutive failed interstitial loads. It picks the wait before the next retry (0
     * gives 5 s, 1 gives 15 s, 2 gives 30 s) and a successful load resets it to 0.
     */
    int interstitialAd_tryCount=0;
    /**
     * Set in onCreate when an ad is already due before any ad has loaded; onAdLoaded shows the ad
     * once and clears the flag.
     */
    boolean showAdWhenLoaded = false;


    /**
     * Does all the setup in one pass, and the order matters. The theme is set before the layout is
     * inflated, the radio buttons are checked from preferences before their listeners are attached
     * so those first checks write nothing and trigger no ad, and Hazırla fills the static lists
     * before the adapter is given them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every preference this screen uses lives here: myTheme, defaultWorkspace, defaultMap,
        // defaultCountry, defaultSystem, systemTag and tarih.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs.getString("myTheme", "light");
        // Only "light" and "dark" select a theme. Any other stored value leaves the activity's
        // default theme and also skips the matching button and border drawables further down.
        // setTheme has to run before setContentView, or the inflated views keep the old theme.
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systemsel_drawer);
        getWindow().addFlags( 128);
        // mUser is a snapshot taken at creation. The drawer handler asks mAuth.getCurrentUser()
        // again on each tap, so a sign-out after onCreate is noticed there.
        mAuth = FirebaseAuth.getInstance();
        mUser = mAuth.getCurrentUser();

        checkPermissions();

        Intent intent2 = getIntent();
        // A missing extra reads as false, so any launch without "subscribed" treats the user as
        // unsubscribed: ads load, the cloud workspace is blocked and the database item shows the
        // subscription dialog.
        subscribed = intent2.getBooleanExtra("subscribed", false);


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toggle links the toolbar's drawer icon to the drawer and follows its open and close
        // events; syncState sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {

                    public boolean onNavigationItemSelected(MenuItem item) {
                        // To close drawer on item click
                        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(GravityCompat.START);

                        // Handle view item click here
                        int id = item.getItemId();

                        if (mAuth == null) {
                            if (id != R.id.drw_info && id != R.id.drw_profile) {
                                Intent intent = new Intent(systemSelection.this, Main2Activity.class);
                                intent.putExtra("no_login", true);
                                setResult(-1, intent);
                                startActivity(intent);
                            }
                        }

                        // Signed-out guard. Any item other than info, profile and settings opens
                        // Main2Activity with "no_login" set and returns before the switch, so the
                        // switch cases for the remaining items, including drw_sign_in, only run
                        // while a user is signed in.
                        if (mAuth.getCurrentUser() == null) {
                            if (id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                                Intent intent = new Intent(systemSelection.this, Main2Activity.class);
                                intent.putExtra("no_login", true);
                                setResult(-1, intent);
                                startActivity(intent);
                                return false;
                            }
                        }

                        // Check to see which item was being clicked and perform appropriate action
                        switch (id) {
                            // Most launches below forward the same four extras so the next screen
                            // sees the subscription state this screen received. The "defaultMap"
                            // preference, written by the rdgMaps listener, sends "google" (also
                            // the value when nothing is stored) to MapsActivity and any other
                            // value to collectHere.
                            case R.id.drw_collect_coord:
                                if (prefs.getString("defaultMap", "google").equals("google")) {
                                    Intent intent2 = new Intent(systemSelection.this, MapsActivity.class);
                                    intent2.putExtra("subscribed", subscribed);
                                    intent2.putExtra("expiryDate", _expiryDate);
                                    intent2.putExtra("purchaseSku", purchaseSku);
                                    intent2.putExtra("autoRenewing", autoRenew);
                                    startActivity(intent2);
                                } else {
                                    Intent intent2 = new Intent(systemSelection.this, collectHere.class);
                                    intent2.putExtra("subscribed", subscribed);
                                    intent2.putExtra("expiryDate", _expiryDate);
                                    intent2.putExtra("purchaseSku", purchaseSku);
                                    intent2.putExtra("autoRenewing", autoRenew);
                                    startActivity(intent2);
                                }
                                break;
                            // While no country has been chosen, meaning "defaultCountry" is unset
                            // or still "Dünya", the user gets a dialog instead of donusum.
                            // setCancelable(false) leaves the two buttons as the only way out, and
                            // Cancel does nothing.
                            case R.id.drw_convert_coord:
                                if (prefs.getString("defaultCountry", "Dünya").equals("Dünya")) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(systemSelection.this);
                                    builder1.setMessage(R.string.changeSystem)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Starts a new instance of this same class on top of
                                                    // the current one, passing the four extras along so
                                                    // the new copy keeps the same subscription state.
                                                    Intent intent2 = new Intent(systemSelection.this, systemSelection.class);
                                                    intent2.putExtra("subscribed", subscribed);
                                                    intent2.putExtra("expiryDate", _expiryDate);
                                                    intent2.putExtra("purchaseSku", purchaseSku);
                                                    intent2.putExtra("autoRenewing", autoRenew);
                                                    startActivity(intent2);
                                                }
                                            })
                                            .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                } else {
                                    Intent intent2 = new Intent(systemSelection.this, donusum.class);
                                    intent2.putExtra("subscribed", subscribed);
                                    intent2.putExtra("expiryDate", _expiryDate);
                                    intent2.putExtra("purchaseSku", purchaseSku);
                                    intent2.putExtra("autoRenewing", autoRenew);
                                    startActivity(intent2);
                                }
                                break;
                            case R.id.drw_compass:
                                Intent intent3 = new Intent(systemSelection.this, Compass.class);
                                intent3.putExtra("subscribed", subscribed);
                                intent3.putExtra("expiryDate", _expiryDate);
                                intent3.putExtra("purchaseSku", purchaseSku);
                                intent3.putExtra("autoRenewing", autoRenew);
                                startActivity(intent3);
                                break;
                            // A signed-out tap never reaches this case because the guard above
                            // already returned. A subscriber goes to databaseMain; anyone else
                            // gets a dialog that can lead to SubsDatabase.
                            case R.id.drw_database:
                                if (mAuth.getCurrentUser() == null) {
                                    return false;
                                } else if (subscribed) {
                                    Intent intent4 = new Intent(systemSelection.this, databaseMain.class);
                                    intent4.putExtra("subscribed", subscribed);
                                    intent4.putExtra("expiryDate", _expiryDate);
                                    intent4.putExtra("purchaseSku", purchaseSku);
                                    intent4.putExtra("autoRenewing", autoRenew);
                                    startActivity(intent4);
                                } else {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(systemSelection.this);
                                    builder1.setMessage(R.string.subs_message)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Unlike the drw_subscription case further down,
                                                    // this launch passes none of the four extras.
                                                    Intent intent2 = new Intent(systemSelection.this, SubsDatabase.class);
                                                    startActivity(intent2);
                                                }
                                            })
                                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    //  Action for 'NO' Button
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                }
                                break;
                            // The variable intent declared in this case stays in scope for the
                            // rest of the switch block, which is why drw_info and drw_measure
                            // assign it without declaring it again; intent2 declared under
                            // drw_profile is reused the same way by drw_subscription.
                            case R.id.drw_find_coord:
                                Intent intent = new Intent(systemSelection.this, koordGit.class);
                                intent.putExtra("subscribed", subscribed);
                                intent.putExtra("expiryDate", _expiryDate);
                                intent.putExtra("purchaseSku", purchaseSku);
                                intent.putExtra("autoRenewing", autoRenew);
                                startActivity(intent);
                                break;
                            case R.id.drw_info:
                                intent = new Intent(systemSelection.this, bilgi.class);
                                intent.putExtra("subscribed", subscribed);
                                intent.putExtra("expiryDate", _expiryDate);
                                intent.putExtra("purchaseSku", purchaseSku);
                                intent.putExtra("autoRenewing", autoRenew);
                                startActivity(intent);
                                break;
                            case R.id.drw_measure:
                                intent = new Intent(systemSelection.this, mesafeGuzergah.class);
                                intent.putExtra("subscribed", subscribed);
                                intent.putExtra("expiryDate", _expiryDate);
                                intent.putExtra("purchaseSku", purchaseSku);
                                intent.putExtra("autoRenewing", autoRenew);
                                startActivity(intent);
                                break;
                            case R.id.drw_profile:
                                Intent intent2 = new Intent(systemSelection.this, settings.class);
                                intent2.putExtra("expiryDate", _expiryDate);
                                intent2.putExtra("subscribed", subscribed);
                                intent2.putExtra("purchaseSku", purchaseSku);
                                intent2.putExtra("autoRenewing", autoRenew);
                                startActivity(intent2);
                                break;
                            case R.id.drw_open_file:
                                Intent intent6 = new Intent(systemSelection.this, alanHesabi.class);
                                intent6.putExtra("subscribed", subscribed);
                                intent6.putExtra("expiryDate", _expiryDate);
                                intent6.putExtra("purchaseSku", purchaseSku);
                                intent6.putExtra("autoRenewing", autoRenew);
                                startActivity(intent6);
                                break;
                            // drw_settings is the item checked for this screen, so tapping it only
                            // closes the drawer and starts nothing.
                            case R.id.drw_settings:
                                drawer.closeDrawer(GravityCompat.START);
                                break;
                            // Clears the checked state of every menu item and starts nothing.
                            // Because of the guard above, a signed-out tap has already been sent
                            // to Main2Activity before it gets here.
                            case R.id.drw_sign_in:
                                drawer.closeDrawer(GravityCompat.START);

                                for (int i = 0; i < nav_Menu.size(); i++) {
                                    nav_Menu.getItem(i).setChecked(false);
                                }
                                break;
                            case R.id.drw_subscription:
                                drawer.closeDrawer(GravityCompat.START);
                                intent2 = new Intent(systemSelection.this, SubsDatabase.class);
                                intent2.putExtra("subscribed", subscribed);
                                intent2.putExtra("expiryDate", _expiryDate);
                                intent2.putExtra("purchaseSku", purchaseSku);
                                intent2.putExtra("autoRenewing", autoRenew);
                                startActivity(intent2);
                                break;

                        }

                        // Returning false means the tapped item is not shown as selected, so the
                        // drw_settings check set below stays on this screen's item.
                        return false;
                    }

                });

        // Kept in a field because the drw_sign_in case loops over it. Checking drw_settings marks
        // this screen as the current drawer entry.
        nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.drw_settings).setChecked(true);

        // Name, email and icon come from the first header view of the drawer; the app-name text is
        // in the main layout and is set below according to subscription.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView img = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        img.setImageResource(R.mipmap.ic_launcher);
        TextView txt = (TextView) findViewById(R.id.txtAppName);

        // A signed-in user sees name and email, the database item, no sign-in item, and the
        // subscription item only when not subscribed. Signed out, the header shows a fixed title
        // with an empty email, and both database and subscription are hidden.
        if (mAuth.getCurrentUser() != null) {
            String _email = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(_email);

            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);

            if (!subscribed) {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
            } else {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
            }

        } else {
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");

            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        }

        // The listeners further down read rbGoogle, rbHere, rbDevice and rbCloud directly, so
        // these locals must stay effectively final.
        final RadioGroup rdgMaps = (RadioGroup) findViewById(R.id.rdgMaps);
        RadioGroup rdgWorkspace = (RadioGroup) findViewById(R.id.rdgWorkspace);
        RadioButton rbGoogle = (RadioButton) findViewById(R.id.googleMaps);
        RadioButton rbHere = (RadioButton) findViewById(R.id.hereMaps);
        final RadioButton rbDevice = (RadioButton) findViewById(R.id.device);
        final RadioButton rbCloud = (RadioButton) findViewById(R.id.cloud);

        // Only the subscribed branch uses this value; the unsubscribed branch resets the stored
        // workspace to "device" whatever was saved.
        defaultWorkspace = prefs.getString("defaultWorkspace", "device");

        // Found in both branches, so onPause, onResume and onDestroy always have a banner to
        // forward to, even when it is hidden for subscribers.
        mAdView = (AdView) findViewById(R.id.adView);

        // The stored workspace picks the first radio child for "device" and the second for any
        // other value. This runs before the group's listener is attached, so it writes nothing
        // back.
        if (subscribed) {
            if(defaultWorkspace.equals("device")) {
                ((RadioButton) rdgWorkspace.getChildAt(0)).setChecked(true);
            }  else {
                ((RadioButton) rdgWorkspace.getChildAt(1)).setChecked(true);
            }

            mAdView.setVisibility(View.GONE);

            // The cast works only while lnrSelectionMain sits directly inside a ConstraintLayout;
            // any other parent makes it throw ClassCastException. The margin of 40 is in pixels,
            // as all LayoutParams margins are.
            LinearLayout lnrSelectionMain = (LinearLayout) findViewById(R.id.lnrSelectionMain);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lnrSelectionMain.getLayoutParams();
            params.bottomMargin = 40;
            lnrSelectionMain.setLayoutParams(params);

            // This is the only place the three purchase extras are read, so for an unsubscribed
            // user the fields keep their initial values.
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");

            txt.setText(R.string.app_pro_name);
        } else {
            // Unsubscribed users always start on the device workspace: the first child is checked
            // here and "device" is written to preferences a few lines below, replacing anything
            // stored before.
            txt.setText(R.string.header);

            ((RadioButton) rdgWorkspace.getChildAt(0)).setChecked(true);

            // Starts the ads SDK with a listener that does nothing on completion, then the
            // interstitial and banner requests follow.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // The interstitial load starts before editor, formatter and currentTime are assigned
            // below; onAdLoaded reads editor and currentTime when showAdWhenLoaded is set, and
            // both are assigned later in this same branch.
            createAndLoadInterstitialAd();

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Assigned only in this branch, and every later use of editor is in code that runs
            // only for unsubscribed users or in the ad callbacks this branch starts.
            editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

            // Dates are stored with Date.toString(), which writes English day and month
            // abbreviations, so the parser uses this pattern with Locale.US to read them back.
            newPattern = "EEE MMM dd HH:mm:ss Z yyyy";
            formatter = new SimpleDateFormat(newPattern, Locale.US);

            // commit writes synchronously, so the "device" workspace is saved before the rest of
            // setup runs.
            prefs.edit().putString("defaultWorkspace", "device").commit();

            // currentTime uses the same text form as the stored "tarih" value, so it can be
            // written and later parsed by formatter.
            currentTimeD = Calendar.getInstance().getTime();
            currentTime = currentTimeD.toString();

            // "tarih" holds the time an interstitial was last shown, or the first launch. When
            // empty it is seeded with now, so the first comparison gives a gap of 0 and no ad.
            kayittakiSonTarihS = prefs.getString("tarih", "");
            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", currentTime);
                editor.commit();
            }
            // On a ParseException kayittakiSonTarih keeps its earlier value, which is null on a
            // first run; the next block's getTime() then throws, the catch swallows it and
            // ceyrekGunFarki stays at its earlier value, 0.0 at first, so no ad is scheduled.
            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                // Example: stored 10:00:00, now 10:05:00 gives fark = 300000 ms and ceyrekGunFarki
                // = 300000 / 126000 ≈ 2.38, which is above 1. Math.abs makes a stored time in the
                // future count the same as one in the past.
                fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                ceyrekGunFarki = fark / 126000.0;
            } catch (Exception e) {

            }
            // The interstitial requested above has not loaded yet, so this only raises a flag;
            // onAdLoaded shows the ad and stores the time once it arrives.
            if (ceyrekGunFarki > 1)
                showAdWhenLoaded = true;

            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", currentTime);
                editor.commit();
            }
        }

        // Defaults for a first run: "google" map, "Dünya" country, "GPS(WGS 84)" system and tag
        // "rbwgs84", which is also what setSystemTag returns for "GPS(WGS 84)" through its default
        // branch.
        defaultMap = prefs.getString("defaultMap", "google");
        defaultCountry = prefs.getString("defaultCountry", "Dünya");
        defaultSystem = prefs.getString("defaultSystem", "GPS(WGS 84)");
        koordTag = prefs.getString("systemTag", "rbwgs84");

        _txtSistem = (TextView) findViewById(R.id.txtSistem);
        _txtBasla = (TextView) findViewById(R.id.txtBasla);
        _btnChoose = (ImageButton) findViewById(R.id.btnChoose);

        // "google" checks the first child and any other value the second. Since the listener is
        // attached later, this neither writes preferences nor runs the ad check.
        if (defaultMap.equals("google")) {
            ((RadioButton) rdgMaps.getChildAt(0)).setChecked(true);
        } else {
            ((RadioButton) rdgMaps.getChildAt(1)).setChecked(true);
        }


        // Turns the stored country key into the label shown above the list. "Amerika" and "BAE"
        // use the fixed texts "US" and "UAE" so they match the label the child-click handler
        // writes, and any unknown key falls back to the world label.
        switch (defaultCountry) {
            case "Dünya":
                countryName = getString(R.string.world);
                break;
            case "Almanya":
                countryName = getString(R.string.Germany);
                break;
            case "Amerika":
                countryName = "US";
                break;
            case "BAE":
                countryName = "UAE";
                break;
            case "Bulgaristan":
                countryName = getString(R.string.Bulgaria);
                break;
            case "Cezayir":
                countryName = getString(R.string.Algeria);
                break;
            case "Endonezya":
                countryName = getString(R.string.Indonesia);
                break;
            case "Fas":
                countryName = getString(R.string.Morocco);
                break;
            case "Filipinler":
                countryName = getString(R.string.Philippines);
                break;
            case "Filistin":
                countryName = getString(R.string.Palestine);
                break;
            case "Hindistan":
                countryName = getString(R.string.India);
                break;
            case "Hollanda":
                countryName = getString(R.string.Netherlands);
                break;
            case "Irak":
                countryName = getString(R.string.Iraq);
                break;
            case "İran":
                countryName = getString(R.string.Iran);
                break;
            case "İsrail":
                countryName = getString(R.string.Israel);
                break;
            case "Lübnan":
                countryName = getString(R.string.Lebanon);
                break;
            case "Moritanya":
                countryName = getString(R.string.Mauritania);
                break;
            case "Romanya":
                countryName = getString(R.string.Romania);
                break;
            case "Rusya":
                countryName = getString(R.string.Russia);
                break;
            case "Suriye":
                countryName = getString(R.string.Syria);
                break;
            case "Suudi":
                countryName = getString(R.string.SaudiArabia);
                break;
            case "Türkiye":
                countryName = getString(R.string.Turkey);
                break;
            case "Brezilya":
                countryName = getString(R.string.Brazil);
                break;
            case "Azerbaycan":
                countryName = getString(R.string.Azerbaijan);
                break;
            default:
                countryName = getString(R.string.world);
        }
        // The label reads "country - system", for example "US - Military Grid Ref. Sys.(MGRS)"
        // when the stored country is "Amerika".
        _txtSistem.setText(countryName + " - " + defaultSystem);


        // Each real change of map provider runs the ad timer for unsubscribed users and then saves
        // the provider, which the drawer's drw_collect_coord case reads.
        rdgMaps.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Same elapsed-time steps as in onCreate, except that a due ad goes straight to
                // letsShowAd, which shows it only if one has already loaded.
                if (!subscribed) {
                    currentTimeD = Calendar.getInstance().getTime();
                    currentTime = currentTimeD.toString();

                    kayittakiSonTarihS = prefs.getString("tarih", "");
                    if (kayittakiSonTarihS.equals("")) {
                        kayittakiSonTarihS = currentTime;
                        editor.putString("tarih", currentTime);
                        editor.commit();
                    }
                    try {
                        kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                        ceyrekGunFarki = fark / 126000.0;
                    } catch (Exception e) {

                    }
                    if (ceyrekGunFarki > 1)
                        letsShowAd(currentTime, editor);

                    if (kayittakiSonTarihS.equals("")) {
                        kayittakiSonTarihS = currentTime;
                        editor.putString("tarih", currentTime);
                        editor.commit();
                    }
                }

                // Saved whether or not an ad was shown. Only the two known buttons write a value,
                // so a change with neither checked leaves the stored provider as it was.
                if (rbGoogle.isChecked()) {
                    prefs.edit().putString("defaultMap", "google").commit();
                } else if (rbHere.isChecked()) {
                    prefs.edit().putString("defaultMap", "here").commit();
                }
            }
        });


        // Stores the workspace choice; for unsubscribed users choosing cloud is rolled back to
        // device after the subscription dialog.
        rdgWorkspace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (rbDevice.isChecked()) {
                    prefs.edit().putString("defaultWorkspace", "device").commit();
                } else if (rbCloud.isChecked()) {
                    // Only a subscriber can store "cloud". Everyone else gets a dialog that cannot
                    // be dismissed without pressing one of its buttons.
                    if (subscribed) {
                        prefs.edit().putString("defaultWorkspace", "cloud").commit();
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(systemSelection.this);
                            builder1.setMessage(R.string.subs_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                        // Both buttons put the selection back on device. Checking
                                        // rbDevice makes the group report a change again, and that
                                        // pass of this listener stores "device"; Continue
                                        // additionally opens SubsDatabase.
                                        public void onClick(DialogInterface dialog, int id) {
                                            rbCloud.setChecked(false);
                                            rbDevice.setChecked(true);
                                            Intent intent = new Intent(systemSelection.this, SubsDatabase.class);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            //  Action for 'NO' Button
                                            dialog.cancel();
                                            rbCloud.setChecked(false);
                                            rbDevice.setChecked(true);
                                        }
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                    }
                }
            }
        });


        // The three frames get their border drawable from the current theme just below.
        frmBorderWs = (LinearLayout) findViewById(R.id.frmBorderWs);
        frmBorderMap = (LinearLayout) findViewById(R.id.frmBorderMap);
        _lnrList = (LinearLayout) findViewById(R.id.lnrList);

        // The light theme uses buttonshape and frmborder2, the dark theme buttonshape2 and
        // frmborder; any other theme value leaves the layout's own backgrounds.
        if (currentTheme.equals("light")) {
            _btnChoose.setImageResource(R.drawable.buttonshape);

            frmBorderWs.setBackground(getDrawable(R.drawable.frmborder2));
            frmBorderMap.setBackground(getDrawable(R.drawable.frmborder2));
            _lnrList.setBackground(getDrawable(R.drawable.frmborder2));
        } else if (currentTheme.equals("dark")) {
            _btnChoose.setImageResource(R.drawable.buttonshape2);

            frmBorderWs.setBackground(getDrawable(R.drawable.frmborder));
            frmBorderMap.setBackground(getDrawable(R.drawable.frmborder));
            _lnrList.setBackground(getDrawable(R.drawable.frmborder));
        }

        mText = "Coordinator App";
        mUrl = "https://www.survey-tool.example/";

        fontumMedium = Typeface.createFromAsset(getAssets(), "fonts/Muli-Regular.ttf");

        // Hazırla must run before the adapter is built, because it assigns the list_parent and
        // list_child references passed on the next line.
        expandlist_view = (ExpandableListView) findViewById(R.id.expand_listview);
        Hazırla(this);

        // The adapter receives the references current at this moment; a later Hazırla call from
        // another screen replaces the statics but not the adapter's copies of the references.
        expand_adapter = new ExpandListViewAdapter(getApplicationContext(), list_parent, list_child);

        expandlist_view.setAdapter(expand_adapter);

        expandlist_view.setClickable(true);
        // Returning false lets the list carry out its normal expand and collapse on a group tap.
        expandlist_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {


                return false;
            }
        });
        // A tap on a system under a country changes only in-memory fields and the label; nothing
        // is saved until onBtnSystemSelected runs.
        expandlist_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {


                // The child text is the system label itself, taken from the lists built in
                // Hazırla, and it must match a case in setSystemTag to get its own tag.
                String text = (String) expand_adapter.getChild(groupPosition, childPosition);


                // Group positions follow the order of list_parent in Hazırla, so reordering that
                // list means updating this ladder, the ULKELER array and the 24-group loops. A
                // position not listed here leaves defaultCountry and countryName as they were.
                if (groupPosition == 0) {
                    defaultCountry = "Dünya";
                    countryName = getString(R.string.world);
                } else if (groupPosition == 3) {
                    defaultCountry = "Amerika";
                    countryName = getString(R.string.theUS);
                } else if (groupPosition == 2) {
                    defaultCountry = "Türkiye";
                    countryName = getString(R.string.Turkey);
                } else if (groupPosition == 15) {
                    defaultCountry = "Fas";
                    countryName = getString(R.string.Morocco);
                } else if (groupPosition == 1) {
                    defaultCountry = "Endonezya";
                    countryName = getString(R.string.Indonesia);
                } else if (groupPosition == 8) {
                    defaultCountry = "Almanya";
                    countryName = getString(R.string.Germany);
                } else if (groupPosition == 16) {
                    defaultCountry = "Hollanda";
                    countryName = getString(R.string.Netherlands);
                } else if (groupPosition == 7) {
                    defaultCountry = "Bulgaristan";
                    countryName = getString(R.string.Bulgaria);
                } else if (groupPosition == 19) {
                    defaultCountry = "Romanya";
                    countryName = getString(R.string.Romania);
                } else if (groupPosition == 4) {
                    defaultCountry = "Cezayir";
                    countryName = getString(R.string.Algeria);
                } else if (groupPosition == 10) {
                    defaultCountry = "İran";
                    countryName = getString(R.string.Iran);
                } else if (groupPosition == 21) {
                    defaultCountry = "Suudi";
                    countryName = getString(R.string.SaudiArabia);
                } else if (groupPosition == 23) {
                    defaultCountry = "BAE";
                    countryName = getString(R.string.UAE);
                } else if (groupPosition == 22) {
                    defaultCountry = "Suriye";
                    countryName = getString(R.string.Syria);
                } else if (groupPosition == 13) {
                    defaultCountry = "Lübnan";
                    countryName = getString(R.string.Lebanon);
                } else if (groupPosition == 14) {
                    defaultCountry = "Moritanya";
                    countryName = getString(R.string.Mauritania);
                } else if (groupPosition == 17) {
                    defaultCountry = "Filistin";
                    countryName = getString(R.string.Palestine);
                } else if (groupPosition == 11) {
                    defaultCountry = "Irak";
                    countryName = getString(R.string.Iraq);
                } else if (groupPosition == 12) {
                    defaultCountry = "İsrail";
                    countryName = getString(R.string.Israel);
                } else if (groupPosition == 5) {
                    defaultCountry = "Azerbaycan";
                    countryName = getString(R.string.Azerbaijan);
                } else if (groupPosition == 18) {
                    defaultCountry = "Filipinler";
                    countryName = getString(R.string.Philippines);
                } else if (groupPosition == 9) {
                    defaultCountry = "Hindistan";
                    countryName = getString(R.string.India);
                } else if (groupPosition == 20) {
                    defaultCountry = "Rusya";
                    countryName = getString(R.string.Russia);
                } else if (groupPosition == 6) {
                    defaultCountry = "Brezilya";
                    countryName = getString(R.string.Brazil);
                }

                // Example: group 2, child 1 gives defaultCountry "Türkiye", defaultSystem "ED 50 -
                // 3° UTM" and koordTag "rbed50_3".
                defaultSystem = text;
                koordTag = setSystemTag(defaultSystem);


                // "Amerika" and "BAE" show the fixed texts "US" and "UAE" instead of countryName,
                // matching the labels used for these keys at startup.
                if (defaultCountry.equals("Amerika")){
                    _txtSistem.setText("US" + " - " + defaultSystem);
                }else if (defaultCountry.equals("BAE")){
                    _txtSistem.setText("UAE" + " - " + defaultSystem);
                }else{
                    _txtSistem.setText(countryName + " - " + defaultSystem);
                }

                // Returning false leaves any further handling of the tap to the list.
                return false;
            }
        });

        expandlist_view.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Records the open group for onBackPressed. With 24 groups in list_parent the loop
                // collapses the other 23, so at most one group is open at a time.
                lastExpandedPosition = groupPosition;
                if (lastExpandedPosition != -1) { // -1 is default when no group is selected
                    // Collapse every other group
                    for (int i = 0; i < 24; i++) {
                        if (i != groupPosition)
                            expandlist_view.collapseGroup(i);
                    }
                }
            }
        });

        Indexables.messageBuilder()
                .setName("www.survey-tool.example")
                .setText("www.survey-tool.example")
                .setUrl("https://www.survey-tool.example")
                .build();
    }


    /**
     * Shows the interstitial only if one is loaded, and only then stores currentTime as "tarih".
     * When nothing is loaded the old timestamp stays, so the next check is still due and tries
     * again. Either way a new load is started afterwards.
     */
    private void letsShowAd(String currentTime, SharedPreferences.Editor editor) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(systemSelection.this);
            editor.putString("tarih", currentTime);
            editor.commit();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        createAndLoadInterstitialAd();
    }

    /**
     * Requests one interstitial with a fresh AdRequest. On success it becomes mInterstitialAd; on
     * failure a timer retries after a wait chosen by interstitialAd_tryCount.
     */
    private void createAndLoadInterstitialAd() {
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A success resets the retry count, so a later run of failures starts
                        // again at the 5 s wait.
                        interstitialAd_tryCount = 0;
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The full-screen callback is attached when the ad arrives, before any
                        // show call, so dismissal and show failure always clear mInterstitialAd.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // A shown ad cannot be shown again, so the reference is cleared
                                // and a new load begins, leaving an ad ready for the next due
                                // check.
                                mInterstitialAd = null;
                                createAndLoadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // Unlike dismissal this starts no new load here; the next
                                // letsShowAd call starts one.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });
                        Log.i(TAG, "onAdLoaded");
                        // Consumes the flag raised in onCreate exactly once and stores the
                        // currentTime captured there as "tarih", which restarts the 126000 ms gap.
                        if (showAdWhenLoaded) {
                            showAdWhenLoaded = false;
                            mInterstitialAd.show(systemSelection.this);
                            editor.putString("tarih", currentTime);
                            editor.commit();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The reference is cleared so letsShowAd does not try to show a stale ad
                        // while the retry waits.
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;

                        // Waits of 5, 15 and 30 seconds follow three failures in a row. Example: a
                        // first failure waits 5 s with count 0 then sets 1; failures at counts 1
                        // and 2 wait 15 s and 30 s; a failure at count 3 matches no branch, so no
                        // further retry until something else calls createAndLoadInterstitialAd.
                        if (interstitialAd_tryCount == 0) { //5sn
                            // onTick fires every 1000 ms and only logs the seconds left; the retry
                            // happens in onFinish.
                            new CountDownTimer(5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    // 5 saniye sonra tekrar dene
                                    interstitialAd_tryCount = 1;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        } else if (interstitialAd_tryCount == 1) { //15sn
                            new CountDownTimer(15000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }
                                @Override
                                public void onFinish() {
                                    // 15 saniye sonra tekrar dene
                                    interstitialAd_tryCount = 2;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        } else if (interstitialAd_tryCount == 2) { //30sn
                            new CountDownTimer(30000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }
                                public void onFinish() {
                                    // 30 saniye sonra tekrar dene
                                    interstitialAd_tryCount= 3;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        }
                    }
                });
    }


    /**
     * getIntent() is not replaced here, so subscribed and the purchase extras keep the values read
     * from the intent that created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Gelen intent’i işle
        handleIntent2(intent);
    }

    /**
     * Logs the action and data of a delivered intent. For an ACTION_VIEW intent that carries data,
     * the URI is copied into a local string.
     */
    private void handleIntent2(Intent intent) {
        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        Log.d("appLinkAction", appLinkAction);

        if (appLinkData != null) {
            Log.d("appLinkData", appLinkData.toString());
        }

        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            final String recipeId = appLinkData.toString();
        }
    }

    /**
     * Collects the listed permissions not yet granted and requests them all in one call. It
     * returns true only when nothing had to be requested; the grant result arrives later,
     * separately from this return value.
     */
    private boolean checkPermissions() {
        //ArrayList to Array Conversion
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The list is copied into an array of exactly its size for the request, tagged with
            // REQUEST_CODE_2.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_2);
            return false;
        }

        return true;
    }



    // defaultCountry of each group of list_parent, in its order, as a child click saves it.
    static final String[] ULKELER = {"Dünya", "Endonezya", "Türkiye", "Amerika", "Cezayir", "Azerbaycan", "Brezilya",
            "Bulgaristan", "Almanya", "Hindistan", "İran", "Irak", "İsrail", "Lübnan", "Moritanya", "Fas", "Hollanda",
            "Filistin", "Filipinler", "Romanya", "Rusya", "Suudi", "Suriye", "BAE"};

    //Listview a bilgi dizisini giriyoruz, ilk başta başlık listesi sonra da başlığın altındaki alt başlıklar ...
    // Static, so that the conversion screen lists the same systems.
    public static void Hazırla(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screen = new Point();
        display.getSize(screen);
        int width = screen.x;

        // Each call makes a new list and map and replaces the static references, so calling it
        // again with another activity, for example after a language change, rebuilds the labels
        // from that activity's resources.
        list_parent = new ArrayList<String>();
        list_child = new HashMap<String, List<String>>();

        // The insertion order fixes each group's position, which the child-click ladder, ULKELER
        // and the 24-step loops depend on.
        list_parent.add(activity.getString(R.string.world));
        list_parent.add(activity.getString(R.string.Indonesia));
        list_parent.add(activity.getString(R.string.Turkey));
        list_parent.add(activity.getString(R.string.theUS));
        list_parent.add(activity.getString(R.string.Algeria));
        list_parent.add(activity.getString(R.string.Azerbaijan));
        list_parent.add(activity.getString(R.string.Brazil));
        list_parent.add(activity.getString(R.string.Bulgaria));
        list_parent.add(activity.getString(R.string.Germany));
        list_parent.add(activity.getString(R.string.India));
        list_parent.add(activity.getString(R.string.Iran));
        list_parent.add(activity.getString(R.string.Iraq));
        list_parent.add(activity.getString(R.string.Israel));
        list_parent.add(activity.getString(R.string.Lebanon));
        list_parent.add(activity.getString(R.string.Mauritania));
        list_parent.add(activity.getString(R.string.Morocco));
        list_parent.add(activity.getString(R.string.Netherlands));
        list_parent.add(activity.getString(R.string.Palestine));
        list_parent.add(activity.getString(R.string.Philippines));
        list_parent.add(activity.getString(R.string.Romania));
        list_parent.add(activity.getString(R.string.Russia));
        list_parent.add(activity.getString(R.string.SaudiArabia));
        list_parent.add(activity.getString(R.string.Syria));
        list_parent.add(activity.getString(R.string.UAE));


        // "GPS(WGS 84)" is the default system shown on a first run, and setSystemTag maps it to
        // "rbwgs84" through its default branch.
        koordWorld_list = new ArrayList<>();
        koordWorld_list.add("GPS(WGS 84)");
        koordWorld_list.add("WGS 84 - 6° UTM");


        koordIndon_list = new ArrayList<>();
        koordIndon_list.add("Indonesia 1974 UTM 6°");
        koordIndon_list.add("DGN 1995 Indonesia TM3");

        koordTurkey_list = new ArrayList<>();
        koordTurkey_list.add("ITRF 96 - 3° UTM");
        koordTurkey_list.add("ED 50 - 3° UTM");
        koordTurkey_list.add("ITRF 96 - 6° UTM");
        koordTurkey_list.add("ED 50 - 6° UTM");

        // MGRS comes first, then the state plane zones in meters, then a feet block. The feet
        // block leaves out some zones that the meter block has, such as Alabama, Arizona and
        // Michigan.
        koordUS_list = new ArrayList<>();
        koordUS_list.add("Military Grid Ref. Sys.(MGRS)");
        koordUS_list.add("NAD83 HARN SP Ala. East - Meter");
        koordUS_list.add("NAD83 HARN SP Ala. West - Meter");
        koordUS_list.add("NAD83 HARN SP Ariz. Central - Meter");
        koordUS_list.add("NAD83 HARN SP Ariz. East - Meter");
        koordUS_list.add("NAD83 HARN SP Ariz. West - Meter");
        koordUS_list.add("NAD83 HARN SP Ark. North - Meter");
        koordUS_list.add("NAD83 HARN SP Ark. South - Meter");
        koordUS_list.add("NAD83 HARN SP Cal I - Meter");
        koordUS_list.add("NAD83 HARN SP Cal II - Meter");
        koordUS_list.add("NAD83 HARN SP Cal III - Meter");
        koordUS_list.add("NAD83 HARN SP Cal IV - Meter");
        koordUS_list.add("NAD83 HARN SP Cal V - Meter");
        koordUS_list.add("NAD83 HARN SP Cal VI - Meter");
        koordUS_list.add("NAD83 HARN SP Col. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Col. North - Meter");
        koordUS_list.add("NAD83 HARN SP Col. South - Meter");
        koordUS_list.add("NAD83 HARN SP Connecticut - Meter");
        koordUS_list.add("NAD83 HARN SP Delaware - Meter");
        koordUS_list.add("NAD83 HARN SP Flor. East - Meter");
        koordUS_list.add("NAD83 HARN SP Flor. North - Meter");
        koordUS_list.add("NAD83 HARN SP Flor. West - Meter");
        koordUS_list.add("NAD83 HARN SP Geor. East - Meter");
        koordUS_list.add("NAD83 HARN SP Geor. West - Meter");
        koordUS_list.add("NAD83 HARN SP Hawaii 1 - Meter");
        koordUS_list.add("NAD83 HARN SP Hawaii 2 - Meter");
        koordUS_list.add("NAD83 HARN SP Hawaii 3 - Meter");
        koordUS_list.add("NAD83 HARN SP Hawaii 4 - Meter");
        koordUS_list.add("NAD83 HARN SP Hawaii 5 - Meter");
        koordUS_list.add("NAD83 HARN SP Idaho Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Idaho East - Meter");
        koordUS_list.add("NAD83 HARN SP Idaho West - Meter");
        koordUS_list.add("NAD83 HARN SP Ills. East - Meter");
        koordUS_list.add("NAD83 HARN SP Ills. West - Meter");
        koordUS_list.add("NAD83 HARN SP Ind. East - Meter");
        koordUS_list.add("NAD83 HARN SP Ind. West - Meter");
        koordUS_list.add("NAD83 HARN SP Iowa North - Meter");
        koordUS_list.add("NAD83 HARN SP Iowa South - Meter");
        koordUS_list.add("NAD83 HARN SP Kans. North - Meter");
        koordUS_list.add("NAD83 HARN SP Kans. South - Meter");
        koordUS_list.add("NAD83 HARN SP Kentucky - Meter");
        koordUS_list.add("NAD83 HARN SP Kent. North - Meter");
        koordUS_list.add("NAD83 HARN SP Kent. South - Meter");
        koordUS_list.add("NAD83 HARN SP Loui. North - Meter");
        koordUS_list.add("NAD83 HARN SP Loui. South - Meter");
        koordUS_list.add("NAD83 HARN SP Maine East - Meter");
        koordUS_list.add("NAD83 HARN SP Maine West - Meter");
        koordUS_list.add("NAD83 HARN SP Maryland - Meter");
        koordUS_list.add("NAD83 HARN SP Mass. Main. - Meter");
        koordUS_list.add("NAD83 HARN SP Mass. Isl. - Meter");
        koordUS_list.add("NAD83 HARN SP Mich. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Mich. North - Meter");
        koordUS_list.add("NAD83 HARN SP Mich. South - Meter");
        koordUS_list.add("NAD83 HARN SP Minn. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Minn. North - Meter");
        koordUS_list.add("NAD83 HARN SP Minn. South - Meter");
        koordUS_list.add("NAD83 HARN SP Miss. East - Meter");
        koordUS_list.add("NAD83 HARN SP Miss. West - Meter");
        koordUS_list.add("NAD83 HARN SP Missouri Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Missouri East - Meter");
        koordUS_list.add("NAD83 HARN SP Missouri West - Meter");
        koordUS_list.add("NAD83 HARN SP Montana - Meter");
        koordUS_list.add("NAD83 HARN SP Nebraska - Meter");
        koordUS_list.add("NAD83 HARN SP Nev. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Nev. East - Meter");
        koordUS_list.add("NAD83 HARN SP Nev. West - Meter");
        koordUS_list.add("NAD83 HARN SP New Hamp. - Meter");
        koordUS_list.add("NAD83 HARN SP N. Jersey - Meter");
        koordUS_list.add("NAD83 HARN SP New Mex. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP New Mex. East - Meter");
        koordUS_list.add("NAD83 HARN SP New Mex. West - Meter");
        koordUS_list.add("NAD83 HARN SP N. York Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP N. York East - Meter");
        koordUS_list.add("NAD83 HARN SP N.Y. Long Isl. - Meter");
        koordUS_list.add("NAD83 HARN SP N. York West - Meter");
        koordUS_list.add("NAD83 HARN SP N. Car. - Meter");
        koordUS_list.add("NAD83 HARN SP N. Dak. N. - Meter");
        koordUS_list.add("NAD83 HARN SP N. Dak. S. - Meter");
        koordUS_list.add("NAD83 HARN SP Oh. North - Meter");
        koordUS_list.add("NAD83 HARN SP Oh. South - Meter");
        koordUS_list.add("NAD83 HARN SP Okla. North - Meter");
        koordUS_list.add("NAD83 HARN SP Okla. South - Meter");
        koordUS_list.add("NAD83 HARN SP Ore. North - Meter");
        koordUS_list.add("NAD83 HARN SP Ore. South - Meter");
        koordUS_list.add("NAD83 HARN SP Penn. North - Meter");
        koordUS_list.add("NAD83 HARN SP Penn. South - Meter");
        koordUS_list.add("NAD83 HARN SP P.R.Vir.Isl. - Meter");
        koordUS_list.add("NAD83 HARN SP Rhode Isl. - Meter");
        koordUS_list.add("NAD83 HARN SP S. Car. - Meter");
        koordUS_list.add("NAD83 HARN SP S. Dak. N. - Meter");
        koordUS_list.add("NAD83 HARN SP S. Dak. S. - Meter");
        koordUS_list.add("NAD83 HARN SP Tenn. - Meter");
        koordUS_list.add("NAD83 HARN SP Tex. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Tex. North Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Tex. North - Meter");
        koordUS_list.add("NAD83 HARN SP Tex. South Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Tex. South - Meter");
        koordUS_list.add("NAD83 HARN SP Utah Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Utah North - Meter");
        koordUS_list.add("NAD83 HARN SP Utah South - Meter");
        koordUS_list.add("NAD83 HARN SP Vermont - Meter");
        koordUS_list.add("NAD83 HARN SP Virg. North. - Meter");
        koordUS_list.add("NAD83 HARN SP Virg. South. - Meter");
        koordUS_list.add("NAD83 HARN SP Wash. North - Meter");
        koordUS_list.add("NAD83 HARN SP Wash. South - Meter");
        koordUS_list.add("NAD83 HARN SP W. Virg. N. - Meter");
        koordUS_list.add("NAD83 HARN SP W. Virg. S. - Meter");
        koordUS_list.add("NAD83 HARN SP Wisc. Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Wisc. North. - Meter");
        koordUS_list.add("NAD83 HARN SP Wisc. South - Meter");
        koordUS_list.add("NAD83 HARN SP Wyo. East Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Wyo. East - Meter");
        koordUS_list.add("NAD83 HARN SP Wyo. West Cent. - Meter");
        koordUS_list.add("NAD83 HARN SP Wyo. West - Meter");
        //feet
        koordUS_list.add("NAD83 HARN SP Ark. North - Feet");
        koordUS_list.add("NAD83 HARN SP Ark. South - Feet");
        koordUS_list.add("NAD83 HARN SP Cal I - Feet");
        koordUS_list.add("NAD83 HARN SP Cal II - Feet");
        koordUS_list.add("NAD83 HARN SP Cal III - Feet");
        koordUS_list.add("NAD83 HARN SP Cal IV - Feet");
        koordUS_list.add("NAD83 HARN SP Cal V - Feet");
        koordUS_list.add("NAD83 HARN SP Cal VI - Feet");
        koordUS_list.add("NAD83 HARN SP Col. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Col. North - Feet");
        koordUS_list.add("NAD83 HARN SP Col. South - Feet");
        koordUS_list.add("NAD83 HARN SP Connecticut - Feet");
        koordUS_list.add("NAD83 HARN SP Delaware - Feet");
        koordUS_list.add("NAD83 HARN SP Flor. East - Feet");
        koordUS_list.add("NAD83 HARN SP Flor. North - Feet");
        koordUS_list.add("NAD83 HARN SP Flor. West - Feet");
        koordUS_list.add("NAD83 HARN SP Geor. East - Feet");
        koordUS_list.add("NAD83 HARN SP Geor. West - Feet");
        koordUS_list.add("NAD83 HARN SP Hawaii 1 - Feet");
        koordUS_list.add("NAD83 HARN SP Hawaii 2 - Feet");
        koordUS_list.add("NAD83 HARN SP Hawaii 3 - Feet");
        koordUS_list.add("NAD83 HARN SP Hawaii 4 - Feet");
        koordUS_list.add("NAD83 HARN SP Hawaii 5 - Feet");
        koordUS_list.add("NAD83 HARN SP Idaho Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Idaho East - Feet");
        koordUS_list.add("NAD83 HARN SP Idaho West - Feet");
        koordUS_list.add("NAD83 HARN SP Ills. East - Feet");
        koordUS_list.add("NAD83 HARN SP Ills. West - Feet");
        koordUS_list.add("NAD83 HARN SP Ind. East - Feet");
        koordUS_list.add("NAD83 HARN SP Ind. West - Feet");
        koordUS_list.add("NAD83 HARN SP Iowa North - Feet");
        koordUS_list.add("NAD83 HARN SP Iowa South - Feet");
        koordUS_list.add("NAD83 HARN SP Kans. North - Feet");
        koordUS_list.add("NAD83 HARN SP Kans. South - Feet");
        koordUS_list.add("NAD83 HARN SP Kentucky - Feet");
        koordUS_list.add("NAD83 HARN SP Kent. North - Feet");
        koordUS_list.add("NAD83 HARN SP Kent. South - Feet");
        koordUS_list.add("NAD83 HARN SP Loui. North - Feet");
        koordUS_list.add("NAD83 HARN SP Loui. South - Feet");
        koordUS_list.add("NAD83 HARN SP Maine East - Feet");
        koordUS_list.add("NAD83 HARN SP Maine West - Feet");
        koordUS_list.add("NAD83 HARN SP Maryland - Feet");
        koordUS_list.add("NAD83 HARN SP Mass. Main. - Feet");
        koordUS_list.add("NAD83 HARN SP Mass. Isl. - Feet");
        koordUS_list.add("NAD83 HARN SP Minn. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Minn. North - Feet");
        koordUS_list.add("NAD83 HARN SP Minn. South - Feet");
        koordUS_list.add("NAD83 HARN SP Miss. East - Feet");
        koordUS_list.add("NAD83 HARN SP Miss. West - Feet");
        koordUS_list.add("NAD83 HARN SP Nebraska - Feet");
        koordUS_list.add("NAD83 HARN SP Nev. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Nev. East - Feet");
        koordUS_list.add("NAD83 HARN SP Nev. West - Feet");
        koordUS_list.add("NAD83 HARN SP New Hamp. - Feet");
        koordUS_list.add("NAD83 HARN SP N. Jersey - Feet");
        koordUS_list.add("NAD83 HARN SP New Mex. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP New Mex. East - Feet");
        koordUS_list.add("NAD83 HARN SP New Mex. West - Feet");
        koordUS_list.add("NAD83 HARN SP N. York Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP N. York East - Feet");
        koordUS_list.add("NAD83 HARN SP N.Y. Long Isl. - Feet");
        koordUS_list.add("NAD83 HARN SP N. York West - Feet");
        koordUS_list.add("NAD83 HARN SP N. Car. - Feet");
        koordUS_list.add("NAD83 HARN SP Oh. North - Feet");
        koordUS_list.add("NAD83 HARN SP Oh. South - Feet");
        koordUS_list.add("NAD83 HARN SP Okla. North - Feet");
        koordUS_list.add("NAD83 HARN SP Okla. South - Feet");
        koordUS_list.add("NAD83 HARN SP Penn. North - Feet");
        koordUS_list.add("NAD83 HARN SP Penn. South - Feet");
        koordUS_list.add("NAD83 HARN SP Rhode Isl. - Feet");
        koordUS_list.add("NAD83 HARN SP S. Dak. N. - Feet");
        koordUS_list.add("NAD83 HARN SP S. Dak. S. - Feet");
        koordUS_list.add("NAD83 HARN SP Tenn. - Feet");
        koordUS_list.add("NAD83 HARN SP Tex. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Tex. North Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Tex. North - Feet");
        koordUS_list.add("NAD83 HARN SP Tex. South Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Tex. South - Feet");
        koordUS_list.add("NAD83 HARN SP Utah Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Utah North - Feet");
        koordUS_list.add("NAD83 HARN SP Utah South - Feet");
        koordUS_list.add("NAD83 HARN SP Vermont - Feet");
        koordUS_list.add("NAD83 HARN SP Virg. North. - Feet");
        koordUS_list.add("NAD83 HARN SP Virg. South. - Feet");
        koordUS_list.add("NAD83 HARN SP Wash. North - Feet");
        koordUS_list.add("NAD83 HARN SP Wash. South - Feet");
        koordUS_list.add("NAD83 HARN SP W. Virg. N. - Feet");
        koordUS_list.add("NAD83 HARN SP W. Virg. S. - Feet");
        koordUS_list.add("NAD83 HARN SP Wisc. Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Wisc. North. - Feet");
        koordUS_list.add("NAD83 HARN SP Wisc. South - Feet");
        koordUS_list.add("NAD83 HARN SP Wyo. East Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Wyo. East - Feet");
        koordUS_list.add("NAD83 HARN SP Wyo. West Cent. - Feet");
        koordUS_list.add("NAD83 HARN SP Wyo. West - Feet");

        koordAlgeria_list = new ArrayList<>();
        koordAlgeria_list.add("Nord Sahara 1959 / UTM 6°");


        koordAzeri_list = new ArrayList<>();
        koordAzeri_list.add("Pulkovo 1942 / GK3°Az.");
        koordAzeri_list.add("Pulkovo 1942 / CS63");

        koordBulgar_list = new ArrayList<>();
        koordBulgar_list.add("Pulkovo 1942(58) GK 6°");

        koordGerman_list = new ArrayList<>();
        koordGerman_list.add("DHDN/3° GK");
        koordGerman_list.add("ETRS89 UTM 6°");

        koordIndia_list = new ArrayList<>();
        koordIndia_list.add("Kalianpur 1975 / India");
        koordIndia_list.add("Kalianpur 1975 / UTM 6");


        koordIran_list = new ArrayList<>();
        koordIran_list.add("ED50(ED77) / UTM 6°");

        koordIraq_list = new ArrayList<>();
        koordIraq_list.add("Nahrwan 1967 / UTM 6°");
        koordIraq_list.add("ED50 / Iraq National Grid");
        koordIraq_list.add("Karbala 1979 / UTM 6°");

        // The Israel and Palestine groups list the same three systems in separate list objects, so
        // either country yields the same tags.
        koordIsrail_list = new ArrayList<>();
        koordIsrail_list.add("Palestine 1923/Palest. Grid");
        koordIsrail_list.add("Palestine 1923/Israeli CS Grid");
        koordIsrail_list.add("Israel 1993/Israeli TM Grid");


        // The Lebanon and Syria groups hold the same two systems, again as separate lists.
        koordLebanon_list = new ArrayList<>();
        koordLebanon_list.add("Deir ez Zor / Levant Ster.");
        koordLebanon_list.add("Deir ez Zor / Syria Lambert");

        koordMauritania_list = new ArrayList<>();
        koordMauritania_list.add("Mauritania 1999 / UTM 6°");

        koordMorocco_list = new ArrayList<>();
        koordMorocco_list.add("Merchich / Nord Maroc");
        koordMorocco_list.add("Merchich / Sud Maroc");


        koordNetherl_list = new ArrayList<>();
        koordNetherl_list.add("Amersfoort / RD New");
        koordNetherl_list.add("Amersfoort / RD Old");

        koordPalest_list = new ArrayList<>();
        koordPalest_list.add("Palestine 1923/Palest. Grid");
        koordPalest_list.add("Palestine 1923/Israeli CS Grid");
        koordPalest_list.add("Israel 1993/Israeli TM Grid");

        koordFilipin_list = new ArrayList<>();
        koordFilipin_list.add("Luzon 1911 / Philippines");
        koordFilipin_list.add("PRS92 / Philippines");

        koordRomania_list = new ArrayList<>();
        koordRomania_list.add("Dealul Piscului 1930 / Stereo 33");
        koordRomania_list.add("Pulkovo 1942(58) / Stereo 70");

        koordRussia_list = new ArrayList<>();
        koordRussia_list.add("Pulkovo 1942 / GK3°");

        koordSaudi_list = new ArrayList<>();
        koordSaudi_list.add("Ain el Abd / UTM 6°");
        koordSaudi_list.add("Ain el Abd / Aramco Lambert");

        koordSyria_list = new ArrayList<>();
        koordSyria_list.add("Deir ez Zor / Levant Ster.");
        koordSyria_list.add("Deir ez Zor / Syria Lambert");

        koordUAE_list = new ArrayList<>();
        koordUAE_list.add("Nahrwan 1967 / UTM 6°");


        koordBrazil_list = new ArrayList<>();
        koordBrazil_list.add("SIRGAS 2000 Polyconic");
        koordBrazil_list.add("SIRGAS 2000 Mercator");



        // Children are keyed by the translated group label. If two labels were the same text in
        // some language, the later put would replace the earlier value and both groups would show
        // the later list.
        list_child.put(list_parent.get(0), koordWorld_list);
        list_child.put(list_parent.get(1), koordIndon_list);
        list_child.put(list_parent.get(2), koordTurkey_list);
        list_child.put(list_parent.get(3), koordUS_list);
        list_child.put(list_parent.get(4), koordAlgeria_list);
        list_child.put(list_parent.get(5), koordAzeri_list);
        list_child.put(list_parent.get(6), koordBrazil_list);
        list_child.put(list_parent.get(7), koordBulgar_list);
        list_child.put(list_parent.get(8), koordGerman_list);
        list_child.put(list_parent.get(9), koordIndia_list);
        list_child.put(list_parent.get(10), koordIran_list);
        list_child.put(list_parent.get(11), koordIraq_list);
        list_child.put(list_parent.get(12), koordIsrail_list);
        list_child.put(list_parent.get(13), koordLebanon_list);
        list_child.put(list_parent.get(14), koordMauritania_list);
        list_child.put(list_parent.get(15), koordMorocco_list);
        list_child.put(list_parent.get(16), koordNetherl_list);
        list_child.put(list_parent.get(17), koordPalest_list);
        list_child.put(list_parent.get(18), koordFilipin_list);
        list_child.put(list_parent.get(19), koordRomania_list);
        list_child.put(list_parent.get(20), koordRussia_list);
        list_child.put(list_parent.get(21), koordSaudi_list);
        list_child.put(list_parent.get(22), koordSyria_list);
        list_child.put(list_parent.get(23), koordUAE_list);
    }


    /**
     * Maps a system label to the tag stored as "systemTag" by exact, case-sensitive match.
     * Examples: "ED 50 - 6° UTM" gives "rbed50_6", and "GPS(WGS 84)" has no case of its own, so it
     * falls to the default "rbwgs84".
     */
    public static String setSystemTag(String system) {
        String koordTag;

        switch (system) {
            case "WGS 84 - 6° UTM":
                koordTag="WGS84_UTM6";
                break;

            case "WGS 84":
                koordTag="rbwgs84";
                break;
            case "ED50(ED77) / UTM 6°":
                koordTag="ED50_ED77_UTM6";
                break;
            case "ED 50 - 3° UTM":
                koordTag="rbed50_3";
                break;
            case "ED 50 - 6° UTM":
                koordTag="rbed50_6";
                break;
            case "ITRF 96 - 3° UTM":
                koordTag="rbitrf96_3";
                break;
            case "ITRF 96 - 6° UTM":
                koordTag="rbitrf96_6";
                break;
            case "Military Grid Ref. Sys.(MGRS)":
                koordTag="mgrs";
                break;
            case "Nord Sahara 1959 / UTM 6°":
                koordTag="NS1959_UTM6";
                break;
            case "Indonesia 1974 UTM 6°":
                koordTag="Ind74UTM";
                break;
            case "DGN 1995 Indonesia TM3":
                koordTag="DGN95Ind";
                break;
            case "Pulkovo 1942 / GK3°Az.":
                koordTag="Pulkovo42GK3az";
                break;
            case "Pulkovo 1942 / CS63":
                koordTag="PulkovoCS63";
                break;
            case "Pulkovo 1942 / GK3°":
                koordTag="Pulkovo42GK3";
                break;
            case "Luzon 1911 / Philippines":
                koordTag="Luzon11";
                break;
            case "PRS92 / Philippines":
                koordTag="PRS92";
                break;
            case "Pulkovo 1942(58) / Stereo 70":
                koordTag="PulkovoStereo70";
                break;
            case "Ain el Abd / UTM 6°":
                koordTag="AinElAbd";
                break;
            case "Ain el Abd / Aramco Lambert":
                koordTag="AinElAbdAramcoLambert";
                break;
            case "Nahrwan 1967 / UTM 6°":
                koordTag="Nahrwan1967";
                break;
            case "Kalianpur 1975 / India":
                koordTag="Kali75India";
                break;
            case "Kalianpur 1975 / UTM 6":
                koordTag="Kali75UTM";
                break;
            case "ED50 / Iraq National Grid":
                koordTag="ED50Iraq";
                break;
            case "Karbala 1979 / UTM 6°":
                koordTag="Karbala79UTM";
                break;
            case "Deir ez Zor / Levant Ster.":
                koordTag="DeirLevantSt";
                break;
            case "Deir ez Zor / Syria Lambert":
                koordTag="DeirSyriaLambert";
                break;
            case "Mauritania 1999 / UTM 6°":
                koordTag="Mauritania99UTM";
                break;
            case "Merchich / Nord Maroc":
                koordTag="nordMaroc";
                break;
            case "Merchich / Sud Maroc":
                koordTag="sudMaroc";
                break;
            case "Amersfoort / RD New":
                koordTag="AmerRDNew";
                break;
            case "Amersfoort / RD Old":
                koordTag="AmerRDOld";
                break;
            case "Palestine 1923/Palest. Grid":
                koordTag="Palest23PalestGr";
                break;
            case "Palestine 1923/Israeli CS Grid":
                koordTag="Palest23Israeli";
                break;
            case "Israel 1993/Israeli TM Grid":
                koordTag="Israel93TM";
                break;
            case "Dealul Piscului 1930 / Stereo 33":
                koordTag="Stereo33";
                break;
            case "DHDN/3° GK":
                koordTag="DHDN_GK";
                break;
            case "ETRS89 UTM 6°":
                koordTag="ETRS89_UTM6";
                break;
            case "Pulkovo 1942(58) GK 6°":
                koordTag="Pulkovo1942_58_GK6";
                break;
            case "SIRGAS 2000 Polyconic":
                koordTag="sirgas_2000_poly";
                break;
            case "SIRGAS 2000 Mercator":
                koordTag="sirgas_2000_merc";
                break;
            // State plane tags spell out the zone after "nad83Harn" and end with "-meter" or
            // "-feet". For example "NAD83 HARN SP Tex. Cent. - Meter" gives
            // "nad83HarnTexasCentral-meter", and the same zone in feet gives
            // "nad83HarnTexasCentral-feet".
            case "NAD83 HARN SP Ala. East - Meter":
                koordTag="nad83HarnAlabamaEast-meter";
                break;
            case "NAD83 HARN SP Ala. West - Meter":
                koordTag="nad83HarnAlabamaWest-meter";
                break;
            case "NAD83 HARN SP Ariz. Central - Meter":
                koordTag="nad83HarnArizonaCentral-meter";
                break;
            case "NAD83 HARN SP Ariz. East - Meter":
                koordTag="nad83HarnArizonaEast-meter";
                break;
            case "NAD83 HARN SP Ariz. West - Meter":
                koordTag="nad83HarnArizonaWest-meter";
                break;
            case "NAD83 HARN SP Ark. North - Meter":
                koordTag="nad83HarnArkansasNorth-meter";
                break;
            case "NAD83 HARN SP Ark. South - Meter":
                koordTag="nad83HarnArkansasSouth-meter";
                break;
            case "NAD83 HARN SP Cal I - Meter":
                koordTag="nad83HarnCal1-meter";
                break;
            case "NAD83 HARN SP Cal II - Meter":
                koordTag="nad83HarnCal2-meter";
                break;
            case "NAD83 HARN SP Cal III - Meter":
                koordTag="nad83HarnCal3-meter";
                break;
            case "NAD83 HARN SP Cal IV - Meter":
                koordTag="nad83HarnCal4-meter";
                break;
            case "NAD83 HARN SP Cal V - Meter":
                koordTag="nad83HarnCal5-meter";
                break;
            case "NAD83 HARN SP Cal VI - Meter":
                koordTag="nad83HarnCal6-meter";
                break;
            case "NAD83 HARN SP Col. Cent. - Meter":
                koordTag="nad83HarnColoradoCentral-meter";
                break;
            case "NAD83 HARN SP Col. North - Meter":
                koordTag="nad83HarnColoradoNorth-meter";
                break;
            case "NAD83 HARN SP Col. South - Meter":
                koordTag="nad83HarnColoradoSouth-meter";
                break;
            case "NAD83 HARN SP Connecticut - Meter":
                koordTag="nad83HarnConnecticut-meter";
                break;
            case "NAD83 HARN SP Delaware - Meter":
                koordTag="nad83HarnDelaware-meter";
                break;
            case "NAD83 HARN SP Flor. East - Meter":
                koordTag="nad83HarnFloridaEast-meter";
                break;
            case "NAD83 HARN SP Flor. North - Meter":
                koordTag="nad83HarnFloridaNorth-meter";
                break;
            case "NAD83 HARN SP Flor. West - Meter":
                koordTag="nad83HarnFloridaWest-meter";
                break;
            case "NAD83 HARN SP Geor. East - Meter":
                koordTag="nad83HarnGeorgiaEast-meter";
                break;
            case "NAD83 HARN SP Geor. West - Meter":
                koordTag="nad83HarnGeorgiaWest-meter";
                break;
            case "NAD83 HARN SP Hawaii 1 - Meter":
                koordTag="nad83HarnHawaii1-meter";
                break;
            case "NAD83 HARN SP Hawaii 2 - Meter":
                koordTag="nad83HarnHawaii2-meter";
                break;
            case "NAD83 HARN SP Hawaii 3 - Meter":
                koordTag="nad83HarnHawaii3-meter";
                break;
            case "NAD83 HARN SP Hawaii 4 - Meter":
                koordTag="nad83HarnHawaii4-meter";
                break;
            case "NAD83 HARN SP Hawaii 5 - Meter":
                koordTag="nad83HarnHawaii5-meter";
                break;
            case "NAD83 HARN SP Idaho Cent. - Meter":
                koordTag="nad83HarnIdahoCentral-meter";
                break;
            case "NAD83 HARN SP Idaho East - Meter":
                koordTag="nad83HarnIdahoEast-meter";
                break;
            case "NAD83 HARN SP Idaho West - Meter":
                koordTag="nad83HarnIdahoWest-meter";
                break;
            case "NAD83 HARN SP Ills. East - Meter":
                koordTag="nad83HarnIllinoisEast-meter";
                break;
            case "NAD83 HARN SP Ills. West - Meter":
                koordTag="nad83HarnIllinoisWest-meter";
                break;
            case "NAD83 HARN SP Ind. East - Meter":
                koordTag="nad83HarnIndianaEast-meter";
                break;
            case "NAD83 HARN SP Ind. West - Meter":
                koordTag="nad83HarnIndianaWest-meter";
                break;
            case "NAD83 HARN SP Iowa North - Meter":
                koordTag="nad83HarnIowaNorth-meter";
                break;
            case "NAD83 HARN SP Iowa South - Meter":
                koordTag="nad83HarnIowaSouth-meter";
                break;
            case "NAD83 HARN SP Kans. North - Meter":
                koordTag="nad83HarnKansasNorth-meter";
                break;
            case "NAD83 HARN SP Kans. South - Meter":
                koordTag="nad83HarnKansasSouth-meter";
                break;
            case "NAD83 HARN SP Kentucky - Meter":
                koordTag="nad83HarnKentucky-meter";
                break;
            case "NAD83 HARN SP Kent. North - Meter":
                koordTag="nad83HarnKentuckyNorth-meter";
                break;
            case "NAD83 HARN SP Kent. South - Meter":
                koordTag="nad83HarnKentuckySouth-meter";
                break;
            case "NAD83 HARN SP Loui. North - Meter":
                koordTag="nad83HarnLouisianaNorth-meter";
                break;
            case "NAD83 HARN SP Loui. South - Meter":
                koordTag="nad83HarnLouisianaSouth-meter";
                break;
            case "NAD83 HARN SP Maine East - Meter":
                koordTag="nad83HarnMaineEast-meter";
                break;
            case "NAD83 HARN SP Maine West - Meter":
                koordTag="nad83HarnMaineWest-meter";
                break;
            case "NAD83 HARN SP Maryland - Meter":
                koordTag="nad83HarnMaryland-meter";
                break;
            case "NAD83 HARN SP Mass. Main. - Meter":
                koordTag="nad83HarnMassachusettsMain-meter";
                break;
            case "NAD83 HARN SP Mass. Isl. - Meter":
                koordTag="nad83HarnMassachusettsIsland-meter";
                break;
            case "NAD83 HARN SP Mich. Cent. - Meter":
                koordTag="nad83HarnMichiganCentral-meter";
                break;
            case "NAD83 HARN SP Mich. North - Meter":
                koordTag="nad83HarnMichiganNorth-meter";
                break;
            case "NAD83 HARN SP Mich. South - Meter":
                koordTag="nad83HarnMichiganSouth-meter";
                break;
            case "NAD83 HARN SP Minn. Cent. - Meter":
                koordTag="nad83HarnMinnesotaCentral-meter";
                break;
            case "NAD83 HARN SP Minn. North - Meter":
                koordTag="nad83HarnMinnesotaNorth-meter";
                break;
            case "NAD83 HARN SP Minn. South - Meter":
                koordTag="nad83HarnMinnesotaSouth-meter";
                break;
            case "NAD83 HARN SP Miss. East - Meter":
                koordTag="nad83HarnMississippiEast-meter";
                break;
            case "NAD83 HARN SP Miss. West - Meter":
                koordTag="nad83HarnMississippiWest-meter";
                break;
            case "NAD83 HARN SP Missouri Cent. - Meter":
                koordTag="nad83HarnMissouriCentral-meter";
                break;
            case "NAD83 HARN SP Missouri East - Meter":
                koordTag="nad83HarnMissouriEast-meter";
                break;
            case "NAD83 HARN SP Missouri West - Meter":
                koordTag="nad83HarnMissouriWest-meter";
                break;
            case "NAD83 HARN SP Montana - Meter":
                koordTag="nad83HarnMontana-meter";
                break;
            case "NAD83 HARN SP Nebraska - Meter":
                koordTag="nad83HarnNebraska-meter";
                break;
            case "NAD83 HARN SP Nev. Cent. - Meter":
                koordTag="nad83HarnNevadaCentral-meter";
                break;
            case "NAD83 HARN SP Nev. East - Meter":
                koordTag="nad83HarnNevadaEast-meter";
                break;
            case "NAD83 HARN SP Nev. West - Meter":
                koordTag="nad83HarnNevadaWest-meter";
                break;
            case "NAD83 HARN SP New Hamp. - Meter":
                koordTag="nad83HarnNewHampshire-meter";
                break;
            case "NAD83 HARN SP N. Jersey - Meter":
                koordTag="nad83HarnNewJersey-meter";
                break;
            case "NAD83 HARN SP New Mex. Cent. - Meter":
                koordTag="nad83HarnNewMexicoCentral-meter";
                break;
            case "NAD83 HARN SP New Mex. East - Meter":
                koordTag="nad83HarnNewMexicoEast-meter";
                break;
            case "NAD83 HARN SP New Mex. West - Meter":
                koordTag="nad83HarnNewMexicoWest-meter";
                break;
            case "NAD83 HARN SP N. York Cent. - Meter":
                koordTag="nad83HarnNewYorkCentral-meter";
                break;
            case "NAD83 HARN SP N. York East - Meter":
                koordTag="nad83HarnNewYorkEast-meter";
                break;
            case "NAD83 HARN SP N.Y. Long Isl. - Meter":
                koordTag="nad83HarnNewYorkLongIsland-meter";
                break;
            case "NAD83 HARN SP N. York West - Meter":
                koordTag="nad83HarnNewYorkWest-meter";
                break;
            case "NAD83 HARN SP N. Car. - Meter":
                koordTag="nad83HarnNorthCarolina-meter";
                break;
            case "NAD83 HARN SP N. Dak. N. - Meter":
                koordTag="nad83HarnNorthDakotaNorth-meter";
                break;
            case "NAD83 HARN SP N. Dak. S. - Meter":
                koordTag="nad83HarnNorthDakotaSouth-meter";
                break;
            case "NAD83 HARN SP Oh. North - Meter":
                koordTag="nad83HarnOhioNorth-meter";
                break;
            case "NAD83 HARN SP Oh. South - Meter":
                koordTag="nad83HarnOhioSouth-meter";
                break;
            case "NAD83 HARN SP Okla. North - Meter":
                koordTag="nad83HarnOklahomaNorth-meter";
                break;
            case "NAD83 HARN SP Okla. South - Meter":
                koordTag="nad83HarnOklahomaSouth-meter";
                break;
            case "NAD83 HARN SP Ore. North - Meter":
                koordTag="nad83HarnOregonNorth-meter";
                break;
            case "NAD83 HARN SP Ore. South - Meter":
                koordTag="nad83HarnOregonSouth-meter";
                break;
            case "NAD83 HARN SP Penn. North - Meter":
                koordTag="nad83HarnPennsylvaniaNorth-meter";
                break;
            case "NAD83 HARN SP Penn. South - Meter":
                koordTag="nad83HarnPennsylvaniaSouth-meter";
                break;
            case "NAD83 HARN SP P.R.Vir.Isl. - Meter":
                koordTag="nad83HarnPuertoRicoVirginIs-meter";
                break;
            case "NAD83 HARN SP Rhode Isl. - Meter":
                koordTag="nad83HarnRhodeIsland-meter";
                break;
            case "NAD83 HARN SP S. Car. - Meter":
                koordTag="nad83HarnSouthCarolina-meter";
                break;
            case "NAD83 HARN SP S. Dak. N. - Meter":
                koordTag="nad83HarnSouthDakotaNorth-meter";
                break;
            case "NAD83 HARN SP S. Dak. S. - Meter":
                koordTag="nad83HarnSouthDakotaSouth-meter";
                break;
            case "NAD83 HARN SP Tenn. - Meter":
                koordTag="nad83HarnTennessee-meter";
                break;
            case "NAD83 HARN SP Tex. Cent. - Meter":
                koordTag="nad83HarnTexasCentral-meter";
                break;
            case "NAD83 HARN SP Tex. North Cent. - Meter":
                koordTag="nad83HarnTexasNorthCentral-meter";
                break;
            case "NAD83 HARN SP Tex. North - Meter":
                koordTag="nad83HarnTexasNorth-meter";
                break;
            case "NAD83 HARN SP Tex. South Cent. - Meter":
                koordTag="nad83HarnTexasSouthCentral-meter";
                break;
            case "NAD83 HARN SP Tex. South - Meter":
                koordTag="nad83HarnTexasSouth-meter";
                break;
            case "NAD83 HARN SP Utah Cent. - Meter":
                koordTag="nad83HarnUtahCentral-meter";
                break;
            case "NAD83 HARN SP Utah North - Meter":
                koordTag="nad83HarnUtahNorth-meter";
                break;
            case "NAD83 HARN SP Utah South - Meter":
                koordTag="nad83HarnUtahSouth-meter";
                break;
            case "NAD83 HARN SP Vermont - Meter":
                koordTag="nad83HarnVermont-meter";
                break;
            case "NAD83 HARN SP Virg. North. - Meter":
                koordTag="nad83HarnVirginiaNorth-meter";
                break;
            case "NAD83 HARN SP Virg. South. - Meter":
                koordTag="nad83HarnVirginiaSouth-meter";
                break;
            case "NAD83 HARN SP Wash. North - Meter":
                koordTag="nad83HarnWashingtonNorth-meter";
                break;
            case "NAD83 HARN SP Wash. South - Meter":
                koordTag="nad83HarnWashingtonSouth-meter";
                break;
            case "NAD83 HARN SP W. Virg. N. - Meter":
                koordTag="nad83HarnWestVirginiaNorth-meter";
                break;
            case "NAD83 HARN SP W. Virg. S. - Meter":
                koordTag="nad83HarnWestVirginiaSouth-meter";
                break;
            case "NAD83 HARN SP Wisc. Cent. - Meter":
                koordTag="nad83HarnWisconsinCentral-meter";
                break;
            case "NAD83 HARN SP Wisc. North. - Meter":
                koordTag="nad83HarnWisconsinNorth-meter";
                break;
            case "NAD83 HARN SP Wisc. South - Meter":
                koordTag="nad83HarnWisconsinSouth-meter";
                break;
            case "NAD83 HARN SP Wyo. East Cent. - Meter":
                koordTag="nad83HarnWyomingEastCentral-meter";
                break;
            case "NAD83 HARN SP Wyo. East - Meter":
                koordTag="nad83HarnWyomingEast-meter";
                break;
            case "NAD83 HARN SP Wyo. West Cent. - Meter":
                koordTag="nad83HarnWyomingWestCentral-meter";
                break;
            case "NAD83 HARN SP Wyo. West - Meter":
                koordTag="nad83HarnWyomingWest-meter";
                break;
            //Feet
            case "NAD83 HARN SP Ark. North - Feet":
                koordTag="nad83HarnArkansasNorth-feet";
                break;
            case "NAD83 HARN SP Ark. South - Feet":
                koordTag="nad83HarnArkansasSouth-feet";
                break;
            case "NAD83 HARN SP Cal I - Feet":
                koordTag="nad83HarnCal1-feet";
                break;
            case "NAD83 HARN SP Cal II - Feet":
                koordTag="nad83HarnCal2-feet";
                break;
            case "NAD83 HARN SP Cal III - Feet":
                koordTag="nad83HarnCal3-feet";
                break;
            case "NAD83 HARN SP Cal IV - Feet":
                koordTag="nad83HarnCal4-feet";
                break;
            case "NAD83 HARN SP Cal V - Feet":
                koordTag="nad83HarnCal5-feet";
                break;
            case "NAD83 HARN SP Cal VI - Feet":
                koordTag="nad83HarnCal6-feet";
                break;
            case "NAD83 HARN SP Col. Cent. - Feet":
                koordTag="nad83HarnColoradoCentral-feet";
                break;
            case "NAD83 HARN SP Col. North - Feet":
                koordTag="nad83HarnColoradoNorth-feet";
                break;
            case "NAD83 HARN SP Col. South - Feet":
                koordTag="nad83HarnColoradoSouth-feet";
                break;
            case "NAD83 HARN SP Connecticut - Feet":
                koordTag="nad83HarnConnecticut-feet";
                break;
            case "NAD83 HARN SP Delaware - Feet":
                koordTag="nad83HarnDelaware-feet";
                break;
            case "NAD83 HARN SP Flor. East - Feet":
                koordTag="nad83HarnFloridaEast-feet";
                break;
            case "NAD83 HARN SP Flor. North - Feet":
                koordTag="nad83HarnFloridaNorth-feet";
                break;
            case "NAD83 HARN SP Flor. West - Feet":
                koordTag="nad83HarnFloridaWest-feet";
                break;
            case "NAD83 HARN SP Geor. East - Feet":
                koordTag="nad83HarnGeorgiaEast-feet";
                break;
            case "NAD83 HARN SP Geor. West - Feet":
                koordTag="nad83HarnGeorgiaWest-feet";
                break;
            case "NAD83 HARN SP Hawaii 1 - Feet":
                koordTag="nad83HarnHawaii1-feet";
                break;
            case "NAD83 HARN SP Hawaii 2 - Feet":
                koordTag="nad83HarnHawaii2-feet";
                break;
            case "NAD83 HARN SP Hawaii 3 - Feet":
                koordTag="nad83HarnHawaii3-feet";
                break;
            case "NAD83 HARN SP Hawaii 4 - Feet":
                koordTag="nad83HarnHawaii4-feet";
                break;
            case "NAD83 HARN SP Hawaii 5 - Feet":
                koordTag="nad83HarnHawaii5-feet";
                break;
            case "NAD83 HARN SP Idaho Cent. - Feet":
                koordTag="nad83HarnIdahoCentral-feet";
                break;
            case "NAD83 HARN SP Idaho East - Feet":
                koordTag="nad83HarnIdahoEast-feet";
                break;
            case "NAD83 HARN SP Idaho West - Feet":
                koordTag="nad83HarnIdahoWest-feet";
                break;
            case "NAD83 HARN SP Ills. East - Feet":
                koordTag="nad83HarnIllinoisEast-feet";
                break;
            case "NAD83 HARN SP Ills. West - Feet":
                koordTag="nad83HarnIllinoisWest-feet";
                break;
            case "NAD83 HARN SP Ind. East - Feet":
                koordTag="nad83HarnIndianaEast-feet";
                break;
            case "NAD83 HARN SP Ind. West - Feet":
                koordTag="nad83HarnIndianaWest-feet";
                break;
            case "NAD83 HARN SP Iowa North - Feet":
                koordTag="nad83HarnIowaNorth-feet";
                break;
            case "NAD83 HARN SP Iowa South - Feet":
                koordTag="nad83HarnIowaSouth-feet";
                break;
            case "NAD83 HARN SP Kans. North - Feet":
                koordTag="nad83HarnKansasNorth-feet";
                break;
            case "NAD83 HARN SP Kans. South - Feet":
                koordTag="nad83HarnKansasSouth-feet";
                break;
            case "NAD83 HARN SP Kentucky - Feet":
                koordTag="nad83HarnKentucky-feet";
                break;
            case "NAD83 HARN SP Kent. North - Feet":
                koordTag="nad83HarnKentuckyNorth-feet";
                break;
            case "NAD83 HARN SP Kent. South - Feet":
                koordTag="nad83HarnKentuckySouth-feet";
                break;
            case "NAD83 HARN SP Loui. North - Feet":
                koordTag="nad83HarnLouisianaNorth-feet";
                break;
            case "NAD83 HARN SP Loui. South - Feet":
                koordTag="nad83HarnLouisianaSouth-feet";
                break;
            case "NAD83 HARN SP Maine East - Feet":
                koordTag="nad83HarnMaineEast-feet";
                break;
            case "NAD83 HARN SP Maine West - Feet":
                koordTag="nad83HarnMaineWest-feet";
                break;
            case "NAD83 HARN SP Maryland - Feet":
                koordTag="nad83HarnMaryland-feet";
                break;
            case "NAD83 HARN SP Mass. Main. - Feet":
                koordTag="nad83HarnMassachusettsMain-feet";
                break;
            case "NAD83 HARN SP Mass. Isl. - Feet":
                koordTag="nad83HarnMassachusettsIsland-feet";
                break;
            case "NAD83 HARN SP Minn. Cent. - Feet":
                koordTag="nad83HarnMinnesotaCentral-feet";
                break;
            case "NAD83 HARN SP Minn. North - Feet":
                koordTag="nad83HarnMinnesotaNorth-feet";
                break;
            case "NAD83 HARN SP Minn. South - Feet":
                koordTag="nad83HarnMinnesotaSouth-feet";
                break;
            case "NAD83 HARN SP Miss. East - Feet":
                koordTag="nad83HarnMississippiEast-feet";
                break;
            case "NAD83 HARN SP Miss. West - Feet":
                koordTag="nad83HarnMississippiWest-feet";
                break;
            case "NAD83 HARN SP Nebraska - Feet":
                koordTag="nad83HarnNebraska-feet";
                break;
            case "NAD83 HARN SP Nev. Cent. - Feet":
                koordTag="nad83HarnNevadaCentral-feet";
                break;
            case "NAD83 HARN SP Nev. East - Feet":
                koordTag="nad83HarnNevadaEast-feet";
                break;
            case "NAD83 HARN SP Nev. West - Feet":
                koordTag="nad83HarnNevadaWest-feet";
                break;
            case "NAD83 HARN SP New Hamp. - Feet":
                koordTag="nad83HarnNewHampshire-feet";
                break;
            case "NAD83 HARN SP N. Jersey - Feet":
                koordTag="nad83HarnNewJersey-feet";
                break;
            case "NAD83 HARN SP New Mex. Cent. - Feet":
                koordTag="nad83HarnNewMexicoCentral-feet";
                break;
            case "NAD83 HARN SP New Mex. East - Feet":
                koordTag="nad83HarnNewMexicoEast-feet";
                break;
            case "NAD83 HARN SP New Mex. West - Feet":
                koordTag="nad83HarnNewMexicoWest-feet";
                break;
            case "NAD83 HARN SP N. York Cent. - Feet":
                koordTag="nad83HarnNewYorkCentral-feet";
                break;
            case "NAD83 HARN SP N. York East - Feet":
                koordTag="nad83HarnNewYorkEast-feet";
                break;
            case "NAD83 HARN SP N.Y. Long Isl. - Feet":
                koordTag="nad83HarnNewYorkLongIsland-feet";
                break;
            case "NAD83 HARN SP N. York West - Feet":
                koordTag="nad83HarnNewYorkWest-feet";
                break;
            case "NAD83 HARN SP N. Car. - Feet":
                koordTag="nad83HarnNorthCarolina-feet";
                break;
            case "NAD83 HARN SP Oh. North - Feet":
                koordTag="nad83HarnOhioNorth-feet";
                break;
            case "NAD83 HARN SP Oh. South - Feet":
                koordTag="nad83HarnOhioSouth-feet";
                break;
            case "NAD83 HARN SP Okla. North - Feet":
                koordTag="nad83HarnOklahomaNorth-feet";
                break;
            case "NAD83 HARN SP Okla. South - Feet":
                koordTag="nad83HarnOklahomaSouth-feet";
                break;
            case "NAD83 HARN SP Penn. North - Feet":
                koordTag="nad83HarnPennsylvaniaNorth-feet";
                break;
            case "NAD83 HARN SP Penn. South - Feet":
                koordTag="nad83HarnPennsylvaniaSouth-feet";
                break;
            case "NAD83 HARN SP Rhode Isl. - Feet":
                koordTag="nad83HarnRhodeIsland-feet";
                break;
            case "NAD83 HARN SP S. Dak. N. - Feet":
                koordTag="nad83HarnSouthDakotaNorth-feet";
                break;
            case "NAD83 HARN SP S. Dak. S. - Feet":
                koordTag="nad83HarnSouthDakotaSouth-feet";
                break;
            case "NAD83 HARN SP Tenn. - Feet":
                koordTag="nad83HarnTennessee-feet";
                break;
            case "NAD83 HARN SP Tex. Cent. - Feet":
                koordTag="nad83HarnTexasCentral-feet";
                break;
            case "NAD83 HARN SP Tex. North Cent. - Feet":
                koordTag="nad83HarnTexasNorthCentral-feet";
                break;
            case "NAD83 HARN SP Tex. North - Feet":
                koordTag="nad83HarnTexasNorth-feet";
                break;
            case "NAD83 HARN SP Tex. South Cent. - Feet":
                koordTag="nad83HarnTexasSouthCentral-feet";
                break;
            case "NAD83 HARN SP Tex. South - Feet":
                koordTag="nad83HarnTexasSouth-feet";
                break;
            case "NAD83 HARN SP Utah Cent. - Feet":
                koordTag="nad83HarnUtahCentral-feet";
                break;
            case "NAD83 HARN SP Utah North - Feet":
                koordTag="nad83HarnUtahNorth-feet";
                break;
            case "NAD83 HARN SP Utah South - Feet":
                koordTag="nad83HarnUtahSouth-feet";
                break;
            case "NAD83 HARN SP Vermont - Feet":
                koordTag="nad83HarnVermont-feet";
                break;
            case "NAD83 HARN SP Virg. North. - Feet":
                koordTag="nad83HarnVirginiaNorth-feet";
                break;
            case "NAD83 HARN SP Virg. South. - Feet":
                koordTag="nad83HarnVirginiaSouth-feet";
                break;
            case "NAD83 HARN SP Wash. North - Feet":
                koordTag="nad83HarnWashingtonNorth-feet";
                break;
            case "NAD83 HARN SP Wash. South - Feet":
                koordTag="nad83HarnWashingtonSouth-feet";
                break;
            case "NAD83 HARN SP W. Virg. N. - Feet":
                koordTag="nad83HarnWestVirginiaNorth-feet";
                break;
            case "NAD83 HARN SP W. Virg. S. - Feet":
                koordTag="nad83HarnWestVirginiaSouth-feet";
                break;
            case "NAD83 HARN SP Wisc. Cent. - Feet":
                koordTag="nad83HarnWisconsinCentral-feet";
                break;
            case "NAD83 HARN SP Wisc. North. - Feet":
                koordTag="nad83HarnWisconsinNorth-feet";
                break;
            case "NAD83 HARN SP Wisc. South - Feet":
                koordTag="nad83HarnWisconsinSouth-feet";
                break;
            case "NAD83 HARN SP Wyo. East Cent. - Feet":
                koordTag="nad83HarnWyomingEastCentral-feet";
                break;
            case "NAD83 HARN SP Wyo. East - Feet":
                koordTag="nad83HarnWyomingEast-feet";
                break;
            case "NAD83 HARN SP Wyo. West Cent. - Feet":
                koordTag="nad83HarnWyomingWestCentral-feet";
                break;
            case "NAD83 HARN SP Wyo. West - Feet":
                koordTag="nad83HarnWyomingWest-feet";
                break;
            // Any label without a case, including null-free unknown text, gets "rbwgs84", the same
            // tag used when no "systemTag" preference is stored.
            default:
                koordTag="rbwgs84";
        }

        return koordTag;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Index of the expanded group, or -1 when none is tracked. Only onGroupExpand and
     * onBackPressed change it, so after a group is closed by tapping, the next back press still
     * takes the collapse branch and only resets the field.
     */
    private int lastExpandedPosition = -1;
    /**
     * Back first collapses the list if a group is tracked as open; otherwise it opens the drawer
     * when closed and closes it when open, so back never finishes this activity.
     */
    @Override
    public void onBackPressed() {

        if (lastExpandedPosition != -1 ) {
            for (int i = 0; i < 24; i++)
                expandlist_view.collapseGroup(i);
            lastExpandedPosition = -1;
        }else if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }



    /**
     * Pauses the banner before the activity pauses; the view exists even for subscribers, where it
     * is only hidden.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * currentTheme was fixed in onCreate, so a theme changed in another screen is caught here, and
     * recreate() reruns onCreate with the new setTheme call.
     */
    @Override
    public void onResume() {
        String tempTheme = prefs.getString("myTheme", "light");
        if (!currentTheme.equals(tempTheme))
            recreate();
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Saves the current selection. For unsubscribed users it first runs the same elapsed-time
     * check as the map radio group and may show a loaded interstitial through letsShowAd.
     */
    public void onBtnSystemSelected(View view) {
        if (!subscribed) {
            currentTimeD = Calendar.getInstance().getTime();
            currentTime = currentTimeD.toString();

            kayittakiSonTarihS = prefs.getString("tarih", "");
            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", currentTime);
                editor.commit();
            }
            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                ceyrekGunFarki = fark / 126000.0;
            } catch (Exception e) {

            }
            // Example: a stored "tarih" 3 minutes old gives 180000 / 126000 ≈ 1.43, so letsShowAd
            // runs; a gap of 100000 ms gives about 0.79 and no ad.
            if (ceyrekGunFarki > 1) {
                letsShowAd(currentTime, editor);
            }

            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", currentTime);
                editor.commit();
            }
        }


        // Without a child tap, these fields still hold the values loaded in onCreate, so saving
        // rewrites the same three entries. apply writes in the background, unlike the commit calls
        // used elsewhere. Example: after choosing group 2, child 1 the saved values are "Türkiye",
        // "ED 50 - 3° UTM" and "rbed50_3".
        prefs.edit().putString("defaultCountry", defaultCountry).apply();
        prefs.edit().putString("defaultSystem", defaultSystem).apply();
        prefs.edit().putString("systemTag", koordTag).apply();


        // The toast appears on every press, whether or not any value changed.
        Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_LONG).show();
    }

}
