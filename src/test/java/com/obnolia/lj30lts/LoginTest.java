/*
 * Tests of the login flow: the consent dialog, its links to the agreement and privacy texts, the
 * consent checkbox, and master-user creation in Realm. Tapping confirm or agree in the dialogs
 * ticks the checkbox and disagree unticks it. Login proceeds only while the box is ticked. A
 * logged-in user is counted through the isMaster field, and a second login must reuse the stored
 * user.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obnolia.lj30lts.activity.LoginActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.fragment.MyFragment;
import com.obnolia.lj30lts.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

public class LoginTest extends AppTestBase {

    @Test
    public void loginCreatesTheUserOpensMainAndRelaunchSkipsLogin() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        // The login screen shows the consent dialog at once.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        TextView content = consent.findViewById(R.id.contentTv);
        Spanned text = (Spanned) content.getText();
        // The consent text carries two clickable spans, the agreement first and the privacy policy
        // second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", spanned(text, links[0]));
        assertEquals("《隐私政策》", spanned(text, links[1]));

        // Confirming consent first is needed, because login without it stays on this screen.
        click(consent.findViewById(R.id.confirmTv));
        click(login.findViewById(R.id.loginTv));
        MainActivity main = follow(login, MainActivity.class);
        // Exactly one master user exists after login.
        assertEquals(1, masterUsers());
        click(main.findViewById(R.id.myLl));
        assertEquals("小星星", text(tab(main, MyFragment.class), R.id.nameTv));

        // A restart reads the stored user back: launch goes straight to the main screen.
        Realm.init(RuntimeEnvironment.getApplication());
        // After re-initialising Realm, the stored user makes launch skip login.
        follow(launch(), MainActivity.class);
    }

    @Test
    public void consentChoicesSetTheCheckbox() {
        LoginActivity login = follow(launch(), LoginActivity.class);
        CheckBox checkbox = login.findViewById(R.id.checkbox);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        click(consent.findViewById(R.id.confirmTv));
        // Confirm ticks the login checkbox and dismisses the dialog.
        assertTrue(checkbox.isChecked());
        assertFalse(consent.isShowing());

        // A title in the consent text opens its document; disagree there unticks the box.
        TextView content = consent.findViewById(R.id.contentTv);
        Spanned text = (Spanned) content.getText();
        // Index 1 is the privacy span; its onClick is called directly with the TextView, as a tap
        // would.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(content);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.titleTv));
        assertEquals(login.getString(R.string.privacyPolice), text(privacy.getWindow().getDecorView(), R.id.contentTv));
        click(privacy.findViewById(R.id.disagreeTv));
        assertFalse(checkbox.isChecked());
        // Without consent, login stays on this screen and stores no user.
        click(login.findViewById(R.id.loginTv));
        // No activity was started, so the login screen stays.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, masterUsers());

        // The link below the login button opens the user agreement; agree ticks the box.
        click(login.findViewById(R.id.userAgreement));
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.userAgreement), text(agreement.getWindow().getDecorView(), R.id.contentTv));
        click(agreement.findViewById(R.id.agreeTv));
        // Agree ticks the box again and closes the agreement dialog.
        assertTrue(checkbox.isChecked());
        assertFalse(agreement.isShowing());
    }

    @Test
    public void secondLoginCreatesNoSecondUser() {
        login();
        // A second login screen is built on its own; the latest dialog is its consent dialog.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmTv));
        click(again.findViewById(R.id.loginTv));
        follow(again, MainActivity.class);
        // Still one master user, so logging in again reuses the stored user.
        assertEquals(1, masterUsers());
    }

    private static int masterUsers() {
        // Counts UserModel rows in the default Realm whose isMaster field is true.
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("isMaster", true).findAll().size();
    }

    private static String spanned(Spanned text, Object span) {
        // Returns the text a span covers; a span from 3 to 9 gives six characters.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }
}
