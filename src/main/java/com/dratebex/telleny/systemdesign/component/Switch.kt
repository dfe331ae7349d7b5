/*
 * Draws an animated capsule on/off toggle whose colours and timing come from the app theme and
 * whose geometry is fixed here. The caller owns the checked value: a tap only reports the negated
 * value through the callback, and the visuals follow once the caller passes the new value back.
 * The pressed state is read from one interaction source and drives the knob's widening. Track
 * colour, knob colour, knob width and knob position all run on the same tween, so they move
 * together.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * ─── Switch ────────────────────────────────────────────────────────────────────
 *
 * Kapsel-Toggle mit Knob links (Off) bzw. rechts (On). Die Theme-Tokens
 * liefern die *Farbe*, die *Form* ist hier fest definiert.
 *
 *   • Track: 44×26 dp Kapsel mit feiner Border.
 *   • Knob: 21 dp Kreis mit Drop-Shadow; beim Press wird er auf 24 dp
 *     verbreitert.
 *   • Animation: Tween mit den Theme-Werten `durationMedium` /
 *     `easingStandard` für Farben, Knob-Breite und Knob-Position.
 *
 * Verhalten:
 *   • `toggleable(…)` übernimmt den Klick und meldet die `Switch`-Rolle an
 *     die Accessibility-Dienste.
 *   • Mindest-Touch-Fläche über `defaultMinSize` mit `Theme.spacing.huge`.
 *   • Disabled-State: Gesamt-Alpha 38 %.
 *
 * Farben kommen aus [Theme.colors] — On-State nutzt `accent`, Off-State den
 * neutralen `border`-Ton.
 */

/** Track- und Thumb-Geometrie. */
private val TrackWidth = 44.dp
/**
 * Half of this height (13 dp) is the corner radius of the track shape, which makes the track a
 * full capsule.
 */
private val TrackHeight = 26.dp
private val ThumbSize = 21.dp
/**
 * CircleShape rounds corners by 50 %, so at 24×21 dp the knob is drawn as a short pill rather than
 * an ellipse.
 */
private val ThumbWidthPressed = 24.dp
/**
 * The same inset is used horizontally and vertically: (26 − 21) / 2 = 2.5 dp, so the knob is
 * vertically centred in the track.
 */
private val ThumbPadding = 2.5.dp

/**
 * Kapsel-Toggle für Boolean-States.
 *
 * @param checked aktueller Wert (Source-of-Truth ist der Aufrufer).
 * @param onCheckedChange Callback nach User-Interaktion; `null` → nicht umschaltbar.
 * @param thumbContent optionaler Inhalt, der im Knob gezeichnet wird.
 * @param enabled `false` → Disabled-State (semantisch + visuell).
 * @param interactionSource optionale InteractionSource; ohne Angabe wird eine eigene gemerkt.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    val colorsTheme = Theme.colors
    // Every animation below uses tween(durationMedium, delay 0, easingStandard), so colour, width
    // and position changes finish together.
    val motion = Theme.motion

    // When the caller passes a source, their source is also the one toggleable writes press
    // interactions to, so external observers see the same presses.
    val effectiveInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // This only becomes true through press interactions emitted on this source; when
    // onCheckedChange is null, no toggleable is attached here to emit them.
    val isPressed by effectiveInteractionSource.collectIsPressedAsState()

    // ─── Track-Farbe ───────────────────────────────────────────────────────
    // On-State nutzt die Akzentfarbe, Off-State bleibt neutral, damit der
    // Fokus auf aktiven Toggles liegt.
    val trackColor by animateColorAsState(
        if (checked) colorsTheme.accent else colorsTheme.border,
        tween(motion.durationMedium, 0, motion.easingStandard),
        label = "switchTrack",
    )

    // ─── Knob-Farbe ────────────────────────────────────────────────────────
    // On-State reines Weiß, Off-State der Paper-Ton aus dem Theme.
    val thumbColor by animateColorAsState(
        if (checked) Color.White else colorsTheme.paper,
        tween(motion.durationMedium, 0, motion.easingStandard),
        label = "switchThumb",
    )

    // ─── Knob-Position + Press-Squeeze ────────────────────────────────────
    // Beim Press wird der Knob von 21 auf 24 dp verbreitert, sofern der
    // Switch aktiv und umschaltbar ist.
    val thumbWidth by animateDpAsState(
        targetValue = if (isPressed && enabled && onCheckedChange != null)
            ThumbWidthPressed else ThumbSize,
        animationSpec = tween(motion.durationMedium, 0, motion.easingStandard),
        label = "switchThumbWidth",
    )
    // The checked offset subtracts the animated width, so the right edge stays fixed while the
    // knob widens. Unpressed: 44 − 21 − 2.5 = 20.5 dp. Pressed: 44 − 24 − 2.5 = 17.5 dp. Both end
    // at 41.5 dp. Unchecked, the knob stays at 2.5 dp and grows to the right.
    val thumbOffsetX by animateDpAsState(
        targetValue = if (checked) (TrackWidth - thumbWidth - ThumbPadding) else ThumbPadding,
        animationSpec = tween(motion.durationMedium, 0, motion.easingStandard),
        label = "switchThumbOffset",
    )

    // Subtiler Track-Border für eine klare Silhouette: im On-State ein
    // dunklerer Akzent-Ton, im Off-State ein blasser Dim-Ton.
    val borderColor = if (checked)
        // The border colour is not animated, so it switches at once when checked flips, while the
        // track colour is still tweening.
        colorsTheme.accentDark.copy(alpha = 0.32f)
    else
        colorsTheme.dim.copy(alpha = 0.10f)

    // Used for both ambient and spot shadow. When on, the shadow is tinted with the accent colour
    // instead of a neutral dark tone.
    val thumbShadow = if (checked)
        colorsTheme.accent.copy(alpha = 0.45f)
    else
        colorsTheme.offBlack.copy(alpha = 0.18f)

    // 131: The same shape is used to clip the background and to draw the border, so the 0.5 dp
    // outline follows the capsule.
    val trackShape = RoundedCornerShape(TrackHeight / 2)

    // The minimum size enlarges only the touch target. The 44×26 dp track stays centred inside it,
    // and the alpha fades the whole switch, knob included, when disabled.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = Theme.spacing.huge, minHeight = Theme.spacing.huge)
            .alpha(if (enabled) 1f else 0.38f)
            .let { base ->
                if (onCheckedChange != null) {
                    // toggleable calls onValueChange with !checked. indication = null removes the
                    // ripple, so the knob widening is the only press feedback. With enabled =
                    // false the modifier stays attached but ignores clicks.
                    base.toggleable(
                        value = checked,
                        interactionSource = effectiveInteractionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Switch,
                        onValueChange = onCheckedChange,
                    )
                } else base
            },
        contentAlignment = Alignment.Center,
    ) {
        // ─── Track ────────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .size(width = TrackWidth, height = TrackHeight)
                .clip(trackShape)
                .background(trackColor)
                .border(width = 0.5.dp, color = borderColor, shape = trackShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // ─── Thumb ────────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .offset(x = thumbOffsetX, y = ThumbPadding)
                    .width(thumbWidth)
                    .height(ThumbSize)
                    .shadow(
                        elevation = 2.dp,
                        shape = CircleShape,
                        clip = false,
                        ambientColor = thumbShadow,
                        spotColor = thumbShadow,
                    )
                    .clip(CircleShape)
                    .background(thumbColor),
            ) {
                // The content sits in the knob's default top-start alignment and is clipped to the
                // knob's circle or pill shape.
                if (thumbContent != null) {
                    thumbContent()
                }
            }
        }
    }
}
