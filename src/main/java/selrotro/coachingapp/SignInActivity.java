/*
 * Signs a user in by looking up a typed ID, or a fixed demo ID, as a top-level node in Firebase
 * Realtime Database. signin1 and demo set loginMode and preference flags, then call lookupUser,
 * which attaches a value listener to that node. When data arrives, the listener reads centre
 * details, four class URLs, a centre URL and feedback settings, and copies the feedback settings
 * into SettingKeys. When the node's own xxa0/a value equals the ID, it saves everything to the
 * MyPrefs preferences and calls openNextScreen. That method uses loginMode to choose
 * DashboardActivity or LoginActivity.
 */
package selrotro.coachingapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;

import selrotro.coachingapp.store.SettingKeys;
import selrotro.coachingapp.util.NetworkUtil;

public class SignInActivity extends AppCompatActivity {

    public String logTag = "INITIAL";
    public String userId = "INITIAL", savedValue = "INITIAL";
    String savedMobile = "initial";
    /**
     * Filled from the database node in onDataChange and then saved to preferences: class9Url to
     * class12Url come from xxa1 to xxa4, and centreUrl from xxa5.
     */
    public String centreId = "INITIAL", centreName = "INITIAL", class9Url = "INITIAL", class10Url = "INITIAL";
    public String class11Url = "INITIAL", class12Url = "INITIAL", centreUrl = "INITIAL", clientId = "INITIAL";
    SharedPreferences prefs;
    Button signInButton, demoButton;
    private DatabaseReference dataRef;
    EditText idInput;
    /**
     * Read from MyPrefs on each data change, and only "0" lets the listener act; both signin1 and
     * demo reset it to "0" before the lookup.
     */
    String avoidDataChangeEffect = "0";
    /**
     * Static, so its value is shared across instances of this activity: "demo" leads to
     * DashboardActivity and "ini" to LoginActivity.
     */
    static String loginMode = "ini";

