/*
 * Reacts to connectivity-change broadcasts by showing a short toast that says whether Wi-Fi,
 * mobile data or neither is connected.
 */
package com.ixtevex.godgoogle.k_popviewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

//네트워크가 바뀔 때 연결 상태를 알려줌
public class NetworkStateReceiver extends BroadcastReceiver {
    ConnectivityManager connectivityManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        //네트워크의 상태가 바꼈을 때만 반응
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                String status;

                // Fetched once and cached on this receiver instance for later broadcasts.
                if(connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }

                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                //Wifi 네트워크가 연결된 상태
                if(wifi != null && wifi.isConnected()) {
                    status = "WIFI Connected";
                }

                //데이터 네트워크가 연결된 상태
                else if(mobile != null && mobile.isConnected()) {
                    status = "Network Connected";
                }

                //네트워크가 모두 연결되지 않은 상태
                else {
                    status = "Network Disconnected";
                }

                Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
