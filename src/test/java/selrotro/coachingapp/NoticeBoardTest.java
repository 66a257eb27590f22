/*
 * Drives the notice board end to end under Robolectric against the stub server inherited from
 * WithStubServer. Preferences are seeded as sign-in and login would leave them, the dashboard's
 * notice board card is clicked, and each list card is then opened in turn and read row by row.
 * signedIn fills "MyPrefs", and each test fills "MyPrefs1" for a student, the demo account or a
 * teacher before openNoticeBoard runs, because the screens read both files when they start.
 * openList can be called again on the same board, since each call waits for the newly started list
 * screen and launches it.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class NoticeBoardTest extends WithStubServer {

    /** "MyPrefs" as SignInActivity leaves it for centre eno. */
    private void signedIn(String demo) {
        // Every class and centre URL is rooted at the stub server's eno/ path, so the screens
        // fetch their lists from there.
        String base = server.baseUrl() + "eno/";
        // commit() writes synchronously, so the values are stored before any activity is built.
        TestSupport.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("demo", demo).putString("sha1", "eno").putString("shab1", "Eno Coaching Centre")
                .putString("xxsfsp11230", base + "class9/").putString("xxsfsp21230", base + "class10/")
                .putString("xxsfsp31230", base + "class11/").putString("xxsfsp41230", base + "class12/")
                .putString("xxsfsp51230", base + "centre/").commit();
    }

    /** Dashboard -> Notice board card; returns the notice board once its fetch is done. */
    private C6np01 openNoticeBoard() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Polls until the card is clickable, so the click below lands on an enabled card.
        TestSupport.waitFor(() -> dashboard.findViewById(R.id.xxt1235i).isClickable());
        TestSupport.click(dashboard, R.id.xxt1235i);
        // The click only records a started intent, and TestSupport.launch builds the screen from
        // it. The cast to C6np01 fails at this assignment if a different screen was started.
        C6np01 board = TestSupport.launch(TestSupport.waitForStarted(dashboard));
        waitForLoading();
        return board;
    }

    private static void waitForLoading() {
        // Takes the most recent dialog shown, expected to be the loading dialog. If no dialog was
        // shown, getLatestDialog gives null and the wait below throws.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !loading.isShowing());
    }

    /** Clicks the notice board's card with this text, opens its list and returns "message / date" rows. */
    private static List<String> openList(C6np01 board, String card) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text views whose text contains the card text, ignoring case,
        // and only the first match is used.
        board.getWindow().getDecorView().findViewsWithText(found, card, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        Activity list = TestSupport.launch(TestSupport.waitForStarted(board));
        waitForLoading();
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // The raw cast lets createViewHolder and bindViewHolder accept holders of any type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) view.getAdapter();
        List<String> rows = new ArrayList<>();
        // Holders are created and bound directly instead of laying out the RecyclerView, so every
        // item is read whatever the screen height. View type 0 is used for each item.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, 0);
            adapter.bindViewHolder(holder, i);
            // Each row reads as the message, " / ", then the date.
            rows.add(((TextView) holder.itemView.findViewById(R.id.name2)).getText() + " / "
                    + ((TextView) holder.itemView.findViewById(R.id.name3)).getText());
        }
        return rows;
    }

    @Test
    public void studentSeesPersonalSectionClassAndHomeLists() throws Exception {
        // A student of class 9 Section B with roll 4. "send1" points at the section and "c1" at
        // the class notification list.
        signedIn("demoOFF");
        String classUrl = server.baseUrl() + "eno/class9/";
        TestSupport.context().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit()
                .putString("mobnum", "3421230001").putString("savedvalue2", "xyz").putString("RollNumber", "4")
                .putString("send1", classUrl + "SectionB").putString("send1_cls", "9th")
                .putString("send1_sec", "SectionB").putString("c1", classUrl + "Notification")
                .putString("c3", classUrl + "Timetable").putString("id", "3421230001")
                .putString("classname", "Class 9th").putString("send1_sid", "0").putString("SorT", "S").commit();
        C6np01 board = openNoticeBoard();

        // Each call opens a fresh list screen from the same board, in the order Personal, Section,
        // Class, Home.
        assertEquals(Arrays.asList("Your Unit Test 2 is pending. / 03-08-2024"), openList(board, "Personal"));
        assertEquals(Arrays.asList("Section B meets in room 2. / 01-07-2024",
                "Section B: bring your lab files. / 04-08-2024"), openList(board, "Section / Teachers"));
        assertEquals(Arrays.asList("Classes for the new session begin today. / 01-07-2024",
                "Unit Test 2 results are out. / 03-08-2024",
                "Half yearly exams start on 27 September. / 20-09-2024"), openList(board, "Class"));
        assertEquals(Arrays.asList("Welcome to the new session at Eno Coaching Centre. / 01-07-2024",
                "The centre is closed on 15 August. / 15-08-2024",
                "Parent-teacher meeting on Sunday at 10 am. / 10-09-2024"), openList(board, "Home"));
    }

    @Test
    public void demoShowsTheDemoStudentsPersonalAndSectionANotices() throws Exception {
        signedIn("demoON");
        // a roll number left by an earlier login must not leak into the demo
        TestSupport.context().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit()
                .putString("RollNumber", "6").putString("send1_sec", "SectionB").commit();
        C6np01 board = openNoticeBoard();

        // Despite roll 6 and SectionB in "MyPrefs1", the demo's own personal notices and Section
        // A's notices are expected.
        assertEquals(Arrays.asList("Please submit your fees receipt. / 05-07-2024",
                "Well done in Unit Test 2. / 06-08-2024"), openList(board, "Personal"));
        assertEquals(Arrays.asList("Section A meets in room 1. / 01-07-2024",
                "Section A: extra class on Saturday. / 21-09-2024"), openList(board, "Section / Teachers"));
    }

    @Test
    public void teacherSeesPersonalTeachersAndHomeListsButNoClassCard() throws Exception {
        signedIn("demoOFF");
        TestSupport.context().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit()
                .putString("Teacher_id", "2").putString("mobnum", "3003334444").putString("savedvalue2", "xyz")
                .putString("sendT", server.baseUrl() + "eno/centre/Teachers").putString("idT", "3003334444")
                .putString("AAT", "A3").putString("send1_sid", "0").putString("SorT", "T").commit();
        C6np01 board = openNoticeBoard();

        // A teacher gets no class card: its view is GONE, not just invisible.
        assertEquals(View.GONE, board.findViewById(R.id.xxt1230i).getVisibility());
        assertEquals(Arrays.asList("Rahul: the lab needs new equipment list. / 03-07-2024",
                "Rahul: take the 11th extra class. / 21-08-2024"), openList(board, "Personal"));
        // For a teacher, the "Section / Teachers" card lists the staff notices behind the "sendT"
        // URL.
        assertEquals(Arrays.asList("Staff meeting on Monday at 9 am. / 01-07-2024",
                "Submit the half yearly papers by 10 September. / 20-08-2024",
                "Salary is credited on the 5th. / 01-09-2024"), openList(board, "Section / Teachers"));
        // Only the row count is checked for the home list.
        assertEquals(3, openList(board, "Home").size());
    }
}
