/*
 * Supplies the market URI prefix; appending a package id forms a store-details link.
 */
package app.ads;

public final class MarketLinks {
    private static final String marketUrlPrefix = "market://details?id=";

    public static final String getMarketUrlPrefix() {
        return marketUrlPrefix;
    }
}
