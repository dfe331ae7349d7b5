/*
 * Builds a copy of an HttpClient whose default request URL is the configured backend root plus a
 * normalized route path.
 */
package com.dratebex.telleny.core.data.networking

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest

/**
 * Returns a copy of this [HttpClient] whose default requests target
 * `${BASE_URL_HTTP}/[route]/`, always with a trailing slash.
 *
 * [route] may be a single segment or a path; leading and trailing slashes are
 * trimmed. An empty [route] targets the base URL itself.
 */
fun HttpClient.withApiRoute(route: String = ""): HttpClient {
    val baseHost = UrlConstants.BASE_URL_HTTP.trimEnd('/')
    val path = route.trim('/')
    // For example, route "/a/b/" trims to "a/b", giving base plus "/a/b/"; an empty route yields
    // base plus "/".
    val finalUrl = if (path.isEmpty()) "$baseHost/" else "$baseHost/$path/"
    return this.config {
        defaultRequest { url(finalUrl) }
    }
}
