/*
 * Keeps downloads running in a long-lived service. On creation it registers a connectivity
 * receiver and starts a timer that calls DownloadController.update() every second. On API 26+ it
 * also promotes itself to a foreground service with a low-importance notification channel. The
 * nested receiver checks the networks on each connectivity broadcast and calls
 * DownloadController.resumeDownLoad() when Wi-Fi is present. onDestroy undoes this: it stops the
 * timer, pauses every wrapper in DownloadController.downloadingList and unregisters the receiver.
 */
package com.ixraria.zhuchengjiaoyu.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends Service {

    /**
     * Channel id used both to create the channel in onCreate and to build the foreground
     * notification, so both must use the same value.
     */
    public static final String CHANNEL_ID_STRING = "service_01";

    public DownloadService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    /**
     * Timer runs its tasks on its own background thread, so the update callback runs off the main
     * thread; a cancelled Timer cannot be rescheduled.
     */
    public Timer timer = new Timer();
    public NetChangedReceiver netReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is null on a fresh instance, so a receiver is always created here; each
        // registration is matched by the unregister in onDestroy.
        if (netReceiver == null)
            netReceiver = new NetChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, filter);

        // First run after 1000 ms, then every 1000 ms, until onDestroy cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownloadController.update();
            }
        },1000,1000);

        //创建NotificationChannel
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
                // Notification id 1; posting this notification lets the service run in the
                // foreground on API 26 and above.
                startForeground(1, notification);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Cancelling first stops further update ticks before the downloads are paused.
        timer.cancel();
        pauseAllDownloader();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        super.onDestroy();
    }
    private void pauseAllDownloader(){
        // Iterates the controller's shared list directly and pauses each wrapper in list order.
        for (DownloadWrapper downloadWrapper : DownloadController.downloadingList){
            downloadWrapper.pause();
        }
    }

    public class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //检查网络是否发生变化
            if (Build.VERSION.SDK_INT < 21) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Legacy per-type lookup: one NetworkInfo for Wi-Fi and one for the mobile type;
                // if either type is absent, the broadcast is ignored.
                NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo bluetoothNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetInfo == null || bluetoothNetInfo == null) {
                    return;
                }
                // Downloads resume whenever Wi-Fi is connected, whatever the mobile state; the two
                // branches without Wi-Fi do nothing.
                if(wifiNetInfo.isConnected() && bluetoothNetInfo.isConnected()){
                    DownloadController.resumeDownLoad();
                }else if (wifiNetInfo.isConnected() && !bluetoothNetInfo.isConnected()){
                    DownloadController.resumeDownLoad();
                }else if(!wifiNetInfo.isConnected() && !bluetoothNetInfo.isConnected()){
                    //全断开了
                }else if(!wifiNetInfo.isConnected() && bluetoothNetInfo.isConnected()){
                    //wifi断开,数据开关全开
                }

            } else {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = manager.getAllNetworks();
                // Sum over all networks: a disconnected mobile network adds 1, a connected mobile
                // network adds 2, and any Wi-Fi network adds 4, connected or not.
                int netType = 0;
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo networkInfo = manager.getNetworkInfo(networks[i]);
                    // One network without info ends the handler early, so nothing is resumed for
                    // that broadcast.
                    if (networkInfo == null) {
                        return;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !networkInfo.isConnected()) {
                        netType += 1;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                        netType += 2;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType += 4;
                    }
                }
                //netType  1代表流量断开，2代表流量正在用，4代表有wifi，各项相加
                switch (netType) {
                    case 0:
                        break;
                    case 2:
                        break;
                    case 4:
                        DownloadController.resumeDownLoad();
                        break;
                    case 5:
                    case 6:
                        DownloadController.resumeDownLoad();
                        break;
                }
            }
        }
    }
}
