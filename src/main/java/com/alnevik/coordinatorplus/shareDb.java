/*
 * Builds one row per cloud table of the signed-in user, each with a spinner of access levels. The
 * user then looks up another user by e-mail and writes the chosen levels as share pairs. foundUser
 * links the two steps: the lookup sets it only while the typed text still matches, any edit clears
 * it, and authorization will not start while it is null. listSpn holds the row spinners. It is
 * filled later by the table query and read both by the all-tables spinner listener and by the
 * writes, and each spinner's tag carries its table name. All writes run together, and one message
 * follows when every write has finished.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alnevik.coordinatorplus.utils.NavigationHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares my cloud tables with another user, granting none, read-only or read-and-write access.
 * The pair users/{me}/authGiven and users/{other}/authTaken holds each share, as mySharedTables,
 * cloudDatabase and collectHere read it.
 */
public class shareDb extends AppCompatActivity {

    SharedPreferences prefs2;
    /**
     * "light" or "dark" chooses button backgrounds and text colours; any other value leaves the
     * layout defaults.
     */
    String currentTheme;
    boolean subscribed = false;

    private FirebaseAuth mAuth;
    FirebaseFirestore db;
    /**
     * The signed-in user's e-mail, also the document id under users. It stays null when there is
     * no session.
     */
    String userMail;
    // The e-mail of the user found with btnFindUser; null until one is found.
    String foundUser;

    RelativeLayout loading;
    EditText _edtEposta;
    TableLayout _myLayersTL;
    Spinner _spnAuthAll;
    ImageButton _btnFindUser;
    ImageButton _btnAuthorize;

