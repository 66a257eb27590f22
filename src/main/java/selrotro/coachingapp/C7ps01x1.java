/*
 * Shows one student's profile like C7ps01, but takes the JSON from JsonFetcher.fetchJson instead
 * of the intent. onCreate reads the fetch key, section name and student id from MyPrefs1,
 * replacing all three in demo mode, and starts ProfileCacheLoadTask. On a worker thread the task
 * clears the static profile fields, stores the fetch result in the shared PrefKeys.jsonData and
 * reads one row of the section's array. On the main thread it fills the views and asks Picasso for
 * the profile picture. The report, progress and course buttons forward PrefKeys.jsonData, so they
 * see whatever the last fetch stored.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C7ps01x1 extends AppCompatActivity {

    /**
     * Kept so onDestroy can dismiss the task's dialog.
     */
    private ProfileCacheLoadTask loadTask;

    /**
     * Static, cleared at the start of each load and assigned only on a successful parse, so a
     * failed fetch shows none of an earlier load's values.
     */
    static String profileTitle, profileEmail, profilePhone, profileAddress, profileCity,
            profileState, profileCountry, profileZip, profileDob, profileGender;

    /**
     * All four are static, so every instance of this screen shares the values set by the most
     * recent onCreate.
     */
    static String facebookId, sendKey, sectionName, studentId;

    SharedPreferences sharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_07ps_name);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Profile ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        sharedPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE); //the "MyPrefs" string is a preference name to specify, and MODE_PRIVATE is the mode of operation.
        // sendKey is passed to JsonFetcher.fetchJson. Section and student id select the array and
        // the row as in C7ps01, and demo mode reads the Dashboard's demo section as C7ps01 does.
        sendKey=sharedPrefs.getString("send1","0");//"0" is the default value.
        sectionName=sharedPrefs.getString("send1_sec","0");//"0" is the default value.
        studentId =sharedPrefs.getString("send1_sid","0");//"0" is the default value.
        if(DashboardActivity.demoState.equals("demoON"))
        {
            // Demo mode passes the Dashboard's studentUrl to the fetch instead, and the lookup
            // then reads row 8 of SectionA.
            sendKey=DashboardActivity.studentUrl;
            sectionName="SectionA";
            studentId="0";
        }

        (loadTask = new ProfileCacheLoadTask()).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home finishes this activity; the superclass result is returned for every item.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If PrefKeys.jsonData is null after the load, toString throws and the catch shows the
     * snackbar instead of opening ReportActivity.
     */
    public void report(View view) {
        try {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("creatorName12", PrefKeys.jsonData.toString());
            startActivity(intent);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern for ProgressChartActivity, which opens only when PrefKeys.jsonData is not null.
     */
    public void progress(View view) {
        try {
            Intent intent = new Intent(this, ProgressChartActivity.class);
            intent.putExtra("creatorName12", PrefKeys.jsonData.toString());
            startActivity(intent);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Same pattern for C7psc02, which parses the creatorName12 extra itself.
     */
    public void course(View view) {
        try {
            Intent intent = new Intent(this, C7psc02.class);
            intent.putExtra("creatorName12", PrefKeys.jsonData.toString());
            startActivity(intent);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog is modal and not cancelable, so the buttons cannot be pressed until onPostExecute
     * dismisses it, after PrefKeys.jsonData has been replaced.
     */
    class ProfileCacheLoadTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        /**
         * Looked up when the task is constructed in onCreate, after setContentView, so the
         * layout's views exist.
         */
        TextView txtTitle = findViewById(R.id.name1);
        TextView txtName = findViewById(R.id.name2);
        TextView txtMail = findViewById(R.id.name2a);
        TextView txtPhone = findViewById(R.id.name3);
        TextView txtAddress = findViewById(R.id.name4);
        TextView txtCity = findViewById(R.id.name5);
        TextView txtState = findViewById(R.id.name6);
        TextView txtCountry = findViewById(R.id.name7);
        TextView txtZip = findViewById(R.id.name8);
        TextView txtDob = findViewById(R.id.name9);
        TextView txtGender = findViewById(R.id.name10);
        ImageView imageView = findViewById(R.id.profile_image);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(C7ps01x1.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // a failed load shows none of an earlier load's values
            profileTitle = profileEmail = profilePhone = profileAddress = profileCity = profileState
                    = profileCountry = profileZip = profileDob = profileGender = facebookId = null;

            // Runs on the worker thread and replaces PrefKeys.jsonData on every load with whatever
            // fetchJson returns, null included; a null or empty result skips parsing and leaves
            // every field null.
            PrefKeys.jsonData = JsonFetcher.fetchJson(sendKey);

            try {
                if (PrefKeys.jsonData != null && PrefKeys.jsonData.length() > 0) {
                    JSONArray array = PrefKeys.jsonData.getJSONArray(sectionName);
                    if (array.length() > 0) {
                        // The row is studentId + 8, as in C7ps01, so studentId 0 reads row 8.
                        JSONObject object = array.getJSONObject(Integer.parseInt(studentId)+8);
                        // The title comes from A2 and later goes into both the title and name
                        // views; if any key is missing, the reads stop there, earlier fields keep
                        // their values and the rest stay null.
                        profileTitle = object.getString("A2");
                        System.out.println("my txtview1  is  "+profileTitle);
                        profileEmail = object.getString("A3");
                        System.out.println("my txtview2  is  "+profileEmail);
                        profilePhone = object.getString("A4");
                        System.out.println("my txtview3  is  "+profilePhone);
                        profileAddress = object.getString("A5");
                        profileCity = object.getString("A6");
                        profileState = object.getString("A7");
                        profileCountry = object.getString("A8");
                        profileZip = object.getString("A9");
                        profileDob = object.getString("A10");
                        profileGender = object.getString("A11");
                        facebookId = object.getString("A12");
                    }
                }
            } catch (JSONException e) {
                // Only logged; onPostExecute still shows whatever fields were set.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            // A null field shows as empty text.
            txtTitle.setText(profileTitle);
            txtName.setText(profileTitle);
            txtMail.setText(profileEmail);
            txtPhone.setText(profilePhone);
            txtAddress.setText(profileAddress);
            txtCity.setText(profileCity);
            txtState.setText(profileState);
            txtCountry.setText(profileCountry);
            txtZip.setText(profileZip);
            txtDob.setText(profileDob);
            txtGender.setText(profileGender);

            // When facebookId is null, the path holds the word null; logomissing fills imageView
            // while the picture loads.
            String imgSrc = "https://graph.facebook.com/" + facebookId + "/picture?type=large";
            RequestCreator requestCreator = Picasso.get().load(imgSrc);
            requestCreator.placeholder(R.drawable.logomissing);
            requestCreator.into(imageView);

            // The snackbar appears only when TextUtils.isEmpty holds for the title, the email and the phone
            // together.
            if (TextUtils.isEmpty(profileTitle) && TextUtils.isEmpty(profileEmail) && TextUtils.isEmpty(profilePhone) && TextUtils.isEmpty(profilePhone))
                Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }
}
