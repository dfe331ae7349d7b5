/*
 * Plural string accessors of clientchat (part 0 of the commonMain set).
 * Each accessor is a lazily built PluralStringResource on Res.plurals whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(243241185)
internal val Res.plurals.chat_story_canvas_pending_count: PluralStringResource by lazy {
      PluralStringResource("plurals:chat_story_canvas_pending_count", "chat_story_canvas_pending_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84468, 107),
      ))
    }

internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("chat_story_canvas_pending_count", Res.plurals.chat_story_canvas_pending_count)
}
