/*
 * Builds styled text for agreement notices and price labels. The agreement helpers copy a text
 * view's text, or take a given string, and attach clickable spans that navigate to the
 * "/app/web/rich" route with an id and a title. The price helper prefixes a currency symbol and
 * applies size, bold and colour spans to fixed index ranges. Every function lives in the companion
 * object, keeps no state and returns a new builder on each call. Span positions are hard-coded
 * character offsets, so they only line up with one exact wording of the text.
 */
package com.example.common.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.example.common.BaseApplication
import com.example.common.LogUtil
import com.example.common.R

class SpannableUtil {
    companion object {
        const val USER_AGREEMENT = "用户协议"
        const val SERVER_AGREEMENT = "用户隐私政策"
        /**
         * loginSpan
         *
         * @param view login 协议
         */
        fun loginSpan(view: AppCompatTextView?): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            // Trimming happens before the offsets are applied, so the indices count from the first
            // non-blank character. The text must be at least 14 characters long, or the span calls
            // below fail because their indices fall outside the text.
            val message = view?.text.toString().trim()
            spannableStringBuilder.append(message)
            // This span covers indices 7 up to, but not including, 13 (six characters). Tapping it
            // opens the rich page with id 3.
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CCRouter.navigate("/app/web/rich", hashMapOf("id" to "3", "title" to "用户协议"))
                }

                // This replaces the default link styling with a fixed colour and turns off the
                // underline, so the link is marked by colour alone.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#598EFF")
                    ds.isUnderlineText = false
                }
            }, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The second link runs from index 14 to the end of the trimmed text and opens id 4.
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CCRouter.navigate("/app/web/rich", hashMapOf("id" to "4", "title" to "隐私政策"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#598EFF")
                    ds.isUnderlineText = false
                }
            }, 14, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableStringBuilder
        }


        /**
         * This works the same as the view overload except that the second link starts at index 15.
         * The content is used without trimming.
         */
        fun loginSpan(content: String): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(content)
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CCRouter.navigate("/app/web/rich", hashMapOf("id" to "3", "title" to "用户协议"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#598EFF")
                    ds.isUnderlineText = false
                }
            }, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CCRouter.navigate("/app/web/rich", hashMapOf("id" to "4", "title" to "隐私政策"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#598EFF")
                    ds.isUnderlineText = false
                }
            }, 15, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableStringBuilder
        }

        fun price(
            content: String,
            tagPriceSize: Float = 12F,
            priceSize: Float = 16F,
            isBold: Boolean = true,
            color: Int = R.color.color_primary
        ): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            ssb.append("¥ ")
            ssb.append(content)
            // For example, content "99.00" becomes "¥ 99.00", which is 7 characters long. Index 0
            // (the symbol) gets tagPriceSize. Indices 1 up to 7 (the space and the price) get
            // priceSize. Both sizes are dp values converted to pixels.
            ssb.setSpan(
                AbsoluteSizeSpan(
                    DeviceUtil.dp2px(BaseApplication.getContext(), tagPriceSize)
                ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                AbsoluteSizeSpan(
                    DeviceUtil.dp2px(BaseApplication.getContext(), priceSize)
                ), 1, content.length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Bold starts at index 1, so the currency symbol is never bolded.
            if (isBold)
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    1,
                    content.length + 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            // The `color` argument is a colour resource id; the range covers the symbol, the space
            // and the price.
            ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), color)), 0, content.length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return ssb
        }


        /**
         * The return type is nullable, but the function always returns the string it builds.
         */
        fun splashSpan(view: AppCompatTextView): SpannableString? {
            val spannableString = SpannableString(view.text.toString().trim())
            // The link covers indices 34 up to 53, so the trimmed text needs at least 53
            // characters. Tapping it logs a message and then opens agreement id 3.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LogUtil.e("ssss")
                    CCRouter.navigate("/app/web/rich", hashMapOf("id" to "3", "title" to "用户协议"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#598EFF")
                    ds.isUnderlineText = false
                }
            }, 34, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableString
        }
    }
}
