/*
 * Classifies the device as "low", "average" or "high" from its SoC model, CPU core count, per-core
 * maximum clock read from sysfs, the app memory class and total RAM. The lazy performanceClass
 * runs the measurement once, on first read, and caches the string. A match in the lowSoc table
 * returns "low" before any clock or memory checks run.
 */
package com.solvenex.utility.device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import timber.log.Timber
import java.io.RandomAccessFile
import java.util.Locale

/**
 * Class to check device performance class
 */
class DevicePerformanceUtil(context: Context) {

    companion object {
        private const val PERFORMANCE_CLASS_AVERAGE = "average"
        private const val PERFORMANCE_CLASS_LOW = "low"
        private const val PERFORMANCE_CLASS_HIGH = "high"
    }

    /**
     * Computed on first access, which comes after construction, so lowSoc is already initialised
     * when the lookup runs.
     */
    val performanceClass: String by lazy {
        measureDevicePerformanceClass(context)
    }

    private fun measureDevicePerformanceClass(context: Context): String {
        val sdkVersion = Build.VERSION.SDK_INT
        val cpuCount = Runtime.getRuntime().availableProcessors()

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass // In MB

        // SOC_MODEL exists only from Android 12 (S); older versions get 0, which skips the table
        // lookup below.
        val socId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Build.SOC_MODEL.uppercase(Locale.getDefault()).hashCode()
        } else 0

        if (sdkVersion >= Build.VERSION_CODES.S && socId != 0) {
            for (id in lowSoc) {
                if (id == socId) {
                    return PERFORMANCE_CLASS_LOW
                }
            }
        }

        var totalMaxFreq = 0
        var freqCount = 0
        for (i in 0 until cpuCount) {
            try {
                val reader = RandomAccessFile("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq", "r")
                val line = reader.readLine()
                if (line != null) {
                    // cpuinfo_max_freq is in kHz, so dividing by 1000 gives MHz; for example,
                    // 2400000 adds 2400. Unparsable text adds 0 but still counts as a core in the
                    // average.
                    totalMaxFreq += (line.toIntOrNull() ?: 0) / 1000
                    freqCount++
                }
                reader.close()
            } catch (e: Throwable) {
                // A core whose file is missing or unreadable is left out of the average.
                continue
            }
        }

        // Averages the cores that were read; for example, 1800 and 2400 give 2100. A value of -1
        // marks that no core could be read.
        val maxFreq = if (freqCount == 0) -1 else (totalMaxFreq.toFloat() / freqCount).toInt()

        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val totalMemory = memoryInfo.totalMem

        // Rules are checked in order and the first match wins. For example, 8 cores, memory class
        // 256, an average of 2100 MHz and 6 GB of RAM pass every low and average test and give
        // "high".
        val result = when {
            cpuCount <= 2 || memoryClass <= 100 -> PERFORMANCE_CLASS_LOW
            cpuCount <= 4 && maxFreq != -1 && maxFreq <= 1250 -> PERFORMANCE_CLASS_LOW
            cpuCount <= 4 && maxFreq <= 1600 && memoryClass <= 128 && sdkVersion <= Build.VERSION_CODES.LOLLIPOP -> PERFORMANCE_CLASS_LOW
            cpuCount <= 4 && maxFreq <= 1300 && memoryClass <= 128 && sdkVersion <= Build.VERSION_CODES.N -> PERFORMANCE_CLASS_LOW
            totalMemory < 2L * 1024L * 1024L * 1024L -> PERFORMANCE_CLASS_LOW // 2GB in bytes
            cpuCount < 8 || memoryClass <= 160 || (maxFreq != -1 && maxFreq <= 2055) || (maxFreq == -1 && cpuCount == 8 && sdkVersion <= Build.VERSION_CODES.M) -> PERFORMANCE_CLASS_AVERAGE
            else -> PERFORMANCE_CLASS_HIGH
        }

        Timber.tag("MemoryInfo").d("Device performance class: $result (CPU count: $cpuCount, Max freq: $maxFreq MHz, Memory class: ${memoryClass}MB, Android version: $sdkVersion)")
        return result
    }

    // Hash codes of upper-cased SoC model names known to be low-end
    private val lowSoc = intArrayOf(
        -1775228513, 802464304, 802464333, 802464302,
        2067362118, 2067362060, 2067362084, 2067362241,
        2067362117, 2067361998, -1853602818
    )
}
