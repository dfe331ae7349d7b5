/*
 * Five named shadow levels built on Compose's shadow modifier, all sharing one faint color and
 * never clipping content; their depths repeat TellenyElevation's defaults as literals, so a change
 * must be made in both places.
 */
package com.dratebex.telleny.systemdesign.foundation.elevation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Same RGB as ShadowInk with a very low alpha, used as both the ambient and the spot color.
 */
private val EditorialShadowColor: Color = Color(0x08141413)

public val ShadowInk: Color = Color(0xFF141413)

/** The name the components read for [ShadowInk]. */
@get:JvmName("shadowInkAlias")
public val shadowInk: Color get() = ShadowInk

/**
 * clip = false lets content draw past the shape; only the shadow follows the shape.
 */
public fun Modifier.elevationFlat(shape: Shape = RectangleShape): Modifier =
    shadow(1.dp, shape, clip = false, ambientColor = EditorialShadowColor, spotColor = EditorialShadowColor)

public fun Modifier.elevationRise(shape: Shape = RoundedCornerShape(14.dp)): Modifier =
    shadow(4.dp, shape, clip = false, ambientColor = EditorialShadowColor, spotColor = EditorialShadowColor)

public fun Modifier.elevationFloat(shape: Shape = RoundedCornerShape(14.dp)): Modifier =
    shadow(8.dp, shape, clip = false, ambientColor = EditorialShadowColor, spotColor = EditorialShadowColor)

/**
 * Deepest level at 12.dp, with the largest default corner radius.
 */
public fun Modifier.elevationSheet(shape: Shape = RoundedCornerShape(22.dp)): Modifier =
    shadow(12.dp, shape, clip = false, ambientColor = EditorialShadowColor, spotColor = EditorialShadowColor)

public fun Modifier.elevationRail(shape: Shape = RectangleShape): Modifier =
    shadow(6.dp, shape, clip = false, ambientColor = EditorialShadowColor, spotColor = EditorialShadowColor)
