/*
 * Holds the backend base URL, Google server client ID and RevenueCat API key, and builds one for
 * AppConfigStore to validate and keep.
 */
package com.dratebex.telleny.core.config

data class AppConfig(
    val backendBaseUrl: String,
    val googleServerClientId: String,
    val revenueCatApiKey: String,
)

fun initializeAppConfig(
    backendBaseUrl: String,
    googleServerClientId: String,
    revenueCatApiKey: String,
) {
    AppConfigStore.initialize(
        AppConfig(
            backendBaseUrl = backendBaseUrl,
            googleServerClientId = googleServerClientId,
            revenueCatApiKey = revenueCatApiKey,
        ),
    )
}
