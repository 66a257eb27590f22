/*
 * Tests the dashboard's drawer and buttons after a real login through the stub server, or in the
 * demo. Each action is judged by the intent the shadow activity recorded, and by the Firebase
 * topic subscriptions together with the "savedvalue" key in "MyPrefs". Logout and changing
 * coaching unsubscribe every topic and reset savedvalue to "0". Started offline, the dashboard
 * offers only a dialog that closes the app.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrotro.coachingapp.TestSupport.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends WithStubServer {

    /** Logs in to "eno" as a student (category 1, class cls, section A) or a teacher (2) and waits for the dashboard. */
    private static DashboardActivity loggedIn(int category, int cls, String id) throws Exception {
        LoginActivity login = signIn("eno");
        ((Spinner) login.findViewById(R.id.spinnerC)).setSelection(category);
        ((Spinner) login.findViewById(R.id.spinner)).setSelection(cls);
        ((Spinner) login.findViewById(R.id.spinner1)).setSelection(1);
        // Runs the queued spinner selection callbacks before the ID is typed and Submit tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.mobnum)).setText(id);
        click(login, R.id.email_sign_in_button3);
        // The started dashboard counts as ready once its snackbar reads "Connected Successfully".
        return connected(launch(waitForStarted(login)));
    }

    private static DashboardActivity connected(DashboardActivity d) {
        waitFor(() -> "Connected Successfully".equals(snackbarText(d)));
        return d;
    }

    /** Picks a drawer item and returns the name of the screen it started, or null. */
    private static String pick(DashboardActivity d, int item) {
        ((NavigationView) d.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(d).getNextStartedActivity();
        // An explicit intent gives its short class name such as ".LoginActivity"; an implicit one,
        // such as the share chooser, gives its action.
        return started == null ? null : started.getComponent() == null ? started.getAction() : started.getComponent().getShortClassName();
    }

    /** Taps the dashboard's button with this text and returns what it started. */
    private static Intent tap(DashboardActivity d, String text) {
        ViewGroup buttons = d.findViewById(R.id.container_layout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View v = buttons.getChildAt(i);
            // Every button with matching text is clicked, but only the next started intent is
            // returned.
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        return shadowOf(d).getNextStartedActivity();
    }

    /** The subscribed topics and "savedvalue". */
    private static String state() {
        // E.g. "[enoHOME, ...] xyz" after a login, "[] 0" after logout.
        return FirebaseMessaging.getInstance().getSubscribedTopics() + " " + context().getSharedPreferences("MyPrefs", 0).getString("savedvalue", "");
    }

    @Test
    public void studentOfClass10LogsOutAndChangesClassOrSection() throws Exception {
        // Category 1 is student and class position 2 is class 10, as the eno10th topics show.
        DashboardActivity dash = loggedIn(1, 2, "3421240003");
        assertEquals("[enoHOME, eno10th10th, eno10thSectionA, enoPERSONAL_STUDENTS8] xyz", state());
        assertEquals(".SignInActivity", pick(dash, R.id.logout));
        assertEquals("[] 0", state());
        // Changing class and changing section both reopen LoginActivity.
        assertEquals(".LoginActivity .LoginActivity", pick(dash, R.id.changeclass) + " " + pick(dash, R.id.changesection));
    }

    @Test
    public void teacherChangesCoachingOrTeacherId() throws Exception {
        DashboardActivity dash = loggedIn(2, 0, "3001112222");
        assertEquals("[enoHOME, enoALL_TEACHERS, enoPERSONAL_TEACHERS1] xyz", state());
        assertEquals(".SignInActivity", pick(dash, R.id.changecoaching));
        assertEquals("[] 0", state());
        assertEquals(".LoginActivity", pick(dash, R.id.changesteacherID));
    }

    @Test
    public void demoDrawerItemsAndControls() throws Exception {
        // signIn(null) enters the demo instead of a centre.
        DashboardActivity dash = connected(signIn(null));
        // In the demo, changing coaching starts nothing and explains why by snackbar.
        assertNull(pick(dash, R.id.changecoaching));
        waitFor(() -> "Not Allowed in Demo Version".equals(snackbarText(dash)));
        assertEquals(".AboutActivity .Home_firetop_mobile", pick(dash, R.id.about) + " " + pick(dash, R.id.regis));
        assertEquals(Intent.ACTION_VIEW + " " + Intent.ACTION_CHOOSER, pick(dash, R.id.rate) + " " + pick(dash, R.id.share));
        assertEquals("https://play.google.com/store/apps/details?id=selrotro.coachingapp", tap(dash, "Rate").getDataString());
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_CHOOSER, tap(dash, "Share").getAction() + " " + tap(dash, "Share with friends").getAction());
    }

    @Test
    public void startedOfflineTheDashboardOffersOnlyToCloseTheApp() throws Exception {
        Context c = context();
        c.getSharedPreferences("MyPrefs", 0).edit().putString("savedvalue", "xyz").apply(); // as after a login
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SignInActivity start = launchApp();
        // The start screen goes straight on to the dashboard here, and the offline dialog appears
        // once the dashboard is launched.
        DashboardActivity dash = launch(shadowOf(start).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Internet Connection appears to be offline", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        Button close = dialog.findViewById(R.id.btn_dialog);
        assertEquals("Close App", close.getText().toString());
        close.performClick();
        // Close App both finishes the dashboard and dismisses the dialog.
        assertTrue(dash.isFinishing() && !dialog.isShowing());
    }
}
