/*
 * Shows the app's information screen inside a navigation drawer: a two-tab panel that switches
 * between an intro frame and an about section with contact links, plus buttons that open tutorial
 * videos picked by the user's country. onCreate applies the saved theme, wires the drawer so each
 * item opens another screen carrying the subscription fields, and fills the drawer header from the
 * signed-in Firebase user. For non-subscribers it loads a banner and an interstitial ad. The
 * interstitial is shown when more than 126 seconds have passed since the time stored under the
 * "tarih" preference, either as soon as the first load finishes or on a later tab change, and each
 * showing rewrites that stored time. createAndLoadInterstitialAd, letsShowAd and the load
 * callbacks share mInterstitialAd, showAdWhenLoaded, currentTime and interstitialAd_tryCount, and
 * rely on onCreate having created editor and formatter first.
 */
package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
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
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.auth.FirebaseAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class bilgi extends Activity {
    /**
     * Tab strip whose positions 0 and 1 swap layout weights between _frminfo and _lnrAbout; both
     * selections also rerun the ad timing check for non-subscribers.
     */
    TabLayout tabInfo;
    FrameLayout _frminfo;
    LinearLayout _lnrAbout;
    LinearLayout _lnrMail;
    LinearLayout _lnrSite;
    LinearLayout _lnrFace;
    LinearLayout _lnrInsta;

    TextView _txtDisplayName;
    TextView _txtHeaderMail;
    TextView _txtSuleyman;

    NavigationView navigationView;
    Menu nav_Menu;
    AdView mAdView;
    /**
     * Loaded interstitial, or null while none is ready; set to null after the ad is dismissed or
     * fails to show, and replaced by each successful load.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Read from the launching intent's "subscribed" extra, false when absent; true hides the ads
     * and the subscription item, and the value is forwarded with the drawer's navigation intents.
     */
    boolean subscribed = false;
    /**
     * These three stay "" unless subscribed is true, in which case they are read from the intent
     * and become null if an extra is missing; they are passed on as they are in navigation
     * intents.
     */
    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";

    /**
     * Assigned in onCreate; its current user decides the header text, which drawer items are
     * visible and which items redirect guests to Main2Activity.
     */
    private FirebaseAuth mAuth;

    /**
     * Title and URL used by getAction and getIndexable; both are null until onCreate sets them.
     */
    String mText;
    String mUrl;

    private static final int REQUEST_CODE_1 = 100;
    private static final int REQUEST_CODE_2 = 20;

    DrawerLayout drawer;

    /**
     * Default shared preferences: read for the theme, default map, coordinate system and the
     * "tarih" time, and written for "defaultWorkspace" and "tarih".
     */
    SharedPreferences prefs2;
    /**
     * Editor on the same default preferences; it is created only in the non-subscriber branch of
     * onCreate, and every use of it is on a path reached only by non-subscribers.
     */
    SharedPreferences.Editor editor;
    /**
     * US-locale parser that turns the stored Date.toString() text back into a Date for the
     * elapsed-time check.
     */
    SimpleDateFormat formatter;
    Date kayittakiSonTarih;
    /**
     * Raw "tarih" value: the Date.toString() of the last time an interstitial was shown, or of the
     * first visit if none has been shown since.
     */
    String kayittakiSonTarihS = "";
    Date currentTimeD;
    /**
     * Absolute difference in milliseconds between now and kayittakiSonTarih; the abs makes a
     * stored time in the future count the same as one in the past.
     */
    double fark = 0;
    /**
     * fark divided by 126,000, so it exceeds 1 once more than 126 seconds separate the two times;
     * for example 300,000 ms gives about 2.38 and allows an ad, while 100,000 ms gives about 0.79
     * and does not.
     */
    double ceyrekGunFarki = 0;
    String newPattern;

    String currentTheme;

    String currentTime;

    public static final String TAG = "MapsActivity";

    /**
     * Counts consecutive failed interstitial loads from 0 to 3; any successful load resets it to
     * 0, and at 3 no further retry is scheduled.
     */
    int interstitialAd_tryCount = 0;
    /**
     * Set in onCreate when the elapsed-time check already passes, so the first interstitial is
     * shown the moment it finishes loading; cleared once used.
     */
    boolean showAdWhenLoaded = false;


    /**
     * Value from Main2Activity.getUserCountry, or "" when that returns null; it picks which
     * tutorial video the two video buttons open.
     */
    String country = "";

    //onCreate başlangıcı
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Theme Seçme
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // setTheme runs before super.onCreate and setContentView so the chosen style applies to
        // the inflated layout; "light" picks AppTheme, "dark" picks AppTheme2, and any other
        // stored value leaves the activity's default theme.
        currentTheme = prefs2.getString("myTheme", "light");

        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }

        //Varsayılan

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilgi_drawer);

        //EKRAN KAPANMASIN

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Links the toolbar's menu button to the drawer; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The header view at index 0 holds the name and mail fields that are filled later from the
        // Firebase user.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);

        ImageView nav_header_imageView = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        nav_header_imageView.setImageResource(R.mipmap.ic_launcher);

        // Each tap first closes the drawer, then passes the sign-in gates below before dispatching
        // on the item id; most destinations receive the same four subscription extras.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @SuppressWarnings("StatementWithEmptyBody")
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Handle navigation view item clicks here.

                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);

                int id = item.getItemId();

                // While mAuth is unassigned, any item except profile and settings opens
                // Main2Activity with no_login set.
                if (mAuth == null)
                    if (id != R.id.drw_profile && id != R.id.drw_settings) {
                        Intent i = new Intent(bilgi.this, Main2Activity.class);
                        i.putExtra("no_login", true);
                        setResult(RESULT_OK, i);
                        startActivity(i);
                    }

                // Guests may only use info, profile and settings; any other item sends them to
                // Main2Activity with no_login set and returns here. setResult only matters if this
                // activity was started for a result.
                if (mAuth.getCurrentUser() == null)
                    if (id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                        Intent i = new Intent(bilgi.this, Main2Activity.class);
                        i.putExtra("no_login", true);
                        setResult(RESULT_OK, i);
                        startActivity(i);
                        return false;
                    }

                // A guest tapping sign-in was already redirected by the gate above, so this branch
                // only closes the drawer and clears the checked mark on every menu item.
                if (id == R.id.drw_sign_in) {
                    drawer.closeDrawer(GravityCompat.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }

                } else if (id == R.id.drw_collect_coord) {
                    drawer.closeDrawer(GravityCompat.START);
                    // "google", which is also the value used when nothing is stored, opens
                    // MapsActivity; any other stored value opens collectHere.
                    String SelectedMap = prefs2.getString("defaultMap", "google");
                    if (SelectedMap.equals("google")) {
                        Intent i = new Intent(bilgi.this, MapsActivity.class);
                        i.putExtra("subscribed", subscribed);
                        i.putExtra("expiryDate", _expiryDate);
                        i.putExtra("purchaseSku", purchaseSku);
                        i.putExtra("autoRenewing", autoRenew);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(bilgi.this, collectHere.class);
                        i.putExtra("subscribed", subscribed);
                        i.putExtra("expiryDate", _expiryDate);
                        i.putExtra("purchaseSku", purchaseSku);
                        i.putExtra("autoRenewing", autoRenew);
                        startActivity(i);
                    }
                } else if (id == R.id.drw_database) {
                    // Repeats the sign-in check; subscribers go to databaseMain, while others get
                    // a dialog that cannot be dismissed by tapping outside and offers SubsDatabase
                    // or Cancel.
                    if (mAuth.getCurrentUser() == null) {
                        return false;
                    }
                    if (subscribed) {
                        Intent i = new Intent(bilgi.this, databaseMain.class);
                        i.putExtra("subscribed", subscribed);
                        i.putExtra("expiryDate", _expiryDate);
                        i.putExtra("purchaseSku", purchaseSku);
                        i.putExtra("autoRenewing", autoRenew);
                        startActivity(i);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(bilgi.this);
                        builder.setMessage(R.string.subs_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(bilgi.this, SubsDatabase.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else if (id == R.id.drw_find_coord) {
                    Intent i = new Intent(bilgi.this, koordGit.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_open_file) {
                    Intent i = new Intent(bilgi.this, alanHesabi.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_convert_coord) {

                    // When no coordinate system has been chosen (the stored value or the default
                    // is "Dünya"), the user is asked to pick one in systemSelection instead of
                    // opening donusum; the Cancel button only closes the dialog.
                    String systemCountry = prefs2.getString("defaultCountry", "Dünya");


                    if (systemCountry.equals("Dünya")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(bilgi.this);
                        builder.setMessage(R.string.changeSystem)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent i = new Intent(bilgi.this, systemSelection.class);
                                        i.putExtra("subscribed", subscribed);
                                        i.putExtra("expiryDate", _expiryDate);
                                        i.putExtra("purchaseSku", purchaseSku);
                                        i.putExtra("autoRenewing", autoRenew);
                                        startActivity(i);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        Intent i = new Intent(bilgi.this, donusum.class);
                        i.putExtra("subscribed", subscribed);
                        i.putExtra("expiryDate", _expiryDate);
                        i.putExtra("purchaseSku", purchaseSku);
                        i.putExtra("autoRenewing", autoRenew);
                        startActivity(i);
                    }
                } else if (id == R.id.drw_measure) {
                    Intent i = new Intent(bilgi.this, mesafeGuzergah.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_compass) {
                    Intent i = new Intent(bilgi.this, Compass.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_info) {
                    // Already on this screen, so nothing is opened.
                    drawer.closeDrawer(GravityCompat.START);
                } else if (id == R.id.drw_profile) {
                    Intent i = new Intent(bilgi.this, settings.class);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_settings) {
                    Intent i = new Intent(bilgi.this, systemSelection.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                } else if (id == R.id.drw_subscription) {
                    drawer.closeDrawer(GravityCompat.START);
                    Intent i = new Intent(bilgi.this, SubsDatabase.class);
                    i.putExtra("subscribed", subscribed);
                    i.putExtra("expiryDate", _expiryDate);
                    i.putExtra("purchaseSku", purchaseSku);
                    i.putExtra("autoRenewing", autoRenew);
                    startActivity(i);
                }
                // Returning false keeps the tapped item from being shown as selected, so the
                // checked entry stays as set elsewhere.
                return false;
            }
        });

        // Opens the privacy policy page in whichever app handles ACTION_VIEW for a web address.
        TextView txtPrivacyPolicy = (TextView) findViewById(R.id.privacyPolicy);
        txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse("https://www.app-site.example/privacypolicy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        nav_Menu = navigationView.getMenu();
        // Marks this screen's entry as the current one in the drawer.
        nav_Menu.findItem(R.id.drw_info).setChecked(true);

        // Read after the drawer listener is set, but before any tap can reach that listener, so
        // navigation always sees this value.
        subscribed = getIntent().getBooleanExtra("subscribed", false);

        mAuth = FirebaseAuth.getInstance();

        // Signed-in users see their name and mail, the database item and no sign-in item; the
        // subscription item appears only for non-subscribers. Guests get a fixed title, an empty
        // mail line and only the sign-in item of these three.
        if (mAuth.getCurrentUser() != null) {
            String mail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(mail);
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if (subscribed == false)
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
            else
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        } else {
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        }


        TextView txtAppName = (TextView) findViewById(R.id.txtAppName);
        mAdView = (AdView) findViewById(R.id.adView);
        // Subscribers get the pro title and no banner; the extras are read only here, so
        // non-subscribers keep "" for them.
        if (subscribed) {
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");

            txtAppName.setText(R.string.app_pro_name);
            mAdView.setVisibility(View.GONE);
            LinearLayout lnrInfoMain = (LinearLayout) findViewById(R.id.lnrInfoMain);
            // The cast requires lnrInfoMain's parent to give it RelativeLayout parameters; the
            // bottom margin is removed once the banner is set to GONE.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lnrInfoMain.getLayoutParams();
            params.bottomMargin = 0;
            lnrInfoMain.setLayoutParams(params);

        } else {
            txtAppName.setText(R.string.app_name);

            // The completion listener does nothing, and the ad loads below start right away
            // without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Starts the first interstitial load; showAdWhenLoaded is set further down this
            // method, and the load callback reads it when it runs.
            createAndLoadInterstitialAd();

            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

            // Created only here, which is why every later use of editor sits behind a
            // non-subscriber check.
            editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            // Parses the Date.toString() text stored under "tarih", hence the English day and
            // month names and Locale.US.
            newPattern = "EEE MMM dd HH:mm:ss Z yyyy";
            formatter = new SimpleDateFormat(newPattern, Locale.US);

            //Varsayılan çalışma alanı
            prefs2.edit().putString("defaultWorkspace", "device").commit();

            //current time
            currentTimeD = Calendar.getInstance().getTime();

            //Current time as a string
            currentTime = currentTimeD.toString();

            // Retrieving a String value
            kayittakiSonTarihS = prefs2.getString("tarih", "");

            // On the first visit nothing is stored yet, so the current time is saved; the
            // difference then comes out as zero and no ad is shown right away.
            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }

            // If parsing fails, kayittakiSonTarih keeps its previous value, which is null on this
            // first pass.
            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            try {
                // A null kayittakiSonTarih throws here; the empty catch leaves ceyrekGunFarki at
                // 0, so no ad is requested.
                fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                ceyrekGunFarki = fark / (1000 * 126);

            } catch (Exception e) {
            }

            // More than 126 seconds since the stored time means the interstitial should appear as
            // soon as it loads.
            if (ceyrekGunFarki > 1)
                showAdWhenLoaded = true;


            if (kayittakiSonTarihS.equals("")) {
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }
        }

        // getUserCountry is called twice, once for the null check and once for the value.
        if (Main2Activity.getUserCountry(this) != null) {
            country = Main2Activity.getUserCountry(this);
        }


        //Index System
        mText = "Coordinator";
        mUrl = "https://www.app-site.example/";

        //Intro design
        _frminfo = findViewById(R.id.frminfo);
        _lnrAbout = findViewById(R.id.lnrAbout);

        // The weights are changed in place on these params objects and reapplied with
        // setLayoutParams, which is what makes the tab listener's changes take effect.
        LinearLayout.LayoutParams prmInfo = (LinearLayout.LayoutParams) _frminfo.getLayoutParams();
        LinearLayout.LayoutParams prmAbout = (LinearLayout.LayoutParams) _lnrAbout.getLayoutParams();

        tabInfo = findViewById(R.id.infoTab);
        tabInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives the intro frame weight 9.0 and collapses the about section to
                // 0; position 1 does the reverse. Unselect and reselect do nothing.
                switch (tab.getPosition()) {
                    case 0:
                        prmInfo.weight = 9.0f;
                        prmAbout.weight = 0.0f;

                        _frminfo.setLayoutParams(prmInfo);
                        _lnrAbout.setLayoutParams(prmAbout);

                        // Same elapsed-time check as in onCreate, rerun on each tab change; here a
                        // passing check calls letsShowAd, which shows an ad only if one has
                        // already loaded.
                        if (subscribed == false) {
                            //current time
                            currentTimeD = Calendar.getInstance().getTime();

                            //Current time as a string
                            currentTime = currentTimeD.toString();

                            // Retrieving a String value
                            kayittakiSonTarihS = prefs2.getString("tarih", "");

                            // Guards against the key having been cleared since onCreate; saving
                            // now makes the difference zero so no ad follows.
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

                            // If parsing failed and kayittakiSonTarih is still null, the exception
                            // is swallowed and ceyrekGunFarki keeps the value from the last check.
                            try {
                                fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                                ceyrekGunFarki = fark / (1000 * 126);

                            } catch (Exception e) {
                            }

                            // For example, if the stored time is 200 seconds old, fark is 200,000,
                            // ceyrekGunFarki is about 1.59, and letsShowAd runs.
                            if (ceyrekGunFarki > 1)
                                letsShowAd(currentTime, editor);
                        }
                        break;
                    case 1:
                        prmInfo.weight = 0.0f;
                        prmAbout.weight = 9.0f;

                        _frminfo.setLayoutParams(prmInfo);
                        _lnrAbout.setLayoutParams(prmAbout);

                        // Mirror of case 0 after the weights are swapped; the ad timing check is
                        // identical.
                        if (subscribed == false) {
                            //current time
                            currentTimeD = Calendar.getInstance().getTime();

                            //Current time as a string
                            currentTime = currentTimeD.toString();

                            // Retrieving a String value
                            kayittakiSonTarihS = prefs2.getString("tarih", "");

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
                                ceyrekGunFarki = fark / (1000 * 126);

                            } catch (Exception e) {
                            }

                            if (ceyrekGunFarki > 1)
                                letsShowAd(currentTime, editor);
                        }
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ImageView imgMail = (ImageView) findViewById(R.id.imgMail);
        ImageView imgWeb = (ImageView) findViewById(R.id.imgWeb);
        ImageView imgface = (ImageView) findViewById(R.id.imgface);
        ImageView imgInsta = (ImageView) findViewById(R.id.imgInsta);

        // Picks icon drawables that match the theme; any other theme value leaves the icons set in
        // the layout.
        if (currentTheme.equals("light")) {
            imgMail.setImageResource(R.drawable.mail1);
            imgWeb.setImageResource(R.drawable.website1);
            imgface.setImageResource(R.drawable.faceb1);
            imgInsta.setImageResource(R.drawable.insta1);
        } else if (currentTheme.equals("dark")) {
            imgMail.setImageResource(R.drawable.mail2);
            imgWeb.setImageResource(R.drawable.website2);
            imgface.setImageResource(R.drawable.faceb2);
            imgInsta.setImageResource(R.drawable.insta2);
        }

        _txtSuleyman = findViewById(R.id.txtSuleyman);
        _lnrMail = findViewById(R.id.lnrMail);

        _lnrSite = findViewById(R.id.lnrwebsite);
        _lnrFace = findViewById(R.id.lnrFacebook);
        _lnrInsta = findViewById(R.id.lnrInsta);

        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps and fills in the subject
        // and an empty body.
        _lnrMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "info@app-site.example", null));
                Email.putExtra(Intent.EXTRA_SUBJECT, "Coordinator App");
                Email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(Email, getString(R.string.sendmail)));
            }
        });

        _lnrSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse("https://www.app-site.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });
        // The target URI comes from getFacebookPageURL, which depends on whether the Facebook app
        // is installed and which version it is.
        _lnrFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(bilgi.this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });

        _lnrInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.instagram.com/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // setPackage sends the link to the Instagram app only; if that app is missing,
                // startActivity throws ActivityNotFoundException and the same link is opened
                // without a package, usually in a browser.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/example_account")));
                } catch (Exception ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/example_account")));
                }
            }
        });
    }

    /**
     * Loads one interstitial and, on success, stores it in mInterstitialAd with callbacks that
     * clear it and reload after dismissal. On failure it retries up to three times, after waits of
     * 5, 15 and 30 seconds.
     */
    private void createAndLoadInterstitialAd() {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd_tryCount = 0;

                        mInterstitialAd = interstitialAd;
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
                                // Clearing the reference stops the same ad object from being shown
                                // again, and the reload prepares the next one.
                                mInterstitialAd = null;
                                createAndLoadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // No reload here; the next letsShowAd call starts one.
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
                        // The flag from onCreate is consumed once. Showing the ad records
                        // currentTime as the new "tarih", which restarts the 126-second window.
                        if (showAdWhenLoaded) {
                            showAdWhenLoaded = false;
                            mInterstitialAd.show(bilgi.this);
                            editor.putString("tarih", currentTime);
                            editor.commit();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;

                        // Retry ladder: a failure at count 0 waits 5 s, at 1 waits 15 s, at 2
                        // waits 30 s, and each timer raises the count before reloading. A fourth
                        // failure in a row, at count 3, schedules nothing more, and the ticks only
                        // log the remaining seconds.
                        if (interstitialAd_tryCount == 0) {
                            new CountDownTimer(5000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    interstitialAd_tryCount = 1;
                                    createAndLoadInterstitialAd();
                                }

                            }.start();
                        } else if (interstitialAd_tryCount == 1) {
                            new CountDownTimer(15000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    interstitialAd_tryCount = 2;
                                    createAndLoadInterstitialAd();
                                }

                            }.start();
                        } else if (interstitialAd_tryCount == 2) {
                            new CountDownTimer(30000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    interstitialAd_tryCount = 3;
                                    createAndLoadInterstitialAd();
                                }

                            }.start();
                        }
                    }
                });
    }

    /**
     * Shows the loaded interstitial if there is one and saves the given time as the new "tarih",
     * so the next ad needs another 126 seconds; if none is ready it only logs.
     */
    private void letsShowAd(String currentTime, SharedPreferences.Editor editor) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(bilgi.this);
            // Remember when the ad was last shown
            editor.putString("tarih", currentTime);
            editor.commit();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // Always starts another load afterward, whether or not an ad was shown; mInterstitialAd is
        // replaced when that load succeeds.
        createAndLoadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // Back only toggles the drawer; because super.onBackPressed is not called, the back button
        // never closes this activity.
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        } else {
            drawer.closeDrawer(GravityCompat.START);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns a link for the Facebook page. If the Facebook app is installed, its versionCode
     * decides between a facewebmodal URI that wraps the page's web address and a page URI built
     * from the page id. If the app is not installed, NameNotFoundException leads to the plain web
     * address.
     */
    public String getFacebookPageURL(Context context) {
        String FACEBOOK_URL = "https://www.facebook.com/example_page";
        String FACEBOOK_PAGE_ID = "example_page";
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Create a new ViewAction Object for Google indexing api
     */
    public Action getAction() {
        return Actions.newView(mText, mUrl);
    }

    /**
     * Builds a simple Indexable from mText and mUrl; call it only after onCreate has set them.
     */
    private Indexable getIndexable() {
        return Indexables.newSimple(mText, mUrl);
    }

    /**
     * Chooses a tutorial video by country ("TR"/"tr", "ID"/"id", otherwise the default) and first
     * tries the YouTube app through the vnd.youtube scheme, falling back to the youtu.be web link
     * when no app handles it. Its single View parameter is the signature Android needs for layout
     * onClick handlers.
     */
    public void onBtnOpenVideo(View v) {
        if (country.equals("TR")||country.equals("tr")) {
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "UQhkkhrxT50"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "UQhkkhrxT50"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        } else if(country.equals("ID")||country.equals("id")){
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "apcW3n5a9PM"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "apcW3n5a9PM"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        }else{
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "t_ooQ6O5ZmY"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "t_ooQ6O5ZmY"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        }
    }

    /**
     * Same country choice and app-then-web fallback as onBtnOpenVideo, but with a separate set of
     * videos.
     */
    public void onBtnOpenVideoWeb(View v) {


        if (country.equals("TR")||country.equals("tr")) {
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "B2rUwvwrQoY"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "B2rUwvwrQoY"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        } else if(country.equals("ID")||country.equals("id")){
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "CFe-rWYVu_c"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "CFe-rWYVu_c"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        }else{
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "-gAnTbBDmlM"));
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + "-gAnTbBDmlM"));
            try {
                startActivity(app);
            } catch (ActivityNotFoundException ex) {
                startActivity(web);
            } catch (Exception ex) {
                startActivity(web);
            }
        }
    }

}
