// Stand-in for JPush (cn.jpush.android.service.JPushMessageService, not served by any registry).
// No message is ever delivered from outside.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
