/*
 * Ad list item bound to the FOURTH_CELLAD banner slot.
 */
package com.obmemex.ralvevik.presenter;

import com.obmemex.ralvevik.model.data.Banner;

public class FourthAd extends CellAd {

    @Override
    public Banner getBanner() {
        return Banner.FOURTH_CELLAD;
    }
}
