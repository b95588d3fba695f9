/*
 * Lists the signed-in user's cloud tables stored in Firestore and lets the user edit, delete or
 * export each one to an Excel workbook, while a navigation drawer forwards the subscription extras
 * to the app's other screens. onCreate applies the saved theme, wires the drawer and reads the
 * subscription extras, and it closes the screen at once when no user is signed in. onResume then
 * calls readTables, which rebuilds one row per document found under the user's userTables
 * collection. Each row's delete button removes the table's entry, its documents and its sharing
 * records in parallel Firestore chains, and it writes a log document for each outcome. The export
 * button fills the shared wb field and opens a save dialog under request code 33333, and
 * onActivityResult then uses getFileName and writeInFileExcel to stream that workbook to the
 * chosen document.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Most fields are set in onCreate or readTables and are read later by anonymous listeners.
 * Firestore task listeners added without an executor run on the main thread once their task
 * finishes, so a field's value inside a listener is whatever it holds at that later moment, not
 * when the listener was created.
 */
public class cloudDatabase extends AppCompatActivity {
    /**
     * Firestore handle. It is reassigned on every readTables call, and all row listeners use it
     * for their queries, deletes and log writes.
     */
    FirebaseFirestore db;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Firebase Auth instance. It is set in onCreate before the drawer listener can fire, and set
     * again in readTables. Whether getCurrentUser() returns a user decides whether this screen
     * stays open and which drawer items are visible.
     */
    FirebaseAuth mAuth;
    /**
     * Saved theme key. The checks below only recognise "light" and "dark", and this value picks
     * the activity style in onCreate and the icon set and separator color in readTables. Any other
     * stored value leaves the row icons unset and the separators without a background color.
     */
    String currentTheme;
    /**
     * userMail names the document under the users collection that holds every collection this
     * screen reads, deletes or logs to. It is refreshed from the current user each time readTables
     * runs.
     */
    String userId,userMail;
    /**
     * Table that receives one data row plus one separator row per cloud table. It is looked up and
     * cleared at the start of each readTables call.
     */
    TableLayout tl;
    TextView _txtDisplayName;
    TextView _txtHeaderMail;
    /**
     * Spinner overlay. It is visible while the list read or an export read is pending.
     */
    RelativeLayout loading;
    SharedPreferences prefs;
    /**
     * Subscription extras are taken from the starting intent and passed unchanged to every screen
     * launched from here. They are only read when subscribed is true, so otherwise _expiryDate
     * stays null and purchaseSku and autoRenew keep their empty defaults.
     */
    String _expiryDate;
    /**
     * Workbook built by the most recent successful export read. It lives in a field because it is
     * written to disk later, in onActivityResult, after the save dialog returns. A second export
     * finishing before that replaces it.
     */
    XSSFWorkbook wb;
    /**
     * Formats Firestore timestamp fields for Excel cells as day-month-year with 24-hour time and
     * seconds. Locale.US keeps the output digits and separators the same whatever the device
     * locale.
     */
    SimpleDateFormat sdf;
    /**
     * Pro flag read from the starting intent. It decides whether the database drawer item opens
     * databaseMain or the subscription dialog, which app title is shown and whether the
     * subscription item is visible.
     */
    boolean subscribed=false;
    private static final int REQUEST_CODE_2 = 20;
    /**
     * Drawer menu, kept so that the sign-in branch can clear the checked state of every item.
     */
    Menu nav_Menu;
    /**
     * Both default to empty strings and only take intent values when subscribed is true, so
     * non-subscribers forward empty strings to every screen.
     */
    String purchaseSku="",autoRenew="";

