/*
 * One parsed segment of a destination's URL pattern: literal text that must match exactly, or a
 * `{name}` placeholder filled from the key property of that name.
 */
package com.dratebex.telleny.navigation

sealed interface UrlSegment {
    data class Literal(val text: String) : UrlSegment

    data class Param(val name: String) : UrlSegment
}
