/*
 * Shows a drawer-based screen for the user's cloud tables: an expandable list of five groups whose
 * taps open dialogs or other activities, and a navigation drawer that passes the subscription
 * extras from the launching intent on to every activity it starts. onCreate applies the stored
 * theme and builds the drawer and the list, using Hazırla for the list labels. For a signed-in
 * user it also loads the table names under users/<email>/userTables from Firestore into tables and
 * tables_uppercase, and onResume loads them again. The create-table dialog reads those two lists
 * to refuse a name that is already in use or reserved. A user who is signed out or not subscribed
 * is also sent to Main2Activity with "no_login" set.
 */
package com.alnevik.coordinatorplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class databaseMain extends AppCompatActivity{

    /**
     * Drawer shared by the navigation listener's setup and onBackPressed, which toggles it.
     */
    DrawerLayout drawer;
    NavigationView navigationView;
    FirebaseFirestore db;
    public ExpandableListView expandlist_view;
    /**
     * Group labels built by Hazırla. The group and child click listeners work by position, so this
     * order is what they rely on: 0 create table, 1 my tables, 2 share, 3 sharing, 4 projects.
     */
    public List<String> list_parent;
    /**
     * The two children of group 3. Child position 0 opens mySharedTables with "tablesIshared" and
     * position 1 with "tablesSharedWithMe", so their order must match those branches.
     */
    public List<String> list_sharing;
    public ExpandListViewAdapter expand_adapter;
    /**
     * Children keyed by the group's label string. Only the label of group 3 gets an entry, so the
     * other groups have no children.
     */
    public HashMap<String, List<String>> list_child;
    /**
     * Set to the group just expanded. Nothing here resets it to -1 after the first expansion.
     */
    private int lastExpandedPosition = -1;
    Menu nav_Menu;
    FrameLayout _frmExpand;
    private static final int REQUEST_CODE_2 = 20;
    /**
     * Default shared preferences. They are read for "myTheme", "defaultMap" and "defaultCountry".
     */
    SharedPreferences prefs2;
    String currentTheme;
    private FirebaseAuth mAuth;
    TextView _txtDisplayName, _txtHeaderMail;
    /**
     * Names the create-table dialog must refuse: each existing table name as stored and
     * upper-cased, plus five reserved names. They are filled by an asynchronous query, so until it
     * completes both lists are empty and no typed name counts as taken.
     */
    List<String> tables, tables_uppercase;
    String userMail, userId;
    /**
     * Subscription state taken from the launching intent and passed unchanged to every activity
     * started here. The three strings are only read from the intent when subscribed is true;
     * otherwise they keep their empty defaults.
     */
    boolean subscribed;
    String _expiryDate = "";
    String purchaseSku = "";
    String autoRenew = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the layout
        // inflates with it. A stored value other than "light" or "dark" leaves the theme from the
        // manifest in place.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme", "light");
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_main_drawer);

        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        drawer = findViewById(R.id.drawer_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Ties the toolbar's navigation button to the drawer. syncState makes the icon match
        // whether the drawer is open right now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                DrawerLayout drw = findViewById(R.id.drawer_layout);
                drw.closeDrawer(Gravity.START);
                // Every tap closes the drawer first, and the branches below then decide what to
                // start.
                int id = item.getItemId();

                if (mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    Intent intent = new Intent(databaseMain.this, Main2Activity.class);
                    intent.putExtra("no_login", true);
                    setResult(Activity.RESULT_OK, intent);
                    startActivity(intent);
                }
                // For any item except info, profile and settings, a signed-out user is sent to the
                // login screen instead.
                if (mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    Intent intent = new Intent(databaseMain.this, Main2Activity.class);
                    intent.putExtra("no_login", true);
                    setResult(Activity.RESULT_OK, intent);
                    startActivity(intent);
                    return false;
                }

                // This item only reaches here for a signed-in user, because the check above sends
                // signed-out users away first. It clears the checked state of every menu item.
                if (id == R.id.drw_sign_in) {
                    drw.closeDrawer(Gravity.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }
                } else if (id == R.id.drw_collect_coord) {
                    // The "defaultMap" preference picks the map screen. "google", which is also
                    // the default when the key is unset, opens MapsActivity, and any other value
                    // opens collectHere.
                    if (prefs2.getString("defaultMap", "google").equals("google")) {
                        Intent intent = new Intent(databaseMain.this, MapsActivity.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(databaseMain.this, collectHere.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    }
                } else if (id == R.id.drw_database) {
                    // The database item is this screen, so nothing is started.
                    drw.closeDrawer(Gravity.START);
                } else if (id == R.id.drw_find_coord) {
                    Intent intent = new Intent(databaseMain.this, koordGit.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_open_file) {
                    Intent intent = new Intent(databaseMain.this, alanHesabi.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_convert_coord) {
                    // While "defaultCountry" still holds its default "Dünya" (also when unset), a
                    // dialog offers systemSelection instead of opening donusum. Any other stored
                    // value opens donusum directly.
                    if (prefs2.getString("defaultCountry", "Dünya").equals("Dünya")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(databaseMain.this);
                        builder.setMessage(R.string.changeSystem)
                                .setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        Intent intent = new Intent(databaseMain.this, systemSelection.class);
                                        intent.putExtra("subscribed", subscribed);
                                        intent.putExtra("expiryDate", _expiryDate);
                                        intent.putExtra("purchaseSku", purchaseSku);
                                        intent.putExtra("autoRenewing", autoRenew);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    // Cancel does nothing beyond the dialog dismissing itself.
                                    public void onClick(final DialogInterface dialog, final int id) {
                                    }
                                });
                        final AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        Intent intent = new Intent(databaseMain.this, donusum.class);
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    }
                } else if (id == R.id.drw_measure) {
                    Intent intent = new Intent(databaseMain.this, mesafeGuzergah.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_compass) {
                    Intent intent = new Intent(databaseMain.this, Compass.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_info) {
                    Intent intent = new Intent(databaseMain.this, bilgi.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_profile) {
                    Intent intent = new Intent(databaseMain.this, settings.class);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_settings) {
                    Intent intent = new Intent(databaseMain.this, systemSelection.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_subscription) {
                    drw.closeDrawer(Gravity.START);
                    Intent intent = new Intent(databaseMain.this, SubsDatabase.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                }
                // Returning false keeps the tapped item from becoming checked, so the database
                // item checked below stays the highlighted one.
                return false;
            }
        });

        // Assigned after the listener is registered. The listener only reads nav_Menu when an item
        // is tapped, which happens after onCreate has finished.
        nav_Menu = navigationView.getMenu();
        (nav_Menu.findItem(R.id.drw_database)).setChecked(true);

        _txtDisplayName = navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);

        // A missing extra counts as not subscribed. That resets the drawer header and starts
        // Main2Activity, but this activity keeps running underneath.
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        if (subscribed) {
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
        } else {
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            Intent intent = new Intent(databaseMain.this, Main2Activity.class);
            intent.putExtra("no_login", true);
            setResult(Activity.RESULT_OK, intent);
            startActivity(intent);
        }

        ImageView _imgViewAppLogo = navigationView.getHeaderView(0).findViewById(R.id.imageView);
        _imgViewAppLogo.setImageResource(R.mipmap.ic_launcher);
        tables = new ArrayList<>();
        tables_uppercase = new ArrayList<>();
        final TextView _txtAppName = findViewById(R.id.txtAppName);
        // Signed-in users get their name and e-mail in the header, the database item instead of
        // sign-in, and the subscription item only when not subscribed.
        if (mAuth.getCurrentUser() != null) {
            userMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);

            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);

            if (!subscribed) {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
                _txtAppName.setText(R.string.header);
            } else {
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
                _txtAppName.setText(R.string.app_pro_name);
            }

            // The e-mail becomes the Firestore document ID below, so a missing or very short one
            // ends onCreate with a toast. The return also skips building the expandable list and
            // its listeners further down.
            if (userMail == null) {
                Toast.makeText(this, getString(R.string.sessionExpired), Toast.LENGTH_LONG).show();
                return;
            }
            if (userMail.length() < 4) {
                Toast.makeText(this, getString(R.string.sessionExpired), Toast.LENGTH_LONG).show();
                return;
            }
            // Loads users/<email>/userTables sorted by tableName. The callback runs later, after
            // onCreate has returned, so the lists are empty until then.
            db.collection("users").document(userMail).collection("userTables").orderBy("tableName").get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                // Each document's tableName goes in twice: as stored for the exact
                                // check and upper-cased for the check that ignores case.
                                if (!task.getResult().isEmpty()) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        tables.add(document.getString("tableName"));
                                        tables_uppercase.add(document.getString("tableName").toUpperCase());
                                    }
                                }
                                // Inside onComplete the task is always complete, so after a
                                // successful query the five reserved names are appended after the
                                // user's own tables.
                                if (task.isComplete()) {
                                    tables.add("authtaken");
                                    tables.add("authgiven");
                                    tables.add("usertables");
                                    tables.add("logs");
                                    tables.add("projects");
                                    tables_uppercase.add("AUTHTAKEN");
                                    tables_uppercase.add("AUTHGIVEN");
                                    tables_uppercase.add("USERTABLES");
                                    tables_uppercase.add("LOGS");
                                    tables_uppercase.add("PROJECTS");
                                }
                            }
                        }
                    });
        } else {
            // Signed-out users get the default header, the sign-in item instead of the database
            // item, and a redirect to Main2Activity.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");

            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);

            Intent intent = new Intent(databaseMain.this, Main2Activity.class);
            intent.putExtra("no_login", true);
            setResult(Activity.RESULT_OK, intent);
            startActivity(intent);
        }

        expandlist_view = findViewById(R.id.expand_listview_db);
        // Hazırla must run before the adapter is built, because it creates list_parent and
        // list_child.
        Hazırla();
        expand_adapter = new ExpandListViewAdapter(getApplicationContext(), list_parent, list_child);
        expandlist_view.setAdapter(expand_adapter);
        expandlist_view.setClickable(true);
        _frmExpand = findViewById(R.id.frmExpand);

        expandlist_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                String selectedGroup = (String) expand_adapter.getGroup(groupPosition);

                // The first group opens two dialogs in a row. The first asks for a table name, and
                // its OK opens the second, which asks for a feature type before FsCreateTable
                // starts.
                if (groupPosition == 0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(databaseMain.this);
                    final AlertDialog.Builder alert = new AlertDialog.Builder(databaseMain.this);
                    // One-element arrays let the anonymous listeners store values that the later
                    // OK handler reads, since a captured local variable cannot be reassigned.
                    final String[] tableName = {""};
                    final String[] featureType = {""};
                    final EditText input = new EditText(databaseMain.this);

                    // Two input filters: the character filter below and a length limit. Together
                    // with the three-character minimum checked in the watcher, a name ends up 3 to
                    // 15 ASCII letters, digits or underscores.
                    InputFilter[] filters = new InputFilter[2];
                    filters[0] = new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Reject the whole insertion if any character is outside the allowed set
                            for (int i = start; i < end; i++) {
                                // Each inserted character is tested on its own, so a pasted "ab-c"
                                // is dropped whole because of the "-". Returning null keeps the
                                // insertion unchanged.
                                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_]*")
                                        .matcher(String.valueOf(source.charAt(i))).matches()) {
                                    return "";
                                }
                            }
                            return null;
                        }
                    };
                    filters[1] = new InputFilter.LengthFilter(15);
                    input.setFilters(filters);

                    input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    builder.setView(input);

                    // The spinner is the content of the second dialog. Its first three positions
                    // map to "Point", "Line" and "Polygon", and featureType stays "" until a
                    // selection callback sets it.
                    final Spinner spinner = new Spinner(databaseMain.this);
                    LinearLayout.LayoutParams spinner_par = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    spinner.setLayoutParams(spinner_par);
                    alert.setView(spinner);
                    spinner.setAdapter(ArrayAdapter.createFromResource(databaseMain.this, R.array.featureTypesArray, android.R.layout.simple_spinner_dropdown_item));
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                featureType[0] = "Point";
                            } else if (position == 1) {
                                featureType[0] = "Line";
                            } else if (position == 2) {
                                featureType[0] = "Polygon";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // Both dialogs are sized to 70% of the display width and 30% of its height.
                    // For example, a 1080×2400 display gives 756×720 pixels.
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = (int) (size.x * 0.7);
                    int height = (int) (size.y * 0.3);

                    builder.setMessage(R.string.tableName)
                            .setCancelable(false)
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            })
                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    // The name is read only when OK is pressed. The watcher has
                                    // already limited OK to names that are not taken.
                                    tableName[0] = input.getText().toString();

                                    // The second builder is given its message and buttons only
                                    // now. This means its OK handler sees the name just stored in
                                    // tableName[0].
                                    alert.setMessage(R.string.featureType2)
                                            .setCancelable(false)
                                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(final DialogInterface dialog, final int id) {
                                                }
                                            })
                                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                public void onClick(final DialogInterface dialog, final int id) {

                                                    // FsCreateTable receives the chosen name and feature
                                                    // type along with the subscription extras.
                                                    Intent intent = new Intent(databaseMain.this, FsCreateTable.class);
                                                    intent.putExtra("tableName", tableName[0]);
                                                    intent.putExtra("featureType", featureType[0]);
                                                    intent.putExtra("subscribed", subscribed);
                                                    intent.putExtra("expiryDate", _expiryDate);
                                                    intent.putExtra("purchaseSku", purchaseSku);
                                                    intent.putExtra("autoRenewing", autoRenew);
                                                    startActivity(intent);
                                                }
                                            });
                                    AlertDialog alert11 = alert.create();
                                    alert11.show();
                                    // The size is set after show() so that it replaces the layout
                                    // the dialog applies when it is shown.
                                    alert11.getWindow().setLayout(width, height);

                                }
                            });
                    final AlertDialog alert1 = builder.create();
                    alert1.show();
                    alert1.getWindow().setLayout(width, height);
                    // The OK button only exists once the dialog has been shown, so it can only be
                    // disabled after show(). It stays disabled until the watcher accepts a name.
                    alert1.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // OK is enabled only for three or more characters that match neither a
                            // stored name exactly nor an upper-cased one. For example, "Logs"
                            // upper-cases to "LOGS", which is reserved, so OK stays disabled.
                            // Replacing "İ" with "I" covers locales such as Turkish, where
                            // toUpperCase turns "i" into "İ": "usertables" then still compares as
                            // "USERTABLES".
                            if (s.length() < 3) {
                                alert1.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            } else if (tables.contains(s.toString()) == false && tables_uppercase.contains(s.toString().toUpperCase().replace("İ", "I")) == false) {
                                alert1.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                            } else {
                                alert1.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                            }
                        }
                    });

                } else if (groupPosition == 1) {
                    // Group 1 opens cloudDatabase, and group 2 opens shareDb with "email" set to
                    // "fromClick". Group 3 has no branch because tapping it only expands its
                    // children.
                    Intent intent = new Intent(databaseMain.this, cloudDatabase.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (groupPosition == 2) {
                    Intent intent = new Intent(databaseMain.this, shareDb.class);
                    intent.putExtra("email", "fromClick");
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                } else if (groupPosition == 4) {
                    Intent intent = new Intent(databaseMain.this, projects.class);
                    intent.putExtra("subscribed", subscribed);
                    intent.putExtra("expiryDate", _expiryDate);
                    intent.putExtra("purchaseSku", purchaseSku);
                    intent.putExtra("autoRenewing", autoRenew);
                    startActivity(intent);
                }
                // Returning false lets the list carry out its default expand or collapse for the
                // tapped group.
                return false;
            }
        });

        expandlist_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // Only group 3 has children. Its two positions open the same activity with a
                // different "sharing" value.
                if (groupPosition == 3) {
                    if (childPosition == 0) {
                        Intent intent = new Intent(databaseMain.this, mySharedTables.class);
                        intent.putExtra("sharing", "tablesIshared");
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    } else if (childPosition == 1) {
                        Intent intent = new Intent(databaseMain.this, mySharedTables.class);
                        intent.putExtra("sharing", "tablesSharedWithMe");
                        intent.putExtra("subscribed", subscribed);
                        intent.putExtra("expiryDate", _expiryDate);
                        intent.putExtra("purchaseSku", purchaseSku);
                        intent.putExtra("autoRenewing", autoRenew);
                        startActivity(intent);
                    }
                }

                String selectedItem = (String) expand_adapter.getChild(groupPosition, childPosition);
                String selectedGroup = (String) expand_adapter.getGroup(groupPosition);

                return false;
            }
        });

        expandlist_view.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding one group collapses every other one, so at most one group is open at a
                // time. The loop's upper bound of 5 matches the number of groups Hazırla adds.
                lastExpandedPosition = groupPosition;

                // Keep only the newly expanded group open
                if (lastExpandedPosition != -1) {

                    for (int i = 0; i < 5; i++) {
                        if (i != groupPosition) {
                            expandlist_view.collapseGroup(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back never leaves this activity. It opens the drawer when the drawer is closed and
        // closes it when open.
        if (!drawer.isDrawerOpen(Gravity.START)) {
            drawer.openDrawer(Gravity.START);
        } else {
            drawer.closeDrawer(Gravity.START);
        }
    }

    @Override
    protected void onResume() {
        // Without an e-mail there is no document ID; onCreate has already told the session expired.
        if (mAuth.getCurrentUser() != null && mAuth.getCurrentUser().getEmail() != null) {
            // Both lists are emptied and refilled each time the screen comes back, so a table
            // created in FsCreateTable counts as taken on return. onResume also runs right after
            // onCreate, which starts its own query of the same collection.
            userMail = mAuth.getCurrentUser().getEmail();
            tables.clear();
            tables_uppercase.clear();
            db.collection("users").document(userMail).collection("userTables").orderBy("tableName").get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                if (!task.getResult().isEmpty()) {
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        tables.add(document.getString("tableName"));
                                        tables_uppercase.add(document.getString("tableName").toUpperCase());
                                    }
                                }
                                // The lists were emptied above, so the reserved names go back in.
                                tables.addAll(Arrays.asList("authtaken", "authgiven", "usertables", "logs", "projects"));
                                tables_uppercase.addAll(Arrays.asList("AUTHTAKEN", "AUTHGIVEN", "USERTABLES", "LOGS", "PROJECTS"));
                            }
                        }
                    });
        }
        super.onResume();
    }

    /**
     * Builds the group labels in the order the click listeners rely on by position, and attaches
     * the two sharing entries as the only children. The computed display width is not used for the
     * list.
     */
    public void Hazırla() {

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        list_parent = new ArrayList<>();
        list_child = new HashMap<>();

        list_parent.add(getString(R.string.createTable));
        list_parent.add(getString(R.string.myTables));
        list_parent.add(getString(R.string.shareMyTable));
        list_parent.add(getString(R.string.tableSharing));
        list_parent.add(getString(R.string.projects2));

        list_sharing = new ArrayList<>();
        list_sharing.add(getString(R.string.mySharedTables));
        list_sharing.add(getString(R.string.tablesSharedWithMe));

        // Children are keyed by the group's label text, so the adapter finds them by label rather
        // than by position.
        list_child.put(list_parent.get(3), list_sharing);
    }
}
