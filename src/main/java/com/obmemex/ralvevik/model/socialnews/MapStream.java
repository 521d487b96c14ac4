/*
 * Holds Location entries parsed from a JSON array at construction, and adds user names and
 * pictures to them from a second JSON array matched on uid. getIds gives the user ids joined with
 * commas, and remove deletes by user id.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapStream {

    protected static final String TAG = "MapStream";
	private List<Location> list;

	/**
	 * Every object needs uid, name and pic_big. A missing key or a null list ends the loop with a
	 * logged error, and updates made before that point stay.
	 */
	public void setUserData(String json) {
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				for (Location l : list) {
					if (l.getUserId().equals(o.getString("uid"))) {
						l.setName(o.getString("name"));
						l.setImage(o.getString("pic_big"));
					}
				}
			}
		} catch (NullPointerException e) {
			Log.e(TAG, "-33" + e.getMessage());
		} catch (JSONException e) {
			Log.e(TAG, "-35" + e.getMessage());
		}
	}

	public MapStream(String json) {
		this.list = Location.fromJson(json);
	}

	public int getCount() {
		return list.size();
	}

	public List<Location> getList() {
		return list;
	}

	public String getIds() {
		List<String> ids = new ArrayList<>();
		for (Location loc : list) {
			ids.add(loc.getUserId());
		}
		return TextUtils.join(",", ids);
	}

	public void remove(String target) {
		for (int i = 0; i < this.getCount(); i++) {
			if (list.get(i).getUserId().equals(target)) {
				list.remove(i);
			}
		}
	}
}
