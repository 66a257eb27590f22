/*
 * Drives the About, Fees, Timetable and Jobs screens from the Dashboard against the stub server
 * and checks what each list shows against the JSON documents under stubs/data. Each test first
 * writes the SharedPreferences a sign-in and login would leave, then launches the dashboard,
 * clicks a card, launches the intent it started and waits for the list to fill. Rows are read by
 * binding a fresh view holder, so checks do not depend on which rows are on screen. Further tests
 * cover empty documents, screens closed while loading and an offline device.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** About, Fees, Jobs and Timetable, each opened from its Dashboard card. */
@RunWith(RobolectricTestRunner.class)
public class CentreScreensTest extends WithStubServer {

    /** "MyPrefs" as the sign-in leaves it for centre eno (demo or not), with centre docs under centreDir. */
    private void signedIn(String demo, String centreDir) {
        // Class folders sit under eno/ on the stub server; the last key takes the folder of the
        // centre's own documents, which lets a test point it at empty/ instead.
        String base = server.baseUrl() + "eno/";
        prefs("MyPrefs").edit().putString("demo", demo).putString("sha1", "eno")
                .putString("shab1", "Eno Coaching Centre").putString("xxsfsp11230", base + "class9/")
                .putString("xxsfsp21230", base + "class10/").putString("xxsfsp31230", base + "class11/")
                .putString("xxsfsp41230", base + "class12/")
                .putString("xxsfsp51230", server.baseUrl() + centreDir).apply();
    }

    /** "MyPrefs1" as a student's login leaves it (data.md), the timetable at timetableUrl. */
    private void studentLogin(String cls, String mobile, String timetableUrl, String label) {
        // send1 is the class folder plus "SectionA", e.g. .../eno/class10/SectionA for cls
        // "class10".
        String url = server.baseUrl() + "eno/" + cls + "/";
        prefs("MyPrefs1").edit().putString("mobnum", mobile).putString("send1", url + "SectionA")
                .putString("send1_sec", "SectionA").putString("c3", timetableUrl)
                .putString("classname", label).putString("SorT", "S").apply();
    }

    /** "MyPrefs1" as teacher 1's login leaves it. */
    private void teacherLogin() {
        // Teacher id 1, with teacher records read from eno/centre/Teachers; SorT is "T" here where
        // studentLogin stores "S".
        prefs("MyPrefs1").edit().putString("Teacher_id", "1").putString("mobnum", "3001112222")
                .putString("sendT", server.baseUrl() + "eno/centre/Teachers").putString("AAT", "A2")
                .putString("SorT", "T").apply();
    }

