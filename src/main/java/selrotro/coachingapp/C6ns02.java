/*
 * Lists notifications from a JSON string passed in the "Notification_parts" extra, which onCreate
 * parses into the shared PrefKeys.currentJson. The "data" extra titles the toolbar and also steers
 * LoadNotificationsTask. "Personal" reads the "Notification_Students" array and every other label
 * reads "Notification"; then "Class", "Section", "Personal" or "Home" picks which elements and
 * keys become rows. Each row's value1 comes from the second key and value2 from the first, and
 * rows whose first value is empty are dropped. Rows are gathered in the background and appended to
 * the NameAdapter's list on the main thread, or a "No Data Found" snackbar is shown.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import android.text.TextUtils;
import selrotro.coachingapp.adapter.NameAdapter;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;
import selrotro.coachingapp.util.SectionTheme;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C6ns02 extends AppCompatActivity {

    private LoadNotificationsTask loadTask;

    SharedPreferences prefs;
    static String sectionName;
    static String rollNumberText;
    static String notificationType = "chat";
    static String jsonKey;
    int rollNumber;
    private RecyclerView recyclerView;
    private ArrayList<AppSettings> items;
    private NameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_04no_load);
        prefs = this.getSharedPreferences("MyPrefs1", MODE_PRIVATE);

        sectionName = prefs.getString("send1_sec", "0");
        System.out.println("number=0");
        rollNumberText = prefs.getString("RollNumber", "0");
        System.out.println("number=1");
        // The stored roll number is parsed as a float and rounded, so "12.0" gives 12 and the
        // default "0" gives 0. Text that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        float rollNumberFloat = Float.parseFloat(rollNumberText);
        System.out.println("number=2");
        rollNumber = Math.round(rollNumberFloat);
        System.out.println("number=3");
        // Demo mode fixes the section to "SectionA" and the roll number to 1.
        if (DashboardActivity.demoState.equals("demoON"))
        {
            sectionName ="SectionA";
            rollNumberText ="1";
            rollNumber = Integer.parseInt(rollNumberText);

        }
        Intent intent = getIntent();
        // Besides the title, this label selects the parsing branch; a label other than the four
        // handled below produces no rows.
        notificationType = intent.getStringExtra("data");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(notificationType);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // On a parse error the stack trace is printed and PrefKeys.currentJson keeps its previous
        // value, which another screen such as C5tt02 may have stored.
        try {
            String json = intent.getStringExtra("Notification_parts");
            PrefKeys.currentJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NameAdapter(this, items);
        recyclerView.setAdapter(adapter);
        (loadTask = new LoadNotificationsTask()).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class LoadNotificationsTask extends AsyncTask<Void, Void, Void> {
        int previousSize;
        int index;
        ProgressDialog progressDialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (PrefKeys.currentJson != null && PrefKeys.currentJson.length() > 0) {
                    // Only "Personal" reads the students array; "Class", "Section" and "Home" all
                    // read "Notification".
                    jsonKey = notificationType.equals("Personal") ? "Notification_Students" : "Notification";
                    JSONArray jArray = PrefKeys.currentJson.getJSONArray(jsonKey);
                    int length = jArray.length();
                    if (length > 0) {

                        // "Class" starts at element index+3, so elements 0 to 2 are never read.
                        // Rows use keys "A1" and "A2", and a JSONException ends the loop with the
                        // rows kept so far.
                        if (notificationType.equals("Class")) {
                            for (; index < length; index++) {
                                AppSettings model = new AppSettings();
                                JSONObject jObj = jArray.getJSONObject(index + 3);
                                String column = jObj.getString("A1");
                                String column1 = jObj.getString("A2");
                                model.setValue1(column1);
                                model.setValue2(column);
                                // A row is added only when TextUtils.isEmpty returns false for its first
                                // value.
                                if (!TextUtils.isEmpty(column)) {
                                    loaded.add(model);
                                }

                            }
                        }

                        if (notificationType.equals("Section")) {
                            // The two static strings in SectionTheme, read right after
                            // applySection(sectionName), are used as the JSON key names for this
                            // section's columns.
                            SectionTheme.applySection(sectionName);
                            System.out.println("here mbno is ="+ SectionTheme.primaryColor+", "+ SectionTheme.secondaryColor);
                            for (; index < length; index++) {
                                AppSettings model = new AppSettings();
                                JSONObject jObj = jArray.getJSONObject(index + 3);
                                String column = jObj.getString(SectionTheme.primaryColor);
                                String column1 = jObj.getString(SectionTheme.secondaryColor);
                                model.setValue1(column1);
                                model.setValue2(column);

                                if (!TextUtils.isEmpty(column)) {
                                    loaded.add(model);
                                }

                            }
                        }
                        // "Personal" reads only the element at rollNumber + 1, so roll 1 reads
                        // element 2, and j steps 3, 5, ... 999 for at most 499 pairs. getString
                        // throws on the first missing key, which ends the loop through the catch
                        // with the rows already added.
                        if (notificationType.equals("Personal")) {
                            // the student's row holds the entries as key pairs A3/A4, A5/A6, ...
                            for (int j = 3; j < 1000; j = j + 2) {
                                String Dkey1 ="A"+j;
                                String Dkey2 ="A"+(j+1);
                                AppSettings model = new AppSettings();
                                // The same element is fetched again on every pass; only the keys
                                // change.
                                JSONObject jObj = jArray.getJSONObject(rollNumber + 1);
                                String column = jObj.getString(Dkey1);
                                String column2 = jObj.getString(Dkey2);
                                model.setValue1(column2);
                                model.setValue2(column);
                                if (!TextUtils.isEmpty(column)) {
                                    loaded.add(model);
                                }
                            }
                        }


                        // "Home" reads from element index+1 with keys "A1" and "A2", so element 0
                        // is never read.
                        if (notificationType.equals("Home")) {
                            for (; index < length; index++) {
                                AppSettings model = new AppSettings();
                                JSONObject jObj = jArray.getJSONObject(index + 1);
                                String column11 = jObj.getString("A1");
                                String column12 = jObj.getString("A2");
                                model.setValue1(column12);
                                model.setValue2(column11);
                                if (!TextUtils.isEmpty(column11)) {
                                    loaded.add(model);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The size test below is on items after the append, so rows shown earlier would
            // suppress the snackbar.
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
            // Runs on the main thread before the background work. The start index equals the rows
            // already listed, which is 0 for the single load onCreate starts.
            if (items.size() == 0) {
                index = 0;
                previousSize = 0;

            } else {
                previousSize = items.size();
                index = previousSize;
            }
            progressDialog = new ProgressDialog(C6ns02.this);
            // The dialog cannot be cancelled, so the list stays covered until onPostExecute or
            // onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }
}
