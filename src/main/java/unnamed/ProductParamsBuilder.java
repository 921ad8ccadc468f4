package unnamed;

/**
 * What the billing flow's product parameters (ClientKey) are built from: the product's details
 * and the offer token of the chosen offer (none for in-app products).
 */
public final class ProductParamsBuilder {
    public Object productDetails;
    public Object offerToken;
}
