/*
 * Shows the signed-in user's table shares stored in Firestore, one row per share with an
 * authorization spinner, and lets the user change or revoke the shares they granted. onCreate
 * applies the saved theme and wires the navigation drawer. It then picks the subcollection from
 * the "sharing" extra, stops early on an expired subscription, and otherwise loads
 * users/{email}/{collection} asynchronously, building each row with addAuthRow. Every row spinner
 * is tagged "userName-//-tableName" and kept in listSpn, and both the "all" spinner and the update
 * button walk that list. An update writes both mirrored documents of each share and counts the
 * answers in pendingUpdates, so the loading panel hides only after every query has finished.
 */
package com.alnevik.coordinatorplus;

import android.app.Activity;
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
import android.view.ViewGroup;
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class mySharedTables extends AppCompatActivity {

    private static final int REQUEST_CODE_2 = 20;

    /**
     * Either "light" or "dark", read from the "myTheme" preference with "light" as the default. It
     * selects the activity theme, the update button shape and the divider colour; any other value
     * leaves all three at their defaults.
     */
    String currentTheme;
    SharedPreferences prefs2;

    /**
     * Expected as "dd-MM-yyyy HH:mm:ss" when present. onCreate compares it against the current
     * time, and it is forwarded unchanged to every screen the drawer opens.
     */
    String _expiryDate;

    /**
     * Taken from the intent. Together with purchaseSku and autoRenew it is passed on as extras to
     * the next screens, and it decides the app name shown and whether the subscription menu item
     * appears.
     */
    boolean subscribed = false;
    String purchaseSku = "";
    String autoRenew = "";

    DrawerLayout drawer;
    NavigationView navigationView;
    Menu nav_Menu;
    TextView _txtDisplayName;
    TextView _txtHeaderMail;

    private FirebaseAuth mAuth;

    FirebaseFirestore db;
    String userId;
    String userMail;
    RelativeLayout loading;
    /**
     * Name of the subcollection under users/{email} that gets listed: "authGiven" or "authTaken",
     * chosen from the "sharing" extra. It stays "" when the extra matches neither value.
     */
    String koleksiyon="";

    /**
     * Holds one spinner per loaded row, in load order. It is filled inside the Firestore callback
     * after onCreate has returned. Because the all-spinner listener holds this same list object,
     * it still reaches rows added later. When the list is empty, the update button refuses to run.
     */
    List<Spinner> listSpn;

    List<String> selectedLayers;

    /**
     * These lists group row tags by spinner choice: position 0 goes to disAllowedLayers, 1 to
     * readOnlyLayers and 2 to readNwriteLayers. Each row's selection listener maintains them.
     */
    List<String> readOnlyLayers;
    List<String> readNwriteLayers;
    List<String> disAllowedLayers;

    TableLayout _mySharedTablesTL;

    Spinner _spnAuthAll;

    ImageButton _btnUpdateAuth;

    TextView _txtSharing;
    TextView _txtAuth;
    TextView _txtUpdate;

    /**
     * Counts the Firestore query callbacks still outstanding in one update round, two per row.
     * updateFailed latches true when any step fails, which withholds the success toast.
     */
    int pendingUpdates;
    boolean updateFailed;


    /**
     * Builds the screen in a fixed order: theme, layout, drawer, header, mode, expiry gate, then
     * the asynchronous load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme", "light");


        // setTheme runs before super.onCreate and setContentView so the chosen theme styles the
        // inflated layout. Calling it after inflation would not restyle views that already exist.
        if (currentTheme.equals("light")){
            setTheme(R.style.AppTheme);
        }else if (currentTheme.equals("dark")){
            setTheme(R.style.AppTheme2);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_shared_drawer);

        mAuth = FirebaseAuth.getInstance();

        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toggle links the drawer to the toolbar's navigation button. syncState makes the
        // indicator match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // The drawer is closed first for every item, so it is not left open over the next
                // screen or dialog.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(Gravity.START);

                int id = menuItem.getItemId();

                if (mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings){
                    Intent intent = new Intent(mySharedTables.this,Main2Activity.class);
                    intent.putExtra("no_login",true);
                    setResult(RESULT_OK,intent);
                    startActivity(intent);
                }

                // With no signed-in user, only info, profile and settings pass through. Any other
                // item starts Main2Activity with no_login and returns false.
                if (mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings){
                    Intent intent = new Intent(mySharedTables.this,Main2Activity.class);
                    intent.putExtra("no_login",true);
                    setResult(RESULT_OK,intent);
                    startActivity(intent);
                    return false;
                }

                // The sign-in item opens nothing. It only closes the drawer and clears the checked
                // state of all menu items.
                if (id == R.id.drw_sign_in) {

                    drawer.closeDrawer(Gravity.START);
                    int size = nav_Menu.size();

                    for (int i=0; i<size; i++){
                        nav_Menu.getItem(i).setChecked(false);
                    }

                } else if (id == R.id.drw_collect_coord) {
                    // Coordinate collection opens MapsActivity when the "defaultMap" preference is
                    // "google", which is also the default. Any other value opens collectHere.
                    String mapType = prefs2.getString("defaultMap","google");

                    if (mapType.equals("google")){
                        Intent intent = new Intent(mySharedTables.this,MapsActivity.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);

                    }else{
                        Intent intent = new Intent(mySharedTables.this,collectHere.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    }


                } else if (id == R.id.drw_database) {

                    // The database item needs a signed-in user and an active subscription. An
                    // unsubscribed user gets a dialog whose continue button opens SubsDatabase,
                    // while cancel only closes it.
                    if (mAuth.getCurrentUser() != null){

                        if (subscribed){

                            Intent intent = new Intent(mySharedTables.this,databaseMain.class);
                            intent.putExtra("subscribed",subscribed);
                            intent.putExtra("expiryDate",_expiryDate);
                            intent.putExtra("purchaseSku",purchaseSku);
                            intent.putExtra("autoRenewing",autoRenew);
                            startActivity(intent);
                        }else {
                            final AlertDialog.Builder alert = new AlertDialog.Builder(mySharedTables.this);
                            alert.setMessage(R.string.subs_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.continuex, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            Intent intent = new Intent(mySharedTables.this,SubsDatabase.class);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            final AlertDialog alert2 = alert.create();
                            alert2.show();
                        }
                    }else {
                        return false;
                    }


                } else if (id == R.id.drw_find_coord) {
                    Intent intent = new Intent(mySharedTables.this,koordGit.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);

                } else if (id == R.id.drw_open_file) {
                    Intent intent = new Intent(mySharedTables.this,alanHesabi.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);

                } else if (id == R.id.drw_convert_coord) {
                    // Conversion needs a coordinate system chosen in settings. While
                    // "defaultCountry" still holds the default "Dünya", a dialog offers
                    // systemSelection instead of opening donusum.
                    String system = prefs2.getString("defaultCountry","Dünya");

                    if (system.equals("Dünya")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mySharedTables.this);
                        builder.setMessage(R.string.changeSystem).setCancelable(false)
                                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(mySharedTables.this,systemSelection.class);
                                        intent.putExtra("subscribed",subscribed);
                                        intent.putExtra("expiryDate",_expiryDate);
                                        intent.putExtra("purchaseSku",purchaseSku);
                                        intent.putExtra("autoRenewing",autoRenew);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                        final AlertDialog alert = builder.create();
                        alert.show();
                    }else{
                        Intent intent = new Intent(mySharedTables.this,donusum.class);
                        intent.putExtra("subscribed",subscribed);
                        intent.putExtra("expiryDate",_expiryDate);
                        intent.putExtra("purchaseSku",purchaseSku);
                        intent.putExtra("autoRenewing",autoRenew);
                        startActivity(intent);
                    }

                } else if (id == R.id.drw_measure) {
                    Intent intent = new Intent(mySharedTables.this,mesafeGuzergah.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);

                } else if (id == R.id.drw_compass) {
                    Intent intent = new Intent(mySharedTables.this,Compass.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                }else if (id == R.id.drw_info) {
                    Intent intent = new Intent(mySharedTables.this,bilgi.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);

                } else if (id == R.id.drw_profile){
                    Intent intent = new Intent(mySharedTables.this,settings.class);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_settings){
                    Intent intent = new Intent(mySharedTables.this,systemSelection.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                } else if (id == R.id.drw_subscription){
                    drawer.closeDrawer(Gravity.START);
                    Intent intent = new Intent(mySharedTables.this,SubsDatabase.class);
                    intent.putExtra("subscribed",subscribed);
                    intent.putExtra("expiryDate",_expiryDate);
                    intent.putExtra("purchaseSku",purchaseSku);
                    intent.putExtra("autoRenewing",autoRenew);
                    startActivity(intent);
                }
                // Returning false leaves the tapped item unchecked in the drawer, so the database
                // item marked in onCreate keeps its highlight.
                return false;
            }
        });

        // Marks the database item as the current entry in the drawer.
        nav_Menu = navigationView.getMenu();
        MenuItem navDatabase = nav_Menu.findItem(R.id.drw_database);
        navDatabase.setChecked(true);

        _txtDisplayName = navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);
        ImageView imageView = navigationView.getHeaderView(0).findViewById(R.id.imageView);
        imageView.setImageResource(R.mipmap.ic_launcher);

        // The other subscription extras are read only when subscribed is true. Otherwise
        // purchaseSku and autoRenew keep their "" defaults and are forwarded as such.
        subscribed = getIntent().getBooleanExtra("subscribed",false);
        mAuth = FirebaseAuth.getInstance();
        TextView myApp = findViewById(R.id.txtAppName);


        if (subscribed){
            _expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
            myApp.setText(R.string.app_pro_name);

        }else {
            myApp.setText(R.string.header);
        }

        // A signed-in user fills the header with name and email and sees the database item. The
        // subscription item is shown only to users who are not subscribed.
        if (mAuth.getCurrentUser() != null){

            userId = mAuth.getCurrentUser().getUid();
            userMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(userMail);
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if (subscribed){
                nav_Menu.findItem(R.id.drw_subscription).setVisible(false);
            }else{
                nav_Menu.findItem(R.id.drw_subscription).setVisible(true);
            }


        }else {
            // Without a user, the header shows a placeholder and Main2Activity is started with
            // no_login. onCreate still goes on building the views, but the load below runs only
            // when a user exists.
            _txtDisplayName.setText("COORDINATOR");
            _txtHeaderMail.setText("");
            nav_Menu.findItem(R.id.drw_database).setVisible(false);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(true);
            nav_Menu.findItem(R.id.drw_subscription).setVisible(false);

            Intent intent = new Intent(this,Main2Activity.class);
            intent.putExtra("no_login",true);
            setResult(RESULT_OK,intent);
            startActivity(intent);
        }

        _mySharedTablesTL = findViewById(R.id.mySharedTablesTL);

        // Read again whatever the value of subscribed, so an expiry extra passed to a
        // non-subscriber still gates the load below.
        _expiryDate = getIntent().getStringExtra("expiryDate");

        _spnAuthAll = findViewById(R.id.spnAuthAll);
        listSpn = new ArrayList<>();

        db = FirebaseFirestore.getInstance();

        selectedLayers = new ArrayList<>();

        readOnlyLayers = new ArrayList<>();
        readNwriteLayers = new ArrayList<>();
        disAllowedLayers = new ArrayList<>();

        loading = findViewById(R.id.loadingPanel);

        _btnUpdateAuth = findViewById(R.id.btnUpdateAuth);

        _txtSharing = findViewById(R.id.txtSharing);
        _txtAuth = findViewById(R.id.txtAuth);
        _txtUpdate = findViewById(R.id.txtUpdate);

        // The panel stays visible until the Firestore callback or one of the early returns hides
        // it.
        loading.setVisibility(View.VISIBLE);

        if (currentTheme.equals("light")){
            _btnUpdateAuth.setBackgroundResource(R.drawable.buttonshape);
        }else if (currentTheme.equals("dark")){
            _btnUpdateAuth.setBackgroundResource(R.drawable.buttonshape2);
        }

        // "tablesIshared" lists the shares this user granted (authGiven), with editable spinners.
        // "tablesSharedWithMe" lists shares granted to this user (authTaken) in a view-only
        // layout: the all-spinner, update button and its caption are hidden, and the auth label is
        // shown.
        Bundle extras = getIntent().getExtras();

        final String extra = extras.getString("sharing");

        if (extra.equals("tablesIshared")){
            koleksiyon = "authGiven";
            _txtSharing.setText(getString(R.string.mySharedTables2));

            _txtAuth.setVisibility(View.INVISIBLE);

        }else if (extra.equals("tablesSharedWithMe")){
            koleksiyon = "authTaken";
            _txtSharing.setText(getString(R.string.tablesSharedWithMe2));

            _spnAuthAll.setVisibility(View.INVISIBLE);
            _txtAuth.setVisibility(View.VISIBLE);
            _btnUpdateAuth.setVisibility(View.INVISIBLE);
            _txtUpdate.setVisibility(View.INVISIBLE);
        }

        if (mAuth.getCurrentUser() != null) {

            // The check runs only for strings longer than 5 characters, so null and short values
            // skip it. diff is now minus expiry in milliseconds; for example, 5000 ms past expiry
            // gives 5000, which is above 0, so the load stops. This return also skips attaching
            // the all-spinner listener, leaving the table empty.
            if (_expiryDate != null && _expiryDate.length() > 5){
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date currentDate = Calendar.getInstance().getTime();

                try {
                    Date expDate = dateFormat.parse(_expiryDate);

                    long diff = currentDate.getTime() - expDate.getTime();

                    if (diff > 0){
                        loading.setVisibility(View.INVISIBLE);
                        Toast.makeText(this, "You need to subscribe..", Toast.LENGTH_LONG).show();

                        return;
                    }

                } catch (ParseException e) {
                    // An expiry string that does not parse also stops the load, and the parser's
                    // message is shown.
                    loading.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

                    return;
                }
            }

            userId = mAuth.getCurrentUser().getUid();
            userMail = mAuth.getCurrentUser().getEmail();

            // Fetches every document of users/{email}/{koleksiyon}. The callback runs later on the
            // main thread, after onCreate has returned, so the rows appear asynchronously.
            db.collection("users")
                    .document(userMail)
                    .collection(koleksiyon)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()){

                                if (!task.getResult().isEmpty()){
                                    for (QueryDocumentSnapshot document : task.getResult()) {

                                        // Each document is read for three strings: userName (the
                                        // other party), tableName and authType.
                                        String userName = document.getString("userName");
                                        Log.d("userName",userName);
                                        String tableName = document.getString("tableName");
                                        Log.d("tableName",tableName);
                                        String authType = document.getString("authType");
                                        Log.d("authType",authType);

                                        // The row shows the table name first and the user name
                                        // second. In the shared-with-me mode the spinner is
                                        // disabled, so it only displays the granted level.
                                        final Spinner spn = addAuthRow(mySharedTables.this, _mySharedTablesTL, currentTheme, tableName, userName);

                                        if (extra.equals("tablesSharedWithMe")){
                                            spn.setEnabled(false);
                                        }

                                        listSpn.add(spn);

                                        // tag is "userName-//-tableName", split again when the update button is pressed
                                        spn.setTag(userName + "-//-" + tableName);

                                        // Moves the row's tag into the list for the chosen
                                        // position and takes it out of the list that held the
                                        // previous choice. The first selection finds the tag in no
                                        // list, so its remove does nothing.
                                        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                // Example: changing a row from read-only (1) to none
                                                // (0) finds the tag in readOnlyLayers, removes it
                                                // there and adds it to disAllowedLayers. Changing
                                                // from read-write (2) to none takes the else branch
                                                // and removes it from readNwriteLayers instead.
                                                if (position == 0){
                                                    if (readOnlyLayers.contains(parent.getTag())){
                                                        readOnlyLayers.remove(parent.getTag());
                                                    }else{
                                                        readNwriteLayers.remove(parent.getTag());
                                                    }

                                                    disAllowedLayers.add((String) parent.getTag());

                                                }else if(position == 1) {

                                                    if (readNwriteLayers.contains(parent.getTag())) {
                                                        readNwriteLayers.remove(parent.getTag());
                                                    }else {
                                                        disAllowedLayers.remove(parent.getTag());
                                                    }

                                                    readOnlyLayers.add((String) parent.getTag());

                                                }else if (position == 2) {

                                                    if (readOnlyLayers.contains(parent.getTag())) {
                                                        readOnlyLayers.remove(parent.getTag());
                                                    }else {
                                                        disAllowedLayers.remove(parent.getTag());
                                                    }

                                                    readNwriteLayers.add((String) parent.getTag());

                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                        // Maps the stored authType to a spinner position. This is
                                        // the inverse of authTypeOf, so an unchanged row writes
                                        // back the same value, while an unrecognised string starts
                                        // at "none".
                                        switch (authType){
                                            case "none":

                                                spn.setSelection(0);

                                                break;

                                            case "readOnly":

                                                spn.setSelection(1);

                                                break;

                                            case "readNwrite":

                                                spn.setSelection(2);

                                                break;

                                            default:
                                                spn.setSelection(0);
                                        }



                                    }

                                    // The panel is hidden only after every row has been built.
                                    loading.setVisibility(View.INVISIBLE);

                                }else {
                                    // With no shares, the all-spinner is disabled and a single
                                    // message row replaces the table, its text depending on the
                                    // mode. A weightSum of 1 with a text weight of 1 lets the
                                    // message take the full row width.
                                    _spnAuthAll.setEnabled(false);

                                    TableRow tableRow1 = new TableRow(mySharedTables.this);
                                    tableRow1.setLayoutParams(new TableRow.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));

                                    TableRow.LayoutParams paramLinear = new TableRow.LayoutParams(0, 150);

                                    final LinearLayout linearLayout = new LinearLayout(mySharedTables.this);
                                    linearLayout.setTag("linear11");
                                    paramLinear.weight = 0.1f;
                                    linearLayout.setLayoutParams(paramLinear);
                                    linearLayout.setWeightSum(1);

                                    TextView txt1 = new TextView(mySharedTables.this);
                                    if (extra.equals("tablesIshared")){
                                        txt1.setText(R.string.noTableYouShared);
                                    }else if (extra.equals("tablesSharedWithMe")){
                                        txt1.setText(R.string.noTableOthersShared);
                                    }


                                    txt1.setGravity(Gravity.CENTER_VERTICAL);

                                    LinearLayout.LayoutParams paramText1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                                    paramText1.weight = 1f;
                                    paramText1.leftMargin = 10;
                                    txt1.setLayoutParams(paramText1);
                                    txt1.setTextSize(14);

                                    linearLayout.addView(txt1);

                                    tableRow1.addView(linearLayout);

                                    _mySharedTablesTL.addView(tableRow1);

                                    loading.setVisibility(View.INVISIBLE);
                                }

                            }else {
                                // On a failed query the panel is hidden and the exception text is
                                // shown and logged; no rows are added.
                                loading.setVisibility(View.INVISIBLE);
                                Toast.makeText(mySharedTables.this, task.getException().toString(),Toast.LENGTH_LONG).show();
                                Log.d("hata", "Error getting documents: ", task.getException());
                            }
                        }
                    });

            // The listener receives listSpn itself, which is still empty at this point. Rows
            // appended later by the callback are still reached, because the listener iterates this
            // same list object each time it fires.
            _spnAuthAll.setOnItemSelectedListener(authAllListener(listSpn));



        }else {

            // Without a signed-in user nothing is loaded and the table stays empty.
            Log.d("MapsActivity","kullanıcı yok");
        }
    }

    /**
     * Writes every row's current choice to Firestore after a confirmation. Each row updates two
     * documents: its own authGiven entry and the other user's matching authTaken entry.
     */
    public void onBtnUpdateAuthClicked(View view) {

        // With no loaded rows there is nothing to write, so only a toast is shown.
        if (listSpn.size() == 0){
            Toast.makeText(mySharedTables.this, R.string.noTable, Toast.LENGTH_LONG).show();
            return;
        }

        // The writes start only from the positive button; cancel does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mySharedTables.this);
        builder.setMessage(R.string.authUser2).setCancelable(false)
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                loading.setVisibility(View.VISIBLE);

                // There are two query callbacks per row, one for authGiven and one for authTaken.
                // For example, 3 rows set the counter to 6, and the panel hides when
                // onUpdateStepDone counts it down to 0.
                pendingUpdates = listSpn.size() * 2;
                updateFailed = false;

                for (final Spinner spn : listSpn){
                    String tag = spn.getTag().toString();

                    final String userNameToCheck = tag.substring(0,tag.indexOf("-//-"));
                    final String tableNameToCheck = tag.substring(tag.indexOf("-//-") + 4);

                    // The spinner's current position is read now and captured for both callbacks
                    // of this row.
                    final String finalAuthType = authTypeOf(spn);

                    // Both mirrors of the share, authGiven and authTaken, are updated or deleted the same way.
                    OnCompleteListener<QuerySnapshot> updateOrDelete = new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()){
                                if (!task.getResult().isEmpty()){

                                    // "none" deletes the share; any other choice updates its authType.
                                    Task<Void> write = finalAuthType.equals("none")
                                            ? task.getResult().getDocuments().get(0).getReference().delete()
                                            : task.getResult().getDocuments().get(0).getReference().update("authType", finalAuthType);
                                    // Only the first matching document is written, because both
                                    // queries below are limited to one result.
                                    write.addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    onUpdateStepDone(false);
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    Toast.makeText(mySharedTables.this, e.getMessage(),Toast.LENGTH_LONG).show();
                                                    onUpdateStepDone(true);
                                                }
                                            });
                                }else {
                                    onUpdateStepDone(false);
                                }
                            }else {
                                Toast.makeText(mySharedTables.this, task.getException().toString(),Toast.LENGTH_LONG).show();
                                onUpdateStepDone(true);
                            }
                        }
                    };

                    // Finds this user's own record of the share, matched by the other user's name
                    // and the table.
                    db.collection("users")
                            .document(userMail)
                            .collection("authGiven")
                            .whereEqualTo("userName",userNameToCheck)
                            .whereEqualTo("tableName",tableNameToCheck)
                            .limit(1)
                            .get()
                            .addOnCompleteListener(updateOrDelete);

                    // Finds the mirror record in the other user's authTaken, under the document
                    // named by that user's name and matched by this user's email. The two queries
                    // run in parallel with no fixed completion order, and only pendingUpdates
                    // joins them.
                    db.collection("users")
                            .document(userNameToCheck)
                            .collection("authTaken")
                            .whereEqualTo("userName",userMail)
                            .whereEqualTo("tableName",tableNameToCheck)
                            .limit(1)
                            .get()
                            .addOnCompleteListener(updateOrDelete);


                }

            }

        });
        final AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Called once per query callback. Task listeners added without an executor run on the main
     * thread, so the counter needs no locking. At zero the panel is hidden, and the success toast
     * appears only if no step failed; failures have already shown their own toasts.
     */
    private void onUpdateStepDone(boolean failed) {
        if (failed){
            updateFailed = true;
        }
        pendingUpdates--;
        if (pendingUpdates == 0){
            loading.setVisibility(View.GONE);
            if (!updateFailed){
                Toast.makeText(mySharedTables.this, getString(R.string.updateSuccess),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds a row "text1 | text2 | authorization spinner (R.array.tableAuthArray)" and a divider row
     * to the table and returns the row's spinner. shareDb builds its rows with it too.
     */
    static Spinner addAuthRow(Activity activity, TableLayout tableLayout, String currentTheme, String text1, String text2) {
        // The spinner is created first so it can be returned after being placed in the row.
        final Spinner spn = new Spinner(activity);

        TableRow tableRow1 = new TableRow(activity);
        tableRow1.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The row is 150 px high. A width of 0 with a weight lets its single child take the row's
        // width.
        TableRow.LayoutParams paramLinear = new TableRow.LayoutParams(0, 150);

        final LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setTag("linear11");
        paramLinear.weight = 0.1f;
        linearLayout.setLayoutParams(paramLinear);
        // The weightSum of 9 equals 2.5 + 3.5 + 3 of the three children, so they split the width
        // at about 28%, 39% and 33%.
        linearLayout.setWeightSum(9);

        TextView txt1 = new TextView(activity);
        txt1.setText(text1);

        txt1.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams paramText1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        paramText1.weight = 2.5f;
        paramText1.leftMargin = 10;
        txt1.setLayoutParams(paramText1);
        txt1.setTextSize(12);

        TextView txt2 = new TextView(activity);
        txt2.setText(text2);

        txt2.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams paramText2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        paramText2.weight = 3.5f;
        txt2.setLayoutParams(paramText2);
        txt2.setTextSize(12);

        LinearLayout.LayoutParams paramSpn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramSpn.weight = 3;
        spn.setLayoutParams(paramSpn);

        // Positions 0, 1 and 2 of tableAuthArray must keep the order none, read-only, read-write.
        // authTypeOf and the switch in onCreate both rely on that order.
        final ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(activity, R.array.tableAuthArray, android.R.layout.simple_spinner_item);
        spn.setAdapter(spinnerAdapter);

        // The second row is a divider 3 px high. Its colour follows the theme, and any other theme
        // value leaves it uncoloured.
        TableRow tableRow2 = new TableRow(activity);
        tableRow2.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TableRow.LayoutParams paramLinear2 = new TableRow.LayoutParams(0, 3);

        if (currentTheme.equals("light")){
            tableRow2.setBackgroundColor(Color.parseColor("#CAC9C9"));
        }else if (currentTheme.equals("dark")){
            tableRow2.setBackgroundColor(Color.parseColor("#555454"));
        }


        LinearLayout linear2 = new LinearLayout(activity);
        linear2.setLayoutParams(paramLinear2);
        linear2.setWeightSum(1);

        linearLayout.addView(txt1);
        linearLayout.addView(txt2);
        linearLayout.addView(spn);

        tableRow1.addView(linearLayout);

        tableRow2.addView(linear2);

        // The row and its divider are appended in that order, so each share row is followed by its
        // own divider.
        tableLayout.addView(tableRow1);
        tableLayout.addView(tableRow2);

        // The spinner is returned with no tag and no listener; the caller adds both.
        return spn;
    }

    /** The listener of spnAuthAll: sets every row spinner in listSpn to the chosen authorization. */
    static AdapterView.OnItemSelectedListener authAllListener(final List<Spinner> listSpn) {
        // Holds only the list it was given. Positions above 2 are ignored, and an empty list makes
        // it do nothing. Each row spinner's own listener sees the new choice, so the per-row tag
        // lists follow as well.
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0){
                    for (Spinner spn : listSpn){
                        spn.setSelection(0);
                    }
                }else if (position == 1){
                    for (Spinner spn : listSpn){
                        spn.setSelection(1);
                    }
                }else if (position == 2){
                    for (Spinner spn : listSpn){
                        spn.setSelection(2);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    /** The authorization a row spinner stands for: "none", "readOnly" or "readNwrite". */
    static String authTypeOf(Spinner spn) {
        final String authType;

        // The default covers any other position, such as -1 when nothing is selected, and treats
        // it as "none". onBtnUpdateAuthClicked then deletes both mirrored documents of that share.
        switch (spn.getSelectedItemPosition()) {
            case 0:

                authType = "none";

                break;

            case 1:

                authType = "readOnly";

                break;

            case 2:

                authType = "readNwrite";

                break;

            default:
                authType = "none";

                break;
        }

        return authType;
    }
}
