/*
 * Lets a signed-in user define the columns of a new Firestore collection, whose name and feature
 * type arrive as intent extras, and then writes one template document that fixes each column's
 * type. onCreate applies the saved theme, wires the navigation drawer, reads the extras and sets
 * up the name filter, type spinner and reserved-name lists. onAddColumnClicked and the per-row
 * delete buttons keep three shared structures in step: the rows of _tlColumns, the columnNames
 * list and the item map. createFsTable then adds metadata and geometry placeholders to item, makes
 * sure a users/{userMail} document exists, and only if users/{userMail}/{tableName} is empty adds
 * a userTables entry plus the template, logging outcomes to users/{userMail}/logs. Columns must be
 * added before createFsTable, which rejects an empty item map.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen state lives in fields because the click handlers and the nested Firestore callbacks all
 * read and change the same maps, lists and views.
 */
public class FsCreateTable extends AppCompatActivity {
    private static final int REQUEST_CODE_1 = 100;
    private static final int REQUEST_CODE_2 = 20;
    /**
     * Firebase auth handle; the drawer listener, onCreate and createFsTable each ask it for the
     * current user at the moment they run.
     */
    private FirebaseAuth mAuth;
    /**
     * Firestore handle used for every read and write under the users collection.
     */
    FirebaseFirestore db;
    TextView _txtTableName, _txtFeatureType, _txtDisplayName,_txtHeaderMail;
    Spinner _spnDataType,_spnFeatureType;
    EditText _edtColumnName;
    /**
     * Type label for the next column, one of "String", "Number", "Boolean" or "Date", set from the
     * spinner position; while it is still empty the switch in onAddColumnClicked matches no case,
     * so the column row is shown but item gets no entry for it.
     */
    String dataType = "";
    TableLayout _tlColumns;
    /**
     * The template document being built: one entry per added column, keyed by the column name,
     * whose value's Java type sets the field type; createFsTable later adds its metadata and
     * geometry entries to the same map before writing it.
     */
    Map<String, Object> item;
    /**
     * Registry document for users/{userMail}/userTables, filled with tableName and featureType
     * just before it is added.
     */
    Map<String, Object>  tableNameItem;
    /**
     * Column names in the order they were added, used for the duplicate check; entries are added
     * and removed together with the matching row in _tlColumns and key in item.
     */
    List<String> columnNames;
    /**
     * userId and userMail are filled in onCreate only when a user is signed in; userMail is used
     * as the document id under users, so the Firestore paths in createFsTable depend on it.
     */
    String userId, userMail, tableName, featureType, columnName;
    ImageButton _btnAddColumn, _btnCreate;
    DrawerLayout drawer;
    NavigationView navigationView;
    Menu nav_Menu; //menu variable
    /**
     * Field names that createFsTable writes itself or that are otherwise reserved, which a user
     * column may not take.
     */
    List<String> forbiddenNames;
    /**
     * Upper-case copies of forbiddenNames, so the check in onAddColumnClicked ignores case; for
     * example a column typed as "PhotoPath" becomes "PHOTOPATH" and matches the copy of
     * "photopath".
     */
    List<String> forbiddenNamesUpper;
    TextView _txtBasla1, _txtCreate;
    SharedPreferences prefs;
    String currentTheme;
    /**
     * Subscription state from the launching intent; it gates the database item in the drawer and
     * is forwarded to each screen the drawer opens.
     */
    boolean subscribed = false;
    RelativeLayout loading;
    FrameLayout _frmColumns;
    LinearLayout _createTableLnr1;
    /**
     * These three extras are read from the intent only when subscribed is true, otherwise they
     * stay empty strings, and they are passed on unchanged with the drawer navigations.
     */
    String _expiryDate= "";
    String purchaseSku= "";
    String autoRenew = "";
    /**
     * Device identifier stored in the users document that createFsTable creates for a first-time
     * user.
     */
    String android_id;

