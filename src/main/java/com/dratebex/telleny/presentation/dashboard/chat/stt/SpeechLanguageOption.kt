package com.dratebex.telleny.presentation.dashboard.chat.stt

/** One supported speech language. */
data class SpeechLanguageOption(
    /** Language tag (e.g. "es"). */
    val tag: String,
    /** The language's name in itself (e.g. "Español", "日本語"). */
    val endonym: String,
)
