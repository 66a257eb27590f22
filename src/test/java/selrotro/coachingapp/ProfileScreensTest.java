/*
 * Exercises the profile screens of a student, a teacher and the demo account, and the report,
 * progress chart and course work screens they open, against the stub server. Each test reaches a
 * connected dashboard through demoDashboard or through loggedIn, which seeds both preference
 * files. open then clicks a card or a labelled button and launches whatever screen that started,
 * so screens chain from dashboard to profile to report or chart. rows lays out a list so cells can
 * read it row by row, and waitForSnackbar advances the main looper so each message shown in turn
 * can be seen.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** Issue 7: the profile screens and the report, progress and course work screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends WithStubServer {

    /** The launcher's Demo button, then the dashboard it opens, connected. */
    private DashboardActivity demoDashboard() throws Exception {
        return connected(TestSupport.signIn(null));
    }

    /** The dashboard after a real login to centre "eno" (prefs as SignIn and Login leave them). */
    private DashboardActivity loggedIn(String... myPrefs1) throws Exception {
        String base = server.baseUrl() + "eno/";
        // Only the class 9 and centre URLs are set in "MyPrefs"; the other class keys stay absent.
        TestSupport.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("demo", "demoOFF").putString("sha1", "eno")
                .putString("shab1", "Eno Coaching Centre").putString("xxsfsp11230", base + "class9/")
                .putString("xxsfsp51230", base + "centre/").commit();
        SharedPreferences.Editor editor = TestSupport.context()
                .getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit();
        // The arguments are key, value pairs, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. "{BASE}" becomes the eno base, so
        // "{BASE}class9/SectionA" turns into the server URL plus "eno/class9/SectionA". Values
        // without it are stored unchanged.
        for (int i = 0; i < myPrefs1.length; i += 2) {
            editor.putString(myPrefs1[i], myPrefs1[i + 1].replace("{BASE}", base));
        }
        editor.commit();
        // The dashboard is launched from an explicit intent rather than through the launcher
        // screen.
        return connected(TestSupport.launch(new Intent(TestSupport.context(), DashboardActivity.class)));
    }

    /** Waits until the dashboard has found the user and enabled its cards. */
    private static DashboardActivity connected(DashboardActivity dash) {
        TestSupport.waitFor(() -> dash.cardItem1.isClickable());
        return dash;
    }

    /** Waits for the snackbar, letting the clock run so that an earlier one is dismissed. */
    private static void waitForSnackbar(Activity activity, String text) {
        TestSupport.waitFor(() -> {
            // Each poll advances the main looper clock by 100 ms, so an earlier snackbar can time
            // out and the awaited one can replace it. Without this, time would stand still and the
            // old text would keep being read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text.equals(TestSupport.snackbarText(activity));
        });
    }

    /** Clicks the view (a card, or a button found by its text) and launches the screen it starts. */
    private static <T extends Activity> T open(Activity from, int cardId, String button) throws Exception {
        // Whatever intent the click started is taken. T is inferred from the caller's variable, so
        // if a different screen opens, the caller gets a ClassCastException.
        press(from, cardId, button);
        return TestSupport.launch(TestSupport.waitForStarted(from));
    }

    /** Clicks a card, or a button found by its text. */
    private static void press(Activity from, int cardId, String button) {
        // cardId is used only when button is null; callers pass 0 together with a label.
        if (button == null) {
            TestSupport.click(from, cardId);
        } else {
            ArrayList<View> found = new ArrayList<>();
            from.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            // Only Buttons count, because other views may contain the same text. get() throws
            // NoSuchElementException if no button matches.
            found.stream().filter(v -> v instanceof Button).findFirst().get().performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the list to fill, lays it out and returns the row views. */
    private static View[] rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for exactly count items, so a list that settles at another size never satisfies
        // the wait.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count);
        // Measuring and laying out at 480 by 4000 pixels attaches a holder for each position.
        // findViewHolderForAdapterPosition gives null for any position not laid out, so a list
        // taller than that would fail below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
        }
        return rows;
    }

    private static String cells(View row) {
        // The eight cells are read in column order. An empty cell still adds its separator, which
        // is why the Half Yearly row shows "||" for its blank seventh cell.
        int[] ids = {R.id.name1, R.id.name2, R.id.name3, R.id.name4, R.id.name5, R.id.name6,
                R.id.name7, R.id.name8};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(text(row, id)).append('|');
        }
        return s.toString();
    }

    @Test
    public void studentProfileShowsTheStudentsRowAndItsReport() throws Exception {
        // Roll 2 of class 9 A (index 1, row 9): did not take A15.
        DashboardActivity dash = loggedIn("mobnum", "3421234568", "RollNumber", "2",
                "send1", "{BASE}class9/SectionA", "send1_cls", "9th", "send1_sec", "SectionA",
                "c1", "{BASE}class9/Notification", "c3", "{BASE}class9/Timetable",
                "id", "3421234568", "classname", "Class 9th", "send1_sid", "1", "SorT", "S");
        // For a student, xxt1231i opens C7ps01.
        C7ps01 profile = open(dash, R.id.xxt1231i, null);
        // The profile fills in asynchronously, and name1 shows the roll number once loaded.
        TestSupport.waitFor(() -> text(profile, R.id.name1).equals("2"));
        assertEquals("Diya Verma", text(profile, R.id.name2));
        assertEquals("Diya Verma", text(profile, R.id.name2a));
        assertEquals("Anil Verma", text(profile, R.id.name3));
        assertEquals("02-11-2009", text(profile, R.id.name5));
        assertEquals("diya@example.com", text(profile, R.id.name10));
        ImageView photo = profile.findViewById(R.id.profile_image);
        // The photo is expected to be the logomissing drawable resource.
        assertEquals(R.drawable.logomissing,
                Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId());

        // The 0 is ignored because the button is found by its label.
        ReportActivity report = open(profile, 0, "Report");
        View[] rows = rows(report, 3);
        assertEquals("Unit Test 1|05-07-2024|Mathematics|50|46|21|35|46|", cells(rows[0]));
        assertEquals("Unit Test 2|02-08-2024|Science|25|24|9|18|24|", cells(rows[1]));
        assertEquals("Half Yearly|27-09-2024|All Subjects|100|91|40||88|", cells(rows[2]));
    }

    @Test
    public void anAverageThatIsNoNumberIsShownAsItIsAndItsTestStillCharted() throws Exception {
        // Centre abc, class 9 A: the average (row 6) of Weekly Test 2 reads "NA". Tara Iyer is index 1.
        DashboardActivity dash = loggedIn("mobnum", "3215550001", "send1", server.baseUrl() + "abc/class9/SectionA",
                "send1_sec", "SectionA", "send1_sid", "1", "SorT", "S");
        C7ps01 profile = open(dash, R.id.xxt1231i, null);
        TestSupport.waitFor(() -> text(profile, R.id.name2).equals("Tara Iyer"));
        View[] rows = rows(open(profile, 0, "Report"), 3);
        // The "NA" average is shown as text, unchanged.
        assertEquals("Weekly Test 2|19-07-2024|Science|20|18|6|NA|18|", cells(rows[1]));

        ProgressChartActivity chart = open(profile, 0, "Progress");
        BarDataSet bars = ((BarChart) chart.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        // All three tests still get bars although one average is not a number.
        assertEquals(3, bars.getEntryCount());
        assertEquals(90, bars.getEntryForIndex(1).getY(), 0); // 18/20
    }

    @Test
    public void demoAccountCardFetchesTheProfileAndChartsProgress() throws Exception {
        DashboardActivity dash = demoDashboard();
        // The demo account's card xxt1234i opens C7ps01x1, whose name1 holds the mobile number.
        C7ps01x1 profile = open(dash, R.id.xxt1234i, null);
        TestSupport.waitFor(() -> text(profile, R.id.name1).equals("3421234567"));
        assertEquals("Aarav Sharma", text(profile, R.id.name2a));
        assertEquals("aarav@example.com", text(profile, R.id.name10));

        ProgressChartActivity chart = open(profile, 0, "Progress");
        BarDataSet bars = ((BarChart) chart.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        assertEquals(3, bars.getEntryCount()); // A16 not taken
        float[] expected = {74, 72, 75}; // 37/50, 18/25, 30/40
        for (int i = 0; i < 3; i++) {
            // Bars sit at X 0, 1 and 2 with no gap for the untaken test.
            assertEquals(i, bars.getEntryForIndex(i).getX(), 0);
            assertEquals(expected[i], bars.getEntryForIndex(i).getY(), 0);
        }

        // The fetch fails: the screen shows none of the profile loaded before, and says so.
        server.stop();
        C7ps01x1 offline = open(dash, R.id.xxt1234i, null);
        waitForSnackbar(offline, "Check Internet Connection");
        // An empty name2a shows that nothing from the earlier successful fetch is reused.
        assertEquals("", text(offline, R.id.name2a));
    }

    @Test
    public void profileAndReportClosedWhileLoadingTakeTheirLoadingDialogAlong() throws Exception {
        DashboardActivity dash = demoDashboard();
        // press only starts the profile. The started intent goes straight to
        // loadingDialogOutlivesScreen, which must return false. The card is then opened properly
        // so the report can be checked the same way.
        press(dash, R.id.xxt1231i, null);
        assertFalse(TestSupport.loadingDialogOutlivesScreen(TestSupport.waitForStarted(dash)));
        C7ps01 profile = open(dash, R.id.xxt1231i, null);
        press(profile, 0, "Report");
        assertFalse(TestSupport.loadingDialogOutlivesScreen(TestSupport.waitForStarted(profile)));
    }

    @Test
    public void courseWorkShowsOneDonutPerSubjectInTwoColumns() throws Exception {
        C7ps01 profile = open(demoDashboard(), R.id.xxt1231i, null);
        C7psc02 course = open(profile, 0, "Course");
        View[] donuts = rows(course, 6);
        assertEquals(78, ((DonutProgress) donuts[0].findViewById(R.id.name1)).getProgress());
        assertEquals("Mathematics", text(donuts[0], R.id.name2));
        assertEquals(90, ((DonutProgress) donuts[5].findViewById(R.id.name1)).getProgress());
        assertEquals("Computer", text(donuts[5], R.id.name2));
        RecyclerView list = course.findViewById(R.id.recyclerView);
        // Two spans put two donuts in each row, so six subjects fill three rows.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void teacherProfileShowsTheTeachersColumnAndItsReportHasNoRows() throws Exception {
        DashboardActivity dash = loggedIn("Teacher_id", "2", "mobnum", "3003334444",
                "sendT", "{BASE}centre/Teachers", "idT", "3003334444", "AAT", "A3",
                "send1_sid", "0", "SorT", "T");
        // For a teacher ("SorT" is T), the same card opens ProfileActivity2.
        ProfileActivity2 profile = open(dash, R.id.xxt1231i, null);
        TestSupport.waitFor(() -> text(profile, R.id.name_ID).equals("2"));
        assertEquals("Rahul Desai", text(profile, R.id.name1a));
        assertEquals("Science", text(profile, R.id.name2));
        assertEquals("rahul.desai@example.com", text(profile, R.id.name8));
        assertEquals("15-06-2019", text(profile, R.id.name10));

        // A teacher's column holds no tests: the report says so.
        ReportActivity report = open(profile, 0, "Report");
        // The test waits rather than asserting at once, because the report knows it has no rows
        // only after its fetch.
        waitForSnackbar(report, "No Data Found");
    }
}