    /**
     * Builds the screen; the saved theme is applied before super.onCreate and setContentView so
     * that the layout is inflated with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs.getString("myTheme", "light"); //read previous theme; defaults to light
        // Only "light" and "dark" change the theme; any other stored value leaves the activity's
        // default theme in place.
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fs_create_drawer);

        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();

        // Overlay shown while the Firestore steps in createFsTable are running and hidden again on
        // their outcomes.
        loading = (RelativeLayout) findViewById(R.id.loadingPanel);
        // Created before any click can add a column, since onAddColumnClicked reads it first.
        columnNames = new ArrayList<>();

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The toggle links the drawer to the toolbar's navigation icon; syncState sets the icon to
        // match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Each drawer choice first closes the drawer; most of them start another screen and pass
        // on the subscription extras so that screen knows the same purchase state, and the handler
        // returns false so NavigationView does not mark the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(final MenuItem menuItem) {

                        // A fresh lookup of the same drawer view, shadowing the field within this
                        // handler.
                        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(GravityCompat.START);
                        int id = menuItem.getItemId();

                        if (mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                            Intent i = new Intent(FsCreateTable.this, Main2Activity.class);
                            i.putExtra("no_login", true);
                            setResult(RESULT_OK, i);
                            startActivity(i);
                        }
                        // A signed-out user who picks anything other than info, profile or
                        // settings is sent to the login screen instead.
                        if (mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                            Intent i = new Intent(FsCreateTable.this, Main2Activity.class);
                            i.putExtra("no_login", true);
                            setResult(RESULT_OK, i);
                            startActivity(i);
                            return false;
                        }

                        // Sign-in only closes the drawer and clears the checked state of all menu
                        // items; it starts no screen.
                        if (id == R.id.drw_sign_in) {
                            drawer.closeDrawer(GravityCompat.START);
                            //set all items in menu to unchecked
                            for (int i = 0; i < nav_Menu.size(); i++) {
                                nav_Menu.getItem(i).setChecked(false);
                            }
                        } else if (id == R.id.drw_collect_coord) {
                            // The "defaultMap" preference picks the map screen: "google", also the
                            // default when unset, opens MapsActivity and any other value opens
                            // collectHere.
                            if (prefs.getString("defaultMap", "google").equals("google")) {
                                Intent i2 = new Intent(FsCreateTable.this, MapsActivity.class);
                                i2.putExtra("subscribed", subscribed);
                                i2.putExtra("expiryDate", _expiryDate);
                                i2.putExtra("purchaseSku", purchaseSku);
                                i2.putExtra("autoRenewing", autoRenew);
                                startActivity(i2);
                            } else {
                                Intent i2 = new Intent(FsCreateTable.this, collectHere.class);
                                i2.putExtra("subscribed", subscribed);
                                i2.putExtra("expiryDate", _expiryDate);
                                i2.putExtra("purchaseSku", purchaseSku);
                                i2.putExtra("autoRenewing", autoRenew);
                                startActivity(i2);
                            }
                        } else if (id == R.id.drw_database) {
                            // The database item needs a signed-in user and a subscription; without
                            // a subscription a non-cancelable dialog offers to open SubsDatabase
                            // instead, and Cancel just closes it.
                            if (mAuth.getCurrentUser() == null) {
                                return false;
                            } else {
                                if (subscribed) {
                                    Intent i2 = new Intent(FsCreateTable.this, databaseMain.class);
                                    i2.putExtra("subscribed", subscribed);
                                    i2.putExtra("expiryDate", _expiryDate);
                                    i2.putExtra("purchaseSku", purchaseSku);
                                    i2.putExtra("autoRenewing", autoRenew);
                                    startActivity(i2);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                    builder.setMessage(R.string.subs_message)
                                            .setCancelable(false)
                                            .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    Intent i2 = new Intent(FsCreateTable.this, SubsDatabase.class);
                                                    startActivity(i2);
                                                }
                                            })
                                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int i) {
                                                    dialog.cancel();
                                                }
                                            });
                                    builder.create().show();
                                }
                            }
                        } else if (id == R.id.drw_find_coord) {
                            // The plain navigation items from here on each open one screen with
                            // the same four extras and no further checks.
                            Intent i2 = new Intent(FsCreateTable.this, koordGit.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);
                        } else if (id == R.id.drw_open_file) {
                            Intent i2 = new Intent(FsCreateTable.this, alanHesabi.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);

                        } else if (id == R.id.drw_convert_coord) {

                            // While "defaultCountry" is still "Dünya", which is also the default,
                            // coordinate conversion first asks the user to pick a system and
                            // offers systemSelection; any other value opens donusum directly.
                            if (prefs.getString("defaultCountry", "Dünya").equals("Dünya")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                builder.setMessage(R.string.changeSystem)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int i) {
                                                Intent i2 = new Intent(FsCreateTable.this, systemSelection.class);
                                                i2.putExtra("subscribed", subscribed);
                                                i2.putExtra("expiryDate", _expiryDate);
                                                i2.putExtra("purchaseSku", purchaseSku);
                                                i2.putExtra("autoRenewing", autoRenew);
                                                startActivity(i2);
                                            }
                                        })
                                        .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int i) {
                                            }
                                        });
                                builder.create().show();
                            } else {
                                Intent i2 = new Intent(FsCreateTable.this, donusum.class);
                                i2.putExtra("subscribed", subscribed);
                                i2.putExtra("expiryDate", _expiryDate);
                                i2.putExtra("purchaseSku", purchaseSku);
                                i2.putExtra("autoRenewing", autoRenew);
                                startActivity(i2);
                            }
                        } else if (id == R.id.drw_measure) {
                            Intent i2 = new Intent(FsCreateTable.this, mesafeGuzergah.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);
                        } else if (id == R.id.drw_compass) {
                            Intent i2 = new Intent(FsCreateTable.this, Compass.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);
                        } else if (id == R.id.drw_info) {
                            Intent i2 = new Intent(FsCreateTable.this, bilgi.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);
                        } else if (id == R.id.drw_profile) {
                            Intent i2 = new Intent(FsCreateTable.this, settings.class);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);
                        } else if (id == R.id.drw_settings) {
                            Intent i2 = new Intent(FsCreateTable.this, systemSelection.class);
                            i2.putExtra("subscribed", subscribed);
                            i2.putExtra("expiryDate", _expiryDate);
                            i2.putExtra("purchaseSku", purchaseSku);
                            i2.putExtra("autoRenewing", autoRenew);
                            startActivity(i2);

                        } else if (id == R.id.drw_subscription) {
                            // The subscription item opens SubsDatabase with the current purchase
                            // extras so it can show the existing state.
                            drawer.closeDrawer(GravityCompat.START);
                            Intent i = new Intent(FsCreateTable.this, SubsDatabase.class);
                            i.putExtra("subscribed", subscribed);
                            i.putExtra("expiryDate", _expiryDate);
                            i.putExtra("purchaseSku", purchaseSku);
                            i.putExtra("autoRenewing", autoRenew);
                            startActivity(i);
                        }
                        return false;
                    }
                });
        // nav_Menu is assigned after the listener is registered, which works because the listener
        // reads it only when an item is tapped.
        nav_Menu = navigationView.getMenu();
        MenuItem menuItem = nav_Menu.findItem(R.id.drw_database);
        // The database item is checked so the drawer shows which section this screen belongs to.
        menuItem.setChecked(true);
        // Header views come from the first header of the navigation view and are filled below with
        // the signed-in user's name and mail.
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView _headerImage = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        _headerImage.setImageResource(R.mipmap.ic_launcher);
        // A missing extra reads as false, so a launch without it shows the free app name and keeps
        // the three purchase strings empty.
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        TextView _appName = (TextView) findViewById(R.id.txtAppName);
        if (subscribed) {
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
            _appName.setText(R.string.app_pro_name);
        } else {
            _appName.setText(R.string.header);
        }


        // A signed-in user sees the database item, and the subscription item only when not yet
        // subscribed; with no user the header shows a fixed name, database and subscription are
        // hidden, and Main2Activity is started with "no_login" while this activity keeps running
        // the rest of onCreate with userId and userMail left null.
        if (mAuth.getCurrentUser() != null) {
            userId = mAuth.getCurrentUser().getUid();
            userMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);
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
            Intent i = new Intent(FsCreateTable.this, Main2Activity.class);
            i.putExtra("no_login", true);
            FsCreateTable.this.setResult(RESULT_OK, i);
            FsCreateTable.this.startActivity(i);
        }

        _spnDataType = (Spinner) findViewById(R.id.spnDataType);
        _edtColumnName = (EditText) findViewById(R.id.edtColumnName);
        _tlColumns = (TableLayout) findViewById(R.id.tlColumns);
        _txtTableName = (TextView) findViewById(R.id.txtTableName);
        _txtFeatureType = (TextView) findViewById(R.id.txtFeatureType);
        _btnAddColumn = (ImageButton) findViewById(R.id.btnAddColumn);
        _createTableLnr1 = (LinearLayout) findViewById(R.id.createTableLnr1);
        _btnCreate = (ImageButton) findViewById(R.id.btnCreate);
        _txtBasla1 = (TextView) findViewById(R.id.txtBasla1);
        _txtCreate = (TextView) findViewById(R.id.txtCreate);
        _frmColumns = (FrameLayout) findViewById(R.id.frmColumns);

        // column names may contain only letters, digits and underscores
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    Pattern ps = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_]*");
                    Matcher ms = ps.matcher(String.valueOf(source.charAt(i)));

                    if (!ms.matches()) {
                        return "";
                    }
                }
                return null;
            }
        };

        // Panel and button backgrounds follow the same two theme values as the setTheme call at
        // the top; other values leave the layout's own backgrounds.
        if (currentTheme.equals("light")) {
            _createTableLnr1.setBackgroundResource(R.drawable.frmborder2);
            _frmColumns.setBackgroundResource(R.drawable.frmborder2);
            _btnCreate.setBackgroundResource(R.drawable.buttonshape);
            _btnAddColumn.setBackgroundResource(R.drawable.buttonshape);
        } else if (currentTheme.equals("dark")) {
            _createTableLnr1.setBackgroundResource(R.drawable.frmborder);
            _frmColumns.setBackgroundResource(R.drawable.frmborder);
            _btnCreate.setBackgroundResource(R.drawable.buttonshape2);
            _btnAddColumn.setBackgroundResource(R.drawable.buttonshape2);
        }



        // Falls back to a random UUID when the secure ANDROID_ID lookup returns null, so the users
        // document written later still gets an androidId value; that fallback is new on each
        // launch.
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) != null) {
            android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            android_id = UUID.randomUUID().toString();
            Log.d("random_uuid", android_id);
        }

        // Together with the three-character minimum in onAddColumnClicked, this 15-character
        // length filter keeps column names between 3 and 15 characters.
        _edtColumnName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(15)});

        // The launching intent must carry extras with "tableName" and "featureType"; tableName
        // becomes the collection name under users/{userMail}, and featureType decides which
        // geometry placeholders createFsTable adds.
        tableName = getIntent().getExtras().getString("tableName");
        featureType = getIntent().getExtras().getString("featureType");
        _txtTableName.setText(tableName);

        _txtFeatureType.setText(featureType);

        // Both maps start empty for each screen; item grows only through onAddColumnClicked until
        // createFsTable adds its own keys.
        item = new HashMap<>();
        tableNameItem = new HashMap<>();

        // The order of R.array.dataTypesArray has to match the position mapping in the listener
        // below: 0 String, 1 Number, 2 Boolean, 3 Date.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.dataTypesArray, android.R.layout.simple_spinner_dropdown_item);
        _spnDataType.setAdapter(adapter1);


        _spnDataType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
                // Positions above 3 leave dataType at its previous value.
                if (position == 0) {
                    dataType = "String";
                } else if (position == 1) {
                    dataType = "Number";
                } else if (position == 2) {
                    dataType = "Boolean";
                } else if (position == 3) {
                    dataType = "Date";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Keys that createFsTable writes into every template, plus other reserved names, kept here
        // in lower case.
        forbiddenNames = new ArrayList<>();
        forbiddenNames.add("wkid");
        forbiddenNames.add("wkt");
        forbiddenNames.add("create_date");
        forbiddenNames.add("update_date");
        forbiddenNames.add("user_created");
        forbiddenNames.add("user_updated");
        forbiddenNames.add("featureType");
        forbiddenNames.add("zzzslymnlong");
        forbiddenNames.add("zzzslymnlat");
        forbiddenNames.add("zzzslymnmgrs");
        forbiddenNames.add("zzzslymnx");
        forbiddenNames.add("zzzslymny");
        forbiddenNames.add("zzzslymnz");
        forbiddenNames.add("coords");
        forbiddenNames.add("hasphoto");
        forbiddenNames.add("photopath");
        forbiddenNames.add("shapelength");
        forbiddenNames.add("shapearea");

        forbiddenNamesUpper = new ArrayList<>();

        // Built once from forbiddenNames, so a name added to that list must be added before this
        // loop to get its upper-case copy.
        for (String col : forbiddenNames){
            forbiddenNamesUpper.add(col.toUpperCase());
        }

    }

    /**
     * Validates the typed name, records a placeholder value for it in item, and appends a row with
     * a delete button to _tlColumns. Checks run in order and each failure shows a toast and
     * returns with nothing changed: shorter than 3 characters, already in columnNames, then
     * reserved.
     */
    public void onAddColumnClicked(View v) {
        columnName = _edtColumnName.getText().toString();

        if (columnName.length() < 3) {
            Toast.makeText(FsCreateTable.this, R.string.columnLength, Toast.LENGTH_SHORT).show();
            return;
        }

        // The duplicate check compares exact strings, so "Name" and "name" count as two different
        // columns.
        if (columnNames.contains(columnName)){
            Toast.makeText(FsCreateTable.this, R.string.sameColumn, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reserved names are matched without regard to case; "Coords", for instance, is not in
        // forbiddenNames but its upper-case form "COORDS" is in forbiddenNamesUpper, so it is
        // refused.
        if (forbiddenNames.contains(columnName) || forbiddenNamesUpper.contains(columnName.toUpperCase())) {
            Toast.makeText(FsCreateTable.this, R.string.forbiddenName, Toast.LENGTH_SHORT).show();
            return;
        } else {

            // Used only as the placeholder for a Date column.
            Date currentTime = Calendar.getInstance().getTime();

            // placeholder values mark the column's data type
            switch (dataType) {
                // The Java type of each value decides how Firestore stores the field: text, an
                // integer, a boolean, or a timestamp for the Date.
                case "String":
                    item.put(columnName, "xxStringxx");
                    break;
                case "Number":
                    item.put(columnName, 90909090);
                    break;
                case "Boolean":
                    item.put(columnName, true);
                    break;
                case "Date":
                    item.put(columnName, currentTime);
                    break;
            }

            // Clears the input so the next name can be typed straight away.
            _edtColumnName.setText("");
            // Each row is 120 px high and holds one horizontal LinearLayout whose weight sum of 1
            // gives 0.7 of the width to the label and 0.3 to the delete button.
            TableRow tr = new TableRow(FsCreateTable.this);
            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, 120));

            // A width of 0 with weight 1 lets the inner layout take the whole row width; the
            // children below use width 0 for the same reason.
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                    0, 120);
            LinearLayout ll = new LinearLayout(FsCreateTable.this);
            layoutParams.weight = 1f;
            ll.setLayoutParams(layoutParams);
            ll.setWeightSum(1.0f);

            TextView textView = new TextView(FsCreateTable.this);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    0, 120);
            layoutParams2.weight = 0.7f;

