/*
 * Defines a closed set of subscription plans as four final nested subclasses, each holding one
 * eager singleton `instance` with a display value and a store SKU. The base and subclass
 * constructors are private, so no other plans can be made, and both fields are final, so each
 * singleton is fixed once its class is loaded. SubscriptionMatcher picks among these singletons by
 * SKU. @Keep stops code shrinkers from removing or renaming the class.
 */
package com.talrevex.gallery.database.datamodels;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class TopicSubscribed {

    private final String sku;
    private final String value;

    private TopicSubscribed(String value, String sku) {
        this.value = value;
        this.sku = sku;
    }

    /**
     * The DefaultConstructorMarker argument is ignored and only passed through to the private
     * constructor; every subclass here passes null for it.
     */
    public TopicSubscribed(String value, String sku, DefaultConstructorMarker marker) {
        this(value, sku);
    }

    public final String getSku() {
        return sku;
    }

    public final String getValue() {
        return value;
    }

    // Yearly Subscription
    public static final class YearlySubscription extends TopicSubscribed {

        public static final YearlySubscription instance = new YearlySubscription();

        private YearlySubscription() {
            // The first argument is the display value read by getValue, and the second is the SKU
            // that SubscriptionMatcher compares against.
            super("Year", "yearly_1", null); // Pass null as third argument
        }
    }

    // Lifetime Subscription
    public static final class LifetimeSubscription extends TopicSubscribed {

        public static final LifetimeSubscription instance = new LifetimeSubscription();

        private LifetimeSubscription() {
            super("LifeTime", "lifetime_adfree", null); // Pass null as third argument
        }
    }

    // Upgrade Lifetime Subscription
    public static final class UpgradeLifetimeSubscription extends TopicSubscribed {

        public static final UpgradeLifetimeSubscription instance = new UpgradeLifetimeSubscription();

        private UpgradeLifetimeSubscription() {
            super("UpgradeLifeTime", "upgrade_adfree", null); // Pass null as third argument
        }
    }

    // Free Subscription
    public static final class FreeSubscription extends TopicSubscribed {

        public static final FreeSubscription instance = new FreeSubscription();

        private FreeSubscription() {
            super("Free", "", null); // Pass null as third argument
        }
    }
}
