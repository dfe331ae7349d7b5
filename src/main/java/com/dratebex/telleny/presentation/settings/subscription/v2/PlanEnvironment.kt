/*
 * Describes what the current device can sell, with defaults taken from the platform billing store
 * and its in-app purchase capability. Both derived properties are recomputed on every read from
 * the two immutable fields, so a copy built with other arguments changes them too.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note_app_store
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_auto_renew_note_google_play
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.feature.subscription.billing.platformBillingStore
import com.dratebex.telleny.platform.PlatformCapabilities
import org.jetbrains.compose.resources.StringResource

/** What this device can sell. A null `deviceStore` means there is no store to purchase through. */
@Immutable
data class PlanEnvironment(
    val deviceStore: SubscriptionBillingStore? = platformBillingStore,
    val inAppPurchases: Boolean = PlatformCapabilities.inAppPurchases,
) {
    /**
     * Both conditions must hold: a store with in-app purchases switched off, or purchases on with
     * a null store, both give false.
     */
    val canPurchase: Boolean get() = deviceStore != null && inAppPurchases

    /** The auto-renew note matching the device's store, or the generic one without a store. */
    val autoRenewNote: StringResource
        get() = when (deviceStore) {
            // Null, and any store other than these two, fall through to the generic note.
            SubscriptionBillingStore.APP_STORE -> Res.string.settings_subscription_auto_renew_note_app_store
            SubscriptionBillingStore.PLAY_STORE -> Res.string.settings_subscription_auto_renew_note_google_play
            else -> Res.string.settings_subscription_auto_renew_note
        }
}
