// Stand-in catalogue of the Play store for the billing stand-in: the four products of billinglib/Constants.kt with their prices, as the store's product JSON.
package com.android.billingclient.api;

/**
 * Holds fixed product JSON that querySkuDetailsAsync and ownedOfType parse on each call; prices
 * appear as text and as micros.
 */
final class StoreCatalogue {
    private StoreCatalogue() {}

    static final String[] PRODUCTS = {
            "{\"productId\":\"mv_monthly_3dt\",\"type\":\"subs\",\"title\":\"Premium, monthly (3-day trial)\",\"description\":\"All features, billed every month after a 3-day free trial\",\"price\":\"$4.99\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P3D\"}",
            "{\"productId\":\"mv_annual\",\"type\":\"subs\",\"title\":\"Premium, yearly\",\"description\":\"All features, billed every year\",\"price\":\"$29.99\",\"price_amount_micros\":29990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}",
            "{\"productId\":\"mv_lifetime\",\"type\":\"inapp\",\"title\":\"Premium, lifetime\",\"description\":\"All features, paid once\",\"price\":\"$49.99\",\"price_amount_micros\":49990000,\"price_currency_code\":\"USD\"}",
            "{\"productId\":\"mv_promo_1m\",\"type\":\"subs\",\"title\":\"Premium, monthly (offer)\",\"description\":\"All features at the discount price, billed every month\",\"price\":\"$1.99\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}",
    };
}