    /**
     * Returns the first view whose text matches; with no match, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static SharedPreferences prefs(String name) {
        return TestSupport.context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static DashboardActivity dashboard() throws Exception {
        DashboardActivity dash = TestSupport.launch(new Intent(TestSupport.context(), DashboardActivity.class));
        // The About card becoming clickable is taken as the sign that the dashboard has finished
        // setting up its cards.
        TestSupport.waitFor(() -> dash.findViewById(R.id.xxt1230i).isClickable());
        return dash;
    }

    private static <T extends Activity> T open(Activity from, View control) throws Exception {
        // The click only records a start intent; launching that intent is what creates the next
        // screen. T is inferred from the assignment, so a different activity there fails with
        // ClassCastException.
        control.performClick();
        return TestSupport.launch(TestSupport.waitForStarted(from));
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter holds rows, since the document arrives after the screen starts;
        // an empty document never satisfies this, so those tests wait on the snackbar instead.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The texts of the given cells of list row pos, as the adapter binds them. */
    @SuppressWarnings("unchecked")
    private static String[] row(RecyclerView rv, int pos, String... ids) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // A detached holder of view type 0 is created and bound to pos, independent of layout;
        // each call inflates a new row view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, pos);
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Cell ids are resolved by name, e.g. "name3"; a name with no id resolves to 0 and the
            // lookup then fails.
            int id = rv.getResources().getIdentifier(ids[i], "id", rv.getContext().getPackageName());
            texts[i] = ((TextView) holder.itemView.findViewById(id)).getText().toString();
        }
        return texts;
    }

    /** Columns A1..An of row r of a document under stubs/data. */
    private static String[] doc(String path, String array, int r, int n) throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds stubs/data.
        String text = new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/data/" + path + ".json")), "UTF-8");
        JSONObject o = new JSONObject(text).getJSONArray(array).getJSONObject(r);
        String[] cols = new String[n];
        for (int i = 0; i < n; i++) {
            // getString throws JSONException when a row lacks one of A1..An.
            cols[i] = o.getString("A" + (i + 1));
        }
        return cols;
    }

    private static String[] ids(String prefix, int n) {
        // ids("name", 3) gives name1, name2, name3.
        String[] ids = new String[n];
        for (int i = 0; i < n; i++) {
            ids[i] = prefix + (i + 1);
        }
        return ids;
    }

    @Test
    public void aboutListsTitlesTextsHeadingAndPlaceholderImage() throws Exception {
        signedIn("demoON", "eno/centre/");
        DashboardActivity dash = dashboard();
        AboutActivity about = open(dash, dash.findViewById(R.id.xxt1230i));
        RecyclerView rv = list(about);
        // Five rows, row 3 holding the Address title over its text.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("[Address, 21 Main Road, Jaipur]",
                Arrays.toString(row(rv, 3, "name1", "name2")));
        assertEquals("Eno Coaching Centre", ((TextView) about.findViewById(R.id.Coachname)).getText());
        ImageView image = about.findViewById(R.id.profile_image);
        // The image is the placeholder drawable n_about, identified by the resource it was created
        // from.
        assertEquals(R.drawable.n_about, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feesShowsAll21ColumnsOfEachFeeLineInOrder() throws Exception {
        signedIn("demoON", "eno/centre/");
        DashboardActivity dash = dashboard();
        RecyclerView rv = list(open(dash, dash.findViewById(R.id.xxt1232i)));
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int r = 0; r < 3; r++) {
            // List row r shows document row r + 1, so document row 0 is not listed: three list
            // rows for document rows 1 to 3.
            assertEquals(Arrays.toString(doc("eno/centre/Fees", "Fees", r + 1, 21)),
                    Arrays.toString(row(rv, r, ids("name", 21))));
        }
    }

    @Test
    public void jobsShowRowZeroTitlesOverEachJobsValues() throws Exception {
        signedIn("demoON", "eno/centre/");
        DashboardActivity dash = dashboard();
        RecyclerView rv = list(open(dash, dash.findViewById(R.id.xxt1237i)));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 holds the column titles; row 2 is the job shown at list position 1.
        String[] titles = doc("eno/centre/Jobs", "Jobs", 0, 8);
        String[] job = doc("eno/centre/Jobs", "Jobs", 2, 8);
        String[] headers = row(rv, 1, ids("header", 8));
        String[] cells = row(rv, 1, ids("name", 8));
        // each title stands over its own value (the adapter shows columns 1 and 2 swapped)
        for (int c = 0; c < 8; c++) {
            // Headers need not be in column order, so each header is found among the row 0 titles
            // and paired with the value in that same column; a header missing from row 0 gives -1
            // and an out-of-bounds failure.
            int k = Arrays.asList(titles).indexOf(headers[c]);
            assertEquals(titles[k] + " -> " + job[k], headers[c] + " -> " + cells[c]);
        }
    }

    @Test
    public void timetableOfTheStudentsClassAndOfClass9InTheDemo() throws Exception {
        // Demo off, so the timetable follows the student's own class stored by studentLogin.
        signedIn("demoOFF", "eno/centre/");
        studentLogin("class10", "3421240001", server.baseUrl() + "eno/class10/Timetable", "Class 10th");
        DashboardActivity dash = dashboard();
        C5tt02 tt = open(dash, dash.findViewById(R.id.xxt1233i));
        RecyclerView rv = list(tt);
        assertEquals("Timetable --> Class 10th", tt.getSupportActionBar().getTitle());
        assertEquals(Arrays.toString(doc("eno/class10/Timetable", "Timetable", 1, 8)),
                Arrays.toString(row(rv, 0, ids("name", 8))));
        // the divider: a 1 dp gap under each row (density 1 here)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Only after measure and layout do the children have edges to compare.
        rv.layout(0, 0, 1000, 2000);
        assertEquals(1, rv.getChildAt(1).getTop() - rv.getChildAt(0).getBottom());

        // Demo turned on while the class 10 login is still stored; the title and rows now come
        // from class 9.
        signedIn("demoON", "eno/centre/");
        dash = dashboard();
        tt = open(dash, dash.findViewById(R.id.xxt1233i));
        rv = list(tt);
        assertEquals("Timetable --> Class 9th", tt.getSupportActionBar().getTitle());
        // List row 3 is document row 4, the same one-row offset as above.
        assertEquals(Arrays.toString(doc("eno/class9/Timetable", "Timetable", 4, 8)),
                Arrays.toString(row(rv, 3, ids("name", 8))));
    }

    @Test
    public void teacherPicksEachClassTimetable() throws Exception {
        signedIn("demoOFF", "eno/centre/");
        teacherLogin();
        DashboardActivity dash = dashboard();
        // A teacher's Timetable card opens a class picker instead of a timetable.
        C5ttm02 picker = open(dash, dash.findViewById(R.id.xxt1233i));
        for (String cls : new String[] {"9", "10", "11", "12"}) {
            // The picker stays open; each button press starts a new timetable screen for its
            // class.
            C5tt02 tt = open(picker, button(picker, "Class " + cls));
            RecyclerView rv = list(tt);
            assertEquals("Timetable --> Class " + cls, tt.getSupportActionBar().getTitle());
            assertEquals(Arrays.toString(doc("eno/class" + cls + "/Timetable", "Timetable", 1, 8)),
                    Arrays.toString(row(rv, 0, ids("name", 8))));
        }
    }

    @Test
    public void emptyDocumentsShowNoDataFound() throws Exception {
        // Centre documents come from empty/ and the timetable from empty/Timetable, so every card
        // loads an empty document.
        signedIn("demoOFF", "empty/");
        studentLogin("class9", "3421234567", server.baseUrl() + "empty/Timetable", "Class 9th");
        DashboardActivity dash = dashboard();
        for (int card : new int[] {R.id.xxt1230i, R.id.xxt1232i, R.id.xxt1233i, R.id.xxt1237i}) {
            AppCompatActivity screen = open(dash, dash.findViewById(card));
            // Each screen reports "No Data Found" and keeps an empty adapter.
            TestSupport.waitFor(() -> "No Data Found".equals(TestSupport.snackbarText(screen)));
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aScreenClosedWhileLoadingTakesItsLoadingDialogAlong() throws Exception {
        signedIn("demoON", "eno/centre/");
        DashboardActivity dash = dashboard();
        for (int card : new int[] {R.id.xxt1230i, R.id.xxt1232i, R.id.xxt1233i, R.id.xxt1237i}) {
            TestSupport.click(dash, card);
            // The started intent is handed over unlaunched; for every card the loading dialog is
            // expected not to outlive the screen.
            assertFalse(TestSupport.loadingDialogOutlivesScreen(TestSupport.waitForStarted(dash)));
        }
    }

    @Test
    public void offlineCardsAndClassPickerSayNoInternetAndOpenNothing() throws Exception {
        signedIn("demoOFF", "eno/centre/");
        teacherLogin();
        DashboardActivity dash = dashboard();
        C5ttm02 picker = open(dash, dash.findViewById(R.id.xxt1233i));
        ConnectivityManager cm = (ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtil.isNetworkAvailable returns false.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        for (String cls : new String[] {"9", "10", "11", "12"}) {
            button(picker, "Class " + cls).performClick();
            assertEquals("Check Internet Connection", TestSupport.snackbarText(picker));
            // The picker says "Check Internet Connection" and starts nothing; the dashboard cards
            // below use a different message.
            assertNull(Shadows.shadowOf(picker).getNextStartedActivity());
        }
        for (int card : new int[] {R.id.xxt1230i, R.id.xxt1232i, R.id.xxt1233i, R.id.xxt1237i}) {
            TestSupport.click(dash, card);
            assertEquals("Internet Connection Not Available", TestSupport.snackbarText(dash));
            assertNull(Shadows.shadowOf(dash).getNextStartedActivity());
        }
    }
}
