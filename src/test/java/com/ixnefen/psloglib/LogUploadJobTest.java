package com.ixnefen.psloglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvebex.tongzhuogame.Start;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * PSLogManager zips the SDK's log folder and uploads it through OkHttp to the log server (the
 * backend stand-in); the log server answers where it keeps the archive and what is in it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPSLogManager.class, instrumentedPackages = "com.ixnefen.psloglib")
public class LogUploadJobTest {

    /** The app id this build of the SDK is issued for (PSLogManager.APP_ID). */
    private static final String APP_ID = "YOUR_APP_ID";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLogFolderReachesTheLogServer() throws Exception {
        File logDir = folder.newFolder("pslogs");
        write(new File(logDir, "pslstreaming_log.txt"), "push started");
        write(new File(logDir, "hijkplayer_log.txt"), "play started");
        URI server = URI.create(System.getProperty("app.api_base_url"));
        BlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        List<String> log = new ArrayList<>();
        PSLogManager manager = new PSLogManager(logDir.getPath() + "/", server.getHost(), new Results(results));
        manager.setLogListener(log::add);

        manager.uploadLogs(APP_ID, "room 42", "10001", 0, server.getPort());
        assertEquals(PSLogManager.RESULT_SUCCESS, (int) results.poll(10, TimeUnit.SECONDS));
        String reply = log.get(0);
        assertTrue(reply, reply.contains("/storage/upload_file/") && reply.contains("pslstreaming_log.txt")
                && reply.contains("hijkplayer_log.txt"));

        // a wrong app id and an empty user are refused with the SDK's own codes, before any upload
        manager.uploadLogs("another app", "room 42", "10001", 0, server.getPort());
        assertEquals(PSLogManager.RESULT_INVALID_APP_ID, (int) results.poll(10, TimeUnit.SECONDS));
        manager.uploadLogs(APP_ID, "room 42", "", 0, server.getPort());
        assertEquals(PSLogManager.RESULT_INVALID_PARAM, (int) results.poll(10, TimeUnit.SECONDS));
        assertEquals(1, log.size());
    }

    private static void write(File file, String text) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    private static class Results implements PSLogManager.LogManagerCallback {
        private final BlockingQueue<Integer> results;

        Results(BlockingQueue<Integer> results) {
            this.results = results;
        }

        @Override public void onUploadResult(int resultCode) { results.add(resultCode); }
        @Override public void onCleanResult(int resultCode) { }
    }
}
