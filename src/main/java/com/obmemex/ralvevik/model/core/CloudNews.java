package com.obmemex.ralvevik.model.core;

import com.ralvevik.AppConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CloudNews extends RalveVik {
    public String publishdate;
    public String imageurl;
    public List<String> tag;

    /**
     * Input is UTC text ending in a literal Z. The Z is matched as text, not read as a zone, so
     * the parser's time zone is set to UTC.
     */
    @Override
    public String getDiffString() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", AppConstants.DEFAULT_LOCALE);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        DateFormat dateFormater = new SimpleDateFormat("yyyy年MM月dd日 HH:mm",AppConstants.DEFAULT_LOCALE);
        String dateString ="";

        try {
            Date date = sdf.parse(publishdate);
            dateString = dateFormater.format(date);
        } catch (ParseException e) {
            dateString = publishdate;
        }
        return dateString;
    }

    /**
     * Thumb, poster and photo all share the single imageurl.
     */
    @Override
    public String getThumb() {
        return this.imageurl;
    }

    @Override
    public String getPoster() {
        return this.imageurl;
    }

    @Override
    public String getPhoto() {
        return this.imageurl;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getImageurl() {
        return imageurl;
    }

    public List<String> getTag() {
        return tag;
    }
}
