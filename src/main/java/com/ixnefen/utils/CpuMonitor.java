/*
 * Reports each CPU core's online state, frequencies and usage from sysfs and /proc/stat.
 * getCpuInfo scans /sys/devices/system/cpu for cpuN directories, creating or refreshing one
 * CpuInfo per index. It then reads the per-core lines of /proc/stat and lets each matching CpuInfo
 * compute usage from the change in its counters since the previous call. The list persists between
 * calls, so the first call measures against zero counters; an out-of-range usage clears the whole
 * list, and the next call rebuilds it.
 */
package com.ixnefen.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CpuMonitor {

    public static class CpuInfo {
        private int index;
        private boolean stopped;
        private int maxFreq;
        private int minFreq;
        private int curFreq;

        /**
         * Counter sums from the previous /proc/stat read; they start at 0, so the first usage
         * covers all time counted so far.
         */
        private long lastTotal;
        private long lastIdle;

        private int usage;

        CpuInfo(int index, boolean stopped, int maxFreq, int minFreq, int curFreq) {
            this.index = index;
            this.stopped = stopped;
            this.maxFreq = maxFreq;
            this.minFreq = minFreq;
            this.curFreq = curFreq;
        }

        public int index() {
            return index;
        }

        void reset(boolean stopped, int maxFreq, int minFreq, int curFreq) {
            this.stopped = stopped;
            this.maxFreq = maxFreq;
            this.minFreq = minFreq;
            this.curFreq = curFreq;
        }

        public boolean stopped() {
            return stopped;
        }

        @Override
        public String toString() {
            // Renders a running core as, for example, "CPU #2 1804800/2208000, 37%" (current/max
            // frequency, then usage).
            String s = "CPU #" + index;
            if (stopped) {
                s += " stopped";
            } else {
                s += " " + curFreq + "/" + maxFreq + ", " + usage + "%";
            }
            return s;
        }

        boolean update(String[] fields) {
            // Field 0 is the cpuN label and field 4 is the idle counter; total sums every numeric
            // field from index 1 on.
            long idle = Long.parseLong(fields[4]);
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            long idleDelta = idle - lastIdle;
            long totalDelta = total - lastTotal;
            lastTotal = total;
            lastIdle = idle;
            // Busy share of the elapsed time: previous total 1000 and idle 600, now 1200 and 650,
            // gives (200 - 50) / 200 * 100 = 75; a zero total delta gives NaN, which casts to 0.
            usage = (int) ((float) (totalDelta - idleDelta) / totalDelta * 100);
            // A result outside 0..100, such as when the counters decrease, is zeroed and reported
            // as a failure so the caller can rebuild its state.
            if (usage < 0 || usage > 100) {
                usage = 0;
                return false;
            }
            return true;
        }

        public int usage() {
            return usage;
        }
    }

    /**
     * Kept across calls so each CpuInfo keeps its previous counters and usage can be computed as a
     * delta.
     */
    private final List<CpuInfo> mCpuInfoList = new ArrayList<>(4);
    private static final Pattern CPU_DIR_PATTERN = Pattern.compile("cpu(\\d+)");

    /**
     * Maps "cpu3" to 3; any name not matching cpu followed by digits, including the bare "cpu" of
     * the aggregate /proc/stat line, gives -1.
     */
    private int cpuIndex(String cpuName) {
        try {
            Matcher m = CPU_DIR_PATTERN.matcher(cpuName);
            if (m.matches() && m.groupCount() > 0) {
                return Integer.parseInt(m.group(1));
            }
        } catch (Exception e) {
            // ignore
        }
        return -1;
    }

    private CpuInfo find(int index) {
        for (CpuInfo cpuInfo : mCpuInfoList) {
            if (cpuInfo.index() == index) {
                return cpuInfo;
            }
        }
        return null;
    }

    /**
     * Parses the file's first line as an int; a missing file, empty content or non-numeric text
     * all give -1.
     */
    private int readFreq(File file) {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line = br.readLine();
            br.close();
            return Integer.parseInt(line);
        } catch (Exception e) {
            // ignore
        }
        return -1;
    }

    public List<CpuInfo> getCpuInfo() {
        File cpuDir = new File("/sys/devices/system/cpu/");
        File[] files = cpuDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return CPU_DIR_PATTERN.matcher(name).matches();
            }
        });
        // listFiles returns null when the directory cannot be read; the stored entries are then
        // left as they are and only usage is refreshed.
        if (files != null) {
            for (File file : files) {
                int index = cpuIndex(file.getName());
                CpuInfo cpuInfo = find(index);
                File freqDir = new File(file, "cpufreq");
                int minFreq = 0;
                int maxFreq = 0;
                int freq = 0;
                // A core without a cpufreq directory is marked stopped and keeps frequencies of 0.
                if (freqDir.exists()) {
                    maxFreq = readFreq(new File(freqDir, "cpuinfo_max_freq"));
                    minFreq = readFreq(new File(freqDir, "cpuinfo_min_freq"));
                    freq = readFreq(new File(freqDir, "scaling_cur_freq"));
                }
                if (cpuInfo == null) {
                    cpuInfo = new CpuInfo(index, !freqDir.exists(), maxFreq, minFreq, freq);
                    mCpuInfoList.add(cpuInfo);
                } else {
                    cpuInfo.reset(!freqDir.exists(), maxFreq, minFreq, freq);
                }
            }
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("cpu")) {
                    String[] fields = line.split(" ");
                    // The aggregate line maps to index -1 and matches no entry, and lines for
                    // cores missing from the list are skipped too.
                    CpuInfo cpuInfo = find(cpuIndex(fields[0]));
                    if (cpuInfo != null) {
                        if (!cpuInfo.update(fields)) {
                            // One bad reading discards every core's history, and the list returned
                            // here is empty.
                            reset();
                            return mCpuInfoList;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            // ignore
        }
        return mCpuInfoList;
    }

    /**
     * Clears all entries and their counters, so the next getCpuInfo starts from zero counters
     * again.
     */
    public void reset() {
        mCpuInfoList.clear();
    }
}
