/*
 * Lists one student's results for a section, one row per assessment column. onCreate reads the
 * section name and student index from "MyPrefs1" into the static section and sendId fields, with
 * demo mode overriding them. It also parses the "creatorName12" extra into PrefKeys.jsonData and
 * binds a reversed RecyclerView to the items list. LoadReportTask then builds one AppSettings per
 * column from "A13" onward on a background thread, keeping those with student marks. On the main
 * thread it adds them to items and refreshes the adapter, or shows "No Data Found".
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Context;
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

import selrotro.coachingapp.adapter.SummaryAdapter;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends AppCompatActivity {
    SharedPreferences prefs;

    private ArrayList<AppSettings> items;
    private SummaryAdapter adapter;
    /**
     * Written by LoadReportTask on its background thread for each column; it holds the rounded
     * row-6 value of the column being built.
     */
    public String lastValue="initial";
    private RecyclerView recyclerView;
    /**
     * Kept so onDestroy can dismiss the task's dialog.
     */
    private LoadReportTask loadTask;



    /**
     * Static, so ProgressChartActivity writes them too; LoadReportTask reads section and sendId
     * from its background thread.
     */
    static String section="initial",sendIdText="initial";
    static int sendId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_07psrm_03);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Reports");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);


        }

        System.out.println("my report   2a ");
        prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        section = prefs.getString("send1_sec","0");
        sendIdText = prefs.getString("send1_sid","0");
        // send1_sid must hold integer text; the "0" default gives student index 0.
        sendId= Integer.parseInt(sendIdText);
        System.out.println("my    sendid1  is "+sendIdText);
        System.out.println("my    sendid2  is "+sendId);


        // Demo mode forces "SectionA" and student index 0, whatever the preferences hold.
        if(DashboardActivity.demoState.equals("demoON")){
            section="SectionA";
            sendId=0;
        }


        System.out.println("my report   3a ");
        Intent intent=getIntent();
        final String sendData = intent.getStringExtra("creatorName12");


        try
        {
            // A parse failure clears PrefKeys.jsonData, so no older payload is listed.
            PrefKeys.jsonData = new JSONObject(sendData);
        }
        catch(JSONException e){
            e.printStackTrace();
            PrefKeys.jsonData = null;
        }

        // The adapter is built around this list. LoadReportTask fills it on the main thread and then
        // calls notifyDataSetChanged.
        items = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // With reverseLayout, the first item added is drawn at the bottom and later columns above
        // it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SummaryAdapter(this, items);
        recyclerView.setAdapter(adapter);
        System.out.println("my report   4a ");
        (loadTask = new LoadReportTask()).execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog was set by onPreExecute during onCreate, so it exists here.
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    class LoadReportTask extends AsyncTask<Void, Void, Void> {
        int initialCount;
        /**
         * Created in onPreExecute and dismissed in onPostExecute, or in onDestroy if the screen
         * closes first.
         */
        ProgressDialog progressDialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            System.out.println("my report   5a ");
            try
            {
                if(PrefKeys.jsonData!=null && PrefKeys.jsonData.length() >0)
                {
                    System.out.println("my report   6a ");

                    // A missing section throws; the catch below leaves loaded empty, and
                    // onPostExecute shows "No Data Found".
                    JSONArray rows = PrefKeys.jsonData.getJSONArray(section);

                    final int lenData=rows.length();

                    if(lenData>0)
                    {
                        System.out.println(lenData);
                        // Keys run from "A13" to "A499". The first key missing from any row that
                        // is read throws JSONException and ends the whole loop through the catch
                        // below, keeping the items built so far. Example: with columns A13 to A17,
                        // k = 18 throws after five columns were checked.
                        for (int k = 13; k < 500; ++k) {
                            String key = "A" + k;

                            AppSettings item = new AppSettings();

                            JSONObject row0 = rows.getJSONObject(0);
                            final String value0 = row0.getString(key);
                            JSONObject row1 = rows.getJSONObject(1);
                            final String value1 = row1.getString(key);
                            JSONObject row2 = rows.getJSONObject(2);
                            final String value2 = row2.getString(key);

                            JSONObject row3 = rows.getJSONObject(3);
                            final String value3 = row3.getString(key);


                            JSONObject row4 = rows.getJSONObject(4);
                            final String value4 = row4.getString(key);

                            JSONObject row5 = rows.getJSONObject(5);
                            final String value5 = row5.getString(key);


                            JSONObject row6 = rows.getJSONObject(6);
                            lastValue = row6.getString(key);


                            if (!android.text.TextUtils.isEmpty(lastValue)) {
                                // Math.round on a float: "72.5" becomes 73, and "72.4" becomes 72.
                                // Text that is no number, such as "NA", is shown as it is.
                                try {
                                    int rounded = Math.round(Float.parseFloat(lastValue));
                                    lastValue = Integer.toString(rounded);
                                } catch (NumberFormatException e) {
                                }

                            }
                            // Student rows start at index 8: sendId 0 reads row 8 and sendId 2
                            // reads row 10.
                            JSONObject studentRow = rows.getJSONObject(sendId + 8);
                            final String marks = studentRow.getString(key);


                            // setValue20 to setValue25 take rows 0 to 5 unchanged, setValue26
                            // takes the rounded row 6 and setValue27 takes the student's marks.
                            item.setValue20(value0);
                            item.setValue21(value1);
                            item.setValue22(value2);
                            item.setValue23(value3);
                            item.setValue24(value4);
                            item.setValue25(value5);
                            item.setValue26(lastValue);


                            item.setValue27(marks);


                            // A column whose student marks are empty is built but not listed.
                            if (!android.text.TextUtils.isEmpty(marks))
                                loaded.add(item);
                        }
                    }
                }
            } catch(JSONException e){}

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Items are added here, on the main thread, because the adapter holds this list.
            items.addAll(loaded);
            // items starts empty and is filled only here, so a size of 0 means no column had
            // student marks or the payload could not be read.
            if (items.size() > 0) {

                adapter.notifyDataSetChanged();
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            initialCount = items.size();
            progressDialog = new ProgressDialog(ReportActivity.this);
            // Not cancelable, so it stays until onPostExecute or onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

}
