/*
 * Exposes the backend root URL, reread from AppConfigStore on every access.
 */
package com.dratebex.telleny.core.data.networking

import com.dratebex.telleny.core.config.AppConfigStore

object UrlConstants {
    /**
     * The backend root, read from the current [AppConfigStore] config.
     */
    val BASE_URL_HTTP: String get() = AppConfigStore.get().backendBaseUrl
}
