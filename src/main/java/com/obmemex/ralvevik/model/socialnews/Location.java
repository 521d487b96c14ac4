/*
 * A map point whose latitude and longitude are kept as text, plus optional user data: id, name and
 * picture. fromJson reads a JSON array of points. toString writes only the two coordinates,
 * because they are the only @Expose fields. A point with a name counts as a friend, and
 * MapStream.setUserData is what sets that name.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Location {

    protected static final String TAG = "Location";
	@Expose
	private String latitude;
	@Expose
	private String longitude;
	private String image;
	private String name;
	private String user_id;
	private String recent;

	/**
	 * Null or empty input and unparseable JSON all give null rather than an empty list.
	 */
	public static List<Location> fromJson(String json) {
		if (TextUtils.isEmpty(json))
			return null;
		Type location = new TypeToken<List<Location>>() {
		}.getType();
		Gson gson = new Gson();
		try {
			List<Location> list = gson.fromJson(json, location);
			return list;
		} catch (JsonParseException e) {
			return null;
		}
	}

	public boolean isFriend() {
		return name != null;
	}

	public boolean isRecent() {
		// Only the exact text "y" marks a point as recent.
		return "y".equals(recent);
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		// Builds a 148 by 148 Graph profile picture URL from user_id.
		return String.format("%s/%s/picture?width=148&height=148", "https://graph.facebook.com", getUserId());
	}

	public String getUserId() {
		return user_id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImage(String img) {
		this.image = img;
	}

	public void setUserId(String id) {
		this.user_id = id;
	}

	/**
	 * The double overloads store the value as text through String.valueOf, so 22.5 becomes "22.5".
	 */
	public void setLatitude(double s) {
		this.latitude = String.valueOf(s);
	}

	public void setLongitude(double s) {
		this.longitude = String.valueOf(s);
	}

	public void setLatitude(String s) {
		this.latitude = s;
	}

	public void setLongitude(String s) {
		this.longitude = s;
	}

	/**
	 * A missing or non-numeric coordinate is logged and gives null instead of a LatLng.
	 */
	public LatLng getLatLng() {
		try {
			return new LatLng(Double.parseDouble(latitude),
					Double.parseDouble(longitude));
		} catch (NullPointerException e) {
            Log.e(TAG, "-90" + e.getMessage());
			return null;
		} catch (NumberFormatException e) {
            Log.e(TAG, "-93" + e.getMessage());
			return null;
		}
	}

	public String toString() {
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
	}

	public String getAddress() {
		return "";
	}
}
