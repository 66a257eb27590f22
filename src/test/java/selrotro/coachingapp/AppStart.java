/*
 * Runs the app end to end under Robolectric with native graphics: the stub server comes up, the
 * launcher activity starts, the visible text of its view tree is printed, and the decor view is
 * drawn to a 480 by 800 PNG. Printing comes before drawing, so a rendering failure still leaves
 * the text output. It asserts nothing and is meant to be run on its own.
 */
package selrotro.coachingapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start (README): does what the host does. It starts the stub server, points the
 * database setting at it, resolves the manifest's launcher activity, launches it, prints what its
 * screen shows and saves target/screen.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        System.out.println("Stub server: " + server.baseUrl());
        Activity activity = TestSupport.launchApp();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        try {
            View decor = activity.getWindow().getDecorView();
            // Exact specs give the decor a fixed size equal to the bitmap, so measure and layout
            // do not depend on any display size.
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        } catch (Throwable e) {
            System.out.println("No screen.png here: " + e);
        }
        server.stop();
    }

    private static void print(View view) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText is shown by its hint in parentheses, any other TextView by its
            // text; an empty result prints nothing.
            String shown = text.getText().length() > 0 || !(view instanceof EditText)
                    ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
