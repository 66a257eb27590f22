/*
 * Sign-in screen where the user picks Student or Teacher (and, for students, a class and section),
 * then the stored mobile number is matched against a JSON roster downloaded for that choice.
 * onCreate loads the mobile number and per-class base URLs from shared preferences and wires three
 * spinners whose listeners keep selectedCategory, selectedClass and selectedSection current and
 * show or hide the form rows. signin1 validates those selections, builds the request URL and
 * starts SignInTask, which fetches the document on a worker thread and walks its records, passing
 * each candidate value to handleStudentId or handleTeacherId. On a match those handlers save the
 * session details in the "MyPrefs1" preferences, subscribe to notification topics and open
 * DashboardActivity, then push the shared loop counters past their limits so the task's loops
 * stop.
 */
package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class CategoryLoginActivity extends AppCompatActivity {

    /**
     * Most recently started sign-in task, set only by signin1; before any sign-in it is null, so
     * onDestroy has no dialog to dismiss.
     */
    private SignInTask loadTask;

    /**
     * JSON downloaded by SignInTask; read both by the task's loops and by the match handlers,
     * which look up the same array again by selectedSection or "Teachers".
     */
    public JSONObject document;
    /**
     * Base URLs for each class and for teachers; onCreate replaces the "initial" values with what
     * "MyPrefs" holds, or an empty string when a key is absent.
     */
    public String url9th = "initial";
    public String url10th = "initial";
    public String url11th = "initial";
    public String url12th = "initial";
    public String hmUrl = "initial";
    /**
     * Inner loop counter of the teacher search, kept as a field so handleTeacherId can end that
     * loop by setting it to 600.
     */
    int teacherFieldIndex;
    /**
     * Record counter shared by SignInTask's loops and the handlers: the handlers read it to locate
     * the matched record and store it as "send1_sid", and set it to 10000 to stop the outer loop.
     */
    public int currentIndex = 0;
    /**
     * Length of the array being searched, set by SignInTask before its loop starts.
     */
    public int recordCount;

    /**
     * Key of the teacher field being compared, "A2" through "A49"; handleTeacherId reads the same
     * key from the next record and saves it under "AAT".
     */
    static String currentTeacherKey = "AAT";
    /**
     * Display label such as "Class 10th", chosen in signin1 and saved by handleStudentId.
     */
    static String className = "classname";
    /**
     * Teacher roster URL, built in signin1 as hmUrl plus "Teachers" before the task fetches it.
     */
    static String teachersUrl = "classname";
    /**
     * Value compared with each roster entry; onCreate loads it from "MyPrefs1" key "mobnum".
     */
    static String mobileNumber  = "mbno";

    Spinner classSpinner;
    Spinner sectionSpinner;
    Spinner categorySpinner;
    Button submitButton;

    LinearLayout classLayout;
    LinearLayout sectionLayout;
    LinearLayout idLayout;

    LinearLayout extraLayout1;
    LinearLayout extraLayout2;
    LinearLayout extraLayout3;
    LinearLayout extraLayout4;

    SharedPreferences userPrefs;
    SharedPreferences urlPrefs;
    SharedPreferences settingsPrefs;

    /**
     * Spinner selections as the listeners last set them; selectedSection carries a "Section"
     * prefix, e.g. "SectionB", and serves both as the URL suffix and as the JSON array key.
     */
    public String selectedCategory = "initial";
    public String selectedClass = "initial";
    public String selectedSection = "initial";

    /**
     * Base URL of the chosen class, copied from url9th to url12th in signin1 and reused by
     * handleStudentId to build the notification and timetable URLs.
     */
    public String classUrl = "initial";

    List<String> categoryList;
    List<String> classList;
    List<String> sectionList;

    EditText mobileNumberInput;
    /**
     * Student roster URL: classUrl followed by selectedSection.
     */
    public String finalUrl = "initial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Writes "xyz" under "savedvalueclassboard" in "MyPrefs" every time this screen is
        // created.
        SharedPreferences.Editor settingsPrefsEditor =  getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        settingsPrefsEditor.putString("savedvalueclassboard", "xyz");
        settingsPrefsEditor.apply();

        userPrefs = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        // Defaults to "0" when no number is stored; that non-empty default still passes signin1's
        // emptiness check.
        mobileNumber = userPrefs.getString("mobnum","0");
        System.out.println("here mbno  mbno  mbno "+ mobileNumber);

        setContentView(R.layout.abc_x2top_select);

        mobileNumberInput = findViewById(R.id.mobnum);

        Toolbar chatToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(chatToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Login");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        classLayout = findViewById(R.id.layoutclass);
        sectionLayout = findViewById(R.id.layoutsection);
        idLayout = findViewById(R.id.layoutid);
        submitButton = findViewById(R.id.email_sign_in_button3);

        submitButton.setText("Submit");

        // Every form row and the submit button start hidden; the category listener reveals the
        // ones a category needs.
        classLayout.setVisibility(View.GONE);
        sectionLayout.setVisibility(View.GONE);
        idLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        extraLayout1 =  findViewById(R.id.layoutview1);
        extraLayout1.setVisibility(View.GONE);
        extraLayout2 =  findViewById(R.id.layoutview2);
        extraLayout2.setVisibility(View.GONE);
        extraLayout3 =  findViewById(R.id.layoutview3);
        extraLayout3.setVisibility(View.GONE);
        extraLayout4 =  findViewById(R.id.layoutview4);
        extraLayout4.setVisibility(View.GONE);

        urlPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A missing key yields "", in which case the later roster URL is only its suffix.
        url9th   = urlPrefs.getString("xxsfsp11230","");
        url10th   = urlPrefs.getString("xxsfsp21230","");
        url11th   = urlPrefs.getString("xxsfsp31230","");
        url12th   = urlPrefs.getString("xxsfsp41230","");
        hmUrl     = urlPrefs.getString("xxsfsp51230","");

        System.out.println("my first 9 url is C9cb03x1"+url9th);
        System.out.println("my first 10 url is C9cb03x1"+url10th);
        System.out.println("my first 11 url is "+url11th);
        System.out.println("my first 12 url is "+url12th);
        System.out.println("my first hm url is "+hmUrl);

        // The first item of each list is a placeholder ("Category", "Class", "Section") that
        // signin1 treats as no selection.
        categoryList = new ArrayList<>();
        categoryList.add("Category");
        categoryList.add("Student");
        categoryList.add("Teacher");

        classList = new ArrayList<>();
        classList.add("Class");
        classList.add("9th");
        classList.add("10th");
        classList.add("11th");
        classList.add("12th");

        // Single letters A to Z follow the placeholder, so sectionList.size() is 27.
        sectionList = new ArrayList<>();
        sectionList.add("Section");
        sectionList.add("A");
        sectionList.add("B");
        sectionList.add("C");
        sectionList.add("D");
        sectionList.add("E");
        sectionList.add("F");
        sectionList.add("G");
        sectionList.add("H");
        sectionList.add("I");
        sectionList.add("J");
        sectionList.add("K");
        sectionList.add("L");
        sectionList.add("M");
        sectionList.add("N");
        sectionList.add("O");
        sectionList.add("P");
        sectionList.add("Q");
        sectionList.add("R");
        sectionList.add("S");
        sectionList.add("T");
        sectionList.add("U");
        sectionList.add("V");
        sectionList.add("W");
        sectionList.add("X");
        sectionList.add("Y");
        sectionList.add("Z");


        categorySpinner = findViewById(R.id.spinnerC);
        ArrayAdapter<String> categoryDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryList);
        categoryDataAdapter.setDropDownViewResource(R.layout.spinner_item);
        categorySpinner.setAdapter(categoryDataAdapter);

        sectionSpinner = findViewById(R.id.spinner1);
        ArrayAdapter<String> sectionDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sectionList);
        sectionDataAdapter.setDropDownViewResource(R.layout.spinner_item);
        sectionSpinner.setAdapter(sectionDataAdapter);

        classSpinner = findViewById(R.id.spinner);
        ArrayAdapter<String> classDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, classList);
        classDataAdapter.setDropDownViewResource(R.layout.spinner_item);
        classSpinner.setAdapter(classDataAdapter);


        // Shows the rows each category needs: nothing beyond the spinner for the placeholder, the
        // submit button with extraLayout1 and extraLayout4 for Teacher, and the class, section and
        // all four extra rows for Student.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {

                selectedCategory = categorySpinner.getSelectedItem().toString();

                if(selectedCategory.equals("Category")) {


                    submitButton.setVisibility(View.GONE);
                    classLayout.setVisibility(View.GONE);
                    sectionLayout.setVisibility(View.GONE);

                    extraLayout1.setVisibility(View.GONE);
                    extraLayout2.setVisibility(View.GONE);
                    extraLayout3.setVisibility(View.GONE);
                    extraLayout4.setVisibility(View.GONE);

                }

                if(selectedCategory.equals("Teacher")) {


                    submitButton.setVisibility(View.VISIBLE);
                    classLayout.setVisibility(View.GONE);
                    sectionLayout.setVisibility(View.GONE);

                    extraLayout1.setVisibility(View.VISIBLE);
                    extraLayout2.setVisibility(View.GONE);
                    extraLayout3.setVisibility(View.GONE);
                    extraLayout4.setVisibility(View.VISIBLE);

                }

                if(selectedCategory.equals("Student")) {

                    submitButton.setVisibility(View.VISIBLE);
                    classLayout.setVisibility(View.VISIBLE);
                    sectionLayout.setVisibility(View.VISIBLE);

                    extraLayout1.setVisibility(View.VISIBLE);
                    extraLayout2.setVisibility(View.VISIBLE);
                    extraLayout3.setVisibility(View.VISIBLE);
                    extraLayout4.setVisibility(View.VISIBLE);
                }

                System.out.println("value is item  " +  selectedCategory);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {


                // Keeps the raw label, e.g. "9th"; signin1 switches on exactly these strings.
                selectedClass = classSpinner.getSelectedItem().toString();
                System.out.println("value is item  " +  selectedClass);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {


                String item = sectionSpinner.getSelectedItem().toString();

                // The prefix turns the letter into the JSON key and URL suffix, e.g. "B" becomes
                // "SectionB"; the placeholder becomes "SectionSection", which signin1 rejects.
                selectedSection = "Section"+item;

                System.out.println("value is item  " +  item);


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }







    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.progressDialog.dismiss(); // the loading dialog goes with the screen
        }
    }

