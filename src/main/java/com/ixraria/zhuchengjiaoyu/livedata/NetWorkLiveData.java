/*
 * Publishes whether the device has an available network as a LiveData Boolean, shared through one
 * lazily created instance. While it has active observers it listens for connectivity broadcasts
 * and publishes a new value on each one; with no active observers the receiver is unregistered.
 */
package com.ixraria.zhuchengjiaoyu.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.annimon.stream.Objects;

import java.lang.ref.WeakReference;

public class NetWorkLiveData extends LiveData<Boolean> {

    public ConnectivityManager connectivityManager;

    public WeakReference<Context> contextWeakReference;

    public static NetWorkLiveData instance;

    /**
     * Only the context given on the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static NetWorkLiveData getInstance(Context context) {
        if (Objects.isNull(instance)) {
            synchronized (NetWorkLiveData.class) {
                if (Objects.isNull(instance)) {
                    instance = new NetWorkLiveData(context);
                }
            }
        }
        return instance;

    }

    public NetWorkLiveData (Context context) {
        contextWeakReference = new WeakReference<>(context);
        //获取系统网络连接服务类
        connectivityManager = (ConnectivityManager) contextWeakReference.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    @Override
    public void onActive() {
        super.onActive();
        Context context = contextWeakReference.get();
        // Registered when the first observer becomes active and removed in onInactive, so each
        // registration is paired with one unregistration.
        context.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onInactive() {
        super.onInactive();
        Context context = contextWeakReference.get();
        context.unregisterReceiver(broadcastReceiver);

    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Get network info
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // Is there connectivity?
                boolean isConnected = !Objects.isNull(info) && info.isAvailable();
                // setValue must run on the main thread, and a receiver registered without a
                // handler is called there.
                setValue(isConnected);
            }
        }
    };
}
