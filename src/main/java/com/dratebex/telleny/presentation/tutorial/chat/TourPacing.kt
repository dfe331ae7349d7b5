/*
 * Defines three pacing presets, each a chunk delay, word count per chunk and beat delay in
 * milliseconds.
 */
package com.dratebex.telleny.presentation.tutorial.chat

data class TourPacing(
    val chunkMillis: Long,
    val wordsPerChunk: Int,
    val beatMillis: Long,
) {
    companion object {
        val Natural = TourPacing(chunkMillis = 85L, wordsPerChunk = 1, beatMillis = 700L)
        /**
         * Int.MAX_VALUE leaves chunk word count effectively unbounded.
         */
        val Reduced = TourPacing(chunkMillis = 32L, wordsPerChunk = Int.MAX_VALUE, beatMillis = 120L)
        val Instant = TourPacing(chunkMillis = 0L, wordsPerChunk = Int.MAX_VALUE, beatMillis = 0L)
    }
}
