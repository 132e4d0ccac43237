/*
 * Opens WeeklyChart with the sample JSON file read from disk and checks the headers, list contents
 * and interstitial flag. It also checks that a favourite toggled by a tap is stored through Room
 * and read back by a later FAVOURITES chart. The test reaches the same stored rows by building its
 * own database under the same "JsonDB" name.
 */
package com.ixtevex.godgoogle.k_popviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeeklyChartTest {

    static WeeklyChart open(String function, int count) throws Exception {
        // Artist is always IU; only the RECENT header shows it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyChart.class)
                .putExtra("Json", new String(Files.readAllBytes(Paths.get("stubs/drive/files/JSON_DATA_FILE_ID"))))
                .putExtra("Function", function)
                .putExtra("Count", count)
                .putExtra("Artist", "IU");
        return Robolectric.buildActivity(WeeklyChart.class, intent).setup().get();
    }

    static ListView list(WeeklyChart chart) {
        return chart.findViewById(R.id.chart_list);
    }

    static String header(WeeklyChart chart) {
        return ((TextView) chart.findViewById(R.id.chart_header)).getText().toString();
    }

    @Test
    public void recentAndAllListTheirTitles() throws Exception {
        WeeklyChart recent = open("RECENT", 3);
        assertEquals("RECENT\nIU", header(recent));
        assertEquals(2, list(recent).getAdapter().getCount());
        assertEquals("Lovesick Girls - BLACKPINK", list(recent).getAdapter().getItem(1));
        // Count 3 sets the flag, and the ALL chart below with Count 4 clears it.
        assertTrue(WeeklyChart.showInterstitial);

        WeeklyChart all = open("ALL", 4);
        assertEquals("ALL", header(all));
        assertEquals(3, list(all).getAdapter().getCount());
        assertEquals("Blueming - IU", list(all).getAdapter().getItem(1));
        assertFalse(WeeklyChart.showInterstitial);
    }

    @Test
    public void tappingTogglesAFavouriteThatOutlastsTheActivity() throws Exception {
        WeeklyChart all = open("ALL", 4);
        // Position 2 is the third ALL entry, which the sample data gives code A3.
        list(all).performItemClick(null, 2, 0);
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());

        // A separate Room instance on the same database name sees what the activity wrote.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "JsonDB")
                .allowMainThreadQueries().build();
        List<JsonDB> stored = db.getJsonDao().getAll();
        assertEquals(1, stored.size());
        assertEquals("A3", stored.get(0).code);
        assertEquals("Psycho - Red Velvet", stored.get(0).title);

        WeeklyChart favourites = open("FAVOURITES", 5);
        assertEquals("FAVOURITES", header(favourites));
        assertEquals("Psycho - Red Velvet", list(favourites).getAdapter().getItem(0));
        list(favourites).performItemClick(null, 0, 0);
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        // The list is empty because a tap in FAVOURITES reloads the list from the database.
        assertEquals(0, list(favourites).getAdapter().getCount());
        assertTrue(db.getJsonDao().getAll().isEmpty());
    }
}
