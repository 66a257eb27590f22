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

/**
 * Bar chart of per-row percentages read from the JSON in the "creatorName12" extra. It uses the
 * same section and column offset as ReportActivity.
 */
public class ProgressChartActivity extends AppCompatActivity {

    BarChart barChart;

    ArrayList<BarEntry> entries;
    ArrayList<String> monthLabels;

    SharedPreferences prefs;



    BarDataSet dataSet;
    BarData chartData;


    /**
     * Appends six fixed labels. Each call adds another six, so it should run once per activity
     * instance.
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

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Progress Percentage %");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }


        barChart = (BarChart) findViewById(R.id.chart1);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);

        entries = new ArrayList<>();
        monthLabels = new ArrayList<>();

        prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        String tx5,tx6;
        tx5 = prefs.getString("send1_sec","0");
        tx6 = prefs.getString("send1_sid","0");

        // These statics are shared with ReportActivity, so opening either screen overwrites what
        // the other set.
        ReportActivity.section = tx5;
        ReportActivity.sendIdText = tx6;
        // parseInt throws on a stored id that is not an integer. The default "0" gives offset 0.
        ReportActivity.sendId= Integer.parseInt(ReportActivity.sendIdText);

        // Demo mode ignores the stored values and always charts SectionA with offset 0.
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
                JSONArray Teachers12 = PrefKeys.jsonData.getJSONArray(ReportActivity.section);

                if(Teachers12.length() >0) {
                    // Keys run from "A13" to "A499". The first missing key or array index throws
                    // out to the outer catch and ends the loop. Bars built before that are kept,
                    // so rows must be contiguous.
                    for (int k = 13; k < 500; ++k) {
                        String qwert = "A" + k;

                        JSONObject Col1 = Teachers12.getJSONObject(0);
                        final String lastValue = Col1.getString(qwert);

                        {
                            JSONObject Col2 = Teachers12.getJSONObject(1);
                            final String lastValue1 = Col2.getString(qwert);

                            JSONObject Col3 = Teachers12.getJSONObject(2);
                            final String lastValue3 = Col3.getString(qwert);


                            JSONObject Col4 = Teachers12.getJSONObject(4);
                            final String lastValue4 = Col4.getString(qwert);

                            JSONObject Col5 = Teachers12.getJSONObject(5);
                            final String lastValue5 = Col5.getString(qwert);



                            Log.i(logTag, "service 1");
                            JSONObject Col10 = Teachers12.getJSONObject(6);

                            // Reuses the sendIdText field for this row's value. Math.round turns
                            // "72.6" into 73.
                            sendIdText = Col10.getString(qwert);

                            Log.i(logTag, "service 2");

                            if (!android.text.TextUtils.isEmpty(sendIdText)) {
                                // text that is no number, such as "NA", stays as it is
                                try {
                                    int ygf = Math.round(Float.parseFloat(sendIdText));

                                    sendIdText = Integer.toString(ygf);
                                } catch (NumberFormatException e) {
                                }

                            }
                            JSONObject Col11 = Teachers12.getJSONObject(3);
                            String jihg = Col11.getString(qwert);


                            // The column comes from the stored id: sendId 0 reads element 8, and
                            // sendId 2 reads element 10.
                            JSONObject Col6 = Teachers12.getJSONObject(ReportActivity.sendId + 8);
                            final String lastValue6 = Col6.getString(qwert);

                            // rows without a value are skipped
                            if(!android.text.TextUtils.isEmpty(lastValue6)) {
                                try {

                                    int bnm = Integer.parseInt(jihg);
                                    // Integer division truncates: 37 of 50 gives 74, and 1 of 3
                                    // gives 33. A zero or non-numeric total lands in the catch,
                                    // and that row gets no bar.
                                    percentage = (Integer.parseInt(lastValue6) * 100) / bnm;
                                    // entryIndex advances only when a bar is added, so skipped
                                    // rows leave no gap on the x axis.
                                    entries.add(new BarEntry(entryIndex, percentage));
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


        dataSet = new BarDataSet(entries, "Progress Percentage %");

        chartData = new BarData(dataSet);

        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);


        barChart.setData(chartData);
        barChart.animateY(2000);//animation
        barChart.getDescription().setText("");
    }




    public String logTag = "initial";
    public String  sendIdText="initial";


    public int entryIndex=0;

    public int percentage=0;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
