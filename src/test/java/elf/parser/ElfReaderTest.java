package elf.parser;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The parser's header, program header and section values against readelf's, 64 and 32 bit. */
public class ElfReaderTest {

    @Test
    public void readsWhatReadelfReads() throws Exception {
        check(new File("/bin/ls"));
        // a 32-bit ARM library that the build unpacks from Fresco's AAR
        check(new File("target/aar/com.facebook.fresco.imagepipeline-1.10.0/jni/armeabi-v7a/libimagepipeline.so"));
    }

    private static void check(File file) throws Exception {
        try (ElfReader reader = new ElfReader(file)) {
            Elf.ElfFileHeader h = reader.readHeader();
            String hdr = readelf("-hW", file);
            assertEquals(num(hdr, "Start of program headers:\\s+(\\d+)"), h.entryOffset);
            assertEquals(num(hdr, "Start of section headers:\\s+(\\d+)"), h.infoOffset);
            assertEquals(num(hdr, "Size of program headers:\\s+(\\d+)"), h.entrySize);
            assertEquals(num(hdr, "Number of program headers:\\s+(\\d+)"), h.entryCount);
            assertEquals(num(hdr, "Size of section headers:\\s+(\\d+)"), h.infoSize);
            assertEquals(num(hdr, "Number of section headers:\\s+(\\d+)"), h.infoCount);
            assertEquals(num(hdr, "Section header string table index:\\s+(\\d+)"), h.stringIndex);
            assertEquals(hdr.contains("DYN (") ? 3 : 2, h.type);

            // Type Offset VirtAddr PhysAddr FileSiz MemSiz ...
            List<String[]> phdrs = rows(readelf("-lW", file), "^\\s+[A-Z][A-Z_0-9+x]*\\s+0x");
            assertEquals(h.entryCount, phdrs.size());
            for (int i = 0; i < phdrs.size(); i++) {
                Elf.ElfSectionEntry e = h.getSectionHeader(i);
                String[] t = phdrs.get(i);
                if (t[0].equals("LOAD")) assertEquals(1, e.name);
                assertEquals(Long.decode(t[1]).longValue(), e.type);
                assertEquals(Long.decode(t[2]).longValue(), e.flags);
                assertEquals(Long.decode(t[5]).longValue(), e.size);
            }

            // [Nr] Name Type Address Off Size ES Flg Lk Inf Al: Inf is the second last
            List<String[]> sections = rows(readelf("-SW", file).replaceAll("\\[\\s+", "["), "^\\s+\\[\\d+\\]");
            assertEquals(h.infoCount, sections.size());
            for (int i = 0; i < sections.size(); i++) {
                String[] t = sections.get(i);
                assertEquals(Long.parseLong(t[t.length - 2]), h.getSectionInfo(i).value);
            }
        }
    }

    private static String readelf(String opt, File file) throws Exception {
        Process p = new ProcessBuilder("readelf", opt, file.getPath()).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        p.waitFor();
        return out.toString();
    }

    private static long num(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) throw new AssertionError("readelf shows no " + regex);
        return Long.parseLong(m.group(1));
    }

    private static List<String[]> rows(String text, String start) {
        List<String[]> rows = new ArrayList<>();
        Pattern p = Pattern.compile(start);
        for (String l : text.split("\n")) {
            if (p.matcher(l).find()) rows.add(l.trim().split("\\s+"));
        }
        return rows;
    }
}
