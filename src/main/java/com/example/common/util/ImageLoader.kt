package com.example.common.util

import android.graphics.Bitmap
import com.king.zxing.util.CodeUtils

class ImageLoader {
    companion object {
        /**
         * A QR code of the content, width by height pixels; null when it can't be encoded.
         */
        fun createQRCode(content: String, width: Int, height: Int): Bitmap? {
            val code = CodeUtils.createQRCode(content, width) ?: return null
            // The code is encoded square at width. It is scaled only when height differs, without
            // filtering so module edges stay sharp; for example 300 x 300 becomes 300 x 400.
            return if (code.height == height) code else Bitmap.createScaledBitmap(code, width, height, false)
        }
    }
}
