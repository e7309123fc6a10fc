/*
 * Maps a store SKU string to one of four fixed TopicSubscribed singletons by comparing each
 * candidate's SKU in list order. When nothing matches, it returns the free plan, so callers never
 * get null back.
 */
package com.talrevex.gallery.database.datamodels;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionMatcher {

    public static final TopicSubscribed findBySku(String sku) {
        List<TopicSubscribed> allSubscriptions = CollectionsKt.listOf(
                TopicSubscribed.YearlySubscription.instance,
                TopicSubscribed.LifetimeSubscription.instance,
                TopicSubscribed.UpgradeLifetimeSubscription.instance,
                TopicSubscribed.FreeSubscription.instance
        );

        TopicSubscribed foundSubscription = null;

        for (TopicSubscribed subscription : allSubscriptions) {
            // Intrinsics.areEqual tolerates null on either side, so a null sku matches no entry
            // and ends in the fallback below.
            if (Intrinsics.areEqual(subscription.getSku(), sku)) {
                foundSubscription = subscription;
                // The break makes the first match win, so list order decides which plan is
                // returned if two plans ever share a SKU.
                break;
            }
        }

        return foundSubscription != null ? foundSubscription : TopicSubscribed.FreeSubscription.instance;
    }
}