/**
 * The toolbar's up arrow closes this screen; the event is still passed on to the superclass.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
        finish();
    }

    return super.onOptionsItemSelected(item);
}



    // Downloads the JSON for the selected category and looks up the stored mobile number in it.

    class SignInTask extends AsyncTask<Void, Void, Void> {


        /**
         * Copied from sectionList.size() in onPreExecute; 27 with the letters A to Z.
         */
        int sectionSize;
        /**
         * Created and shown in onPreExecute; dismissed in onPostExecute or by onDestroy.
         */
        ProgressDialog progressDialog;

        /**
         * Runs on a worker thread in two stages: fetch the document for the current category, then
         * search it. Each stage has its own try block, so a failed fetch leaves document null and
         * the search stage skips everything.
         */
        @Override
        protected Void doInBackground(Void... strings) {


            try {


                // Only the fetch matching selectedCategory runs; its URL must already have been
                // built by signin1.
                if(selectedCategory.equals("Teacher")) {
                    document = JsonFetcher.fetchJson(teachersUrl);
                    System.out.println(" ----> my doc type is " + document);
                }
                if(selectedCategory.equals("Student")) {
                    document = JsonFetcher.fetchJson(finalUrl);
                }

            } catch (Exception e) {
                document = null; // no earlier sign-in's document is searched
                Snackbar.make(findViewById(R.id.parentLayout1), "Sign in Again ", Snackbar.LENGTH_LONG).show();
                Log.i("TAG",""+e.getLocalizedMessage());
            }


            try {
                if (document != null && document.length() > 0) {

                    if (selectedCategory.equals("Student")) {


                        // The student array is looked up by the section key, e.g. "SectionB"; a
                        // missing key throws JSONException and shows the not-enrolled message
                        // below.
                        JSONArray valueList = document.getJSONArray(selectedSection);


                        int len = valueList.length();
                        recordCount = len;
                        System.out.println(" ----> lenAarray value is " + len);

                        if (len > 0) {


                            // The counter is the shared field so handleStudentId can read the
                            // position and set it to 10000 to leave the loop.
                            for (currentIndex = 0; currentIndex < len; ++currentIndex) {


                                // Records are read eight places past the counter, so counter 0
                                // reads element 8; handleStudentId applies the same offset to
                                // reach the same record.
                                JSONObject my_json2 = valueList.getJSONObject(currentIndex + 8);

                                // Field "A2" holds the value compared with mobileNumber.
                                String studentId = my_json2.getString("A2");

                                handleStudentId(studentId);
                            }
                        }
                    }

                    if (selectedCategory.equals("Teacher")) {


                        // Teachers are searched under the fixed key "Teachers".
                        JSONArray valueList = document.getJSONArray("Teachers");

                        int len = valueList.length();
                        recordCount = len;

                        if (len > 0) {


                            for (currentIndex = 0; currentIndex < len; ++currentIndex) {


                                // Each pass reads element 0, whose fields hold the values
                                // compared; handleTeacherId reads the matched field from element
                                // 1.
                                JSONObject my_json2 = valueList.getJSONObject(0);

                                // Walks keys "A2" to "A49", 48 fields, publishing each key in
                                // currentTeacherKey before calling the handler, which depends on
                                // it to know which field matched.
                                for (teacherFieldIndex = 2; teacherFieldIndex < 50; ++teacherFieldIndex) {

                                    String keyName = "A" + teacherFieldIndex;
                                    currentTeacherKey = keyName;
                                    String teacherId = my_json2.getString(keyName);

                                    handleTeacherId(teacherId);
                                }


                            }
                        }
                    }
                }
            } catch (JSONException e) {


                // A JSONException from any missing key or record ends the whole search; the
                // message shown depends on the category.
                if (selectedCategory.equals("Student")) {
                    Snackbar.make(findViewById(R.id.parentLayout1), "You are not enrolled in this Class OR Section", Snackbar.LENGTH_LONG).show();
                }

                if (selectedCategory.equals("Teacher")) {
                    Snackbar.make(findViewById(R.id.parentLayout1), "You are not enrolled ", Snackbar.LENGTH_LONG).show();
                }
            }



            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, whether or not a match was found,
         * and closes the dialog.
         */
        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }

        /**
         * Runs on the main thread before the background work. Both branches leave currentIndex
         * equal to sectionSize (27), and doInBackground's loops reset it to 0 before reading any
         * record.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            sectionSize = sectionList.size();
            System.out.println("---->  x=list.size()  is the = "+  sectionSize);

            int x = sectionSize;
            if(x==0){currentIndex = 0;}else { currentIndex = x;}

            progressDialog = new ProgressDialog(CategoryLoginActivity.this);
            // Not cancelable, so the user waits until onPostExecute or onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Waiting...");
            progressDialog.show();

            System.out.println("----> jIndex 2 is the "+ currentIndex);

        }
    }





    /**
     * launches next level i.e. dashboard
     */


    public void signin1(View view) {




        // Checks run in order (network, category, then for students class, section and mobile
        // number) and the first failure shows its Snackbar; only a fully valid choice starts a
        // SignInTask.
        if (NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {

            if (!selectedCategory.equals("Category")) {



                if (selectedCategory.equals("Teacher")) {

                    // Tests the number onCreate loaded from preferences, not the mobileNumberInput
                    // field; an empty value shows "Entre ID".
                    if (!StringUtils.isEmpty(mobileNumber)) {
                        teachersUrl = hmUrl + "Teachers";
                        System.out.println("abc_01ttm_page xx1230hm url is =" + teachersUrl);


                        (loadTask = new SignInTask()).execute();

                    } else {
                        Snackbar.make(findViewById(R.id.parentLayout1), "Entre ID", Snackbar.LENGTH_LONG).show();
                    }

                }


                if (selectedCategory.equals("Student")) {



                    if (!selectedClass.equals("Class")) {

                        // An unselected section reads "SectionSection" because the listener
                        // prefixes the placeholder too.
                        if (!selectedSection.equals("SectionSection")) {


                            if (!StringUtils.isEmpty(mobileNumber)) {


                                // Maps the class label to its stored base URL and display name; a
                                // label outside the four cases would leave classUrl and className
                                // as they were.
                                switch (selectedClass) {
                                    case "9th":

                                        className = "Class 9th";
                                        classUrl = url9th;
                                        System.out.println("abc_01ttm_page 9 url is =" + classUrl);


                                        break;
                                    case "10th":

                                        className = "Class 10th";
                                        classUrl = url10th;
                                        System.out.println("abc_01ttm_page 10 url is =" + classUrl);


                                        break;
                                    case "11th":


                                        className = "Class 11th";
                                        classUrl = url11th;
                                        System.out.println("abc_01ttm_page 11 url is =" + classUrl);

                                        break;

                                    case "12th":

                                        className = "Class 12th";
                                        classUrl = url12th;
                                        System.out.println("abc_01ttm_page 12 url is =" + classUrl);


                                        break;
                                }

                                System.out.println("Initial  url is = " + classUrl);

                                System.out.println("section  is =" + selectedSection);

                                // For example, choosing 11th and section C gives url11th followed
                                // by "SectionC".
                                finalUrl = classUrl + selectedSection;

                                System.out.println("final url is = " + finalUrl);
                                (loadTask = new SignInTask()).execute();

                            } else {
                                Snackbar.make(findViewById(R.id.parentLayout1), "Entre ID", Snackbar.LENGTH_LONG).show();
                            }

                        } else {
                            Snackbar.make(findViewById(R.id.parentLayout1), "Select Section", Snackbar.LENGTH_LONG).show();
                        }


                    } else {
                        Snackbar.make(findViewById(R.id.parentLayout1), "Select Class", Snackbar.LENGTH_LONG).show();
                    }

                }



            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "Select Category", Snackbar.LENGTH_LONG).show();
            }

        }else{

            Snackbar.make(findViewById(R.id.parentLayout1), "Internet Connection Not Available", Snackbar.LENGTH_LONG).show();
        }


    }

     /**
      * Called from the task's worker thread once per student record with that record's "A2" value.
      * On a match it reads the same record again for its "A1" roll number, saves the session to
      * "MyPrefs1", subscribes to student topics and opens DashboardActivity; any exception shows
      * "Entre ID Again" instead.
      */
     public void handleStudentId(final String studentId) {

        try {



            if (mobileNumber.equals(studentId)) {





                JSONArray dataArray = document.getJSONArray(selectedSection);

                // Same +8 offset as the search loop, so this is the record whose "A2" just
                // matched.
                JSONObject dataObject = dataArray.getJSONObject(currentIndex + 8);

                String myRollNumber = dataObject.getString("A1");
                System.out.println("MY RollNumber IS = " + myRollNumber + currentIndex);

                System.out.println("here mbno is " + mobileNumber);
                String myIndex = String.valueOf(currentIndex);

                // Notification and timetable URLs are the class base URL plus fixed suffixes; the
                // section is not part of them.
                String c1 = classUrl + "Notification";
                String c3 = classUrl + "Timetable";

                SharedPreferences settingsPrefs1 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
                SharedPreferences.Editor settingsPrefsEditor1 = settingsPrefs1.edit();


                settingsPrefsEditor1.putString("RollNumber", myRollNumber);
                settingsPrefsEditor1.putString("send1", finalUrl);
                settingsPrefsEditor1.putString("send1_cls", selectedClass);
                System.out.println("here mbno is " + "ss1" + "ss1" + "ss1" + "ss1" + "ss1" + selectedClass);
                settingsPrefsEditor1.putString("send1_sec", selectedSection);

                settingsPrefsEditor1.putString("c1", c1);
                settingsPrefsEditor1.putString("c3", c3);
                settingsPrefsEditor1.putString("id", studentId);
                settingsPrefsEditor1.putString("classname", className);
                // Stores the loop counter, which is eight below the record's position in the
                // array.
                settingsPrefsEditor1.putString("send1_sid", myIndex);

                // "SorT" marks the saved session as student ("S") or teacher ("T").
                settingsPrefsEditor1.putString("SorT", "S");

                settingsPrefsEditor1.apply();



                settingsPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                // The "sha1" value from "MyPrefs" defaults to "0" when absent and is handed to the
                // topic subscription.
                String sh1 = settingsPrefs.getString("sha1", "0");

                Notification.subscribeStudentTopics(sh1,selectedClass,selectedSection,myRollNumber);
                System.out.println("my notification details are= "+sh1+selectedClass+selectedSection+myRollNumber);

                Intent intent = new Intent(this, DashboardActivity.class);
                startActivity(intent);
                currentIndex = 10000; // also ends the lookup loop


            }

        }catch (Exception e) {
            Snackbar.make(findViewById(R.id.parentLayout1), "Entre ID Again", Snackbar.LENGTH_LONG).show();

            }
}

