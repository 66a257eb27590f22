/*
 * Signs a student or teacher in by matching a typed ID against a JSON roster fetched over the
 * network, then records the match in shared preferences and opens the dashboard. Spinner listeners
 * keep the chosen category, class and section in fields. signin1 checks those choices, builds the
 * roster URL from base URLs saved under "MyPrefs" and starts FetchDataTask. The task downloads the
 * roster off the UI thread and walks its rows or columns, handing each candidate ID to
 * handleStudentId or handleTeacherId. On a match these write the login details to "MyPrefs1", call
 * launchHome and push the shared loop counters past their limits so the scan stops.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import org.apache.commons.lang3.StringUtils;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.util.Notification;
import selrotro.coachingapp.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Most recent lookup task, kept so onDestroy can close its progress dialog; it stays null
     * until the first sign-in attempt.
     */
    private FetchDataTask loadTask;



    /**
     * Roster downloaded by the last FetchDataTask; after a match the handlers read further cells
     * from it (the roll number or the teacher id), so it must be set before the scan begins.
     */
    public JSONObject responseJson;
    public int rowIndex;
    /**
     * Length of the roster array scanned last, either the student section array or "Teachers".
     */
    public int listLength;
    /**
     * Teacher column counter shared with handleTeacherId, which sets it to 600 so the inner column
     * loop (bounded by 50) ends after a match.
     */
    int columnIndex;
    /**
     * Key of the teacher column being checked, built as "A"+columnIndex during the scan; after a
     * match it names the column, e.g. "A5", whose value in element 1 becomes teacherId, and it is
     * saved under "AAT".
     */
    static String  jsonKey="AAT" ;
    /**
     * Display label of the chosen class, set in signin1 to "Class 9th" through "Class 12th" and
     * saved under "classname" on a student match.
     */
    static String classLabel = "classname" ;
    /**
     * Teacher roster URL, set in signin1 to urlHm plus "Teachers" before the task runs.
     */
    static String teacherUrl = "classname" ;
    /**
     * Student roll number, read from the matched row's "A1" cell; launchHome passes it to the
     * student topic subscription, so it must be set before that call.
     */
    static String rollNumber = "RollNumber_start" ;
    public static String teacherId;
    Spinner spinner,spinnerC,spinner1;

    SharedPreferences userPrefs ;
    /**
     * Points at "MyPrefs" after onCreate and is repointed to "MyPrefs1" in launchHome.
     */
    SharedPreferences urlPrefs ;

    SharedPreferences savedPrefs;
    /**
     * Base roster URLs for classes 9 to 12 and for teachers, loaded from "MyPrefs" in onCreate; a
     * missing key gives an empty string.
     */
    public String url9="initial" ;
    public String url10="initial" ;
    public String url11="initial" ;
    public String url12="initial" ;
    public String urlHm ="initial" ;
    /**
     * Selected category text; it stays "initial" until the category spinner reports a selection,
     * and while it does signin1 neither fetches nor warns, because it matches none of "Category",
     * "Teacher" or "Student".
     */
    public String category ="initial" ;
    public String classSeleted ="initial" ;
    /**
     * Selected section as the roster's array key, "Section" plus the letter, e.g. "SectionB"; the
     * placeholder item gives "SectionSection", which signin1 rejects.
     */
    public String section="initial" ;
    /**
     * Base URL for the chosen class; finalUrl appends the section key to it, and the student
     * handler derives the notification and timetable URLs from it.
     */
    public String url ="initial" ;
    List<String> list,clist,list1;
    public String  finalUrl="initial";
    EditText mobnum ;
    /**
     * ID typed into the mobnum field, compared by exact string equality with each roster value,
     * with no trimming.
     */
    public String mobileNumber ="INITIAL";
    /**
     * Row counter shared by the task's loops and the handlers: a student row sits at array index
     * 8+jIndex, and a handler sets it to 10000 after a match so the while conditions fail.
     */
    public int jIndex =0;
    Button button3;
    LinearLayout Llayout ,layoutsection,layoutid,layoutview1,layoutview2,layoutview3,layoutview4;



    /**
     * Saves the signed-in ID under "no" in "MyPrefs1", subscribes to notification topics for the
     * role, then starts DashboardActivity with the ID as the "mobile" extra. The subscriptions use
     * rollNumber or teacherId, so the handler must set these before calling here.
     */
    private void launchHome() {
        urlPrefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = urlPrefs.edit();
        editor1.putString("no",mobileNumber);
        editor1.apply();

        System.out.println(mobileNumber) ;

        userPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The user id for topic subscription comes from "sha1" in "MyPrefs"; "0" is used when it
        // has not been stored.
        String signedInUserId = userPrefs.getString("sha1", "0");

        // Student topics use the class text (e.g. "10th"), the section key (e.g. "SectionB") and
        // the roll number of the matched row.
        if (category.equals("Student")) {
            String cl= classSeleted;
            String sec =section ;
            String AAS =rollNumber ;
            Notification.subscribeStudentTopics(signedInUserId,cl,sec,AAS);
        }
        if (category.equals("Teacher")) {
            Notification.subscribeTeacherTopics(signedInUserId,teacherId) ;
            System.out.println("my notification  Teacher details are= "+signedInUserId+teacherId) ;
        }

        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("mobile", mobileNumber);
        startActivity(intent);

    }


    /**
     * Called once per roster row with that row's "A2" value. When it equals the typed ID, it reads
     * the roll number from the same row, writes the student's login details to "MyPrefs1" and
     * opens the dashboard. A value that does not match leaves all state unchanged.
     */
    public void handleStudentId(String newId) {
        try {
            if (mobileNumber.equals(newId)) {
                // The row is read again at 8+jIndex, the index the task's loop just used, so "A1"
                // and "A2" come from one entry; e.g. jIndex 3 reads element 11.
                rollNumber=responseJson.getJSONArray(section).getJSONObject(8+jIndex).getString("A1");
                String mbn="xyz";

                System.out.println("here mbno is "+ mobileNumber);
                // Notification and timetable URLs are the class base URL with a fixed suffix, e.g.
                // url10 plus "Timetable".
                String url8=url+"Notification";
                String url3=url+"Timetable";
                SharedPreferences.Editor editor2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
                editor2.putString("mobnum",mobileNumber);
                editor2.putString("savedvalue2",mbn);
                editor2.putString("RollNumber",rollNumber);
                editor2.putString("send1",finalUrl );
                editor2.putString("send1_cls",classSeleted );
                System.out.println("here mbno is ss1ss1ss1ss1ss1"+ classSeleted);
                editor2.putString("send1_sec",section );
                editor2.putString("c1",url8);
                editor2.putString("c3",url3);
                editor2.putString("id",newId);
                editor2.putString("classname",classLabel);
                String send1_sidl;
                // send1_sid records the row offset without the 8, e.g. "3" for element 11; it is
                // taken before jIndex is overwritten below.
                send1_sidl=Integer.toString(jIndex) ;
                editor2.putString("send1_sid",send1_sidl);
                editor2.putString("SorT","S");
                editor2.apply();
                // apply() updates the in-memory preferences at once, so the dashboard started here
                // can read these values before they reach disk.
                launchHome() ;
                jIndex = 10000; // also ends the lookup loop
            }
        } catch (Exception e) { // Catching all exceptions
            View rootView = findViewById(R.id.parentLayout1);
            CharSequence text = "Entre ID Again" ;
            int duration = Snackbar.LENGTH_LONG;

            Snackbar snackbar = Snackbar.make(rootView, text, duration);

            snackbar.show();
        }

    }
    /**
     * Called once per teacher column with that column's value from element 0 of "Teachers". On a
     * match it takes the teacher id from element 1 under the same column key, stores the teacher's
     * details in "MyPrefs1" and opens the dashboard.
     */
    public void handleTeacherId(String newId) {
        String mbn="xyz";
        try {
            if (mobileNumber.equals(newId)) {
                System.out.println("here mbno te is "+ mobileNumber);
                SharedPreferences.Editor editor2 = getSharedPreferences("MyPrefs1", MODE_PRIVATE).edit();
                JSONArray jsonArrayindex = responseJson.getJSONArray("Teachers");
                // Element 0 holds the login IDs and element 1 the teacher ids, paired by column: a
                // match in "A5" of element 0 gives teacherId from "A5" of element 1.
                JSONObject jsonObjectindex = jsonArrayindex.getJSONObject(1);
                teacherId=jsonObjectindex.getString(jsonKey);
                editor2.putString("Teacher_id",teacherId);
                editor2.putString("mobnum",mobileNumber);
                editor2.putString("savedvalue2",mbn);
                editor2.putString("sendT",teacherUrl);
                editor2.putString("idT",newId);
                String send1_sidl;
                // send1_sid holds the outer pass counter at the time of the match, "0" when the
                // match is found in the first pass.
                send1_sidl=Integer.toString(jIndex) ;
                editor2.putString("AAT",jsonKey);
                editor2.putString("send1_sid",send1_sidl);
                editor2.putString("SorT","T");
                editor2.apply();
                launchHome() ;
                columnIndex = 600; jIndex = 10000; // also ends the lookup loops
            }
        } catch (Exception e) { // Catching all exceptions
            View rootView = findViewById(R.id.parentLayout1);
            CharSequence text = "Entre ID Again" ;
            int duration = Snackbar.LENGTH_LONG;

            Snackbar snackbar = Snackbar.make(rootView, text, duration);

            snackbar.show();
        }

    }



    /**
     * Builds the screen with every input row hidden, loads the base URLs, fills the three spinners
     * and wires their listeners; nothing is fetched until signin1 runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "savedvalueclassboard" in "MyPrefs" is overwritten with "xyz" each time this screen is
        // created.
        SharedPreferences.Editor editor5 = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor5.putString("savedvalueclassboard","xyz");
        editor5.apply();
        savedPrefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);

        setContentView(R.layout.abc_x2top_select);
        mobnum = findViewById(R.id.mobnum);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar()!= null){//check is not null
            getSupportActionBar().setTitle("Login");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Llayout=findViewById(R.id.layoutclass);
        layoutsection=findViewById(R.id.layoutsection) ;
        layoutid=findViewById(R.id.layoutid) ;
        button3=findViewById(R.id.email_sign_in_button3);
        // The class, section, ID and button rows start hidden; the category listener shows the
        // ones the chosen role needs.
        Llayout.setVisibility(View.GONE);
        layoutsection.setVisibility(View.GONE);
        layoutid.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);

        layoutview1=findViewById(R.id.layoutview1);
        layoutview1.setVisibility(View.GONE);
        layoutview2=findViewById(R.id.layoutview2);
        layoutview2.setVisibility(View.GONE);
        layoutview3=findViewById(R.id.layoutview3);
        layoutview3.setVisibility(View.GONE);
        layoutview4=findViewById(R.id.layoutview4);
        layoutview4.setVisibility(View.GONE);


        urlPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);


        url9 = urlPrefs.getString("xxsfsp11230","");
        url10 = urlPrefs.getString("xxsfsp21230","");
        url11 = urlPrefs.getString("xxsfsp31230","");
        url12 = urlPrefs.getString("xxsfsp41230","");
        urlHm = urlPrefs.getString("xxsfsp51230","");
        System.out.println("my first 9 url is "+url9) ;
        System.out.println("my first 10 url is "+url10) ;
        System.out.println("my first 11 url is "+url11) ;
        System.out.println("my first 12 url is "+url12) ;
        System.out.println("my first hm url is "+urlHm) ;

        // Each list starts with a placeholder ("Category", "Class", "Section") at position 0;
        // signin1 compares against these texts, so renaming one means changing the matching check.
        list = new ArrayList<String>();
        list.add("Category");

        list.add("Student");
        list.add("Teacher");

        clist = new ArrayList<String>();
        clist.add("Class");
        clist.add("9th");
        clist.add("10th");
        clist.add("11th");
        clist.add("12th");

        // Section letters A to Z follow the placeholder, giving 27 entries; onPreExecute reads
        // this size.
        list1= new ArrayList<String>();

        list1.add("Section");
        list1.add("A");
        list1.add("B");
        list1.add("C");
        list1.add("D");
        list1.add("E");
        list1.add("F");
        list1.add("G");
        list1.add("H");
        list1.add("I");
        list1.add("J");
        list1.add("K");
        list1.add("L");
        list1.add("M");
        list1.add("N");
        list1.add("O");
        list1.add("P");
        list1.add("Q");
        list1.add("R");
        list1.add("S");
        list1.add("T");
        list1.add("U");
        list1.add("V");
        list1.add("W");
        list1.add("X");
        list1.add("Y");
        list1.add("Z");

        spinnerC = findViewById(R.id.spinnerC);
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerC.setAdapter(dataAdapter);

        spinner1 = findViewById(R.id.spinner1);

        final ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_item);

        spinner1.setAdapter(dataAdapter1);
        spinner = findViewById(R.id.spinner);

        final ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, clist);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item);

        spinner.setAdapter(dataAdapter2);

        // Shows only the rows the category needs: a teacher sees the ID field and button, a
        // student also sees class and section, and the placeholder hides them all.
        spinnerC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                category = spinnerC.getSelectedItem().toString();
                if (category.equals("Category")) {
                    layoutid.setVisibility(View.GONE);

                    button3.setVisibility(View.GONE);
                    Llayout.setVisibility(View.GONE);
                    layoutsection.setVisibility(View.GONE);
                    layoutview1.setVisibility(View.GONE);
                    layoutview2.setVisibility(View.GONE);
                    layoutview3.setVisibility(View.GONE);
                    layoutview4.setVisibility(View.GONE);
                }
                if (category.equals("Teacher")) {
                    layoutid.setVisibility(View.VISIBLE);

                    button3.setVisibility(View.VISIBLE);
                    Llayout.setVisibility(View.GONE);
                    layoutsection.setVisibility(View.GONE);
                    layoutview1.setVisibility(View.VISIBLE);
                    layoutview2.setVisibility(View.GONE);
                    layoutview3.setVisibility(View.GONE);
                    layoutview4.setVisibility(View.VISIBLE);
                }
                if (category.equals("Student")) {
                    button3.setVisibility(View.VISIBLE);
                    layoutid.setVisibility(View.VISIBLE);
                    Llayout.setVisibility(View.VISIBLE);
                    layoutsection.setVisibility(View.VISIBLE);
                    layoutview1.setVisibility(View.VISIBLE);
                    layoutview2.setVisibility(View.VISIBLE);
                    layoutview3.setVisibility(View.VISIBLE);
                    layoutview4.setVisibility(View.VISIBLE);
                }
                System.out.println("value is item  "+category) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Stores the raw item text, e.g. "10th"; signin1 maps it to a base URL and label.
                classSeleted = spinner.getSelectedItem().toString();

                System.out.println("value is item  "+classSeleted) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String section1 = spinner1.getSelectedItem().toString();
                // The letter is prefixed so it matches the roster's array key, e.g. "C" becomes
                // "SectionC".
                section=  "Section"+section1;

                System.out.println("value is item  "+section1) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadTask is non-null only after a sign-in attempt, and its dialog already exists because
        // onPreExecute runs inside execute() on the UI thread.
        if (loadTask != null) {
            loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the form in order: network, category, then class, section and ID for students, or
     * just the ID for teachers. A Snackbar names the first missing item; when every check passes
     * it sets the roster URL and starts a new FetchDataTask.
     */
    public void signin1(View vie) {
        System.out.println("abc_01ttm_page numberx is =1");
        mobileNumber = mobnum.getText().toString();
        System.out.println("abc_01ttm_page numberx is =2");
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            if (!category.equals("Category")) {
                if (category.equals("Teacher")) {
                    // StringUtils.isBlank treats null, empty and whitespace-only text as blank, so
                    // charAt(0) below always has a character to read.
                    if (!StringUtils.isBlank(mobileNumber)) {
                        char  idAad=mobileNumber.charAt(0) ;
                        System.out.println("abc_01ttm_page AAAA ="+idAad);
                        System.out.println("abc_01ttm_page bbbb ="+idAad);
                        teacherUrl=urlHm+"Teachers";
                        System.out.println("abc_01ttm_page xx1230hm url is ="+teacherUrl);
                        (loadTask = new FetchDataTask()).execute();
                    } else {
                        View rootView = findViewById(R.id.parentLayout1);
                        CharSequence text = "Enter Your ID";
                        int duration = Snackbar.LENGTH_LONG;

                        Snackbar snackbar = Snackbar.make(rootView, text, duration);

                        snackbar.show();
                    }
                }
                if (category.equals("Student")) {
                    if (!classSeleted.equals("Class")) {
                        if (!section.equals("SectionSection")) {
                            if (!StringUtils.isBlank(mobileNumber)) {
                                char  idAad=mobileNumber.charAt(0) ;
                                System.out.println("abc_01ttm_page AAAA ="+idAad);
                                System.out.println("abc_01ttm_page bbbb ="+idAad);
                                // Each class maps to its own base URL and label; e.g. "11th" gives
                                // url11 and "Class 11th".
                                switch (classSeleted) {
                                    case "9th":
                                        classLabel = "Class 9th";
                                        url = url9;
                                        System.out.println("abc_01ttm_page 9 url is =" + url);
                                        break;
                                    case "10th":
                                        classLabel = "Class 10th";
                                        url = url10;
                                        System.out.println("abc_01ttm_page 10 url is =" + url);
                                        break;
                                    case "11th":
                                        classLabel = "Class 11th";
                                        url = url11;
                                        System.out.println("abc_01ttm_page 11 url is =" + url);
                                        break;
                                    case "12th":
                                        classLabel = "Class 12th";
                                        url = url12;
                                        System.out.println("abc_01ttm_page 12 url is =" + url);
                                        break;

                                }

                                mobileNumber = mobnum.getText().toString();
                                System.out.println("Initial  url is = " + url);
                                System.out.println("section  is =" + section);
                                // The student roster URL is the class base plus the section key,
                                // e.g. url10 followed by "SectionB".
                                finalUrl = url + section;
                                System.out.println("final url is = " + finalUrl);

                                (loadTask = new FetchDataTask()).execute();
                            } else{
                                View rootView = findViewById(R.id.parentLayout1);
                                CharSequence text = "Entre Your ID";
                                int duration = Snackbar.LENGTH_LONG;

                                Snackbar snackbar = Snackbar.make(rootView, text, duration);

                                snackbar.show();
                            }
                        } else{
                            View rootView = findViewById(R.id.parentLayout1);
                            CharSequence text = "Select Section";
                            int duration = Snackbar.LENGTH_LONG;

                            Snackbar snackbar = Snackbar.make(rootView, text, duration);

                            snackbar.show();
                        }
                    }else{
                        View rootView = findViewById(R.id.parentLayout1);
                        CharSequence text = "Select Class";
                        int duration = Snackbar.LENGTH_LONG;

                        Snackbar snackbar = Snackbar.make(rootView, text, duration);

                        snackbar.show();
                    }
                }
            }else{
                View rootView = findViewById(R.id.parentLayout1);
                CharSequence text = "Select Category";
                int duration = Snackbar.LENGTH_LONG;

                Snackbar snackbar = Snackbar.make(rootView, text, duration);

                snackbar.show();
            }
        } else{
            View rootView = findViewById(R.id.parentLayout1);
            CharSequence text = "Internet Connection Not Available";
            int duration = Snackbar.LENGTH_LONG;

            Snackbar snackbar = Snackbar.make(rootView, text, duration);

            snackbar.show();
        }
    }

    /**
     * Downloads the roster for the current category and scans it for the typed ID, with a modal
     * progress dialog shown while it runs. It reads and writes the activity's fields directly, so
     * category, section and the URLs must be set before execute().
     */
    class FetchDataTask extends AsyncTask<Void, Void, Void> {
        int x ;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Only one branch runs, chosen by category as it stands when the background work
                // starts.
                if (category.equals("Teacher")) {
                    // Connect to the JSON endpoint and retrieve the response
                    responseJson = JsonFetcher.fetchJson(teacherUrl);
                }
                if (category.equals("Student")) {
                    // Connect to the JSON endpoint and retrieve the response
                    responseJson = JsonFetcher.fetchJson(finalUrl);
                }
            } catch (Exception e) { // Catching all exceptions
                responseJson = null; // no earlier login's response is searched
                View rootView = findViewById(R.id.parentLayout1);
                CharSequence text = "Sign in Again ";
                int duration = Snackbar.LENGTH_LONG;

                Snackbar snackbar = Snackbar.make(rootView, text, duration);

                snackbar.show();
            }
            try {
                // A failed or empty response skips the scan, and the task then only closes the
                // progress dialog.
                if (responseJson != null && responseJson.length()>0) {
                    if (category.equals("Student")) {
                        JSONArray jsonArray = responseJson.getJSONArray(section);
                        int lenAarray=jsonArray.length();
                        listLength=lenAarray;
                        System.out.println( " ----> lenAarray value is "+lenAarray);
                        if (lenAarray > 0) {
                            jIndex = 0;
                            // The loop ends when a handler sets jIndex to 10000 (the increment
                            // makes it 10001, failing the test for any shorter array) or when
                            // 8+jIndex passes the array end. That out-of-range read throws
                            // JSONException, and the catch below shows "This ID is not
                            // registered". E.g. with 12 entries, elements 8 to 11 are compared,
                            // then jIndex 4 reads element 12 and throws.
                            while (jIndex < lenAarray) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(8+jIndex);
                                String studentId = jsonObject1.getString("A2");
                                handleStudentId(studentId);
                                jIndex++;
                            }
                        }
                    }
                    if (category.equals("Teacher")) {
                        JSONArray jsonArray = responseJson.getJSONArray("Teachers");
                        int lenAarray =jsonArray.length();
                        listLength=lenAarray;
                        if (lenAarray > 0) {
                            jIndex = 0;
                            while (jIndex < lenAarray) {
                                // Each pass reads element 0, the row of login IDs; the outer
                                // counter only limits how many passes run.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                                columnIndex=2 ;
                                // Columns "A2" through "A49" are tried in order; a key absent from
                                // element 0 throws JSONException and ends the scan with "This ID
                                // is not registered".
                                while (columnIndex < 50) {
                                    jsonKey="A"+columnIndex;
                                    String teacherIdValue = jsonObject1.getString(jsonKey);
                                    handleTeacherId(teacherIdValue);
                                    columnIndex++;
                                }
                                jIndex++;
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Reached on a missing section key, an index past the array end or a missing cell,
                // all of which the message treats as an unknown ID.
                View rootView = findViewById(R.id.parentLayout1);
                CharSequence text = "This ID is not registered";
                int duration = Snackbar.LENGTH_LONG;

                Snackbar snackbar = Snackbar.make(rootView, text, duration);

                snackbar.show();
            }
            return null;
        }

        /**
         * Runs on the UI thread once the scan is over, with or without a match, and closes the
         * dialog opened in onPreExecute.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Close Progress Dialog
            progressDialog.dismiss();

        }

        /**
         * Runs on the UI thread before the background work; the dialog is not cancelable, so the
         * user waits until onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // list1 holds 27 entries as built in onCreate, so jIndex becomes 27 here;
            // doInBackground resets it to 0 before scanning a non-empty array.
            x= list1.size();
            System.out.println( "----> "+" x=list.size()  is the = "+x);
            if (x==0){
                jIndex=0 ;
            }else {
                jIndex=x ;
            }
            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Waiting...");
            progressDialog.show();
            System.out.println( "----> "+"jIndex 2 is the "+jIndex);

        }

        /**
         * Created in onPreExecute and dismissed in onPostExecute or in the activity's onDestroy.
         */
        ProgressDialog progressDialog;
    }



}
