/*
 * Builds a localized verb for a tool operation: it reads the tool kind's gender string, picks the
 * matching verb resource, then chooses its plural form by count.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.agreedVerbRes
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindGenderRes
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolNounIsFeminine
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

// Localized verb for an operation on a kind of tool at a count. The agreed
// (grammatical-gender) form needs the tool noun's own gender, resolved from
// the localized kind name.
suspend fun phoneToolVerb(
    operation: ToolOperation,
    kind: ToolKind,
    count: Int,
    pluralNoun: Boolean,
): String {
    // The gender comes from a localized string, so it follows the current locale, and pluralNoun
    // is passed to the gender check.
    val nounIsFeminine = getString(toolKindGenderRes(kind)).toolNounIsFeminine(pluralNoun)
    val resource = agreedVerbRes(operation, nounIsFeminine)
    // The locale's plural rules decide which form count selects, so 1 and 5 may give different
    // words.
    return getPluralString(resource, count)
}
