/*
 * Shows one paragraph of article text that is selectable, has tappable links and uses the user's
 * font size, with link underlines removed. bindData sets the text and movement method, then
 * removeUnderlines replaces each URLSpan with a URLSpanNoUnderline carrying the same URL and
 * range.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;

public class TextViewHolder extends ContentViewHolder {
    private TextView item_text;

    public TextViewHolder(View view) {
        super(view);
        item_text = view.findViewById(R.id.news_text);
        item_text.setTextIsSelectable(true);
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof CharSequence) {
            CharSequence text = (CharSequence) object;
            item_text.setText(text);
            item_text.setMovementMethod(LinkMovementMethod.getInstance());
            // The size is in pixels, taken from Settings for the content text dimension.
            item_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Settings.getInstance().getFontSize(R.dimen.news_details_content_size));
            // Works on the text as the view now holds it rather than on the bound object, and
            // casts it to Spannable.
            removeUnderlines((Spannable) item_text.getText());
        }
    }

    private static void removeUnderlines(Spannable p_Text) {
        // All spans are collected first, then each is replaced at the same start and end with
        // flags 0. Text without links gives an empty array and nothing changes.
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }
    }

    private static class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
