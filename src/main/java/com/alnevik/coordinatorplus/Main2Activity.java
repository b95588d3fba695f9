/*
 * Decides at start-up whether the user is subscribed, then builds the drawer, the buttons and the
 * ad area from that flag. The sign-in panel and the user's Firestore document are refreshed in
 * onResume, so they also update when the user returns from a sign-in screen. A Google sign-in
 * result comes back to onActivityResult under request code 110 and is passed on to the settings
 * screen. The subscribed flag read in onCreate is handed on to every screen opened from here.
 */
package com.alnevik.coordinatorplus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The start screen: sign-in (Google or e-mail), the way to the map screen and the cloud
 * database, and the subscription offer, inside the shared navigation drawer.
 */
public class Main2Activity extends AppCompatActivity {

    FirebaseAuth mAuth;
    SharedPreferences prefs2;
    boolean subscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView. The preferences it returns become
        // prefs2, which holds defaultMap and is the fallback store for the subscribed flag.
        prefs2 = NavigationHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mAuth = FirebaseAuth.getInstance();

        // The flag SubsDatabase writes after a verified purchase and settings clears on logout,
        // from the encrypted preferences or, where they can't be opened, the default ones.
        SharedPreferences subsPrefs = prefs2;
        try {
            subsPrefs = EncryptedSharedPreferences.create(
                    "secret_shared_prefs",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    this,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // On failure subsPrefs keeps pointing at prefs2, so the read below still runs.
            e.printStackTrace();
        }
        // The default is false, so a missing key counts as not subscribed: ads load and the
        // subscription panel stays visible.
        subscribed = subsPrefs.getBoolean("subscribed", false);

        // Passes 0 where other screens pass their own drawer item id such as R.id.drw_open_file.
        NavigationHelper.setUpDrawer(this, 0, subscribed);

        // Shown only when the opening intent carries no_login=true and nobody is signed in; a
        // signed-in user sees no toast.
        if (getIntent().getBooleanExtra("no_login", false) && mAuth.getCurrentUser() == null) {
            Toast.makeText(this, R.string.loginfirst, Toast.LENGTH_LONG).show();
        }

        findViewById(R.id.btnSigninWithEmail).setOnClickListener(v -> startActivity(new Intent(this, signinWithEmail.class)));
        findViewById(R.id.btnGoogleSign).setOnClickListener(v -> {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .build();
            // 110 is the request code onActivityResult matches before forwarding the result.
            startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), 110);
        });
        findViewById(R.id.imgBtnColect).setOnClickListener(v -> {
            // Any stored value other than "google" opens collectHere. A missing key counts as
            // "google", so MapsActivity opens.
            Class<?> target = prefs2.getString("defaultMap", "google").equals("google") ? MapsActivity.class : collectHere.class;
            Intent intent = NavigationHelper.withExtras(new Intent(this, target), this, subscribed);
            intent.putExtra("appStart", true);
            startActivity(intent);
        });
        findViewById(R.id.imgBtnCloud).setOnClickListener(v -> NavigationHelper.navigate(this, R.id.drw_database, subscribed));
        findViewById(R.id.btnSubscribe).setOnClickListener(v -> startActivity(new Intent(this, SubsDatabase.class)));

        // Subscribers get lnrMain3 removed and no ad request. Others keep the panel and load a
        // banner.
        if (subscribed) {
            findViewById(R.id.lnrMain3).setVisibility(View.GONE);
        } else {
            ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseUser user = mAuth.getCurrentUser();
        // Visible only while signed out.
        findViewById(R.id.lnrMain2).setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user != null) {
            // The daily save counter of the map screen lives in users/{email}, which otherwise
            // only appears once a table is created.
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            // The user's e-mail is the document id. The write happens only when the read succeeds
            // and finds no document, so an existing document is never overwritten; a failed read
            // writes nothing.
            db.collection("users").document(user.getEmail()).get().addOnSuccessListener(doc -> {
                if (!doc.exists()) {
                    Map<String, Object> userItem = new HashMap<>();
                    userItem.put("userId", user.getUid());
                    userItem.put("userMail", user.getEmail());
                    userItem.put("androidId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    userItem.put("writeTime", Calendar.getInstance().getTime());
                    db.collection("users").document(user.getEmail()).set(userItem);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google account is handed to the profile screen, which signs it in to Firebase and
        // saves it.
        if (requestCode == 110 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, settings.class);
            // The whole result Intent travels as a Parcelable extra named googleSignIn.
            intent.putExtra("googleSignIn", data);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; the activity is left only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** The two-letter country of the SIM, else of the device's locale. */
    public static String getUserCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso is checked for exactly two letters, so a missing or odd value falls
        // back to the locale. For example, "tr" becomes "TR".
        if (tm != null && tm.getSimCountryIso() != null && tm.getSimCountryIso().length() == 2) {
            return tm.getSimCountryIso().toUpperCase(Locale.US);
        }
        return Locale.getDefault().getCountry();
    }
}
