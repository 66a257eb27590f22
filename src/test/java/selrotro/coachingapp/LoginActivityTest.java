/*
 * Tests the login screen of centre "eno": a student and a teacher login each store their keys in
 * "MyPrefs1", subscribe to their Firebase topics and open a dashboard set up for their role.
 * Submit checks each spinner choice, then the ID, then the network, and reports each problem by
 * snackbar.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrotro.coachingapp.TestSupport.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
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
public class LoginActivityTest extends WithStubServer {

    /** Signs in to centre "eno" and opens the login screen it starts. */
    private static LoginActivity loginScreen() throws Exception {
        return signIn("eno");
    }

    /** Picks category, class and section by position, types the ID and taps Submit. */
    private static void submit(LoginActivity a, int category, int cls, int section, String id) {
        ((Spinner) a.findViewById(R.id.spinnerC)).setSelection(category);
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(cls);
        ((Spinner) a.findViewById(R.id.spinner1)).setSelection(section);
        // Runs the spinners' queued selection callbacks so the screen reflects the choices before
        // the ID is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.mobnum)).setText(id);
        click(a, R.id.email_sign_in_button3);
    }

    /** The dashboard the login opened, once it says it is connected. */
    private static DashboardActivity connected(LoginActivity a) throws Exception {
        // The start intent is taken before launching; the latest dialog is then the login's
        // waiting dialog, which has to close first.
        Intent started = waitForStarted(a);
        Dialog waiting = ShadowDialog.getLatestDialog();
        waitFor(() -> !waiting.isShowing());
        assertNull(snackbarText(a)); // a login that found the ID says nothing more
        DashboardActivity d = launch(started);
        waitFor(() -> "Connected Successfully".equals(snackbarText(d)));
        return d;
    }

    /**
     * Space-joined values of the keys in "MyPrefs1"; a missing key shows as "null", and at least
     * one key is needed for substring(1).
     */
    private static String stored(String... keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(' ').append(context().getSharedPreferences("MyPrefs1", 0).getString(key, null));
        }
        return values.substring(1);
    }

    private static String topics() {
        return FirebaseMessaging.getInstance().getSubscribedTopics().toString();
    }

    @Test
    public void studentOfClass9SectionALogsInAndTheDashboardConnects() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, 1, 1, 1, "3421234568");
        DashboardActivity dash = connected(login);
        String cls = server.baseUrl() + "eno/class9/";
        // Student 3421234568 has roll number 2 and send1_sid 1; every class URL lies under
        // eno/class9/.
        assertEquals("3421234568 2 " + cls + "SectionA 9th SectionA " + cls + "Notification " + cls + "Timetable 3421234568 Class 9th 1 S",
                stored("mobnum", "RollNumber", "send1", "send1_cls", "send1_sec", "c1", "c3", "id", "classname", "send1_sid", "SorT"));
        // Topics cover the centre, class 9, its section A and this student.
        assertEquals("[enoHOME, eno9th9th, eno9thSectionA, enoPERSONAL_STUDENTS2]", topics());
        assertEquals("Student", ((TextView) dash.findViewById(R.id.sorttext)).getText().toString());
        assertEquals("Eno Coaching Centre", dash.getSupportActionBar().getTitle().toString());
        Menu menu = ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu();
        // Students see change class but not change teacher ID.
        assertTrue(menu.findItem(R.id.changeclass).isVisible() && !menu.findItem(R.id.changesteacherID).isVisible());
    }

    @Test
    public void teacherLogsInAndTheDashboardConnects() throws Exception {
        LoginActivity login = loginScreen();
        // Category 2 is teacher; class and section stay at position 0.
        submit(login, 2, 0, 0, "3003334444");
        DashboardActivity dash = connected(login);
        // Teacher 3003334444 resolves to id 2 with AAT "A3".
        assertEquals("2 A3 " + server.baseUrl() + "eno/centre/Teachers 3003334444 3003334444 T",
                stored("Teacher_id", "AAT", "sendT", "idT", "mobnum", "SorT"));
        assertEquals("[enoHOME, enoALL_TEACHERS, enoPERSONAL_TEACHERS2]", topics());
        assertEquals("Teacher", ((TextView) dash.findViewById(R.id.sorttext)).getText().toString());
        Menu menu = ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu();
        assertFalse(menu.findItem(R.id.changeclass).isVisible() || menu.findItem(R.id.changesection).isVisible());
        assertTrue(menu.findItem(R.id.changesteacherID).isVisible());
    }

    @Test
    public void submitChecksEachChoiceTheIdAndTheNetwork() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, 0, 0, 0, "");
        // with no category chosen there is no Submit to tap, so "Select Category" can't be reached
        assertEquals(View.GONE, login.findViewById(R.id.email_sign_in_button3).getVisibility());
        // The first field gives spinner positions for category, class and section, e.g. "110" is
        // student, class 9, no section; the ID " " is a single space. A student and a teacher with
        // no ID get different messages.
        String[][] checks = {{"100", "", "Select Class"}, {"110", "", "Select Section"}, {"111", " ", "Entre Your ID"},
                {"200", "", "Enter Your ID"}, {"111", "3429999999", "This ID is not registered"}}; // spinner positions, ID, says
        for (String[] c : checks) {
            // A digit char minus '0' gives its value, e.g. '1' - '0' is 1.
            submit(login, c[0].charAt(0) - '0', c[0].charAt(1) - '0', c[0].charAt(2) - '0', c[1]);
            waitFor(() -> c[2].equals(snackbarText(login)));
        }
        // The network is taken away only after the other checks, so this valid submit fails on the
        // network alone.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(login, 1, 1, 1, "3421234567");
        waitFor(() -> "Internet Connection Not Available".equals(snackbarText(login)));
        // No dashboard was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
