// Stand-in for JPush (cn.jpush.android.service.JCommonService, not served by any registry).
// Nothing connects to the push server, so the service has nothing to do.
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
