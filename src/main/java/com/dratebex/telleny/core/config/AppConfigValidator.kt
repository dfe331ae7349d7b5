/*
 * Trims and checks the config, then returns a copy with the cleaned URL and client ID; the
 * RevenueCat key passes through unchecked.
 */
package com.dratebex.telleny.core.config

object AppConfigValidator {
    fun validateAndNormalize(config: AppConfig): AppConfig {
        val normalizedBaseUrl = config.backendBaseUrl.trim().trimEnd('/')
        val normalizedClientId = config.googleServerClientId.trim()
        require(normalizedBaseUrl.isNotEmpty()) { "AppConfig.backendBaseUrl is blank" }
        // The scheme is checked after trimming, so leading spaces don't make it fail.
        require(normalizedBaseUrl.startsWith("http://") || normalizedBaseUrl.startsWith("https://")) {
            "AppConfig.backendBaseUrl must start with http:// or https://"
        }
        require(normalizedClientId.isNotEmpty()) { "AppConfig.googleServerClientId is blank" }
        require(normalizedClientId.endsWith(".apps.googleusercontent.com")) {
            "AppConfig.googleServerClientId must end with .apps.googleusercontent.com"
        }

        return config.copy(
            backendBaseUrl = normalizedBaseUrl,
            googleServerClientId = normalizedClientId,
        )
    }
}
