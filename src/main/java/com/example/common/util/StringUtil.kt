/*
 * Gathers stateless string helpers: reading streams into text, null-tolerant emptiness, trim and
 * equality checks, masking and formatting of phone, card and other numbers, and validating mobile
 * numbers, ID numbers and bank cards. It also holds small HTML and span tweaks and builds QR-code
 * URLs. All members live in the companion object, so each is called as StringUtil.x(...) and no
 * state is kept between calls. A few helpers reach outside plain strings: isIDCard shows toasts
 * through ToastUtil, and the getCodeString overloads read the stored user through UserInfoUtil and
 * prefix Constants.BASE_URL.
 */
package com.example.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import com.example.common.Constants
import com.king.zxing.util.LogUtils
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class StringUtil {
    companion object{
        private const val HTML_REGEX = "^<\\w*>.+"
        const val EMPTY = ""
        const val INDEX_NOT_FOUND = -1

        /**
         * Decodes the stream as UTF-8 line by line and appends \n after each line, the last one
         * included, so \r\n endings come back as \n; the stream is left open for the caller to
         * close.
         */
        fun getString(stream:InputStream):String {
            val bufferReader = BufferedReader(InputStreamReader(stream, "utf-8"))
            var result = StringBuilder()
            var line: String? = bufferReader.readLine()
            while (line != null) {
                result.append(line)
                result.append("\n")
                line = bufferReader.readLine()
            }
            return result.toString()
        }




        fun isEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }
        fun isNotEmpty(string: String?) = !isEmpty(string)


        /**
         * 对于字符串是否为空的判断
         */
        fun isBlank(s: String?): Boolean {
            if (s == null || s.isEmpty()) {
                return true
            }

            // Blank means null, empty or only Character.isWhitespace chars, so " \t\n" is blank
            // while " a " is not.
            val length = s.length
            for (i in 0..length-1) {
                if (!Character.isWhitespace(s[i])) {
                    return false
                }
            }
            return true
        }

        fun isNotBlank(s: String?) = !isBlank(s)

        /**
         * Only checks that the array exists and has elements; the strings inside are not
         * inspected.
         */
        fun isNotBlank(s: Array<String>?) = s != null && s.isNotEmpty()



        /**
         * Cuts chars with code <= 0x20 (space and control chars) from both ends, as String.trim
         * does. The loop first moves start forward, then after the first visible char flips
         * isStart and moves end back. For "  ab \n" start stops at 2 and end at 3, giving "ab". An
         * all-space string ends with start equal to length, so the result is empty; null gives
         * null.
         */
        fun trim(str:String?):String?{
            if (str != null) {
                var start = 0
                var end = str.length - 1
                var isStart = false
                while (start <= end) {
                    val cur = if (isStart) str[end] else str[start]
                    if (cur.toInt() <= 0x20) {
                        if (isStart) {
                            end--
                        } else {
                            start++
                        }
                    } else {
                        if (isStart) {
                            break
                        }
                        isStart = true
                    }
                }
                return str.subSequence(start, end+1).toString()
            }
            return null
        }

        /**
         * 删除空格
         *
         * @param str 待剪枝字符串
         * @return 剪枝后字符串,如果为空串,则返回null
         */
        fun trimToNull(str: String?): String? {
            val ts = trim(str)
            return if (isEmpty(ts)) null else ts
        }

        /**
         *　密码６－１５位
         **/
        fun pwLengthOK(pw:String):Boolean{
        return pw.length >= 6 && pw.length <= 15
    }

        /**
         * Same two-phase scan as trim, but null yields EMPTY instead of null, so callers always
         * get a String.
         */
        fun trimToEmpty(str: String?): String {
            return if (str != null) {
                var start = 0
                var end = str.length - 1
                var isStart = false
                while (start <= end) {
                    val cur = if (isStart) str[end] else str[start]
                    if (cur.toInt() <= 0x20) {
                        if (isStart) {
                            end--
                        } else {
                            start++
                        }
                    } else {
                        if (isStart) {
                            break
                        }
                        isStart = true
                    }
                }
                str.subSequence(start, end+1).toString()

            } else {
                EMPTY
            }
        }



        fun equal(a: String?, b: String?): Boolean {
            if (a == null) return b == null
            return a == b
        }

        fun length(str: String?): Int {
            return if (str != null) str.length else 0
        }

        fun contains(a: String?, b: String?): Boolean {
                // A null a or a null b gives false.
                return b != null && a?.contains(b) ?: false
        }

        //data  double
        fun getFloatNoMoreThanTwoDigits(number: Double): String {
            // Floors to at most two decimals and drops trailing zeros: 1.239 gives "1.23" and 2.5
            // gives "2.5". FLOOR rounds negatives down, so -1.231 gives "-1.24". The decimal
            // separator follows the default locale.
            val format = DecimalFormat("#.##")
            format.roundingMode = RoundingMode.FLOOR
            return format.format(number)
        }


        //增加url参数拼接
        fun addParam2Url(url: String, param: String): String {
            if (StringUtil.isNotBlank(url)) {
                // Picks '&' when the URL already has a query, else '?': "a?x=1" with "y=2" gives
                // "a?x=1&y=2". param is appended as given, without encoding, and a blank url is
                // returned unchanged.
                val separator = if (url.indexOf("?") != INDEX_NOT_FOUND) '&' else '?'
                val code = "$separator$param"
                return url + code
            }
            return url
        }










        fun split(data: String, step: Int): String {
            val sb = StringBuffer()
            val length = data.length
            data.forEachIndexed { index, c ->
                sb.append(c)
                // Inserts a space after each full group of step chars only if at least step chars
                // still follow. So "12345678" with step 4 gives "1234 5678", and "123456789" gives
                // "1234 56789" because a short tail joins the last group. A step of 0 throws
                // ArithmeticException on the modulo.
                if ((index + 1) % step == 0 && length - index > step) {
                    sb.append(" ")
                }
            }
            return sb.toString()
        }

        fun replaceBlank(str: String?): String {
            var dest = ""
            if (str != null) {
                // \s* also matches empty spots, which replace nothing, so the net effect strips
                // every whitespace char: "a b\tc" becomes "abc", and null gives "".
                val matcher = Pattern.compile("\\s*|\t|\r|\n").matcher(str)
                dest = matcher.replaceAll("")
            }
            return dest
        }

        fun processHtml(str: String): String {
            // matches() needs the whole string to fit HTML_REGEX, and . excludes line breaks, so
            // only one-line text opening with a tag such as <p> is kept as is. Otherwise \r\n is
            // replaced before \n, so each Windows line break becomes a single <br /> rather than
            // two.
            return if (Pattern.compile(HTML_REGEX).matcher(str).matches()) {
                str
            } else {
                str
                        .replace("\r\n".toRegex(), "<br />")
                        .replace("\n".toRegex(), "<br />")
            }
        }


        fun isMobile(mobiles: String): Boolean {
            var check = true
            if (TextUtils.isEmpty(mobiles)) {
                check = false
            } else {
                // Accepts exactly 11 digits starting with 1, since matches() anchors the whole
                // string; spaces or a leading + fail.
                val regExp = "[1][0123456789]\\d{9}"

                check = mobiles.matches(regExp.toRegex())
            }
            return check
        }


        fun isIDCard(idCard: String): Boolean {
            var mat: Matcher?=null
            if (StringUtil.isEmpty(idCard)) {
                ToastUtil.showToast("请输入身份证号码")
                return false
            } else {
                // The first branch matches 18 chars: area digits, a year from 1800 to 2099, month,
                // day, three digits, then a digit or X/x. The second branch matches 15 chars with
                // a two-digit year. A mismatch returns false without a toast.
                val regex =
                    "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" + "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
                val pattern = Pattern.compile(regex)
                mat = pattern.matcher(idCard)

                return if (mat!!.matches()) {
                    if (idCard.length == 18) {
                        try {
                            // Only 18-char numbers get this check. Each of the first 17 digits is
                            // multiplied by its weight in arrInt, the sum mod 11 picks the
                            // expected char from arrCh, and that char is compared with the last
                            // one ignoring case. 15-char matches return true unchecked.
                            val arrInt = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
                            val arrCh = arrayOf<String>("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
                            var nTemp = 0
                            val ch = idCard.toCharArray()
                            for (i in 0..16) {
                                nTemp += java.lang.Integer.parseInt(ch[i].toString()) * arrInt[i]
                            }
                            val valCodePosition = ch[17]
                            val  res = (arrCh[nTemp % 11]).uppercase(Locale.getDefault())
                            return  if (res == valCodePosition.toString().uppercase(Locale.getDefault())){
                                true
                            } else {
                                ToastUtil.showToast("请输入正确的身份证号码")
                                false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }

                    } else true
                } else {
                    false
                }
            }


        }

        //校验银行卡卡号
        fun checkBankCard(bankCard: String): Boolean {
            // Accepts 15 to 19 chars. The last char is treated as the Luhn check digit and must
            // equal the one computed from the rest; 'N' from the helper means the body was not all
            // digits, so the card is rejected.
            if (bankCard.length < 15 || bankCard.length > 19) {
                return false
            }
            val nonCheckCodeBankCard = bankCard.substring(0, bankCard.length - 1)
            val checkCode = getBankCardCheckCode(nonCheckCodeBankCard)
            return if (checkCode == 'N') {
                false
            } else bankCard[bankCard.length - 1] == checkCode

        }

        /**
         * Computes the Luhn check digit by walking right to left and doubling every digit at even
         * j (the rightmost, third from right, and so on), summing the two digits of each product,
         * e.g. 8 -> 16 -> 7. For body "7992739871" the sum is 67, so the result is 10 - 7 = 3,
         * i.e. '3'. A sum ending in 0 gives '0'.
         */
        private fun getBankCardCheckCode(nonCheckCodeBankCard: String?): Char {
            if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim { it <= ' ' }.isEmpty()
                || !nonCheckCodeBankCard.matches("\\d+".toRegex())
            ) {
                // 如果传的不是数据返回N
                return 'N'
            }
            val chs = nonCheckCodeBankCard.trim { it <= ' ' }.toCharArray()

            var luhmSum = 0
            run {
                var i = chs.size - 1
                var j = 0
                while (i >= 0) {
                    var k = chs[i] - '0'
                    if (j % 2 == 0) {
                        k *= 2
                        k = k / 10 + k % 10
                    }
                    luhmSum += k
                    i--
                    j++
                }
            }
            return if (luhmSum % 10 == 0) '0' else (10 - luhmSum % 10 + '0'.toInt()).toChar()
        }

        fun formatPhoneNumber(phoneNumber: String): String {
            // Masks the middle four of every 3+4+4 digit run, e.g. "13812345678" becomes
            // "138****5678"; the regex is not anchored, so runs inside longer text are masked too.
            return phoneNumber.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
        }

        /**
         * The replacement always writes four asterisks, whatever drop is.
         */
        fun formatNumber(phoneNumber: String,sublenght1:Int,drop:Int,sublength2:Int): String {
            // The numbers are digit counts: 3, 4, 4 masks the middle four of an 11-digit number.
            return phoneNumber.replace(Regex("(\\d{$sublenght1})\\d{$drop}(\\d{$sublength2})"), "$1****$2")
        }

        fun formatString(str: String,substart:Int=4,subend:Int=4): String {
            // Keeps substart chars at the head and subend chars at the tail: "6222021234567890"
            // gives "6222****7890". A string shorter than either count throws
            // StringIndexOutOfBoundsException, and overlapping ranges repeat chars, so "abcde"
            // gives "abcd****bcde".
            val startStr = str.substring(0, substart)
            val endStr = str.substring(str.length - subend, str.length)
            return "$startStr****$endStr"
        }

        fun strToDateLong(strDate: String?): Date? {
            // Parses in the default locale and time zone; a fresh formatter per call means no
            // SimpleDateFormat instance, which is not thread-safe, is shared.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val pos = ParsePosition(0)
            // Returns null instead of throwing when the text is null or does not match the pattern.
            return strDate?.let { formatter.parse(it, pos) }
        }

        fun getWeek(date: Date): String {
            var week = ""
            // Date.day is getDay(), where 0 is Sunday through 6 for Saturday in the default time
            // zone, mapped to Chinese weekday labels.
            when (date.day) {
                1 -> week = "周一"
                2 -> week = "周二"
                3 -> week = "周三"
                4 -> week = "周四"
                5 -> week = "周五"
                6 -> week = "周六"
                0 -> week = "周日"
            }
            return week
        }

        fun contentLength(value:String,countConent: Int): String {
        if (!isEmpty(value)){
        // Keeps the first countConent chars.
        if (value.length > countConent) {
            return value.substring(0, countConent)
        } else {
            return value
        }
    } else {
        return value
    }

    }

        fun setStrikethrough(
            spanStrBuilder: SpannableStringBuilder,
            startIndex: Int,
            endIndex: Int
        ): SpannableStringBuilder {
            // Marks startIndex until endIndex on the given builder in place and returns that same
            // builder for chaining. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
            // unstruck, and indices outside the text make setSpan throw.
            spanStrBuilder.setSpan(
                StrikethroughSpan(),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanStrBuilder

        }

        fun getStringHtml(content: String):String{
    // Adds an inline style to every <img tag so images shrink to the container width and keep
    // their aspect ratio.
    return content.replace("<img", "<img style=\"max-width:100%;height:auto\"")
}


        /**
         * Wraps content in a minimal HTML page inside a centered div; the raw string keeps its
         * indentation and newlines, which HTML rendering ignores.
         */
        fun getCenterStringHtml(content: String) = """
                <html>
                <head></head>
                    <body>
                        <div style="text-align:center;">$content</div>
                    </body>
               </html>
               """

        fun getCodeString(id:String,batch_id:String?): String {
            // A null or empty batch_id selects the box route, otherwise the collection route
            // carries both ids; the hash route is URL-encoded so it travels as a single query
            // value.
            val url = if (batch_id ==null || batch_id.isEmpty()){
                URLEncoder.encode("#/pages/product/box?id=${id}", "UTF-8")
            }else{
                URLEncoder.encode("#/pages/product/collection?id=${id}&batch_id=${batch_id}", "UTF-8")
            }
        val userInfo = UserInfoUtil.getUserInfo()
        val inviter_code = userInfo?.inviter_code
        // The inviter code comes from the stored user info, and if it or the user is missing the
        // template writes the text null. t is the current time in milliseconds.
        var finalUrl = "${Constants.BASE_URL}addons/qrcode/index/build?text_type=collection&text=${inviter_code}&t=${Date().time}&url=${url}"
        LogUtils.e("url = $finalUrl")
        return "${Constants.BASE_URL}addons/qrcode/index/build?text_type=collection&text=${inviter_code}&t=${Date().time}&url=${url}"
    }
        /**
         * Builds the same kind of QR-code URL, but for the market detail route with only an id.
         */
        fun getCodeString(id:String): String {
            val url = URLEncoder.encode("#/pages/market/detail?id=${id}", "UTF-8")
            val userInfo = UserInfoUtil.getUserInfo()
            val inviter_code = userInfo?.inviter_code
            var finalUrl = "${Constants.BASE_URL}addons/qrcode/index/build?text_type=collection&text=${inviter_code}&t=${Date().time}&url=${url}"
            LogUtils.e("url = $finalUrl")
            return "${Constants.BASE_URL}addons/qrcode/index/build?text_type=collection&text=${inviter_code}&t=${Date().time}&url=${url}"
        }

        /**
         * Reads with the given charset name; an unknown name throws inside the try and yields an
         * empty string. Unlike getString, it closes both reader and stream once the end is
         * reached.
         */
        fun toString(input: InputStream, charset: String): String{
        var builder: StringBuilder = StringBuilder()
        try {
            val br: BufferedReader = BufferedReader(InputStreamReader(input, charset))
            do{
                val temp = br.readLine()
                // Stops at the end of stream; empty lines are kept. Any exception is swallowed and
                // the text read so far is returned.
                if(temp == null){
                    br.close()
                    input.close()
                    break
                }
                builder.append(temp)
                builder.append("\n")
            }while (true)
        }catch (e: Exception){}
        return builder.toString()

    }
    /**
     * 存储流转换为字符串
     * @param input 将read到的内容添加到StringBuilder
     */
    fun toString(input: InputStream) = toString(input, "utf-8")

    fun nullToEmpty(string: String?) = string ?: ""

    }
}
