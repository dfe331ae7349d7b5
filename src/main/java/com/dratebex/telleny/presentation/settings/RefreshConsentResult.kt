/*
 * Asks the privacy consent store to refresh and returns its consent status response unchanged.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore

internal suspend fun refreshConsentResult(
    store: PrivacyConsentStore,
): PrivacyConsentStatusResponse? =
    store.refresh()
