/*
 * Handles email-and-password sign-in, account creation and password-reset mail through Firebase
 * Auth. onCreate applies the stored theme before inflating the layout and looks up the views the
 * click handlers use. Sign-up and sign-in each validate input locally, disable the four entry
 * controls and show the loading panel before calling Firebase. Every completion branch enables the
 * controls again, so a second sign-in or sign-up can't start meanwhile. A new account gets a
 * display name and a verification mail and is then signed out. Sign-in opens Main2Activity only
 * for a verified address and signs unverified users out again.
 */
package com.alnevik.coordinatorplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class signinWithEmail extends AppCompatActivity {
    FirebaseAuth mAuth;
    /**
     * Sign-in reads edtEmail and edtPwd; sign-up reads pwdNew1, pwdNew2 and the two name fields,
     * while its email field is looked up by id at submit time.
     */
    EditText edtEmail, edtPwd,pwdNew1,pwdNew2,edtFirstName,edtLastName;
    /**
     * Last address submitted for sign-in, overwritten on every onSigninWithEmail call.
     */
    String email = "";
    FrameLayout frmCreateAccount;
    /**
     * These two buttons, frmCreateAccount and txtForgotPass are disabled together while an auth
     * request is pending and enabled together when it ends.
     */
    ImageButton signinButton, signupButton;
    RelativeLayout loading;
    LinearLayout lnrSignup;
    TextView txtForgotPass;
    SharedPreferences prefs;
    /**
     * Theme key read once in onCreate; only light and dark are acted on.
     */
    String currentTheme;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        currentTheme= prefs.getString("myTheme", "light");
        if (currentTheme.equals("light")) {
            setTheme(R.style.AppTheme);
        } else if (currentTheme.equals("dark")) {
            setTheme(R.style.AppTheme2);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_with_email);
        loading = findViewById(R.id.loadingPanel);
        lnrSignup = findViewById(R.id.lnrSignup);
        signinButton = findViewById(R.id.signinButton);
        signupButton = findViewById(R.id.signupButton);
        frmCreateAccount = findViewById(R.id.frmCreateAccount);
        txtForgotPass = findViewById(R.id.txtForgotPass);

        mAuth = FirebaseAuth.getInstance();
        edtEmail = findViewById(R.id.email);
        edtEmail.setText("");
        edtPwd = findViewById(R.id.password);
        pwdNew1 = findViewById(R.id.pwdNew1);
        pwdNew2 = findViewById(R.id.pwdNew2);
        edtFirstName = findViewById(R.id.edtFirstName);
        edtLastName = findViewById(R.id.edtLastName);

        // Only the icons of these three buttons are set here, chosen by theme.
        ImageButton setVisible1=findViewById(R.id.setVisible1);
        ImageButton setVisible2=findViewById(R.id.setVisible2);
        ImageButton setVisible3=findViewById(R.id.setVisible3);



        if (currentTheme.equals("light")) {
            setVisible1.setImageResource(R.drawable.visibility1);
            setVisible2.setImageResource(R.drawable.visibility1);
            setVisible3.setImageResource(R.drawable.visibility1);
        }
        else if (currentTheme.equals("dark")) {
            setVisible1.setImageResource(R.drawable.visibility2);
            setVisible2.setImageResource(R.drawable.visibility2);
            setVisible3.setImageResource(R.drawable.visibility2);
        }

    }
    /**
     * Reveals the sign-up panel; within this class it is hidden again only when the
     * account-created dialog is confirmed.
     */
    public void onTxtCreacteAccountClicked (View view) {
        lnrSignup.setVisibility(View.VISIBLE);
    }
    public void onSignupWithEmail (View view) {
        final String emailNEW=((EditText) findViewById(R.id.emailNew)).getText().toString().trim();
        String pwdNEW = pwdNew1.getText().toString().trim();
        String pwdNEW2 = pwdNew2.getText().toString().trim();
        final String firstName=edtFirstName.getText().toString().trim();
        final String lastName=edtLastName.getText().toString().trim();
        // Checks run in this order, and the first failure shows its message and returns. Names
        // need at least two characters after trimming, e.g. 'Al' passes and 'A' fails. The email
        // needs three or more characters and an '@', so 'a@b' passes here and finer checking is
        // left to Firebase.
        if (firstName.length()<2) {
            Toast.makeText(this,R.string.enter_first_name,Toast.LENGTH_LONG).show();
            return;
        }
        if (lastName.length()<2) {
            Toast.makeText(this,R.string.enter_last_name,Toast.LENGTH_LONG).show();
            return;
        }
        if (emailNEW.length()<3 || !emailNEW.contains("@")) {
            Toast.makeText(this,getString(R.string.checkMailAddress),Toast.LENGTH_SHORT).show();
            return;
        }
        // The eight-character minimum counts trimmed text, so '  abcdefg ' (seven after trimming)
        // is rejected; the confirmation is compared after the same trimming.
        if (pwdNEW.length()<8) {
            Toast.makeText(this,R.string.pass_character,Toast.LENGTH_LONG).show();
            return;
        }
        if (!pwdNEW.equals(pwdNEW2)) {
            Toast.makeText(this,R.string.pass_not_match,Toast.LENGTH_LONG).show();
            return;
        }
        // Controls are disabled before the request so it can't be sent twice; each branch below
        // that ends the request enables them again.
        signupButton.setEnabled(false);
        signinButton.setEnabled(false);
        frmCreateAccount.setEnabled(false);
        txtForgotPass.setEnabled(false);
        loading.setVisibility(View.VISIBLE);


         // With the activity as scope, the listener is removed when the activity stops, so a later
         // result is not delivered to this UI.
         mAuth.createUserWithEmailAndPassword(emailNEW, pwdNEW)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // Sign in success, update UI with the signed-in user's information
                            Log.d("createUserWithEmail", "createUserWithEmail:success");
                            // The display name joins first and last name with one space, e.g.
                            // 'Ada' and 'Lovelace' give 'Ada Lovelace'; the update's result is
                            // only logged.
                            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                    .setDisplayName(firstName+" "+lastName)
                                    .build();

                            mAuth.getCurrentUser().updateProfile(profileUpdates)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Log.d("TAG", "User profile updated.");
                                            }
                                        }
                                    });
                            // The verification mail is requested right after the profile update
                            // starts, not after it finishes. The user is signed out in both
                            // outcomes, so a new account must verify and then sign in.
                            mAuth.getCurrentUser().sendEmailVerification()
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                signupButton.setEnabled(true);
                                                signinButton.setEnabled(true);
                                                frmCreateAccount.setEnabled(true);
                                                txtForgotPass.setEnabled(true);
                                                loading.setVisibility(View.INVISIBLE);
                                                // The dialog is shown only while the activity is not
                                                // finishing, since showing one on a finishing
                                                // activity's window can fail.
                                                if (!isFinishing()) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(signinWithEmail.this);
                                                    builder.setMessage(getString(R.string.accountCreated))
                                                        .setCancelable(false)
                                                        .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                // Confirming hides the sign-up panel and leaves the
                                                                // sign-in fields in view.
                                                                lnrSignup.setVisibility(View.INVISIBLE);
                                                            }
                                                        });
                                                    AlertDialog alert = builder.create();
                                                    alert.show();
                                                }
                                                mAuth.signOut();

                                            }
                                            else {
                                                signupButton.setEnabled(true);
                                                signinButton.setEnabled(true);
                                                frmCreateAccount.setEnabled(true);
                                                txtForgotPass.setEnabled(true);
                                                loading.setVisibility(View.INVISIBLE);
                                                Toast.makeText(signinWithEmail.this, R.string.verifyMailNotSent,Toast.LENGTH_LONG).show();
                                                mAuth.signOut();

                                            }
                                        }
                                    });
                        } else {

                            loading.setVisibility(View.INVISIBLE);//FIREBASE HATA KONTROLÜ ORADA
                            signupButton.setEnabled(true);
                            signinButton.setEnabled(true);
                            frmCreateAccount.setEnabled(true);
                            txtForgotPass.setEnabled(true);
                            // Rethrowing the task's exception lets the catch clauses pick a
                            // message by type. FirebaseAuthWeakPasswordException extends
                            // FirebaseAuthInvalidCredentialsException, so its clause must come
                            // first; anything else gets the generic message with the exception
                            // text.
                            try {
                                throw task.getException();
                            } catch(FirebaseAuthWeakPasswordException e) {
                                Toast.makeText(signinWithEmail.this,getString(R.string.authFailedPwd),Toast.LENGTH_SHORT).show();
                            } catch(FirebaseAuthInvalidCredentialsException e) {
                                Toast.makeText(signinWithEmail.this,getString(R.string.authFailedMailMalformed),Toast.LENGTH_SHORT).show();
                            } catch(FirebaseAuthUserCollisionException e) {
                                Toast.makeText(signinWithEmail.this,getString(R.string.mailExists),Toast.LENGTH_SHORT).show();
                            } catch(Exception e) {
                                Toast.makeText(signinWithEmail.this, "Error: " +e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    /**
     * Stores the trimmed address in email and applies the same address and eight-character checks
     * as sign-up before disabling the controls and signing in.
     */
    public void onSigninWithEmail (View view) {
        email = edtEmail.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (email.length()<3 || !email.contains("@")) {
            Toast.makeText(this,getString(R.string.checkMailAddress),Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwd.length()<8) {
            Toast.makeText(this,getString(R.string.pass_character),Toast.LENGTH_SHORT).show();
            return;
        }
        loading.setVisibility(View.VISIBLE);
        signupButton.setEnabled(false);
        signinButton.setEnabled(false);
        frmCreateAccount.setEnabled(false);
        txtForgotPass.setEnabled(false);
        mAuth.signInWithEmailAndPassword(email, pwd)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("signInWithEmail", "signInWithEmail:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            signupButton.setEnabled(true);
                            signinButton.setEnabled(true);
                            frmCreateAccount.setEnabled(true);
                            txtForgotPass.setEnabled(true);
                            // Only a verified address proceeds to Main2Activity, with a success
                            // toast.
                            if (user.isEmailVerified()) {
                                Log.d("verificationX","verified");
                                Toast.makeText(signinWithEmail.this,getString(R.string.signedinSuccess),Toast.LENGTH_LONG).show();
                                Intent main2intent = new Intent(signinWithEmail.this, Main2Activity.class);
                                startActivity(main2intent);
                            }
                            else {
                                // An unverified user is signed out at once so no session remains;
                                // the dialog's OK only dismisses it.
                                Log.d("verificationX","not_verified");
                                loading.setVisibility(View.INVISIBLE);
                                mAuth.signOut();
                                if (!isFinishing()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(signinWithEmail.this);
                                    builder.setMessage(getString(R.string.notVerifiedYet))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.Okay, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }

                        }
                        else {
                            signupButton.setEnabled(true);
                            signinButton.setEnabled(true);
                            frmCreateAccount.setEnabled(true);
                            txtForgotPass.setEnabled(true);
                            // If sign in fails, display a message to the user.
                            Log.w("signInWithEmail", "signInWithEmail:failure", task.getException());

                            // A null exception fails both instanceof tests and gets the generic
                            // message; invalid credentials and network failures get their own
                            // messages.
                            Exception e = task.getException();
                            if (e instanceof  FirebaseAuthInvalidCredentialsException) {
                                Toast.makeText(signinWithEmail.this,getString(R.string.loginFailed),Toast.LENGTH_LONG).show();
                            } else if (e instanceof  FirebaseNetworkException){
                                Toast.makeText(signinWithEmail.this,getString(R.string.internet_fail2),Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(signinWithEmail.this,getString(R.string.signin_email_excp),Toast.LENGTH_LONG).show();
                            }
                            loading.setVisibility(View.INVISIBLE);
                        }



                    }
                });

    }

    /**
     * Builds a reset dialog whose input is prefilled with the trimmed sign-in address, with the
     * cursor placed at the end.
     */
    public void onTxtForgotPassClicked (View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText input = new EditText(this);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams .MATCH_PARENT,
                LinearLayout.LayoutParams .MATCH_PARENT));
        builder.setView(input);


        input.setText(edtEmail.getText().toString().trim());
        input.setSelection(input.getText().length());


        // The prefilled address must pass the length and '@' check before any dialog appears, so
        // an empty sign-in field only yields a toast. The array lets the Send listener store the
        // address it finally sends.
        final String _mail[] = {input.getText().toString()};
        if (_mail[0].length()<3 || !_mail[0].contains("@")) {
            Toast.makeText(this,getString(R.string.checkMailAddress),Toast.LENGTH_SHORT).show();
            return;
        }
        builder.setMessage(R.string.reset_mail)
            .setTitle(R.string.reset_pwd)
            .setCancelable(false)
            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                // Cancel needs no action, because the dialog dismisses itself after a button
                // click.
                public void onClick(DialogInterface dialog, int id) {

                }
            })
            .setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Re-read on Send so edits made in the dialog are used, trimmed like the other
                    // inputs; success and failure each only show a toast.
                    _mail[0] = input.getText().toString().trim();
                    mAuth.sendPasswordResetEmail(_mail[0])
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {


                                Toast.makeText(signinWithEmail.this, getString(R.string.passResetSent), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Toast.makeText(signinWithEmail.this, "Failure: " +e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                }
            });

        AlertDialog alert = builder.create();
        alert.show();




    }

    /**
     * Shows the sign-in password as plain characters, then puts the cursor back at the end of the
     * text.
     */
    public void showwPassword (View view) {

        edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        edtPwd.setSelection(edtPwd.getText().length());
    }
    /**
     * Same as showwPassword, for the first new-password field of the sign-up panel.
     */
    public void showwPassword2 (View view) {
        pwdNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        pwdNew1.setSelection(pwdNew1.getText().length());
    }
    /**
     * Same as showwPassword, for the sign-up confirmation field.
     */
    public void showwPassword3 (View view) {
        pwdNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        pwdNew2.setSelection(pwdNew2.getText().length());
    }
}
