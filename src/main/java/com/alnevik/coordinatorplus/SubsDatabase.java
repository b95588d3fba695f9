/*
 * Sells two subscription plans through the Play Billing client, shows their store prices, and
 * turns a completed purchase into a stored subscribed state before opening the map screen.
 * onCreate connects billing, then queries existing subscriptions, then product details, which fill
 * _productDetails and the two offer tokens that the buy buttons need. A purchase comes back
 * through onPurchasesUpdated into handlePurchase, which checks the signature, acknowledges it,
 * reads credentials from Firestore and starts JSONAsyncTask2. That task answers through
 * OnAsyncTaskCompleted, which saves the flag and navigates on. The navigation drawer forwards the
 * same four subscription extras to every screen it opens.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.multidex.MultiDex;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.UnfetchedProduct;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as the billing client's purchase listener so onPurchasesUpdated receives purchase
 * results, and passed to JSONAsyncTask2 so its result comes back through OnAsyncTaskCompleted.
 */
public class SubsDatabase extends AppCompatActivity implements PurchasesUpdatedListener, JSONAsyncTask2.OnJSONAsyncTaskCompleted {

    /**
     * Progress panel made visible once a purchase is handled and hidden when the task result
     * arrives or the offline dialog is dismissed.
     */
    RelativeLayout loading;
    private ImageButton _btnBuy1Month, _btnBuy1Year;
    TextView _txtHeaderMail, _txtDisplayName, _txt1month, _txt1year;
    FirebaseFirestore db;
    Menu nav_Menu;
    /**
     * Set to true as soon as a successful purchase list arrives; from then on onBackPressed
     * ignores the back key.
     */
    private boolean _purchaseStarted = false;
    /**
     * Becomes true only after a purchase passes the signature check, and is forwarded as the
     * "justPurchased" extra.
     */
    private boolean _justPurchased = false;
    TextView _debuginfo;
    WebView _webview;
    public SharedPreferences mSharedPreferences;
    private String userId, fbMail;
    /**
     * expiryDate comes from the intent for subscribed users or from expiryTimeMillis in the task
     * result; _purchaseSku holds the first product id of the last verified purchase.
     */
    String startDate = "", expiryDate = "", _purchaseSku = "";
    DrawerLayout drawer;
    NavigationView navigationView;
    SharedPreferences prefs2;
    String currentTheme;
    /**
     * Static holder for the application context, assigned in onCreate.
     */
    public static Context mContext;
    private static final int REQUEST_CODE_1 = 100;
    private FirebaseAuth mAuth;
    /**
     * Read from the "subscribed" intent extra (default false) and forwarded by every drawer item.
     */
    boolean subscribed = false;
    /**
     * Filled from the intent only when subscribed is true; otherwise they stay empty strings when
     * forwarded.
     */
    String purchaseSku = "", autoRenew = "";
    /**
     * Encrypted preference store opened in OnAsyncTaskCompleted; if it cannot be created the
     * default preferences are used instead.
     */
    SharedPreferences sharedPreferences;
    /**
     * Stays null when the encrypted store could not be opened, which makes OnAsyncTaskCompleted
     * write to prefs2 instead.
     */
    SharedPreferences.Editor editor = null;
    private BillingClient mBillingClient;
    private static final String TAG = "InAppBilling";
    /**
     * Base64 text that generatePublicKey decodes into the RSA public key used to check each
     * purchase signature.
     */
    static String _KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoa3rJ/jIwMezBRH8yhmdOdbPx6WCfFeFTuhGXvc1pJfX7SMlVBdCL2hcHaY287yhr8vqlkS02IWVjqywV+EukxNEup+RnHyZaKzHeBnggVJb7X+R+XdQuL1zRae3yz79H7JD/hqkQor4YiRbZNsAngBekxe98nvL3RTmk2Bn7IAb2sYOxzEpdEzcnd1tcu7jDmhT6YbrYJzD41t12gQvCbqSPGvu/fT0Yh05K9JKixjDJGYWL0wWDFMRRelgI67a9zpgE2TZYgT+/NN/tpcw2qrlwj3sBuDrEoxrNFZNy5IhZFdr04292YcEVhPZCNR+wEzlW/bK5JTHgioBcIWh3QIDAQAB";
    /**
     * Offer token of the first subscription offer of each product, set by the product-details
     * callback; a buy button launches only when its token is longer than one character.
     */
    String offerToken_1month, offerToken_1year;
    private String uyelik_1ay_fiyat, uyelik_1yil_fiyat;
    List<SkuDetails> _skudetailslist;
    /**
     * Product details exactly as the store returned them; the monthly button uses index 0 and the
     * yearly button index 1.
     */
    List<ProductDetails> _productDetails;
    /**
     * Product ids sent in the details query; handlePurchase compares purchases against the same
     * literal strings.
     */
    static final String UYELIK_1_AY = "coord_uyelik_1";
    static final String UYELIK_1_YIL = "coord_uyelik_4";
    /**
     * Passed to acknowledgePurchase; its body is empty, so the acknowledgement response is not
     * read.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;


    /**
     * Sets the theme, wires the drawer and header, chooses view styling, then starts billing and
     * attaches the buy handlers; the buttons work only after the asynchronous billing chain has
     * stored product details and offer tokens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is read and applied before super.onCreate and setContentView so the inflated
        // views use it; any value other than "light" or "dark" keeps the manifest theme.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme = prefs2.getString("myTheme", "light");
        if(currentTheme.equals("light")) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        } else if(currentTheme.equals("dark")) {
            setTheme(R.style.Theme_AppCompat_NoActionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs_db_drawer);
        // Application context is stored rather than the activity, so the static field does not
        // hold this screen.
        mContext = getApplicationContext();
        mAuth = FirebaseAuth.getInstance();

        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Links the toolbar icon to the drawer; syncState after adding the listener makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Closing first means every branch below leaves the drawer closed,
                        // including those that return early.
                        DrawerLayout drawer = findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(GravityCompat.START);


                        int id = item.getItemId();

                        // Without an auth instance, every item except info, profile and settings
                        // opens Main2Activity with "no_login".
                        if(mAuth == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                            Intent newIntent2 = new Intent(SubsDatabase.this, Main2Activity.class);
                            newIntent2.putExtra("no_login", true);
                            setResult(RESULT_OK, newIntent2);
                            startActivity(newIntent2);
                        }

                        // With no signed-in user, every item other than info, profile and settings
                        // sends the user to Main2Activity with "no_login" set and stops here.
                        if(mAuth.getCurrentUser() == null && id != R.id.drw_info && id != R.id.drw_profile && id != R.id.drw_settings) {
                            Intent newIntent2 = new Intent(SubsDatabase.this, Main2Activity.class);
                            newIntent2.putExtra("no_login", true);
                            setResult(RESULT_OK, newIntent2);
                            startActivity(newIntent2);
                            return false;
                        }

                        // The sign-in item opens nothing itself; it only clears the checked state
                        // of every menu item.
                        if(id == R.id.drw_sign_in) {
                            drawer.closeDrawer(GravityCompat.START);
                            for(int i = 0; i < nav_Menu.size(); i++) {

                                nav_Menu.getItem(i).setChecked(false);
                            }

                        } else if(id == R.id.drw_collect_coord) {
                            // The "defaultMap" preference picks the screen: the value "google",
                            // also the default, opens MapsActivity and any other value opens
                            // collectHere.
                            if(prefs2.getString("defaultMap", "google").equals("google")) {
                                Intent newIntent2 = new Intent(SubsDatabase.this, MapsActivity.class);
                                // Every forwarded screen receives the same four extras so the
                                // subscription state travels with the user.
                                newIntent2.putExtra("subscribed", subscribed);
                                newIntent2.putExtra("expiryDate", expiryDate);
                                newIntent2.putExtra("purchaseSku", purchaseSku);
                                newIntent2.putExtra("autoRenewing", autoRenew);
                                startActivity(newIntent2);
                            }else{
                                Intent newIntent2 = new Intent(SubsDatabase.this, collectHere.class);
                                newIntent2.putExtra("subscribed", subscribed);
                                newIntent2.putExtra("expiryDate", expiryDate);
                                newIntent2.putExtra("purchaseSku", purchaseSku);
                                newIntent2.putExtra("autoRenewing", autoRenew);
                                startActivity(newIntent2);
                            }
                        } else if(id == R.id.drw_database){
                            // The database screen opens only for a signed-in, subscribed user; an
                            // unsubscribed user only sees the drawer close.
                            if(mAuth.getCurrentUser() != null){
                                if(subscribed){
                                    Intent newIntent = new Intent(SubsDatabase.this, databaseMain.class);
                                    newIntent.putExtra("subscribed", subscribed);
                                    newIntent.putExtra("expiryDate", expiryDate);
                                    newIntent.putExtra("purchaseSku", purchaseSku);
                                    newIntent.putExtra("autoRenewing", autoRenew);
                                    startActivity(newIntent);



                                }else{

                                    drawer.closeDrawer(GravityCompat.START);
                                }
                            }else{
                                // Returning false leaves the tapped item unchecked.
                                return false;
                            }


                        } else if(id == R.id.drw_find_coord){
                            Intent newIntent3 = new Intent(SubsDatabase.this, koordGit.class);
                            newIntent3.putExtra("subscribed", subscribed);
                            newIntent3.putExtra("expiryDate", expiryDate);
                            newIntent3.putExtra("purchaseSku", purchaseSku);
                            newIntent3.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent3);
                        } else if(id == R.id.drw_open_file){
                            Intent newIntent5 = new Intent(SubsDatabase.this, alanHesabi.class);
                            newIntent5.putExtra("subscribed", subscribed);
                            newIntent5.putExtra("expiryDate", expiryDate);
                            newIntent5.putExtra("purchaseSku", purchaseSku);
                            newIntent5.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent5);
                        } else if(id == R.id.drw_convert_coord){

                            // Conversion needs a country other than the default "Dünya"; otherwise
                            // a dialog offers to open systemSelection and Cancel does nothing.
                            if(prefs2.getString("defaultCountry", "Dünya").equals("Dünya")) {

                                AlertDialog.Builder builder1 = new AlertDialog.Builder(SubsDatabase.this);
                                builder1.setMessage(R.string.changeSystem)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                Intent newIntent2 = new Intent(SubsDatabase.this, systemSelection.class);
                                                newIntent2.putExtra("subscribed", subscribed);
                                                newIntent2.putExtra("expiryDate", expiryDate);
                                                newIntent2.putExtra("purchaseSku", purchaseSku);
                                                newIntent2.putExtra("autoRenewing", autoRenew);
                                                startActivity(newIntent2);

                                            }
                                        })
                                        .setNegativeButton(R.string.Cancel2, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                                AlertDialog alert11 = builder1.create();
                                alert11.show();

                            }else {

                                Intent newIntent6 = new Intent(SubsDatabase.this, donusum.class);
                                newIntent6.putExtra("subscribed", subscribed);
                                newIntent6.putExtra("expiryDate", expiryDate);
                                newIntent6.putExtra("purchaseSku", purchaseSku);
                                newIntent6.putExtra("autoRenewing", autoRenew);
                                startActivity(newIntent6);
                            }
                        } else if(id == R.id.drw_measure){
                            Intent newIntent7 = new Intent(SubsDatabase.this, mesafeGuzergah.class);
                            newIntent7.putExtra("subscribed", subscribed);
                            newIntent7.putExtra("expiryDate", expiryDate);
                            newIntent7.putExtra("purchaseSku", purchaseSku);
                            newIntent7.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent7);

                        } else if(id == R.id.drw_compass) {
                            Intent newIntent2 = new Intent(SubsDatabase.this, Compass.class);
                            newIntent2.putExtra("subscribed", subscribed);
                            newIntent2.putExtra("expiryDate", expiryDate);
                            newIntent2.putExtra("purchaseSku", purchaseSku);
                            newIntent2.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent2);
                        } else if(id == R.id.drw_info){
                            Intent newIntent4 = new Intent(SubsDatabase.this, bilgi.class);
                            newIntent4.putExtra("subscribed", subscribed);
                            newIntent4.putExtra("expiryDate", expiryDate);
                            newIntent4.putExtra("purchaseSku", purchaseSku);
                            newIntent4.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent4);

                        } else if(id == R.id.drw_profile){
                            Intent newIntent = new Intent(SubsDatabase.this, settings.class);
                            newIntent.putExtra("expiryDate", expiryDate);
                            newIntent.putExtra("subscribed", subscribed);
                            newIntent.putExtra("purchaseSku", purchaseSku);
                            newIntent.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent);
                        } else if(id == R.id.drw_settings){
                            Intent newIntent = new Intent(SubsDatabase.this, systemSelection.class);
                            newIntent.putExtra("subscribed", subscribed);
                            newIntent.putExtra("expiryDate", expiryDate);
                            newIntent.putExtra("purchaseSku", purchaseSku);
                            newIntent.putExtra("autoRenewing", autoRenew);
                            startActivity(newIntent);
                        } else if(id == R.id.drw_subscription){
                            drawer.closeDrawer(GravityCompat.START);


                        }

                        // Returning false means the tapped item is never shown as selected, so the
                        // subscription item set checked below stays highlighted.
                        return false;
                    }
                });


        // Menu kept in a field because the sign-in branch of the listener iterates over its items.
        nav_Menu = navigationView.getMenu();

        nav_Menu.findItem(R.id.drw_subscription).setChecked(true);
        _txtDisplayName = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtDisplayName);
        _txtHeaderMail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderMail);


        ImageView headerImage = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);
        headerImage.setImageResource(R.mipmap.ic_launcher);

        // A missing extra counts as not subscribed.
        subscribed = getIntent().getBooleanExtra("subscribed", false);

        TextView txtAppName = (TextView) findViewById(R.id.txtAppName);
        // Already subscribed users get their extras copied and finish is requested; finish does
        // not stop the rest of onCreate, which still runs.
        if(subscribed) {
            expiryDate = getIntent().getStringExtra("expiryDate");
            purchaseSku = getIntent().getStringExtra("purchaseSku");
            autoRenew = getIntent().getStringExtra("autoRenewing");
            txtAppName.setText(R.string.app_pro_name);
            finish();
        } else {
            txtAppName.setText(R.string.header);

        }

        mAuth = FirebaseAuth.getInstance();

        // Header text and menu visibility follow sign-in state; the subscription item is shown
        // only to signed-in users who are not subscribed.
        if(mAuth.getCurrentUser() != null){
            userId = mAuth.getCurrentUser().getUid();
            fbMail = mAuth.getCurrentUser().getEmail();
            _txtDisplayName.setText(mAuth.getCurrentUser().getDisplayName());
            _txtHeaderMail.setText(fbMail);
            nav_Menu.findItem(R.id.drw_database).setVisible(true);
            nav_Menu.findItem(R.id.drw_sign_in).setVisible(false);
            if(!subscribed) {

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
            Intent newIntent2 = new Intent(SubsDatabase.this, Main2Activity.class);
            newIntent2.putExtra("no_login", true);
            setResult(RESULT_OK, newIntent2);
            startActivity(newIntent2);
        }

        loading = (RelativeLayout) findViewById(R.id.loadingPanel);

        // Default preferences used by handlePurchase to record which plan was bought under
        // "uyelikDurumu".
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        _btnBuy1Month = (ImageButton) findViewById(R.id.btnBuy1Month);
        _btnBuy1Year = (ImageButton) findViewById(R.id.btnBuy1Year);
        _txt1month = (TextView) findViewById(R.id.txt1month);
        _txt1year = (TextView) findViewById(R.id.txt1year);

        _webview = (WebView) findViewById(R.id.webview);
        // Price labels are locals because only the product-details lambdas, which capture them,
        // write to them.
        TextView  _txtPrice1month = (TextView) findViewById(R.id.txtPrice1month);
        TextView _txtPrice1year = (TextView) findViewById(R.id.txtPrice1year);
        db = FirebaseFirestore.getInstance();

        LinearLayout lnr1monthSubs = (LinearLayout) findViewById(R.id.lnr1monthSubs);
        LinearLayout lnr1yearSubs = (LinearLayout) findViewById(R.id.lnr1yearSubs);

        ImageView tik1 = (ImageView) findViewById(R.id.tik1);
        ImageView tik2 = (ImageView) findViewById(R.id.tik2);
        ImageView tik3 = (ImageView) findViewById(R.id.tik3);
        ImageView tik4 = (ImageView) findViewById(R.id.tik4);
        ImageView tik5 = (ImageView) findViewById(R.id.tik5);
        ImageView tik6 = (ImageView) findViewById(R.id.tik6);
        ImageView tik8 = (ImageView) findViewById(R.id.tik8);
        ImageView tik9 = (ImageView) findViewById(R.id.tik9);
        ImageView tik10 = (ImageView) findViewById(R.id.tik10);
        ImageView tik11 = (ImageView) findViewById(R.id.tik11);

        // Theme decides the button shape, frame and check icon drawables; the same check icon is
        // applied to all ten check images.
        if(currentTheme.equals("light")) {
            _btnBuy1Month.setBackgroundResource(R.drawable.buttonshape);
            _btnBuy1Year.setBackgroundResource(R.drawable.buttonshape);
            lnr1monthSubs.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
            lnr1yearSubs.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
            tik1.setImageResource(R.drawable.checkimaj1);
            tik2.setImageResource(R.drawable.checkimaj1);
            tik3.setImageResource(R.drawable.checkimaj1);
            tik4.setImageResource(R.drawable.checkimaj1);
            tik5.setImageResource(R.drawable.checkimaj1);
            tik6.setImageResource(R.drawable.checkimaj1);
            tik8.setImageResource(R.drawable.checkimaj1);
            tik9.setImageResource(R.drawable.checkimaj1);
            tik10.setImageResource(R.drawable.checkimaj1);
            tik11.setImageResource(R.drawable.checkimaj1);
        } else if(currentTheme.equals("dark")) {
            _btnBuy1Month.setBackgroundResource(R.drawable.buttonshape2);
            _btnBuy1Year.setBackgroundResource(R.drawable.buttonshape2);
            lnr1monthSubs.setBackgroundResource(android.R.drawable.dialog_holo_dark_frame);
            lnr1yearSubs.setBackgroundResource(android.R.drawable.dialog_holo_dark_frame);

            tik1.setImageResource(R.drawable.checkimaj2);
            tik2.setImageResource(R.drawable.checkimaj2);
            tik3.setImageResource(R.drawable.checkimaj2);
            tik4.setImageResource(R.drawable.checkimaj2);
            tik5.setImageResource(R.drawable.checkimaj2);
            tik6.setImageResource(R.drawable.checkimaj2);
            tik8.setImageResource(R.drawable.checkimaj2);
            tik9.setImageResource(R.drawable.checkimaj2);
            tik10.setImageResource(R.drawable.checkimaj2);
            tik11.setImageResource(R.drawable.checkimaj2);
        }

        // Being offline only shows a warning; billing setup below still runs.
        if (!isNetworkAvailable()) {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(SubsDatabase.this);
            builder1.setMessage(R.string.internet_fail)
                    .setCancelable(false)
                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loading.setVisibility(View.GONE);
                        }
                    });
            AlertDialog yesnoinformation = builder1.create();
            yesnoinformation.show();


        }

        // Billing client reporting purchases to this activity, with pending purchases allowed for
        // one-time products and prepaid plans and automatic reconnection of the service.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts()
                                .enablePrepaidPlans()
                                .build())
                .enableAutoServiceReconnection()
                .build();

        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        };

        // Setup chain: connect, then query owned subscriptions, then query product details; each
        // step starts inside the previous step's callback.
        mBillingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The callback reads neither billingResult2 nor purchases; it serves only to
                    // start the product details query once the purchase query completes.
                    mBillingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            (billingResult2, purchases) -> {
                                // Both plan ids go into one query so a single callback fills
                                // prices and tokens for both.
                                ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(UYELIK_1_AY)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build(),
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(UYELIK_1_YIL)
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build());
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(productList)
                                                .build();
                                mBillingClient.queryProductDetailsAsync(
                                        queryProductDetailsParams,
                                        new ProductDetailsResponseListener() {
                                            @Override
                                            public void onProductDetailsResponse(BillingResult billingResult,
                                                                                 QueryProductDetailsResult productDetailsResult) {
                                                // On any non-OK response nothing is stored, so both
                                                // buy buttons keep showing the error toast.
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                                                    // Stored in the order returned, which is the order
                                                    // the buy buttons rely on when picking index 0 or 1.
                                                    _productDetails = productDetailsList;

                                                    for (ProductDetails productDetails : productDetailsList) {
                                                        if (productDetails.getProductId().equals(UYELIK_1_AY)) {
                                                            // Uses the first offer's pricing phases; with two or
                                                            // more phases the second one's price is shown, e.g.
                                                            // an introductory phase followed by the regular
                                                            // price shows the regular price, and a single phase
                                                            // shows its own price.
                                                            List<ProductDetails.PricingPhase> phases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                                                            String price = phases.size() > 1 ? phases.get(1).getFormattedPrice() : phases.get(0).getFormattedPrice();
                                                            // The label update is posted with runOnUiThread so
                                                            // the view is changed on the UI thread.
                                                            runOnUiThread(() -> _txtPrice1month.setText(price));
                                                            // This offer token must accompany the product in
                                                            // BillingFlowParams when the monthly flow launches.
                                                            offerToken_1month = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                                                        } else if (productDetails.getProductId().equals(UYELIK_1_YIL)) {
                                                            List<ProductDetails.PricingPhase> phases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                                                            String price = phases.size() > 1 ? phases.get(1).getFormattedPrice() : phases.get(0).getFormattedPrice();
                                                            runOnUiThread(() -> _txtPrice1year.setText(price));
                                                            offerToken_1year = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                                                        }
                                                    }
                                                    // Products the store could not return are only
                                                    // logged with their status code.
                                                    for (UnfetchedProduct unfetchedProduct : productDetailsResult.getUnfetchedProductList()) {
                                                        Log.w("Billing", "Unfetched: " + unfetchedProduct.getProductId() + " reason: " + unfetchedProduct.getStatusCode());
                                                    }
                                                } else {
                                                    Log.e("Billing", "queryProductDetailsAsync failed: " + billingResult.getDebugMessage());
                                                }
                                            }
                                        });

                            });

                }
            }

            // Empty because the client was built with automatic service reconnection.
            public void onBillingServiceDisconnected() {
            }
        });

        // Monthly purchase: the offline dialog does not stop the handler, which goes on to check
        // product data and may still launch the flow.
        _btnBuy1Month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SubsDatabase.this);
                    builder1.setMessage(R.string.internet_fail)
                            .setCancelable(false)
                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    loading.setVisibility(View.GONE);
                                }
                            });
                    AlertDialog yesnoinformation = builder1.create();
                    yesnoinformation.show();


                }

                // Launches only when at least one product is stored and the monthly token is set;
                // otherwise an error toast is shown.
                if (_productDetails != null && _productDetails.size() > 0 && offerToken_1month != null && offerToken_1month.length() > 1) {
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(_productDetails.get(0))
                                            .setOfferToken(offerToken_1month)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(userId)
                            .build();
                    // The outcome is delivered later to onPurchasesUpdated, not returned here.
                    mBillingClient.launchBillingFlow(SubsDatabase.this, billingFlowParams);
                } else {
                    Toast.makeText(SubsDatabase.this, R.string.error_occured, Toast.LENGTH_LONG).show();
                }
            }
        });

        _btnBuy1Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SubsDatabase.this);
                    builder1.setMessage(R.string.internet_fail)
                            .setCancelable(false)
                            .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    loading.setVisibility(View.GONE);
                                }
                            });
                    AlertDialog yesnoinformation = builder1.create();
                    yesnoinformation.show();


                }

                // Yearly purchase needs at least two stored products because it takes index 1,
                // plus a set yearly token.
                if (_productDetails != null && _productDetails.size() > 1 && offerToken_1year != null && offerToken_1year.length() > 1) {
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(_productDetails.get(1))
                                            .setOfferToken(offerToken_1year)
                                            .build()
                            );
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(userId)
                            .build();
                    mBillingClient.launchBillingFlow(SubsDatabase.this, billingFlowParams);
                } else {
                    Toast.makeText(SubsDatabase.this, R.string.error_occured, Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * True only when there is an active network and it reports connected; a null network counts as
     * offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    /**
     * A successful result hands each purchase to handlePurchase; cancelled, already owned and
     * every other response code are only logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                try {
                    // Set before verification, so even a purchase with a bad signature disables
                    // the back key.
                    _purchaseStarted = true;
                    // An IOException comes from an invalid key specification while decoding the
                    // public key; it is printed and the loop moves on to the next purchase.
                    handlePurchase(purchase);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "User Canceled");
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d(TAG, "This item already owned");
        }
        else {
            Log.d(TAG, "Other..");

        }
    }

    /**
     * Verifies the purchase, starts the server-side check through Firestore and JSONAsyncTask2,
     * acknowledges it and records the plan, then locks the buttons until the task result arrives.
     */
    private void handlePurchase(Purchase purchase) throws IOException {
        // A failed signature returns before any state changes, so _justPurchased stays false and
        // the buttons stay enabled.
        if (!verifyValidSignature(_KEY, purchase.getOriginalJson(), purchase.getSignature())) {
            Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }

        Log.d(TAG, "Got a verified purchase: " + purchase);
        _justPurchased = true;

        // Purchase time is formatted as day-month-year with 24-hour time and used only in the log
        // line below.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String IslemTarihi = df.format(new Date(purchase.getPurchaseTime()));
        String _json_ = purchase.getOriginalJson();
        // Only the first product of the purchase is kept; both plans are single-product purchases.
        _purchaseSku = purchase.getSkus().get(0);
        String purchaseToken = purchase.getPurchaseToken();
        String orderId = purchase.getOrderId();
        String developerPayload = purchase.getDeveloperPayload();
        int purchaseState = purchase.getPurchaseState();
        // Account identifier attached when the billing flow was launched, i.e. the user id.
        String obfuscatedAccountId =purchase.getAccountIdentifiers().getObfuscatedAccountId();
        Log.d("userId", userId);

        // One-element arrays let the anonymous Firestore listener assign values, since captured
        // locals must be effectively final.
        final String[] client_id = new String[1];
        final String[] client_secret = new String[1];
        final String[] refresh_token = new String[1];

        // Reads the credentials from the "settings" document and passes them with the purchase to JSONAsyncTask2
        db.collection("settings")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>()  {

                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Proceeds only for a successful, non-empty result and only for the
                        // document whose id is "settings"; otherwise no task starts and the
                        // loading panel stays visible.
                        if(task.isSuccessful() && !task.getResult().isEmpty()){
                            for(QueryDocumentSnapshot doc : task.getResult()){
                                if(doc.getId().equals("settings")) {
                                    client_id[0] = doc.get("client_id").toString();
                                    client_secret[0] = doc.get("client_secret").toString();
                                    refresh_token[0] = doc.get("refresh_token").toString();

                                    Log.d("client_id", client_id[0]);

                                    Log.d("_obfuscatedAccountId", obfuscatedAccountId);
                                    // Eleven values are passed in this order: product id, purchase
                                    // token, user id, email, the three credential fields, order
                                    // id, developer payload, purchase state as text and account
                                    // identifier; the result returns through OnAsyncTaskCompleted.
                                    new JSONAsyncTask2(SubsDatabase.this).execute(new String[] {_purchaseSku, purchaseToken, userId, fbMail, client_id[0], client_secret[0], refresh_token[0],orderId, developerPayload, String.valueOf(purchaseState), obfuscatedAccountId});
                                    Log.d("_obfuscatedAccountId", obfuscatedAccountId);


                                    Log.d("_purchaseSku", _purchaseSku);
                                    Log.d("purchaseToken", purchaseToken);
                                    Log.d("abone Olunan Tarih", IslemTarihi);
                                    Log.d("_json", _json_);
                                }
                            }
                        }
                    }
                });



        // Runs right after the Firestore query is started, without waiting for it; only a
        // completed, not yet acknowledged purchase is acknowledged, so pending purchases are
        // skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            Log.d("acknowledgeYapıldı", "acknowledgeYapıldı");

        }



        // The plan label is chosen by literal product id matching the two constants; any other id
        // leaves "uyelikDurumu" unchanged, and commit writes synchronously.
        if(_purchaseSku.equals("coord_uyelik_1")){


            mSharedPreferences.edit().putString("uyelikDurumu", "UYELIK_1_AY").commit();
        }else if(_purchaseSku.equals("coord_uyelik_4")){

            mSharedPreferences.edit().putString("uyelikDurumu", "UYELIK_1_YIL").commit();
        }

        // Buttons are disabled and the panel shown until OnAsyncTaskCompleted hides it; nothing in
        // this class enables the buttons again.
        _btnBuy1Month.setEnabled(false);
        _btnBuy1Year.setEnabled(false);
        loading.setVisibility(View.VISIBLE);

    }

    /**
     * Any empty argument yields false before key decoding; an invalid key specification surfaces
     * as IOException from generatePublicKey.
     */
    private boolean verifyValidSignature(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    /**
     * Decodes the Base64 text and builds an RSA key from its X.509 encoding; a bad encoding
     * becomes IOException, while a missing RSA algorithm is rethrown unchecked.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }


    /**
     * Returns false when the signature is not valid Base64, when the key or signature is rejected,
     * or when verification fails; only a missing SHA1withRSA algorithm throws.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, so the JSON text must produce the same
            // bytes that were signed.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }




    /**
     * Opens the store's subscription management page through an ACTION_VIEW intent handled by
     * whatever app claims that URI.
     */
    public void onBtnManageClicked(View view) {
        Uri uri = Uri.parse("http://play.google.com/store/account/subscriptions");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }





    /**
     * MultiDex is installed after super.attachBaseContext so the base context it uses already
     * exists.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(newBase);
        MultiDex.install(getBaseContext());


    }

    /**
     * Back works only before any purchase result arrives; afterwards it is ignored so the screen
     * stays until the task result opens the next screen.
     */
    @Override
    public void onBackPressed() {

        Log.d("_purchaseStarted", String.valueOf(_purchaseStarted));
        if (!_purchaseStarted) {
            finish();
            super.onBackPressed();
        }

       }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Reads the subscription JSON from JSONAsyncTask2, keeps the start and expiry dates, marks the
     * user subscribed and opens the map screen; any exception in the try ends processing silently
     * without saving or navigating.
     */
    @Override
    public void OnAsyncTaskCompleted(JSONObject result) {
            String jsonReceiver = result.toString();
            Log.d("json66", result.toString());

            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            try {
                String kind, autoResumeTimeMillis, autoRenewing, priceCurrencyCode, priceAmountMicros, developerPayload, userCancellationTimeMillis, startTimeMillis, expiryTimeMillis, paymentState, purchaseType, cancelReason, emailAddress, profileId;

                // Each key is tested with contains on the whole JSON text, a substring match, so a
                // key name appearing anywhere in the text counts as present; only startDate and
                // expiryDate outlive this method.
                if(jsonReceiver.contains("kind"))
                  kind = result.getString("kind");
                if(jsonReceiver.contains("autoResumeTimeMillis"))
                  autoResumeTimeMillis = df.format(Long.valueOf(result.getString("autoResumeTimeMillis")));
                if(jsonReceiver.contains("autoRenewing"))
                   autoRenewing = result.getString("autoRenewing");
                if(jsonReceiver.contains("priceCurrencyCode"))
                    priceCurrencyCode = result.getString("priceCurrencyCode");
                if(jsonReceiver.contains("priceAmountMicros"))
                    priceAmountMicros = result.getString("priceAmountMicros");
                if(jsonReceiver.contains("developerPayload"))
                   developerPayload = result.getString("developerPayload");
                if(jsonReceiver.contains("userCancellationTimeMillis"))
                    userCancellationTimeMillis = df.format(Long.valueOf(result.getString("userCancellationTimeMillis")));
                // Millisecond values are parsed as long and formatted in the device time zone with
                // the pattern above, so an epoch value becomes day-month-year and 24-hour time
                // text.
                if(jsonReceiver.contains("startTimeMillis"))
                    startDate = startTimeMillis = df.format(Long.valueOf(result.getString("startTimeMillis")));
                if(jsonReceiver.contains("expiryTimeMillis"))
                    expiryDate = expiryTimeMillis = df.format(Long.valueOf(result.getString("expiryTimeMillis")));
                if(jsonReceiver.contains("paymentState"))
                    paymentState = result.getString("paymentState");
                if(jsonReceiver.contains("purchaseType"))
                    purchaseType = result.getString("purchaseType");
                if(jsonReceiver.contains("cancelReason"))
                    cancelReason = result.getString("cancelReason");
                if(jsonReceiver.contains("emailAddress"))
                    emailAddress = result.getString("emailAddress");
                if(jsonReceiver.contains("profileId"))
                   profileId = result.getString("profileId");
                Log.d("_justPurchased1", String.valueOf(_justPurchased));
                // Opens an encrypted store keyed by a master key held in the Android keystore;
                // creation errors are printed and leave it null.
                sharedPreferences = null;
                try {
                    sharedPreferences = EncryptedSharedPreferences.create(
                            "secret_shared_prefs",
                            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                            this,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // When creation fails, sharedPreferences points at prefs2 and editor keeps
                // whatever value it already had, null on a first call.
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                } else {
                    sharedPreferences = prefs2;
                }

                if (editor != null) {
                    // The subscribed flag goes to the encrypted store when an editor exists,
                    // otherwise to the default preferences.
                    editor.putBoolean("subscribed", true).apply();
                } else {
                    prefs2.edit().putBoolean("subscribed", true).apply();
                }
                // Cloud becomes the default workspace and is also passed as an extra below.
                prefs2.edit().putString("defaultWorkspace", "cloud").apply();

                loading.setVisibility(View.GONE);
                // Same "defaultMap" choice as the drawer; here autoRenewing is passed as boolean
                // true, while drawer navigation passes the autoRenew string.
                if(prefs2.getString("defaultMap", "google").equals("google")) {
                    Intent newIntent2 = new Intent(SubsDatabase.this, MapsActivity.class);
                    newIntent2.putExtra("subscribed", true);
                    newIntent2.putExtra("justPurchased", _justPurchased);
                    newIntent2.putExtra("expiryDate", expiryDate);
                    newIntent2.putExtra("purchaseSku", _purchaseSku);
                    newIntent2.putExtra("autoRenewing", true);
                    newIntent2.putExtra("defaultWorkspace", "cloud");
                    // The result is set before starting the map screen; this activity is not
                    // finished here.
                    setResult(RESULT_OK, newIntent2);
                    startActivity(newIntent2);
                } else {
                    Intent newIntent2 = new Intent(SubsDatabase.this, collectHere.class);
                    newIntent2.putExtra("subscribed", true);
                    newIntent2.putExtra("justPurchased", _justPurchased);
                    newIntent2.putExtra("expiryDate", expiryDate);
                    newIntent2.putExtra("purchaseSku", _purchaseSku);
                    newIntent2.putExtra("autoRenewing", true);
                    newIntent2.putExtra("defaultWorkspace", "cloud");
                    setResult(RESULT_OK, newIntent2);
                    startActivity(newIntent2);
                }

            }catch(Exception e){

            }
    }
}
