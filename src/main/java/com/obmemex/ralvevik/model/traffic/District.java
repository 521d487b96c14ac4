/*
 * Holds a district choice, either a stored bookmark or one of two preset entries marked by
 * reserved ids, plus a checked flag for selection lists. Parcelling goes through Gson:
 * writeToParcel stores the whole object as one JSON string and CREATOR rebuilds it from that
 * string, so every non-static field, isChecked included, survives the round trip.
 */
package com.obmemex.ralvevik.model.traffic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class District implements Parcelable {
    private long id;
    private String district;
    private String name;
    private boolean isChecked;

    /**
     * Reserved ids that mark the two presets; isGPS, isHK, isCustom and getRefer recognise the
     * presets only by these values.
     */
    private static final int TYPE_GPS = 8001;
    private static final int TYPE_HK = 8002;

    public static District GPS() {
        return new District(TYPE_GPS, "香港", "香港");
    }

    public static District HongKong() {
        return new District(TYPE_HK, "全港", "全港");
    }

    /**
     * No-argument constructor; it leaves id at 0 and the text fields null until they are set or
     * filled by Gson.
     */
    public District() {

    }

    private District(long id, String district, String name) {
        this.id = id;
        this.district = district;
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocality() {
        return name;
    }

    public void setLocality(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    /**
     * Presets map to "GPS" or "HK"; any other id, including 0, is treated as a bookmark.
     */
    public String getRefer() {
        if (isGPS()) {
            return "GPS";
        } else if (isHK()) {
            return "HK";
        } else {
            return "BookMark";
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isGPS() {
        return id == TYPE_GPS;
    }

    public boolean isHK() {
        return id == TYPE_HK;
    }

    /**
     * True for either preset and false for every other id.
     */
    public boolean isCustom() {
        return id == TYPE_GPS || id == TYPE_HK;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Identity is the id alone, so a copy with a different name or checked state still compares
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof District && id == ((District) obj).id;
    }

    @Override
    public String toString() {
        return "District{" +
                "id=" + id +
                ", district='" + district + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Copies id, district and name but not isChecked, so the copy always starts unchecked.
     */
    public District newInstance() {
        return new District(id, district, name);
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            String json = in.readString();
            Gson gson = new Gson();
            return gson.fromJson(json, District.class);
        }

        @Override
        public District[] newArray(int size) {
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        parcel.writeString(json);
    }
}
