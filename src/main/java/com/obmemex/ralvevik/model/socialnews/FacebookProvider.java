/*
 * Represents the page or user behind a post, and manages a block list of such providers held by
 * Settings. add appends a provider that is not yet in the list and hands the list back to
 * setBlockList. getIds joins the blocked ids with commas.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.obmemex.ralvevik.Settings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FacebookProvider {

    protected static final String TAG = "FacebookProvider";
	private String id;
	protected String category;
	private String name;

	/**
	 * Reads a JSON array of providers; a parse error is logged and gives an empty list.
	 */
	public static List<FacebookProvider> formJson(String json) {
		Type fbProviderType = new TypeToken<ArrayList<FacebookProvider>>() {
		}.getType();
		Gson gson = new Gson();
		try {
			return gson.fromJson(json, fbProviderType);
		} catch (JsonParseException e) {
            Log.e(TAG, "-45" + e.getMessage());
			return new ArrayList<>();
		}
	}

	public static String getIds() {
		List<String> ids = new ArrayList<>();
		for (FacebookProvider p : Settings.getInstance().getBlockList()) {
			ids.add(p.getId());
		}
		return TextUtils.join(",", ids);
	}

	public static void add(FacebookProvider fp) {
		List<FacebookProvider> bList = Settings.getInstance().getBlockList();
		// A null provider or one the list already contains is skipped, but setBlockList is still
		// called.
		if (fp != null && !bList.contains(fp)) {
			bList.add(fp);
		}
		Settings.getInstance().setBlockList(bList);
	}

	public String getName() {
		// The name is given only when an id is present; otherwise the result is empty.
		return (id == null) ? "" : name;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return (id == null) ? null : String.format("%s/%s/picture?type=normal", "https://graph.facebook.com", id);
	}
}
