/*
 * Shows one profile from a JSON payload passed in the "creatorName" extra. onCreate parses the
 * payload into the shared PrefKeys.jsonData, reads the JSON key name and two ids from the
 * "MyPrefs1" preferences, then starts LoadProfileTask. The task shows a blocking dialog and, on a
 * background thread, copies the jsonKey field from entries 1 to 12 of the "Teachers" array into
 * static strings. Back on the main thread it puts those strings into the labels and loads a
 * profile picture built from entry 2. Message forwards the same PrefKeys.jsonData to
 * ReportActivity.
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

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import selrotro.coachingapp.store.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity2 extends AppCompatActivity {

    /**
     * Kept so onDestroy can reach the task's progress dialog.
     */
    private LoadProfileTask loadTask;


    /**
     * Both are opened on the same "MyPrefs1" file.
     */
    SharedPreferences prefs,sortPrefs;
    /**
     * These static strings outlive the activity and are shared by every instance; doInBackground
     * writes them and onPostExecute reads them. teacherName comes from Teachers entry 1,
     * facebookId from entry 2, and each teacherDetailN from entry N+1, so teacherDetail11 comes
     * from entry 12.
     */
    static String facebookId;
    static String teacherName;
    static String  teacherDetail2;
    static String  teacherDetail3;
    static String  teacherDetail4;
    static String  teacherDetail5;
    static String  teacherDetail6;
    static String  teacherDetail7;
    static String  teacherDetail8;
    static String  teacherDetail9;
    static String  teacherDetail10;
    static String  teacherDetail11;

    public JSONObject profileJson;

    /**
     * Set in onCreate from the preferences "sendT", "idT" and "AAT", each defaulting to "0";
     * jsonKey is the field name read from every Teachers entry.
     */
    static String sendType, sendIdValue, jsonKey;

    /**
     * Passes PrefKeys.jsonData (the JSON this screen fetched) as the "creatorName12" extra that ReportActivity parses. Any exception,
     * including PrefKeys.jsonData being null, shows the snackbar instead of opening the report.
     */
    public void Message(View v)
    {
        try
        {

            Intent intent = new Intent(ProfileActivity2.this, ReportActivity.class);
            String sendData = PrefKeys.jsonData.toString();
            intent.putExtra("creatorName12", sendData);
            startActivity(intent);
        }
        catch (Exception e)
        {
            Snackbar.make(findViewById(R.id.parentLayout1), "Check Internet Connection ", Snackbar.LENGTH_LONG).show();

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.abc_07pt_birth);

        sortPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);


            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Profile ");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);


            }



            prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);


            sendType = prefs.getString("sendT", "0");
            sendIdValue = prefs.getString("idT", "0");

        jsonKey = prefs.getString("AAT", "0");

            Intent intent = getIntent();
            final String sendData = intent.getStringExtra("creatorName");

            try {
                // This screen reads "creatorName", while the report screens read "creatorName12".
                // On a JSONException, PrefKeys.jsonData is cleared.
                PrefKeys.jsonData = new JSONObject(sendData);
            } catch (JSONException e) {
                e.printStackTrace();
                PrefKeys.jsonData = null;
            }


            // Do Asynchronous operation
            System.out.println("my senddata  is "+sendType);

            System.out.println("my senddata_id  is "+sendIdValue);

            (loadTask = new LoadProfileTask()).execute();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // progressDialog was assigned in onPreExecute, which already ran during onCreate, so
            // it is set by now.
            loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
           int id = item.getItemId();

            // The toolbar's up arrow closes this screen and returns to the previous one.
            if (id == android.R.id.home) {
                finish();
            }

            return super.onOptionsItemSelected(item);
        }

            // Write AsyncTask
            class LoadProfileTask extends AsyncTask<Void, Void, Void> {
                /**
                 * Created in onPreExecute and dismissed in onPostExecute, or in onDestroy if the
                 * screen closes first.
                 */
                ProgressDialog progressDialog;

                /**
                 * Looked up once, when the task is constructed in onCreate after setContentView;
                 * each label is filled in onPostExecute.
                 */
                TextView nameLabel = findViewById(R.id.name_ID);
                TextView nameLabel2 = findViewById(R.id.name1a);
                TextView nameLabel3 = findViewById(R.id.name1);
                TextView nameLabel4 = findViewById(R.id.name2);
                TextView nameLabel5 = findViewById(R.id.name3);
                TextView nameLabel6 = findViewById(R.id.name4);
                TextView nameLabel7 = findViewById(R.id.name5);
                TextView nameLabel8 = findViewById(R.id.name6);
                TextView nameLabel9 = findViewById(R.id.name7);
                TextView nameLabel10 = findViewById(R.id.name8);
                TextView nameLabel11 = findViewById(R.id.name9);
                TextView nameLabel12 = findViewById(R.id.name10);
                ImageView profileImage = findViewById(R.id.profile_image);


                @Override
                protected Void doInBackground(Void... voids) {


                    try
                    {
                        // A null or empty payload leaves every static string with its earlier
                        // value, which is null on the first load, and the labels show that.
                        if(PrefKeys.jsonData!=null && PrefKeys.jsonData.length() >0)
                        {
                                            // Throws JSONException, caught below, when "Teachers"
                                            // is missing or is not an array.
                                            JSONArray Teachers =PrefKeys.jsonData.getJSONArray("Teachers");


                            // The check is only for emptiness, while entries 1 to 12 are read in
                            // turn, so fewer than 13 entries throws at the first missing index.
                            // Example: with 6 entries, indices 1 to 5 are copied and
                            // getJSONObject(6) throws, leaving teacherDetail6 to teacherDetail11
                            // as they were. Entry 0 is never read.
                            if (Teachers.length() > 0) {
                                JSONObject profileDetails =Teachers.getJSONObject(1);
                                 // getString throws when an entry lacks the jsonKey field, which
                                 // stops the copying at that entry.
                                 teacherName = profileDetails.getString(jsonKey);

                                JSONObject profileDetails2 =Teachers.getJSONObject(2);
                                  facebookId = profileDetails2.getString(jsonKey);

                                JSONObject profileDetails3= Teachers.getJSONObject(3);
                                 teacherDetail2= profileDetails3.getString(jsonKey);


                                JSONObject profileDetails4 = Teachers.getJSONObject(4);
                                 teacherDetail3= profileDetails4.getString(jsonKey);

                                JSONObject profileDetails5 = Teachers.getJSONObject(5);
                                 teacherDetail4= profileDetails5.getString(jsonKey);

                               JSONObject profileDetails6 = Teachers.getJSONObject(6);
                                 teacherDetail5= profileDetails6.getString(jsonKey);

                                JSONObject profileDetails7 = Teachers.getJSONObject(7);
                               teacherDetail6= profileDetails7.getString(jsonKey);

                                JSONObject profileDetails8 = Teachers.getJSONObject(8);
                                teacherDetail7= profileDetails8.getString(jsonKey);

                           JSONObject profileDetails9 = Teachers.getJSONObject(9);
                                teacherDetail8= profileDetails9.getString(jsonKey);

                                JSONObject profileDetails10 =Teachers.getJSONObject(10);
                                teacherDetail9= profileDetails10.getString(jsonKey);

                               JSONObject profileDetails11 =Teachers.getJSONObject(11);
                                teacherDetail10= profileDetails11.getString(jsonKey);

                                JSONObject profileDetails12 =Teachers.getJSONObject(12);

                                    teacherDetail11= profileDetails12.getString(jsonKey);
                                System.out.println("my txtview 10  is  "+ teacherDetail11);

                            }

                        }



                    } catch (JSONException e) {
                    // Any JSON error ends the copying; the message goes to the log and
                    // onPostExecute still runs with whatever was set.
                    Log.i("TAG", ""+e.getLocalizedMessage());}
                    return null;

                }

                @Override
                protected void onPostExecute (Void aVoid){
                   super.onPostExecute(aVoid);
                    // Runs on the main thread after doInBackground returns.
                    progressDialog.dismiss();
                    nameLabel.setText(teacherName);
                    // name1a and name1 both receive teacherDetail2; facebookId has no label and is
                    // used only for the picture.
                    nameLabel2.setText(teacherDetail2);
                    nameLabel3.setText(teacherDetail2);
                    nameLabel4.setText(teacherDetail3);
                    nameLabel5.setText(teacherDetail4);
                    nameLabel6.setText(teacherDetail5);
                    nameLabel7.setText(teacherDetail6);
                    nameLabel8.setText(teacherDetail7);
                    nameLabel9.setText(teacherDetail8);
                    nameLabel10.setText(teacherDetail9);
                    nameLabel11.setText(teacherDetail10);

                    nameLabel12.setText(teacherDetail11);

              // Java string concatenation writes a null facebookId as the text "null".
              String imageUrl = "https://graph.facebook.com/" + facebookId + "/picture?type=large";

                    // Picasso loads the picture asynchronously and shows the logomissing drawable
                    // until it arrives.
                    Picasso.get().load(imageUrl).placeholder(R.drawable.logomissing).into(profileImage);



                }

                @Override
                protected void onPreExecute () {
                    super.onPreExecute();
                    progressDialog = new ProgressDialog(ProfileActivity2.this);
                    // Not cancelable, so the user cannot dismiss it by back press or outside touch
                    // while loading.
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }
        }
