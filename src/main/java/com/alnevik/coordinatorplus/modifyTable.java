/*
 * Shows the fields of one Firestore collection owned by the signed-in user, and lets the user
 * convert a column's values to strings or delete a column from every document. onCreate applies
 * the saved theme and builds the navigation drawer, which passes the subscription extras on to
 * other screens. If nobody is signed in, it starts Main2Activity and returns early. Otherwise it
 * runs two queries on users/<userMail>/<tableName>: the full result is kept in ds for later
 * rewriting, and the first document supplies the column names, each of which becomes a row with a
 * label, a type spinner and a delete button. onBtnModifyTable reads the spinners in listSpn and
 * issues one update per document in ds, while each delete button fetches the collection again and
 * removes its field from every document.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State here is shared between onCreate, the Firestore callbacks and onBtnModifyTable. Firestore
 * delivers its listeners on the main thread by default, so the views and lists below are only
 * touched from that thread.
 */
public class modifyTable extends AppCompatActivity {

    /**
     * Firestore handle used for every read and write under the users collection.
     */
    FirebaseFirestore db;
    /**
     * userMail is the document id under users that owns the tables, and tableName is the
     * subcollection being edited. Both must be set before the queries in onCreate run.
     */
    String userId,userMail, tableName, currentTheme;
    /**
     * One spinner per displayed column, in the same sorted order as the rows. Spinners whose
     * change has been applied are removed by onBtnModifyTable, so a second press ignores them.
     */
    List<Spinner> listSpn;
    /**
     * Snapshots from the full-collection query in onCreate. onBtnModifyTable rewrites only these
     * documents, so documents added after that query are not touched.
     */
    List<DocumentSnapshot> ds;
    /**
     * Default shared preferences; read for the theme, the default map and the default country.
     */
    SharedPreferences prefs2;

    NavigationView navigationView;
    Menu nav_Menu;
    DrawerLayout drawer;
    /**
     * The display name and mail views live in header view 0 of the navigation drawer; the table
     * name view is in the main layout.
     */
    TextView _txtDisplayName, _txtHeaderMail, _txttablename;
    private FirebaseAuth mAuth;
    /**
     * Table that receives one content row and one separator row per column.
     */
    TableLayout tlmodify;
    /**
     * Progress panel, shown while queries or writes are running and hidden when the last expected
     * callback arrives.
     */
    RelativeLayout loading;
    //IAB
    private static final int REQUEST_CODE_2 = 20;
    /**
     * Subscription details copied from the launching intent only when subscribed is true;
     * otherwise they keep these empty defaults and are forwarded as such.
     */
    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";
    /**
     * Taken from the "subscribed" intent extra and passed on to every screen this activity starts.
     */
    boolean subscribed = false;
    /**
     * Apply button; disabled while a batch of column updates is in flight so a second batch cannot
     * start on top of it.
     */
    ImageButton _btnModifyTable;

