/*
 * Robolectric tests for the requestDb screen, which takes an e-mail address and reports the
 * outcome of a request mail in txtSendResult, toasts and dialogs. Each test creates users with
 * SharingHelper.newUser, which leaves the last one created signed in, so that user is the sender.
 * It then opens the screen with an explicit intent and drives it through send. send types the
 * address, clicks, and idles the main looper so the Firebase callbacks posted there have run
 * before the result text is read. Signing out both before and after each test keeps a signed-in
 * user from carrying over to the next test.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.SharingHelper.idle;
import static com.alnevik.coordinatorplus.SharingHelper.newUser;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestDbTest {

    // Signed out before each test, and after it for the tests that follow (the stand-ins keep their state).
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Nothing in the app opens requestDb; the system starts it by its manifest entry. */
    private static requestDb open() {
        // The component is set by class name on the application context, so the screen starts
        // without any other activity launching it.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), requestDb.class.getName());
        // setup() runs create, start and resume, so the views exist before the tests look them up.
        return Robolectric.buildActivity(requestDb.class, intent).setup().get();
    }

    private static String send(requestDb screen, String mail) {
        ((EditText) screen.findViewById(R.id.edtEmail)).setText(mail);
        screen.findViewById(R.id.btnSendReq).performClick();
        // Without this idle the lookup and mail callbacks would still be queued, and the returned
        // text would be whatever the view held before the click.
        idle();
        return ((TextView) screen.findViewById(R.id.txtSendResult)).getText().toString();
    }

    @Test
    public void sendsTheRequestMailToAKnownUser() {
        String other = newUser("other");
        // Created last, so "me" is the signed-in sender and "other" is only the recipient.
        newUser("me");
        requestDb screen = open();

        // The same string is expected in the result view and in the latest toast.
        assertEquals(screen.getString(R.string.requestMailSent), send(screen, other));
        assertEquals(screen.getString(R.string.requestMailSent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendWithNoSignedInUserTellsTheSessionExpired() {
        // No user is created, so nobody is signed in; the toast is read without idling, so the
        // screen shows it during the click itself.
        requestDb screen = open();
        screen.findViewById(R.id.btnSendReq).performClick();
        assertEquals(screen.getString(R.string.sessionExpired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesInvalidOwnAndUnknownAddresses() {
        String me = newUser("me");
        requestDb screen = open();

        assertEquals(screen.getString(R.string.emailNotValid), send(screen, "not-an-address"));
        // The signed-in user's own address is refused with its own message.
        assertEquals(screen.getString(R.string.enter_other_mail), send(screen, me));

        // The nanoTime suffix makes the address unique, so no users document from an earlier test
        // can match it.
        send(screen, "nobody" + System.nanoTime() + "@example.com");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.userNotFound), shadowOf(dialog).getMessage().toString());
        assertEquals(Color.RED, ((EditText) screen.findViewById(R.id.edtEmail)).getCurrentTextColor());
        // The result view is checked only after the dialog's positive button is pressed and the
        // looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(screen.getString(R.string.userNotFound),
                ((TextView) screen.findViewById(R.id.txtSendResult)).getText().toString());

        // a users document without an account: the mail fails and its message is shown
        String ghost = "ghost" + System.nanoTime() + "@example.com";
        // This users document has no account behind it: the lookup finds the document, but the
        // mail step then fails.
        Map<String, Object> user = new HashMap<>();
        user.put("userMail", ghost);
        FirebaseFirestore.getInstance().collection("users").document(ghost).set(user);
        // The set() above is not awaited; send idles the looper before reading, so the write is in
        // place by the time the lookup answer is read.
        String result = send(screen, ghost);
        assertEquals(ShadowToast.getTextOfLatestToast(), result);
        // Only the start of the failure text is compared, and the toast and the result view must
        // carry the same text.
        assertEquals(true, result.startsWith("There is no user record"));
    }
}