/**
 * Called once per teacher field, with currentTeacherKey naming the field being compared. On a
 * match it reads that key's value from element 1 of "Teachers" as the teacher id, saves it with
 * the URL, matched value and key in "MyPrefs1", marks "SorT" as "T", subscribes to teacher topics
 * and opens the dashboard.
 */
public void handleTeacherId(final String teacherId) {

try {



        if (mobileNumber.equals(teacherId)) {



        System.out.println("here mbno te is " + mobileNumber);

        SharedPreferences settingsPrefs1 = getSharedPreferences("MyPrefs1", MODE_PRIVATE);
        SharedPreferences.Editor settingsPrefsEditor2 = settingsPrefs1.edit();
        JSONArray dataArrays = document.getJSONArray("Teachers");
        // Element 0 holds the values matched against mobileNumber and element 1 the id under the
        // same key, e.g. a match on "A5" saves element 1's "A5".
        JSONObject dataObjects = dataArrays.getJSONObject(1);
        String myTeacherId = dataObjects.getString(currentTeacherKey);


        settingsPrefsEditor2.putString("Teacher_id",myTeacherId);
        settingsPrefsEditor2.putString("savedvalue2", "xyz");
        settingsPrefsEditor2.putString("sendT", teachersUrl);

        settingsPrefsEditor2.putString("idT", teacherId);
        settingsPrefsEditor2.putString("AAT", currentTeacherKey);
        // Here currentIndex is only the outer loop's pass number.
        settingsPrefsEditor2.putString("send1_sid", Integer.toString(currentIndex));

        settingsPrefsEditor2.putString("SorT", "T");

        settingsPrefsEditor2.apply();

        settingsPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        String sha1 = settingsPrefs.getString("sha1", "0");
        Notification.subscribeTeacherTopics(sha1, myTeacherId);
        System.out.println("my notification  Teacher details are= "+sha1+myTeacherId);

        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        teacherFieldIndex = 600; currentIndex = 10000; // also ends the lookup loops

        }

        }catch (Exception e) {

        Snackbar.make(findViewById(R.id.parentLayout1), "Entre ID Again", Snackbar.LENGTH_LONG).show();

        }
}


}
