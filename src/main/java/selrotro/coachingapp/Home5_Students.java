package selrotro.coachingapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import selrotro.coachingapp.adapter.StudentAdapter;
import selrotro.coachingapp.network.JsonFetcher;
import selrotro.coachingapp.store.AppSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home5_Students extends AppCompatActivity implements StudentAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ArrayList<AppSettings> students;
    private StudentAdapter adapter;
    public JSONObject studentsJson;
    public String studentsKey = "initial", studentsQuery = "initial";


    // List Item Click Listener
    @Override
    public void onItemClick(int postion) {
        Intent intent = new Intent(this, Home5_profile.class);
        AppSettings clickedItem = students.get(postion);
        intent.putExtra("creatorName", clickedItem.getCname());
        intent.putExtra("creatorName2", clickedItem.getInst());
        intent.putExtra("creatorName3", clickedItem.getRollno());
        intent.putExtra("creatorName4", clickedItem.getSclass());
        intent.putExtra("creatorName5", clickedItem.getSession());
        intent.putExtra("creatorName6", clickedItem.getMobile());
        intent.putExtra("creatorName7", clickedItem.getShift());
        intent.putExtra("creatorName8", clickedItem.getSlogo());
        intent.putExtra("creatorName9", clickedItem.getVdo());
        intent.putExtra("creatorName10", clickedItem.getImageurl());
        intent.putExtra("creatorName11", clickedItem.getFatherfbid());
        intent.putExtra("creatorName12", studentsJson.toString());
        intent.putExtra("creatorName13", postion);
        intent.putExtra("creatorName15", studentsKey);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home5_students9_1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().w("Students");
            getSupportActionBar().r(true);
            getSupportActionBar().s(true);
        }


        getIntent();


        students = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(this, Color.BLACK, 1f);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new StudentAdapter(this, students);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(Home5_Students.this);

        new LoadStudentsTask().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    class LoadStudentsTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        int previousSize;
        int index;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            previousSize = students.size();

            if (previousSize == 0) {
                index = 0;
            } else {
                index = previousSize;
            }

            progressDialog = new ProgressDialog(Home5_Students.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            studentsJson = JsonFetcher.fetchJson(studentsQuery);

            try {
                if (studentsJson != null && studentsJson.length() > 0) {
                    JSONArray studentsJsonList = studentsJson.getJSONArray(studentsKey);
                    int size = studentsJsonList.length();
                    if (size > 0) {
                        while (index < size) {

                            AppSettings appSettings1 = new AppSettings();
                            String a11_1 = studentsJsonList.getJSONObject(0).getString("A11");
                            String a11_2 = studentsJsonList.getJSONObject(1).getString("A11");
                            String a11_3 = studentsJsonList.getJSONObject(2).getString("A11");

                            appSettings1.setFirstA11(a11_1);
                            appSettings1.setSecondA11(a11_2);
                            appSettings1.setThirdA11(a11_3);


                            // student rows start after the first eight entries
                            JSONObject studentJson = studentsJsonList.getJSONObject(index + 8);
                            String cname = studentJson.getString("A1");
                            String inst = studentJson.getString("A2");
                            String rollno = studentJson.getString("A3");
                            String sclass = studentJson.getString("A4");
                            String session = studentJson.getString("A5");
                            String mobile = studentJson.getString("A6");
                            String shift = studentJson.getString("A7");
                            String slogo = studentJson.getString("A8");
                            String vdo = studentJson.getString("A9");
                            String imageurl = studentJson.getString("A10");
                            String fatherfbid = studentJson.getString("A11");

                            appSettings1.setCname(cname);
                            appSettings1.setInst(inst);
                            appSettings1.setRollno(rollno);
                            appSettings1.setSclass(sclass);
                            appSettings1.setSession(session);
                            appSettings1.setMobile(mobile);
                            appSettings1.setShift(shift);
                            appSettings1.setSlogo(slogo);
                            appSettings1.setVdo(vdo);
                            appSettings1.setImageurl(imageurl);
                            appSettings1.setFatherfbid(fatherfbid);

                            students.add(appSettings1);

                            index++;
                        }
                    }
                }
            } catch (JSONException e) {
                Log.i("TAG", "" + e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            if (students.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                Snackbar.make(findViewById(R.id.parentLayout1), "No Data Found", Snackbar.LENGTH_LONG).show();
            }
        }
    }


}
