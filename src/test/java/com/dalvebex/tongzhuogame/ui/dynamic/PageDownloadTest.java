package com.dalvebex.tongzhuogame.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A download a page starts runs in DownloadIntentService and completes to a file in the downloads folder. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageDownloadTest {

    @Test
    public void theFileOfThePageIsDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the downloader's own service (declared in its library's manifest) is bound by Start.Runner, as the system would
        DynamicActActivity activity = SignedIn.launch(DynamicActActivity.class, DynamicActActivity.newIntent(app, WebUrls.mallUrl())).get();
        WebView web = H5BridgeTest.systemWebView(activity.findViewById(R.id.webViewContainer));

        String url = System.getProperty("app.api_base_url") + "common/latest_version";
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "attachment; filename=\"release.json\"", "application/json", 0);
        SignedIn.idle();
        Intent start = Start.startedService(DownloadIntentService.class);
        // on a device the public Download folder lies in the external storage; Robolectric gives them two folders
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.getDownloadDir()).getParentFile().toPath());
        Robolectric.buildIntentService(DownloadIntentService.class, start).create().handleIntent();
        File file = new File(StoragePaths.getDownloadDir(), "release.json");
        for (int i = 0; i < 100 && !file.exists(); i++) {
            SignedIn.idle();
        }

        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(page.body().string(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        }
    }
}
