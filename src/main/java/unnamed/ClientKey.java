/*
 * Pairs a product's billing details with its offer token, copied from a parameters builder.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * Both fields are taken from the builder by cast, so the builder must hold those types.
 */
public final class ClientKey {
    public final ProductDetails key;
    public final String tag;

    public ClientKey(ProductParamsBuilder folderRepository) {
        this.key = (ProductDetails) folderRepository.productDetails;
        this.tag = (String) folderRepository.offerToken;
    }
}
