/*
 * Keeps one process-wide config. initialize validates it before storing, get throws until that has
 * succeeded, and getOrNull returns null instead.
 */
package com.dratebex.telleny.core.config

object AppConfigStore {
    private var currentConfig: AppConfig? = null

    fun initialize(config: AppConfig) {
        // If validation throws, nothing is assigned, so any earlier config stays in place.
        currentConfig = AppConfigValidator.validateAndNormalize(config)
    }

    fun getOrNull(): AppConfig? = currentConfig

    fun get(): AppConfig =
        currentConfig ?: error(
            "AppConfig not initialized. Call initializeAppConfig() before starting DI or using network/auth flows.",
        )
}
