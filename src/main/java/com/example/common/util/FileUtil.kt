/*
 * Writes a bitmap into the shared image collection through MediaStore, so the picture shows up in
 * the gallery.
 */
package com.example.common.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

class FileUtil {
    companion object {
        /**
         * Saves the bitmap into the phone's picture album (Pictures/) under the file name; returns its
         * uri, or null when it could not be written.
         */
        fun addBitmapToAlbum(context: Context, bitmap: Bitmap, displayName: String, format: Bitmap.CompressFormat): Uri? {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")
            // From Android 10 the row names a relative folder and MediaStore picks the path;
            // before that, the full file path goes in the DATA column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                values.put(MediaStore.Images.Media.DATA, File(dir, displayName).path)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // Quality 100 is ignored for PNG; a null stream and a false result from compress both
            // count as not written.
            val written = context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
            if (!written) {
                // Removes the row inserted above, so a failed save leaves no blank entry in the
                // album.
                context.contentResolver.delete(uri, null, null)
                return null
            }
            return uri
        }
    }
}
