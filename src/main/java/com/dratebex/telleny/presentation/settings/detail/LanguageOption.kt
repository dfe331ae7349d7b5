/*
 * Pairs a language code with its display name, visible only inside this file.
 */
package com.dratebex.telleny.presentation.settings.detail

internal data class LanguageOption(val code: String, val name: String)
