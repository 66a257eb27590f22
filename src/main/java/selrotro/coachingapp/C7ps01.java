/*
 * Shows one student's profile from a JSON object passed in the launching intent, with three
 * buttons that forward that JSON to further screens. onCreate reads the section name and student
 * id from MyPrefs1, overriding both in demo mode. It then parses the creatorName extra into the
 * shared PrefKeys.jsonData and starts ProfileLoadTask. On a worker thread the task clears the
 * static profile fields and fills them from one row of the section's array. On the main thread it
 * writes them into the text views and asks Picasso for a profile picture. report, progress and
 * course each send PrefKeys.jsonData as a string under creatorName12, so they depend on the parse
 * in onCreate.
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

import selrotro.coachingapp.store.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C7ps01 extends AppCompatActivity {
    /**
     * Kept so onDestroy can dismiss the task's dialog; each onCreate assigns it before starting
     * the task.
     */
    private ProfileLoadTask loadTask;
    SharedPreferences sharedPrefs,loginPrefs;

    /**
     * These static fields are cleared at the start of each load and assigned only when it
     * succeeds, so a failed load shows no earlier student's values.
     */
    static String profileTitle, profileEmail, profilePhone, profileAddress, profileCity,
            profileState, profileCountry, profileZip, profileDob, profileGender;

    /**
     * sectionName names the array read from PrefKeys.jsonData, studentId is parsed as an int to
     * pick the row, and facebookId is placed into the picture address.
     */
    static String facebookId, studentId, sectionName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_07ps_name);

        loginPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE); //the "MyPrefs" string is a preference name to specify, and MODE_PRIVATE is the mode of operation.

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Profile ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // Opens the same MyPrefs1 file as loginPrefs; send1_sec and send1_sid fall back to 0 when
        // absent.
        sharedPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE); //the "MyPrefs" string is a preference name to specify, and MODE_PRIVATE is the mode of operation.
        sectionName=sharedPrefs.getString("send1_sec","0");//"0" is the default value.
        studentId =sharedPrefs.getString("send1_sid","0");//"0" is the default value.

        //for demo class 9  // in case of demo it will be a default configuration.
        if(DashboardActivity.demoState.equals("demoON"))
        {
            // Demo mode fixes the lookup to the SectionA array and studentId 0, which reads row 8.
            sectionName="SectionA";
            studentId="0";
        }

        // getting data from previous activity
        String getData=getIntent().getStringExtra("creatorName");
        try {
            // Overwrites the shared PrefKeys.jsonData. On a parse failure it is cleared, so no
            // value left by an earlier screen is shown or passed on by the three buttons below.
            PrefKeys.jsonData = new JSONObject(getData);
            System.out.println("demo class 9 demo url now"+PrefKeys.jsonData);
            System.out.println("demo class 9 demo url now"+ DashboardActivity.sectionKey+studentId);

        } catch (JSONException e) {
            e.printStackTrace();
            PrefKeys.jsonData = null;
        }
        // end of getting data

         (loadTask = new ProfileLoadTask()).execute();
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
     * Opens ReportActivity with the JSON as a string; if PrefKeys.jsonData is null, toString
     * throws, the catch shows the snackbar and no screen opens.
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
     * Same pattern for ProgressChartActivity: it opens only when PrefKeys.jsonData is not null.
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
     * Same pattern for C7psc02, which parses the creatorName12 extra into its own course data.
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
     * A modal load: onPreExecute shows a non-cancelable dialog, doInBackground fills the static
     * profile fields on a worker thread, and onPostExecute copies them into the views, the only
     * step that touches them.
     */
    class ProfileLoadTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        /**
         * These lookups run when the task is constructed in onCreate, after setContentView, so
         * they find the profile layout's views; constructing the task before setContentView would
         * leave them null.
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

            progressDialog = new ProgressDialog(C7ps01.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // a failed load shows none of an earlier load's values
            profileTitle = profileEmail = profilePhone = profileAddress = profileCity = profileState
                    = profileCountry = profileZip = profileDob = profileGender = facebookId = null;
            try {
                    System.out.println("demo class 9 11111111111111111 url now");
                    // A null PrefKeys.jsonData, left by a failed parse in onCreate, skips every
                    // read, so all fields stay null.
                    if( PrefKeys.jsonData!= null)
                    {
                        System.out.println("demo class 9 4444444444 url now");
                if (PrefKeys.jsonData.length() > 0) {
                    System.out.println("demo class 9 555555555555555 url now");
                    // The array is chosen by section name; a missing name throws JSONException,
                    // which the catch below handles with every field still null.
                    JSONArray array = PrefKeys.jsonData.getJSONArray(sectionName);

                    System.out.println("demo class 9 arrayarray url now"+array);
                    int lenArray = array.length();
                    System.out.println("demo class 9 lenArray  lenArray   url now"+lenArray);
                    if (lenArray > 0) {
                        // The row is studentId + 8, so studentId 0 reads row 8 and studentId 5
                        // reads row 13.
                        JSONObject object = array.getJSONObject(Integer.parseInt(studentId)+8);
                        // Keys are read in order, A1 and then A3 to A12; if one is missing,
                        // getString throws, fields set before it keep their values and the rest
                        // stay null.
                        profileTitle = object.getString("A1");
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
                }
            } catch (JSONException e) {
                System.out.println("demo class 9 32222222222 url now");
                // The error is only logged, and onPostExecute still runs with whatever fields were
                // set.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

            // TextView.setText shows a null field as empty text, so a failed load leaves these
            // views blank.
            txtTitle.setText(profileTitle);
            txtName.setText(profileEmail);
            txtMail.setText(profileEmail);
            txtPhone.setText(profilePhone);
            txtAddress.setText(profileAddress);
            txtCity.setText(profileCity);
            txtState.setText(profileState);
            txtCountry.setText(profileCountry);
            txtZip.setText(profileZip);
            txtDob.setText(profileDob);
            txtGender.setText(profileGender);

            // When facebookId is null, string concatenation puts the word null into the path.
            String imgSrc = "https://graph.facebook.com/" + facebookId + "/picture?type=large";
            RequestCreator requestCreator = Picasso.get().load(imgSrc);
            // logomissing fills imageView while Picasso loads the picture.
            requestCreator.placeholder(R.drawable.logomissing);
            requestCreator.into(imageView);

            // The snackbar appears only when TextUtils.isEmpty holds for the title, the email and the phone
            // together.
            if (TextUtils.isEmpty(profileTitle) && TextUtils.isEmpty(profileEmail) && TextUtils.isEmpty(profilePhone) && TextUtils.isEmpty(profilePhone))
                Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }
}
