/*
 * Stand-in for com.kyant.backdrop.effects (Kyant's backdrop library, Android only). The desktop
 * stand-in draws the backdrop unchanged, so these effect calls are accepted and have no effect.
 */
package com.kyant.backdrop.effects

import com.kyant.backdrop.BackdropEffectScope

/** Colour vibrancy of the backdrop; not applied by the stand-in. */
fun BackdropEffectScope.vibrancy() = Unit

/** Backdrop blur of [radius] px; not applied by the stand-in. */
@Suppress("UNUSED_PARAMETER")
fun BackdropEffectScope.blur(radius: Float) = Unit

/** Lens refraction at the surface's edge; not applied by the stand-in. */
@Suppress("UNUSED_PARAMETER")
fun BackdropEffectScope.lens(refractionHeight: Float, refractionAmount: Float) = Unit
