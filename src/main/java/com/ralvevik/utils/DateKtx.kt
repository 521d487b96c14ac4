/*
 * Date helpers that give yyyyMMdd strings for a date or for now, and relative ages for a
 * millisecond timestamp.
 */
package com.ralvevik.utils

import com.ralvevik.AppConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

val yyyyMMdd: String
    get() = Calendar.getInstance().time.yyyyMMdd

val Date.yyyyMMdd: String
    get() = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(this)

val Long.timeAgo: String
    get() {
        // convert milliseconds to minutes
        val intervalInMM = (System.currentTimeMillis() - this) / 60000
        // Integer division truncates: 90 minutes ago gives intervalInHH 1 and "1小時前", 59 minutes
        // gives "59分鐘前", and from 24 hours on the full date is shown.
        val intervalInHH = intervalInMM / 60
        return if (intervalInHH < 1) {
            String.format(AppConstants.DEFAULT_LOCALE, "%s分鐘前", intervalInMM)
        } else if (intervalInHH < 24) {
            String.format(AppConstants.DEFAULT_LOCALE, "%s小時前", intervalInHH)
        } else {
            AppConstants.FULLDATE_FORMAT.format(Date(this))
        }
    }

val Long.secondAgo: String
    get() {
        // Counts whole seconds, truncated, so a timestamp 2500 ms ago gives "2s".
        val intervalInSS = (System.currentTimeMillis() - this) / 1000
        return "$intervalInSS" + "s"
    }
