/*
 * The design system's buttons in their Material shapes: Button, IconButton, TextButton,
 * OutlinedButton and OutlinedIconButton draw through Material 3 with Tellëny colours as
 * defaults. A second Button form takes a text, a ButtonVariant and a ButtonShape and draws a
 * filled or outlined label button with an optional leading icon and a loading spinner.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material3.OutlinedIconButton as MaterialOutlinedIconButton
import androidx.compose.material3.TextButton as MaterialTextButton

/** Fill of a label [Button]. */
enum class ButtonVariant {
    /** Solid fill in the button colour, label in the content colour. */
    Filled,
    /** Hairline outline in the button colour, no fill. */
    Outline,
}

/** Corners of a label [Button]. */
enum class ButtonShape {
    /** Fully rounded ends. */
    Pill,
    /** The medium corner radius. */
    Rounded,
}

/**
 * Hands every argument to Material 3's Button unchanged, supplying Tellëny defaults: pill corners,
 * an off-black container and cream content. Elevation and border default to null and are passed on
 * as given, so a caller who wants a shadow or an outline must supply one.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Theme.colors.offBlack,
        contentColor = Theme.colors.cream,
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    MaterialButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * A label button. [color] is the fill of [ButtonVariant.Filled] and the outline of
 * [ButtonVariant.Outline]; [contentColor] colours the label, icon and spinner. While [loading]
 * the spinner replaces the icon and the button takes no clicks.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Filled,
    shape: ButtonShape = ButtonShape.Rounded,
    enabled: Boolean = true,
    loading: Boolean = false,
    leadingIcon: ImageVector? = null,
    color: Color = Theme.colors.offBlack,
    contentColor: Color = if (variant == ButtonVariant.Filled) Theme.colors.cream else color,
) {
    // Pill takes the theme's pill radius and Rounded takes the theme's lg radius, both as
    // RoundedCornerShape.
    val outline = when (shape) {
        ButtonShape.Pill -> RoundedCornerShape(Theme.shapes.pill)
        ButtonShape.Rounded -> RoundedCornerShape(Theme.shapes.lg)
    }
    // Material shows the disabled colours whenever the enabled flag it receives is false. For
    // Filled, a disabled off-black button has its container at alpha 0.45 and its label at alpha
    // 0.7. For Outline, the container stays transparent and only the content fades, to 0.45.
    val colors = when (variant) {
        ButtonVariant.Filled -> ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = contentColor,
            disabledContainerColor = color.copy(alpha = 0.45f),
            disabledContentColor = contentColor.copy(alpha = 0.7f),
        )
        ButtonVariant.Outline -> ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor,
            disabledContentColor = contentColor.copy(alpha = 0.45f),
        )
    }
    // Only Outline draws a border, in [color] itself. The border's alpha follows [enabled] alone,
    // not [loading], so an outlined button keeps a full-strength outline while its spinner turns.
    val border = if (variant == ButtonVariant.Outline) {
        BorderStroke(1.dp, color.copy(alpha = if (enabled) 1f else 0.45f))
    } else {
        null
    }
    // Passing enabled && !loading is what blocks clicks during loading. It also switches Material
    // to the disabled colours, so a loading Filled button fades its container to 0.45. The Text
    // and spinner are given [contentColor] directly, so they keep full strength.
    MaterialButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        shape = outline,
        colors = colors,
        border = border,
    ) {
        // spacedBy adds the sm gap only between children. With no spinner and no icon the Row
        // holds just the label, and no gap appears.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner takes the icon's slot, so [leadingIcon] is not drawn while [loading] is
            // true even when one is given. The spinner is 16dp with a 2dp stroke, and the icon is
            // 18dp.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = contentColor,
                    strokeWidth = 2.dp,
                )
            } else if (leadingIcon != null) {
                // The icon has a null contentDescription, so the label text is what accessibility
                // services read for the button.
                Icon(imageVector = leadingIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = contentColor)
            }
            // The label stays on one line, in bodyS at medium weight, tinted with [contentColor]
            // in either variant.
            Text(
                text = text,
                style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                color = contentColor,
                maxLines = 1,
            )
        }
    }
}

/**
 * Wraps Material 3's OutlinedButton with a pill shape, off-black content and a 1dp border in the
 * theme's border colour. Passing a null [border] removes the outline entirely.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(contentColor = Theme.colors.offBlack),
    border: BorderStroke? = BorderStroke(1.dp, Theme.colors.border),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Forwards every parameter unchanged. Unlike [Button], this wrapper exposes no elevation or
    // interactionSource, so Material's own defaults for those apply.
    MaterialOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Wraps Material 3's TextButton with a pill shape and accentDark content. It keeps Material's text
 * button padding, which differs from the padding the other buttons here use.
 */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    colors: ButtonColors = ButtonDefaults.textButtonColors(contentColor = Theme.colors.accentDark),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    MaterialTextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Wraps Material 3's IconButton with off-black content. It takes no shape parameter, so Material's
 * own icon button shape is used.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(contentColor = Theme.colors.offBlack),
    content: @Composable () -> Unit,
) {
    MaterialIconButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)
}

/**
 * Wraps Material 3's OutlinedIconButton with a pill shape, off-black content and the same 1dp
 * border default as [OutlinedButton].
 */
@Composable
fun OutlinedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    colors: IconButtonColors = IconButtonDefaults.outlinedIconButtonColors(contentColor = Theme.colors.offBlack),
    border: BorderStroke? = BorderStroke(1.dp, Theme.colors.border),
    content: @Composable () -> Unit,
) {
    // Forwards every parameter unchanged. A null [border] draws no outline, which leaves just an
    // icon in a pill-shaped touch area.
    MaterialOutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        content = content,
    )
}
