package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private StubServer server;

    @Before
    public void startServer() {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SignInActivity launchFromLauncher() throws Exception {
        Intent launch = TestSupport.context().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.context().getPackageName());
        return TestSupport.launch(launch);
    }

    @Test
    public void signInWithEmptyIdAsksForTheId() throws Exception {
        SignInActivity activity = launchFromLauncher();
        TestSupport.click(activity, R.id.email_sign_in_button3);
        assertEquals("Entre your ID", TestSupport.snackbarText(activity));
    }
}
