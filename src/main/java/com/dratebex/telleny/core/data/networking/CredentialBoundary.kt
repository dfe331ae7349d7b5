/*
 * Decides whether a request host matches the host parsed from the configured backend URL, refusing
 * a match whenever that URL cannot be parsed or has no host.
 */
package com.dratebex.telleny.core.data.networking

import io.ktor.http.Url

/**
 * Whether [requestHost] is the configured Telleny backend host.
 *
 * Only the host is checked (case-insensitively); the port is ignored.
 */
internal fun isTellenyBackendHost(
    requestHost: String,
    backendBaseUrl: String,
): Boolean {
    // runCatching turns a parse failure into null, so a malformed base URL falls through to false.
    val tellenyHost = runCatching { Url(backendBaseUrl).host }.getOrNull()?.takeIf { it.isNotBlank() }
        ?: return false // fail closed: no usable base URL → never a match
    return requestHost.equals(tellenyHost, ignoreCase = true)
}
