package com.dalvebex.tongzhuogame.shareutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Transparent host of a share: the platform SDKs share from it and answer to it.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ShareHelper.getInstance().action(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareHelper.getInstance().handleResult(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.getInstance().handleResult(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.getInstance().release(this);
    }
}
