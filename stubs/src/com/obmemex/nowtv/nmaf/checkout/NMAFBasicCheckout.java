// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the checkout module.
// There is no checkout service here; the app builds its checkout data itself (BasicCheckoutModels)
// from the live URL answer, so the module only carries the types.
package com.obmemex.nowtv.nmaf.checkout;

import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;

public class NMAFBasicCheckout extends NMAFBaseModule {
    public enum ItemType { Live }

    /** The result of a checkout: what to play and how. */
    public interface NMAFCheckoutData {
        ItemType getCheckoutType();

        String getProductId();

        BasicCheckoutModels.GetVideoURLBaseOutputModel getCheckoutResponse();

        boolean canResume();
    }
}
