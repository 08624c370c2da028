/*
 * Reads device facts for callers: free and total bytes on the data partition and on external
 * storage via StatFs, total RAM via ActivityManager, build and version strings, screen size and a
 * device name. Every byte count goes through formatSize, which scales it to KB, MB or GB by whole
 * divisions and adds thousands commas. Several methods catch exceptions and return a fallback ("",
 * {0, 0}, -1 or the serial) instead of throwing. getVersionCode does not catch, and lets
 * NameNotFoundException reach the caller.
 */
package com.lorrovio.labs.common.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity

import java.io.File

object SecurityUtil {
    fun getAvailableInternalMemorySize(): String {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        // Block size and count are widened to Long before multiplying, because an Int product
        // overflows on partitions above about 2 GB.
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        return formatSize(availableBlocks * blockSize)
    }

    fun getTotalInternalMemorySize(): String {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        return formatSize(totalBlocks * blockSize)
    }

    fun getAvailableExternalMemorySize(): String {
        // Only a volume in the MEDIA_MOUNTED state is measured; any other state yields the literal
        // "ERROR" instead of a size.
        return if (externalMemoryAvailable()) {
            val path: File = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            formatSize(availableBlocks * blockSize)
        } else {
            "ERROR"
        }
    }

    fun getTotalExternalMemorySize(): String {
        return if (externalMemoryAvailable()) {
            val path: File = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSize.toLong()
            val totalBlocks = stat.blockCount.toLong()
            formatSize(totalBlocks * blockSize)
        } else {
            "ERROR"
        }
    }


    /*
         *    ALL DEVICE MANAGER FUNCTIONS BELOW
         */
    @SuppressLint("HardwareIds")
    fun GetDeviceId(): String {
        return Build.SERIAL
    }

    fun GetAdvertiserId(context: Context): String {
        return ""
    }

    fun AppVersionName(context: Context): String {
        return try {
            // Dots become underscores, so versionName "1.2.3" yields "1_2_3". A missing package or
            // a null versionName throws inside the try and gives "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.replace(".", "_")
        } catch (e: Exception) {
            ""
        }
    }

    fun GetAndroidOS(): String {
        return Build.VERSION.RELEASE
    }

    fun GetBuildBrand(): String {
        return Build.BRAND
    }

    fun GetBuildDevice(): String {
        return Build.DEVICE
    }

    fun GetBuildDisplay(): String {
        return Build.DISPLAY
    }

    fun GetBuildProduct(): String {
        return Build.PRODUCT
    }

    fun GetBuildModel(): String {
        return Build.MODEL
    }

    fun GetBuildManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun GetScreenDimensions(activity: AppCompatActivity): IntArray {
        return try {
            val metrics = DisplayMetrics()
            // The result holds width then height in pixels of the activity's default display; any
            // failure gives {0, 0}.
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            intArrayOf(metrics.widthPixels, metrics.heightPixels)
        } catch (ex: Exception) {
            intArrayOf(0, 0)
        }
    }

    fun GetDeviceName(): String {
        return try {
            // getDefaultAdapter returns null on devices without Bluetooth. The resulting
            // exception, like any other here, falls back to GetDeviceId.
            BluetoothAdapter.getDefaultAdapter().name
        } catch (ex: Exception) {
            GetDeviceId()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context, packageName: String): String {
        // Returns the package's versionName string, not a numeric code. A package that is not
        // installed raises NameNotFoundException to the caller.
        return context.packageManager.getPackageInfo(packageName, 0).versionName
    }

    fun GetMemory(context: Context): String {
        // -1 stays as the value when the memory query fails, and formatSize renders it as "-1"
        // with no unit.
        var max: Long = -1L
        try {
            val act = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mem = ActivityManager.MemoryInfo()
            act.getMemoryInfo(mem)
            max = mem.totalMem
        } catch (ex: Exception) {
        }
        return formatSize(max)
    }

    fun externalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Scales by repeated integer division, which truncates: 1536 becomes "1KB", and 5368709120
     * goes to 5242880, then 5120, then 5, giving "5 GB". KB has no leading space while MB and GB
     * do. Values under 1024, including negatives, get no suffix.
     */
    fun formatSize(size: Long): String {
        var size = size
        var suffix: String? = null
        if (size >= 1024) {
            suffix = "KB"
            size /= 1024
            if (size >= 1024) {
                suffix = " MB"
                size /= 1024
                if (size >= 1024) {
                    suffix = " GB"
                    size /= 1024
                }
            }
        }
        val resultBuffer = StringBuilder(java.lang.Long.toString(size))
        // Commas go in from the right every three digits. For "1234567" one goes in at offset 4
        // and then at 1, giving "1,234,567". A length of three or less inserts none.
        var commaOffset = resultBuffer.length - 3
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',')
            commaOffset -= 3
        }
        if (suffix != null) resultBuffer.append(suffix)
        return resultBuffer.toString()
    }
    // END DEVICE MANAGER
}
