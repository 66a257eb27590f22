/*
 * Shows a scrolling list of notification entries taken from a JSON object passed in the launching
 * intent. onCreate turns the stored teacher id into a column number and takes the screen title and
 * list choice from the data extra. It parses the Notification_parts extra into the shared
 * PrefKeys.jsonData, binds NameAdapter to notificationList and starts NotificationLoadTask. The
 * task shows a modal dialog and copies rows from the chosen array into its own list on a worker
 * thread. On the main thread it then appends them to notificationList and refreshes the adapter,
 * or shows a snackbar when nothing is listed. The key fields it reads are static, so every
 * instance of this screen shares them.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.NameAdapter;
import selrotro.coachingapp.store.AppSettings;
import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C6nt03 extends AppCompatActivity {

    /**
     * Kept so onDestroy can dismiss the task's dialog; each onCreate assigns it before starting
     * the task.
     */
    private NotificationLoadTask loadTask;

    private RecyclerView recyclerView;

    private NameAdapter notificationAdapter;
    /**
     * The adapter holds this same list object, so appending to notificationList and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private ArrayList<AppSettings> notificationList;

    SharedPreferences prefs;
    static String teacherId;
    /**
     * The teacher's date column number, computed in onCreate as id * 2 + 1; the message column is
     * the one after it.
     */
    int teacherColumn;
    /**
     * Built in the background for the Personal list only; for example, teacherColumn 7 gives
     * dateKey A7 and messageKey A8.
     */
    static String dateKey, messageKey;
    /**
     * Names the array read from PrefKeys.jsonData and is set in the background from pageSource:
     * Home selects Notification, while Teachers and Personal both select Notification_Teachers.
     */
    static String notificationKey;

    /**
     * Starts as chat, but onCreate replaces it with the data extra, which both titles the toolbar
     * and chooses which of the three list branches runs.
     */
    static String pageSource = "chat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_04no_load);

        prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        teacherId = prefs.getString("Teacher_id", "0");//"0" is the default value.
        // The id is parsed as a float and rounded, so a stored 3.0 or 2.6 both yield 3, and the
        // default 0 yields column 1.
        float fTeacherID = Float.parseFloat(teacherId);
        System.out.println("number=2");

        int teacherID = Math.round(fTeacherID);
        // Two columns per teacher: id 3 gives 3 * 2 + 1 = 7, so the date is read from A7 and the
        // message from A8.
        int teacherID_notificationColumn = teacherID*2 + 1;
        System.out.println("teacherID_notificationColumn="+teacherID_notificationColumn);
        teacherColumn=teacherID_notificationColumn;

        pageSource = getIntent().getStringExtra("data");

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(pageSource);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        System.out.println("   Noti Techr Index=1");

        try {
            System.out.println("   Noti Techr Index=2");
            // The parsed object goes into the static PrefKeys.jsonData, which the task reads; a
            // JSONException is only printed and leaves that field as it was.
            PrefKeys.jsonData = new JSONObject(getIntent().getStringExtra("Notification_parts"));
            System.out.println("   Noti Techr Index=3");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("   Noti Techr Index=4");
        notificationList = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());

        // Reverse layout draws item 0 at the bottom and each later item above the one before it.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        notificationAdapter = new NameAdapter(this, notificationList);
        recyclerView.setAdapter(notificationAdapter);
        (loadTask = new NotificationLoadTask()).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home finishes this activity, but the superclass result is still returned for every
        // item, home included.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the background step writes only to loaded and the static key fields and never touches the
     * adapter's list.
     */
    class NotificationLoadTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        // filled in the background; joins the adapter's list on the main thread
        ArrayList<AppSettings> loaded = new ArrayList<>();
        /**
         * startIndex is the first row number each loop uses, before that branch's row offset is
         * added.
         */
        int initialCount, startIndex;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Both branches set startIndex to the list's current size; the list is created empty
            // just before the task starts, so it is 0 here.
            initialCount = notificationList.size();
            if (initialCount == 0)
                startIndex = 0;
            else
                startIndex = initialCount;

            // Not cancelable, so the dialog blocks taps on the screen until onPostExecute or
            // onDestroy dismisses it.
            progressDialog = new ProgressDialog(C6nt03.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                System.out.println("   Noti Techr Index=1");
                // With no parsed data, or an empty object, nothing is loaded and onPostExecute
                // shows the snackbar.
                if (PrefKeys.jsonData != null && PrefKeys.jsonData.length() > 0) {

                    if (pageSource.equals("Home"))
                        notificationKey="Notification";
                    if (pageSource.equals("Teachers"))
                        notificationKey="Notification_Teachers";
                    if (pageSource.equals("Personal"))
                        notificationKey="Notification_Teachers";

                    // A missing key throws JSONException, which the empty catch absorbs, leaving
                    // loaded empty.
                    JSONArray array = PrefKeys.jsonData.getJSONArray(notificationKey);
                    int lenArray = array.length();

                    // A JSONException on any row, such as a missing key, ends the whole load at
                    // that row; rows already added to loaded are still appended afterwards.
                    if (lenArray > 0) {
                        // Teachers rows start three objects in, at startIndex + 3, and take the
                        // date from A1 and the message from A2.
                        if (pageSource.equals("Teachers")) {
                            for (int jIndex = startIndex; jIndex < lenArray; jIndex++) {
                                AppSettings appSettings = new AppSettings();
                                String date = null, message = null;
                                JSONObject object = array.getJSONObject(jIndex + 3);
                                date = object.getString("A1");
                                message = object.getString("A2");
                                // setValue1 gets the message and setValue2 the date; the Personal
                                // and Home branches keep the same order.
                                appSettings.setValue1(message);
                                appSettings.setValue2(date);
                                // Rows for which TextUtils.isEmpty(date) is true are left out. The Home list
                                // has no such filter.
                                if (!TextUtils.isEmpty(date)) {
                                    loaded.add(appSettings);
                                }
                            }
                        }
                        if (pageSource.equals("Personal")) {


                            int messageColumn=teacherColumn+1;   // to get the exact message Column which is right after the date column
                            dateKey="A"+String.valueOf(teacherColumn);  // key name of the date column
                            messageKey="A"+String.valueOf(messageColumn); // key name of the personal notification message column

                            System.out.println("here AA_date is ="+dateKey+"message is = "+messageKey);

                            for (int jIndex = startIndex; jIndex < lenArray; jIndex++) {
                                AppSettings appSettings = new AppSettings();
                                String date = null, message = null;
                                // Personal uses the same row offset as Teachers but reads the
                                // teacher's own two columns, for example A7 and A8 for teacher 3.
                                JSONObject object = array.getJSONObject(jIndex + 3);
                                date = object.getString(dateKey);
                                message = object.getString(messageKey);
                                appSettings.setValue1(message);
                                appSettings.setValue2(date);
                                if (!TextUtils.isEmpty(date)) {
                                    loaded.add(appSettings);
                                }
                            }
                        }

                        // Home rows start one object in, at startIndex + 1, and use the fixed keys
                        // A1 and A2.
                        if (pageSource.equals("Home")) {
                            for (int jIndex = startIndex; jIndex < lenArray; jIndex++) {
                                AppSettings appSettings = new AppSettings();
                                String date = null, message = null;
                                JSONObject object = array.getJSONObject(jIndex + 1);
                                date = object.getString("A1");
                                message = object.getString("A2");
                                appSettings.setValue1(message);
                                appSettings.setValue2(date);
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
            // Rows are merged here on the main thread, so the adapter's list only changes on the
            // thread that draws it.
            notificationList.addAll(loaded);

            // The test covers the whole list, so the snackbar appears only when the list is still
            // empty after the merge.
            if (notificationList.size() > 0) {
                notificationAdapter.notifyDataSetChanged();
            } else
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
        }
    }
}
