package com.dalvebex.common.utils.resource;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadSavesTheAnswerAtThePathReplacingAnOldFile() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("audio/mpeg"), "voice of " + chain.request().url().encodedPath()))
                        .build())
                .build();
        File target = new File(folder.getRoot(), "voices/a.mp3");
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), "old".getBytes("UTF-8"));

        File file = FileDownloader.download(client, target.getPath()).call("http://127.0.0.1/a.mp3")
                .toBlocking().single();

        assertEquals(target, file);
        assertEquals("voice of /a.mp3", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
