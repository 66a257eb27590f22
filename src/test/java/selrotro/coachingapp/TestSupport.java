package selrotro.coachingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Helpers the tests share: the stub server, waiting for background work, what a screen shows. */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stub server on a free port and points the database setting at it. */
    static StubServer startServer() {
        StubServer server = StubServer.start(0, new File("stubs/data"));
        System.setProperty("firebase.database.url", server.databaseUrl());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The snackbar library queues behind a snackbar of an earlier test's screen: start clean.
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits (up to 10 s) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the snackbar shown in the activity's window, or null. */
    static String snackbarText(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the activity has started another one, and returns that intent. */
    static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Creates, starts and resumes the activity that the intent names, as the system does. */
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the screen that the intent names, closes it while its load still runs (its result
     * waits on the main looper) and tells whether its loading dialog is still up.
     */
    static boolean loadingDialogOutlivesScreen(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).create().start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        if (!loading.isShowing()) {
            throw new AssertionError("no loading dialog");
        }
        screen.pause().stop().destroy();
        return loading.isShowing();
    }

    /** Starts the app as its launcher does: the manifest's launcher activity. */
    static <T extends Activity> T launchApp() throws ClassNotFoundException {
        return launch(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Signs in from the launcher screen with the centre's ID (null: taps Demo), opens the next screen. */
    static <T extends Activity> T signIn(String id) throws ClassNotFoundException {
        Activity signIn = launchApp();
        ((android.widget.EditText) signIn.findViewById(R.id.email)).setText(id);
        click(signIn, id == null ? R.id.demobutton : R.id.email_sign_in_button3);
        return launch(waitForStarted(signIn));
    }

    /** Clicks a view of the activity by id. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
