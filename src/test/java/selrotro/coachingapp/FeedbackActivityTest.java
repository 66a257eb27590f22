/*
 * Tests the feedback form opened from the dashboard's Feedback card: a student's and a teacher's
 * message are posted to the form URL in "MyPrefs" key s0, with field names from s1 to s3 and a
 * subject built from the login. The stub server records each post, so the test checks its path and
 * fields. Input checks post nothing, and a refused or unreachable form ends in an error toast
 * while the message box is still cleared.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends WithStubServer {

    /** "MyPrefs" as signing in to centre "eno" leaves it (its record: stubs/data/db/eno.json). */
    private SharedPreferences.Editor signedIn() {
        // Centre keys: s0 is the form URL, s1 to s3 the form's field names for subject, email and
        // message.
        String base = server.baseUrl() + "eno/";
        SharedPreferences.Editor centre = TestSupport.context().getSharedPreferences("MyPrefs", 0).edit()
                .putString("demo", "demoOFF").putString("sha1", "eno").putString("shab1", "Eno Coaching Centre")
                .putString("xxsfsp11230", base + "class9/").putString("xxsfsp51230", base + "centre/")
                .putString("s0", server.baseUrl() + "forms/eno").putString("s1", "entry.subject")
                .putString("s2", "entry.email").putString("s3", "entry.message");
        // The centre keys are applied here; the caller still has to apply the returned editor.
        centre.apply();
        // clear() makes each login replace every key of the previous one once the caller applies
        // it, so the teacher login leaves no student keys behind.
        return TestSupport.context().getSharedPreferences("MyPrefs1", 0).edit().clear();
    }

    private void loginStudent() {
        String cls = server.baseUrl() + "eno/class9/";
        signedIn().putString("mobnum", "3421234567").putString("RollNumber", "1")
                .putString("send1", cls + "SectionA").putString("send1_cls", "9th").putString("send1_sec", "SectionA")
                .putString("c1", cls + "Notification").putString("c3", cls + "Timetable").putString("id", "3421234567")
                .putString("classname", "Class 9th").putString("send1_sid", "0").putString("SorT", "S").apply();
    }

    private void loginTeacher() {
        signedIn().putString("Teacher_id", "1").putString("mobnum", "3001112222")
                .putString("sendT", server.baseUrl() + "eno/centre/Teachers").putString("idT", "3001112222")
                .putString("AAT", "A2").putString("send1_sid", "0").putString("SorT", "T").apply();
    }

    /** The dashboard's Feedback card (ClickAct6) opens the form. */
    private FeedbackActivity openFeedback() throws Exception {
        // The dashboard is built directly, reading whichever login was stored last.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.click(dashboard, R.id.xxt1236i);
        return TestSupport.launch(TestSupport.waitForStarted(dashboard));
    }

    private void send(FeedbackActivity form, String email, String message) {
        ((EditText) form.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) form.findViewById(R.id.messageEditText)).setText(message);
        TestSupport.click(form, R.id.sendButton);
    }

    private void sendAndWait(FeedbackActivity form, String email, String message, String toast) {
        // Clearing old toasts keeps the wait from matching the same text left by an earlier send.
        ShadowToast.reset();
        send(form, email, message);
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The message box is empty after a send, whether it succeeded or failed.
        assertEquals("", ((EditText) form.findViewById(R.id.messageEditText)).getText().toString());
    }

    @Test
    public void studentAndTeacherFeedbackIsPostedToTheForm() throws Exception {
        loginStudent();
        sendAndWait(openFeedback(), "ravi@example.com", "Please add a class test", "Message successfully sent!");
        loginTeacher();
        sendAndWait(openFeedback(), "priya@example.com", "Room 2 projector", "Message successfully sent!");

        assertEquals(2, server.posts().size());
        Map<String, String> student = server.posts().get(0);
        assertEquals("/forms/eno", student.get("_path"));
        assertEquals("ravi@example.com", student.get("entry.email"));
        // Student subject: centre name, class, section, roll number and mobile, joined by " / ".
        assertEquals("Eno Coaching Centre / 9th / SectionA / 1 / 3421234567", student.get("entry.subject"));
        assertEquals("Please add a class test", student.get("entry.message"));
        Map<String, String> teacher = server.posts().get(1);
        assertEquals("priya@example.com", teacher.get("entry.email"));
        // Teacher subject: centre name, teacher id and mobile.
        assertEquals("Eno Coaching Centre / 1 / 3001112222", teacher.get("entry.subject"));
        assertEquals("Room 2 projector", teacher.get("entry.message"));
    }

    @Test
    public void inputChecksPostNothingAndARefusedOrUnreachableFormShowsTheError() throws Exception {
        loginStudent();
        FeedbackActivity form = openFeedback();
        send(form, "", "Hello");
        // The checks run at once, so the toast is read without waiting.
        assertEquals("All fields are mandatory.", ShadowToast.getTextOfLatestToast());
        send(form, "ravi@example.com", "");
        assertEquals("All fields are mandatory.", ShadowToast.getTextOfLatestToast());
        send(form, "ravi.example.com", "Hello");
        assertEquals("Please enter a valid email.", ShadowToast.getTextOfLatestToast());
        // None of the rejected inputs reached the server.
        assertTrue(server.posts().isEmpty());

        // a form URL that the server refuses (405): the post fails, and the toast says so
        TestSupport.context().getSharedPreferences("MyPrefs", 0).edit()
                .putString("s0", server.baseUrl() + "eno/centre/About").apply();
        sendAndWait(openFeedback(), "ravi@example.com", "Hello",
                "There was some error in sending message. Please try again after some time.");

        server.stop();
        // With the server stopped, the earlier form's send cannot connect and shows the same
        // error.
        sendAndWait(form, "ravi@example.com", "Hello",
                "There was some error in sending message. Please try again after some time.");
    }
}