    /**
     * The rows' spinners in table-name order, one per table. It stays empty until the query
     * succeeds, and for good if the query fails.
     */
    List<Spinner> listSpn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs2 = NavigationHelper.applyTheme(this);
        currentTheme = prefs2.getString("myTheme", "light");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_db_drawer);
        subscribed = getIntent().getBooleanExtra("subscribed", false);
        NavigationHelper.setUpDrawer(this, R.id.drw_database, subscribed);

        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        loading = findViewById(R.id.loadingPanel);
        _edtEposta = findViewById(R.id.edtEposta);
        _myLayersTL = findViewById(R.id.myLayersTL);
        _spnAuthAll = findViewById(R.id.spnAuthAll);
        _btnFindUser = findViewById(R.id.btnFindUser);
        _btnAuthorize = findViewById(R.id.btnAuthorize);
        // The list is created before authAllListener receives it; the table query below fills this
        // same list.
        listSpn = new ArrayList<>();

        if (currentTheme.equals("light")) {
            _btnFindUser.setBackgroundResource(R.drawable.buttonshape);
            _btnAuthorize.setBackgroundResource(R.drawable.buttonshape);
        } else if (currentTheme.equals("dark")) {
            _btnFindUser.setBackgroundResource(R.drawable.buttonshape2);
            _btnAuthorize.setBackgroundResource(R.drawable.buttonshape2);
        }

        // The levels come from the tableAuthArray resource, the same array the row spinners show.
        _spnAuthAll.setAdapter(ArrayAdapter.createFromResource(this, R.array.tableAuthArray, android.R.layout.simple_spinner_item));
        _spnAuthAll.setOnItemSelectedListener(mySharedTables.authAllListener(listSpn));

        // A new address must be found again before it can be authorized.
        _edtEposta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, even one that restores the same address, drops the found user and
                // resets the red or teal feedback to the theme's text colour.
                foundUser = null;
                if (currentTheme.equals("light")) {
                    if (!_edtEposta.getTextColors().equals(Color.BLACK)) _edtEposta.setTextColor(Color.BLACK);
                } else if (currentTheme.equals("dark")) {
                    if (!_edtEposta.getTextColors().equals(Color.WHITE)) _edtEposta.setTextColor(Color.WHITE);
                }
            }
        });

        // Without a session the method returns before userMail is set and before any rows are
        // loaded, so authorizing reports that there are no tables.
        if (mAuth.getCurrentUser() == null) {
            Toast.makeText(this, getString(R.string.sessionExpired), Toast.LENGTH_LONG).show();
            return;
        }
        userMail = mAuth.getCurrentUser().getEmail();

        // My tables, one row each: table name | feature type | authorization (none at first).
        loading.setVisibility(View.VISIBLE);
        // Reads users/{me}/userTables sorted by tableName; each document supplies the row's table
        // name and feature type.
        db.collection("users").document(userMail).collection("userTables").orderBy("tableName").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        loading.setVisibility(View.INVISIBLE);
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                String tableName = document.getString("tableName");
                                // addAuthRow adds the row to the table layout and returns its
                                // spinner. The tag keeps the table name, which the authorization
                                // step reads back.
                                Spinner spn = mySharedTables.addAuthRow(shareDb.this, _myLayersTL, currentTheme, tableName, document.getString("featureType"));
                                spn.setTag(tableName);
                                listSpn.add(spn);
                            }
                        } else {
                            // On failure the exception text is shown and logged, and no rows are
                            // added.
                            Toast.makeText(shareDb.this, task.getException().toString(), Toast.LENGTH_LONG).show();
                            Log.d("hata", "Error getting documents: ", task.getException());
                        }
                    }
                });
    }

    /** Looks the typed address up in users, with requestDb's checks and messages. */
    public void onBtnFindUserClicked(View view) {
        hideKeyboard(this);
        // Surrounding spaces are trimmed here, as they are in the comparison when the result
        // arrives.
        final String userToFind = _edtEposta.getText().toString().trim();
        if (!requestDb.isValidEmail(userToFind)) {
            Toast.makeText(this, getString(R.string.emailNotValid), Toast.LENGTH_LONG).show();
            return;
        }
        // The user's own address is refused before any query is made.
        if (userToFind.equals(userMail)) {
            Toast.makeText(this, getString(R.string.enter_other_mail), Toast.LENGTH_LONG).show();
            return;
        }
        loading.setVisibility(View.VISIBLE);
        // Only whether a user with this address exists matters, so one document is enough.
        db.collection("users")
                .whereEqualTo("userMail", userToFind)
                .limit(1)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        loading.setVisibility(View.GONE);
                        if (!task.isSuccessful()) {
                            Toast.makeText(shareDb.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        } else if (task.getResult().isEmpty()) {
                            // The address turns red and a dialog must be dismissed; foundUser
                            // stays null.
                            _edtEposta.setTextColor(Color.RED);
                            AlertDialog.Builder builder = new AlertDialog.Builder(shareDb.this);
                            builder.setMessage(R.string.userNotFound)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (userToFind.equals(_edtEposta.getText().toString().trim())) {
                            foundUser = userToFind;
                            if (currentTheme.equals("light")) {
                                // A teal text colour marks the address as found.
                                _edtEposta.setTextColor(Color.parseColor("#017369"));
                            } else if (currentTheme.equals("dark")) {
                                _edtEposta.setTextColor(Color.parseColor("#80CBC4"));
                            }
                        }
                    }
                });
    }

    /**
     * Writes, for every table whose row is not "none", the pair users/{me}/authGiven
     * (userName = the found user) and users/{found}/authTaken (userName = me), with tableName and
     * authType. A table shared again with the same user overwrites its pair.
     */
    public void onBtnAuthorizeClicked(View view) {
        if (foundUser == null) {
            Toast.makeText(this, R.string.userNotFound, Toast.LENGTH_LONG).show();
            return;
        }
        // Checked before the confirmation dialog, so the user is not asked to confirm a share with
        // nothing to share.
        if (listSpn.size() == 0) {
            Toast.makeText(this, R.string.noTable, Toast.LENGTH_LONG).show();
            return;
        }
        // The copy keeps the writes on the address that was confirmed, even if an edit clears
        // foundUser while the dialog is open.
        final String otherUser = foundUser;
        AlertDialog.Builder builder = new AlertDialog.Builder(shareDb.this);
        builder.setMessage(R.string.authUser2).setCancelable(false)
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loading.setVisibility(View.VISIBLE);
                        List<Task<Void>> writes = new ArrayList<>();
                        for (Spinner spn : listSpn) {
                            String tableName = spn.getTag().toString();
                            // Rows left at "none" are skipped: nothing is written for them, so a
                            // share given earlier for such a table is left in place.
                            String authType = mySharedTables.authTypeOf(spn);
                            if (authType.equals("none")) continue;

                            Map<String, Object> given = new HashMap<>();
                            given.put("userName", otherUser);
                            given.put("tableName", tableName);
                            given.put("authType", authType);
                            // The document id joins the other user and the table. Sharing "roads"
                            // with b@x writes users/{me}/authGiven/b@x_roads and
                            // users/b@x/authTaken/{me}_roads, and set replaces any earlier pair
                            // with the same ids.
                            writes.add(db.collection("users").document(userMail).collection("authGiven")
                                    .document(otherUser + "_" + tableName).set(given));

                            Map<String, Object> taken = new HashMap<>();
                            taken.put("userName", userMail);
                            taken.put("tableName", tableName);
                            taken.put("authType", authType);
                            writes.add(db.collection("users").document(otherUser).collection("authTaken")
                                    .document(userMail + "_" + tableName).set(taken));
                        }
                        // whenAll finishes after every write and fails if any of them fails. With
                        // every row at "none" the list is empty, so it succeeds at once and the
                        // success message still shows.
                        Tasks.whenAll(writes).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                loading.setVisibility(View.GONE);
                                if (task.isSuccessful()) {
                                    Toast.makeText(shareDb.this, getString(R.string.updateSuccess), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(shareDb.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        // The keyboard is hidden through the focused view's window token; koordGit uses this too.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new view is used so the call still has a view to take a token
        // from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
