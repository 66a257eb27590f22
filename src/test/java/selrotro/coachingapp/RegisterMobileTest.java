/*
 * Walks a student through registering a mobile number. The dashboard drawer's regis item opens
 * Home_firetop_mobile, which checks the number, stores it and starts OtpVerifyActivity. There the
 * code is read back from the log and entered. Sign-in state is seeded first because the dashboard
 * reads it during setup, and a code can only be entered once the verification screen has been
 * launched from the register screen's intent.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class RegisterMobileTest extends WithStubServer {

    /** The dashboard as a student's sign-in to "eno" and login leave it; its drawer's "regis" item. */
    private Home_firetop_mobile openRegister() throws Exception {
        // apply() updates the in-memory preferences at once, so the dashboard built next already
        // sees them.
        TestSupport.context().getSharedPreferences("MyPrefs", 0).edit().putString("demo", "demoOFF")
                .putString("sha1", "eno").putString("shab1", "Eno Coaching Centre").apply();
        TestSupport.context().getSharedPreferences("MyPrefs1", 0).edit().putString("mobnum", "3421234567")
                .putString("RollNumber", "1").putString("send1", server.baseUrl() + "eno/class9/SectionA")
                .putString("send1_cls", "9th").putString("send1_sec", "SectionA").putString("SorT", "S").apply();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The drawer's handler is called directly with its menu item, without opening the drawer.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.regis));
        return TestSupport.launch(TestSupport.waitForStarted(dashboard));
    }

    private static void type(Activity activity, int field, String text, int button) {
        ((EditText) activity.findViewById(field)).setText(text);
        TestSupport.click(activity, button);
    }

    @Test
    public void registerAMobileNumberWithTheSentCode() throws Exception {
        Home_firetop_mobile register = openRegister();
        // Six digits are rejected with a field error, and nothing is started.
        type(register, R.id.mobile, "342123", R.id.button);
        assertEquals("Enter a valid mobile", ((EditText) register.findViewById(R.id.mobile)).getError().toString());
        assertNull(Shadows.shadowOf(register).getNextStartedActivity());

        type(register, R.id.mobile, "3421234567", R.id.button);
        // The accepted number is stored under "no" by the time the next screen starts.
        assertEquals("3421234567", register.getSharedPreferences("MyPrefs1", 0).getString("no", null));
        Intent next = TestSupport.waitForStarted(register);
        assertEquals("3421234567", next.getStringExtra("mobile"));
        OtpVerifyActivity verify = TestSupport.launch(next);

        // the user reads the SMS
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The newest log line is used in case earlier ones were written.
        String text = sms.get(sms.size() - 1).msg;
        // The message carries the number with a country prefix added.
        assertTrue(text, text.contains("+923421234567"));
        // The code is taken as the last six characters of the message.
        String code = text.substring(text.length() - 6);

        // Five digits fail the length check before any comparison is made.
        type(verify, R.id.otp1, "12345", R.id.login1);
        assertEquals("Enter valid code", ((EditText) verify.findViewById(R.id.otp1)).getError().toString());

        // The wrong code is chosen to differ from the real one: "000000", or "111111" when that is
        // the real code.
        type(verify, R.id.otp1, code.equals("000000") ? "111111" : "000000", R.id.login1);
        // The expected text includes a trailing space.
        assertEquals("Code doesn't match ", TestSupport.snackbarText(verify));
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());

        Button verifyButton = verify.findViewById(R.id.login1);
        // After a mismatch the button stays clickable, so a corrected code can be sent.
        assertTrue(verifyButton.isClickable());
        type(verify, R.id.otp1, code, R.id.login1);
        assertEquals(DashboardActivity.class.getName(),
                TestSupport.waitForStarted(verify).getComponent().getClassName());
    }

    @Test
    public void aNumberThatCannotBeVerifiedSaysSoAndVerifiesNothing() throws Exception {
        Home_firetop_mobile register = openRegister();
        type(register, R.id.mobile, "34212345678901234", R.id.button); // too many digits for a phone number
        OtpVerifyActivity verify = TestSupport.launch(TestSupport.waitForStarted(register));
        // Verification fails asynchronously, so the test waits for any snackbar and then checks
        // how it begins.
        TestSupport.waitFor(() -> TestSupport.snackbarText(verify) != null);
        String said = TestSupport.snackbarText(verify);
        assertTrue(said, said.startsWith("Verification failed"));
        type(verify, R.id.otp1, "123456", R.id.login1);
        // After a failed verification the button is disabled, so entering a code starts nothing.
        assertFalse(verify.findViewById(R.id.login1).isEnabled());
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
    }
}
