package com.dratebex.telleny.presentation.dashboard.shell

/**
 * Date-grouping bucket the sidebar uses for its section headers.
 * The [labelKey] is resolved with [labelParams] as its arguments.
 */
internal data class SidebarDateBucket(
    val key: String,
    val labelKey: String,
    val labelParams: Map<String, String> = emptyMap(),
)
