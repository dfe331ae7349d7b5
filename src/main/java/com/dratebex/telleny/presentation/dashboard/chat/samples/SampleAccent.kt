/*
 * Fixed set of categories used to tag a chat sample's accent.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

/**
 * Accent category of a chat sample.
 */
enum class SampleAccent {
    CHARACTER,
    LOCATION,
    ARTIFACT,
    RELATIONSHIP,
    CULTURE,
}
