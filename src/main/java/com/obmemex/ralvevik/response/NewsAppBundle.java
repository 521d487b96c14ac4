/*
 * Holds navigation data for a news screen in public fields, with getters that fill in defaults,
 * and crosses a Parcel as one Gson string.
 */
package com.obmemex.ralvevik.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.Category;

/**
 * Parcelable bundle that travels as its JSON representation.
 */
public class NewsAppBundle implements Parcelable {

	private static final String TAG = "NewsAppBundle";

	public int tabId;
	public Category category;
	public String title;
	public String url;
	public String targetId;

	public int getTabId() {
		// A tabId of 0 means unset and falls back to the cate_news string resource id.
		return tabId == 0 ? R.string.cate_news : tabId;
	}

	public Category getCategory() {
		return category == null ? Category.NEWS_IMPORTANT : category;
	}

	public String getTitle() {
		// A null title falls back to the title of getCategory(), which is itself defaulted, so no
		// null category is read here.
		return title != null ? title : getCategory().getTitle();
	}

	/**
	 * Reads the targetId query parameter from url, not the targetId field, and returns null when
	 * url is null or lacks that parameter.
	 */
	public String getTargetId() {

		Uri uri;
		if(url == null) {
			return null;
		}else{
			uri = Uri.parse(url);
		}

		String message = uri.getQueryParameter("targetId");
		return message;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Goes through toString, so changing toString changes the parcel format; Gson skips static
		// fields such as CREATOR.
		dest.writeString(toString());
	}

	public static final Creator<NewsAppBundle> CREATOR = new Creator<NewsAppBundle>() {
		@Override
		public NewsAppBundle createFromParcel(Parcel source) {
			String sJson = source.readString();
			Gson gson = new Gson();
			// Rebuilds the object through Gson from the single string that writeToParcel wrote.
			NewsAppBundle bundle = gson.fromJson(sJson, NewsAppBundle.class);
			return bundle;
		}

		@Override
		public NewsAppBundle[] newArray(int size) {
			return null;
		}
	};
}
