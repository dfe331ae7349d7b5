/*
 * Turns a raw callback URI into a code or error result and returns null for anything else,
 * including other addresses.
 */
package com.dratebex.telleny.auth.apple

import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object AppleServicesDeepLinkParser {
    fun parse(rawUri: String): AppleServicesDeepLink? {
        // Malformed URIs yield null instead of throwing.
        val uri = runCatching { URI(rawUri) }.getOrNull() ?: return null
        if (uri.scheme != "telleny" || uri.host != "auth" || uri.path != "/apple/callback") return null
        val params = uri.rawQuery
            ?.split('&')
            ?.mapNotNull { part ->
                val key = part.substringBefore('=', missingDelimiterValue = "")
                // Parts without '=' or with a blank key are dropped, and keys and values are
                // decoded separately. For a duplicate key, toMap keeps the last one.
                if (key.isBlank()) null else decode(key) to decode(part.substringAfter('=', ""))
            }
            ?.toMap()
            .orEmpty()
        return when {
            // Code wins over error, and blank values count as absent. For example,
            // "?code=&error=denied" yields Error("denied").
            !params["code"].isNullOrBlank() -> AppleServicesDeepLink.Code(params.getValue("code"))
            !params["error"].isNullOrBlank() -> AppleServicesDeepLink.Error(params.getValue("error"))
            else -> null
        }
    }

    private fun decode(value: String): String {
        return URLDecoder.decode(value, StandardCharsets.UTF_8)
    }
}
