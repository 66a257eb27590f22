/*
 * Notification hub. onCreate reads the user type, hides or reskins cards, builds JSON keys from
 * stored prefixes, and starts LoadNotificationTask. That task fetches up to three JSON documents
 * in the background into the static PrefKeys fields homeNotices, sectionNotices and peopleNotices.
 * Each ClickAct handler serializes one of those objects with toString and passes it, with a "data"
 * label, to C6ns02 or C6nt03, which parse it back. The handlers read the PrefKeys fields, and the
 * non-cancelable dialog covers the screen until the task's onPostExecute.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.PrefKeys;
import selrotro.coachingapp.util.NetworkUtil;

public class C6np01 extends AppCompatActivity {

    private LoadNotificationTask loadTask;

    SharedPreferences prefs;
    /**
     * Static type code that onCreate replaces with the stored "SorT" value; only "S" and "T" drive
     * any branch.
     */
    static String userType = "initial";
    static String notificationKey="ini";
    static String sectionKey;
    static String studentsKey;
    static String teachersKey;
    static String schoolPrefix;

    CardView sectionCard, secondCard;
    ImageView sortIcon, logoImage;
    public ProgressDialog progressDialog;

    /**
     * For both types this sends peopleNotices labelled "Personal": "S" opens C6ns02 and "T" opens
     * C6nt03. Any other type starts nothing while online.
     */
    public void ClickAct0 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            if (userType.equals("S")) {
                Intent intent = new Intent(this, C6ns02.class);
                intent.putExtra("Notification_parts", PrefKeys.peopleNotices.toString());
                intent.putExtra("data", "Personal");
                startActivity(intent);
            }
            if (userType.equals("T")) {
                Intent intent = new Intent(this, C6nt03.class);
                intent.putExtra("Notification_parts", PrefKeys.peopleNotices.toString());
                intent.putExtra("data", "Personal");
                startActivity(intent);
            }
        }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * For "S" this sends sectionNotices labelled "Section" to C6ns02; for "T" it sends
     * peopleNotices labelled "Teachers" to C6nt03.
     */
    public void ClickAct1 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            if (userType.equals("S")) {
                progressDialog = new ProgressDialog(C6np01.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                Intent intent = new Intent(this, C6ns02.class);
                intent.putExtra("Notification_parts", PrefKeys.sectionNotices.toString());
                intent.putExtra("data", "Section");
                progressDialog.dismiss();
                startActivity(intent);

            }
            if (userType.equals("T")) {
                Intent intent = new Intent(this, C6nt03.class);
                intent.putExtra("Notification_parts", PrefKeys.peopleNotices.toString());
                intent.putExtra("data", "Teachers");
                startActivity(intent);            }

        }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Goes to C6ns02 whatever the user type, sending sectionNotices with the "Class" label, which
     * C6ns02 reads from its "Notification" array.
     */
    public void ClickAct2 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C6ns02.class);
            intent.putExtra("Notification_parts", PrefKeys.sectionNotices.toString());
            intent.putExtra("data", "Class");
            startActivity(intent);
              }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Sends homeNotices, which the task fetches for every user type, labelled "Home".
     */
    public void ClickAct3 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C6ns02.class);
            intent.putExtra("Notification_parts", PrefKeys.homeNotices.toString());
            intent.putExtra("data", "Home");
            startActivity(intent);
              }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_04nop_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Notification");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        System.out.println("   Noti parts Index=1");
        logoImage = findViewById(R.id.imageView1);

        logoImage.setImageResource(R.drawable.noti123);
        prefs = this.getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // An empty default matches neither "S" nor "T", so neither card setup below runs.
        userType = prefs.getString("SorT", "");

        if (DashboardActivity.demoState.equals("demoON"))
        {
            userType = "S";
        }

        System.out.println("   Noti parts Index=2");
        sectionCard = findViewById(R.id.xxt1230i);
        secondCard = findViewById(R.id.xxt1231i);
        sortIcon = findViewById(R.id.sort);

        if (userType.equals("S")) {
            // The section key comes from "c1" in "MyPrefs1", defaulting to "0". Demo mode replaces
            // it with a stored "MyPrefs" prefix plus "Notification".
            sectionKey = prefs.getString("c1", "0");

            if (DashboardActivity.demoState.equals("demoON"))
            {
                prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
                sectionKey = prefs.getString("xxsfsp11230", "") + "Notification";
            }

            sortIcon.setImageResource(R.drawable.n_section);
        }

        System.out.println("   Noti parts Index=3");

        if (userType.equals("T")) {
            // A "T" user never sees the first card; its second card shows the teachers icon.
            sectionCard.setVisibility(View.GONE);
            sortIcon.setImageResource(R.drawable.n_teachers);

        }

        System.out.println("   Noti parts Index=4");
        // prefs is switched to "MyPrefs" here, after the "MyPrefs1" reads above are done. The
        // three keys share one prefix, so a prefix "p" gives "pNotification",
        // "pNotification_Students" and "pNotification_Teachers".
        prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        schoolPrefix = prefs.getString("xxsfsp51230", "");
        notificationKey = schoolPrefix+ "Notification";
        studentsKey = schoolPrefix+ "Notification_Students";
        teachersKey = schoolPrefix+ "Notification_Teachers";


        System.out.println("   Noti parts Index=5");

        (loadTask = new LoadNotificationTask()).execute();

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

    class LoadNotificationTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {
            // The fetches run one after another on the background thread: "S" fetches home,
            // section and students (three calls), "T" fetches home and teachers (two), and any
            // other type only home.
            PrefKeys.homeNotices = JsonFetcher.fetchJson(notificationKey);
            if (userType.equals("S")) {
                PrefKeys.sectionNotices = JsonFetcher.fetchJson(sectionKey);
            }
            if (userType.equals("S")) {
                PrefKeys.peopleNotices = JsonFetcher.fetchJson(studentsKey);
            }
            if (userType.equals("T")) {
                PrefKeys.peopleNotices = JsonFetcher.fetchJson(teachersKey);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissing here is what lets the user reach the cards once every fetch has returned.
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created in onPreExecute, which execute() runs on the main thread before returning,
            // so onDestroy's dismiss always finds it.
            progressDialog = new ProgressDialog(C6np01.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

}
