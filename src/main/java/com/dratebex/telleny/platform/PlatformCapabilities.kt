/*
 * Holds fixed desktop feature flags. inAppPurchases is a var, but its private setter keeps code
 * outside this object from changing it.
 */
package com.dratebex.telleny.platform

/** Coarse feature switches for the desktop target. */
object PlatformCapabilities {
    /** Desktop can write runtime files and publish them to the user's Downloads folder. */
    val localDownloads: Boolean = true

    /** Desktop supports voice capture. */
    val speechToText: Boolean = true

    /** In-app purchases are unavailable on desktop. */
    var inAppPurchases: Boolean = false
        private set
}
