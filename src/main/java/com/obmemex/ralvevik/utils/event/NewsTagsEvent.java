/*
 * Labels a TextView with the news item's first tag containing "NowLUXE", with that marker removed
 * and trimmed, and colours the view's background by the resulting label. init only constructs an
 * instance, and the constructor does all the work. The tag field lives in that throwaway instance,
 * so every call starts from null and no state carries between calls.
 */
package com.obmemex.ralvevik.utils.event;

import android.graphics.Color;
import android.widget.TextView;

import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.core.News;

public class NewsTagsEvent {

    private String tag;

    public static void init(TextView tv, News news) {
        new NewsTagsEvent(tv, news);
    }

    NewsTagsEvent(TextView textView, News news) {
        // Null news, a null tag list or an empty one returns at once and leaves the TextView
        // unchanged.
        if (news == null || news.getTags() == null || news.getTags().size() <= 0) return;

        for (NewsTags tags :  news.getTags()) {
            // Only the first matching tag is used. For example, "NowLUXE Beauty" becomes " Beauty"
            // after replace and "Beauty" after trim.
            if (tags.getTagName().contains("NowLUXE")) {
                tag = tags.getTagName().replace("NowLUXE", "");
                tag = tag.trim();
                break;
            }
        }

        // When no tag matched, the view keeps whatever text and background it already had.
        if (tag != null) {
            textView.setText(tag);
            textView.setBackgroundColor(getColor());
        }
    }

    /**
     * Matches the label exactly and case-sensitively. Any unlisted label gets the default colour.
     */
    private int getColor() {
        switch (tag) {
            case "Fashion":
                return Color.parseColor("#887BC4");
            case "Beauty":
                return Color.parseColor("#E78B9B");
            case "Dining":
                return Color.parseColor("#BAA569");
            case "Travel":
                return Color.parseColor("#47C97E");
            case "Jewellery":
                return Color.parseColor("#6Cb6C1");
            case "Timepiece":
                return Color.parseColor("#A46A47");
            case "Interview":
                return Color.parseColor("#FF6329");
            case "Gadget":
                return Color.parseColor("#9464A3");
            case "Auto":
                return Color.parseColor("#484E8C");
            case "Gallery":
                return Color.parseColor("#E0AB4B");
            default:
                return Color.parseColor("#477492");

        }
    }

}
