/*
 * Turns media paths issued by the backend into full URLs and applies this to all three avatar
 * sizes. By default the base comes from the loaded app config's backend base URL, if one is
 * available.
 */
package com.dratebex.telleny.feature.profile.data

import com.dratebex.telleny.contracts.user.AvatarDTO
import com.dratebex.telleny.core.config.AppConfigStore

/**
 * Resolves a media URL issued by the backend.
 *
 * Absolute URLs pass through; anything else is resolved against the
 * configured backend origin (scheme + host), never its path. Without a
 * base URL the trimmed input is returned as is.
 */
fun resolveBackendMediaUrl(url: String, baseUrl: String? = AppConfigStore.getOrNull()?.backendBaseUrl): String {
    val trimmed = url.trim()
    val base = baseUrl ?: return trimmed
    if (trimmed.startsWith("http://", ignoreCase = true) ||
        trimmed.startsWith("https://", ignoreCase = true)
    ) {
        return trimmed
    }
    val schemeEnd = base.indexOf("://")
    // A base without a scheme separator can't be split into an origin, so the input is returned
    // unchanged.
    if (schemeEnd < 0) return trimmed
    val pathStart = base.indexOf('/', schemeEnd + 3)
    val origin = if (pathStart < 0) base else base.substring(0, pathStart)
    val path = if (trimmed.startsWith("/")) trimmed else "/$trimmed"
    return "$origin$path"
}

/**
 * Builds a new AvatarDTO and resolves every size against the same base.
 */
fun AvatarDTO.resolved(baseUrl: String? = AppConfigStore.getOrNull()?.backendBaseUrl) = AvatarDTO(
    url64 = resolveBackendMediaUrl(url64, baseUrl),
    url128 = resolveBackendMediaUrl(url128, baseUrl),
    url512 = resolveBackendMediaUrl(url512, baseUrl),
)
