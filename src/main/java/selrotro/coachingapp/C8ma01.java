/*
 * Runs a home screen that sends taps to other screens and holds a side navigation drawer. Most
 * ClickAct handlers first check NetworkUtil.isNetworkAvailable and either start a screen or show a
 * "no connection" Snackbar on the drawer layout. onCreate reads the user type from the "MyPrefs1"
 * store into the static userType. ClickAct1 and ClickAct3 use that value to pick their target, so
 * onCreate must run before those taps do anything. Drawer items write flags to the "MyPrefs" store
 * before going to sign-in or category screens, and the overflow menu can end the whole process.
 */
package selrotro.coachingapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.util.NetworkUtil;

public class C8ma01 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    SharedPreferences prefs;
    /**
     * Static, so one value is shared by every instance in the process. onCreate sets it from
     * "SorT" ("" if the key is missing). Only "S" and "T" lead anywhere: any other value,
     * including the "initial" default, makes ClickAct1 and ClickAct3 do nothing when the network
     * is up.
     */
    static String userType="initial";
    /**
     * Filled from the "shab1" key in onCreate and shown as the toolbar title.
     */
    String savedValue="ini";
    SharedPreferences sharedPrefs;
    CardView firstCard,secondCard;
    TextView sortText;
    ImageView sortImage;


    /**
     * Builds a plain-text send intent and wraps it in a chooser, so the user picks the target app
     * each time. Unlike ClickAct10, it does not check the network first.
     */
    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
        String shareMessage = "Complete Physics XII Notes  Click here to Download  https://play.google.com/store/apps/details?id=com.example.notes";
        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(share, "Share via"));
    }


    /**
     * The public void (View) signature is the form Android needs for onClick handlers named in
     * layout XML. The other ClickAct handlers follow the same check-then-start pattern.
     */
    public void ClickAct0(View v)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent notice_intent = new Intent(C8ma01.this, AboutActivity.class);
            startActivity(notice_intent);
        }
        else  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();

    }


    public void ClickAct1(View v)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            // The two checks are separate ifs, not else-if, but one string cannot equal both "S"
            // and "T", so at most one screen starts.
            if(userType.equals("S")){
            Intent profile_intent = new Intent(C8ma01.this, C7ps01.class);
            startActivity(profile_intent);}
            if(userType.equals("T")){
                Intent profile_intent = new Intent(C8ma01.this, ProfileActivity2.class);
                startActivity(profile_intent);}
        }
        else
        {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }


    public void ClickAct2(View v)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())){
            Intent notice_intent = new Intent(C8ma01.this, FeesActivity.class);
        startActivity(notice_intent);}
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    public void ClickAct3(View v)
    {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {

            // Same S/T split as ClickAct1, choosing between C5tt02 and C5ttm02. Any other user
            // type starts nothing and shows no message.
            if (userType.equals("S")) {
                Intent notice_intent = new Intent(C8ma01.this, C5tt02.class);
                startActivity(notice_intent);
            }
            if (userType.equals("T")) {
                Intent notice_intent = new Intent(C8ma01.this, C5ttm02.class);
                startActivity(notice_intent);
            }
        }
        else {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    public void ClickAct4(View v)
    {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent notice_intent = new Intent(C8ma01.this, C7ps01.class);
            startActivity(notice_intent);
        }
        else
        {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    public void ClickAct5(View v)
    {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent notice_intent = new Intent(C8ma01.this, C6np01.class);
        startActivity(notice_intent);
    }
        else {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    public void ClickAct6(View v)
    {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent notice_intent = new Intent(C8ma01.this, FeedbackActivity.class);
            startActivity(notice_intent);
        }
        else
        {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    public void ClickAct7(View v)
    {

        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent notice_intent = new Intent(C8ma01.this, JobsActivity.class);
            startActivity(notice_intent);
        }
        else
        {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    /**
     * Opens the store page through ACTION_VIEW with no network check. The system resolves which
     * app handles the link.
     */
    public void Rate(View v)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = "https://play.google.com/store/apps/details?id=com.example.notes";
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Same chooser pattern as shareApp, but with a different subject and message, and only offered
     * when the network is available.
     */
    public void ClickAct10(View v)
    {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "educationalportal");
            String shareMessage = " Click here to Download  https://play.google.com/store/apps/details?id=com.example.portal";
            share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(share, "Share via"));
        }
        else
        {  Snackbar.make(findViewById(R.id.drawer_layout), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();}
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Writes "savedvalue" as "failed" and "mobile" as "saved" before opening SignInActivity.
        // apply() updates the in-memory values at once and writes to disk in the background.
        if (id == R.id.changecoaching) {
            sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("savedvalue", "failed");
            editor.putString("mobile", "saved");
            editor.apply();
            Intent profile_intent = new Intent(C8ma01.this, SignInActivity.class);
            startActivity(profile_intent);
        }

        // Sets only the "mobile" flag and leaves "savedvalue" as it is, then opens
        // CategoryLoginActivity.
        if (id == R.id.changeclass) {
            sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("mobile", "saved");
            editor.apply();
            Intent profile_intent = new Intent(C8ma01.this, CategoryLoginActivity.class);
            startActivity(profile_intent);
        }

        // Has the same effect as changeclass: the same flag and the same target screen.
        if (id == R.id.changesection) {
            sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putString("mobile", "saved");
            edit.apply();
            Intent profile_intent = new Intent(C8ma01.this, CategoryLoginActivity.class);
            startActivity(profile_intent);
        }


        // This if/else-if chain is separate from the three ifs above. Item ids are distinct, so at
        // most one branch of the whole method acts.
        if (id == R.id.about) {
            Intent intent = new Intent(C8ma01.this, AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.rate) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            String url = "https://play.google.com/store/apps/details?id=com.example.notes";
            intent1.setData(Uri.parse(url));
            startActivity(intent1);
        }
        else if (id == R.id.share) {
            shareApp();
        }

        // Runs for every selected item, handled or not, so the drawer always closes. Returning
        // true marks the item as selected.
        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }




    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain drawer_layout, toolbar, nav_view, sort and sorttext, or the
        // later findViewById calls return null.
        setContentView(R.layout.abc_x5main_top);


        // On every launch of this screen, "savedvalue" is overwritten with "xyz", which replaces
        // any "failed" written by the changecoaching drawer item.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("savedvalue", "xyz");
        editor.apply();


        System.out.println("main here 1");
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        System.out.println("main here 2");
        // If "shab1" was never stored, the default "" makes the toolbar title empty.
        savedValue = prefs.getString("shab1", "");
        System.out.println("main here 2a");
        System.out.println("main here 2b");
        System.out.println("main here 2c");

        // The user type comes from "MyPrefs1", a different store from the "MyPrefs" file used for
        // the title and the drawer flags.
        sharedPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        userType = sharedPrefs.getString("SorT", "");
        firstCard=findViewById(R.id.xxt1230i);
        secondCard=findViewById(R.id.xxs1230m);
        sortImage=findViewById(R.id.sort);
        sortText=findViewById(R.id.sorttext);
        // With a value other than "S" or "T", the label and image keep whatever the layout sets by
        // default.
        if(userType.equals("S")){
            sortText.setText("Student");
            sortImage.setImageResource(R.drawable.student_5);
        }
        if(userType.equals("T")){
            sortText.setText("Teacher");
            sortImage.setImageResource(R.drawable.teachers_3);
        }

        sharedPrefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        String send1 = sharedPrefs.getString("send1", "");

        sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String savedname = sharedPrefs.getString("shh1", "");


        Intent i = getIntent();
        String creatorNam = i.getStringExtra("creatorName");




        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        System.out.println("main here 3");
        // The action bar exists only after setSupportActionBar. The null check keeps the title
        // call from failing.
        if(getSupportActionBar() != null) {
            System.out.println("main here 4");
            getSupportActionBar().setTitle(savedValue);
            System.out.println("main here 5");
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer selections are sent to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Exits the app entirely.
        if (id == R.id.action_settings) {

            // The task is moved to the back first, then the process is killed. System.exit is the
            // last step in the sequence.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // The share menu item is consumed here without any further action, so it does not reach
        // the superclass.
        if (id == R.id.share) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Gives shareApp a (View) signature so a view click can trigger the same chooser.
     */
    public void share(View v){
        shareApp();
    }
}
