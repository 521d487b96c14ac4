/*
 * Base for social stream items: subclasses supply the provider name, message, image, date, link
 * and like text, and this class turns the date into display text. parseDateString reads timestamps
 * that carry a numeric zone offset. getDateString shows recent items as minutes or hours ago, and
 * older ones as a date whose format depends on whether the year is the current one.
 */
package com.obmemex.ralvevik.model.socialnews;

import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
* declare behaviour of social items stream
* */
public abstract class Social {
    /**
     * Integer codes for kinds of stream item, from NONE (0) to HEADER (4), with ERROR set apart at
     * 99.
     */
    public static final int ERROR = 99;
    public static final int NONE = 0;
    public static final int FORWARD = 1;
    public static final int BLOG = 2;
    public static final int EVENT = 3;
    public static final int HEADER = 4;

    public abstract String getProviderName();

    public abstract String getMessage();

    public abstract String getImage();

    public abstract Date getDate();

    public abstract String getLink();

    public abstract String getLikeString();

    public Date parseDateString(String date) {
        // The Z letter takes a numeric offset such as +0800; a null or non-matching string gives
        // null.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", AppConstants.DEFAULT_LOCALE);
        try {
            return df.parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public String getDateString() {
        Date date = this.getDate();
        if (date == null)
            return "";

        try {
            int curr_year = Calendar.getInstance().get(Calendar.YEAR);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // calc to minutes and hours
            long min = (long) Math.floor((new Date().getTime() - date.getTime()) / (60 * 1000));
            long hr = (long) Math.floor(min / 60);

            if (hr < 1) {
                return String.format(AppConstants.DEFAULT_LOCALE, Tools.getString(R.string.before_minutes), min);
            } else if (hr < 24) {
                return String.format(AppConstants.DEFAULT_LOCALE, Tools.getString(R.string.before_hours), hr);
            }
            String format;
            if (curr_year != cal.get(Calendar.YEAR)) {
                format = Tools.getString(R.string.social_fulldate_format);
            } else {
                format = Tools.getString(R.string.social_shortdate_format);
            }
            SimpleDateFormat f = new SimpleDateFormat(format, AppConstants.DEFAULT_LOCALE);
            return f.format(date);

        } catch (Exception e) {
            return "";
        }
    }
}
