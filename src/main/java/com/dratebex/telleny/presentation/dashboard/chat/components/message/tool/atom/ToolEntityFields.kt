package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/**
 * The body-level structural fields of one tool card, already parsed into display
 * strings and ordered key/value maps.
 *
 * The JSON result's `name` is split out: it is the identity the card's
 * [ToolIdentityHeader] already shows in its title slot, so repeating it as a
 * "Name: …" body row would be noise.
 *
 * @property name The result's top-level `name`, used as the header title.
 * @property summary The editor's one-line, author-targeted summary, shown as italic
 *   metadata just under the header; null if the result carried none.
 * @property props The result's `props` object.
 * @property facets The result's `facets` object, rendered generically.
 * @property refs The result's `refs` array, already flattened into display tones.
 * @property secret Whether the wrapper marked the reveal `secret`; shown as a badge.
 * @property aliases The result's `aliases` array — other names the entity goes by.
 * @property tags The result's `tags` array.
 *
 * @see ToolEntityBody
 * @see ToolResultEnvelope
 */
@Immutable
data class ToolEntityFields(
    val name: String? = null,
    val summary: String? = null,
    val props: Map<String, String> = emptyMap(),
    val facets: Map<String, String> = emptyMap(),
    val refs: List<ToolReference> = emptyList(),
    val secret: Boolean = false,
    val aliases: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
)
