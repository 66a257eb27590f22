/*
 * Shows the main dashboard for a student or teacher of a coaching centre. onCreate reads the role,
 * data URL, section key and mobile number from shared preferences, or uses fixed demo values, then
 * starts LoadDataTask. That task downloads the centre's JSON in the background and looks for the
 * saved mobile number in the entries of the section array (students) or in fields A2 to A49 of the
 * first teacher object (teachers). A match saves identifiers to MyPrefs1 and enables the feature
 * cards, which stay unclickable until then. Card handlers open role-specific screens after a
 * connectivity check, and drawer items share, rate, re-login or log out. Leaving the session also
 * resets saved flags and unsubscribes notification topics.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.util.NetworkUtil;
import selrotro.coachingapp.util.Notification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected handles every drawer tap registered
 * in onCreate.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only when onCreate starts a load; onDestroy uses it to dismiss the loading dialog.
     */
    private LoadDataTask loadTask;

    /**
     * Static, so these session values are shared by all instances in the process and keep their
     * last value if onCreate takes neither the demo nor the non-demo branch.
     */
    static String studentUrl;
    static String teacherUrl;
    static String sectionKey;
    /**
     * Role code: "S" is a student and "T" is a teacher. Any other value makes the role-dependent
     * branches below do nothing.
     */
    static String sortType = "initial";
    /**
     * Replaced in onCreate by the number to look for in the downloaded data. Both lookup handlers
     * compare each entry against it.
     */
    static String mobileNumber ="mbno";
    SharedPreferences prefs;
    /**
     * Reused handle that saveSessionAndNotify points first at MyPrefs, then at MyPrefs1.
     */
    SharedPreferences prefsSecondary;
    /**
     * Points at MyPrefs1 in non-demo mode but at MyPrefs in demo mode, depending on the branch
     * onCreate takes.
     */
    SharedPreferences prefs1;
    /**
     * Loop counter of the student scan that doubles as a stop signal: handleStudentLookup sets it
     * past any array length to end the loop.
     */
    int studentIndex = 0;
    /**
     * Holds the section array length from the last student load.
     */
    int studentCount;
    /**
     * Handshake with the scan loops: each lookup sets it to "NOT" and the loop sets it back to
     * "YES" after the call.
     */
    String enrollStatus = "initial";

    /**
     * Becomes the toolbar title: read from preferences in non-demo mode, fixed text in demo mode.
     */
    String centreName = "ini" ;
    /**
     * Read from the "demo" preference. "demoOFF" allows session-changing drawer actions, and
     * "demoON" selects fixed sample values.
     */
    static String demoState = "ini";
    /**
     * Teacher scan counter, also used as a stop signal by handleTeacherLookup.
     */
    int teacherKeyIndex;

    /**
     * Parsed JSON from the role's URL, written on the background thread. ClickAct1 forwards it as
     * a string extra.
     */
    JSONObject userData;

    LinearLayout containerLayout;

    ImageView sortIcon;
    TextView sortLabel;

    // CardViews Variables
    CardView cardMain;
    /**
     * All eight cards start unclickable in onCreate and become clickable only after a successful
     * mobile-number match.
     */
    CardView cardItem1, cardItem2, cardItem3, cardItem4, cardItem5, cardItem6, cardItem7, cardItem8;


    NavigationView navView;

    /**
     * Used for teachers: class and section changes are student options, so both drawer items are
     * hidden.
     */
    private void hideClassMenuItems() {
        navView = findViewById(R.id.nav_view);
        Menu menu = navView.getMenu();
        menu.findItem(R.id.changeclass).setVisible(false);
        menu.findItem(R.id.changesection).setVisible(false);
    }

    /**
     * Used for students: hides the teacher ID change item.
     */
    private void hideTeacherIdItem() {
        navView = findViewById(R.id.nav_view);
        Menu menu = navView.getMenu();
        menu.findItem(R.id.changesteacherID).setVisible(false);

    }

    /**
     * Runs before any drawer action that leaves the current session. It marks the session in
     * MyPrefs and unsubscribes both student and teacher notification topics, whatever the current
     * role.
     */
    private void saveSessionAndNotify() {
        prefs1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs1.edit();
        // onCreate writes "xyz" here in non-demo mode; "0" records that the session was left.
        editor.putString("savedvalue", "0");
        editor.putString("mobile", "saved");
        editor.apply();

        prefsSecondary = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The centre value comes from MyPrefs, while the class, section, roll and teacher values
        // come from MyPrefs1. Any absent key falls back to "0".
        String sh = prefsSecondary.getString("sha1", "0");
        prefsSecondary = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        String re = prefsSecondary.getString("send1_cls", "0");
        String ree = prefsSecondary.getString("send1_sec", "0");
        String reg = prefsSecondary.getString("RollNumber", "0");
        Notification.unsubscribeStudentTopics(sh, re, ree, reg);
        String reT = prefsSecondary.getString("Teacher_id", "0");
        // Called even for students, using whatever Teacher_id is stored or "0".
        Notification.unsubscribeTeacherTopics(sh, reT);
        System.out.println(" Coaching and  Teacher_id = " + sh + reT);
    }

    /**
     * Builds a plain-text share intent with the fixed promotional message and lets the user pick
     * the target app.
     */
    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
        // Extras are keyed, so this put replaces the previous EXTRA_SUBJECT and the subject sent
        // is "educationalportal".
        share.putExtra(Intent.EXTRA_SUBJECT, "educationalportal");
        share.putExtra(Intent.EXTRA_TEXT,
                " Coaching App is developed to improve quality of education and bringing Innovation in education. " +
                        "Our team is also engaged with the global best practices to reflect and respond to the educational needs. \n\n" +

                        " If you are an owner of a Coaching centre or a Private tuition centre " +
                        "You can enable Coaching App for your students and teachers \n\n" +
                        " Contact: info@tutorcentre.example\n\n" +

                        " If you are a Student or a Teacher, please use your Coaching center ID and registered mobile number . " +
                        "In case, of any difficulty in the registration process, please contact your relevant coaching center or Administrator .  \n\n" +
                        " Click here to Download  https://play.google.com/store/apps/details?id=selrotro.coachingapp"

        );
        startActivity(Intent.createChooser(share, "Share via"));
    }

    // OnClick methods
    public void ClickAct0(View v) {
        // Each card handler follows the same pattern: open the screen only when a network is
        // available, otherwise show a long Snackbar on the drawer layout.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    // OnClick methods
    public void ClickAct1(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {

            // The fetched JSON goes along as the "creatorName" extra, with a different target
            // screen for each role. With any other sortType nothing opens.
            if (sortType.equals("S")) {
                Intent intent1 = new Intent(this, C7ps01.class);
                intent1.putExtra("creatorName", userData.toString());
                startActivity(intent1);
            }
            if (sortType.equals("T")) {
                Intent intent1 = new Intent(this, ProfileActivity2.class);
                intent1.putExtra("creatorName", userData.toString());
                startActivity(intent1);
            }
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    /**
     * Sends the same share message as shareApp, but only when a network is available.
     */
    public void ClickAct10(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "educationalportal");
            share.putExtra(Intent.EXTRA_TEXT,
                    " Coaching App is developed to improve quality of education and bringing Innovation in education. " +
                            "Our team is also engaged with the global best practices to reflect and respond to the educational needs. \n\n" +

                            " If you are an owner of a Coaching centre or a Private tuition centre " +
                            "You can enable Coaching App for your students and teachers \n\n" +
                            " Contact: info@tutorcentre.example\n\n" +

                            " If you are a Student or a Teacher, please use your Coaching center ID and registered mobile number . " +
                            "In case, of any difficulty in the registration process, please contact your relevant coaching center or Administrator .  \n\n" +
                            " Click here to Download  https://play.google.com/store/apps/details?id=selrotro.coachingapp"

            );
            startActivity(Intent.createChooser(share, "Share via"));
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    public void ClickAct2(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, FeesActivity.class);
            startActivity(intent);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    public void ClickAct3(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // Opens the role's screen: C5tt02 for "S", C5ttm02 for "T".
            if (sortType.equals("S")) {
                Intent intent = new Intent(this, C5tt02.class);
                startActivity(intent);
            }
            if (sortType.equals("T")) {
                Intent intent = new Intent(this, C5ttm02.class);
                startActivity(intent);
            }
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }

    public void ClickAct4(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent accountintent = new Intent(DashboardActivity.this, C7ps01x1.class);
            startActivity(accountintent);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    public void ClickAct5(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intentNotice = new Intent(this, C6np01.class);
            startActivity(intentNotice);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    public void ClickAct6(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent6 = new Intent(this, FeedbackActivity.class);
            startActivity(intent6);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
    public void ClickAct7(View v) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent8 = new Intent(this, JobsActivity.class);
            startActivity(intent8);
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * Undoes the disabling done in onCreate. Called through runOnUiThread because the lookups run
     * on the task's worker thread.
     */
    public void enableCardClicks() {
        cardItem1.setClickable(true);
        cardItem2.setClickable(true);
        cardItem3.setClickable(true);
        cardItem4.setClickable(true);
        cardItem5.setClickable(true);
        cardItem6.setClickable(true);
        cardItem7.setClickable(true);
        cardItem8.setClickable(true);
    }

    /**
     * Called once per student entry from LoadDataTask with that entry's "A2" value. Any exception
     * inside it is turned into a "not enrolled" message, so the loop carries on.
     */
    public void handleStudentLookup(String mobile) {

        try {
            // String.equals returns false for a null argument, so an entry without a usable value
            // simply does not match.
            if (mobileNumber.equals(mobile)) {


                // Student connected sorttype S  mobile number matched and it is confirmed now
                //  saving values for further session
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit();
                editor.putString("id", mobile); // saving id
                // Written before studentIndex is overwritten. With 5 entries and a match at index
                // 2, "send1_sid" becomes "2"; studentIndex is then set to 10000, the loop
                // increments it to 10001, 10001 < 5 fails and the scan stops.
                editor.putString("send1_sid", Integer.toString(studentIndex)); // saving index
                editor.apply();

                // also ends the lookup loop
                studentIndex = 10000;
                runOnUiThread(this::enableCardClicks); // activate main cards (views are touched on the UI thread only)

                // showing Snackbar
                Snackbar.make(findViewById(R.id.parentLayout1),
                        "Connected Successfully", Snackbar.LENGTH_LONG).show();
            }

            // The message shows only when enrollStatus is "NOT" on entry, which depends on what
            // the caller set after the previous call.
            if (enrollStatus.equals( "NOT" ) ){
                Snackbar.make(findViewById(R.id.parentLayout1),
                        "You are not enrolled.. ", Snackbar.LENGTH_LONG).show();
            }
                 // Runs on every call, matched or not; the scanning loop resets it to "YES"
                 // afterwards.
                 enrollStatus = "NOT";
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1),
                    "You are not enrolled contact your Coaching Centre", Snackbar.LENGTH_LONG).show();
        }
    }
    /**
     * Teacher counterpart of handleStudentLookup, called for each field value of the first teacher
     * object. It relies on CategoryLoginActivity.currentTeacherKey already holding the key of the
     * value being checked.
     */
    public void handleTeacherLookup(String mobile) {


        try {
            if (mobileNumber.equals(mobile)) {

                // Teacher connected sortType T  mobile number matched and it is confirmed now
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit();
                editor.putString("savedvalue2", "xyz");
                // Stores the matched key. For a match on field "A7", "AAT" becomes "A7";
                // teacherKeyIndex is then set to 600, the loop increments it to 601, 601 < 50
                // fails and no more fields are read.
                editor.putString("AAT", CategoryLoginActivity.currentTeacherKey);
                editor.apply();

                // also ends the lookup loop
                teacherKeyIndex = 600;
                System.out.println("my senddata   VARaVARa1111 " + teacherKeyIndex);

                runOnUiThread(this::enableCardClicks); // activate main cards (views are touched on the UI thread only)

                // showing Snackbar
                Snackbar.make(findViewById(R.id.parentLayout1),
                        "Connected Successfully", Snackbar.LENGTH_LONG).show();
            }

            // Same enrollStatus handshake as the student lookup: a message only when the value was
            // "NOT" on entry.
            if ( enrollStatus.equals( "NOT" ) ){
                // showing Snackbar
                System.out.println("my senddata  565656 " + teacherKeyIndex);
                Snackbar.make(findViewById(R.id.parentLayout1),
                        "You are not enrolled " , Snackbar.LENGTH_LONG).show();
            }
                 enrollStatus = "NOT"; // default value

        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1),
                    "You are not enrolled ! Contact your Coaching Centre ", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the app's store page in whatever app handles the VIEW intent.
     */
    public void Rate(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=selrotro.coachingapp"));
        startActivity(browserIntent);
    }


    // Navigation menu item
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem){
        // Tests each item id in turn; the ids differ, so at most one branch runs, then the drawer
        // closes.
        int id = menuItem.getItemId();

        // Actions that change centre, class, section or teacher ID clear the session first and are
        // blocked in demo mode with a Snackbar.
        if (id == R.id.changecoaching) {
            if (demoState.equals("demoOFF")) {
                saveSessionAndNotify();
                Intent acti = new Intent(this, SignInActivity.class);
                startActivity(acti);
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Not Allowed in Demo Version", Snackbar.LENGTH_LONG).show();
            }
        }

        // Logout always goes to the sign-in screen; only non-demo sessions are cleared and
        // unsubscribed first.
        if (id == R.id.logout) {
            if (demoState.equals("demoOFF")) {
                saveSessionAndNotify();
            }
            Intent act = new Intent(this, SignInActivity.class);
            startActivity(act);
        }
        if (id == R.id.changeclass) {
            if (demoState.equals("demoOFF")) {
                saveSessionAndNotify();
                Intent act1 = new Intent(this, LoginActivity.class);
                startActivity(act1);
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Not Allowed in Demo Version", Snackbar.LENGTH_LONG).show();
            }
        }
        if (id == R.id.changesection) {
            if (demoState.equals("demoOFF")) {
                saveSessionAndNotify();
                Intent act1 = new Intent(this, LoginActivity.class);
                startActivity(act1);
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Not Allowed in Demo Version", Snackbar.LENGTH_LONG).show();
            }
        }
        if (id == R.id.changesteacherID) {
            if (demoState.equals("demoOFF")) {
                saveSessionAndNotify();
                Intent act1 = new Intent(this, LoginActivity.class);
                startActivity(act1);
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Not Allowed in Demo Version", Snackbar.LENGTH_LONG).show();
            }
        }
        if (id == R.id.about) {
            Intent act7 = new Intent(this, AboutActivity.class);
            startActivity(act7);
        }
        if (id == R.id.regis) {
            Intent act10 = new Intent(this, Home_firetop_mobile.class);
            startActivity(act10);
        }
        if (id == R.id.rate) {
            Intent r1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=selrotro.coachingapp"));
            startActivity(r1);
        }
        if (id == R.id.share) {
            shareApp();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so it shows as selected.
        return true;
    }

    // share methods
    public void share(View v) {
        shareApp();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

     @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Left empty, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

    /**
     * Downloads and scans the centre data off the UI thread, showing a non-cancelable progress
     * dialog from start to finish.
     */
    class LoadDataTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... voids) {

             try {
                 System.out.println("main here 9a");

                 System.out.println("main here 9a SorT " + sortType);

                 // The URL depends on the role. If sortType is neither "S" nor "T", userData keeps
                 // its previous value, which is null on a first load.
                 if (sortType.equals("T")) {
                     userData = JsonFetcher.fetchJson(teacherUrl);
                 }
                 if (sortType.equals("S")) {
                     userData = JsonFetcher.fetchJson(studentUrl);
                 }
             } catch (Exception e) {
                // Covers failures while fetching. Parsing continues with whatever userData holds.
                Snackbar.make(findViewById(R.id.parentLayout1), "error occur try again", Snackbar.LENGTH_LONG).show();

            }


            try {
                if (userData!=null) {

                    String A1;

                    // An empty JSON object skips both scans without any message.
                    if (userData.length() > 0){

                        if (sortType.equals("S")) {
                            // The section key read in onCreate names the array. If it is missing,
                            // getJSONArray throws JSONException and the catch below shows "not
                            // registered".
                            JSONArray jsonArrays = userData.getJSONArray(sectionKey);
                            //  length of A1 array child
                            int arrayLength = jsonArrays.length(); studentCount = arrayLength;
                            System.out.println(" ----> lenAarray value is " + arrayLength);

                            // An empty section array means no lookup runs and the cards stay
                            // disabled.
                            if (arrayLength > 0 ){

                                // Student Mobile Number checking
                                for (studentIndex = 0; studentIndex < arrayLength; studentIndex++)
                                {
                                    // student entries are read from offset 8
                                    JSONObject data1 = jsonArrays.getJSONObject(studentIndex + 8);
                                    // Every student entry must have an "A2" field; a missing one
                                    // throws JSONException, which ends the whole scan.
                                    A1 = data1.getString("A2");

                                    System.out.println(" ----> activitychange( A1 ); "  + A1);
                                    handleStudentLookup(A1);
                                    // Runs after each lookup, so the next lookup sees "YES" unless
                                    // the handler changes it.
                                    enrollStatus = "YES";
                                }
                            }
                        }
                        if (sortType.equals("T")) {
                            JSONArray jsonArrays = userData.getJSONArray("Teachers");

                            // Only the first object of the "Teachers" array is searched.
                            JSONObject data = jsonArrays.getJSONObject(0);
                            // Checks keys "A2" through "A49" in order; a handler match pushes the
                            // counter to 600 to stop early.
                            for( teacherKeyIndex= 2 ; teacherKeyIndex < 50 ; teacherKeyIndex++ ){
                                // Set before the lookup because handleTeacherLookup saves this
                                // static as "AAT" on a match.
                                CategoryLoginActivity.currentTeacherKey = "A" + teacherKeyIndex;

                                // If a key is missing, getString throws and the scan stops at the
                                // first absent field.
                                A1 = data.getString(CategoryLoginActivity.currentTeacherKey);
                                handleTeacherLookup(A1);
                                System.out.println("my senddata   A1 A1 A1 " + A1);
                                System.out.println("VARa is the " + teacherKeyIndex);
                                enrollStatus = "YES";
                            }
                        }
                    }

                } else{
                    // Reached when no JSON was obtained, for example after a failed fetch.
                    Snackbar.make(findViewById(R.id.parentLayout1),
                            "Error ! Check your Internet Connection", Snackbar.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // Any missing array, object or field during parsing lands here and ends both
                // scans.
                Snackbar.make(findViewById(R.id.parentLayout1),
                        "You are not registered !", Snackbar.LENGTH_LONG).show();

            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground finishes, so the dialog closes whether or not
         * a match was found.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
        }

        /**
         * Runs inside execute() on the calling thread before any background work, so the dialog
         * exists as soon as the task starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DashboardActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Connecting...");
            progressDialog.show();
        }

    }

    /**
     * Sets up session values, views, toolbar and drawer in that order. The role must be known
     * before the role-specific menu and labels are applied and before the load starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { Toolbar toolbar;
        NavigationView navigationView;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_x5main_top);

        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to "", which matches neither branch below, leaving the static values as they
        // were.
        demoState = prefs.getString("demo", "");

        if(demoState.equals("demoOFF")){
            prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            System.out.println("main here 2");
            centreName = prefs.getString("shab1", "");
            // Marks the session in MyPrefs; saveSessionAndNotify later writes "0" under the same
            // key.
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
            editor.putString("savedvalue", "xyz");
            editor.apply();

            prefs1 = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
            studentUrl = prefs1.getString("send1", ""); // student link

            teacherUrl =  prefs1.getString("sendT", "");
            sectionKey = prefs1.getString("send1_sec", "");
            mobileNumber = prefs1.getString("mobnum", "0");
            // "SorT" supplies the role code that drives every S/T branch in this class.
            sortType = prefs1.getString("SorT", "");

        }

        // Demo mode uses a fixed centre name, mobile number and the student role. The URL is the
        // stored base value with the section key appended.
        if(demoState.equals("demoON")){
            centreName = " Your Coaching Centre";
            prefs1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            studentUrl = prefs1.getString("xxsfsp11230", "");
            System.out.println("demo class 9 url12121212"  + studentUrl);
            sectionKey = "SectionA";
            // Appending the section key to the base URL gives the request URL for the demo
            // section.
            studentUrl = studentUrl + sectionKey;
            System.out.println("demo class 9 url"  + studentUrl);

            mobileNumber = "3421234567";

            sortType = "S";
        }

        // Written on every start, whatever the mode.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("AvoidDataChangeEffect", "NoEffect");
        editor.apply();

        containerLayout = findViewById(R.id.container_layout);
        System.out.println("main here 11111");
        cardItem1 = findViewById(R.id.xxt1230i);
        cardItem2 = findViewById(R.id.xxt1231i);
        cardItem3 = findViewById(R.id.xxt1232i);
        cardItem4 = findViewById(R.id.xxt1233i);
        cardItem5 = findViewById(R.id.xxt1234i);
        cardItem6 = findViewById(R.id.xxt1235i);
        cardItem7 = findViewById(R.id.xxt1236i);
        cardItem8 = findViewById(R.id.xxt1237i);
        // Cards stay disabled until enableCardClicks runs after a successful lookup.
        cardItem1.setClickable(false);
        cardItem2.setClickable(false);
        cardItem3.setClickable(false);
        cardItem4.setClickable(false);
        cardItem5.setClickable(false);
        cardItem6.setClickable(false);
        cardItem7.setClickable(false);
        cardItem8.setClickable(false);

        cardMain = findViewById(R.id.xxs1230m);

        sortIcon = findViewById(R.id.sort);
        sortLabel = findViewById(R.id.sorttext);

        // Each role hides the other role's drawer items and shows its own label and icon. Other
        // sortType values change neither.
        if(sortType.equals("S")) {
            hideTeacherIdItem();
            sortLabel.setText("Student");
            sortIcon.setImageResource(R.drawable.student_5);
        }
        if(sortType.equals("T")) {
            hideClassMenuItems();
            sortLabel.setText("Teacher");
            sortIcon.setImageResource(R.drawable.teachers_3);
        }

        // Added Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar may return null, hence the check before setting the title.
        if (getSupportActionBar()!= null){
            getSupportActionBar().setTitle(centreName);
        }

        // Navigation Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState puts the icon in the
        // right open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // With a network the data load starts; without one ExitDialog is shown and the cards stay
        // disabled.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // load the centre's data in the background
            (loadTask = new LoadDataTask()).execute();
        } else {
            new ExitDialog().showDialog(DashboardActivity.this, "Internet Connection appears to be offline", "Close App");
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Also dismisses the loading dialog so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // loadTask is assigned before execute() runs onPreExecute, so the dialog already
            // exists whenever loadTask is non-null.
            loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Sends the task to the background, then ends the process. Nothing after these calls
            // runs for this item.
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
        // Consumes the share item without any further action.
        if (id == R.id.share) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
