/*
 * Builds a horizontal gradient brush whose start position slides with phase, so changing phase
 * sweeps the colours across the text width.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

internal class ForegroundTextShimmerBrush(
    private val phase: Float,
    private val colors: List<Color>,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // Keeps the gradient at least one pixel wide when the size is zero.
        val shaderWidth = size.width.coerceAtLeast(1f)
        // With width w, phase 0 puts the gradient at -w..0, phase 0.5 at 0.5w..1.5w, and phase 1
        // at 2w..3w.
        val start = Offset((-shaderWidth) + (shaderWidth * 3f * phase), 0f)
        return LinearGradientShader(
            from = start,
            to = Offset(start.x + shaderWidth, 0f),
            colors = colors,
        )
    }
}
