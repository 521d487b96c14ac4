/*
 * Parses a JSON array of feed entries into Stream items, keeps them unique by post id, and
 * collects the post ids of ordinary entries. Extra-event entries get a NowEvent built from the
 * same JSON during construction. getList later attaches a FacebookPost to each ordinary entry from
 * a JSON object keyed by post id, and getSocialType classifies each item for display.
 */
package com.obmemex.ralvevik.model.socialnews;

import android.text.TextUtils;
import android.util.Log;

import com.obmemex.ralvevik.utils.GsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Stream {
	
	private static final String TAG = "Stream";
	
	/**
	 * Parsed entries with no repeated post id; a Stream built from JSON acts only as a container
	 * for these items.
	 */
	private List<Stream> mStreamList = new ArrayList<>();
	/**
	 * Post ids of non-event entries in parse order; unlike mStreamList, repeats are not filtered
	 * here.
	 */
	private List<String> ids = new ArrayList<>();
	private String post_id; 
	private String id; 
	
	private String is_extra_event;
	private String is_pin;
	
	private int view_type = 0;
	private Social social;
	
	public Stream(int type) {
		view_type = type;
	}

	public Stream(String json) {
		if (json == null) {
			return;
		}
		List<Stream> list = GsonParser.fromList(json, Stream.class, true);
		
		
		for (Stream s : list) {
			if (s.isExtraEvent()) {
				s.setSocial(NowEvent.fromJson(json, s.getId()));
			} else {
				ids.add(s.getPostId());
			}
			
			// contains relies on equals, so when two entries share a post id only the first is
			// kept.
			if (!mStreamList.contains(s)) {
				mStreamList.add(s);
			}
		}
	}
	
	public static Stream newInstance(String json) {
		return new Stream(json);
	}
	
	public String getIds() {
		return TextUtils.join(",", ids);
	}
	
	public int getCount() {
		return ids.size();
	}

	/**
	 * Fills in the items of mStreamList in place and returns that same list. An entry whose post
	 * id is absent from the object keeps a null Social, which getSocialType reports as 99. If the
	 * JSON cannot be parsed, a new empty list is returned.
	 */
	public List<Stream> getList(String json) {
		try {
			JSONObject object = new JSONObject(json);
			for (Stream stream : mStreamList) {
				if (!stream.isExtraEvent()) {
					String postId = stream.getPostId();
					if (object.has(postId)) {
						stream.setSocial(FacebookPost.fromJson(object.getString(postId), true));
					} else {
						Log.e(TAG, "invalid post_id " + postId);
					}
				} 
			}
			return mStreamList;
		} catch (NullPointerException e) {
			return new ArrayList<>();
		} catch (JSONException e) {
			return new ArrayList<>();
		}
	}
	public void setSocial(Social social) {
		this.social = social;
	}
	public Social getSocial() {
		return social;
	}
	
	public boolean isExtraEvent() {
		return "y".equals(is_extra_event);
	}
	public boolean isPin() {
		return "y".equals(is_pin);
	}
	public String getId() {
		return id == null?"":id;
	}
	/**
	 * id takes precedence over post_id, so an entry carrying both is keyed by id; if both are null
	 * the result is an empty string.
	 */
	public String getPostId() {
		if (id != null)
			return id;
		return post_id == null?"":post_id;
	}
	@Override
	public boolean equals(Object o){
		Stream s = (Stream)o;
		return getPostId().equals(s.getPostId());
	}
	@Override
	public String toString(){
		return String.format("%s=%s", view_type, post_id);
	}
	
	// 3: extra event, 99: no post loaded, 1: forwarded post, 2: other post
	public int getSocialType() {
		// A nonzero view_type from the int constructor overrides everything; for example, new
		// Stream(5) reports 5 without looking at its Social.
		if (view_type != 0) {
			return view_type;
		} else if (isExtraEvent()) {
			return 3;
		} else {
			FacebookPost post = (FacebookPost)this.getSocial();
			if (post == null) 
				return 99;
			return post.isForword()?1:2;
		}
	}
}
