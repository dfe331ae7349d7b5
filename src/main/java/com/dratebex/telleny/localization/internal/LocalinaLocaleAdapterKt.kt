package com.dratebex.telleny.localization.internal

/**
 * Fallback language tag used when no locale override is available.
 */
internal const val FALLBACK_LANGUAGE_TAG = "en"
