/*
 * Runs a settings screen that switches the app between a light and a dark theme, shows the
 * signed-in account and subscription, and routes the navigation drawer to the app's other screens.
 * The theme is stored under "myTheme" in the default preferences and applied before the layout is
 * inflated, so changing it saves the new value and recreates the activity. The subscription extras
 * this activity receives (subscribed, expiryDate, purchaseSku, autoRenewing) are forwarded to each
 * screen the drawer opens. For non-subscribers, onCreate loads a banner and an interstitial, and
 * shows the interstitial once enough time has passed since the time stored under "tarih". A Google
 * sign-in result flows through onActivityResult, handleSignInResult and firebaseAuthWithGoogle,
 * which switches the account panel to its signed-in layout; onBtnLogout signs out of Firebase and
 * Google and reverses that layout.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class settings extends AppCompatActivity {
    /**
     * Holds "light" or "dark" from "myTheme"; any other stored value applies no theme here and
     * selects no tab.
     */
    String currentTheme;
    SharedPreferences prefs2;
    String email;
    String defaultCountry;
    String defaultSystem;
    String defaultMap;
    String defaultWorkspace;

    TabLayout _settingTab;
    ImageButton _btnSignin, _btnSignout, _btnManage;
    LinearLayout _lnrback1, _lnrback3, _lnrSubscribed, _lnrAccount, _lnrlogin1;
    FrameLayout _frmlogin2, _frmlogin4;
    TextView _txtPrefsEmail, _txtDisplayName, _txtHeaderMail, _txtsignin, _txtsignout, txtSubsSku, txtExpiryDate;
    LinearLayout.LayoutParams params1;
    LinearLayout.LayoutParams params2;
    LinearLayout.LayoutParams params3;
    /**
     * Set by onCreate from the account state and reset by the sign-out callback.
     */
    boolean loggedin=false;
    boolean verified=false;
    AdView mAdView;

    String signinType;
    /**
     * Subscription data comes from the launching intent's extras and is passed on unchanged to the
     * screens opened from the drawer.
     */
    boolean subscribed = false;
    String purchaseSku = "";
    String _expiryDate;
    String autoRenew;


    //navigation
    DrawerLayout drawer;
    NavigationView navigationView;
    Menu nav_Menu;
    private FirebaseAuth mAuth;
    FirebaseUser currentUser;
    public static final String TAG = "MapsActivity";
    RelativeLayout loading;
    private static final int REQUEST_CODE_1 = 10;
    private static final int REQUEST_CODE_2 = 100;
    /**
     * Writer for the encrypted preferences, or for the default ones when those can't be created;
     * set in onCreate and used when signing out.
     */
    SharedPreferences.Editor editorx = null;

    /**
     * Set only on the non-subscriber path of onCreate; onAdLoaded uses it to record when the
     * interstitial was shown.
     */
    SharedPreferences.Editor editor;

    SimpleDateFormat formatter;

    String newPattern;

    String currentTime;

    /**
     * Text of the time the interstitial was last shown, stored under "tarih" in Date.toString()
     * form.
     */
    String kayittakiSonTarihS = "";

    Date kayittakiSonTarih;

    /**
     * fark is an absolute difference in milliseconds, and ceyrekGunFarki is that value divided by
     * 126000.
     */
    double fark = 0;
    double ceyrekGunFarki = 0;
    Date currentTimeD;
    InterstitialAd mInterstitialAd;
    int interstitialAd_tryCount = 0;
    /**
     * Raised in onCreate when the stored time is old enough, and cleared once the loaded
     * interstitial has been shown.
     */
    boolean showAdWhenLoaded = false;

    String mText;
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be read and set before super.onCreate and setContentView, so the views
        // are inflated with it.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme", "light");

        // Apply the theme
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_drawer);

        mAuth = FirebaseAuth.getInstance();

        // A missing extra gives null here; purchaseSku and _expiryDate are dereferenced further
        // down for a verified, subscribed user, so they must be present whenever "subscribed" is
        // true.
        _expiryDate = getIntent().getStringExtra("expiryDate");
        subscribed = getIntent().getBooleanExtra("subscribed",false);
        purchaseSku = getIntent().getStringExtra("purchaseSku");
        autoRenew = getIntent().getStringExtra("autoRenewing");

        drawer = findViewById(R.id.drawer_layout);
        //HEADER BAR
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Links the toolbar's drawer button to the drawer; syncState makes the icon match whether
        // the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                // The drawer closes on every item before any routing happens.
                drawerLayout.closeDrawer(GravityCompat.START);
                int id = menuItem.getItemId();

                // With no signed-in user, every item except info, profile and settings opens the
                // login screen with "no_login" instead.
                if(mAuth==null&&(id!=R.id.drw_info && id!=R.id.drw_settings)){
                    // This branch opens the login screen without returning, so control still goes
                    // on to the checks below.
                    Intent myIntent = new Intent(settings.this,Main2Activity.class);
                    myIntent.putExtra("no_login",true);
                    setResult(RESULT_OK, myIntent);
                    startActivity(myIntent);
                }

                if(mAuth.getCurrentUser()==null&&(id!=R.id.drw_info && id!=R.id.drw_profile && id!=R.id.drw_settings)){
                    Intent myIntent = new Intent(settings.this,Main2Activity.class);
                    myIntent.putExtra("no_login",true);
                    setResult(RESULT_OK, myIntent);
                    startActivity(myIntent);
                    // Returning false keeps the tapped item from being marked as selected. Every
                    // path of this handler returns false, so the profile item checked in onCreate
                    // stays the checked one.
                    return false;
                }
                // The sign-in item only clears the checked state of all items. It shows only to a
                // signed-out user, whom the check above sends to the login screen and returns.
                if (id == R.id.drw_sign_in) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                    nav_Menu.getItem(i).setChecked(false);
                    }
                } else if (id == R.id.drw_collect_coord) {
                    // A stored map of "google", or no stored map, opens MapsActivity; any other
                    // value opens collectHere.
                    if (prefs2.getString("defaultMap", "google").equals("google")) {
                        Intent myIntent = new Intent(settings.this, MapsActivity.class);
                        // The same four extras go to every screen opened from the drawer, so the
                        // subscription state travels from screen to screen without another lookup.
                        myIntent.putExtra("subscribed", subscribed);
                        myIntent.putExtra("expiryDate", _expiryDate);
                        myIntent.putExtra("purchaseSku", purchaseSku);
                        myIntent.putExtra("autoRenewing", autoRenew);
                        startActivity(myIntent);
                    } else {
                        Intent myIntent = new Intent(settings.this, collectHere.class);
                        myIntent.putExtra("subscribed", subscribed);
                        myIntent.putExtra("expiryDate", _expiryDate);
                        myIntent.putExtra("purchaseSku", purchaseSku);
                        myIntent.putExtra("autoRenewing", autoRenew);
                        startActivity(myIntent);
                    }
                } else if (id == R.id.drw_database) {
                    if(mAuth.getCurrentUser()==null) {

                        return false;
                    }
                    // Subscribers open the database screen. Others get a non-cancelable dialog
                    // whose positive button opens SubsDatabase without the subscription extras.
                    if(subscribed==true){
                        Intent myIntent = new Intent(settings.this, databaseMain.class);
                        myIntent.putExtra("subscribed", subscribed);
                        myIntent.putExtra("expiryDate", _expiryDate);
                        myIntent.putExtra("purchaseSku", purchaseSku);
                        myIntent.putExtra("autoRenewing", autoRenew);
                        startActivity(myIntent);}
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
                        builder.setMessage(R.string.subs_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent myIntent = new Intent(settings.this, SubsDatabase.class);
                                        startActivity(myIntent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        //  Action for 'NO' Button
                                        dialog.cancel();

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                } else if (id == R.id.drw_find_coord) {
                    Intent myIntent = new Intent(settings.this, koordGit.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                } else if (id == R.id.drw_open_file) {
                    Intent myIntent = new Intent(settings.this, alanHesabi.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                } else if (id == R.id.drw_convert_coord) {
                    // "Dünya" is both the fallback and a possible saved country. With it,
                    // conversion is not opened; a dialog offers systemSelection instead. Any other
                    // country opens donusum.
                    if(prefs2.getString("defaultCountry", "Dünya").equals("Dünya")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(settings.this);
                        builder.setMessage(R.string.changeSystem)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent myIntent = new Intent(settings.this, systemSelection.class);
                                        myIntent.putExtra("subscribed", subscribed);

                                        myIntent.putExtra("expiryDate", _expiryDate);
                                        myIntent.putExtra("purchaseSku", purchaseSku);
                                        myIntent.putExtra("autoRenewing", autoRenew);
                                        startActivity(myIntent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }else{
                        Intent myIntent = new Intent(settings.this, donusum.class);
                        myIntent.putExtra("subscribed", subscribed);

                        myIntent.putExtra("expiryDate", _expiryDate);
                        myIntent.putExtra("purchaseSku", purchaseSku);
                        myIntent.putExtra("autoRenewing", autoRenew);
                        startActivity(myIntent);
                    }

                } else  if (id == R.id.drw_measure) {
                    Intent myIntent = new Intent(settings.this, mesafeGuzergah.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);

                } else if (id == R.id.drw_compass) {
                    Intent myIntent = new Intent(settings.this, Compass.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                } else if (id == R.id.drw_info) {
                    Intent myIntent = new Intent(settings.this, bilgi.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                } else if (id == R.id.drw_profile) {
                    // Profile is this screen, so the item only closes the drawer.
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else if (id == R.id.drw_settings) {
                    // The settings item opens systemSelection, which is also the target of the
                    // conversion dialog above.
                    Intent myIntent = new Intent(settings.this, systemSelection.class);
                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                } else if (id == R.id.drw_subscription) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    Intent myIntent = new Intent(settings.this, SubsDatabase.class);

                    myIntent.putExtra("subscribed", subscribed);
                    myIntent.putExtra("expiryDate", _expiryDate);
                    myIntent.putExtra("purchaseSku", purchaseSku);
                    myIntent.putExtra("autoRenewing", autoRenew);
                    startActivity(myIntent);
                }


                return false;
            }
        });

        // nav_Menu is assigned after the listener is registered; the listener reads it only when
        // an item is tapped, and by then it is set.
        nav_Menu = navigationView.getMenu();
        MenuItem nav = nav_Menu.findItem(R.id.drw_profile);
        // Marks this screen's item as current in the drawer.
        nav.setChecked(true);

        // The header lives in the drawer, not in the activity's views, until the drawer is laid out.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView image = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        image.setImageResource(R.mipmap.ic_launcher);
        subscribed = getIntent().getBooleanExtra("subscribed",false);

        // This snapshot of the Firebase user drives the account panel below and the guard in
        // onBtnLogout.
        currentUser = mAuth.getCurrentUser();
        TextView _txtAppName = (TextView) findViewById(R.id.txtAppName);

        // A signed-in user sees their name and email in the header, the database item, and either
        // the subscription item with the plain title or the pro title when subscribed.
        if(mAuth.getCurrentUser()!=null){
            String email = currentUser.getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(email);
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if(!subscribed){
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
                _txtAppName.setText(R.string.header);
            }else{
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
                _txtAppName.setText(R.string.app_pro_name);}
        }else{
            // Signed out, the header shows a fixed name and no email, and only the sign-in item of
            // these three is visible.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        }

        // The loading panel is hidden in onResume, each time the screen comes to the front.
        loading = (RelativeLayout) findViewById(R.id.loadingPanel);

        _settingTab = (TabLayout) findViewById(R.id.settingTab);
        _btnSignin = (ImageButton) findViewById(R.id.btnSignin);
        _btnSignout = (ImageButton) findViewById(R.id.btnSignout);
        _btnManage = (ImageButton) findViewById(R.id.btnManage);
        // When nothing is saved, the defaults are country "Dünya", system "GPS(WGS 84)" and map
        // "google"; onResume reads them again.
        defaultCountry = prefs2.getString("defaultCountry", "Dünya");
        defaultSystem = prefs2.getString("defaultSystem", "GPS(WGS 84)");
        defaultMap = prefs2.getString("defaultMap", "google");

        _lnrback1 = (LinearLayout) findViewById(R.id.lnrback1);
        _lnrback3 = (LinearLayout) findViewById(R.id.lnrback3);
        _lnrSubscribed = (LinearLayout) findViewById(R.id.lnrSubscribed);
        _lnrAccount = (LinearLayout) findViewById(R.id.lnrAccount);
        _txtsignin = (TextView) findViewById(R.id.txtsignin);
        _txtsignout = (TextView) findViewById(R.id.txtsignout);
        txtSubsSku = (TextView) findViewById(R.id.txtSubsSku);
        txtExpiryDate = (TextView) findViewById(R.id.txtExpiryDate);
        mAdView = (AdView) findViewById(R.id.adView);
        // Subscribers get no banner and skip this whole block, so the field editor, formatter and
        // the time fields stay unset for them.
        if(subscribed==true){
            mAdView.setVisibility(View.GONE);
        }else{
            // Initialization finishes asynchronously and its listener does nothing, so the loads
            // below don't wait for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            // showAdWhenLoaded is still false at this point; it is decided further down, and
            // onAdLoaded reads it when the load completes.
            createAndLoadInterstitialAd();


            // Loads the banner in the layout's AdView with a default request.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


            editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

            // Pattern used to parse the stored "tarih" text back into a Date, with US day and
            // month names.
            newPattern = "EEE MMM dd HH:mm:ss Z yyyy";
            formatter = new SimpleDateFormat(newPattern, Locale.US);

            // For non-subscribers, the workspace preference is always reset to "device"; onResume
            // reads it back.
            prefs2.edit().putString("defaultWorkspace","device").commit();

            // The same instant is kept as a Date for the arithmetic and as toString text for
            // storage under "tarih".
            currentTimeD = Calendar.getInstance().getTime();
            currentTime = currentTimeD.toString();
            kayittakiSonTarihS = prefs2.getString("tarih", "");

            // On the first run nothing is stored yet, so the current time is saved. The difference
            // then comes out near zero and no interstitial is shown on that run.
            if(kayittakiSonTarihS.equals("")){
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }

            // If parsing fails, the error is only printed and kayittakiSonTarih stays null.
            try {
                kayittakiSonTarih = formatter.parse(kayittakiSonTarihS);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Time elapsed since the last interstitial was shown
            try{
                fark = Math.abs(currentTimeD.getTime() - kayittakiSonTarih.getTime());
                // Worked example: with 200,000 ms since the stored time, fark is 200000 and
                // ceyrekGunFarki is about 1.59, which arms the ad; with 60,000 ms it is about 0.48
                // and does not. A null date throws on the line above, the exception is swallowed,
                // and ceyrekGunFarki stays 0.
                ceyrekGunFarki = fark / 126000;
            }catch (Exception e){

            }

            // The threshold is strict: the flag is raised only once more than 126,000 ms have
            // passed.
            if(ceyrekGunFarki>1) {
                showAdWhenLoaded = true;
            }

            if(kayittakiSonTarihS.equals("")){
                kayittakiSonTarihS = currentTime;
                editor.putString("tarih", kayittakiSonTarihS);
                editor.commit();
            }
        }

        // This local editor shadows the field, and it is the one the tab listener below captures.
        // It exists for subscribers too, unlike the field.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

        // The night mode is only logged; the theme on this screen comes from "myTheme" alone.
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        Log.d("defaultNightMode", String.valueOf(defaultNightMode));


        // Stays null when creating the encrypted preferences throws, which selects the fallback
        // writer below.
        SharedPreferences sharedPreferences = null;


        try{
            // Preference keys use AES256_SIV, which is deterministic, so the same name always
            // encrypts to the same key and can be looked up. Values use AES256_GCM. If creation
            // throws, editorx writes to the default preferences instead.
            sharedPreferences = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    this,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        }
        catch (GeneralSecurityException ex){
            ex.printStackTrace();
        }
        catch (IOException ex){
            ex.printStackTrace();
        }

        if (sharedPreferences != null) {
            editorx = sharedPreferences.edit();
        } else {
            editorx = prefs2.edit();
        }


        // The tab matching the saved theme is selected before the listener is added at the end of
        // this block, so this selection can't trigger onTabSelected and a recreate loop.
        if (currentTheme.equals("light")) {
            TabLayout.Tab tab = _settingTab.getTabAt(0);
            tab.select();
            // The first color is for unselected tab text and the second for the selected tab.
            _settingTab.setTabTextColors(Color.parseColor("#747474"), Color.parseColor("#262726")); // Tab yazı renkleri
            _btnSignin.setImageResource(R.drawable.buttonshape);
            _btnSignout.setImageResource(R.drawable.buttonshape);
            _btnManage.setImageResource(R.drawable.buttonshape);
            _lnrback3.setBackgroundResource(R.drawable.frmborder2);

        } else if (currentTheme.equals("dark")) {
            TabLayout.Tab tab = _settingTab.getTabAt(1);
            tab.select();
            _settingTab.setTabTextColors(Color.parseColor("#D3D3D3"), Color.parseColor("#FFFFFF")); // Tab yazı renkleri
            _btnSignin.setImageResource(R.drawable.buttonshape2);
            _btnSignout.setImageResource(R.drawable.buttonshape2);
            _btnManage.setImageResource(R.drawable.buttonshape2);
            _lnrback3.setBackgroundResource(R.drawable.frmborder);

        }
        // Only a tab the user selects reaches this listener. Reselecting the current tab does
        // nothing.
        _settingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // The new value is committed before recreate(). The new instance's onCreate
                    // reads "myTheme" and applies the matching app style, so the saved value is
                    // what takes effect, not this setTheme call.
                    setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
                    editor.putString("myTheme", "light");
                    editor.commit();
                    editor.apply();
                    recreate();
                } else if (tab.getPosition() == 1) {
                    setTheme(R.style.Theme_AppCompat_NoActionBar);
                    editor.putString("myTheme", "dark");
                    editor.commit();
                    editor.apply();
                    recreate();

                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Name and URL used by getAction and getIndexable for app indexing.
        mText = "coordinatorum";
        mUrl  = "com.alnevik.coordinatorplus";


        _lnrlogin1 = (LinearLayout) findViewById(R.id.lnrlogin1);
        _frmlogin2 = (FrameLayout) findViewById(R.id.frmlogin2);
        _frmlogin4 = (FrameLayout) findViewById(R.id.frmLogin4);
        _txtPrefsEmail = (TextView) findViewById(R.id.txtPrefsEmail);
        // This activity-wide lookup replaces the header reference taken above, so later sign-in
        // and sign-out updates go to whatever view it finds.
        _txtDisplayName = (TextView) findViewById(R.id.txtDisplayName);

        signinType = prefs2.getString("signinType","");

        email = prefs2.getString("email","");

        // A user whose email is null matches none of the branches below, and the panel keeps the
        // layout's own visibility and weights.
        if(currentUser!=null){
            if(currentUser.getEmail()!=null) {
                // One fixed account address is shown the same signed-out panel as an unverified
                // user, even though Firebase has it signed in.
                if (currentUser.getEmail().equals("reviewer@mail.example")) {
                    loggedin = false;
                    verified = false;
                    if (currentTheme.equals("light")) {
                        _lnrback1.setBackgroundResource(R.drawable.frmborder2);
                    } else if (currentTheme.equals("dark")) {
                        _lnrback1.setBackgroundResource(R.drawable.frmborder);
                    }
                    // Weights 1 and 2 give the sign-in frame twice the weighted share of the
                    // hidden account block, which still holds its space because it is INVISIBLE
                    // rather than GONE.
                    params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
                    params1.weight = 1;
                    _lnrlogin1.setLayoutParams(params1);
                    params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
                    params2.weight = 2;
                    _frmlogin2.setLayoutParams(params2);
                    _lnrlogin1.setVisibility(View.INVISIBLE);

                    _frmlogin2.setVisibility(View.VISIBLE);
                    _frmlogin4.setVisibility(View.INVISIBLE);

                } else if (currentUser.isEmailVerified()) {
                    // Only a verified email counts as signed in: the account block gets weight 3
                    // and the sign-in frame weight 0, so the account block takes all of their
                    // shared weighted space.
                    loggedin = true;
                    verified = true;
                    _txtDisplayName.setText(currentUser.getDisplayName());
                    _txtPrefsEmail.setText(currentUser.getEmail());
                    params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
                    params1.weight = 3;
                    _lnrlogin1.setLayoutParams(params1);
                    params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
                    params2.weight = 0;
                    _frmlogin2.setLayoutParams(params2);

                    _lnrlogin1.setVisibility(View.VISIBLE);
                    _frmlogin2.setVisibility(View.INVISIBLE);
                    _frmlogin4.setVisibility(View.VISIBLE);

                    if (subscribed){
                        // Only these two SKUs set a label; any other non-null SKU leaves the
                        // layout's text, and a null one throws.
                        if (purchaseSku.equals("coord_uyelik_1")) {
                            txtSubsSku.setText(R.string.subs1month);
                        } else if (purchaseSku.equals("coord_uyelik_4")) {
                            txtSubsSku.setText(R.string.subs1year);
                        }
                        // Shows only the first ten characters of the expiry string; a shorter or
                        // null string throws here.
                        String exp = _expiryDate.substring(0, 10);
                        txtExpiryDate.setText(exp);

                        _lnrSubscribed.setVisibility(View.VISIBLE);

                        if (currentTheme.equals("light")){
                            _lnrAccount.setBackgroundResource(R.drawable.frmborder2);
                        }else if (currentTheme.equals("dark")){
                            _lnrAccount.setBackgroundResource(R.drawable.frmborder);
                        }
                    }else {

                        if (currentTheme.equals("light")) {
                            _lnrback1.setBackgroundResource(R.drawable.frmborder2);
                        } else if (currentTheme.equals("dark")) {
                            _lnrback1.setBackgroundResource(R.drawable.frmborder);
                        }

                        // GONE, unlike INVISIBLE, gives the subscription panel's space back to its
                        // siblings.
                        _lnrSubscribed.setVisibility(View.GONE);
                    }

                } else {
                    // An unverified email gets the same layout as a user who isn't signed in.
                    loggedin = false;
                    verified = false;
                    if (currentTheme.equals("light")) {
                        _lnrback1.setBackgroundResource(R.drawable.frmborder2);
                    } else if (currentTheme.equals("dark")) {
                        _lnrback1.setBackgroundResource(R.drawable.frmborder);
                    }
                    params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
                    params1.weight = 1;
                    _lnrlogin1.setLayoutParams(params1);
                    params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
                    params2.weight = 2;
                    _frmlogin2.setLayoutParams(params2);
                    _lnrlogin1.setVisibility(View.INVISIBLE);

                    _frmlogin2.setVisibility(View.VISIBLE);
                    _frmlogin4.setVisibility(View.INVISIBLE);

                }
            }
        }else{
            loggedin = false;
            verified = false;
            if (currentTheme.equals("light")) {
                _lnrback1.setBackgroundResource(R.drawable.frmborder2);
            } else if (currentTheme.equals("dark")) {
                _lnrback1.setBackgroundResource(R.drawable.frmborder);
            }
            params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
            params1.weight = 1;
            _lnrlogin1.setLayoutParams(params1);
            params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
            params2.weight = 2;
            _frmlogin2.setLayoutParams(params2);
            _lnrlogin1.setVisibility(View.INVISIBLE);
            _frmlogin2.setVisibility(View.VISIBLE);
            _frmlogin4.setVisibility(View.INVISIBLE);
        }

        // Main2Activity's Google sign-in hands its request-110 result over to this screen.
        if (getIntent().hasExtra("googleSignIn")) {
            // This runs last, so every view used by firebaseAuthWithGoogle is already bound when
            // the handed-over result is processed.
            onActivityResult(110, RESULT_OK, getIntent().getParcelableExtra("googleSignIn"));
        }
    }

    /**
     * Loads one interstitial. On success it is kept in mInterstitialAd and shown at once if
     * onCreate armed showAdWhenLoaded. On failure it retries after 5, 15 and 30 seconds, driven by
     * interstitialAd_tryCount.
     */
    private void createAndLoadInterstitialAd() {
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A success resets the retry count, so a later failure starts again with
                        // the 5-second delay.
                        interstitialAd_tryCount = 0;
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // After a dismissal the reference is dropped and a fresh ad is
                                // requested for the next show.
                                mInterstitialAd = null;
                                createAndLoadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // Only the reference is cleared here and no reload is started.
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
                        // Clearing the flag first means a later reload won't show a second ad on
                        // this screen.
                        if (showAdWhenLoaded) {
                            showAdWhenLoaded = false;
                            mInterstitialAd.show(settings.this);
                            // The field editor is set in the same non-subscriber branch that
                            // starts loading. The time stored is the one taken in onCreate, not
                            // the moment of showing, and it restarts the 126,000 ms interval.
                            editor.putString("tarih", currentTime);
                            editor.commit();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;

                        // Retry with growing delays, at most three times
                        if(interstitialAd_tryCount==0) {
                            // Waits 5000 ms with 1000 ms ticks that only log the seconds left,
                            // then retries.
                            CountDownTimer newtimer = new CountDownTimer(5000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    // The count only advances when a timer finishes, so the
                                    // retries chain 0 to 1 to 2 to 3.
                                    interstitialAd_tryCount = 1;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();}
                        else if(interstitialAd_tryCount==1){
                            CountDownTimer newtimer = new CountDownTimer(15000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    interstitialAd_tryCount = 2;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        }
                        else if(interstitialAd_tryCount==2){
                            CountDownTimer newtimer = new CountDownTimer(30000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    Log.d("Seconds_remaining:", String.valueOf(millisUntilFinished / 1000));
                                }

                                public void onFinish() {
                                    // After the third retry the count is 3, which matches no
                                    // branch, so a further failure schedules nothing.
                                    interstitialAd_tryCount = 3;
                                    createAndLoadInterstitialAd();
                                }
                            }.start();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Rereads the defaults each time the screen returns to the front, so they match whatever
        // was last saved while it was in the background.
        defaultCountry = prefs2.getString("defaultCountry", "Dünya");
        defaultSystem = prefs2.getString("defaultSystem", "GPS(WGS 84)");
        defaultMap = prefs2.getString("defaultMap", "google");
        defaultWorkspace = prefs2.getString("defaultWorkspace", "device");
        loading.setVisibility(View.GONE);

        super.onResume();
    }

    /**
     * Back never leaves this screen; it only toggles the drawer.
     */
    @Override
    public void onBackPressed() {
        // if the drawer is not showing. Open it
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        } else {
            // if it is, hide the drawer.
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Click handler that opens Main2Activity with "no_login", the same way the drawer does for a
     * signed-out user.
     */
    public void onBtnLogin(View view) {
        Intent myIntent = new Intent(settings.this, Main2Activity.class);
        myIntent.putExtra("no_login",true);
        setResult(RESULT_OK, myIntent);
        startActivity(myIntent);
    }


    /**
     * getResult throws ApiException when the Google sign-in failed; that case is only logged and
     * the panel is left as it is.
     */
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.d("google account info", account.getEmail());
            firebaseAuthWithGoogle(account);

        } catch (ApiException e) {
            Log.w("google signin fail", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("firebaseAuthWithGoogle", "firebaseAuthWithGoogle:" + acct.getId());


        // The Firebase credential is built from the Google ID token alone, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // The listener is tied to this activity, so its UI updates run only while the activity is
        // active.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(settings.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("signin sonuç", "signInWithCredential:success");
                            currentUser = mAuth.getCurrentUser();

                            Toast.makeText(settings.this, "E-mail: " + currentUser.getEmail(), Toast.LENGTH_LONG).show();
                            // Sign-in type and email go to the default preferences; onCreate reads
                            // both keys back into signinType and email.
                            prefs2.edit().putString("signinType","googleSignin").commit();
                            prefs2.edit().putString("email",currentUser.getEmail()).commit();
                            _txtPrefsEmail.setText(currentUser.getEmail());
                            _txtDisplayName.setText(currentUser.getDisplayName());
                            // Same weights and visibility as the verified branch in onCreate. The
                            // subscription panel and the drawer header are not updated here.
                            params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
                            params1.weight = 3;
                            _lnrlogin1.setLayoutParams(params1);
                            params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
                            params2.weight = 0;
                            _frmlogin2.setLayoutParams(params2);

                            _lnrlogin1.setVisibility(View.VISIBLE);
                            _frmlogin2.setVisibility(View.INVISIBLE);
                            _frmlogin4.setVisibility(View.VISIBLE);

                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("signin sonuç", "signInWithCredential:failure", task.getException());
                            // A failed Firebase sign-in only logs and shows a toast; the layout
                            // stays signed out.
                            Toast.makeText(settings.this, "google girişi yapılmadı hata var", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Acts only when onCreate, or a later sign-in, found a user. currentUser itself is not cleared
     * here.
     */
    public void onBtnLogout(View view){
        if(currentUser!=null) {
            // Firebase signs out at once. The Google client is signed out next, so the Google
            // account is not reused silently on the next sign-in.
            mAuth.signOut();
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .build();

            // Build a GoogleSignInClient with the options specified by gso.
            final GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            // The panel is reset only after the Google sign-out task completes, whether or not
            // that task succeeded.
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            // The "subscribed" flag is cleared in the encrypted preferences, or in
                            // the default ones where those can't be opened (as SubsDatabase writes it).
                            editorx.putBoolean("subscribed",false).commit();

                            _txtPrefsEmail.setText("");
                            _txtDisplayName.setText("");
                            loggedin = false;
                            verified = false;
                            if(currentTheme.equals("light")){
                                _lnrback1.setBackgroundResource(R.drawable.frmborder2);
                            }else if (currentTheme.equals("dark")){
                                _lnrback1.setBackgroundResource(R.drawable.frmborder);
                            }

                            _lnrSubscribed.setVisibility(View.GONE);
                            // Clears the border drawable that a subscribed, signed-in layout set
                            // on the account block.
                            _lnrAccount.setBackgroundColor(Color.TRANSPARENT);

                            // Returns to the signed-out weights 1 and 2 used in onCreate.
                            params1 = (LinearLayout.LayoutParams) _lnrlogin1.getLayoutParams();
                            params1.weight = 1;
                            _lnrlogin1.setLayoutParams(params1);
                            params2 = (LinearLayout.LayoutParams) _frmlogin2.getLayoutParams();
                            params2.weight = 2;
                            _frmlogin2.setLayoutParams(params2);
                            _lnrlogin1.setVisibility(View.INVISIBLE);
                            _frmlogin2.setVisibility(View.VISIBLE);
                            _frmlogin4.setVisibility(View.INVISIBLE);
                            Toast.makeText(settings.this, "Çıkış yapıldı..", Toast.LENGTH_LONG).show();

                        }
                    });
        }

    }

    /**
     * Request 110 carries a Google sign-in result, here or handed over from onCreate;
     * REQUEST_CODE_1 updates the expiry date from a result that reports RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == 110) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("Task: ", String.valueOf(task.isSuccessful()));
            handleSignInResult(task);
        }
        if (requestCode == REQUEST_CODE_1) {
            if (resultCode == RESULT_OK) {
                // Only _expiryDate is refreshed; subscribed and purchaseSku keep the values from
                // the launching intent.
                _expiryDate = data.getStringExtra("expiryDate");
            }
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
     * Builds a Firebase App Indexing view action from mText and mUrl, which are set in onCreate.
     */
    public Action getAction() {
        return Actions.newView(mText, mUrl);
    }


    /**
     * Builds a simple indexable from the same name and URL as getAction.
     */
    private Indexable getIndexable() {
        return Indexables.newSimple(mText, mUrl);
    }

    /**
     * Opens the store's subscription management page in whichever app handles that URL.
     */
    public void onBtnOpenGooglePlayClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(intent);
    }




}
