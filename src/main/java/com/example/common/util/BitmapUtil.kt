/*
 * Renders a view into an in-memory bitmap and, once the storage permission request is granted,
 * writes that bitmap into the gallery, shows a toast and notifies the caller with an empty string.
 */
package com.example.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.example.common.ui.BaseCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils

class BitmapUtil {
    companion object {

        /**
         * The view must be non-null and already measured: a null view throws at the !! and a zero
         * width or height makes createBitmap throw.
         */
        fun createViewBitmap(v: View?): Bitmap {
            val bitmap = Bitmap.createBitmap(v!!.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            v.draw(canvas)
            return bitmap
        }

        fun saveViewToGallery(context: Context, view: View, callBack: BaseCallback<String>?) {
            XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request { permissions, isGranted ->
                    if (isGranted) {
                        val bitmap = createViewBitmap(view)
                        // The current milliseconds make each saved name distinct unless two saves
                        // fall in the same millisecond.
                        val filename = "${System.currentTimeMillis()}.jpg"

                        FileUtil.addBitmapToAlbum(
                            context, bitmap, filename,
                            Bitmap.CompressFormat.PNG
                        )

                        ToastUtils.show("保存成功")
                        callBack?.response("")
                    } else {
                        ToastUtils.show("请同意授权")
                    }
                }
        }
    }
}
