package app.util2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** CPU facts read by DeviceInfo. */
public class CpuInfo {

    /** Maximum frequency of cpu0 in kHz, as the kernel reports it. */
    public static int getCpuFreq() throws IOException {
        try (BufferedReader reader = new BufferedReader(
                new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            return Integer.parseInt(reader.readLine().trim());
        }
    }

    /** Number of CPU cores the kernel lists. */
    public static int getCpuCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(
                (dir, name) -> name.matches("cpu[0-9]+"));
        return cpus != null && cpus.length > 0 ? cpus.length : Runtime.getRuntime().availableProcessors();
    }
}
