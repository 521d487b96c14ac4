/*
 * Holds a weather report parsed by Gson from JSON and derives display values from it. Numbers are
 * floored to ints, and lastUpdateDate is formatted as a date or a time. iconCode is resolved
 * lazily to a WeatherInfo, which supplies the icon, the images and the description resource.
 * Warnings are pulled out of the forecast list. The object crosses a Parcel as one Gson JSON
 * string.
 */
package com.obmemex.ralvevik.model.weather;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;
import com.obmemex.ralvevik.utils.GsonParser;
import com.obmemex.ralvevik.utils.SharedStrings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class Weather implements Parcelable{
    protected static final String TAG = "TrafficPagerWeather";

    private WeatherInfo mWeatherInfo;
    private double temperature;
    private double humidity;
    private double tempHigh;
    private double tempLow;
    private String iconCode;
    private double uvIndex;
    private String uvDesc;
    private String outlook;
    private String validTimeDesc;
    private String desc;
    private String generalSituation;
    private List<WeatherForecast> warnings;
    private long lastUpdateDate;
    private String districtName;
    private String districtCode;

    public static Weather fromJson(String jsonString) {
        Gson gson = new Gson();

        try {
            // Returns null instead of throwing when Gson cannot parse the input, so callers must
            // check the result.
            return gson.fromJson(jsonString, Weather.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "-34" + e.getMessage());
            return null;
        }
    }

    public String getDate(){
        // lastUpdateDate is read as epoch milliseconds. The pattern gives month, day, weekday and
        // 24-hour time in the app's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("M月d日 (E) HH:mm", AppConstants.DEFAULT_LOCALE);
        return formatter.format(new Date(lastUpdateDate));
    }

    public String getTime(){
        return AppConstants.TIME_FORMAT.format(new Date(lastUpdateDate));
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public String getIconCode() {
        return iconCode;
    }

    public boolean isDistrict(String district) {
        return districtName != null && districtName.equals(district);
    }

    public int getTemp() {
        // Floors rather than rounds, so 27.9 shows as 27 and -0.5 as -1.
        return (int) Math.floor(temperature);
    }

    public int getHumidity() {
        return (int) Math.floor(humidity);
    }

    public int getTempLow() {
        return (int) Math.floor(tempLow);
    }

    public int getTempHigh() {
        return (int) Math.floor(tempHigh);
    }

    private WeatherInfo getWeatherInfo() {
        // Resolved on first use and cached. setIconCode does not clear the cache, so the value
        // reflects the code present at first use.
        if (mWeatherInfo == null) {
            mWeatherInfo = WeatherInfo.fromString(iconCode);
        }
        return mWeatherInfo;
    }

    public int getIcon() {
        // Falls back to a default drawable when the icon code maps to no WeatherInfo.
        if (getWeatherInfo() == null) return R.drawable.icon_is;
        else return getWeatherInfo().getWeatherIcon();
    }

    public int getWeatherImage() {
        return getWeatherInfo().getWeatherMedia().getWeatherImage();
    }

    public int getBackgroundImage() {
        return getWeatherInfo().getWeatherMedia().getBackgroundImage();
    }

    public int getWidgetImage() {
        return getWeatherInfo().getWeatherMedia().getWidgetImage();
    }

    public String getWidgetDesc() {
        // Fills the weather_desc format with the floored temperature and the condition text.
        // Without a WeatherInfo it returns an empty string.
        if (getWeatherInfo() == null) return "";
        return String.format(AppConstants.DEFAULT_LOCALE, SharedStrings.getString(R.string.weather_desc), getTemp(), SharedStrings.getString(getWeatherInfo().getResourceId()));
    }

    public String getIndex() {
        // Shows a whole UV index without decimals and any other value as stored. 7.0 gives "7";
        // 7.5 gives "7.5", because 75 exceeds 70.
        double uvIndx = Math.floor(uvIndex);
        double uv = uvIndex * 10;
        return uv > uvIndx * 10 ? String.valueOf(uvIndex) : String.valueOf((int) uvIndx);
    }

    public double getUVIndex() {
        return uvIndex;
    }

    public void setUVIndex(double uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getUVDesc() {
        return uvDesc;
    }

    public void setUVDesc(String uvDesc) {
        this.uvDesc = uvDesc;
    }

    public String getExposureLevel() {
        return uvDesc;
    }

    public List<WeatherWarn> getWarnings() {
        // Collects each forecast entry's non-null warning. The list is empty when warnings is null
        // or holds no warnings.
        List<WeatherWarn> warns = new ArrayList<>();
        if (warnings != null) {
            for (WeatherForecast wf : warnings) {
                if (wf.getWarning() != null) {
                    warns.add(wf.getWarning());
                }
            }
        }
        return warns;
    }

    public String getGeneralSituation(){
        // Treats an empty string as missing, so callers need only a null check.
        if("".equals(generalSituation))
            return null;
        return generalSituation;
    }

    public String getValidTimeDesc(){
        return validTimeDesc;
    }

    public String getOutlook(){
        return outlook;
    }

    public String getDesc(){
        return desc;
    }

    @Override
    public String toString() {
        return GsonParser.toJson(this);
    }

    public static final Parcelable.Creator<Weather> CREATOR = new Creator<Weather>() {
        public Weather createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Weather.class);
        }

        public Weather[] newArray(int size) {
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises the object to one JSON string, which CREATOR parses back with Gson.
        dest.writeString(new Gson().toJson(this));
    }
}
