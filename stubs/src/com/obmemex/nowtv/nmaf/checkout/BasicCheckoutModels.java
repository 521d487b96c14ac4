// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the checkout models the
// app fills with the live stream's HLS URL and DRM token.
package com.obmemex.nowtv.nmaf.checkout;

public class BasicCheckoutModels {
    public static class NMAFCheckoutDataImpl implements NMAFBasicCheckout.NMAFCheckoutData {
        private NMAFBasicCheckout.ItemType checkoutType;
        private String productId;
        private GetVideoURLBaseOutputModel checkoutResponse;

        @Override
        public NMAFBasicCheckout.ItemType getCheckoutType() { return checkoutType; }

        public void setCheckoutType(NMAFBasicCheckout.ItemType checkoutType) { this.checkoutType = checkoutType; }

        @Override
        public String getProductId() { return productId; }

        public void setProductId(String productId) { this.productId = productId; }

        @Override
        public GetVideoURLBaseOutputModel getCheckoutResponse() { return checkoutResponse; }

        public void setCheckoutResponse(GetVideoURLBaseOutputModel response) { this.checkoutResponse = response; }

        /** A live item has no position to resume from. */
        @Override
        public boolean canResume() { return checkoutType != NMAFBasicCheckout.ItemType.Live; }

        @Override
        public String toString() {
            return "NMAFCheckoutDataImpl{checkoutType=" + checkoutType + ", productId=" + productId + "}";
        }
    }

    public static class GetVideoURLBaseOutputModel {
        public String drmToken;
        public GetLiveURLAssetModel asset;
    }

    public static class GetLiveURLAssetModel {
        public GetLiveURLHLSModel hls;
    }

    public static class GetLiveURLHLSModel {
        public String[] adaptive;
    }
}