    /**
     * Sets up the theme, the drawer and the user check, then starts the two queries that fill ds
     * and build the rows. Everything after the sign-in check depends on userMail being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Any myTheme value other than "light" or "dark" leaves the manifest theme in place, and
        // later theme-dependent drawables are then not set either.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme","light");

        // The theme is applied before super.onCreate and setContentView, so views inflated from
        // the layout pick up the chosen style.
        if (currentTheme.equals("light")){
            setTheme(R.style.AppTheme);
        }
        else if (currentTheme.equals("dark")){
            setTheme(R.style.AppTheme2);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_table_drawer);
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        loading = (RelativeLayout) findViewById(R.id.loadingPanel);

        // Defaults to false when the extra is absent, which sends the user back to Main2Activity
        // further down.
        subscribed = getIntent().getBooleanExtra("subscribed",false);
        navigationView = (NavigationView)findViewById(R.id.nav_view);  // initiate a Navigation View
        // getHeaderView(0) assumes the NavigationView has at least one header view.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        //------------------------Navigation Drawer----------------
        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toggle ties the toolbar's hamburger icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Each branch starts one screen and passes the same four subscription extras (subscribed,
        // expiryDate, purchaseSku, autoRenewing), so the receiving screen sees the same status as
        // this one.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // perform item selected listener
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Looks up the same drawer_layout view that the drawer field holds, so the drawer
                // closes before any navigation happens.
                final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout); // initiate a DrawerLayout
                drawer.closeDrawer(GravityCompat.START);                    // close drawer when item is tapped
                int id = menuItem.getItemId();

                // Signed-out users may open only info, profile and settings. Any other item
                // starts Main2Activity with no_login instead.
                if (mAuth==null){
                    if (id != R.id.drw_info && id !=R.id.drw_profile && id != R.id.drw_settings ) {
                        Intent mainScreen = new Intent(modifyTable.this, Main2Activity.class);
                        mainScreen.putExtra("no_login", true);
                        setResult(RESULT_OK, mainScreen);
                        startActivity(mainScreen);
                    }
                }
                if (mAuth.getCurrentUser()==null){
                    if (id != R.id.drw_info && id !=R.id.drw_profile && id != R.id.drw_settings ) {
                        Intent mainScreen = new Intent(modifyTable.this, Main2Activity.class);
                        mainScreen.putExtra("no_login", true);
                        setResult(RESULT_OK, mainScreen);
                        startActivity(mainScreen);
                        // Returning here skips the item branches below, so the chosen screen is
                        // not opened for a signed-out user.
                        return false;
                    }
                }
                // nav_Menu is assigned after this listener is registered, but the listener runs
                // only on a tap, by which time nav_Menu is set. This branch clears the checked
                // state of every item and opens nothing.
                if(id == R.id.drw_sign_in){
                    drawer.closeDrawer(GravityCompat.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }
                }
                else if (id == R.id.drw_collect_coord) {
                    // The defaultMap preference picks the collect screen: the default "google"
                    // opens MapsActivity, and any other value opens collectHere.
                    if (prefs2.getString("defaultMap","google").equals("google")){
                        Intent mainScreen = new Intent(modifyTable.this, MapsActivity.class);
                        mainScreen.putExtra("subscribed",subscribed);
                        mainScreen.putExtra("expiryDate",_expiryDate);
                        mainScreen.putExtra("purchaseSku",purchaseSku);
                        mainScreen.putExtra("autoRenewing",autoRenew);
                        startActivity(mainScreen);
                    }
                    else {
                        Intent mainScreen = new Intent(modifyTable.this, collectHere.class);
                        mainScreen.putExtra("subscribed",subscribed);
                        mainScreen.putExtra("expiryDate",_expiryDate);
                        mainScreen.putExtra("purchaseSku",purchaseSku);
                        mainScreen.putExtra("autoRenewing",autoRenew);
                        startActivity(mainScreen);
                    }

                }
                else if (id == R.id.drw_database) {
                    // The database screen needs a signed-in user and a subscription. Without a
                    // subscription, a non-cancelable dialog offers to open SubsDatabase instead.
                    if (mAuth.getCurrentUser()==null)
                        return false;
                    if (subscribed){
                        Intent mainScreen  = new Intent(modifyTable.this, databaseMain.class);
                        mainScreen.putExtra("subscribed",subscribed);
                        mainScreen.putExtra("expiryDate",_expiryDate);
                        mainScreen.putExtra("purchaseSku",purchaseSku);
                        mainScreen.putExtra("autoRenewing",autoRenew);
                        startActivity(mainScreen);
                    }else{
                        AlertDialog.Builder ad = new AlertDialog.Builder(modifyTable.this);
                        ad.setMessage(R.string.subs_message).setCancelable(false)
                                .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent subsIntent = new Intent(modifyTable.this, SubsDatabase.class);
                                        startActivity(subsIntent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                });
                        ad.create().show();
                    }
                }
                else if (id == R.id.drw_find_coord) {
                    Intent mainScreen  = new Intent(modifyTable.this, koordGit.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_open_file) {
                    Intent mainScreen = new Intent(modifyTable.this, alanHesabi.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_convert_coord) {
                    // When defaultCountry still holds its default value, no coordinate system has
                    // been chosen, so the dialog sends the user to systemSelection instead of
                    // opening donusum.
                    if (prefs2.getString("defaultCountry","Dünya").equals("Dünya")){
                        AlertDialog.Builder ad = new AlertDialog.Builder(modifyTable.this);
                        ad.setMessage(R.string.changeSystem).setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent settingsIntent = new Intent(modifyTable.this, systemSelection.class);
                                        settingsIntent.putExtra("subscribed",subscribed);
                                        settingsIntent.putExtra("expiryDate",_expiryDate);
                                        settingsIntent.putExtra("purchaseSku",purchaseSku);
                                        settingsIntent.putExtra("autoRenewing",autoRenew);
                                        startActivity(settingsIntent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    // Dismissing does nothing beyond closing the dialog.
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        ad.create().show();
                    }
                    else {
                        Intent mainScreen  = new Intent(modifyTable.this, donusum.class);
                        mainScreen.putExtra("subscribed",subscribed);
                        mainScreen.putExtra("expiryDate",_expiryDate);
                        mainScreen.putExtra("purchaseSku",purchaseSku);
                        mainScreen.putExtra("autoRenewing",autoRenew);
                        startActivity(mainScreen);
                    }

                }
                else if (id == R.id.drw_measure) {
                    Intent mainScreen  = new Intent(modifyTable.this, mesafeGuzergah.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_compass) {
                    Intent mainScreen  = new Intent(modifyTable.this, Compass.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_info) {
                    Intent mainScreen  = new Intent(modifyTable.this, bilgi.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_profile) {
                    Intent mainScreen  = new Intent(modifyTable.this, settings.class);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_settings) {
                    Intent mainScreen  = new Intent(modifyTable.this, systemSelection.class);
                    mainScreen.putExtra("subscribed",subscribed);
                    mainScreen.putExtra("expiryDate",_expiryDate);
                    mainScreen.putExtra("purchaseSku",purchaseSku);
                    mainScreen.putExtra("autoRenewing",autoRenew);
                    startActivity(mainScreen);
                }
                else if (id == R.id.drw_subscription){
                    drawer.closeDrawer(GravityCompat.START);
                    Intent subsIntent = new Intent(modifyTable.this, SubsDatabase.class);
                    subsIntent.putExtra("subscribed", subscribed);
                    subsIntent.putExtra("expiryDate", _expiryDate);
                    subsIntent.putExtra("purchaseSku", purchaseSku);
                    subsIntent.putExtra("autoRenewing",autoRenew);
                    startActivity(subsIntent);
                }
                // Returning false leaves the tapped item unhighlighted; the database item stays
                // the only checked entry.
                return false;
            }

        });

        // The menu is kept in a field so that the listener above and the visibility toggles below
        // can change its items.
        nav_Menu = navigationView.getMenu();

        // Marks the database entry as the current screen in the drawer.
        nav_Menu.findItem(R.id.drw_database).setChecked(true);

        TextView textView = (TextView) findViewById(R.id.txtAppName);
        // Only subscribed users get the subscription details and the pro app name. Without a
        // subscription, Main2Activity is started with no_login, but this method still continues to
        // the checks below.
        if (subscribed){
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
            textView.setText(R.string.app_pro_name);
        } else {
            textView.setText(R.string.header);
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            Intent backtoMain = new Intent(modifyTable.this, Main2Activity.class);
            backtoMain.putExtra("no_login", true);
            setResult(RESULT_OK, backtoMain);
            startActivity(backtoMain);
        }
        // A signed-in user is required from here on: userMail becomes the Firestore document id
        // for all reads and writes in this class.
        if (mAuth.getCurrentUser() != null) {
            //if is NOT null, the (current) user is logged in.
            userId = mAuth.getCurrentUser().getUid();
            userMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);
            // Signed-in users see the database entry and not sign-in; the subscription entry is
            // shown only when not subscribed.
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if (!subscribed)
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
            else
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
        }
        else {
            //no user signed in go back to main activity.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
            Intent backtoMain = new Intent(modifyTable.this, Main2Activity.class);
            backtoMain.putExtra("no_login", true);
            setResult(RESULT_OK, backtoMain);
            startActivity(backtoMain);
            // Without a user there is no userMail, so the table is never built and only the drawer
            // state set above remains.
            return;
        }
    //-------------------------------------------- end of navigation drawer ------//
        loading.setVisibility(View.VISIBLE);
        // These views belong to the table part of the layout and are only needed once a user is
        // known.
        tlmodify = (TableLayout) findViewById(R.id.tlModify);
        _txttablename = (TextView) findViewById(R.id.txttablename);
        listSpn = new ArrayList<>();
        _btnModifyTable = findViewById(R.id.btnModifyTable);

        // The button's background follows the theme; any other theme value keeps the layout
        // default.
        if (currentTheme.equals("light")){
            _btnModifyTable.setBackgroundResource(R.drawable.buttonshape);
        }
        else if (currentTheme.equals("dark")){
            _btnModifyTable.setBackgroundResource(R.drawable.buttonshape2);
        }

        // The activity must be started with extras holding "tableName", because getExtras() is
        // dereferenced directly.
        tableName = getIntent().getExtras().getString("tableName");
        _txttablename.setText(tableName);
        ds = new ArrayList<>();
        // First query: loads every document of the table into ds. onBtnModifyTable later uses ds
        // as the set of documents to rewrite. Failure or an empty result leaves ds empty.
        db.collection("users").document(userMail).collection(tableName)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful() && !task.getResult().isEmpty()) {
                            if(task.isSuccessful() && !task.getResult().isEmpty()) {
                                for (QueryDocumentSnapshot doc : task.getResult()) {
                                    ds.add(doc);
                                }
                            }
                        }
                    }
                });
        // Second query: reads only one document and takes the column names from its fields. A
        // field that appears only in other documents gets no row.
        db.collection("users").document(userMail).collection(tableName)
                .limit(1)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful() && !task.getResult().isEmpty()) {
                            DocumentSnapshot documentSnapshot = task.getResult().getDocuments().get(0);

                            // getData() returns field name to value; the values are used again
                            // below to choose each row's spinner choices.
                            Map<String, Object> mapDs = documentSnapshot.getData();
                            final List<String> keysOrdered = new ArrayList<>();
                            // Drops geometry, photo, audit and owner fields: any key containing
                            // one of the listed fragments, or equal to one of the listed names, is
                            // not offered for change.
                            for (Map.Entry<String, Object> entry : mapDs.entrySet()){
                                if (!entry.getKey().contains("coords") && !entry.getKey().contains("zzzSlymnX") && !entry.getKey().contains("zzzSlymnY")
                                        && !entry.getKey().contains("zzzSlymnZ") && !entry.getKey().contains("zzzSlymnLat") && !entry.getKey().contains("zzzSlymnLong") &&
                                        !entry.getKey().equals("userMail") && !entry.getKey().equals("featureType") && !entry.getKey().equals("WKID") &&
                                        !entry.getKey().equals("WKT") && !entry.getKey().equals("user_created") && !entry.getKey().equals("create_date") &&
                                        !entry.getKey().equals("user_updated") && !entry.getKey().equals("update_date") && !entry.getKey().equals("hasPhoto") &&
                                        !entry.getKey().equals("photoPath") && !entry.getKey().equals("shapeLength") && !entry.getKey().equals("shapeArea")){
                                    keysOrdered.add(entry.getKey());
                                }
                            }


                            // With no user-editable field, a toast is shown and the loading panel
                            // is hidden here, because the last-row check further down never runs.
                            if (keysOrdered.isEmpty()){
                                Toast.makeText(modifyTable.this, R.string.no_field, Toast.LENGTH_LONG).show();
                                loading.setVisibility(View.GONE);
                                Log.d("keysOredered", "emptyyyy");
                                return;
                            }


                            // Sorts by String natural order, so uppercase letters come before
                            // lowercase: "Name", "area", "Area" becomes "Area", "Name", "area".
                            // Rows and listSpn follow this order.
                            Collections.sort(keysOrdered);

                            for(String key : keysOrdered) {
                                // Each column produces two table rows: this content row and a thin
                                // separator row added after it.
                                TableRow tbrow = new TableRow(modifyTable.this);
                                tbrow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                                //mainL element covers all other elements of a row.
                                TableRow.LayoutParams layPolygonSpot = new TableRow.LayoutParams(0, 150);
                                // The container has width 0 with weight 0.10 and a fixed height of
                                // 150 px. Its weightSum of 1 lets the children below split its
                                // width by their own weights.
                                LinearLayout mainL = new LinearLayout(modifyTable.this);
                                mainL.setTag("linear11");
                                layPolygonSpot.weight = 0.10f;
                                mainL.setLayoutParams(layPolygonSpot);
                                mainL.setWeightSum(1f);

                                TextView tv = new TextView(modifyTable.this);
                                tv.setText(key);
                                tv.setGravity(Gravity.CENTER_VERTICAL);
                                tv.setTextSize(16);

                                // The spinner's choices depend on the type of the value in the
                                // sampled document.
                                Spinner spn = new Spinner(modifyTable.this);
                                ArrayAdapter<CharSequence> adapter;

                                // Double, Float, Long and Integer values get dataTypes1; Boolean
                                // values get dataTypes2; Timestamps get dataTypes3; strings, null
                                // and any other type fall through to dataTypes4.
                                Object object = mapDs.get(key);
                                if (object instanceof Double || object instanceof Float || object instanceof Long || object instanceof Integer){
                                    adapter = ArrayAdapter.createFromResource(modifyTable.this, R.array.dataTypes1, android.R.layout.simple_spinner_item);
                                    spn.setAdapter(adapter);
                                }
                                else if (object instanceof Boolean){
                                    adapter = ArrayAdapter.createFromResource(modifyTable.this, R.array.dataTypes2, android.R.layout.simple_spinner_item);
                                    spn.setAdapter(adapter);
                                }
                                else if(object != null && object.getClass().toString().contains("Timestamp")){
                                    adapter = ArrayAdapter.createFromResource(modifyTable.this, R.array.dataTypes3, android.R.layout.simple_spinner_item);
                                    spn.setAdapter(adapter);
                                }
                                else {
                                    adapter = ArrayAdapter.createFromResource(modifyTable.this, R.array.dataTypes4, android.R.layout.simple_spinner_item);
                                    spn.setAdapter(adapter);
                                }


                                // The tag map carries the column name to onBtnModifyTable; the
                                // listener below adds a "type" entry to the same map.
                                Map<String, Object> map = new HashMap<>();
                                map.put("columnName", key);

                                spn.setTag(map);
                                // On each selection the listener stores the chosen item's text
                                // under "type", beside the unchanged "columnName" in the spinner's
                                // tag map.
                                spn.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        String columnName;
                                        // parent is this spinner, so its tag is the map created
                                        // just above.
                                        columnName = (String) ((Map) parent.getTag()).get("columnName");
                                        Map<String,String> spnDetails=(Map<String, String>) parent.getTag();
                                        spnDetails.put("columnName",columnName);
                                        spnDetails.put("type",parent.getSelectedItem().toString());
                                        spn.setTag(spnDetails);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                // Added in row order, so listSpn index i matches the i-th sorted
                                // key.
                                listSpn.add(spn);
                                // Delete button for this column. Its tag holds the field name,
                                // which the click handler reads back through v.getTag().
                                ImageButton imb = new ImageButton(modifyTable.this);
                                imb.setBackground(null);
                                imb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imb.setImageResource(R.drawable.trash2);
                                imb.setTag(key);
                                imb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        AlertDialog.Builder ad = new AlertDialog.Builder(modifyTable.this);
                                        // The message is the deleteField string followed by the
                                        // column name and " ?".
                                        ad.setMessage(getString(R.string.deleteField)+ v.getTag() +" ?").setCancelable(false)
                                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                 })
                                                .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        loading.setVisibility(View.VISIBLE);
                                                        // The collection is fetched again instead of reading
                                                        // ds, so the field is deleted from every document
                                                        // present at confirmation time.
                                                        db.collection("users").document(userMail).collection(tableName)
                                                                .get()
                                                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                                    @Override
                                                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                        if(task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                            // say counts documents in result order, so each
                                                                            // update callback knows its position in the batch.
                                                                            int say=0;
                                                                            for (final DocumentSnapshot doc : task.getResult()) {
                                                                                say++;
                                                                                final int finalSay = say;
                                                                                // Total number of documents in this result, compared
                                                                                // with finalSay to spot the last update.
                                                                                final int finalTotal = task.getResult().size();
                                                                                // FieldValue.delete() removes the field from that
                                                                                // document. A separate update is sent per document,
                                                                                // with no batch or transaction.
                                                                                db.collection("users").document(userMail).collection(tableName).document(doc.getId())
                                                                                        .update((String) v.getTag(), FieldValue.delete())
                                                                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                                            @Override
                                                                                            public void onSuccess(Void aVoid) {
                                                                                                // Only the callback of the last issued update acts.
                                                                                                // With 3 documents, the success of update number 3
                                                                                                // shows the toast and marks the row, whichever
                                                                                                // update finishes first.
                                                                                                if( finalTotal == finalSay) {
                                                                                                    Toast.makeText(modifyTable.this, getString(R.string.deletingMessage) + " " + (String) v.getTag(), Toast.LENGTH_LONG).show();
                                                                                                    loading.setVisibility(View.GONE);
                                                                                                    // The deleted column's button is disabled and tinted
                                                                                                    // red so it cannot be deleted twice.
                                                                                                    v.setEnabled(false);
                                                                                                    ((ImageButton) v).setColorFilter(Color.parseColor("#FF0000"));
                                                                                                    // The button's parent is the row container, whose
                                                                                                    // children were added as label, spinner, button, so
                                                                                                    // index 0 is the label and index 1 the spinner.
                                                                                                    ViewParent vp = v.getParent();
                                                                                                    if (vp instanceof LinearLayout) {
                                                                                                        LinearLayout lly = (LinearLayout) vp;
                                                                                                        ((TextView) lly.getChildAt(0)).setTextColor(Color.parseColor("#FF0000"));
                                                                                                        ((Spinner) lly.getChildAt(1)).setEnabled(false);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                                    // Any failed update shows its error and hides the
                                                                                    // loading panel; the other updates keep running.
                                                                                    @Override
                                                                                    public void onFailure(@NonNull Exception e) {
                                                                                        Toast.makeText(modifyTable.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                        loading.setVisibility(View.GONE);
                                                                                    }
                                                                                });
                                                                            }
                                                                        }

                                                                        if (!task.isComplete()) {
                                                                        }

                                                                    }
                                                                });


                                                    }
                                                });
                                        AlertDialog alert = ad.create();
                                        alert.show();

                                    }
                                });

                                // The three child weights add up to the container's weightSum:
                                // 0.525 for the label, 0.35 for the spinner and 0.125 for the
                                // button give 1.0.
                                LinearLayout.LayoutParams layBottom = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layBottom.weight = 0.125f;
                                imb.setLayoutParams(layBottom);

                                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                                lp1.weight = 0.525f;
                                lp1.leftMargin = 20;
                                tv.setLayoutParams(lp1);

                                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lp2.weight = 0.35f;
                                spn.setLayoutParams(lp2);
                                // Replaces the icon set at creation with one that matches the
                                // theme; any other theme value keeps the earlier icon.
                                if (currentTheme.equals("light")){
                                    imb.setImageResource(R.drawable.trash1);
                                }
                                else if (currentTheme.equals("dark")){
                                    imb.setImageResource(R.drawable.trash2);
                                }



                                // The separator row's colour follows the theme and forms the
                                // dividing line between content rows.
                                final TableRow.LayoutParams separatorRip = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                                final TableRow separator = new TableRow(modifyTable.this);
                                separator.setLayoutParams(separatorRip);
                                // The separator's content is 3 px high with width 0, so the row's
                                // background colour is what shows as the line.
                                TableRow.LayoutParams layoutRowSeparator = new TableRow.LayoutParams(0,3);
                                if (currentTheme.equals("light")){
                                    separator.setBackgroundColor(Color.parseColor("#CAC9C9"));
                                }
                                else if (currentTheme.equals("dark")) {
                                    separator.setBackgroundColor(Color.parseColor("#555454"));
                                }

                                // An empty container gives the separator row its 3 px height.
                                LinearLayout mainLRowSeparator = new LinearLayout(modifyTable.this);
                                mainLRowSeparator.setLayoutParams(layoutRowSeparator);
                                mainLRowSeparator.setWeightSum(1);


                                // This add order fixes the child indexes that the delete success
                                // handler relies on.
                                mainL.addView(tv);
                                mainL.addView(spn);
                                mainL.addView(imb);

                                tbrow.addView(mainL);

                                // The content row is added before its separator, so the table
                                // alternates between content and separator rows.
                                tlmodify.addView(tbrow);

                                separator.addView(mainLRowSeparator);
                                tlmodify.addView(separator);

                                // Keys are unique map keys, so indexOf returns this key's own
                                // position. The panel is hidden once the last sorted row is built.
                                if (keysOrdered.indexOf(key) == keysOrdered.size()-1){
                                    loading.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                });

    }

        /**
         * Applies every spinner change in listSpn to the documents in ds after the user confirms.
         * Conversions of different columns run side by side, and each column's progress is
         * reported on its own.
         */
        public void onBtnModifyTable(View v){
            // When no rows were built, or every spinner was already applied, the button does
            // nothing.
            if (listSpn != null && listSpn.size()!=0){
                int spnCount=0;
                for (Spinner spn: listSpn) {
                    // Only spinners at choice index 1 count as a pending change when deciding
                    // whether to show the confirmation dialog.
                    if (spn.getSelectedItemPosition() == 1){
                     spnCount++;
                    }
                }
                // No spinner at index 1 means there is nothing to convert, so only a toast is
                // shown.
                if (spnCount==0){
                    Toast.makeText(modifyTable.this, R.string.columnNoChange, Toast.LENGTH_LONG).show();
                } else{
                    AlertDialog.Builder ad = new AlertDialog.Builder(modifyTable.this);
                    ad.setMessage(R.string.updateColumns).setCancelable(false)
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The button stays disabled until an update's completion or
                                    // failure callback enables it again.
                                    loading.setVisibility(View.VISIBLE);
                                    _btnModifyTable.setEnabled(false);

                                    // Applied spinners are gathered here and removed from listSpn
                                    // only after the loop, because removing from a list while
                                    // iterating it with for-each throws
                                    // ConcurrentModificationException.
                                    final List<Spinner> spinnerDone = new ArrayList<>();
                                    // spinnerListCopy refers to the same list object as listSpn,
                                    // not to a copy.
                                    List<Spinner> spinnerListCopy = listSpn;
                                    for (Spinner spn : spinnerListCopy) {
                                        // Any choice other than index 0 disables the spinner and
                                        // marks it done, but only index 1 writes data below.
                                        if (spn.getSelectedItemPosition() != 0){
                                            String columnName="";
                                            Log.d("spnIndex",String.valueOf(listSpn.indexOf(spn)));
                                            spn.setEnabled(false);
                                            spinnerDone.add(spn);
                                            Map<String, String> spnDetails = new HashMap<>();
                                            // The tag is the map set during row creation, so
                                            // "columnName" is present. columnName stays "" only if
                                            // the tag map lacks that key.
                                            spnDetails=(Map<String, String>) (spn.getTag());
                                            if (spnDetails.get("columnName") != null) {
                                                columnName = (String) spnDetails.get("columnName");
                                                Log.d("columnName",columnName);
                                            }
                                            Log.d("columnNameXXX",columnName);
                                            // Timestamps become day/month/year text in US locale,
                                            // so the digits do not depend on the device language.
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                            // Index 1 converts each document's value for this
                                            // column into a string and writes it back.
                                            if (spn.getSelectedItemPosition() == 1){
                                                String columnNameX=columnName;
                                                int say=0;
                                                // One update is issued per snapshot in ds; the
                                                // values come from those snapshots, not from a fresh
                                                // read.
                                                for (DocumentSnapshot doc : ds) {
                                                    Object obs = doc.get(columnNameX);
                                                    String docid = doc.getId();
                                                    // Text and values of other types are written back as
                                                    // they are; deleting the field leaves a document that
                                                    // lacks it unchanged.
                                                    Object strdata = doc.contains(columnNameX) ? obs : FieldValue.delete();
                                                    // say is the document's position in ds, used to spot
                                                    // the last update.
                                                    say++;
                                                    // Floating and integer values are written as plain
                                                    // decimal text: the "#" pattern has no grouping, and
                                                    // up to 5 fraction digits are kept. For example,
                                                    // 1234.0 becomes "1234" and 2.5 becomes "2.5".
                                                    if (obs instanceof Double || obs instanceof Float || obs instanceof Integer) {
                                                        double doubleValue = (Double) obs;
                                                        DecimalFormat df = new DecimalFormat("#");
                                                        df.setMaximumFractionDigits(5);
                                                        System.out.println(df.format(doubleValue));
                                                        strdata = df.format(doubleValue);
                                                    }
                                                    else if (obs instanceof Long){
                                                        long longValue = (Long) obs;
                                                        DecimalFormat df = new DecimalFormat("#");
                                                        df.setMaximumFractionDigits(0);
                                                        System.out.println(df.format(longValue));
                                                        strdata = df.format(longValue);

                                                    }
                                                    else if (obs != null && obs.getClass().toString().contains("Timestamp")){
                                                        String inpXXX = obs.toString();
                                                        // The seconds are cut out of the Timestamp's text
                                                        // form between "seconds=" and the first comma.
                                                        // "Timestamp(seconds=120, nanoseconds=0)" gives 120,
                                                        // which is multiplied by 1000 to get 120000 ms
                                                        // before formatting.
                                                        long uxdate2 = Long.valueOf(inpXXX.substring(inpXXX.indexOf("seconds=")+8, inpXXX.indexOf(",")));
                                                        strdata = sdf.format(new Date(uxdate2*1000L));
                                                    }
                                                    else if (obs instanceof Boolean){
                                                        strdata = obs.toString();
                                                    }
                                                    // Captured as final so the asynchronous callback can
                                                    // compare this document's position with ds.size().
                                                    final int finalSay = say;
                                                    // A field that the document lacks receives
                                                    // FieldValue.delete(), so no new field is created.
                                                    db.collection("users").document(userMail).collection(tableName).document(docid)
                                                            .update(columnNameX, strdata)
                                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<Void> task) {

                                                                    // Only the successful update of the last document in
                                                                    // ds re-enables the button and shows the toast. If
                                                                    // that particular update fails, the failure listener
                                                                    // below does the re-enabling instead.
                                                                    if (task.isSuccessful() && finalSay == ds.size()) {
                                                                        loading.setVisibility(View.GONE);
                                                                        _btnModifyTable.setEnabled(true);
                                                                        Toast.makeText(modifyTable.this, getString(R.string.tableModified) + " " + tableName, Toast.LENGTH_LONG).show();
                                                                    }


                                                                }
                                                            }).addOnFailureListener(new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                                loading.setVisibility(View.GONE);
                                                                _btnModifyTable.setEnabled(true);

                                                            Toast.makeText(modifyTable.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                }

                                            }

                                        }
                                    }
                                    // The applied spinners are removed here, after the iteration
                                    // above has finished, so a later press only looks at spinners
                                    // that are still pending.
                                    for(Spinner spn: spinnerDone) {
                                        listSpn.remove(spn);
                                    }


                                }
                            });

                    AlertDialog alert = ad.create();
                    alert.show();
                }
            }

        }
    }
