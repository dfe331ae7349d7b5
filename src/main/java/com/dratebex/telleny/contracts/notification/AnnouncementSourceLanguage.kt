/*
 * Models the two source languages, each with a tag and a counterpart.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * The source-authored language of an announcement. Exactly two languages exist.
 */
@Serializable
enum class AnnouncementSourceLanguage(val tag: String) {
    EN("en"),
    ES("es");

    /** The other language of the pair. */
    val counterpart: AnnouncementSourceLanguage
        get() = when (this) {
            // Adding a third constant makes this when non-exhaustive and stops compilation.
            EN -> ES
            ES -> EN
        }
}
