/*
 * Shows a two-column grid of subject names paired with results, taken from a JSON object passed in
 * the creatorName12 extra. onCreate stores the section name in ReportActivity's static field and
 * parses the extra into the shared PrefKeys.courseJson. It then binds DonutAdapter to courseList
 * and starts CourseLoadTask. On a worker thread the task reads columns A1 to A11 from rows 1 and 2
 * of the section's array and keeps pairs where both values are non-empty. It appends them on the
 * main thread, or shows a snackbar when the list stays empty.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.DonutAdapter;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C7psc02 extends AppCompatActivity {

    private RecyclerView recyclerView;
    private DonutAdapter courseAdapter;
    /**
     * The adapter holds this list object, so rows reach the grid by appending here and calling
     * notifyDataSetChanged.
     */
    private ArrayList<AppSettings> courseList;
    /**
     * Kept so onDestroy can dismiss the task's dialog.
     */
    private CourseLoadTask loadTask;
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_07pscm_02);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Course Work");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE); //the "MyPrefs" string is a preference name to specify, and MODE_PRIVATE is the mode of operation.
        // Written to ReportActivity's static section field, so this screen and ReportActivity share one section
        // value. Demo mode forces SectionA.
        ReportActivity.section = prefs.getString("send1_sec", "0");//"0" is the default value.
        //for demo class 9  // in case of demo it will be a default configuration.
        if(DashboardActivity.demoState.equals("demoON"))
        {
            ReportActivity.section="SectionA";
        }

        String getData = getIntent().getStringExtra("creatorName12");

        try {
            // courseJson is a shared static, read later by the task on its worker thread.
            PrefKeys.courseJson = new JSONObject(getData);
        } catch (JSONException e) {
            e.printStackTrace();
            PrefKeys.courseJson = null; // no earlier screen's data is listed
        }

        courseList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);

        // Two items per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,  2));
        courseAdapter = new DonutAdapter(this, courseList);
        recyclerView.setAdapter(courseAdapter);

        (loadTask = new CourseLoadTask()).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    class CourseLoadTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        /**
         * Both branches in onPreExecute set startIndex to the list's size, which is 0 because the
         * list is created just before the task starts.
         */
        int initialCount, startIndex;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            initialCount = courseList.size();
            if (initialCount == 0)
                startIndex = 0;
            else
                startIndex = initialCount;

            progressDialog = new ProgressDialog(C7psc02.this);
            // Not cancelable, so the dialog stays until onPostExecute or onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                if (PrefKeys.courseJson != null && PrefKeys.courseJson.length() > 0) {
                    // The array is chosen by ReportActivity.section as set in onCreate; a missing
                    // name throws JSONException and nothing is listed.
                    JSONArray array = PrefKeys.courseJson.getJSONArray(ReportActivity.section);
                    if (array.length() > 0) {

                        // One pass per column, jIndex 1 through 11.
                        for (int jIndex = 1; jIndex < 12; jIndex++) {
                            //A1-A11 contain these values
                            String target = "A" + jIndex;

                            AppSettings appSettings = new AppSettings();

                            String subjectName = "", result = "";

                            JSONObject object = array.getJSONObject(startIndex);
                            // Row 1 supplies subjectName and row 2 supplies result for the same
                            // column; for example, jIndex 4 pairs row 1's A4 with row 2's A4.
                            subjectName = array.getJSONObject(1).getString(target);
                            // With fewer than three objects in the array, this throws on the first
                            // pass and nothing is listed; a missing key on a later pass keeps the
                            // columns added before it.
                            result = array.getJSONObject(2).getString(target);
                            // setValue21 takes the name and setValue22 the result.
                            appSettings.setValue21(subjectName);
                            appSettings.setValue22(result);
                            // A column is listed only when TextUtils.isEmpty is false for both the name and
                            // the result.
                            if (!TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(result)) {
                                loaded.add(appSettings);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Merged on the main thread, the only place the adapter's list changes.
            courseList.addAll(loaded);

            // The snackbar appears only if the list is still empty after the merge.
            if (courseList.size() > 0) {
                courseAdapter.notifyDataSetChanged();
            } else
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
        }
    }
}
