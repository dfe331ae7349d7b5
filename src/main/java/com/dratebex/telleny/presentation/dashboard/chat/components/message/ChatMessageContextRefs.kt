/*
 * Renders a chat message's context references as one horizontally scrolling row of tag cards. Each
 * card shows the reference label, with a kind derived from the entity type name and a test tag
 * keyed by the reference id. A click can open the referenced story entity.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.testtags.TellenyScreenTags
import com.dratebex.telleny.systemdesign.component.ComposerTagCard
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType

@Composable
fun ChatMessageContextRefs(
    refs: List<ChatContextRefDTO>,
    modifier: Modifier = Modifier,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null
) {
    // An empty list returns before the Row is composed, so no space is laid out and no scroll
    // state is remembered.
    if (refs.isEmpty()) return
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cards follow list order. Because each test tag comes from ref.id, duplicate ids yield
        // duplicate tags.
        refs.forEach { ref ->
            ComposerTagCard(
                label = ref.label,
                kind = entityKindForType(ref.entityType.name),
                modifier = Modifier.testTag(
                    TellenyScreenTags.Chat.messageTagCard(ref.id)
                ),
                onClick = onOpenStoryEntityLink?.let { openLink ->
                    {
                        // The link is built at click time from this ref's storyId, entity type
                        // name and entityId. With no callback, onClick is null.
                        openLink(
                            StoryEntityLink(
                                storyId = ref.storyId,
                                entityType = ref.entityType.name,
                                entityId = ref.entityId
                            )
                        )
                    }
                }
            )
        }
    }
}
