/*
 * Sends a feedback form to a configured endpoint as an HTTP POST. onCreate reads the endpoint and
 * three form field names from one preference file, and the user's profile from another. From the
 * profile it builds a one-line userInfo summary for students ("S") or teachers ("T"). The send
 * button checks that email and message are filled and that the email matches a pattern, then
 * starts SendFeedbackTask. The task encodes email, userInfo and message as a form body, posts it
 * with OkHttp off the main thread, and reports the outcome in a toast.
 */
package selrotro.coachingapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedbackActivity extends AppCompatActivity {
    private EditText  emailField, subjectField, messageField;
    SharedPreferences prefs,userPrefs;
    Button sendButton;
    TextView subjectLabel;
    ImageView headerImage;

    public static final MediaType formMediaType
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * These are static, so the background task reads the values loaded in onCreate. They hold
     * "INITIAL" only until then, and a missing preference gives "".
     */
    static String
            endpointUrl="INITIAL",
            subjectKey="INITIAL",
            emailKey="INITIAL",
            messageKey="INITIAL",
            subjectText = "INITIAL";
    /**
     * userInfo keeps "ini" when userType is neither "S" nor "T", and that text is what gets sent.
     */
    String schoolName = "ini",
            classCode = "ini",
            sectionCode = "ini",
            userType ,
            teacherId,
            rollNumber,
            mobileNumber = "ini",
            userInfo ="ini";


    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_05fb_section);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Feedback");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        headerImage = findViewById(R.id.imageView1);
        headerImage.setImageResource(R.drawable.feedback_1);

        userPrefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // The hidden subject field displays this value, but the task is given userInfo in the
        // subject slot instead.
        subjectText = userPrefs.getString("sha1", "0");



        sendButton = findViewById(R.id.sendButton);

        prefs = getSharedPreferences("MyPrefs",
                MODE_PRIVATE);
        endpointUrl = prefs.getString("s0", "");
        System.out.println(" fb0 url daata is ="+endpointUrl);
        subjectKey = prefs.getString("s1", "");
        System.out.println(" fb1 url daata is ="+subjectKey);
        emailKey = prefs.getString("s2", "");
        System.out.println(" fb2 url daata is ="+emailKey);
        messageKey = prefs.getString("s3", "");
        System.out.println(" fb3 url daata is ="+messageKey);

        schoolName= prefs.getString("shab1", "0");

        userPrefs=  getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        userType=userPrefs.getString("SorT", "0");
        classCode=userPrefs.getString("send1_cls", "0");
        sectionCode=userPrefs.getString("send1_sec", "0");
        mobileNumber = userPrefs.getString("mobnum", "0");
        rollNumber = userPrefs.getString("RollNumber", "0");
        teacherId = userPrefs.getString("Teacher_id", "0");

        System.out.println(" fb4 SorTSorT is ="+userType);
        // A student is identified by school, class, section, roll number and mobile number; a
        // teacher, below, by school, teacher id and mobile number.
        if(userType.equals("S")){
            userInfo=schoolName +" / "+classCode+" / "+sectionCode+" / "+rollNumber+" / "+mobileNumber;

            System.out.println("main ToToTosssss 5" + userInfo);
        }
        if(userType.equals("T")){
            userInfo=schoolName +" / "+teacherId+" / "+mobileNumber;

            System.out.println("main ToToTo 5" + userInfo);
        }


        emailField = findViewById(R.id.emailEditText);
        subjectField = findViewById(R.id.subjectEditText);
        messageField = findViewById(R.id.messageEditText);
        subjectLabel = findViewById(R.id.Text1);
        // The subject field and its label stay hidden, so the user fills in only email and
        // message.
        subjectField.setVisibility(View.GONE);
        subjectLabel.setVisibility(View.GONE);
        subjectField.setText(subjectText);

        sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled first so another tap cannot start a second send.
                        // Each rejecting path below enables it again, and onPostExecute does so
                        // after a send.
                        sendButton.setClickable(false);
                        if(!TextUtils.isEmpty(emailField.getText().toString())
                                && !TextUtils.isEmpty(messageField.getText().toString())) {
                            // A non-empty but malformed email stops here with its own toast,
                            // before any request is made.
                            if(!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                                Toast.makeText(getBaseContext(), "Please enter a valid email.", Toast.LENGTH_LONG).show();
                                sendButton.setClickable(true);
                                return;
                            }
                            // The argument order must match params in doInBackground: URL, email,
                            // subject slot (userInfo here), message.
                            new SendFeedbackTask().execute(endpointUrl,emailField.getText().toString(),userInfo, messageField.getText().toString()
   );
                        } else {
                            Toast.makeText(getBaseContext(), "All fields are mandatory.", Toast.LENGTH_LONG).show();
                            sendButton.setClickable(true);
                        }
                    }
                }
        );
    }

    private class SendFeedbackTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // Starts true; any failing step below sets it to false.
            Boolean success = true;
            String
                    url = params[0],
                    email = params[1],
                    subject = params[2],
                    message = params[3];

            String formData = "";
            try {
                // Keys are used as given and only the values are URL-encoded; a message "a b&c" is
                // sent as "a+b%26c".
                formData = emailKey + "=" + URLEncoder.encode(email, "UTF-8") + "&"
                        + subjectKey + "=" + URLEncoder.encode(subject, "UTF-8") + "&"
                        + messageKey + "=" + URLEncoder.encode(message, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                success = false;
            }

            OkHttpClient client = new OkHttpClient();
            // The body carries formMediaType, so the server reads it as UTF-8 form fields.
            RequestBody body = RequestBody.create(formMediaType, formData);
            Request request = new Request.Builder().url(url).post(body).build();

            // fire off the request; the response is closed once its status is read
            try (Response response = client.newCall(request).execute()) {
                // An error status (such as 404 or 500) fails as an IOException does.
                if (!response.isSuccessful()) {
                    success = false;
                }
            } catch (IOException e) {
                success = false; // make note of failure
            }

            // A non-null value is returned on every path, so onPostExecute can unbox it.
            return success; // return report of success
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Display a simple "toast" confirmation
            Toast.makeText(getBaseContext(),success ? "Message successfully sent!" : "There was some error in sending message. Please try again after some time.", Toast.LENGTH_LONG).show();
            // Runs on the main thread after the post. It enables the button again and clears only
            // the message, keeping the email for another send.
            sendButton.setClickable(true);
            messageField.setText(null);



        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow closes the screen; super still receives every item.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
