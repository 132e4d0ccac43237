package com.ixtevex.godgoogle.k_popviewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does: the Drive stand-in serves the sample data, MainActivity is
 * launched, the load is waited out and what the screen then shows is printed. Not part of the
 * test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        HttpServer host = DriveHost.start(new File("stubs/drive/files"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 100 rounds of 50 ms, about 5 s, and then reports whatever is on screen.
        MainActivityTest.load(activity);
        // The host is stopped only after the load, since the downloads go to it.
        host.stop(0);

        // A visible finishLayout means the load succeeded. Otherwise the loading screen, with its
        // message and button, is printed.
        boolean loaded = activity.finishLayout.getVisibility() == View.VISIBLE;
        System.out.println(loaded ? "Main screen (loading_finish)" : "Loading screen (loading)");
        print(loaded ? activity.finishLayout : activity.loadingLayout);
    }

    static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            // A Button is also a TextView, so the tag tells them apart.
            System.out.println((view instanceof Button ? "  [button] " : "  [text] ") + ((TextView) view).getText());
        }
    }
}