    // DATABASE QUERY LISTENER SECTION
    public void lookupUser() {
        try {
            // The ID becomes a child path under the database root; an ID holding characters a
            // database path cannot contain makes child throw, which the outer catch turns into the
            // "ID not matched" snackbar.
            dataRef = FirebaseDatabase.getInstance().getReference().child(userId);
            // addValueEventListener stays attached, firing once with the current data and again on
            // every later change to the node, so this body can run several times per lookup and
            // re-reads the AvoidDataChangeEffect flag each time.
            dataRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    avoidDataChangeEffect = prefs.getString("AvoidDataChangeEffect", "0");

                    System.out.println("second value " + avoidDataChangeEffect);
                    if (avoidDataChangeEffect.equals("0")) {
                        System.out.println("first value " + savedValue);

                        try {
                            // A missing child makes getValue return null and toString throw, so
                            // every read field must exist for the ID check below to be reached.
                            centreId = dataSnapshot.child("xxa0").child("a").getValue().toString();
                            System.out.println(centreId);
                            centreName = dataSnapshot.child("xxa0").child("b").getValue().toString();
                            clientId = dataSnapshot.child("xxa0").child("c").getValue().toString();
                            System.out.println("may ab avalue " + centreName);
                            class9Url = dataSnapshot.child("xxa1").getValue().toString();
                            System.out.println(class9Url);
                            class10Url = dataSnapshot.child("xxa2").getValue().toString();
                            class11Url = dataSnapshot.child("xxa3").getValue().toString();
                            class12Url = dataSnapshot.child("xxa4").getValue().toString();
                            centreUrl = dataSnapshot.child("xxa5").getValue().toString();


                            // SettingKeys are static and are set before the ID check, so they
                            // change even when that check fails.
                            SettingKeys.feedbackUrl = dataSnapshot.child("zfb").child("a0").getValue().toString();
                            SettingKeys.subjectKey = dataSnapshot.child("zfb").child("a1").getValue().toString();
                            SettingKeys.emailKey = dataSnapshot.child("zfb").child("a2").getValue().toString();
                            SettingKeys.messageKey = dataSnapshot.child("zfb").child("a3").getValue().toString();

                            // Sign-in succeeds only when the node's xxa0/a value equals the ID
                            // used as its path; otherwise the buttons are reset with no message.
                            if (centreId.equals(userId)) {
                                System.out.println("number=change 456");

                                // apply writes to disk in the background, but the values are
                                // visible in memory at once, so the next screen can read them
                                // right away.
                                SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
                                editor.putString("sha1", centreId);
                                editor.putString("shab1", centreName);
                                editor.putString("c_id", clientId);

                                editor.putString("xxsfsp11230", class9Url);
                                editor.putString("xxsfsp21230", class10Url);
                                editor.putString("xxsfsp31230", class11Url);
                                editor.putString("xxsfsp41230", class12Url);
                                editor.putString("xxsfsp51230", centreUrl);

                                editor.putString("s0", SettingKeys.feedbackUrl);
                                editor.putString("s1", SettingKeys.subjectKey);
                                editor.putString("s2", SettingKeys.emailKey);
                                editor.putString("s3", SettingKeys.messageKey);

                                editor.apply();

                                System.out.println("c_id=" + clientId);

                                prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

                                signInButton.setClickable(true);
                                demoButton.setClickable(true);
                                signInButton.setText("Sign In");
                                demoButton.setText("Demo");
                                // Called after the buttons are reset, so they are usable again if
                                // the user returns here.
                                openNextScreen();
                            } else {
                                signInButton.setClickable(true);
                                demoButton.setClickable(true);
                                signInButton.setText("Sign In");
                                demoButton.setText("Demo");
                            }

                        } catch (Exception e) {
                            // an ID with no record has null values
                            Snackbar.make(findViewById(R.id.parentLayout1), "ID does not exist ", Snackbar.LENGTH_LONG).show();
                            signInButton.setClickable(true);
                            signInButton.setText("Sign In");
                            demoButton.setClickable(true);
                            demoButton.setText("Demo");
                            System.out.println("number=1");
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Snackbar.make(findViewById(R.id.parentLayout1), "ID does not exist ", Snackbar.LENGTH_LONG).show();
                    signInButton.setClickable(true);
                    signInButton.setText("Sign In");
                    demoButton.setClickable(true);
                    demoButton.setText("Demo");
                    Log.w(logTag, "Failed to read value.", error.toException());
                }
            });
        } catch (Exception e) {
            signInButton.setClickable(true);
            signInButton.setText("Sign In");
            demoButton.setClickable(true);
            demoButton.setText("Demo");
            Snackbar.make(findViewById(R.id.parentLayout1), "ID not matched or Wrong ID", Snackbar.LENGTH_LONG).show();
        }
    }


    public void openNextScreen() {
        try {
            // Two separate ifs rather than else-if, but loginMode holds one value, so at most one
            // screen starts and any other value starts none.
            if (loginMode.equals("demo")) {
                System.out.println("value demoVardemoVar = " + loginMode);
                startActivity(new Intent(this, DashboardActivity.class));
            }
            if (loginMode.equals("ini")) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } catch (Exception e) {
            System.out.println("not number");
        }
    }

    public void    demo(View view) {
        // A fixed ID replaces the typed one; its database node must pass the same xxa0/a check as
        // a real ID.
        userId = "eno";
        loginMode = "demo";

        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("demo", "demoON");
        editor.putString("AvoidDataChangeEffect", "0");
        editor.apply();

        if (!android.text.TextUtils.isEmpty(userId)) {

            if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                // Both buttons stop responding until the listener or one of the error paths makes
                // them clickable again.
                signInButton.setClickable(false);
                demoButton.setClickable(false);
                demoButton.setText("Waiting..");

                lookupUser();
                System.out.println("value is B=" + class9Url);

            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_x1top_main);
        signInButton = findViewById(R.id.email_sign_in_button3);
        demoButton = findViewById(R.id.demobutton);

        RelativeLayout _layout = findViewById(R.id.parentLayout1);
        _layout.setBackgroundResource(R.drawable.radial_gradient_bkg);

        ImageView img = findViewById(R.id.imagetop);
        img.setImageResource(R.drawable.logo12);

        idInput = findViewById(R.id.email);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Defaults to "0" when nothing is saved, and only "xyz" opens the dashboard straight away.
        savedValue = prefs.getString("savedvalue", "0");
        savedMobile = prefs.getString("mobile", "0");
        System.out.println("value1 at start= " + savedValue);
        System.out.println("value mobval 1= " + savedMobile);


        if (savedValue.equals("xyz")) {
            startActivity(new Intent(this, DashboardActivity.class));

        }


        // Only a warning: the screen stays usable, and signin1 and demo check the network again
        // before each lookup.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Snackbar.make(findViewById(R.id.parentLayout1), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }


    }


    public void signin1(View v) {
        // Set before the lookup so that openNextScreen, called later from the listener, sends the
        // user to LoginActivity.
        loginMode = "ini";

        // Taken as typed, without trimming.
        userId = idInput.getText().toString();

        // Resetting AvoidDataChangeEffect to "0" lets the listener act on the data that the lookup
        // brings back.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("demo", "demoOFF");
        editor.putString("AvoidDataChangeEffect", "0");
        editor.apply();

        if (!android.text.TextUtils.isEmpty(userId)) {
            if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                demoButton.setClickable(false);
                signInButton.setClickable(false);
                signInButton.setText("Waiting..");
                lookupUser();
                System.out.println("value is B=" + class9Url);
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
            }
        } else {
            Snackbar.make(findViewById(R.id.parentLayout1), "Entre your ID", Snackbar.LENGTH_LONG).show();
        }

    }
}