    /**
     * Sets the screen up in a fixed order: theme, layout, drawer, header, subscription state and
     * the signed-in check. The table list is not read here; onResume does that, so the list is
     * also refreshed whenever the user comes back from another screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView inflate any views,
        // or the layout is drawn with the manifest theme. A missing preference counts as "light".
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs.getString("myTheme","light");
        if(currentTheme.equals("light")){
            setTheme(R.style.AppTheme);
        }
        else if(currentTheme.equals("dark")){
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_db_drawer);

        mAuth=FirebaseAuth.getInstance();

        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toggle ties the toolbar's drawer button to the drawer. Calling syncState after
        // registering it as a listener draws the button in the state that matches the drawer's
        // current position.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        // Handles every drawer tap. Each branch starts an activity and passes the same four
        // subscription extras, so the target screen can show the same pro state. Returning false
        // leaves the tapped item unchecked, so the database item marked checked further down stays
        // highlighted.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // This looks the drawer up again rather than using the field; both refer to the
                // same layout view.
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.closeDrawer(Gravity.START);

                int id = menuItem.getItemId();

                // Info, profile and settings stay reachable without an account. Any other item
                // tapped with no signed-in user sends the user to Main2Activity with no_login set
                // to true.
                if (mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    //The user is still not logged in
                    Intent i=new Intent(cloudDatabase.this,Main2Activity.class);
                    i.putExtra("no_login",true);
                    cloudDatabase.this.setResult(RESULT_OK,i);
                    startActivity(i);

                }
                // This check is the one that stops the tap from reaching the branches below.
                // setResult only reaches a caller that started this screen with
                // startActivityForResult, and the intent is also started directly.
                if (mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                    //The user is still not logged in
                    Intent i=new Intent(cloudDatabase.this,Main2Activity.class);
                    i.putExtra("no_login",true);
                    cloudDatabase.this.setResult(RESULT_OK,i);
                    startActivity(i);
                    return false;
                }

                // The sign-in item is hidden while a user is signed in (see the header code
                // below), so this branch only closes the drawer and clears every checked item.
                if (id == R.id.drw_sign_in) {
                    drawer.closeDrawer(Gravity.START);
                    for (int i = 0; i < nav_Menu.size(); i++) {
                        nav_Menu.getItem(i).setChecked(false);
                    }
                } else if (id == R.id.drw_collect_coord) {

                    // The collect screen depends on the defaultMap preference. The value "google",
                    // or no value at all, opens MapsActivity; any other value opens collectHere.
                    if(prefs.getString("defaultMap","google").equals("google")){

                        Intent i = new Intent(cloudDatabase.this, MapsActivity.class);
                        i.putExtra("subscribed",subscribed);
                        i.putExtra("expiryDate",_expiryDate);
                        i.putExtra("purchaseSku",purchaseSku);
                        i.putExtra("autoRenewing",autoRenew);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(cloudDatabase.this, collectHere.class);
                        i.putExtra("subscribed",subscribed);
                        i.putExtra("expiryDate",_expiryDate);
                        i.putExtra("purchaseSku",purchaseSku);
                        i.putExtra("autoRenewing",autoRenew);
                        startActivity(i);
                    }

                } else if (id == R.id.drw_database) {

                    // The database item needs both a signed-in user and an active subscription. A
                    // subscriber goes to databaseMain; anyone else gets a non-cancelable dialog
                    // whose positive button opens SubsDatabase and whose negative button only
                    // closes it.
                    if(mAuth.getCurrentUser()==null){
                        return false;
                    }
                    else if(subscribed) {
                        Intent i = new Intent(cloudDatabase.this, databaseMain.class);
                        i.putExtra("subscribed",subscribed);
                        i.putExtra("expiryDate",_expiryDate);
                        i.putExtra("purchaseSku",purchaseSku);
                        i.putExtra("autoRenewing",autoRenew);
                        startActivity(i);
                    }
                    else{
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(cloudDatabase.this);
                        builder1.setMessage(R.string.subs_message).setCancelable(false).setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Go to the page of registering for the database
                                Intent i=new Intent(cloudDatabase.this, SubsDatabase.class);
                                startActivity(i);
                            }
                        }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }

                } else if (id == R.id.drw_find_coord) {
                    Intent i=new Intent(cloudDatabase.this, koordGit.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if (id == R.id.drw_open_file) {
                    Intent i=new Intent(cloudDatabase.this, alanHesabi.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if (id == R.id.drw_convert_coord) {

                    // Conversion needs a coordinate system to be chosen first. While
                    // defaultCountry still holds its default "Dünya", a dialog offers
                    // systemSelection and its negative button does nothing but close. Any other
                    // value goes straight to donusum.
                    if(prefs.getString("defaultCountry","Dünya").equals("Dünya")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(cloudDatabase.this);
                        builder1.setMessage(R.string.changeSystem).setCancelable(false).setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i=new Intent(cloudDatabase.this, systemSelection.class);
                                i.putExtra("subscribed",subscribed);
                                i.putExtra("expiryDate",_expiryDate);
                                i.putExtra("purchaseSku",purchaseSku);
                                i.putExtra("autoRenewing",autoRenew);
                                startActivity(i);
                            }
                        }).setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    } else {
                        Intent i=new Intent(cloudDatabase.this, donusum.class);
                        i.putExtra("subscribed",subscribed);
                        i.putExtra("expiryDate",_expiryDate);
                        i.putExtra("purchaseSku",purchaseSku);
                        i.putExtra("autoRenewing",autoRenew);
                        startActivity(i);
                    }

                } else if (id == R.id.drw_measure) {

                    // Measuring, compass and info screens take no extra conditions beyond the
                    // login check above, which already lets info through for everyone.
                    Intent i=new Intent(cloudDatabase.this, mesafeGuzergah.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if (id == R.id.drw_compass) {

                    Intent i=new Intent(cloudDatabase.this, Compass.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if (id == R.id.drw_info) {

                    Intent i=new Intent(cloudDatabase.this, bilgi.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if(id == R.id.drw_profile){
                    // Profile opens settings, and the settings item opens systemSelection. Both
                    // are excluded from the login check above, so both work without a signed-in
                    // user.
                    Intent i=new Intent(cloudDatabase.this, settings.class);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if (id == R.id.drw_settings){

                    Intent i=new Intent(cloudDatabase.this, systemSelection.class);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);

                } else if(id == R.id.drw_subscription){
                    // This item is only visible to signed-in users without a subscription (set
                    // further down), so a tap here always comes from such a user.
                    drawer.closeDrawer(Gravity.START);
                    Intent i=new Intent(cloudDatabase.this, SubsDatabase.class);
                    i.putExtra("subscribed",subscribed);
                    i.putExtra("expiryDate",_expiryDate);
                    i.putExtra("purchaseSku",purchaseSku);
                    i.putExtra("autoRenewing",autoRenew);
                    startActivity(i);
                }


                return false;
            }

        });

        // The database item is marked checked because this screen is the database list; the
        // listener's false return keeps other taps from moving the check.
        nav_Menu = navigationView.getMenu();
        MenuItem theItem=nav_Menu.findItem(R.id.drw_database);
        theItem.setChecked(true);

        // Header view index 0 holds the display name, mail and icon views that the signed-in check
        // below fills.
        _txtDisplayName=navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail=navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView imgIcon=navigationView.getHeaderView(0).findViewById(R.id.imageView);
        imgIcon.setImageResource(R.mipmap.ic_launcher);

        // A missing extra counts as not subscribed. The other three extras are read only for
        // subscribers, so a non-subscriber start keeps the field defaults.
        subscribed=getIntent().getBooleanExtra("subscribed", false);
        TextView appName=findViewById(R.id.txtAppName);
        if(subscribed){
            _expiryDate=getIntent().getStringExtra("expiryDate");
            purchaseSku=getIntent().getStringExtra("purchaseSku");
            autoRenew=getIntent().getStringExtra("autoRenewing");
            appName.setText(R.string.app_pro_name);
        } else {
            appName.setText(R.string.app_name);
        }

        // With a user signed in, the header shows their display name and mail and the drawer swaps
        // sign-in for database. The subscription item appears only for non-subscribers.
        if(mAuth.getCurrentUser() != null){
            userId=mAuth.getCurrentUser().getUid();
            userMail=mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);

            Menu nav_menu = navigationView.getMenu();
            nav_menu.findItem(R.id.drw_database).setVisible(true);
            nav_menu.findItem(R.id.drw_sign_in).setVisible(false);
            if(!subscribed) {
                nav_menu.findItem(R.id.drw_subscription).setVisible(true);
            } else {
                nav_menu.findItem(R.id.drw_subscription).setVisible(false);
            }
        }else {
            //No user is signed in, so this screen is closed.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            Menu nav_menu = navigationView.getMenu();
            nav_menu.findItem(R.id.drw_database).setVisible(false);
            nav_menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_menu.findItem(R.id.drw_subscription).setVisible(false);

            // Returns no_login=false to a caller waiting for a result and closes the screen.
            // Because finish() is called inside onCreate, Android skips onStart and onResume for
            // this instance, so readTables does not run.
            Intent i=new Intent();
            i.putExtra("no_login",false);
            cloudDatabase.this.setResult(RESULT_OK,i);
            finish();
        }
        // The spinner is looked up in both branches; readTables, run from onResume, shows it
        // before its first query.
        loading = findViewById(R.id.loadingPanel);

        // Created once here and reused by every export, since timestamp cells are formatted inside
        // the read callbacks.
        sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
    }

    /**
     * readTables runs on every resume, so the list reflects tables added, changed or deleted by
     * other screens once the user returns. It is called before super.onResume, which works because
     * all views it touches already exist from onCreate.
     */
    @Override
    protected void onResume() {
        readTables();
        super.onResume();
    }

