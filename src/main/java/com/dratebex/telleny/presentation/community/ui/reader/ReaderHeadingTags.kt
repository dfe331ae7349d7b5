/*
 * One constant so screen code and UI tests share a single tag string.
 */
package com.dratebex.telleny.presentation.community.ui.reader

/**
 * Stable test tag for the reader heading.
 */
object ReaderHeadingTags {
    const val HEADING = "community_reader_heading"
}
