/*
 * Checks the toasts from the connectivity broadcast receiver. broadcast sets the Wi-Fi and mobile
 * network states, sends CONNECTIVITY_ACTION, idles the main looper so the receiver runs, and
 * returns the latest toast text. The cases show that Wi-Fi wins when both networks are connected.
 */
package com.ixtevex.godgoogle.k_popviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    /**
     * Builds a NetworkInfo whose detailed and coarse states agree, with subtype 0 and available
     * set to true.
     */
    static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    static String broadcast(boolean wifi, boolean mobile) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set on every call, so no state carries over from the previous case.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is only delivered when the looper is idled, so reading the toast before
        // this would return the old text.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void connectivityBroadcastToastsTheState() {
        assertEquals("WIFI Connected", broadcast(true, true));
        assertEquals("Network Connected", broadcast(false, true));
        assertEquals("Network Disconnected", broadcast(false, false));
    }
}
