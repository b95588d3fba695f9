/*
 * Robolectric tests for the signinWithEmail screen as opened from Main2Activity's e-mail button.
 * They cover sign-up with its validation messages and the account-created dialog, password reset,
 * password visibility, sign-in failures, the dialog for an unverified address, and the return to a
 * signed-in start screen. The type, signUp and signIn helpers fill fields, click, and idle the
 * main looper so auth callbacks and toasts have run before the assertions.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SigninWithEmailTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signOut() {
        auth.signOut();
    }

    /** The e-mail screen as Main2Activity's btnSigninWithEmail opens it. */
    static signinWithEmail openFromStart() throws Exception {
        Main2Activity main = Main2ActivityTest.startApp();
        main.findViewById(R.id.btnSigninWithEmail).performClick();
        // The start screen's click is only recorded, so the test builds the e-mail screen from
        // that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(signinWithEmail.class, intent).setup().get();
    }

    private static void type(signinWithEmail s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    private static void signUp(signinWithEmail s, String first, String email, String pwd1, String pwd2) {
        type(s, R.id.edtFirstName, first);
        type(s, R.id.edtLastName, "Lovelace");
        type(s, R.id.emailNew, email);
        type(s, R.id.pwdNew1, pwd1);
        type(s, R.id.pwdNew2, pwd2);
        s.findViewById(R.id.signupButton).performClick();
        // Without idling, the auth callbacks that show the toast or dialog would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn(signinWithEmail s, String email, String pwd) {
        type(s, R.id.email, email);
        type(s, R.id.password, pwd);
        s.findViewById(R.id.signinButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpWithVerificationMailThenSignInShowsSignedInStart() throws Exception {
        signinWithEmail s = openFromStart();
        // This click reveals the sign-up form, lnrSignup.
        s.findViewById(R.id.frmCreateAccount).performClick();
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnrSignup).getVisibility());

        signUp(s, "Ada", "ada.signup@example.com", "secret123", "secret123");
        AlertDialog created = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s.getString(R.string.accountCreated), shadowOf(created).getMessage().toString());
        created.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, s.findViewById(R.id.lnrSignup).getVisibility());
        // After the account-created dialog the form is hidden and nobody is signed in, so the new
        // user must sign in separately.
        assertNull(auth.getCurrentUser());

        // forgot password, prefilled from the sign-in field
        type(s, R.id.email, "ada.signup@example.com");
        // The reset dialog takes the address already typed in the sign-in field.
        s.findViewById(R.id.txtForgotPass).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.getString(R.string.passResetSent), ShadowToast.getTextOfLatestToast());

        // show password
        type(s, R.id.password, "secret123");
        s.findViewById(R.id.setVisible1).performClick();
        // setVisible1 swaps the password's transformation for HideReturnsTransformationMethod,
        // which shows the typed text.
        assertTrue(((EditText) s.findViewById(R.id.password)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);

        signIn(s, "ada.signup@example.com", "secret123");
        assertEquals(s.getString(R.string.signedinSuccess), ShadowToast.getTextOfLatestToast());
        // The display name is the first and last name fields joined by a space: "Ada" and
        // "Lovelace".
        assertEquals("Ada Lovelace", auth.getCurrentUser().getDisplayName());
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, next).setup().get();
        // A signed-in start screen hides its sign-in buttons.
        assertEquals(View.GONE, main.findViewById(R.id.lnrMain2).getVisibility());
    }

    @Test
    public void signUpErrorsShowTheirMessages() throws Exception {
        signinWithEmail s = openFromStart();
        s.findViewById(R.id.frmCreateAccount).performClick();

        signUp(s, "A", "ada.errors@example.com", "secret123", "secret123");
        // A first name of one letter is refused before any request is sent.
        assertEquals(s.getString(R.string.enter_first_name), ShadowToast.getTextOfLatestToast());
        signUp(s, "Ada", "", "secret123", "secret123");
        assertEquals(s.getString(R.string.checkMailAddress), ShadowToast.getTextOfLatestToast());
        signUp(s, "Ada", "ada.errors@example.com", "short", "short");
        // Five characters are too short for a password.
        assertEquals(s.getString(R.string.pass_character), ShadowToast.getTextOfLatestToast());
        signUp(s, "Ada", "ada.errors@example.com", "secret123", "secret124");
        assertEquals(s.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        // passes the screen's loose check, the sign-in service rejects it
        signUp(s, "Ada", "ada@errors", "secret123", "secret123");
        // The address passes the screen's own check, so this message comes from the failed service
        // call; the button is enabled again afterwards.
        assertEquals(s.getString(R.string.authFailedMailMalformed), ShadowToast.getTextOfLatestToast());
        assertTrue(s.findViewById(R.id.signupButton).isEnabled());

        signUp(s, "Ada", "ada.errors@example.com", "secret123", "secret123");
        // The first sign-up succeeds; its dialog is dismissed before the same address is tried a
        // second time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        signUp(s, "Ada", "ada.errors@example.com", "secret123", "secret123");
        // The repeat is refused as an existing address, and no one is left signed in.
        assertEquals(s.getString(R.string.mailExists), ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void signInErrorsShowTheirMessages() throws Exception {
        // The account is created directly, without a verification mail, and then signed out.
        auth.createUserWithEmailAndPassword("grace.unverified@example.com", "secret123");
        auth.signOut();
        signinWithEmail s = openFromStart();

        signIn(s, "grace", "secret123");
        // An address without a domain is refused before sign-in is attempted.
        assertEquals(s.getString(R.string.checkMailAddress), ShadowToast.getTextOfLatestToast());
        signIn(s, "grace.unverified@example.com", "secret");
        // Six characters are refused here, while the nine-character password below passes the
        // check.
        assertEquals(s.getString(R.string.pass_character), ShadowToast.getTextOfLatestToast());
        signIn(s, "grace.unverified@example.com", "wrongpass1");
        assertEquals(s.getString(R.string.loginFailed), ShadowToast.getTextOfLatestToast());
        assertTrue(s.findViewById(R.id.signinButton).isEnabled());
        // After a failed sign-in the button is enabled again and the loading panel is hidden.
        assertEquals(View.INVISIBLE, s.findViewById(R.id.loadingPanel).getVisibility());

        // right password, address not verified yet: signed out again with a dialog
        signIn(s, "grace.unverified@example.com", "secret123");
        assertEquals(s.getString(R.string.notVerifiedYet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The right password with an unverified address ends signed out, and no screen is started.
        assertNull(auth.getCurrentUser());
        assertNull(shadowOf(s).getNextStartedActivity());

        // a reset mail for an unknown address fails
        type(s, R.id.email, "nobody@example.com");
        s.findViewById(R.id.txtForgotPass).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed reset toasts "Failure: " followed by the service's message, so only that prefix
        // is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failure: "));
    }
}
