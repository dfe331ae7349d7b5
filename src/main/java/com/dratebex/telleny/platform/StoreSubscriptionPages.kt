/*
 * Builds the store subscription-management URLs: a fixed App Store link and a per-package Google
 * Play link.
 */
package com.dratebex.telleny.platform

/**
 * The URLs behind the store-page management path, gathered in one place.
 */
object StoreSubscriptionPages {
    /** Apple's App Store subscription-management page, deep-linked via itms-apps:// so it opens the App Store app. */
    const val APP_STORE: String = "itms-apps://apps.apple.com/account/subscriptions"

    /**
     * Google Play's subscription-management page for a specific app.
     * [appPackage] must not be blank.
     */
    fun play(appPackage: String): String {
        // A blank package throws IllegalArgumentException rather than yielding a Play URL with an
        // empty package parameter.
        require(appPackage.isNotBlank()) { "The app package is required to open its subscriptions" }
        // The package is inserted into the query string as given, without URL encoding.
        return "https://play.google.com/store/account/subscriptions?package=$appPackage"
    }

    /** The Play Store app package id. */
    const val PLAY_STORE_APP_PACKAGE: String = "com.android.vending"
}
