/*
 * Device helpers: clipboard copy with a toast, dp and pixel conversion by display density, status
 * bar height, and the app's own package name and version code read through BaseApplication's
 * context.
 */
package com.example.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.example.common.BaseApplication
import com.hjq.toast.ToastUtils

class DeviceUtil {
    companion object {
        fun copyClipboard(content: String, context: Context): Boolean {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建剪贴板中的内容
            val clip =
                ClipData.newPlainText("COMC", content)
            // 添加剪贴板内容
            clipboard.setPrimaryClip(clip)
            ToastUtils.show("复制成功")
            // Always returns true; no failure is reported.
            return true
        }

        fun dp2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds instead of truncating: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
            return (dpValue * scale + 0.5).toInt()
        }

        fun px2dp(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }

        fun getStatusHeight(context: Context): Int {
            // The result is returned in dp, not pixels; if the dimen is missing, -1 px converts to
            // 0 at any density of 1 or more, since toInt truncates toward zero.
            var statusHeight = -1
            val resourceId = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusHeight = context.resources
                    .getDimensionPixelSize(resourceId)
            }
            return px2dp(context, statusHeight.toFloat())
        }

        fun getAppVersionCode(): Long{
            // API 28 added longVersionCode, which also carries the major version bits; older
            // versions only expose the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BaseApplication.getContext().packageManager.getPackageInfo(getAppPackage(), 0).longVersionCode;
            } else {
                BaseApplication.getContext().packageManager.getPackageInfo(getAppPackage(), 0).versionCode.toLong();
            }
        }

        fun getAppPackage(): String{
            return BaseApplication.getContext().packageName
        }
    }
}
