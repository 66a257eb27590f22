/*
 * Draws a bar chart of one student's percentage per assessment column. onCreate reads the section
 * name and student index from the "MyPrefs1" preferences into ReportActivity's static fields, lets
 * demo mode override them, and parses the "creatorName12" extra into PrefKeys.jsonData. It then
 * walks keys from "A13" upward through the section's array, dividing the student's marks by the
 * value in row 3 and adding one bar per numeric result. The walk stops when a key is missing or
 * A499 is passed. The bars are wrapped in a BarDataSet and handed to the chart.
 */
package selrotro.coachingapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import selrotro.coachingapp.store.PrefKeys;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgressChartActivity extends AppCompatActivity {

    BarChart barChart;

    ArrayList<BarEntry> entries;
    ArrayList<String> monthLabels;

    SharedPreferences prefs;



    BarDataSet dataSet;
    BarData chartData;


    /**
     * Appends six names on each call, so monthLabels must already exist; onCreate calls it once,
     * after creating the list.
     */
    public void addMonthLabels(){

        monthLabels.add("January");
        monthLabels.add("February");
        monthLabels.add("March");
        monthLabels.add("April");
        monthLabels.add("May");
        monthLabels.add("June");

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.abc_07psp_01);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Progress Percentage %");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }


        barChart = findViewById(R.id.chart1);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);

        entries = new ArrayList<>();
        monthLabels = new ArrayList<>();

        prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);

        // These static fields are shared with ReportActivity, so the values set here stay there
        // until its own onCreate reads the preferences again.
        ReportActivity.section = prefs.getString("send1_sec","0");
        ReportActivity.sendIdText = prefs.getString("send1_sid","0");
        // send1_sid must hold integer text; the "0" default gives index 0.
        ReportActivity.sendId= Integer.parseInt(ReportActivity.sendIdText);

        // Demo mode replaces the saved choice with "SectionA" and index 0.
        if(DashboardActivity.demoState.equals("demoON")){
            ReportActivity.section="SectionA";
            ReportActivity.sendId=0;
        }
        Intent intent=getIntent();
        final String sendData = intent.getStringExtra("creatorName12");

        try
        {
            // On a JSONException PrefKeys.jsonData is cleared, so nothing an earlier screen stored
            // is charted.
            PrefKeys.jsonData = new JSONObject(sendData);
        }
        catch(JSONException e){
            e.printStackTrace();
            PrefKeys.jsonData = null;
        }


        try
        {
            if(PrefKeys.jsonData!=null && PrefKeys.jsonData.length() >0)
            {
                // A missing section name throws here, and nothing is charted.
                JSONArray rows = PrefKeys.jsonData.getJSONArray(ReportActivity.section);

                if(rows.length() >0) {
                    // Columns run from "A13" to at most "A499". Any getString on a key a row lacks
                    // throws JSONException, which leaves the loop through the outer catch; bars
                    // added before that stay. Example: if A13 to A20 exist, the loop stops at k =
                    // 21 with up to eight bars.
                    for (int k = 13; k < 500; ++k) {
                        String key = "A" + k;

                        JSONObject row0 = rows.getJSONObject(0);
                        // Rows 0 to 6 are read for every column, so each of them must hold the key
                        // or the loop ends here.
                        final String value0 = row0.getString(key);

                        {
                            JSONObject row1 = rows.getJSONObject(1);
                            final String value1 = row1.getString(key);

                            JSONObject row2 = rows.getJSONObject(2);
                            final String value2 = row2.getString(key);


                            JSONObject row4 = rows.getJSONObject(4);
                            final String value4 = row4.getString(key);

                            JSONObject row5 = rows.getJSONObject(5);
                            final String value5 = row5.getString(key);



                            Log.i(logTag, "service 1");
                            JSONObject row6 = rows.getJSONObject(6);

                            sendIdText = row6.getString(key);

                            Log.i(logTag, "service 2");

                            if (!android.text.TextUtils.isEmpty(sendIdText)) {
                                // text that is no number, such as "NA", stays as it is
                                try {
                                    // Math.round on a float turns "72.5" into 73 and "72.4" into
                                    // 72.
                                    int rounded = Math.round(Float.parseFloat(sendIdText));

                                    sendIdText = Integer.toString(rounded);
                                } catch (NumberFormatException e) {
                                }

                            }
                            JSONObject row3 = rows.getJSONObject(3);
                            String maxMarksText = row3.getString(key);


                            // Student rows start at index 8: sendId 0 reads row 8 and sendId 3
                            // reads row 11. A section with fewer rows throws and ends the loop.
                            JSONObject studentRow = rows.getJSONObject(ReportActivity.sendId + 8);
                            final String marks = studentRow.getString(key);

                            // rows without a value are skipped
                            if(!android.text.TextUtils.isEmpty(marks)) {
                                try {

                                    int maxMarks = Integer.parseInt(maxMarksText);
                                    // Integer division: 45 marks out of 60 gives 4500 / 60 = 75.
                                    // Decimal text such as "45.5", other non-number text, or a
                                    // maximum of 0 throws; the exception is caught below and no
                                    // bar is added.
                                    percentage = (Integer.parseInt(marks) * 100) / maxMarks;
                                    entries.add(new BarEntry(entryIndex, percentage));
                                    // entryIndex rises only when a bar is added, so bars sit at x
                                    // = 0, 1, 2 and so on, with no gaps for skipped columns.
                                    entryIndex++;
                                } catch (Exception e) {
                                    System.out.println("not number");
                                }

                            }

                             }


                    }
                }
            }
        }
        catch (JSONException e) {

        }

        addMonthLabels();


        // An empty entries list gives a chart with no bars.
        dataSet = new BarDataSet(entries, "Progress Percentage %");

        chartData = new BarData(dataSet);

        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);


        barChart.setData(chartData);
        barChart.animateY(2000);//animation
        // An empty description text keeps the chart's description label blank.
        barChart.getDescription().setText("");
    }




    /**
     * Field initialisers run when the activity is constructed, before onCreate, so these values
     * are ready even though they are declared below it.
     */
    public String logTag = "initial";
    public String  sendIdText="initial";


    public int entryIndex=0;

    public int percentage=0;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
