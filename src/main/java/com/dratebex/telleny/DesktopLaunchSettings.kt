/*
 * Lets a run override the build constants it starts from. Each value is read from a JVM system
 * property first, then from an environment variable, and falls back to DesktopBuildConfig. Runs and
 * tests use it to point the app at a local backend, for example
 * -Dtelleny.backend.url=http://127.0.0.1:8080/api or TELLENY_BACKEND_URL.
 */
package com.dratebex.telleny

object DesktopLaunchSettings {
    val backendBaseUrl: String
        get() = read("telleny.backend.url", "TELLENY_BACKEND_URL") ?: DesktopBuildConfig.BACKEND_BASE_URL

    val googleServerClientId: String
        get() = read("telleny.google.serverClientId", "TELLENY_GOOGLE_SERVER_CLIENT_ID")
            ?: DesktopBuildConfig.GOOGLE_SERVER_CLIENT_ID

    val revenueCatApiKey: String
        get() = read("telleny.revenuecat.apiKey", "TELLENY_REVENUECAT_API_KEY")
            ?: DesktopBuildConfig.REVENUECAT_API_KEY_DESKTOP

    /** Base64 of the raw Ed25519 key that update signatures are checked with; no build constant. */
    val updatePublicEdKey: String?
        get() = read("telleny.update.publicEdKey", "TELLENY_UPDATE_PUBLIC_ED_KEY")

    // A blank value counts as unset.
    private fun read(property: String, environmentVariable: String): String? =
        System.getProperty(property)?.takeIf { it.isNotBlank() }
            ?: System.getenv(environmentVariable)?.takeIf { it.isNotBlank() }
}
