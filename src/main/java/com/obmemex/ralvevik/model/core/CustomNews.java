/*
 * RalveVik news with a tag list whose names getTagsName joins for display.
 */
package com.obmemex.ralvevik.model.core;

import android.text.TextUtils;

import com.obmemex.ralvevik.model.NewsTags;

import java.util.ArrayList;
import java.util.List;

public class CustomNews extends RalveVik {

    private List<NewsTags> tags;

    /**
     * Tags whose name is null are skipped, so names [A, null, B] give "A | B", and no usable names
     * give "".
     */
    public String getTagsName() {
        List<String> tagNameList = new ArrayList<>();
        for (NewsTags tag : tags) {
            if (tag.getTagName() != null) {
                tagNameList.add(tag.getTagName());
            }
        }
        return TextUtils.join(" | ", tagNameList);
    }
}
