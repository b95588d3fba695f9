/*
 * Shows a signed-in user's cloud projects as a row of cards and offers a navigation drawer that
 * opens the app's other tools. onCreate applies the saved theme, wires the drawer and sets the
 * header and menu for the signed-in or signed-out case, then registers an auth listener. Each time
 * that listener sees a user, it replaces the Firestore snapshot listener on that user's projects;
 * every snapshot clears the row and rebuilds one clickable card per project. A card click loads
 * the full project document and opens a map screen with its tables, zoom and centre, first asking
 * to switch to the cloud workspace if the device one is set. onDestroy removes both listeners.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class projects extends AppCompatActivity {
    private FirebaseAuth mAuth;
    FirebaseAuth.AuthStateListener authStateListener;
    FirebaseFirestore db;
    DrawerLayout drawer;
    NavigationView navigationView ;
    Menu nav_Menu;
    /**
     * Subscription details start empty and are filled from the launching intent only when a user
     * is signed in and subscribed; they are then forwarded as extras to most screens started from
     * here.
     */
    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";
    /**
     * Read from the launching intent in onCreate, defaulting to false; decides whether the
     * database item opens the database screen or the subscription prompt.
     */
    boolean subscribed = false;
    TextView _txtDisplayName;
    TextView _txtHeaderMail;
    LinearLayout _lnrAllProjects;
    private static final int REQUEST_CODE_2 = 20;
    /**
     * Request code passed with every map launch made from a project card.
     */
    private static final int REQUEST_CODE_3 = 30;
    /**
     * Set only inside the auth listener, from the FirebaseAuth instance that fired it.
     */
    FirebaseUser _currentUser = null;
    String userMail;
    /**
     * Either "device" (the default) or "cloud"; the card click reads it again from preferences so
     * a switch made in a dialog takes effect on the next click.
     */
    String _defaultWorkspace;
    SharedPreferences prefs;
    /**
     * Read once in onCreate; besides picking the activity theme, it decides which background and
     * image each project card gets.
     */
    String currentTheme;
    /**
     * Placeholder text that is made visible only when a snapshot has no project documents.
     */
    TextView txtSavedProject;
    /**
     * The single live query on the user's projects; it is swapped out on each signed-in auth event
     * and removed in onDestroy.
     */
    ListenerRegistration projectsRegistration;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; a stored value other than "light" or "dark" leaves the theme from the manifest in
        // place.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs.getString("myTheme", "light");
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects_drawer);
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Links the toolbar's navigation button to the drawer; syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Handle navigation view item clicks here.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                // The drawer is closed first, so every branch below runs with it already shut.
                int id = item.getItemId();
                // Without a user, every item except info, profile and settings opens
                // Main2Activity with no_login instead. -1 is the value of RESULT_OK.
                if (mAuth == null && (id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) ) {
                    Intent myIntent = new Intent(projects.this, Main2Activity.class);
                    myIntent.putExtra("no_login", true);
                    setResult(-1, myIntent);
                    startActivity(myIntent);
                }
                // With no signed-in user, any item other than info, profile and settings sends the
                // user to Main2Activity and stops here, so the branches below that use account
                // data only run for a signed-in user.
                if (mAuth.getCurrentUser() == null && (id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) ) {
                    Intent myIntent = new Intent(projects.this, Main2Activity.class);
                    myIntent.putExtra("no_login", true);
                    setResult(-1, myIntent);
                    startActivity(myIntent);
                    return false;
                }
                // Sign-in only closes the drawer and clears the checked state of every menu item;
                // no screen is opened.
                if (id == R.id.drw_sign_in) {
                    drawer.closeDrawer(GravityCompat.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }
                } else if (id == R.id.drw_collect_coord) {
                    // The stored map choice defaults to "google"; that value opens MapsActivity
                    // and any other value opens collectHere, the same rule the project cards use.
                    if (prefs.getString("defaultMap", "google").equals("google")) {
                        Intent intent = new Intent(projects.this, MapsActivity.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(projects.this, collectHere.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    }
                }else if (id == R.id.drw_database) {
                    // Guards the database screen a second time; a null user returns without
                    // opening anything.
                    if (mAuth.getCurrentUser() == null){
                        return false;
                    } else if (subscribed) {
                        Intent intent = new Intent(projects.this, databaseMain.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    } else {
                        // Without a subscription, the user is asked to continue to SubsDatabase;
                        // this launch carries no subscription extras, unlike the other launches
                        // here.
                        AlertDialog.Builder builder = new AlertDialog.Builder(projects.this);
                        builder.setMessage(R.string.subs_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(projects.this, SubsDatabase.class);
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

                }
                else if (id == R.id.drw_find_coord) {
                    Intent intent = new Intent(projects.this, koordGit.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_open_file) {
                    Intent intent = new Intent(projects.this, alanHesabi.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_convert_coord) {
                    // When the stored country system still equals its default, the user is offered
                    // the system selection screen instead of the conversion screen; cancelling
                    // does nothing.
                    String defaultCountrySystem = prefs.getString("defaultCountry", "Dünya");
                    if (defaultCountrySystem.equals("Dünya")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(projects.this);
                        builder.setMessage(R.string.changeSystem)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(projects.this, systemSelection.class);
                                        intent.putExtra("subscribed",subscribed);
                                        intent.putExtra("expiryDate",_expiryDate);
                                        intent.putExtra("purchaseSku",purchaseSku);
                                        intent.putExtra("autoRenewing",autoRenew);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        Intent intent = new Intent(projects.this, donusum.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    }
                } else if (id == R.id.drw_measure) {
                    Intent intent = new Intent(projects.this, mesafeGuzergah.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_compass) {
                    Intent intent = new Intent(projects.this, Compass.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_info) {
                    Intent intent = new Intent(projects.this, bilgi.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_profile) {
                    // The profile item opens the settings activity, while the settings item below
                    // opens systemSelection.
                    Intent intent = new Intent(projects.this, settings.class);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_settings) {
                    Intent intent = new Intent(projects.this, systemSelection.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_subscription) {
                    drawer.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(projects.this, SubsDatabase.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                }
                // Returning false keeps the tapped item from being shown as selected, so the
                // drawer never keeps a highlighted item after navigation.
                return false;
            }
        });
        nav_Menu = navigationView.getMenu();
        // Marks the database item checked when the drawer is first set up, before any item is
        // tapped.
        nav_Menu.findItem(R.id.drw_database).setChecked(true);
        // Read after the drawer listener is attached; that listener reads the field at tap time,
        // so it sees this value.
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        _txtDisplayName = navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView _imgHeader = navigationView.getHeaderView(0).findViewById(R.id.imageView);
        _imgHeader.setImageResource(R.mipmap.ic_launcher);
        TextView txtAppName = findViewById(R.id.txtAppName);
        _lnrAllProjects = findViewById(R.id.lnrAllProjects);
        txtSavedProject = findViewById(R.id.txtSavedProject);
        // Loaded here but re-read from preferences in each card click, which is the value that
        // decides the dialog.
        _defaultWorkspace = prefs.getString("defaultWorkspace", "device");
        // A signed-in user gets their name and email in the drawer header, the database item and
        // no sign-in item; the subscription item and the title then depend on the subscription
        // flag.
        if (mAuth.getCurrentUser() != null) {
            userMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if (!subscribed) {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
                txtAppName.setText(R.string.header);
            } else {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
                txtAppName.setText(R.string.app_pro_name);
                // The remaining subscription extras are read only for subscribers; getStringExtra
                // yields null when an extra is absent, replacing the empty-string defaults.
                _expiryDate = getIntent().getStringExtra("expiryDate");
                purchaseSku = getIntent().getStringExtra("purchaseSku");
                autoRenew = getIntent().getStringExtra("autoRenewing");
            }
        } else {
            // Signed-out state: a fixed header label, hidden account items, and an immediate
            // launch of Main2Activity flagged with no_login.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
            Intent myIntent = new Intent(this, Main2Activity.class);
            myIntent.putExtra("no_login", true);
            setResult(-1, myIntent);
            startActivity(myIntent);
        }
        // FirebaseAuth calls this listener once when it is registered and again on each sign-in or
        // sign-out, so it also performs the first load; when it sees no user it changes nothing.
        authStateListener = firebaseAuth -> {
            _currentUser = firebaseAuth.getCurrentUser();
            if (_currentUser != null) {
                userMail = mAuth.getCurrentUser().getEmail();
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                // getSize fills the Point with the display size in pixels; its x value sizes every
                // card built below.
                display.getSize(size);
                // Kept in a local so every card can size from it.
                int width = size.x;
                Log.d("width", String.valueOf(width));
                // Removing the previous query before registering a new one keeps a repeated auth
                // event from leaving two listeners that would both rebuild the same row.
                if (projectsRegistration != null) {
                    projectsRegistration.remove();
                }
                // Listens to at most the 50 projects with the newest write_time, newest first,
                // under the user's email as document id; the callback runs on every change to that
                // result.
                projectsRegistration = db.collection("users").document(userMail).collection("projects").orderBy("write_time", Query.Direction.DESCENDING).limit(50).addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@javax.annotation.Nullable QuerySnapshot value, @javax.annotation.Nullable FirebaseFirestoreException e) {
                        // On a listen error the current cards are left as they are and nothing is
                        // rebuilt.
                        if (e != null) {
                            Log.w("error", "listen:error", e);
                            return;
                        }
                        // Every snapshot is the full result, so the row is emptied and rebuilt
                        // from scratch rather than patched.
                        _lnrAllProjects.removeAllViews();
                        List<DocumentSnapshot> myListOfDocuments = value.getDocuments();
                        if (myListOfDocuments.size() == 0) {
                            txtSavedProject.setVisibility(View.VISIBLE);
                        } else {
                            txtSavedProject.setVisibility(View.GONE);
                        }
                        // One formatter per snapshot, reused for every card's date; it prints
                        // day/month/year with US locale digits in the device's default time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        for (DocumentSnapshot eachDocument : myListOfDocuments) {
                            // The document id serves as the project name; it is stored as the
                            // card's tag and read back by the click handler.
                            String projectName = eachDocument.getId();
                            long tableCount = eachDocument.getLong("table_count");
                            // Cards are 1/4.5 of the screen width, so about four and a half fit
                            // across; for example a 1080 px wide display gives (int)(1080 / 4.5) =
                            // 240 px per card.
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams((int) (width / 4.5), LinearLayout.LayoutParams.MATCH_PARENT);
                            LinearLayout _lnrProject = new LinearLayout(projects.this);
                            _lnrProject.setTag(projectName);
                            _lnrProject.setLayoutParams(lparams);
                            // With a weight sum of 5, the image (weight 3) takes three fifths of
                            // the card's height and the name and date (weight 1 each) one fifth
                            // each.
                            _lnrProject.setWeightSum(5);
                            _lnrProject.setOrientation(LinearLayout.VERTICAL);
                            // The margins are set after setLayoutParams but on the same params
                            // object the card holds, so they still apply at layout time.
                            lparams.leftMargin = 50;
                            lparams.topMargin = 30;
                            lparams.bottomMargin = 60;
                            // Each card's click handler loads that project's full document on
                            // demand; the list snapshot is used only for the name, table count and
                            // date shown on the card.
                            _lnrProject.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Preferences are read at click time, so a workspace or map
                                    // change made since the list was built is honoured.
                                    _defaultWorkspace = prefs.getString("defaultWorkspace", "device");
                                    String _defaultMap = prefs.getString("defaultMap", "google");
                                    final String _docid = (String) v.getTag();
                                    // In the device workspace the user must first agree to switch
                                    // to the cloud workspace; declining leaves everything
                                    // unchanged.
                                    if (_defaultWorkspace.equals("device")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(projects.this);
                                        builder.setMessage(R.string.set_cloud2).setTitle(R.string.set_cloud)
                                                .setCancelable(false)
                                                .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // The switch is saved with apply, which writes in
                                                        // the background; the in-memory preferences change
                                                        // at once, so the next click skips this dialog.
                                                        SharedPreferences.Editor prefEditor = prefs.edit();
                                                        prefEditor.putString("defaultWorkspace", "cloud");
                                                        prefEditor.apply();
                                                        // Loads the clicked project; a failed read or a
                                                        // missing document ends the flow with no screen
                                                        // opened and no message.
                                                        db.collection("users").document(userMail).collection("projects").document(_docid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                                if (task.isSuccessful()) {
                                                                    DocumentSnapshot document = task.getResult();
                                                                    if (document.exists()) {
                                                                        // table_count says how many entries named
                                                                        // project_table0, project_table1 and so on the
                                                                        // document holds; a count of 2 reads project_table0
                                                                        // and project_table1.
                                                                        long t_count = document.getLong("table_count");
                                                                        ArrayList<TableAuth> gelenListe = new ArrayList<>();
                                                                        for (long i = 0; i < t_count; i++) {
                                                                            // Each entry is a map whose userName, tableName and
                                                                            // authType values are copied into one TableAuth,
                                                                            // keeping the entries' index order in the list.
                                                                            Map<String, Object> tAuth = (Map<String, Object>) document.get("project_table" + String.valueOf(i));
                                                                            String userName = tAuth.get("userName").toString();
                                                                            String tableName = tAuth.get("tableName").toString();
                                                                            String authType = tAuth.get("authType").toString();
                                                                            TableAuth tMekans = new TableAuth();
                                                                            tMekans.setUserName(userName);
                                                                            tMekans.setTableName(tableName);
                                                                            tMekans.setAuthType(authType);
                                                                            gelenListe.add(tMekans);
                                                                        }
                                                                        // Zoom level, map centre and the editable layer's
                                                                        // name and owner are read as stored and passed on
                                                                        // unchanged to the map screen.
                                                                        double zoomLevel = document.getDouble("zoomLevel");
                                                                        String mapCenter = document.getString("mapCenter");
                                                                        String editableLayerName = document.getString("editableLayerName");
                                                                        String editableLayerUserName = document.getString("editableLayerUserName");
                                                                        Intent intent;
                                                                        // Same map choice as the drawer: "google" opens
                                                                        // MapsActivity, any other value opens collectHere.
                                                                        if (_defaultMap.equals("google")) {
                                                                            intent = new Intent(projects.this, MapsActivity.class);
                                                                        } else {
                                                                            intent = new Intent(projects.this, collectHere.class);
                                                                        }
                                                                        intent.putExtra("purchaseSku",purchaseSku);
                                                                        intent.putExtra("autoRenewing",autoRenew);
                                                                        intent.putExtra("expiryDate",_expiryDate);
                                                                        intent.putExtra("subscribed",subscribed);
                                                                        // The table list goes in as an ArrayList extra,
                                                                        // which requires TableAuth to be serializable or
                                                                        // parcelable for the intent to carry it.
                                                                        intent.putExtra("project", gelenListe);
                                                                        intent.putExtra("zoomLevel", zoomLevel);
                                                                        intent.putExtra("mapCenter", mapCenter);
                                                                        intent.putExtra("project_name", projectName);
                                                                        intent.putExtra("editableLayerName", editableLayerName);
                                                                        intent.putExtra("editableLayerUserName", editableLayerUserName);
                                                                        // Started for a result under REQUEST_CODE_3; this
                                                                        // branch and the cloud branch below build identical
                                                                        // intents, so a change to one must be made in both.
                                                                        startActivityForResult(intent, REQUEST_CODE_3);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                })
                                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        // Cloud workspace: the project is loaded and opened
                                        // straight away, with no confirmation dialog.
                                        db.collection("users").document(userMail).collection("projects").document(_docid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                            @Override
                                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                // As in the dialog branch, a failed read or a
                                                // missing document opens nothing and shows nothing.
                                                if (task.isSuccessful()) {
                                                    DocumentSnapshot document = task.getResult();
                                                    if (document.exists()) {
                                                        long t_count = document.getLong("table_count");
                                                        ArrayList<TableAuth> gelenListe = new ArrayList<>();
                                                        for (long i = 0; i < t_count; i++) {
                                                            Map<String, Object> tAuth = (Map<String, Object>) document.get("project_table" + String.valueOf(i));
                                                            String userName = tAuth.get("userName").toString();
                                                            String tableName = tAuth.get("tableName").toString();
                                                            String authType = tAuth.get("authType").toString();
                                                            TableAuth tMekans = new TableAuth();
                                                            tMekans.setUserName(userName);
                                                            tMekans.setTableName(tableName);
                                                            tMekans.setAuthType(authType);
                                                            gelenListe.add(tMekans);
                                                        }
                                                        // Same fields as in the dialog branch, read the same
                                                        // way, so both paths hand the map screen the same
                                                        // project state.
                                                        double zoomLevel = document.getDouble("zoomLevel");
                                                        String mapCenter = document.getString("mapCenter");
                                                        String editableLayerName = document.getString("editableLayerName");
                                                        String editableLayerUserName = document.getString("editableLayerUserName");
                                                        Intent intent;
                                                        if (_defaultMap.equals("google")) {
                                                            intent = new Intent(projects.this, MapsActivity.class);
                                                        } else {
                                                            intent = new Intent(projects.this, collectHere.class);
                                                        }
                                                        intent.putExtra("purchaseSku",purchaseSku);
                                                        intent.putExtra("autoRenewing",autoRenew);
                                                        intent.putExtra("expiryDate",_expiryDate);
                                                        intent.putExtra("subscribed",subscribed);
                                                        intent.putExtra("project", gelenListe);
                                                        intent.putExtra("zoomLevel", zoomLevel);
                                                        intent.putExtra("mapCenter", mapCenter);
                                                        intent.putExtra("project_name", projectName);
                                                        intent.putExtra("editableLayerName", editableLayerName);
                                                        intent.putExtra("editableLayerUserName", editableLayerUserName);
                                                        startActivityForResult(intent, REQUEST_CODE_3);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            ImageView imgProject = new ImageView(projects.this);
                            // Height 0 with weight 3 lets the card's vertical weights set the
                            // image height; the width matches the card.
                            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) (width / 4.5), 0);
                            imgParams.weight = 3;
                            // The 40 px padding on every side, with FIT_CENTER, shrinks the icon
                            // inside its area without cropping it.
                            imgProject.setPadding(40, 40, 40, 40);
                            imgProject.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            imgProject.setLayoutParams(imgParams);
                            TextView txtPName = new TextView(projects.this);
                            // Name and date rows use the same 0-height weighted layout, one weight
                            // each, below the image.
                            LinearLayout.LayoutParams txtpNameParams = new LinearLayout.LayoutParams((int) (width / 4.5), 0);
                            txtpNameParams.weight = 1;
                            txtPName.setLayoutParams(txtpNameParams);
                            txtPName.setText(projectName);
                            txtPName.setTextSize(12);
                            txtPName.setGravity(Gravity.CENTER);
                            TextView txtDate = new TextView(projects.this);
                            LinearLayout.LayoutParams txtDateParams = new LinearLayout.LayoutParams((int) (width / 4.5), 0);
                            txtDateParams.weight = 1;
                            txtDate.setGravity(Gravity.CENTER);
                            txtDate.setLayoutParams(txtDateParams);
                            txtDate.setTextSize(12);
                            try {
                                // Extract the seconds value from the Timestamp's string form
                                String _wtime = eachDocument.get("write_time").toString();
                                // The substring starts just past "seconds=" (8 characters) and
                                // ends at the first comma; for a value whose text reads
                                // "Timestamp(seconds=86400, nanoseconds=0)" this yields 86400,
                                // which times 1000 gives the 86400000 milliseconds that Date
                                // expects.
                                long _timeSeconds = Long.valueOf(_wtime.substring(_wtime.indexOf("seconds=") + 8, _wtime.indexOf(",")));
                                txtDate.setText(simpleDateFormat.format(new Date(_timeSeconds * 1000)));
                            } catch (Exception e4) {
                            }
                            // The light theme uses one background and image pair; any other stored
                            // theme uses the other pair.
                            if (currentTheme.equals("light")) {
                                _lnrProject.setBackground(getDrawable(R.drawable.koordback2));
                                imgProject.setImageResource(R.drawable.img_prj1);
                            } else {
                                _lnrProject.setBackground(getDrawable(R.drawable.koordback));
                                imgProject.setImageResource(R.drawable.img_prj2);
                            }
                            // Children are added in order image, name, date, which is their
                            // top-to-bottom order on the card.
                            _lnrProject.addView(imgProject);
                            _lnrProject.addView(txtPName);
                            _lnrProject.addView(txtDate);
                            // Cards are appended in query order, so the newest project ends up
                            // first in the row.
                            _lnrAllProjects.addView(_lnrProject);
                        }
                    }
                });
            }
        };
        // Registered last, after the header and menu are set up, because the immediate first call
        // starts the project query.
        mAuth.addAuthStateListener(authStateListener);
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed here so no auth event or snapshot can rebuild views of an
        // activity that is being destroyed.
        mAuth.removeAuthStateListener(authStateListener);
        if (projectsRegistration != null) {
            projectsRegistration.remove();
            // Cleared after removal so a later null check does not try to remove the same
            // registration again.
            projectsRegistration = null;
        }
        super.onDestroy();
    }
}
