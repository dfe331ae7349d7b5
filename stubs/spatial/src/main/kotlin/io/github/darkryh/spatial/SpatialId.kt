/*
 * Stand-in for io.github.darkryh.spatial (the app maker's pan/zoom canvas library, not published):
 * the identity of one item (node, note, tag, ghost) or edge on the canvas.
 */
package io.github.darkryh.spatial

data class SpatialId(val value: String) {
    /** Whether the id's text starts with [prefix], e.g. "note:" or "ghost:". */
    fun startsWith(prefix: String): Boolean = value.startsWith(prefix)

    override fun toString(): String = value
}
