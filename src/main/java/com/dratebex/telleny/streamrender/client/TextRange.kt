/*
 * Half-open range of source offsets, validated when constructed; for example, (2,5) has length 3.
 */
package com.dratebex.telleny.streamrender.client

/** Source-string coordinate range. */
data class TextRange(val start: Int, val endExclusive: Int) {
    init {
        require(start >= 0) { "start must be >= 0" }
        require(endExclusive >= start) { "endExclusive must be >= start" }
    }

    val length: Int get() = endExclusive - start
}
