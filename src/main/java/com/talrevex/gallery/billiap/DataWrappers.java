/*
 * Holds two immutable value types for billing data: one purchase record, and one product's display
 * and price details. Each type takes all its fields through its constructor and exposes a few
 * getters. Each also defines field-by-field equals, hashCode and toString, so instances compare
 * and hash by content rather than by identity.
 */
package com.talrevex.gallery.billiap;

import androidx.annotation.Keep;

import com.android.billingclient.api.AccountIdentifiers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps this class from being removed when the build shrinks code.
 */
@Keep
public final class DataWrappers {

    /**
     * Immutable snapshot of one purchase. The six String arguments checked in the constructor must
     * be non-null. The other String, orderId, and accountIdentifiers may be null, and equals and
     * hashCode below handle that.
     */
    public static final class PurchaseInfo {
        private final int purchaseState;
        private final String developerPayload;
        private final boolean isAcknowledged;
        private final boolean isAutoRenewing;
        private final String orderId;
        private final String originalJson;
        private final String packageName;
        private final long purchaseTime;
        private final String purchaseToken;
        private final String signature;
        private final String sku;
        private final AccountIdentifiers accountIdentifiers;

        public PurchaseInfo(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String originalJson, String packageName, long purchaseTime, String purchaseToken, String signature, String sku, AccountIdentifiers accountIdentifiers) {
            // Each check throws at once on a null argument, before any field is assigned.
            Intrinsics.checkNotNullParameter(developerPayload, "developerPayload");
            Intrinsics.checkNotNullParameter(originalJson, "originalJson");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
            Intrinsics.checkNotNullParameter(signature, "signature");
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.purchaseState = purchaseState;
            this.developerPayload = developerPayload;
            this.isAcknowledged = isAcknowledged;
            this.isAutoRenewing = isAutoRenewing;
            this.orderId = orderId;
            this.originalJson = originalJson;
            this.packageName = packageName;
            this.purchaseTime = purchaseTime;
            this.purchaseToken = purchaseToken;
            this.signature = signature;
            this.sku = sku;
            this.accountIdentifiers = accountIdentifiers;
        }

    public final String getSku() {
            return sku;
        }

    public final boolean isAutoRenewing() {
            return isAutoRenewing;
        }

    @Override
    public boolean equals(Object other) {
            // Two purchases are equal only when all twelve fields match. areEqual treats two nulls
            // as equal, which covers the nullable orderId and accountIdentifiers.
            if (this == other) return true;
            if (!(other instanceof PurchaseInfo)) return false;
            PurchaseInfo p = (PurchaseInfo) other;
            return purchaseState == p.purchaseState &&
                    Intrinsics.areEqual(developerPayload, p.developerPayload) &&
                    isAcknowledged == p.isAcknowledged &&
                    isAutoRenewing == p.isAutoRenewing &&
                    Intrinsics.areEqual(orderId, p.orderId) &&
                    Intrinsics.areEqual(originalJson, p.originalJson) &&
                    Intrinsics.areEqual(packageName, p.packageName) &&
                    purchaseTime == p.purchaseTime &&
                    Intrinsics.areEqual(purchaseToken, p.purchaseToken) &&
                    Intrinsics.areEqual(signature, p.signature) &&
                    Intrinsics.areEqual(sku, p.sku) &&
                    Intrinsics.areEqual(accountIdentifiers, p.accountIdentifiers);
        }

    @Override
    public int hashCode() {
        // Folds the same twelve fields that equals compares, multiplying by 31 at each step, so
        // equal objects get equal hashes; int overflow simply wraps. Booleans add 1 or 0, and the
        // two nullable fields add 0 when null. Only the fields the constructor checked are
        // dereferenced directly.
        int result = purchaseState;
        result = 31 * result + developerPayload.hashCode();
        result = 31 * result + (isAcknowledged ? 1 : 0);
        result = 31 * result + (isAutoRenewing ? 1 : 0);
        result = 31 * result + (orderId == null ? 0 : orderId.hashCode());
        result = 31 * result + originalJson.hashCode();
        result = 31 * result + packageName.hashCode();
        // Long.hashCode XORs the upper and lower 32 bits. A purchaseTime of 1 contributes 1, and
        // so does 2^32, because its high half is 1 and its low half is 0.
        result = 31 * result + Long.hashCode(purchaseTime);
        result = 31 * result + purchaseToken.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + sku.hashCode();
        result = 31 * result + (accountIdentifiers != null ? accountIdentifiers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order; a null field prints as the text null.
        return "PurchaseInfo(purchaseState=" + purchaseState +
                ", developerPayload=" + developerPayload +
                ", isAcknowledged=" + isAcknowledged +
                ", isAutoRenewing=" + isAutoRenewing +
                ", orderId=" + orderId +
                ", originalJson=" + originalJson +
                ", packageName=" + packageName +
                ", purchaseTime=" + purchaseTime +
                ", purchaseToken=" + purchaseToken +
                ", signature=" + signature +
                ", sku=" + sku +
                ", accountIdentifiers=" + accountIdentifiers + ")";
    }
}

    /**
     * Display and price data for one product. Unlike PurchaseInfo, nothing here is null-checked,
     * so any field may be null.
     */
    public static final class ProductDetails {
        private final String title;
        private final String description;
        private final String price;
        /**
         * The boxed Double lets the amount be absent. Equality goes through Double.equals, under
         * which 0.0 and -0.0 differ and NaN equals NaN.
         */
        private final Double priceAmount;
        private final String priceCurrencyCode;

        public ProductDetails(String title, String description, String price,
                              Double priceAmount, String priceCurrencyCode) {
            this.title = title;
            this.description = description;
            this.price = price;
            this.priceAmount = priceAmount;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public final String getPrice() {
            return price;
        }

        public final Double getPriceAmount() {
            return priceAmount;
        }

        public final String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

    @Override
    public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ProductDetails)) return false;
            ProductDetails p = (ProductDetails) other;
            // Compares all five fields with null-safe areEqual, matching the fields hashed below.
            return Intrinsics.areEqual(title, p.title) &&
                    Intrinsics.areEqual(description, p.description) &&
                    Intrinsics.areEqual(price, p.price) &&
                    Intrinsics.areEqual(priceAmount, p.priceAmount) &&
                    Intrinsics.areEqual(priceCurrencyCode, p.priceCurrencyCode);
        }

    @Override
    public int hashCode() {
        // Every field is null-guarded. An instance with all five fields null hashes to 0, since
        // each step computes 31 * 0 + 0.
        int result = title == null ? 0 : title.hashCode();
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (price == null ? 0 : price.hashCode());
        result = 31 * result + (priceAmount == null ? 0 : priceAmount.hashCode());
        result = 31 * result + (priceCurrencyCode == null ? 0 : priceCurrencyCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetails(title=" + title +
                ", description=" + description +
                ", price=" + price +
                ", priceAmount=" + priceAmount +
                ", priceCurrencyCode=" + priceCurrencyCode + ")";
    }
}
}
