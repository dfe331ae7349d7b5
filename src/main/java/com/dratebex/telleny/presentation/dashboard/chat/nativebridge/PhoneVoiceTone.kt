/*
 * Defines the closed set of three tone values, ordered ACCENT, QUIET, FAILED.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

enum class PhoneVoiceTone {
  ACCENT,
  QUIET,
  FAILED,
}
