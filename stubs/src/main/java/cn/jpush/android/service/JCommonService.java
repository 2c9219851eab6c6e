// Stand-in for the JPush SDK (cn.jpush.android, not served): the service an app declares for JPush to run in.
// Nothing binds to it here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
