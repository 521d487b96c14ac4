/*
 * Formats how long ago a millisecond timestamp was, as minutes, hours or a full date.
 */
package com.obmemex.ralvevik.utils;

import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;

import java.util.Date;

public class DateUtil {

    public static String getDateDiff(long target) {
        long current = System.currentTimeMillis();
        long DAY = 24, HOUR = 60;
        long div_mins = (long) Math.floor((current - target) / (1000 * 60));
        // div_days counts whole hours (minutes / 60): 150 minutes gives 2, which selects
        // before_hours; 24 or more falls to FULLDATE_FORMAT; a future target gives negative
        // minutes.
        long div_days = (long) Math.floor(div_mins / HOUR);

        if (div_days < 1) {
            return String.format(AppConstants.DEFAULT_LOCALE, SharedStrings.getString(R.string.before_minutes), div_mins);
        } else if(div_days < DAY) {
            return String.format(AppConstants.DEFAULT_LOCALE, SharedStrings.getString(R.string.before_hours), div_days);
        }else {
            return AppConstants.FULLDATE_FORMAT.format(new Date(target));
        }
    }
}
