/*
 * Describes one property chip as immutable data: its property class, the shown value, an optional
 * label and, for reference chips, the referenced entity kind.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

@Immutable
data class ToolChip(
    val propertyClass: ToolPropertyClass,

    val value: String,

    val label: ToolPropertyLabel? = null,

    /**
     * For a [ToolPropertyClass.REFERENCE] chip, the kind of entity it points to.
     * Null otherwise.
     */
    val referencedKind: TellenyEntityKind? = null,
)
