/*
 * Class picker for timetables. onCreate reads four stored prefixes from "MyPrefs" and appends
 * "Timetable" to each to form sheet keys. A tap opens C5tt02 with the chosen key in "extra1" and a
 * "Class N" label in "extra2", which C5tt02 reads when the user type is "T". Each handler checks
 * connectivity first and shows a snackbar instead of opening the timetable when offline.
 */
package selrotro.coachingapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.util.NetworkUtil;

public class C5ttm02 extends AppCompatActivity {
    /**
     * These static keys are filled in onCreate, which runs before any tap handler can fire.
     */
    static String class9Key;
    static String class10Key;
    static String class11Key;
    static String class12Key;
    SharedPreferences prefs;

    /**
     * ClickAct0 through ClickAct3 pair class9Key..class12Key with the labels "Class 9".."Class
     * 12". Their public (View) signature fits an android:onClick attribute.
     */
    public void ClickAct0 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C5tt02.class);
            intent.putExtra("extra1", class9Key);
            intent.putExtra("extra2", "Class 9");
            startActivity(intent);
        }
        else {
            // The offline message is anchored to the drawer_layout view, so that id must exist in
            // this layout.
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    public void ClickAct1 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C5tt02.class);
            intent.putExtra("extra1", class10Key);
            intent.putExtra("extra2", "Class 10");
            startActivity(intent);
        }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    public void ClickAct2 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C5tt02.class);
            intent.putExtra("extra1", class11Key);
            intent.putExtra("extra2", "Class 11");
            startActivity(intent);
                   }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    public void ClickAct3 (View view)
    {
        if(NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Intent intent = new Intent(this, C5tt02.class);
            intent.putExtra("extra1", class12Key);
            intent.putExtra("extra2", "Class 12");
            startActivity(intent);
          }
        else {
            Snackbar.make(findViewById(R.id.drawer_layout), "Check Internet Connection", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_01ttm_page);
        prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A missing prefix defaults to "0", so after the suffix below the key becomes
        // "0Timetable".
        class9Key = prefs.getString("xxsfsp11230", "0");
        class10Key = prefs.getString("xxsfsp21230", "0");
        class11Key = prefs.getString("xxsfsp31230", "0");
        class12Key = prefs.getString("xxsfsp41230", "0");

        class9Key = class9Key + "Timetable";
        class10Key = class10Key + "Timetable";
        class11Key = class11Key + "Timetable";
        class12Key = class12Key + "Timetable";



        System.out.println("   Noti Timemain Index=1");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select Class");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        System.out.println("   Noti Timemain Index=2");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the superclass still decides the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
