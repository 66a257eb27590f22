/*
 * Shows one class's timetable as a list. onCreate chooses the sheet key and class name: an "S"
 * user or demo mode reads them from SharedPreferences, and a "T" user takes them from Intent
 * extras. It then starts LoadTimetableTask, which shows a blocking dialog and fetches JSON for
 * that key off the main thread. Each "Timetable" array element becomes an AppSettings with eight
 * values, and on the main thread these are appended to the list the SaveAdapter draws, or a "No
 * Data Found" snackbar appears. timetableKey and className are static, so every instance shares
 * them, and the background task reads them directly.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.SaveAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C5tt02 extends AppCompatActivity {

    private LoadTimetableTask loadTask;

    /**
     * Static and read by the background task; a "T" user whose intent lacks "extra1" sets this to
     * null.
     */
    static String timetableKey = "Timetable";
    static String className;
    static String userType;
    SharedPreferences prefs;
    private RecyclerView recyclerView;
    private ArrayList<AppSettings> items;
    private SaveAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_02tt_lock);
        prefs = this.getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // An empty or unknown stored type matches neither branch below, so the key and class name
        // keep whatever static values they already hold.
        userType = prefs.getString("SorT", "");
        // Demo mode forces the "S" path whatever type is stored.
        if (DashboardActivity.demoState.equals("demoON"))
        {
            userType = "S";
        }

        System.out.println("   Timetable Index=1");
        if (userType.equals("S")) {
            prefs = this.getSharedPreferences("MyPrefs1", MODE_PRIVATE);
            className = prefs.getString("classname", "0");
            timetableKey = prefs.getString("c3", "0");

            if (DashboardActivity.demoState.equals("demoON"))
            {
                prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
                // The demo key is a prefix stored in "MyPrefs" plus "Timetable", so a stored "abc"
                // gives "abcTimetable".
                timetableKey = prefs.getString("xxsfsp11230", "") + "Timetable";
                className = "Class 9th";
                System.out.println("   Timetable Index=1 Timetable Timetable2222" + timetableKey);
            }
        }

        System.out.println("   Timetable Index=2");
        if (userType.equals("T")) {
            // For a "T" user, C5ttm02 puts the sheet key in "extra1" and the class label in
            // "extra2".
            Intent intent = getIntent();
            timetableKey = intent.getStringExtra("extra1");
            className = intent.getStringExtra("extra2");
          }


        System.out.println("   Timetable Index=3");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Timetable --> "+ className);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        System.out.println("   Timetable Index=4");
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, Color.GRAY, 1);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is given the same items list the task appends to, so notifyDataSetChanged
        // after addAll is enough to show new rows.
        adapter = new SaveAdapter(this, items);
        recyclerView.setAdapter(adapter);
        (loadTask = new LoadTimetableTask()).execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the result still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches off the main thread. items and the adapter are only touched in onPostExecute, back
     * on the main thread.
     */
    class LoadTimetableTask extends AsyncTask<Void, Void, Void> {
        int previousSize;
        /**
         * First array position the loop reads from; onPreExecute sets it from items.size(), which
         * is 0 for the single load onCreate starts.
         */
        int index;
        ProgressDialog progressDialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("   Timetable Index=5");

            // PrefKeys.currentJson is static and shared with the notification screens, so this
            // fetch replaces whatever they last stored there.
            PrefKeys.currentJson = JsonFetcher.fetchJson(timetableKey);

            System.out.println("   Timetable Index=6");
            try {
                // A null or empty response skips parsing and leaves loaded empty, so onPostExecute
                // shows "No Data Found".
                if (PrefKeys.currentJson != null && PrefKeys.currentJson.length() > 0) {
                    System.out.println("   Timetable Index=7");
                    JSONArray jArray = PrefKeys.currentJson.getJSONArray("Timetable");
                    System.out.println("my   Timetable  jIndex   is "+index);
                    int length = jArray.length();
                    if (length > 0) {

                        // The loop counts index from its start value, but it reads element
                        // index+1, so element 0 is never read. Any JSONException, such as a
                        // missing "A1".."A8" key or an index past the end, stops the loop and
                        // keeps the rows already added.
                        for (; index < length; index++) {
                            AppSettings model = new AppSettings();
                            JSONObject jObj = jArray.getJSONObject(index+1);
                            String column11 = jObj.getString("A1");
                            String column12 = jObj.getString("A2");
                            String column13 = jObj.getString("A3");
                            String column14 = jObj.getString("A4");
                            String column15 = jObj.getString("A5");
                            String column16 = jObj.getString("A6");
                            String column17 = jObj.getString("A7");
                            String column18 = jObj.getString("A8");
                            model.setValue1(column11);
                            model.setValue2(column12);
                            model.setValue3(column13);
                            model.setValue4(column14);
                            model.setValue5(column15);
                            model.setValue6(column16);
                            model.setValue7(column17);
                            model.setValue8(column18);
                            // Rows go to the task's own list, not items, because items is only
                            // touched on the main thread.
                            loaded.add(model);
                        }
                    }
                }
            } catch (JSONException e) {

            }
            // The empty catch above swallows parse errors, so onPostExecute still receives
            // whatever loaded holds.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The test below checks items after the append, so an empty load still shows rows that
            // were already in items.
            items.addAll(loaded);
            if (items.size() > 0) {
                adapter.notifyDataSetChanged();
            }
            else {
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground. It sets the starting index to the
            // rows already shown, which is 0 on the first load.
            if (items.size() == 0) {
                index = 0;
                previousSize = 0;

            } else {
                previousSize = items.size();
                index = previousSize;
            }
            progressDialog = new ProgressDialog(C5tt02.this);
            // The dialog cannot be cancelled, so it blocks the screen until onPostExecute or
            // onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }
}
