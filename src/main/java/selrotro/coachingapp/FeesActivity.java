/*
 * Shows a Fees screen listing fee records fetched as JSON when the screen opens. onCreate stores
 * the fetch URL, a stored prefix plus "Fees", in the shared PrefKeys fields, binds an empty items
 * list to a BoardAdapter, then starts LoadFeesTask. The task blocks the screen with a progress
 * dialog and reads the "Fees" array on a worker thread into its own list, taking twenty-one
 * strings per entry. Back on the main thread it appends that list and refreshes the adapter, or
 * shows "No Data Found" when the list is still empty.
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

import selrotro.coachingapp.adapter.BoardAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesActivity extends AppCompatActivity {

    /**
     * Kept so onDestroy can reach the task's dialog.
     */
    private LoadFeesTask loadTask;

    private BoardAdapter adapter;
    /**
     * Handed to the adapter in onCreate; only onPostExecute adds to it.
     */
    private ArrayList<AppSettings> items;
    private RecyclerView recyclerView;
    ImageView headerImage;
    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_06fe_dash);
        prefs=  getSharedPreferences("MyPrefs1",
                MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Fees");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        headerImage = findViewById(R.id.imageView1);
        headerImage.setImageResource(R.drawable.fee1);

        PrefKeys.sharedPrefs = getSharedPreferences("MyPrefs",
                MODE_PRIVATE);

        // The prefix and URL go into static PrefKeys fields that doInBackground reads, so they
        // must be set before the task is executed below.
        PrefKeys.sessionPrefix =PrefKeys.sharedPrefs.getString("xxsfsp51230", "0");

        PrefKeys.sessionUrl=PrefKeys.sessionPrefix+"Fees";

        System.out.println("X111010100110.xysul1230f2"+PrefKeys.sessionUrl);


        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter keeps this list, so rows appear by appending to it and calling
        // notifyDataSetChanged.
        adapter = new BoardAdapter(this, items);
        recyclerView.setAdapter(adapter);
        (loadTask = new LoadFeesTask()).execute();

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
     * Loads the "Fees" array on a background thread, into items on the main thread. It shows a
     * non-cancelable progress dialog until the load ends.
     */
    class LoadFeesTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        /**
         * Both are set in onPreExecute on the main thread before doInBackground reads index.
         */
        int previousSize, index;

        @Override
        protected Void doInBackground(Void... arg0) {



            // Fetches and parses on the worker thread; a null or empty response skips parsing and
            // leaves loaded empty.
            PrefKeys.response = JsonFetcher.fetchJson(PrefKeys.sessionUrl);
            try {
                if(PrefKeys.response != null) {
                    if (PrefKeys.response.length()>0 ) {
                        JSONArray jsonArray = PrefKeys.response.getJSONArray("Fees");
                        int size = jsonArray.length();
                        if (size > 0) {
                            // index is 0 here because items is new when the task starts. Each pass
                            // reads entry i + 1, so entry 0 never becomes a row and the first row
                            // comes from entry 1.
                            for (int i = index; i <= size; i++) {
                                AppSettings item = new AppSettings();
                                JSONObject object = jsonArray.getJSONObject(i+1);
                                String sem1admCode,sem1tutCode,sem1OCCode,sem1TranspCode,sem1TotalCode,
                                        sem2admCode,sem2tutCode,sem2OCCode,sem2TranspCode,sem2TotalCode,
                                        str3,str5,totalFeesCode,feesPaidCode,pendingViewCode,
                                        statDateCode,statDueCode,examStat1Code,examStat1DueCode,
                                        examStat2Code,examStat2DueCode;
                                // Keys A1 to A21 are copied in order into value1 to value21. A
                                // missing key throws JSONException and ends the loop at that
                                // entry.
                                sem1admCode =object.getString("A1");
                                sem1tutCode=object.getString("A2");
                                sem1OCCode=object.getString("A3");
                                sem1TranspCode=object.getString("A4");
                                sem1TotalCode=object.getString("A5");
                                sem2admCode=object.getString("A6");
                                sem2tutCode=object.getString("A7");
                                sem2OCCode=object.getString("A8");
                                sem2TranspCode=object.getString("A9");
                                sem2TotalCode=object.getString("A10");
                                str3=object.getString("A11");
                                str5=object.getString("A12");
                                totalFeesCode=object.getString("A13");
                                feesPaidCode=object.getString("A14");
                                pendingViewCode=object.getString("A15");
                                statDateCode=object.getString("A16");
                                statDueCode=object.getString("A17");
                                examStat1Code=object.getString("A18");
                                examStat1DueCode=object.getString("A19");
                                examStat2Code=object.getString("A20");
                                examStat2DueCode=object.getString("A21");


                                item.setValue1(sem1admCode);
                                item.setValue2(sem1tutCode);
                                item.setValue3(sem1OCCode);
                                item.setValue4(sem1TranspCode);
                                item.setValue5(sem1TotalCode);
                                item.setValue6(sem2admCode);
                                item.setValue7(sem2tutCode);
                                item.setValue8(sem2OCCode);
                                item.setValue9(sem2TranspCode);
                                item.setValue10(sem2TotalCode);
                                item.setValue11(str3);
                                item.setValue12(str5);
                                item.setValue13(totalFeesCode);
                                item.setValue14(feesPaidCode);
                                item.setValue15(pendingViewCode);
                                item.setValue16(statDateCode);
                                item.setValue17(statDueCode);
                                item.setValue18(examStat1Code);
                                item.setValue19(examStat1DueCode);
                                item.setValue20(examStat2Code);
                                item.setValue21(examStat2DueCode);
                                loaded.add(item);
                            }
                        }
                    }
                }
            } catch (JSONException exception) {}
            // The JSONException caught just above is dropped without a log. Rows added to loaded
            // before it are kept and still shown.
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
            dialog = new ProgressDialog(FeesActivity.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
            // The dialog cannot be cancelled, so the user stays on it until onPostExecute or
            // onDestroy dismisses it.
            dialog.show();
        }
    }

}
