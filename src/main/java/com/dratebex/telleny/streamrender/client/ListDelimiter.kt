/*
 * Separates bullet list markers from ordered ones, each keeping its marker character.
 */
package com.dratebex.telleny.streamrender.client

sealed interface ListDelimiter {
    data class Bullet(val char: Char) : ListDelimiter
    data class Ordered(val char: Char) : ListDelimiter
}
