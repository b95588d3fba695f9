/*
 * Shows a compass heading on screen and gives access to the app's other screens through a
 * navigation drawer. onCreate applies the theme saved in preferences, builds the drawer, fills the
 * header and visible menu items from the signed-in user and the subscription extras, and loads a
 * banner ad only for non-subscribers. Each drawer item starts another activity, forwarding the
 * same four subscription extras it received. The activity registers itself as an orientation
 * sensor listener in onResume and unregisters in onPause. Each reading rotates the compass image,
 * starting from the angle saved by the previous reading.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The activity is its own SensorEventListener, so sensor readings arrive in onSensorChanged below.
 */
public class Compass extends AppCompatActivity implements SensorEventListener{

    /**
     * Set at the end of onCreate; onResume and onPause both rely on it being non-null.
     */
    private SensorManager SensorManage;
    /**
     * Angle the compass image was left at by the last animation, always the negated heading; it
     * starts at 0, so the first reading animates away from an upright image.
     */
    private float DegreeStart = 0f;
    private ImageView compassimage;
    TextView _txtDegree;

    DrawerLayout drawer;
    NavigationView navigationView;

    private FirebaseAuth mAuth;
    AdView mAdView;
    private static final int REQUEST_CODE_2 = 20;
    TextView _txtDisplayName, _txtHeaderMail;
    SharedPreferences prefs2;
    AdRequest adRequest;

    Menu nav_Menu;

    String currentTheme;

    /**
     * Read from the launching intent in onCreate; it decides the header text, which menu items are
     * visible and whether an ad is loaded.
     */
    boolean subscribed = false;
    /**
     * These keep their empty defaults unless subscribed is true, and are passed on unchanged to
     * every activity the drawer starts.
     */
    String _expiryDate = "", purchaseSku = "", autoRenew = "";

