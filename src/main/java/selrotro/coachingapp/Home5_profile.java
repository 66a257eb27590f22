/*
 * Displays one student's details passed in as intent extras, loads a profile picture, and forwards
 * the student's context to three follow-up screens. onCreate reads the extras written by
 * Home5_Students under the same key names and fills the text views. It also keeps the list key,
 * row index, second list value and parsed JSON in fields. course, progress and report each send
 * these four fields to their own target activity under identical keys.
 */
package selrotro.coachingapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class Home5_profile extends AppCompatActivity {
    /**
     * Parsed from the creatorName12 extra in onCreate and turned back into a string by each
     * navigation method.
     */
    public JSONObject studentJson;
    public int studentIndex = 0;
    /**
     * studentId takes the second list value (inst), not a separate ID field; listKey is the array
     * key from the list screen.
     */
    public String studentId = "initial", listKey = "initial";


    /**
     * course, progress and report differ only in their target activity and pass the same four
     * extras, creatorName12 to creatorName15.
     */
    public void course(View v) {
        Intent intent = new Intent(this, C7psc02.class);
        intent.putExtra("creatorName13", studentIndex);
        intent.putExtra("creatorName14", studentId);
        intent.putExtra("creatorName15", listKey);
        intent.putExtra("creatorName12", studentJson.toString());
        startActivity(intent);
    }

    public void progress(View v) {
        Intent intent = new Intent(this, ProgressChartActivity.class);
        intent.putExtra("creatorName13", studentIndex);
        intent.putExtra("creatorName14", studentId);
        intent.putExtra("creatorName15", listKey);
        intent.putExtra("creatorName12", studentJson.toString());
        startActivity(intent);
    }

    public void report(View v) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("creatorName13", studentIndex);
        intent.putExtra("creatorName14", studentId);
        intent.putExtra("creatorName15", listKey);
        intent.putExtra("creatorName12", studentJson.toString());
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_07ps_name);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Profile");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent = getIntent();

        String cname = intent.getStringExtra("creatorName");
        String inst = intent.getStringExtra("creatorName2");
        String rollno = intent.getStringExtra("creatorName3");
        String sclass = intent.getStringExtra("creatorName4");
        String session = intent.getStringExtra("creatorName5");
        String mobile = intent.getStringExtra("creatorName6");
        String shift = intent.getStringExtra("creatorName7");
        String slogo = intent.getStringExtra("creatorName8");
        String vdo = intent.getStringExtra("creatorName9");
        String imgurl = intent.getStringExtra("creatorName10");
        String fatherfbid = intent.getStringExtra("creatorName11");
        listKey =intent.getStringExtra("creatorName15");

        // Defaults to 0 when the extra is missing, which points at the first row.
        studentIndex = intent.getIntExtra("creatorName13", 0);
        // The second list value doubles as the student identifier handed to the next screens.
        studentId = inst;
        try {
            studentJson = new JSONObject(getIntent().getStringExtra("creatorName12"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextView textView1 = findViewById(R.id.name1);
        TextView textView2 = findViewById(R.id.name2);
        TextView textView3 = findViewById(R.id.name3);
        TextView textView4 = findViewById(R.id.name4);
        TextView textView5 = findViewById(R.id.name5);
        TextView textView6 = findViewById(R.id.name6);
        TextView textView7 = findViewById(R.id.name7);
        TextView textView8 = findViewById(R.id.name8);
        TextView textView9 = findViewById(R.id.name9);
        TextView textView10 = findViewById(R.id.name10);
        TextView textViewa = findViewById(R.id.name2a);

        // inst is shown twice, in name2a and in name2.
        textViewa.setText(inst);
        textView1.setText(cname);
        textView2.setText(inst);
        textView3.setText(rollno);
        textView4.setText(sclass);
        textView5.setText(session);
        textView6.setText(mobile);
        textView7.setText(shift);
        textView8.setText(slogo);
        textView9.setText(vdo);
        textView10.setText(imgurl);

        ImageView imageView = findViewById(R.id.profile_image);

        // The picture address is built from the eleventh value, fatherfbid, while imgurl is only
        // shown as text.
        String image_url = "https://graph.facebook.com/" + fatherfbid + "/picture?type=large";

        RequestCreator picassoRequest = Picasso.get().load(image_url);
        // Picasso loads asynchronously, and the placeholder is shown in the image view until the
        // picture arrives.
        picassoRequest.placeholder(R.drawable.logomissing);
        picassoRequest.into(imageView);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow only finishes, so the user returns to whichever screen started this one.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
