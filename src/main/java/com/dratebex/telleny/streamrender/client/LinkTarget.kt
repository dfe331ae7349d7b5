/*
 * Either a destination already resolved or only the label still to look up.
 */
package com.dratebex.telleny.streamrender.client

/** What a link or image points to: a resolved destination or a still-unresolved label. */
public sealed interface LinkTarget {
    public data class Resolved(val destination: LinkDestination) : LinkTarget
    public data class Unresolved(val label: String) : LinkTarget
}
