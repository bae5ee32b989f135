package com.ixnefen.pi_iroom;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Copies a native library out of the app's apk (lib/&lt;abi&gt;/&lt;file&gt;) to a file, taking the
 * first of the given abis the apk has it for. The file is left absent when none has it.
 */
class LibraryExtractor {

    void extract(Context context, String[] abis, String libFileName, File destination, ExtractionListener listener) {
        ZipFile apk = null;
        try {
            apk = new ZipFile(new File(context.getApplicationInfo().sourceDir), ZipFile.OPEN_READ);
            for (String abi : abis) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + libFileName);
                if (entry == null) {
                    continue;
                }
                copy(apk.getInputStream(entry), destination);
                destination.setReadable(true, false);
                destination.setExecutable(true, false);
                listener.onExtracted(libFileName, abi);
                return;
            }
            listener.onNotFound(libFileName);
        } catch (IOException e) {
            destination.delete();
            listener.onError(libFileName, e);
        } finally {
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void copy(InputStream in, File destination) throws IOException {
        OutputStream out = new FileOutputStream(destination);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
