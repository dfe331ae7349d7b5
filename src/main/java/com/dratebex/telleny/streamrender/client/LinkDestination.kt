package com.dratebex.telleny.streamrender.client

/**
 * A link destination: the URL plus an optional link title.
 */
public data class LinkDestination(val url: String, val title: String? = null)
