/*
 * Wraps a search query string as a suggestion item for a floating search view. It travels through
 * a Parcel by writing and reading that single string. getHistory supplies a fixed starter list of
 * three queries.
 */
package com.obmemex.ralvevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistorySuggestion implements SearchSuggestion {

    private String query;

    /**
     * Each call builds a new ArrayList around the fixed entries, so callers may add or remove
     * items.
     */
    public static List<HistorySuggestion> getHistory(){
        return new ArrayList<>(
                Arrays.asList(
                        new HistorySuggestion("梁振英"),
                        new HistorySuggestion("人大釋法"),
                        new HistorySuggestion("立法局")
                )
        );
    }

    public HistorySuggestion(String query) {
        this.query = query;
    }

    /**
     * Reads the one string that writeToParcel writes, so the two must change together if fields
     * are added.
     */
    public HistorySuggestion(Parcel in) {
        this.query = in.readString();
    }

    @Override
    public String getBody() {
        return query;
    }

    /**
     * Parcelable requires this creator, which rebuilds items through the Parcel constructor.
     */
    public static final Creator<HistorySuggestion> CREATOR = new Creator<HistorySuggestion>() {
        @Override
        public HistorySuggestion createFromParcel(Parcel in) {
            return new HistorySuggestion(in);
        }

        @Override
        public HistorySuggestion[] newArray(int size) {
            return new HistorySuggestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
    }
}
