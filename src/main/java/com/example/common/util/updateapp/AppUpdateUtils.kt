package com.example.common.util.updateapp

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * The downloaded update: where it is saved (the app's own download folder, which needs no storage
 * permission) and how it is handed to the system's installer.
 */
object AppUpdateUtils {

    fun getUserApkDownSavePath(context: Context, apkName: String): String {
        // The external files folder is null when shared storage is unavailable, and the internal
        // "apk" folder is used then.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "apk")
        // For example, apkName "shop" gives ".../Download/shop.apk".
        return File(dir, "$apkName.apk").path
    }

    /** Opens the installer on the APK through the FileProvider declared as "<pkg>.fileprovider". */
    fun installNormal(context: Context, path: String, pkg: String) {
        val uri = FileProvider.getUriForFile(context, "$pkg.fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
