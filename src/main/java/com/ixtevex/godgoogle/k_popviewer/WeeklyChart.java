/*
 * Shows the titles of one chart, chosen by the Function extra. For FAVOURITES the rows come from
 * the Room database; for any other name they come from the array of that name in the Json extra.
 * entries and titles are filled in the same order, so a tapped list position maps straight back to
 * its JsonDB. A tap toggles the favourite by trying a delete first and inserting only when nothing
 * was removed, and only the FAVOURITES list reloads afterwards.
 */
package com.ixtevex.godgoogle.k_popviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the titles of one chart (RECENT, ALL or FAVOURITES); tapping a title adds it to the
 * favourites or, if it is one, removes it.
 */
public class WeeklyChart extends AppCompatActivity {

    //Read by MainActivity.onResume to show an interstitial on every third chart
    public static boolean showInterstitial = false;

    /**
     * Both come from the intent; function must not be null, since equals is called on it.
     */
    String jsonData;
    String function;

    LikeDao likeDao;

    //Chart entries and their titles, in the order of the list
    ArrayList<JsonDB> entries = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_chart);

        Intent intent = getIntent();
        jsonData = intent.getStringExtra("Json");
        function = intent.getStringExtra("Function");
        // Count 3 gives 3 % 3 == 0, so true; Count 4 gives false; a missing Count reads as 0, so
        // true.
        showInterstitial = intent.getIntExtra("Count", 0) % 3 == 0;

        //Header
        TextView header = findViewById(R.id.chart_header);
        if(function.equals("RECENT")) {
            header.setText(function + "\n" + intent.getStringExtra("Artist"));
        }

        else {
            header.setText(function);
        }

        // allowMainThreadQueries is needed because every DAO call here runs on the UI thread;
        // without it Room throws.
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "JsonDB")
                .allowMainThreadQueries().build();
        likeDao = db.getJsonDao();

        ListView listView = findViewById(R.id.chart_list);
        // The adapter wraps the titles list itself, so refilling that list and notifying the
        // adapter redraws the list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        // Must follow the adapter assignment, because loadEntries ends by notifying the adapter.
        loadEntries();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JsonDB entry = entries.get(position);

                //Nothing deleted: the entry is not a favourite yet
                if(likeDao.delete(entry) == 0) {
                    likeDao.insert(entry);
                    Toast.makeText(WeeklyChart.this, "Added to Favourites", Toast.LENGTH_SHORT).show();
                }

                else {
                    Toast.makeText(WeeklyChart.this, "Removed from Favourites", Toast.LENGTH_SHORT).show();
                }

                // Reloading drops a removed favourite from this list; other charts keep showing
                // every entry.
                if(function.equals("FAVOURITES")) {
                    loadEntries();
                }
            }
        });
    }

    void loadEntries() {
        // Cleared first so that a reload replaces the list instead of appending to it.
        entries.clear();

        if(function.equals("FAVOURITES")) {
            entries.addAll(likeDao.getAll());
        }

        else {
            try {
                // Expects an object such as {"ALL":[{"code":…,"title":…}]}; if a later item fails
                // to parse, the entries already added stay and the rest are skipped.
                JSONArray jsonArray = new JSONObject(jsonData).getJSONArray(function);
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    entries.add(new JsonDB(item.getString("code"), item.getString("title")));
                }
            }

            catch(JSONException e) {
                e.printStackTrace();
            }
        }

        // Rebuilt in the same order as entries to keep positions aligned.
        titles.clear();
        for(JsonDB entry : entries) {
            titles.add(entry.title);
        }
        adapter.notifyDataSetChanged();
    }
}
