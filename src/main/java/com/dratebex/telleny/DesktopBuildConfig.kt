/*
 * Holds the compile-time values the desktop build starts from: backend address, sign-in and
 * purchase keys, update channel, and the build number update checks compare.
 */
package com.dratebex.telleny

object DesktopBuildConfig {
    const val BACKEND_BASE_URL: String =
        "https://api.backend.example/api"
    const val GOOGLE_SERVER_CLIENT_ID: String =
        "YOUR_GOOGLE_SERVER_CLIENT_ID"
    const val REVENUECAT_API_KEY_DESKTOP: String =
        "YOUR_REVENUECAT_API_KEY"
    const val UPDATE_CHANNEL: String = "PRODUCTION"
    const val CURRENT_BUILD_NUMBER: Int = 87539474
    const val CURRENT_VERSION: String = "1.4.2"
}
