/*
 * Serves as the default probe behind LocalFaceResolutionProbe; its answer decides whether a
 * MeasureCap uses its band's upper or lower character bound.
 */
package com.dratebex.telleny.systemdesign.foundation.measure

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlin.math.abs

/**
 * Resolves the requested reading face by measuring the probe string twice: once with the
 * requested family, once with [FontFamily.Default]. A requested family that silently resolves
 * to the system fallback measures identically to it, so near-equal widths read as a fallback.
 * A non-positive width in either measurement also reads as a fallback.
 */
public object MeasuredFaceResolutionProbe : FaceResolutionProbe {
    /**
     * Needs the measurer and style together because both measurements share every style attribute
     * except the family.
     */
    override fun isFaceResolved(
        measurer: TextMeasurer,
        style: TextStyle,
    ): Boolean {
        // A style without a family renders with the default face, so there is no fallback to
        // detect and the upper bound applies.
        val requestedFamily = style.fontFamily ?: return true
        if (requestedFamily == FontFamily.Default) return true

        // Same probe string and tolerance as the private face-probe constants in MeasureCap.kt.
        val requested = layoutWidthPx(measurer, style, "0OIl1 mMwW.,;:gjpqfi")
        val fallback = layoutWidthPx(measurer, style.copy(fontFamily = FontFamily.Default), "0OIl1 mMwW.,;:gjpqfi")
        // If either measurement produced no line there is no evidence of a distinct face, so the
        // lower bound is chosen.
        if (requested <= 0f || fallback <= 0f) return false
        val differencePixels = abs(requested - fallback)
        // For example, widths of 200.40px and 200.40px differ by 0 and read as a fallback, while
        // 200.40px against 187.15px reads as a resolved face.
        return differencePixels > 0.01f
    }
}
