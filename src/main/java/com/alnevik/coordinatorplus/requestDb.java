/*
 * Lets a signed-in user send a request to another registered user's email address. onCreate
 * applies the stored theme, and only when a Firebase user is signed in does it look up the views
 * and Firestore. Otherwise those fields stay null, and onbtnSendRequest reports an expired
 * session. A send first validates the address locally, then checks that a users document with that
 * userMail exists. It then asks Firebase Auth to mail the target a password-reset link whose
 * continue URL carries the sender's address. The loading panel stays up until each outcome
 * resolves, or until the not-found dialog is confirmed.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

public class requestDb extends AppCompatActivity {
    FirebaseFirestore db;
    /**
     * Address of the signed-in account; a request to this same address is refused.
     */
    String email;
    EditText edt;
    TextView _txtSendResult,_txtSendReq;
    /**
     * Rebuilt on every send that finds a matching user, so the continue URL always carries the
     * current sender's address.
     */
    ActionCodeSettings actionCodeSettings;
    private FirebaseAuth mAuth;
    RelativeLayout loading;
    SharedPreferences prefs2;
    /**
     * Theme key read once in onCreate; it picks the button image, the normal text colour after
     * edits and the accent colour after a successful lookup.
     */
    String currentTheme;
    ImageButton _btnSendReq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; a stored value other than light or dark keeps the manifest theme.
        prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme= prefs2.getString("myTheme", "light");
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_db);
        mAuth = FirebaseAuth.getInstance();
        // Without a signed-in user none of the views or Firestore are looked up, so those fields
        // stay null; onbtnSendRequest tests loading for exactly this case.
        if (mAuth !=null) {
            if (mAuth.getCurrentUser() != null) {
                FirebaseUser user = mAuth.getCurrentUser();
                email = user.getEmail();
                db = FirebaseFirestore.getInstance();
                 edt = findViewById(R.id.edtEmail);
                loading = findViewById(R.id.loadingPanel);
                _txtSendResult=findViewById(R.id.txtSendResult);
                _btnSendReq=findViewById(R.id.btnSendReq);
                _txtSendReq=findViewById(R.id.txtSendReq);
                if (currentTheme.equals("light")) {
                    _btnSendReq.setImageResource(R.drawable.buttonshape);
                }
                else if (currentTheme.equals("dark")) {
                    _btnSendReq.setImageResource(R.drawable.buttonshape2);
                }

                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // After each edit the text goes back to the theme's normal colour, which
                        // clears the red applied when a looked-up address had no user.
                        if (currentTheme.equals("light")) {
                            if (!edt.getTextColors().equals(Color.BLACK)) edt.setTextColor(Color.BLACK);
                        }
                        else if (currentTheme.equals("dark")) {
                            if (!edt.getTextColors().equals(Color.WHITE)) edt.setTextColor(Color.WHITE);
                        }
                    }
                });
            }
            else Toast.makeText(this,getString(R.string.sessionExpired),Toast.LENGTH_LONG).show();


        }
        else Toast.makeText(this,getString(R.string.sessionExpired),Toast.LENGTH_LONG).show();
    }

    public void onbtnSendRequest(View view) {
        // loading is null only when onCreate found no signed-in user, so this return keeps the
        // unset views and db from being used.
        if (loading == null) {
            Toast.makeText(this,getString(R.string.sessionExpired),Toast.LENGTH_LONG).show();
            return;
        }
        loading.setVisibility(View.VISIBLE);
        final String requestToEmail = edt.getText().toString().trim();
        if (!isValidEmail(requestToEmail) ) {
            Toast.makeText(this,getString(R.string.emailNotValid),Toast.LENGTH_LONG).show();
            _txtSendResult.setText(R.string.emailNotValid);
           loading.setVisibility(View.INVISIBLE);
            return;
        }
        // Exact string comparison with the sender's own address, so a request to oneself stops
        // here.
        if (requestToEmail.equals(email)) {
            Toast.makeText(this,getString(R.string.enter_other_mail),Toast.LENGTH_LONG).show();
            _txtSendResult.setText(R.string.enter_other_mail);
            loading.setVisibility(View.INVISIBLE);
            return;
        }

        // One-element array so the anonymous listener can store a result in a local that must be
        // effectively final.
        final boolean[] isEmptyUser = new boolean[1];
        // Only existence matters, so the query on userMail is capped at one document.
        db.collection("users")
                .whereEqualTo("userMail", requestToEmail )
                .limit(1)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            isEmptyUser[0] = task.getResult().isEmpty();
                            Log.d("firestore","users tablomda yok");

                        } else {
                            // On a failed query the panel is hidden here, and the message comes
                            // from the failure listener attached below, which also runs for this
                            // task.
                            loading.setVisibility(View.GONE);
                            return;
                        }
                        // No users document for the address: the field turns red, and a
                        // non-cancelable dialog keeps the loading panel up until OK is pressed.
                        if (isEmptyUser[0]) {

                            edt.setTextColor(Color.RED);
                            AlertDialog.Builder builder = new AlertDialog.Builder(requestDb.this);
                            builder.setMessage(R.string.userNotFound)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            loading.setVisibility(View.GONE);
                                            _txtSendResult.setText(R.string.userNotFound);
                                        }
                                    });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        else {

                            // The reset mail's continue link carries the sender's address,
                            // URL-encoded so characters such as '+' survive in the query string.
                            // The link is asked to open in this app's package and to install it if
                            // needed.
                            actionCodeSettings = ActionCodeSettings.newBuilder()
                                    .setUrl("https://app.example/createAccount.html/?email=" + Uri.encode(email))
                                    .setHandleCodeInApp(true)
                                    .setAndroidPackageName(
                                            "com.alnevik.coordinatorplus",
                                            true,  /* installIfNotAvailable */
                                            "19"    /* minVersion */)
                                    .build();

                            // The complete listener acts only on success; a failure reaches the
                            // failure listener, which shows the exception message in a toast and
                            // in the result text.
                            mAuth.sendPasswordResetEmail(requestToEmail, actionCodeSettings)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                loading.setVisibility(View.GONE);
                                                Toast.makeText(requestDb.this,R.string.requestMailSent,Toast.LENGTH_LONG).show();
                                                _txtSendResult.setText(R.string.requestMailSent);
                                            }
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    loading.setVisibility(View.GONE);
                                    Toast.makeText(requestDb.this,e.getMessage(),Toast.LENGTH_LONG).show();
                                    _txtSendResult.setText(e.getMessage());                                }
                            });
                            // Set as soon as the send is started, without waiting for its result,
                            // to mark the address as found.
                            if (currentTheme.equals("light")) {
                                edt.setTextColor(Color.parseColor("#017369"));
                            }
                            else if (currentTheme.equals("dark")) {
                                edt.setTextColor(Color.parseColor("#80CBC4"));
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                loading.setVisibility(View.GONE);
                Toast.makeText(requestDb.this,e.getMessage(),Toast.LENGTH_LONG).show();
                _txtSendResult.setText(e.getMessage());
            }
        });

    }
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
