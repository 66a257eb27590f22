/*
 * Shows a list of students fetched as JSON and opens a profile screen for the tapped row. onCreate
 * wires an empty list into StudentAdapter and starts LoadStudentsTask. The task shows a blocking
 * progress dialog and fetches the JSON for studentsQuery off the main thread. It turns each entry
 * of the array under studentsKey into an AppSettings and appends the results to the shared
 * students list on the main thread. onItemClick then sends the row's eleven values, the whole
 * fetched JSON, the row position and studentsKey to Home5_profile as intent extras.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.StudentAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home5_Students extends AppCompatActivity implements StudentAdapter.OnItemClickListener {

    /**
     * Kept as a field so onDestroy can reach the task's progress dialog.
     */
    private LoadStudentsTask loadTask;

    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; in the shown code it only grows in onPostExecute, on
     * the main thread, right before notifyDataSetChanged.
     */
    private ArrayList<AppSettings> students;
    private StudentAdapter adapter;
    /**
     * Set by doInBackground and forwarded whole, as a string, to the profile screen on each tap.
     */
    public JSONObject studentsJson;
    /**
     * studentsKey names the JSON array that holds the rows and studentsQuery is what JsonFetcher
     * fetches; both are read when the task runs and again in onItemClick.
     */
    public String studentsKey = "initial", studentsQuery = "initial";


    // List Item Click Listener
    @Override
    public void onItemClick(int postion) {
        // The position indexes students, which matches the adapter rows because the adapter was
        // built on this same list. Extras creatorName to creatorName11 carry getValue1 to
        // getValue11 in order, and Home5_profile reads them back under the same keys, so a key
        // rename must be made on both sides.
        Intent intent = new Intent(this, Home5_profile.class);
        AppSettings clickedItem = students.get(postion);
        intent.putExtra("creatorName", clickedItem.getValue1());
        intent.putExtra("creatorName2", clickedItem.getValue2());
        intent.putExtra("creatorName3", clickedItem.getValue3());
        intent.putExtra("creatorName4", clickedItem.getValue4());
        intent.putExtra("creatorName5", clickedItem.getValue5());
        intent.putExtra("creatorName6", clickedItem.getValue6());
        intent.putExtra("creatorName7", clickedItem.getValue7());
        intent.putExtra("creatorName8", clickedItem.getValue8());
        intent.putExtra("creatorName9", clickedItem.getValue9());
        intent.putExtra("creatorName10", clickedItem.getValue10());
        intent.putExtra("creatorName11", clickedItem.getValue11());
        // The whole response goes along, not just this row; creatorName13 carries the row
        // position, and that row sits eight entries further into the JSON array, so row 0 is array
        // entry 8.
        intent.putExtra("creatorName12", studentsJson.toString());
        intent.putExtra("creatorName13", postion);
        intent.putExtra("creatorName15", studentsKey);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home5_students9_1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Students");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }




        students = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, Color.BLACK, 1f);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new StudentAdapter(this, students);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(Home5_Students.this);

        (loadTask = new LoadStudentsTask()).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Non-static inner task, so it reads and writes the activity's students, studentsJson,
     * studentsKey and adapter directly.
     */
    class LoadStudentsTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        int previousSize;
        int index;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            previousSize = students.size();

            // Both branches set index to previousSize: with 0 rows it starts at 0, with 5 rows it
            // starts at 5, so a rerun skips rows already shown.
            if (previousSize == 0) {
                index = 0;
            } else {
                index = previousSize;
            }

            progressDialog = new ProgressDialog(Home5_Students.this);
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses the
            // dialog.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs on a background thread; a null or empty result leaves loaded empty, which leads
            // to the No Data Found snackbar.
            studentsJson = JsonFetcher.fetchJson(studentsQuery);

            try {
                if (studentsJson != null && studentsJson.length() > 0) {
                    JSONArray studentsJsonList = studentsJson.getJSONArray(studentsKey);
                    int size = studentsJsonList.length();
                    if (size > 0) {
                        while (index < size) {

                            AppSettings appSettings1 = new AppSettings();
                            // Every row gets the A11 values of the first three array entries as
                            // value12 to value14, reread on each pass of the loop.
                            String a11_1 = studentsJsonList.getJSONObject(0).getString("A11");
                            String a11_2 = studentsJsonList.getJSONObject(1).getString("A11");
                            String a11_3 = studentsJsonList.getJSONObject(2).getString("A11");

                            appSettings1.setValue12(a11_1);
                            appSettings1.setValue13(a11_2);
                            appSettings1.setValue14(a11_3);


                            // student rows start after the first eight entries
                            JSONObject studentJson = studentsJsonList.getJSONObject(index + 8);
                            String cname = studentJson.getString("A1");
                            String inst = studentJson.getString("A2");
                            String rollno = studentJson.getString("A3");
                            String sclass = studentJson.getString("A4");
                            String session = studentJson.getString("A5");
                            String mobile = studentJson.getString("A6");
                            String shift = studentJson.getString("A7");
                            String slogo = studentJson.getString("A8");
                            String vdo = studentJson.getString("A9");
                            String imageurl = studentJson.getString("A10");
                            String fatherfbid = studentJson.getString("A11");

                            appSettings1.setValue1(cname);
                            appSettings1.setValue2(inst);
                            appSettings1.setValue3(rollno);
                            appSettings1.setValue4(sclass);
                            appSettings1.setValue5(session);
                            appSettings1.setValue6(mobile);
                            appSettings1.setValue7(shift);
                            appSettings1.setValue8(slogo);
                            appSettings1.setValue9(vdo);
                            appSettings1.setValue10(imageurl);
                            appSettings1.setValue11(fatherfbid);

                            // Rows collect in loaded rather than students because students is the
                            // adapter's list and is only changed on the main thread.
                            loaded.add(appSettings1);

                            index++;
                        }
                    }
                }
            } catch (JSONException e) {
                // A missing entry or key ends the whole loop here, and rows already added to
                // loaded are still shown.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Appends rather than replaces, matching index starting at previousSize.
            students.addAll(loaded);
            // Checks the total list, so a fetch that adds nothing after earlier rows keeps them
            // and shows no snackbar.
            if (students.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
            }
        }
    }


}
