/*
 * Tests the launcher screen SignInActivity with an empty id, a known centre id, an unknown id, the
 * Demo button, a missing network and an earlier completed login. Each test launches the app
 * through TestSupport.launchApp and judges the outcome by the snackbar, the button labels, the
 * preferences written and the activity started next.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrotro.coachingapp.TestSupport.*;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends WithStubServer {

    /**
     * Joins the values of the given keys from one preferences file with single spaces, and a
     * missing key gives "null". substring(1) drops the leading space, so at least one key is
     * needed or it throws StringIndexOutOfBoundsException.
     */
    private static String stored(String file, String... keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(' ').append(context().getSharedPreferences(file, 0).getString(key, null));
        }
        return values.substring(1);
    }

    @Test
    public void signInWithEmptyIdAsksForTheId() throws Exception {
        SignInActivity activity = launchApp();
        click(activity, R.id.email_sign_in_button3);
        // The message text is matched exactly, spelling included.
        assertEquals("Entre your ID", snackbarText(activity));
    }

    @Test
    public void signInWithACentreIdStoresItsRecordAndOpensLogin() throws Exception {
        SignInActivity activity = launchApp();
        ((EditText) activity.findViewById(R.id.email)).setText("abc");
        click(activity, R.id.email_sign_in_button3);
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        String b = server.baseUrl() + "abc/";
        // The expected values follow the key order below: centre id, name, the "c_id" value, the
        // five URLs, the form URL and its three field names, then demoOFF.
        assertEquals("abc ABC Tutorials abc-client-0002 " + b + "class9/ " + b + "class10/ " + b + "class11/ " + b + "class12/ "
                + b + "centre/ " + server.baseUrl() + "forms/abc entry.subject entry.email entry.message demoOFF",
                stored("MyPrefs", "sha1", "shab1", "c_id", "xxsfsp11230", "xxsfsp21230", "xxsfsp31230", "xxsfsp41230",
                        "xxsfsp51230", "s0", "s1", "s2", "s3", "demo"));
    }

    @Test
    public void signInWithAnUnknownIdOpensNothingAndFreesTheButtons() throws Exception {
        SignInActivity activity = launchApp();
        ((EditText) activity.findViewById(R.id.email)).setText("nosuchcentre");
        click(activity, R.id.email_sign_in_button3);
        Button signIn = activity.findViewById(R.id.email_sign_in_button3);
        Button demo = activity.findViewById(R.id.demobutton);
        // The label returns to "Sign In" once the lookup has failed, so waiting on it waits for
        // the request to finish.
        waitFor(() -> signIn.getText().toString().equals("Sign In"));
        // Both buttons must be usable again and Demo relabelled, so neither stays in its waiting
        // state.
        assertTrue(signIn.isClickable() && demo.isClickable() && demo.getText().toString().equals("Demo"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void demoSignsInToEnoAndTheDashboardConnectsAsItsStudent() throws Exception {
        SignInActivity activity = launchApp();
        click(activity, R.id.demobutton);
        DashboardActivity dash = launch(waitForStarted(activity));
        // The demo signs in to centre eno with the demo flag on.
        assertEquals("eno demoON", stored("MyPrefs", "sha1", "demo"));
        waitFor(() -> "Connected Successfully".equals(snackbarText(dash)));
        // The id is checked only after the connection snackbar has appeared.
        assertEquals("3421234567", stored("MyPrefs1", "id"));
    }

    @Test
    public void withoutNetworkItSaysSoAndLooksNothingUp() throws Exception {
        // There is no active network from the start, so the check at launch already fails.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SignInActivity activity = launchApp();
        assertEquals("Internet Connection Not Available", snackbarText(activity));
        ((EditText) activity.findViewById(R.id.email)).setText("eno");
        click(activity, R.id.email_sign_in_button3);
        click(activity, R.id.demobutton);
        assertEquals("Sign In Demo", ((Button) activity.findViewById(R.id.email_sign_in_button3)).getText() + " "
                + ((Button) activity.findViewById(R.id.demobutton)).getText()); // neither "Waiting.."
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterACompletedLoginTheAppOpensTheDashboardAtOnce() throws Exception {
        context().getSharedPreferences("MyPrefs", 0).edit().putString("savedvalue", "xyz").apply(); // as the dashboard does
        SignInActivity activity = launchApp();
        // The result is read without waiting, so the dashboard must be started during the launch
        // itself.
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
