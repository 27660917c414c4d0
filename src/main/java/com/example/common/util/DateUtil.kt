/*
 * Converts between epoch times and date strings in the device's default time zone, with some
 * methods taking seconds and others milliseconds.
 */
package com.example.common.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtil {
    companion object {
        fun conversionTime(timeStamp: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(Date(timeStamp))
        }
        /**
         * Takes seconds, not milliseconds: 1700 seconds becomes 1700000 ms before formatting.
         */
        fun conversionMsTime(timeStamp: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(Date(timeStamp * 1000))
        }
        @Throws(ParseException::class)
        fun convertToTimestamp(time: String): Long {
            // Parses only the date part, so the result is local midnight of that day in
            // milliseconds; text that does not match throws ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.timeInMillis
        }
        fun convertToTimestampCalendar(time: String): Calendar {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }
        fun timeCompare(timeStamp: Long): Boolean {
            // timeStamp is in seconds; returns true while that moment is still in the future.
            return System.currentTimeMillis() < timeStamp * 1000
        }
        fun getTimeDifference(time:Long): Long {
            val date = Date()
            // The result is in seconds and turns negative once time has passed; a time 90 seconds
            // ahead returns 90.
            val now = date.time / 1000
            return time - now
        }
    }
}
