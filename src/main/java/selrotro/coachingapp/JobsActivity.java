/*
 * Shows a Jobs screen listing job entries fetched as JSON when the screen opens. onCreate sets the
 * fetch URL, the stored prefix plus "Jobs", in the shared PrefKeys fields, sets up a reversed list
 * bound to a ReportAdapter, then starts LoadJobsTask. The task shows a blocking progress dialog
 * and parses the "Jobs" array on a worker thread. Each item pairs entry 0's A1 to A8 strings as
 * headers with a later entry's strings as values. On the main thread the task appends the items
 * and refreshes the list, or shows "No Data Found".
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.ReportAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobsActivity extends AppCompatActivity {
    private LoadJobsTask loadTask;
    private ReportAdapter adapter;
    private ArrayList<AppSettings> items;
    private RecyclerView recyclerView;
    ImageView headerImage;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_03jo_file);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Jobs");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        headerImage = findViewById(R.id.imageView1);
        headerImage.setImageResource(R.drawable.job1);

        // The numbered "JOB Index" prints mark progress on standard output, from this point in
        // onCreate through doInBackground.
        System.out.println("   JOB Index=" +1);
        PrefKeys.sharedPrefs = getSharedPreferences("MyPrefs",
                MODE_PRIVATE);

        PrefKeys.sessionPrefix =PrefKeys.sharedPrefs.getString("xxsfsp51230", "0");

        // doInBackground reads this static URL, so it must be set before the task is executed at
        // the end of onCreate.
        PrefKeys.sessionUrl=PrefKeys.sessionPrefix+"Jobs";

        System.out.println("X111010100110.xysul1230f2"+PrefKeys.sessionUrl);

        System.out.println("   JOB Index=" +2);

        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        ((LinearLayoutManager) mLayoutManager).setReverseLayout(true);
        ((LinearLayoutManager) mLayoutManager).setStackFromEnd(true);


        // With reverse layout and stacking from the end both set, item 0 sits at the bottom and
        // later items stack above it, so the last loaded entry shows at the top.
        recyclerView.setLayoutManager(mLayoutManager);


        // The adapter keeps this list, so rows appear when onPostExecute appends to it and calls
        // notifyDataSetChanged.
        adapter = new ReportAdapter(this, items);
        recyclerView.setAdapter(adapter);
        prefs=  getSharedPreferences("MyPrefs1",
                MODE_PRIVATE);
        (loadTask = new LoadJobsTask()).execute();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog was created in onPreExecute, which execute() runs on the main thread before
        // returning, so it is set by the time onDestroy runs.
        loadTask.dialog.dismiss(); // the loading dialog goes with the screen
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

    /**
     * Loads the "Jobs" array on a background thread, into items on the main thread. It shows a
     * non-cancelable progress dialog until the load ends.
     */
    class LoadJobsTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        /**
         * Both are set in onPreExecute on the main thread before doInBackground reads index.
         */
        int previousSize, index;

        @Override
        protected Void doInBackground(Void... arg0) {



            System.out.println("   JOB Index=" +3);
            // Fetches on the worker thread into the shared PrefKeys.response; a null or empty
            // response skips parsing and leaves loaded empty.
            PrefKeys.response = JsonFetcher.fetchJson(PrefKeys.sessionUrl);
            System.out.println("   JOB Index=" +4);
            try {
                if(PrefKeys.response != null){
                    if (PrefKeys.response.length()>0 ) {
                        System.out.println("   JOB Index=" +5);
                        JSONArray jsonArray = PrefKeys.response.getJSONArray("Jobs");
                        System.out.println("   JOB Index=" +6);
                        int size = jsonArray.length();
                        if (size > 0) {
                            // index is 0 here because items is new when the task starts.
                            for (int i = index; i <= size-1; i++) {
                                AppSettings item = new AppSettings();
                                // Entry 0 is read again for every item, so each item holds entry
                                // 0's A1 to A8 through setHeader1 to setHeader8, besides those of entry i + 1.
                                JSONObject object = jsonArray.getJSONObject(0);

                                String title = object.getString("A1");
                                String description = object.getString("A2");
                                String category = object.getString("A3");
                                String subject = object.getString("A4");
                                String journal = object.getString("A5");
                                String pdfUrl = object.getString("A6");
                                String suffix = object.getString("A7");
                                String year = object.getString("A8");

                                item.setHeader1(title);
                                item.setHeader2(description);
                                item.setHeader3(category);
                                item.setHeader4(subject);
                                item.setHeader5(journal);
                                item.setHeader6(pdfUrl);
                                item.setHeader7(suffix);
                                item.setHeader8(year);

                                // With index 0 the first item takes its values from entry 1, so
                                // entry 0 supplies only the headers.
                                object = jsonArray.getJSONObject(i+1);
                                title = object.getString("A1");
                                description = object.getString("A2");
                                category = object.getString("A3");
                                subject = object.getString("A4");
                                journal = object.getString("A5");
                                pdfUrl = object.getString("A6");
                                suffix = object.getString("A7");
                                year = object.getString("A8");


                                // The local names are reused. The same A1 to A8 keys that filled
                                // header1 to header8 now fill value1 to value8.
                                item.setValue1(title);
                                item.setValue2(description);
                                item.setValue3(category);
                                item.setValue4(subject);
                                item.setValue5(journal);
                                item.setValue6(pdfUrl);
                                item.setValue7(suffix);
                                item.setValue8(year);


                                loaded.add(item);
                            }
                        }
                    }
                }
            } catch (JSONException exception) {}
            // A JSONException from the loop above is dropped without a log. Items already added to
            // loaded stay and are still shown.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Appending happens on the main thread, after the dialog closes, so the adapter's list
            // never changes from the worker.
            items.addAll(loaded);
            // If the list is still empty after the append, including after a failed fetch, the
            // snackbar replaces the refresh.
            if (items.size() > 0)
                adapter.notifyDataSetChanged();
            else Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            previousSize = items.size();
            // Both branches give previousSize.
            index = previousSize == 0 ? 0 : previousSize;
            dialog = new ProgressDialog(JobsActivity.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
            dialog.show();
        }
    }

}
