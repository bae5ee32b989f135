/*
 * Packs files and dirs into zip archives and extracts them, either by random access through
 * ZipFile or streamed through ZipInputStream. zipFiles, unzip and unzipMatching push paths through
 * a charset round trip, encoding as ISO-8859-1 and decoding as GB2312. getEntryName and
 * getEntryComment apply the reverse mapping, and extractStream uses names unchanged. Every
 * extraction path calls ensureInsideDir before writing. A rejected entry throws and aborts the
 * rest, while the files already written stay on disk.
 */
package com.dalvebex.common.utils.resource;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip 解压工具类，提供zip的压缩、解压缩、列出zip文件包含项等功能.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * 压缩文件至ZIP文件
     *
     * @param filesToZip 要压缩的文件列表
     * @param zipFile    压缩后的ZIP文件
     */
    public static void zipFiles(Collection<File> filesToZip, File zipFile) throws IOException {
        // Each top-level item starts with an empty prefix, so a file is stored under its own name
        // and a dir under its name plus children. Dirs get no entries of their own, so an empty
        // dir leaves nothing in the archive.
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        for (File fileToZip : filesToZip) {
            addToZip(fileToZip, zos, "");
        }
        // Closing the stream writes the zip's central directory; without it the archive is
        // unreadable.
        zos.close();
    }

    /**
     * 列出zip文件所包含的文件名列表
     */
    public static ArrayList<String> listEntryNames(final File zipFile) throws IOException {
        final ArrayList<String> nameList = new ArrayList<>();
        final Enumeration<?> en = ZipUtils.listEntries(zipFile);
        while (en.hasMoreElements()) {
            final ZipEntry zipEntry = (ZipEntry) en.nextElement();
            // Entry names are re-encoded once, by getEntryName, from GB2312 bytes into ISO-8859-1
            // characters, the reverse of the mapping used when zipping and unzipping.
            final String name = getEntryName(zipEntry);
            nameList.add(name);
        }
        return nameList;
    }

    public static boolean isZipFile(final File file) throws IOException {
        if (file.isDirectory()) {
            return false;
        }

        final byte[] buffer = new byte[4];
        final FileInputStream inputStream = new FileInputStream(file);
        // Files shorter than four bytes cannot hold the signature and are reported as not zip.
        if (inputStream.read(buffer) != buffer.length) {
            return false;
        }
        // The four bytes are combined little-endian, byte 0 lowest, before the compare.
        final long signature = buffer[0] + (buffer[1] << 8) + (buffer[2] << 16) + (buffer[3] << 24);
        return 0x04034b50L == signature;
    }

    /**
     * 压缩文件至ZIP文件，并设置ZIP文件的注释
     */
    public static void zipFilesWithComment(Collection<File> filesToZip, final File zipFile, final String comment)
            throws IOException {
        final ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        for (final File fileToZip : filesToZip) {
            addToZip(fileToZip, zos, "");
        }
        // The comment must be set before close, since it is written into the end record when the
        // stream finishes.
        zos.setComment(comment);
        zos.close();
    }

    /**
     * 简化获取zip中文件的方法，主要目的是简化处理中文文件名的编码问题
     */
    public static String getEntryName(final ZipEntry zipEntry) throws UnsupportedEncodingException {
        return new String(zipEntry.getName().getBytes(GB2312_CHARSET), ISO_8859_1_CHARSET);
    }

    /**
     * 解压zip文件
     *
     * @param zipFile     输入的zip文件
     * @param outputPath 输出文件的目录
     */
    public static void unzip(final File zipFile, final String outputPath) throws IOException {
        // Unlike unzipMatching, mkdirs here also creates any missing parents of the output dir.
        final File outputDir = new File(outputPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        final ZipFile zip = new ZipFile(zipFile);
        final Enumeration<? extends ZipEntry> en = zip.entries();
        while (en.hasMoreElements()) {
            final ZipEntry zipEntry = en.nextElement();
            // The whole path, output dir included, goes through the round trip; ASCII characters
            // pass through unchanged.
            final String name = new String(
                    (outputPath + File.separator + zipEntry.getName()).getBytes(ISO_8859_1_CHARSET),
                    GB2312_CHARSET);
            final File file = new File(name);
            // The check runs before any dir is made or any byte written, so an entry escaping
            // outputDir creates nothing.
            ensureInsideDir(file, outputDir);
            // Directory entries are made as directories, as in extractStream.
            if (zipEntry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            final InputStream is = zip.getInputStream(zipEntry);
            if (!file.exists()) {
                final File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file is not kept: the FileOutputStream opened next truncates it and
                // overwrites it with the entry's bytes.
                file.createNewFile();
            }
            final OutputStream fos = new FileOutputStream(file);
            final byte[] buf = new byte[BUFFER_SIZE];
            int readLength = 0;
            while ((readLength = is.read(buf)) > 0) {
                fos.write(buf, 0, readLength);
            }
            is.close();
            fos.close();
        }
    }

    /**
     * 解压zip文件中，包含指定文件名的文件
     *
     * @param zipFile        输入的zip文件
     * @param outputPath     输出文件的目录
     * @param nameIncludeStr 名字中包含的字符串
     * @return 返回解压出的文件的列表对象
     */
    public static ArrayList<File> unzipMatching(final File zipFile, final String outputPath,
                                                final String nameIncludeStr) throws IOException {
        final ArrayList<File> fileList = new ArrayList<>();
        final File outputDir = new File(outputPath);
        if (!outputDir.exists()) {
            // mkdir creates only the last level; for file entries a missing chain is still made
            // later by parent.mkdirs.
            outputDir.mkdir();
        }

        final ZipFile zip = new ZipFile(zipFile);
        final Enumeration<? extends ZipEntry> en = zip.entries();
        while (en.hasMoreElements()) {
            final ZipEntry zipEntry = en.nextElement();
            // The match uses the raw entry name before charset conversion and is case-sensitive.
            // An empty string matches every entry, e.g. img matches res/img/a.png.
            if (zipEntry.getName().contains(nameIncludeStr)) {
                final String name = new String(
                        (outputPath + File.separator + zipEntry.getName()).getBytes(ISO_8859_1_CHARSET),
                        GB2312_CHARSET);
                final File file = new File(name);
                ensureInsideDir(file, outputDir);
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                final InputStream is = zip.getInputStream(zipEntry);
                if (!file.exists()) {
                    final File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                }
                final OutputStream fos = new FileOutputStream(file);
                final byte[] buf = new byte[BUFFER_SIZE];
                int readLength = 0;
                while ((readLength = is.read(buf)) > 0) {
                    fos.write(buf, 0, readLength);
                }
                is.close();
                fos.close();
                // Only extracted files are listed; matching directory entries are created but not
                // returned.
                fileList.add(file);
            }
        }

        return fileList;
    }

    /**
     * 列出zip中文件
     */
    public static Enumeration<?> listEntries(final File zipFile) throws IOException {
        return new ZipFile(zipFile).entries();
    }

    /**
     * 简化获取zip中文件的描述的方法，主要目的是简化处理中文文件名的编码问题
     */
    public static String getEntryComment(final ZipEntry zipEntry) throws UnsupportedEncodingException {
        // An entry with no comment gives null from getComment, and this call then throws
        // NullPointerException.
        return new String(zipEntry.getComment().getBytes(GB2312_CHARSET), ISO_8859_1_CHARSET);
    }

    /**
     * 压缩文件
     */
    private static void addToZip(final File fileToZip, final ZipOutputStream out, final String pathName) throws IOException {
        // The separator is added only for a non-blank prefix, e.g. dir a holding b.txt gives a,
        // then a/b.txt.
        String relativePath = pathName + (TextUtils.isEmpty(pathName.trim()) ? "" : File.separator) + fileToZip.getName();
        relativePath = new String(relativePath.getBytes(ISO_8859_1_CHARSET), GB2312_CHARSET);
        if (fileToZip.isDirectory()) {
            for (final File file : fileToZip.listFiles()) {
                addToZip(file, out, relativePath);
            }
        } else {
            final byte[] buf = new byte[BUFFER_SIZE];
            int readLength = 0;
            // The input is opened before putNextEntry, so a missing or unreadable file throws
            // before an empty entry is started.
            final BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileToZip));
            out.putNextEntry(new ZipEntry(relativePath));
            while ((readLength = in.read(buf)) != -1) {
                out.write(buf, 0, readLength);
            }
            in.close();
            out.flush();
            out.closeEntry();
        }
    }

    /**
     * Unzips the given zip file to the given directory.
     *
     * @param zipFile  zip file to unzip.
     * @param destPath directory to unzip in.
     * @return The zip file has been unzipped to the given absolute path destPath successfully.
     */
    public static boolean unzipSafely(final File zipFile, final File destPath) {
        // Any failure, including a rejected entry path, gives false, and the files already
        // extracted stay. destPath need not exist, since parent dirs are made per file.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(zipFile);
            extractStream(inputStream, destPath);
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entries are read in stream order with no central directory, so this works on any
     * InputStream. ZipInputStream decodes names as UTF-8, and closing it at the end also closes
     * the given stream.
     */
    public static void extractStream(final InputStream inputStream, final File destPath) throws IOException {
        ZipEntry zipEntry;
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        byte[] buffer = new byte[BUFFER_SIZE];
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
            final File zipEntryFile = new File(destPath, zipEntry.getName());
            // Checked before anything is written, as in unzip.
            ensureInsideDir(zipEntryFile, destPath);
            if (!zipEntry.isDirectory()) {
                final File parentFile = zipEntryFile.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(zipEntryFile);
                int readLen;
                // read returns -1 at the end of the current entry, not the archive, so each file
                // gets only its own bytes.
                while ((readLen = zipInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, readLen);
                }
                fileOutputStream.close();
            } else {
                zipEntryFile.mkdirs();
            }
            zipInputStream.closeEntry();
        }

        zipInputStream.close();
    }

    /**
     * Canonical paths resolve .. and symbolic links, so an entry like ../x from base /data/out
     * resolves to /data/x and is rejected. Adding the separator to the prefix stops /data/out2
     * from passing as inside /data/out. A path equal to the base itself is allowed.
     */
    private static void ensureInsideDir(final File file, final File baseDir) throws IOException {
        final String basePath = baseDir.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + file.getPath());
        }
    }

    /**
     * 8859_1 is Java's alias name for ISO-8859-1.
     */
    private static final String ISO_8859_1_CHARSET = "8859_1";
    private static final String GB2312_CHARSET = "GB2312";
    private static final int BUFFER_SIZE = 8192;
}
