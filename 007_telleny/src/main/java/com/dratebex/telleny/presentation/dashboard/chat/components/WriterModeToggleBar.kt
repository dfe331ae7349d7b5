/*
 * The writer display bar of the chat: the editor font size with smaller and larger steps (12 to
 * 24), and the typewriter and focus mode switches. Every control is a ChatIntent; the titles come
 * from ChatEditorModeCopy, shared with the editor settings.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.ChatEditorModeCopy
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.style.EditorTypography
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.koin.compose.koinInject

@Composable
private fun WriterChip(
    label: String,
    active: Boolean,
    enabled: Boolean = true,
    tag: String,
    description: String? = null,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.pill)
    Text(
        text = label,
        modifier = Modifier
            .testTag(tag)
            .clip(shape)
            .background(if (active) Theme.colors.accentTint else Theme.colors.paper)
            .border(1.dp, if (active) Theme.colors.accentBorder else Theme.colors.border, shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .semantics { description?.let { contentDescription = it } }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        style = Theme.text.monoTag.copy(
            color = when {
                !enabled -> Theme.colors.dim
                active -> Theme.colors.accentDark
                else -> Theme.colors.muted
            },
        ),
    )
}

@Composable
fun WriterModeToggleBar(
    editorFontSize: Int,
    typewriterMode: Boolean,
    focusMode: Boolean,
    onIntent: (ChatIntent) -> Unit,
    modifier: Modifier = Modifier,
    copy: ChatEditorModeCopy = koinInject(),
) {
    val size = EditorTypography.clampFontSize(editorFontSize)
    Row(
        modifier = modifier.testTag("chat_writer_mode_bar").padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WriterChip("A−", active = false, enabled = size > 12, tag = "chat_writer_font_smaller") {
            onIntent(ChatIntent.DecrementEditorFontSize)
        }
        Text("$size", style = Theme.text.monoStamp.copy(color = Theme.colors.muted))
        WriterChip("A+", active = false, enabled = size < 24, tag = "chat_writer_font_larger") {
            onIntent(ChatIntent.IncrementEditorFontSize)
        }
        Spacer(Modifier.padding(horizontal = 4.dp))
        WriterChip(
            copy.typewriterModeTitle(),
            active = typewriterMode,
            tag = "chat_writer_typewriter",
            description = copy.typewriterModeDescription(),
        ) { onIntent(ChatIntent.ToggleTypewriterMode) }
        WriterChip(
            copy.focusModeTitle(),
            active = focusMode,
            tag = "chat_writer_focus",
            description = copy.focusModeDescription(),
        ) { onIntent(ChatIntent.ToggleFocusMode) }
    }
}