            textView.setLayoutParams(layoutParams2);
            textView.setTextSize(14);
            // The label shows the name and its type, for example "depth - Number".
            textView.setText(columnName + " - " + dataType);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            ImageButton imageButton = new ImageButton(FsCreateTable.this);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    0, 120);
            layoutParams3.weight = 0.3f;
            imageButton.setBackground(null);
            imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

            imageButton.setLayoutParams(layoutParams3);

            // Button and row both carry the column name as tag; the delete handler reads it from
            // the button and finds the row by comparing tags.
            imageButton.setTag(columnName);
            tr.setTag(columnName);

            // Only "light" and "dark" set a trash icon; with another theme value the button has no
            // image.
            if (currentTheme.equals("light")) {
                imageButton.setImageResource(R.drawable.trash1);
            } if (currentTheme.equals("dark")) {
                imageButton.setImageResource(R.drawable.trash2);
            }

            // Asks for confirmation, then removes the column from all three places it is kept: the
            // row in _tlColumns, columnNames and item.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String field_name = v.getTag().toString();

                    AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                    builder.setMessage(getString(R.string.deleteColumn) + ": "+field_name)
                            .setCancelable(false)
                            .setPositiveButton(R.string.evet, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int i) {
                                    // Names are unique in columnNames, so at most one row carries
                                    // this tag.
                                    for (int j = 0; j< _tlColumns.getChildCount(); j++ ){
                                        TableRow row = (TableRow)_tlColumns.getChildAt(j);
                                        if (row.getTag().toString().equals(field_name)){
                                            _tlColumns.removeViewAt(j);
                                            columnNames.remove(field_name);

                                            // Iterates over a copy of the entries so that removing
                                            // from item does not disturb the iteration.
                                            for (Map.Entry<String, Object> entry : new ArrayList<>(item.entrySet())) {
                                                if (entry.getKey().equals(field_name)){
                                                    item.entrySet().remove(entry);
                                                }
                                            }
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int i) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                }
            });

            ll.addView(textView);
            ll.addView(imageButton);
            tr.addView(ll);
            _tlColumns.addView(tr);
            // The name is recorded after the row is in the table, so the duplicate check sees it
            // on the next click.
            columnNames.add(columnName);
        }
    }

    /**
     * Creates the collection users/{userMail}/{tableName} by writing the template in item as its
     * first document. Returns at once with no signed-in user and shows a toast when item is empty;
     * otherwise it fills in metadata, disables both buttons, and runs the Firestore steps in
     * nested callbacks.
     */
    public void createFsTable(View v) {

        if (mAuth.getCurrentUser() == null) {
            return;
        } else {
            if (item.entrySet().size()==0) {
                Toast.makeText(FsCreateTable.this, R.string.oneField, Toast.LENGTH_SHORT).show();
            } else {
                // These metadata keys are written on every call; since item is a field, they stay
                // in it after a failed attempt and are overwritten with new values on the next
                // one.
                item.put("featureType", featureType);
                Date currentTime = Calendar.getInstance().getTime();
                item.put("user_created", userMail);
                item.put("create_date", currentTime);
                item.put("user_updated", userMail);
                item.put("update_date", currentTime);
                item.put("photoPath", "none");
                // Point templates get four flat placeholder fields; Line and Polygon templates get
                // one nested "coords" map holding the first vertex under keys ending in 0; any
                // other feature type gets no geometry fields.
                if (featureType.equals("Point")){
                    item.put("zzzSlymnLong", 99.999999);
                    item.put("zzzSlymnLat", 99.999999);
                    item.put("zzzSlymnX", 12345678.12);
                    item.put("zzzSlymnY", 12345678.12);
                } else if (featureType.equals("Line") || featureType.equals("Polygon")){
                    Map<String, Double> firstVertex = new HashMap<>();
                    firstVertex.put("zzzSlymnLong0", 99.999999);
                    firstVertex.put("zzzSlymnLat0", 99.999999);
                    firstVertex.put("zzzSlymnX0", 12345678.12);
                    firstVertex.put("zzzSlymnY0", 12345678.12);
                    item.put("coords", firstVertex);
                }

                // Debug log of each key in the template.
                for (Map.Entry<String, Object> entry : item.entrySet()) {
                    String key = entry.getKey();
                    Log.d("entry", key);
                }

                // A one-element array so the anonymous listener can store the query result in a
                // variable that is effectively final.
                final boolean[] isEmptyUser = new boolean[1];
                // The overlay and disabled buttons block a second submission while the writes are
                // running; they come back through showCreateTableDialog, and the success dialog
                // finishes the activity instead.
                loading.setVisibility(View.VISIBLE);
                _btnAddColumn.setEnabled(false);
                _btnCreate.setEnabled(false);
                // Looks up a users document whose userMail field matches; limit(1) is enough
                // because only whether any exists is needed.
                db.collection("users").whereEqualTo("userMail",userMail).limit(1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // If the query fails, isEmptyUser stays false and the code takes the
                        // existing-user branch below.
                        if (task.isSuccessful()) {
                            isEmptyUser[0] = task.getResult().isEmpty();
                            Log.d("firestore", "users tablomda yok");
                        }
                        // First-time user: a document keyed by userMail is written to users, and
                        // only after it succeeds does the same table check run as in the
                        // existing-user branch.
                        if (isEmptyUser[0]) {
                            Date currentTime = Calendar.getInstance().getTime();
                            Map<String, Object> userItem = new HashMap<>();
                            userItem.put("userId", userId);
                            userItem.put("userMail", userMail);
                            userItem.put("androidId", android_id);
                            userItem.put("writeTime", currentTime);
                            Log.d("userım", String.valueOf(userItem.values()));
                            // set writes the document at users/{userMail}, replacing any document
                            // already at that id.
                            db.collection("users").document(userMail).set(userItem).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Log.d("usersa  eklendi>>", userMail);
                                    // A non-empty collection with this name means the table
                                    // already exists, so nothing is written.
                                    db.collection("users").document(userMail).collection(tableName).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                            // A failed read shows the failure dialog, whose OK
                                            // re-enables the buttons for another attempt.
                                            if (!task.isSuccessful()) {
                                                loading.setVisibility(View.INVISIBLE);
                                                showCreateTableDialog(R.string.createTableFail);
                                                return;
                                            }
                                            if (task.getResult().isEmpty()) {
                                                // The registry entry and the template are added as
                                                // two independent writes started here; neither waits
                                                // for the other, and only the template write drives
                                                // the success or failure dialog.
                                                tableNameItem.put("tableName", tableName);
                                                tableNameItem.put("featureType", featureType);
                                                db.collection("users").document(userMail).collection("userTables").add(tableNameItem).
                                                        addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                                Log.d("log1", "tablo adı tableName collection'una eklendi");
                                                                Map<String, Object> logItem = new HashMap<>();
                                                                logItem.put("time", Calendar.getInstance().getTime().toString());
                                                                logItem.put("table", tableName);
                                                                logItem.put("method", "new insert to userTables successful");
                                                                // Each outcome is recorded as a document in the
                                                                // user's logs collection; the log write's own result
                                                                // is not acted on here.
                                                                db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                    @Override
                                                                    public void onSuccess(DocumentReference documentReference) {
                                                                    }
                                                                });
                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        Map<String, Object> logItem = new HashMap<>();
                                                        logItem.put("time", Calendar.getInstance().getTime().toString());
                                                        logItem.put("message", e.getMessage());
                                                        logItem.put("table", tableName);
                                                        logItem.put("method", "userTables insert failure");
                                                        db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                            }
                                                        });
                                                    }
                                                });
                                                // Writing the first document is what brings the
                                                // collection into being, since Firestore has no
                                                // separate create step for collections.
                                                db.collection("users").document(userMail).collection(tableName).add(item).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {
                                                        Log.d("log2", "uid: " + userId + ", coll. name: " + tableName);
                                                        Map<String, Object> logItem = new HashMap<>();
                                                        logItem.put("time", Calendar.getInstance().getTime().toString());
                                                        logItem.put("table", tableName);
                                                        logItem.put("method", "new table create successful");
                                                        db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                                // The success dialog is shown only while the
                                                                // activity is not finishing; its OK closes this
                                                                // screen.
                                                                if (!isFinishing()) {
                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                                                    builder.setMessage(R.string.createTableSuccess)
                                                                            .setCancelable(false)
                                                                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int i) {
                                                                                    finish();
                                                                                }
                                                                            });
                                                                    builder.create().show();
                                                                }
                                                            }
                                                        });
                                                        // In this branch the overlay is hidden as soon as
                                                        // the template write succeeds, without waiting for
                                                        // the log write.
                                                        loading.setVisibility(View.INVISIBLE);
                                                        // With no network at this point, the
                                                        // table_create_cache notice is shown as well, and
                                                        // its OK also finishes the activity.
                                                        if(!isNetworkAvailable()) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                                            builder.setMessage(R.string.table_create_cache)
                                                                    .setCancelable(false)
                                                                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int i) {
                                                                            finish();
                                                                        }
                                                                    });
                                                            builder.create().show();
                                                        }
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        // A failed template write is logged with the
                                                        // exception message and ends in the failure dialog.
                                                        Map<String, Object> logItem = new HashMap<>();
                                                        logItem.put("time", Calendar.getInstance().getTime().toString());
                                                        logItem.put("message", e.getMessage());
                                                        logItem.put("table", tableName);
                                                        logItem.put("method", "new table create failure");
                                                        db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                            }
                                                        });
                                                        loading.setVisibility(View.INVISIBLE);
                                                        showCreateTableDialog(R.string.createTableFail);

                                                    }
                                                });
                                            } else {
                                                // The existing-table message appears only when a
                                                // network is available; offline, only the overlay is
                                                // hidden here.
                                                loading.setVisibility(View.INVISIBLE);
                                                if (isNetworkAvailable()){
                                                    showCreateTableDialog(R.string.existingTable);
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // Existing user: the same steps as the first-time branch, starting
                            // directly with the check that the collection is empty.
                            db.collection("users").document(userMail).collection(tableName).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    if (!task.isSuccessful()) {
                                        loading.setVisibility(View.INVISIBLE);
                                        showCreateTableDialog(R.string.createTableFail);
                                        return;
                                    }
                                    if (task.getResult().isEmpty()) {
                                        tableNameItem.put("tableName", tableName);
                                        tableNameItem.put("featureType", featureType);
                                        db.collection("users").document(userMail).collection("userTables").add(tableNameItem).
                                                addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {
                                                        Log.d("log3", "tablo adı tableName collection'una eklendi");
                                                        Map<String, Object> logItem = new HashMap<>();
                                                        logItem.put("time", Calendar.getInstance().getTime().toString());
                                                        logItem.put("table", tableName);
                                                        logItem.put("method", "new insert to userTables successful");
                                                        db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {
                                                            }
                                                        });
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                Map<String, Object> logItem = new HashMap<>();
                                                logItem.put("time", Calendar.getInstance().getTime().toString());
                                                logItem.put("message", e.getMessage());
                                                logItem.put("table", tableName);
                                                logItem.put("method", "userTables insert failure");
                                                db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {
                                                    }
                                                });
                                            }
                                        });
                                        db.collection("users").document(userMail).collection(tableName).add(item).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                            @Override
                                            public void onSuccess(DocumentReference documentReference) {
                                                Log.d("log4", "uid: " + userId + ", coll. name: " + tableName);
                                                Map<String, Object> logItem = new HashMap<>();
                                                logItem.put("time", Calendar.getInstance().getTime().toString());
                                                logItem.put("table", tableName);
                                                logItem.put("method", "new table create successful");
                                                db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {
                                                        // Unlike the first-time branch, here the overlay
                                                        // stays until the log write succeeds.
                                                        loading.setVisibility(View.INVISIBLE);
                                                        if (!isFinishing()) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                                            builder.setMessage(R.string.createTableSuccess)
                                                                    .setCancelable(false)
                                                                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int i) {
                                                                            finish();
                                                                        }
                                                                    });
                                                            builder.create().show();
                                                        }
                                                    }
                                                });
                                                if(!isNetworkAvailable()) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                                                    builder.setMessage(R.string.table_create_cache)
                                                            .setCancelable(false)
                                                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int i) {
                                                                    finish();
                                                                }
                                                            });
                                                    builder.create().show();
                                                }
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                Map<String, Object> logItem = new HashMap<>();
                                                logItem.put("time", Calendar.getInstance().getTime().toString());
                                                logItem.put("message", e.getMessage());
                                                logItem.put("table", tableName);
                                                logItem.put("method", "new table create failure");
                                                db.collection("users").document(userMail).collection("logs").add(logItem).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {
                                                    }
                                                });
                                                loading.setVisibility(View.INVISIBLE);
                                                // The failure dialog is skipped on a finishing
                                                // activity.
                                                if (!isFinishing()) {
                                                    showCreateTableDialog(R.string.createTableFail);
                                                }
                                            }
                                        });
                                    } else {
                                        loading.setVisibility(View.INVISIBLE);
                                        if (isNetworkAvailable()) {
                                            showCreateTableDialog(R.string.existingTable);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                // Runs right after the query is started, not after it finishes; when offline at
                // that moment the table_create_cache notice appears and its OK finishes the
                // activity while the callbacks above may still be pending.
                if(!isNetworkAvailable()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
                    builder.setMessage(R.string.table_create_cache)
                            .setCancelable(false)
                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                    builder.create().show();
                }
            }
        }
    }

    /**
     * True only when the connectivity service reports an active network that is connected; no
     * active network yields false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /** A dialog that stops the create-table steps; its OK enables both buttons again. */
    private void showCreateTableDialog(int message) {
        // Back press cannot dismiss it, so the OK button is the way to close it and get the
        // buttons back.
        AlertDialog.Builder builder = new AlertDialog.Builder(FsCreateTable.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        _btnAddColumn.setEnabled(true);
                        _btnCreate.setEnabled(true);
                    }
                });
        builder.create().show();
    }
}