    /**
     * Both are assigned at the end of onCreate and read by getAction and getIndexable.
     */
    String mText;
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // use it; any stored value other than light or dark leaves the manifest theme in place.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme", "light");
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_drawer);

        mAuth = FirebaseAuth.getInstance();
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // syncState after adding the listener makes the toolbar icon match the drawer's current
        // open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar , R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The header is a separate view inside the NavigationView, so its widgets are found
        // through getHeaderView(0), not the activity layout.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView)navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        final ImageView imageView = (ImageView)navigationView.getHeaderView(0).findViewById(R.id.imageView);
        imageView.setImageResource(R.mipmap.ic_launcher);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                DrawerLayout drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer_layout.closeDrawer(GravityCompat.START);

                int id = item.getItemId();

                // Only info, profile and settings are reachable without a signed-in user. Any
                // other item starts Main2Activity flagged "no_login" instead.
                if(mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    Intent intent = new Intent(Compass.this, Main2Activity.class);
                    intent.putExtra("no_login", true);
                    setResult(RESULT_OK, intent);
                    startActivity(intent);
                }

                // With no signed-in user, any item except info, profile and settings starts the
                // login screen, and the early return skips all the branches below.
                if(mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    Intent intent = new Intent(Compass.this, Main2Activity.class);
                    intent.putExtra("no_login", true);
                    setResult(RESULT_OK, intent);
                    startActivity(intent);
                    return false;
                }

                if (id == R.id.drw_sign_in) {

                    drawer_layout.closeDrawer(GravityCompat.START);

                    // Signing in opens no screen here; it only clears the check mark from every
                    // menu item. nav_Menu is assigned after this listener is registered, but
                    // before any tap can reach it.
                    for(int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }

                } else if(id == R.id.drw_collect_coord) {

                    drawer_layout.closeDrawer(GravityCompat.START);

                    // A missing defaultMap preference counts as google, so MapsActivity is the
                    // default map screen and collectHere is used for any other value.
                    if(prefs2.getString("defaultMap", "google").equals("google")) {
                        Intent intent = new Intent(Compass.this, MapsActivity.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Compass.this, collectHere.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    }

                } else if(id == R.id.drw_database) {

                    // The database item needs both a signed-in user and a subscription; without a
                    // subscription the user is sent to the SubsDatabase screen, which is started
                    // without the subscription extras.
                    FirebaseUser currentUser = mAuth.getCurrentUser();
                    if(currentUser == null) {
                        return false;
                    }

                    if(subscribed) {
                        Intent intent = new Intent(Compass.this, databaseMain.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    } else {

                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must choose one of the two buttons.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Compass.this);
                        builder1.setMessage(R.string.subs_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Compass.this, SubsDatabase.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert1 = builder1.create();
                        alert1.show();
                    }

                } else if (id == R.id.drw_find_coord) {

                    Intent intent = new Intent(Compass.this, koordGit.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);

                } else if(id == R.id.drw_open_file) {

                    Intent intent = new Intent(Compass.this, alanHesabi.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);

                } else if(id == R.id.drw_convert_coord) {

                    // The value Dünya, which is also the default when nothing is stored, means no
                    // coordinate system has been chosen, so the user is offered systemSelection
                    // instead of the conversion screen.
                    if(prefs2.getString("defaultCountry", "Dünya").equals("Dünya")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Compass.this);
                        builder1.setMessage(R.string.changeSystem)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Compass.this, systemSelection.class);
                                        intent.putExtra("subscribed", subscribed);
                                        intent.putExtra("expiryDate", _expiryDate);
                                        intent.putExtra("purchaseSku", purchaseSku);
                                        intent.putExtra("autoRenewing", autoRenew);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // User cancelled the dialog
                                    }
                                });
                        AlertDialog alert1 = builder1.create();
                        alert1.show();

                    } else {
                        Intent intent = new Intent(Compass.this, donusum.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    }

                } else if(id == R.id.drw_measure) {

                    Intent intent = new Intent(Compass.this, mesafeGuzergah.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);

                } else if(id == R.id.drw_compass) {

                    // Compass is the current screen, so this item only closes the drawer.
                    drawer_layout.closeDrawer(GravityCompat.START);

                } else if(id == R.id.drw_info) {
                    Intent intent = new Intent(Compass.this, bilgi.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if(id == R.id.drw_profile) {
                    Intent intent = new Intent(Compass.this, settings.class);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if(id == R.id.drw_settings) {
                    Intent intent = new Intent(Compass.this, systemSelection.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if(id == R.id.drw_subscription) {

                    drawer_layout.closeDrawer(GravityCompat.START);

                    Intent intent = new Intent(Compass.this, SubsDatabase.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                }

                return false;
            }
        });

        // Marking the compass item checked shows in the drawer which screen is open.
        nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.drw_compass).setChecked(true);

        // Read before the header and ad logic below, since both branch on it.
        subscribed = getIntent().getBooleanExtra("subscribed", false);

        mAdView = (AdView) findViewById(R.id.adView);
        TextView txtAppName = (TextView)findViewById(R.id.txtAppName);

        // Kullanıcı giriş yapmışsa emailini yazdır
        if(mAuth.getCurrentUser() != null) {
            String email = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(email);
            // Show item
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);

            if(!subscribed) {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
                txtAppName.setText(R.string.header);
            } else {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
                txtAppName.setText(R.string.app_pro_name);
            }

        } else {
            // Without a signed-in user the header shows placeholder text, the sign-in item is
            // shown, and the login screen is started at once. This activity is not finished, so it
            // stays underneath the login screen.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            // Hide item
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);

            Intent intent = new Intent(Compass.this, Main2Activity.class);
            intent.putExtra("no_login", true);
            setResult(RESULT_OK, intent);
            startActivity(intent);
        }

        // Reklamları gizle
        if(subscribed) {
            // If an extra is missing, getStringExtra returns null, which replaces the empty-string
            // default.
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        } else {

            // For non-subscribers the subscription item is shown and a banner ad is requested.
            nav_Menu.findItem(R.id.drw_subscription).setVisible(true);


            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }

        compassimage = (ImageView)findViewById(R.id.imgCompass);
        //Degree with textView
        _txtDegree = (TextView)findViewById(R.id.txtDegree);
        // onResume runs after onCreate, so the sensor manager already exists when the listener is
        // registered.
        SensorManage = (SensorManager)getSystemService(SENSOR_SERVICE);

        mText = "Coordinator";
        mUrl = "https://www.app.example/";

    }

    @Override
    public void onBackPressed() {

        // Back only toggles the drawer, so this method never leaves the activity.
        if(!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        } else {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here stops readings while the screen is not in the foreground. It pairs
        // with the registration in onResume, so each resume adds exactly one registration.
        super.onPause();
        //Stop sensor listener
        SensorManage.unregisterListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //Start sensor and listener
        SensorManage.registerListener(this, SensorManage.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //Return the degree
        float degree = Math.round(event.values[0]);

        _txtDegree.setText(Float.toString(degree) + "\u00B0");
        //Rotation of the compass image
        RotateAnimation ra = new RotateAnimation(DegreeStart, -degree, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        // Without fillAfter the image would jump back to 0 degrees when the 210 ms animation ends.
        ra.setFillAfter(true);
        ra.setDuration(210);

        compassimage.startAnimation(ra);
        // The next animation starts from this angle. Example: a reading of 359 followed by 1
        // animates from -359 to -1.
        DegreeStart = -degree;


    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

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
     * Builds a view action from mText and mUrl, which are null until onCreate has finished.
     */
    public Action getAction() {
        return Actions.newView(mText, mUrl);
    }

    private Indexable getIndexable() {
        return Indexables.newSimple(mText, mUrl);
    }
}
