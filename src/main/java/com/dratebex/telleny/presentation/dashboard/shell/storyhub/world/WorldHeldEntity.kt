package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Immutable

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * An entity the reader is currently holding in the inspected world's sky.
 *
 * @property name the held entity's display name.
 * @property kind the held entity's kind — disambiguates same-named
 *   instances of different kinds.
 */
@Immutable
data class WorldHeldEntity(
    val name: String,
    val kind: TellenyEntityKind,
)
