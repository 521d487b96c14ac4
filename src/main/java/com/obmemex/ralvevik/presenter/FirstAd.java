/*
 * Ad list item bound to the FIRST_CELLAD banner slot.
 */
package com.obmemex.ralvevik.presenter;

import com.obmemex.ralvevik.model.data.Banner;

public class FirstAd extends CellAd {

    @Override public Banner getBanner() {
        return Banner.FIRST_CELLAD;
    }
}
