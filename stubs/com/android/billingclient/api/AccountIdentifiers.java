package com.android.billingclient.api;

/**
 * Stand-in for the billing library's AccountIdentifiers, which is not served here. The project
 * only carries it inside a stored purchase; nothing reads it.
 */
public final class AccountIdentifiers {
}
