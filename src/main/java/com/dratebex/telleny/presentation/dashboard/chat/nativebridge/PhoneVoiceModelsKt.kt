/*
 * Declares a two-constant enum; code selects a language by picking EN or ID.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/** Supported app languages. */
enum class VoiceLanguage {
    EN,
    ID
}
