package com.ixtevex.godgoogle.k_popviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Relative path, so tests must run from the directory that holds the stubs folder.
     */
    static final File SAMPLES = new File("stubs/drive/files");

    HttpServer host;
    ActivityController<MainActivity> controller;

    @After
    public void stopHost() {
        // host stays null until a test starts one, and the slow-download test starts it only late,
        // so the check avoids a null dereference there.
        if (host != null) host.stop(0);
    }

    MainActivity start(File files) throws Exception {
        host = DriveHost.start(files);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Idling the looper runs the work the load thread posts back. It polls at most 100 times at 50
     * ms, about 5 seconds, and returns quietly on timeout, leaving the caller's assertions to
     * fail. Launcher calls it too.
     */
    static void load(MainActivity activity) throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 100 && activity.loadThread != null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The main screen shows loading_finish and hides loading.
     */
    static void assertMainScreen(MainActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_finish).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading).getVisibility());
    }

    static void assertLoadingScreen(MainActivity activity, String info, String button) {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_finish).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // startsWith, so any further text after the message does not break the check.
        assertTrue(((TextView) activity.findViewById(R.id.text_Information)).getText().toString().startsWith(info));
        assertEquals(button, ((Button) activity.findViewById(R.id.btn_Retry)).getText().toString());
    }

    @Test
    public void loadShowsMainScreenWithBackground() throws Exception {
        MainActivity activity = start(SAMPLES);
        // The progress dialog is already up right after setup, before any loading is waited out.
        assertTrue(activity.progressDialog.isShowing());
        load(activity);

        assertFalse(activity.progressDialog.isShowing());
        assertMainScreen(activity);
        View main = activity.findViewById(R.id.main);
        // The background image arrives after the main screen shows, so this polls again for up to
        // about 5 seconds.
        for (int i = 0; i < 100 && !(main.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void slowThenFailedDownloadShowsRetryThatLoadsAgain() throws Exception {
        // A host that takes the connection and answers nothing until it is closed: a slow network
        ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // A backup close after 5 seconds, in case an assertion fails before the close below.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { slow.close(); return null; }, 5, TimeUnit.SECONDS);
        // Set by hand because no DriveHost is started yet; backlog 1 lets the connection in
        // without ever answering it.
        System.setProperty("drive.url", "http://127.0.0.1:" + slow.getLocalPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.progressDialog.isShowing());

        // Closing the socket makes the pending download fail, which the activity shows as a failed
        // load with a Retry button.
        slow.close();
        load(activity);
        assertLoadingScreen(activity, "Data load failed.", "Retry");

        // Starting a host resets drive.url, so the Retry click below downloads from working sample
        // data.
        host = DriveHost.start(SAMPLES);
        activity.findViewById(R.id.btn_Retry).performClick();
        assertTrue(activity.progressDialog.isShowing());
        load(activity);
        assertMainScreen(activity);
    }

    @Test
    public void noNetworkShowsRefreshAndLaterChecksToast() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored further down.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start(SAMPLES);
        load(activity);
        assertLoadingScreen(activity, "You are not connected to the network.", "Refresh");
        // The first offline check only changes the screen and shows no toast.
        assertNull(ShadowToast.getLatestToast());

        // Refreshing while still offline toasts the disconnected state.
        activity.findViewById(R.id.btn_Retry).performClick();
        load(activity);
        assertEquals("Network Disconnected", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.btn_Retry).performClick();
        load(activity);
        assertEquals("Network Connected", ShadowToast.getTextOfLatestToast());
        assertMainScreen(activity);
    }

    @Test
    public void chartButtonsOpenWeeklyChartWithRisingCount() throws Exception {
        MainActivity activity = start(SAMPLES);
        load(activity);
        List<String> artists = Arrays.asList("BTS", "BLACKPINK", "TWICE", "IU", "Red Velvet");

        String[] functions = {"RECENT", "ALL", "FAVOURITES"};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        // Count is expected to be 3, 4 and 5 for the three clicks in turn, rising by one per chart
        // opened.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WeeklyChart.class.getName(), intent.getComponent().getClassName());
            assertEquals(activity.jsonData, intent.getStringExtra("Json"));
            assertEquals(functions[i], intent.getStringExtra("Function"));
            assertEquals(3 + i, intent.getIntExtra("Count", 0));
        }

        // Each RECENT click must carry an Artist from the five names; 20 clicks check it
        // repeatedly.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.button1).performClick();
            String artist = shadowOf(activity).getNextStartedActivity().getStringExtra("Artist");
            assertTrue(artist, artists.contains(artist));
        }
    }

    @Test
    public void buttonWithoutDataShowsFailureAndQueuesReload() throws Exception {
        MainActivity activity = start(SAMPLES);
        // Clicked before the load finishes: no chart starts, the failure screen shows, and the
        // load still goes on to the main screen.
        activity.findViewById(R.id.button2).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertLoadingScreen(activity, "Data load failed.", "Retry");
        load(activity);
        assertMainScreen(activity);
    }

    @Test
    public void returnFromEveryThirdChartAsksForInterstitial() throws Exception {
        MainActivity activity = start(SAMPLES);
        load(activity);
        activity.findViewById(R.id.button2).performClick();
        // The first chart opened here carries Count 3, and 3 % 3 == 0 sets the flag.
        Robolectric.buildActivity(WeeklyChart.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(WeeklyChart.showInterstitial);

        // Resuming with the flag set must start no other activity and must leave the main screen
        // showing.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertMainScreen(activity);
    }

    @Test
    public void backOpensExitDialogThatCancelsOrQuits() throws Exception {
        MainActivity activity = start(SAMPLES);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitAD && dialog.isShowing());
        assertEquals("Quit", ((TextView) dialog.findViewById(R.id.quit)).getText().toString());

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit).performClick();
        // Quit must end the process, checked through ShadowProcess on this process's id.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