    /**
     * Rebuilds the table list from the userTables collection of the signed-in user's document,
     * ordered by tableName. The spinner is shown first and hidden when the last row is added, when
     * the result is empty or when the query fails. With no signed-in user no query is made.
     */
    public void readTables() {
        loading.setVisibility(View.VISIBLE);
        tl = (TableLayout) findViewById(R.id.tableLayout);
        // Clearing first keeps repeated resumes from stacking duplicate rows on top of the
        // previous list.
        tl.removeAllViews();
        mAuth=FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();

        //firebaseAuth klasöründeki currentuser metod yardımıyla mevcut kullanıcıyı döndürür
        if(mAuth.getCurrentUser()!=null) {
            userId = mAuth.getCurrentUser().getUid();
            userMail = mAuth.getCurrentUser().getEmail();

            // Each user's data lives under a document keyed by email, not by uid. Every entry in
            // userTables carries at least the tableName and featureType fields read below.
            DocumentReference documentReference=db.collection("users").document(userMail);
            // Rows are built inside this listener, after the read completes. Ordering by tableName
            // means the rows appear alphabetically by table name.
            documentReference.collection("userTables").orderBy("tableName").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if(!task.getResult().isEmpty()){
                            QuerySnapshot me = task.getResult();
                            // Each document yields one row holding the name, a feature icon and
                            // the export, edit and delete buttons, followed by a thin separator
                            // row.
                            for (QueryDocumentSnapshot document : me) {
                                Log.d("taggg", document.getString("tableName"));
                                String tableName = document.getString("tableName"), featureType = document.getString("featureType");

                                final TableRow row = new TableRow(cloudDatabase.this);
                                row.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                // Width 0 with a weight lets the row's linear layout stretch
                                // across the table, and the height is fixed at 150 px. Its
                                // children then split the width by their own weights against
                                // weightSum 1.
                                TableRow.LayoutParams llp = new TableRow.LayoutParams(
                                        0, 150);
                                final LinearLayout linear = new LinearLayout(cloudDatabase.this);
                                linear.setTag("linear11");
                                llp.weight = (float) 0.10;
                                linear.setLayoutParams(llp);
                                linear.setWeightSum(1);

                                final TextView txtname = new TextView(cloudDatabase.this);
                                txtname.setText(tableName);
                                txtname.setGravity(Gravity.CENTER_VERTICAL);

                                ImageButton imgbtnRed = new ImageButton(cloudDatabase.this);

                                imgbtnRed.setBackground(null);
                                imgbtnRed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // The tag carries the table name, and the click handler reads it
                                // back from the clicked view rather than from the loop variable.
                                imgbtnRed.setTag(tableName);
                                // Opens modifyTable for this table, together with the subscription
                                // extras.
                                imgbtnRed.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String myTag = (String) v.getTag();

                                        Intent i = new Intent(cloudDatabase.this, modifyTable.class);
                                        i.putExtra("tableName", myTag);
                                        i.putExtra("subscribed",subscribed);
                                        i.putExtra("expiryDate",_expiryDate);
                                        i.putExtra("purchaseSku",purchaseSku);
                                        i.putExtra("autoRenewing",autoRenew);
                                        startActivity(i);
                                    }
                                });

                                ImageButton imgbtnBlue = new ImageButton(cloudDatabase.this);
                                imgbtnBlue.setBackground(null);
                                imgbtnBlue.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imgbtnBlue.setTag(tableName);
                                // Delete asks for confirmation first. The message is the table
                                // name followed directly by the tableDelete string, with no
                                // separator added between them.
                                imgbtnBlue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final String myTag = (String) v.getTag();

                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(cloudDatabase.this);
                                        builder1.setMessage(myTag + getString(R.string.tableDelete)).setCancelable(false).setPositiveButton(R.string.Delete, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                // Before any Firestore call the row is marked: the
                                                // delete button is disabled and tinted red, and
                                                // through the parent layout the name turns red and
                                                // the export button is disabled and tinted red. The
                                                // row stays on screen in this state until readTables
                                                // rebuilds the list.
                                                v.setEnabled(false);
                                                ((ImageButton) v).setColorFilter(Color.parseColor("#FF0000"));
                                                ViewParent vp = v.getParent();

                                                // The child indexes follow the add order used
                                                // further down in this method: 0 name, 1 feature
                                                // icon, 2 export, 3 edit, 4 delete. Changing that
                                                // order means changing these indexes.
                                                if (vp instanceof LinearLayout) {
                                                    LinearLayout ll = (LinearLayout) vp;
                                                    ((TextView) ll.getChildAt(0)).setTextColor(Color.parseColor("#FF0000"));
                                                    ((ImageButton) ll.getChildAt(2)).setEnabled(false);
                                                    ((ImageButton) ll.getChildAt(2)).setColorFilter(Color.parseColor("#FF0000"));
                                                }

                                                // Three independent chains start here and run in
                                                // parallel with no ordering between them. They
                                                // remove the table's entry from userTables, delete
                                                // every document in the collection named after the
                                                // table, and remove sharing records from authGiven
                                                // and from the other users' authTaken.
                                                db.collection("users").document(userMail).collection("userTables").whereEqualTo("tableName", myTag).get()
                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                // A failed query skips this branch and is logged by
                                                                // the failure listener below; an empty result does
                                                                // nothing at all.
                                                                if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                                                        // Each successful delete writes its own log entry to
                                                                        // the user's logs collection. Failures of the delete
                                                                        // itself have no listener, so they leave no log.
                                                                        document.getReference().delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                            @Override
                                                                            public void onSuccess(Void aVoid) {
                                                                                // Success logs carry time, table, method and result
                                                                                // fields; the time is the device clock's Date text
                                                                                // at the moment the delete succeeded.
                                                                                Map<String, Object> log = new HashMap<>();
                                                                                log.put("time", Calendar.getInstance().getTime().toString());
                                                                                log.put("table", myTag);
                                                                                log.put("method", "delete from userTables");
                                                                                log.put("result", "success");

                                                                                db.collection("users").document(userMail).collection("logs")
                                                                                        .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                        // The toast is shown once per matched document as
                                                                        // soon as its delete is issued, before the delete's
                                                                        // result arrives.
                                                                        Toast.makeText(cloudDatabase.this, "DocumentSnapshot successfully deleted!", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {

                                                        // Failure logs add the exception message to the same
                                                        // time, table, method and result fields that the
                                                        // success logs use.
                                                        Map<String, Object> log = new HashMap<>();
                                                        log.put("time", Calendar.getInstance().getTime().toString());
                                                        log.put("message", e.getMessage());
                                                        log.put("table", myTag);
                                                        log.put("method", "delete from userTables");
                                                        log.put("result", "failure");

                                                        db.collection("users").document(userMail).collection("logs")
                                                                .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {

                                                            }
                                                        });
                                                    }
                                                });
                                                Log.d("myTag2", myTag);
                                                // The table's data is a subcollection of the user
                                                // document whose name is the table name itself. The
                                                // Firestore client has no single call that drops a
                                                // collection, so each document is fetched and
                                                // deleted one by one.
                                                db.collection("users").document(userMail).collection(myTag).get()
                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                                                        // Every deleted document produces one "delete table"
                                                                        // log, so a table of 50 documents writes 50 success
                                                                        // logs.
                                                                        document.getReference().delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                            @Override
                                                                            public void onSuccess(Void aVoid) {
                                                                                Map<String, Object> log = new HashMap<>();
                                                                                log.put("time", Calendar.getInstance().getTime().toString());
                                                                                log.put("table", myTag);
                                                                                log.put("method", "delete table");
                                                                                log.put("result", "success");

                                                                                db.collection("users").document(userMail).collection("logs")
                                                                                        .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {

                                                        // This log is written when the read of the table's
                                                        // collection fails, so no document of the table was
                                                        // deleted by this chain.
                                                        Map<String, Object> log = new HashMap<>();
                                                        log.put("time", Calendar.getInstance().getTime().toString());
                                                        log.put("message", e.getMessage());
                                                        log.put("table", myTag);
                                                        log.put("method", "delete table");
                                                        log.put("result", "failure");

                                                        db.collection("users").document(userMail).collection("logs")
                                                                .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {

                                                            }
                                                        });
                                                    }
                                                });

                                                // authGiven lists the other users this table was
                                                // shared with. Each record's userName field names
                                                // the other user's document, and that name is used
                                                // to remove the matching authTaken entry there.
                                                db.collection("users").document(userMail).collection("authGiven").whereEqualTo("tableName", myTag).get()
                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                                                        // Read before the delete is issued, so the name is
                                                                        // still available inside the success listener.
                                                                        final String otherUser = document.get("userName").toString();
                                                                        document.getReference().delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                            @Override
                                                                            public void onSuccess(Void aVoid) {
                                                                                Map<String, Object> log = new HashMap<>();
                                                                                log.put("time", Calendar.getInstance().getTime().toString());
                                                                                log.put("table", myTag);
                                                                                log.put("otherUser", otherUser);
                                                                                log.put("method", "delete from authGiven");
                                                                                log.put("result", "success");

                                                                                db.collection("users").document(userMail).collection("logs")
                                                                                        .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                    }
                                                                                });

                                                                                // The query matches both this user's mail and the
                                                                                // table name, so only this table's grant is removed
                                                                                // from the other user's authTaken; grants for other
                                                                                // tables stay.
                                                                                db.collection("users").document(otherUser).collection("authTaken")
                                                                                        .whereEqualTo("userName", userMail).whereEqualTo("tableName", myTag).get()
                                                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                                                            @Override
                                                                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                                                if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                                                                                        document.getReference().delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                                                            @Override
                                                                                                            public void onSuccess(Void aVoid) {
                                                                                                                Map<String, Object> log = new HashMap<>();
                                                                                                                log.put("time", Calendar.getInstance().getTime().toString());
                                                                                                                log.put("table", myTag);
                                                                                                                log.put("otherUser", userMail);
                                                                                                                log.put("method", "delete from authTaken");
                                                                                                                log.put("result", "success");

                                                                                                                // This success log goes to the other user's logs
                                                                                                                // collection, and its otherUser field holds this
                                                                                                                // user's mail.
                                                                                                                db.collection("users").document(otherUser).collection("logs")
                                                                                                                        .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                                                    @Override
                                                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                                                    }
                                                                                                                });
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                                    @Override
                                                                                    public void onFailure(@NonNull Exception e) {
                                                                                        // Failures of the authTaken read are logged in this
                                                                                        // user's logs collection.
                                                                                        Map<String, Object> log = new HashMap<>();
                                                                                        log.put("time", Calendar.getInstance().getTime().toString());
                                                                                        log.put("message", e.getMessage());
                                                                                        log.put("table", myTag);
                                                                                        log.put("otherUser", userMail);
                                                                                        log.put("method", "delete from authTaken");
                                                                                        log.put("result", "failure");

                                                                                        db.collection("users").document(userMail).collection("logs")
                                                                                                .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                            @Override
                                                                                            public void onSuccess(DocumentReference documentReference) {

                                                                                            }
                                                                                        });
                                                                                    }
                                                                                });
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception e) {

                                                                                // Reached when deleting the authGiven record itself
                                                                                // fails; in that case the other user's authTaken
                                                                                // entry is not touched.
                                                                                Map<String, Object> log = new HashMap<>();
                                                                                log.put("time", Calendar.getInstance().getTime().toString());
                                                                                log.put("message", e.getMessage());
                                                                                log.put("table", myTag);
                                                                                log.put("otherUser", userMail);
                                                                                log.put("method", "delete from authGiven");
                                                                                log.put("result", "failure");

                                                                                db.collection("users").document(userMail).collection("logs")
                                                                                        .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                                                    @Override
                                                                                    public void onSuccess(DocumentReference documentReference) {

                                                                                    }
                                                                                });

                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        });
                                            }
                                        });
                                        // Cancel only dismisses the dialog; nothing has been
                                        // changed at that point.
                                        builder1.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert11 = builder1.create();
                                        alert11.show();
                                    }

                                });

                                // Export asks for confirmation, then reads every document of the
                                // table's collection and builds an .xlsx sheet named after the
                                // table.
                                final ImageButton _btnExcelExp = new ImageButton(cloudDatabase.this);
                                _btnExcelExp.setBackground(null);
                                _btnExcelExp.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                _btnExcelExp.setTag(tableName);
                                _btnExcelExp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final String myTag = (String) v.getTag();

                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(cloudDatabase.this);
                                        builder1.setMessage(getString(R.string.exportToExcel) + " " + myTag).setCancelable(false).setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                loading.setVisibility(View.VISIBLE);
                                                // The whole collection is read in one query, so the
                                                // size of the table decides how much data this
                                                // single read transfers.
                                                db.collection("users").document(userMail).collection(myTag).get()
                                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                                // The spinner is hidden as soon as the read returns,
                                                                // before the sheet is built.
                                                                loading.setVisibility(View.GONE);
                                                                // An empty collection produces no workbook and no
                                                                // save dialog.
                                                                if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                                                    wb = new XSSFWorkbook();
                                                                    wb.createCellStyle();
                                                                    // The sheet takes the table name; Excel sheet naming
                                                                    // rules apply to that name.
                                                                    XSSFSheet sheet = wb.createSheet(myTag);
                                                                    // Widths are in units of 1/256 of a character, so
                                                                    // 7500 makes the first two columns about 29
                                                                    // characters wide.
                                                                    sheet.setColumnWidth(0, 7500);
                                                                    sheet.setColumnWidth(1, 7500);
                                                                    List<String> columns = new ArrayList<>();
                                                                    // The first document decides the layout. Its
                                                                    // featureType chooses between the point branch and
                                                                    // the line/polygon branch, and its keys become the
                                                                    // columns.
                                                                    DocumentSnapshot first = task.getResult().getDocuments().get(0);

                                                                    if (first.getString("featureType").equals("Point")) {
                                                                        //Documents with longitude 99.999999 hold no real point, so their columns are taken from the next document
                                                                        if (first.getDouble("zzzSlymnLong") != 99.999999) {
                                                                            // photoPath is left out of the columns, so no photo
                                                                            // path reaches the sheet.
                                                                            for (String key : first.getData().keySet()) {
                                                                                if (key.equals("photoPath")) {
                                                                                    continue;
                                                                                }
                                                                                columns.add(key);
                                                                            }
                                                                        } else {
                                                                            // When the first document is that marker and nothing
                                                                            // follows it, the export ends here with no dialog.
                                                                            // Otherwise the second document's keys define the
                                                                            // columns.
                                                                            if (task.getResult().getDocuments().size() <= 1) {
                                                                                return;
                                                                            }
                                                                            for (String key : task.getResult().getDocuments().get(1).getData().keySet()) {
                                                                                if (key.equals("photoPath")) {
                                                                                    continue;
                                                                                }
                                                                                columns.add(key);
                                                                            }
                                                                        }
                                                                        // Sorting gives the columns alphabetical order, and
                                                                        // columns.indexOf then gives each key the same cell
                                                                        // index in the header row and in every data row.
                                                                        Collections.sort(columns);
                                                                        // Row 0 is the header. Known keys get a localized
                                                                        // label or a short letter, and any other key is
                                                                        // written as it is.
                                                                        XSSFRow header = sheet.createRow(0);
                                                                        for (String s : columns) {
                                                                            XSSFCell cell = header.createCell(columns.indexOf(s));
                                                                            if (s.equals("zzzSlymnLat")) {
                                                                                cell.setCellValue(getString(R.string.Latitude2));
                                                                            } else if (s.equals("zzzSlymnLong")) {
                                                                                cell.setCellValue(getString(R.string.Longitude2));
                                                                            } else if (s.equals("zzzSlymnX")) {
                                                                                cell.setCellValue("X");
                                                                            } else if (s.equals("zzzSlymnY")) {
                                                                                cell.setCellValue("Y");
                                                                            } else if (s.equals("zzzSlymnZ")) {
                                                                                cell.setCellValue("Z");
                                                                            } else if (s.equals("featureType")) {
                                                                                cell.setCellValue(getString(R.string.featureType2));
                                                                            } else if (s.equals("hasPhoto")) {
                                                                                cell.setCellValue(getString(R.string.photo));
                                                                            } else {
                                                                                cell.setCellValue(s);
                                                                            }
                                                                        }
                                                                        // rowIndex only advances for rows that are written,
                                                                        // so skipped marker documents leave no empty rows.
                                                                        int rowIndex = 1;
                                                                        for (QueryDocumentSnapshot doc : task.getResult()) {
                                                                            // Documents carrying the marker longitude described
                                                                            // above are skipped here, whatever their position in
                                                                            // the result.
                                                                            if (doc.getDouble("zzzSlymnLong") == 99.999999) {
                                                                                continue;
                                                                            }
                                                                            XSSFRow excelRow = sheet.createRow(rowIndex);
                                                                            for (String s : columns) {
                                                                                XSSFCell cell = excelRow.createCell(columns.indexOf(s));
                                                                                // A field the document lacks yields null and an
                                                                                // empty cell, so documents with fewer keys than the
                                                                                // one that defined the columns still fill every
                                                                                // column.
                                                                                Object value = doc.get(s);
                                                                                // Firestore timestamps are recognised by class name
                                                                                // and parsed from their toString text: the digits
                                                                                // between "seconds=" and the first comma are taken
                                                                                // as epoch seconds. For text containing "seconds=42,
                                                                                // nanoseconds=0" this takes "42", then 42 * 1000 =
                                                                                // 42000 ms goes through sdf. Nanoseconds are
                                                                                // dropped.
                                                                                if (value != null && value.getClass().toString().contains("Timestamp")) {
                                                                                    String text = value.toString();
                                                                                    long seconds = Long.valueOf(text.substring(text.indexOf("seconds=") + 8, text.indexOf(",")));
                                                                                    cell.setCellValue(sdf.format(new Date(seconds * 1000L)));
                                                                                } else if (value instanceof Double || value instanceof Float) {
                                                                                    DecimalFormat format = new DecimalFormat("#");
                                                                                    format.setMaximumFractionDigits(8);
                                                                                    cell.setCellValue(format.format(((Number) value).doubleValue()));
                                                                                } else if (value instanceof Long || value instanceof Integer) {
                                                                                    // Whole numbers are printed without grouping, so
                                                                                    // 12345 stays "12345".
                                                                                    DecimalFormat format = new DecimalFormat("#");
                                                                                    format.setMaximumFractionDigits(0);
                                                                                    cell.setCellValue(format.format(((Number) value).longValue()));
                                                                                } else if (value != null) {
                                                                                    cell.setCellValue(value.toString());
                                                                                } else {
                                                                                    cell.setCellValue("");
                                                                                }
                                                                            }
                                                                            rowIndex++;
                                                                        }
                                                                    } else {
                                                                        // Line and polygon documents keep their vertices in
                                                                        // a coords map. If the first document has fewer than
                                                                        // 6 coord keys, the second document is used to
                                                                        // choose the columns instead; if there is no second
                                                                        // document, the export stops with no dialog.
                                                                        if (((Map<?, ?>) first.get("coords")).keySet().size() < 6) {
                                                                            if (task.getResult().getDocuments().size() <= 1) {
                                                                                return;
                                                                            }
                                                                            first = task.getResult().getDocuments().get(1);
                                                                        }
                                                                        // first now refers to the column-defining document;
                                                                        // the WKT check further down also reads it.
                                                                        for (String key : first.getData().keySet()) {
                                                                            if (key.equals("photoPath")) {
                                                                                continue;
                                                                            }
                                                                            columns.add(key);
                                                                        }
                                                                        Collections.sort(columns);
                                                                        // Header labels map featureType, hasPhoto,
                                                                        // shapeLength, shapeArea and coords to localized
                                                                        // strings, and every other key is written as it is.
                                                                        XSSFRow header = sheet.createRow(0);
                                                                        for (String s : columns) {
                                                                            XSSFCell cell = header.createCell(columns.indexOf(s));
                                                                            if (s.equals("featureType")) {
                                                                                cell.setCellValue(getString(R.string.featureType2));
                                                                            } else if (s.equals("hasPhoto")) {
                                                                                cell.setCellValue(getString(R.string.photo));
                                                                            } else if (s.equals("shapeLength")) {
                                                                                cell.setCellValue(getString(R.string.length));
                                                                            } else if (s.equals("shapeArea")) {
                                                                                cell.setCellValue(getString(R.string.alan2));
                                                                            } else if (s.equals("coords")) {
                                                                                cell.setCellValue(getString(R.string.coordinates));
                                                                            } else {
                                                                                cell.setCellValue(s);
                                                                            }
                                                                        }
                                                                        // rowIndex counts written rows only, so skipped
                                                                        // documents leave no gaps.
                                                                        int rowIndex = 1;
                                                                        for (QueryDocumentSnapshot doc : task.getResult()) {
                                                                            Map<String, Object> coords = (Map<String, Object>) doc.get("coords");
                                                                            // This is integer division. 5 keys give 5/3 = 1,
                                                                            // which is below 2, so the row is skipped; 6 keys
                                                                            // give 2 and the row is written. Any document with
                                                                            // fewer than 6 coord keys is therefore left out.
                                                                            if (coords.keySet().size() / 3 < 2.0) {
                                                                                continue;
                                                                            }
                                                                            XSSFRow excelRow = sheet.createRow(rowIndex);
                                                                            for (String s : columns) {
                                                                                XSSFCell cell = excelRow.createCell(columns.indexOf(s));
                                                                                // The coords column becomes a single text cell
                                                                                // listing every vertex; all other columns use the
                                                                                // same value formatting as the point branch.
                                                                                if (s.equals("coords")) {
                                                                                    int vertexCount;
                                                                                    // The divisor comes from the WKT field of the
                                                                                    // column-defining document, not the current one.
                                                                                    // "MGRS" means 3 keys per vertex and any other value
                                                                                    // means 4, while a missing WKT gives 0 vertices and
                                                                                    // an empty coordinate cell. For 12 keys that is 4
                                                                                    // vertices under MGRS and 3 otherwise.
                                                                                    if (first.getString("WKT") != null) {
                                                                                        if (first.getString("WKT").equals("MGRS")) {
                                                                                            vertexCount = coords.keySet().size() / 3;
                                                                                        } else {
                                                                                            vertexCount = coords.keySet().size() / 4;
                                                                                        }
                                                                                    } else {
                                                                                        vertexCount = 0;
                                                                                    }
                                                                                    //Pair every zzzSlymnLongN with its zzzSlymnLatN, keyed by N
                                                                                    Map<String, LatLng> vertices = new HashMap<>();
                                                                                    // For each key and each index below vertexCount, a
                                                                                    // key zzzSlymnLongN is paired with zzzSlymnLatN
                                                                                    // found by a second scan, and the LatLng is stored
                                                                                    // under "N". Keys without such a pair are ignored.
                                                                                    // Values are parsed from their text, so both numbers
                                                                                    // and numeric strings are accepted.
                                                                                    for (Map.Entry<String, Object> entry : coords.entrySet()) {
                                                                                        for (int k = 0; k < vertexCount; k++) {
                                                                                            String index = String.valueOf(k);
                                                                                            if (entry.getKey().equals("zzzSlymnLong" + index)) {
                                                                                                for (Map.Entry<String, Object> latEntry : coords.entrySet()) {
                                                                                                    if (latEntry.getKey().equals("zzzSlymnLat" + index)) {
                                                                                                        Log.d("vvvvvv", latEntry.getValue().toString());
                                                                                                        LatLng point = new LatLng(Double.valueOf(latEntry.getValue().toString()),
                                                                                                                Double.valueOf(entry.getValue().toString()));
                                                                                                        vertices.put(index, point);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    String coordText = "";
                                                                                    // Vertices are written in index order 0, 1, 2 and so
                                                                                    // on, longitude before latitude, each followed by ";
                                                                                    // ". A vertex at latitude 40.5 and longitude 29.25
                                                                                    // becomes "29.25,40.5; ".
                                                                                    for (int k = 0; k < vertices.keySet().size(); k++) {
                                                                                        LatLng point = vertices.get(String.valueOf(k));
                                                                                        coordText = coordText + point.longitude + "," + point.latitude + "; ";
                                                                                    }
                                                                                    cell.setCellValue(coordText);
                                                                                } else {
                                                                                    Log.d("xxx", s);
                                                                                    // The same timestamp, decimal and whole-number
                                                                                    // formatting as the point branch applies here, so
                                                                                    // both branches produce matching cell text.
                                                                                    Object value = doc.get(s);
                                                                                    if (value != null && value.getClass().toString().contains("Timestamp")) {
                                                                                        String text = value.toString();
                                                                                        long seconds = Long.valueOf(text.substring(text.indexOf("seconds=") + 8, text.indexOf(",")));
                                                                                        cell.setCellValue(sdf.format(new Date(seconds * 1000L)));
                                                                                    } else if (value instanceof Double || value instanceof Float) {
                                                                                        DecimalFormat format = new DecimalFormat("#");
                                                                                        format.setMaximumFractionDigits(8);
                                                                                        cell.setCellValue(format.format(((Number) value).doubleValue()));
                                                                                    } else if (value instanceof Long || value instanceof Integer) {
                                                                                        DecimalFormat format = new DecimalFormat("#");
                                                                                        format.setMaximumFractionDigits(0);
                                                                                        cell.setCellValue(format.format(((Number) value).longValue()));
                                                                                    } else if (value != null) {
                                                                                        cell.setCellValue(value.toString());
                                                                                    } else {
                                                                                        cell.setCellValue("");
                                                                                    }
                                                                                }
                                                                            }
                                                                            rowIndex++;
                                                                        }
                                                                    }
                                                                    //Let the user pick where the workbook is saved
                                                                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                                                                    // CATEGORY_OPENABLE limits the picker to documents
                                                                    // that can be opened as streams, and the suggested
                                                                    // name is the writeFileName string plus ".xlsx". The
                                                                    // picked location comes back to onActivityResult
                                                                    // under request code 33333.
                                                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                                    intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.writeFileName) + ".xlsx");
                                                                    intent.setType("application/xlsx");
                                                                    startActivityForResult(intent, 33333);
                                                                }
                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        // A failed table read hides the spinner and leaves
                                                        // only a log entry; no message is shown to the user.
                                                        loading.setVisibility(View.GONE);

                                                        Map<String, Object> log = new HashMap<>();
                                                        log.put("time", Calendar.getInstance().getTime().toString());
                                                        log.put("message", e.getMessage());
                                                        log.put("table", myTag);
                                                        log.put("method", "excel export");
                                                        log.put("result", "failure");

                                                        db.collection("users").document(userMail).collection("logs")
                                                                .add(log).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                            @Override
                                                            public void onSuccess(DocumentReference documentReference) {

                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                        builder1.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert11 = builder1.create();
                                        alert11.show();
                                    }
                                });

                                // imgbtnTrash only shows the feature type icon and has no click
                                // handler.
                                ImageView imgbtnTrash = new ImageView(cloudDatabase.this);
                                imgbtnTrash.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imgbtnTrash.setBackground(null);

                                // The add order fixes the child indexes that the delete handler
                                // relies on.
                                linear.addView(txtname);
                                linear.addView(imgbtnTrash);
                                linear.addView(_btnExcelExp);
                                linear.addView(imgbtnRed);
                                linear.addView(imgbtnBlue);

                                // The four image views each take weight 0.125 and the name takes
                                // 0.5, which fills weightSum 1 exactly: 4 × 0.125 + 0.5 = 1. The
                                // same params object is shared by all four views.
                                LinearLayout.LayoutParams prm2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                prm2.gravity = Gravity.CENTER;
                                prm2.weight = (float) 0.125;
                                imgbtnRed.setLayoutParams(prm2);

                                imgbtnBlue.setLayoutParams(prm2);

                                _btnExcelExp.setLayoutParams(prm2);

                                imgbtnTrash.setLayoutParams(prm2);
                                // The padding shrinks the feature icon inside its cell so that it
                                // looks smaller than the three buttons.
                                imgbtnTrash.setPadding(20, 20, 20, 20);

                                final LinearLayout.LayoutParams prm3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                                prm3.weight = (float) 0.5;
                                prm3.leftMargin = 10;
                                // The name takes half the row and fills its height, so
                                // CENTER_VERTICAL set earlier centres the text within the 150 px
                                // row.
                                txtname.setLayoutParams(prm3);
                                txtname.setTextSize(14);

                                // The theme picks the icon set, and featureType from the document
                                // picks the feature icon. Any value other than Line or Polygon
                                // shows the point marker.
                                if (currentTheme.equals("light")) {
                                    imgbtnRed.setImageResource(R.drawable.edit1);
                                    imgbtnBlue.setImageResource(R.drawable.trash1);
                                    _btnExcelExp.setImageResource(R.drawable.excel1);
                                    switch (featureType) {
                                        case "Point":
                                            imgbtnTrash.setImageResource(R.drawable.marker10);
                                            break;
                                        case "Line":
                                            imgbtnTrash.setImageResource(R.drawable.drwline2);
                                            break;
                                        case "Polygon":
                                            imgbtnTrash.setImageResource(R.drawable.drwpoligon2);
                                            break;
                                        default:
                                            imgbtnTrash.setImageResource(R.drawable.marker10);
                                    }
                                } else if (currentTheme.equals("dark")) {
                                    imgbtnRed.setImageResource(R.drawable.edit2);
                                    imgbtnBlue.setImageResource(R.drawable.trash2);
                                    _btnExcelExp.setImageResource(R.drawable.excel2);
                                    switch (featureType) {
                                        case "Point":
                                            imgbtnTrash.setImageResource(R.drawable.marker11);
                                            break;
                                        case "Line":
                                            imgbtnTrash.setImageResource(R.drawable.drwline1);
                                            break;
                                        case "Polygon":
                                            imgbtnTrash.setImageResource(R.drawable.drwpoligon1);
                                            break;
                                        default:
                                            imgbtnTrash.setImageResource(R.drawable.marker11);
                                    }
                                }
                                // A 3 px high row colored per theme sits after each table row as a
                                // divider.
                                TableRow tableseparator = new TableRow(cloudDatabase.this);
                                tableseparator.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
                                TableRow.LayoutParams columnLayoutParams = new TableRow.LayoutParams(
                                        0, 3);

                                if (currentTheme.equals("light")) {
                                    tableseparator.setBackgroundColor(Color.parseColor("#CAC9C9"));
                                } else if (currentTheme.equals("dark")) {
                                    tableseparator.setBackgroundColor(Color.parseColor("#555454"));
                                }
                                LinearLayout linearseparator = new LinearLayout(cloudDatabase.this);
                                linearseparator.setLayoutParams(columnLayoutParams);
                                linearseparator.setWeightSum(1);

                                row.addView(linear);

                                // The data row is added before its separator, so the list ends
                                // with a separator.
                                tl.addView(row);
                                tableseparator.addView(linearseparator);
                                tl.addView(tableseparator);

                                // The document's position in the result list tells whether it is
                                // the last one; the spinner is hidden only after that row is in
                                // place.
                                if (task.getResult().getDocuments().indexOf(document) == task.getResult().getDocuments().size() - 1)
                                    loading.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty userTables collection shows a single full-width row with
                            // the no_tables message instead of any table rows.
                            Log.d("bosss", "task is emptyyy");
                            loading.setVisibility(View.GONE);
                            final TableRow row = new TableRow(cloudDatabase.this);
                            row.setLayoutParams(new TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            TableRow.LayoutParams llp = new TableRow.LayoutParams(
                                    0, 150);
                            final LinearLayout linear = new LinearLayout(cloudDatabase.this);
                            linear.setTag("linear11");
                            llp.weight = (float) 0.1;
                            linear.setLayoutParams(llp);
                            linear.setWeightSum(1);

                            final TextView txtname=new TextView(cloudDatabase.this);
                            txtname.setText(R.string.no_tables);
                            txtname.setGravity(Gravity.CENTER_VERTICAL);

                            final LinearLayout.LayoutParams prm3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                            // Weight 1.0 lets the message fill the whole row, since no buttons
                            // share it.
                            prm3.weight = (float) 1.0;
                            prm3.leftMargin = 20;
                            txtname.setLayoutParams(prm3);
                            txtname.setTextSize(18);

                            linear.addView(txtname);

                            row.addView(linear);
                            tl.addView(row);
                        }
                    } else {
                        // A failed read hides the spinner and only logs the exception, leaving the
                        // table empty.
                        loading.setVisibility(View.GONE);
                        Log.d("hata", "Error getting documents: ", task.getException());
                    }
                }
            });
        }

        // The offline check runs after the query has been issued, not before it, so the read is
        // still attempted. Offline, the toast warns the user and the spinner is hidden at once.
        if(!isNetworkAvailable()) {
            Toast.makeText(this, R.string.internet_fail, Toast.LENGTH_LONG).show();
            loading.setVisibility(View.GONE);
        }
    }



    /**
     * Only handles the save dialog started by the export (request 33333), and only when the user
     * picked a location. A cancelled dialog leaves wb unwritten.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data2){
        super.onActivityResult(requestCode, resultCode, data2);
        if( requestCode == 33333 && resultCode == RESULT_OK){
            if (data2 != null && data2.getData() != null) {
                Uri currentUri = data2.getData();
                String myfile2 = getFileName(currentUri);
                // A name that could not be resolved shows up as the text "null" in the saved-file
                // toast.
                if(myfile2 == null) myfile2 = "null";

                writeInFileExcel(currentUri,myfile2);
            }
        }
    }

    /**
     * Returns the display name that a content URI provides, and otherwise the last segment of the
     * URI path.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            //A content URI may carry a display name, which is read through the content resolver
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                // Only the first row of the query is read; a null cursor or an empty one leaves
                // result null and falls through to the path-based name.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Example: a path "/storage/out.xlsx" yields "out.xlsx", and a path with no slash is
        // returned whole.
        if (result == null) {
            //not on a content scheme, or no filename for this URI is provided
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    /**
     * Writes the workbook built by the last export to the stream opened for the chosen URI. An
     * IOException ends the write with an error toast.
     */
    private void writeInFileExcel(Uri uri,String fileName){
        // try-with-resources closes the stream after the write whether the write succeeds or
        // fails. wb must already hold the workbook from the export when this runs.
        try (OutputStream fileOutputStream = getContentResolver().openOutputStream(uri)) {
            wb.write(fileOutputStream);
            // The toast appears only after wb.write returns without throwing.
            Toast.makeText(cloudDatabase.this,
                    getString(R.string.fileSaved) + " " + fileName, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(cloudDatabase.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when there is an active network and it reports itself connected.
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
            = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
