/*
 * Shows an About screen whose list entries, title text and profile picture come from JSON fetched
 * once when the screen opens. onCreate builds the fetch URL from a stored prefix into the shared
 * PrefKeys fields, binds an empty items list to a HomeAdapter, then starts LoadAboutTask. The task
 * shows a blocking progress dialog and parses the "About" array on a worker thread into its own
 * list. Back on the main thread it appends that list to items, sets the title and picture, and
 * refreshes the adapter or shows a "No Data Found" snackbar.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import selrotro.coachingapp.adapter.HomeAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends AppCompatActivity {
    private LoadAboutTask loadTask;
    private HomeAdapter adapter;
    private ArrayList<AppSettings> items;
    private RecyclerView recyclerView;
    /**
     * The task sets these from the feed, and onPostExecute reads them. Because they are static,
     * they keep the last loaded values across instances.
     */
    static String facebookPageId;
    static String aboutTitle;
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_01ab_screen);

        prefs=  getSharedPreferences("MyPrefs1",
                MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("About");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // PrefKeys fields are static and shared, so aboutUrl must be set here, before the task
        // starts, because doInBackground reads it.
        PrefKeys.sharedPrefs = getSharedPreferences("MyPrefs",
                MODE_PRIVATE);

        PrefKeys.aboutPrefix =PrefKeys.sharedPrefs.getString("xxsfsp51230", "0");

        PrefKeys.aboutUrl=PrefKeys.aboutPrefix+"About";

        System.out.println("X111010100110.xysul1230a2"+PrefKeys.aboutUrl);




        // The adapter is handed this same list, so it sees the rows the task appends later.
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new HomeAdapter(this, items);
        recyclerView.setAdapter(adapter);
        (loadTask = new LoadAboutTask()).execute();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // execute() runs onPreExecute on the main thread before it returns, so dialog is already
        // set whenever onDestroy runs.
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

    class LoadAboutTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        int previousSize, index;
        /**
         * These lookups run when the task is constructed, after setContentView in onCreate, so the
         * views exist.
         */
        TextView name = findViewById(R.id.Coachname);
        ImageView profileImage = findViewById(R.id.profile_image);
        @Override
        protected Void doInBackground(Void... arg0) {

            // Runs on the worker thread; the parsed result is kept in the shared
            // PrefKeys.response.
            PrefKeys.response = JsonFetcher.fetchJson(PrefKeys.aboutUrl);

            try {
                if(PrefKeys.response != null){
                    if (PrefKeys.response.length()>0) {
                        JSONArray jsonArray = PrefKeys.response.getJSONArray("About");
                        int size = jsonArray.length();
                        if (size > 0) {
                            // index equals items.size(), which is 0 here because the list is new
                            // when the task starts. A1 and A2 of each entry fill value1 and
                            // value2.
                            for (int i = index; i < size; i++) {
                                AppSettings item = new AppSettings();
                                JSONObject object = jsonArray.getJSONObject(i);
                                String title = object.getString("A1");
                                String desc = object.getString("A2");
                                item.setValue1(title);
                                item.setValue2(desc);
                                loaded.add(item);
                            }
                            // Read after the loop: the title is entry 0's A2 and the page id is
                            // entry 1's A3.
                            facebookPageId = jsonArray.getJSONObject(1).getString("A3");
                            aboutTitle = jsonArray.getJSONObject(0).getString("A2");
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse failure, entries already in loaded are still shown. The static title
                // and page id keep their earlier values, because the lines after the loop did not
                // run.
                Log.i("TAG", "" + e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Appending happens here on the main thread, so the adapter's list never changes from
            // the worker.
            items.addAll(loaded);
            name.setText(aboutTitle);
            // Picasso shows the placeholder drawable until the picture built from the page id has
            // loaded.
            Picasso.get().load("https://graph.facebook.com/"+facebookPageId+"/picture?type=large")
                    .placeholder(R.drawable.n_about).into(profileImage);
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
            dialog = new ProgressDialog(AboutActivity.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
            dialog.show();
        }
    }

}
