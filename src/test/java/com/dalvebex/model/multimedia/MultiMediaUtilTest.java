package com.dalvebex.model.multimedia;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class MultiMediaUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadsAFileAndPairsServerUrlWithLocalPath_butSendsNoEmptyFile() throws Exception {
        File image = folder.newFile("snap.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        List<MultipartBody.Part> sent = new ArrayList<>();

        Pair<String, String> result = MultiMediaUtil.uploadFlashImage(image.getPath(), part -> {
            sent.add(part);
            return Observable.just(new FlashImageUrl("http://127.0.0.1/snap.jpg"));
        });

        assertEquals("http://127.0.0.1/snap.jpg", result.first);
        assertEquals(image.getAbsolutePath(), result.second);
        assertEquals(1, sent.size());
        assertEquals("form-data; name=\"pic\"; filename=\"snap.jpg\"", sent.get(0).headers().get("Content-Disposition"));

        Pair<String, String> empty = MultiMediaUtil.uploadFlashImage(folder.newFile("empty.jpg").getPath(), part -> {
            sent.add(part);
            return Observable.just(new FlashImageUrl("never"));
        });
        assertEquals("", empty.first);
        assertEquals(1, sent.size());
    }
}
