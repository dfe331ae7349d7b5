/*
 * Renders a user's chat message as a right-aligned column of context references, image
 * attachments, a file bubble and a text bubble, in that order. Attachments are split into image
 * and file groups, and the font size is clamped once for both size and line height. Six-dp spacers
 * appear only where sections meet, so a missing section leaves no gap.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.style.EditorTypography
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The 64 dp start padding against 16 dp end, with end alignment, keeps user messages pushed toward
 * the trailing edge.
 */
@Composable
fun ChatUserMessage(
    message: MessageUiModel.UserMessage,
    editorFontSize: Int,
    modifier: Modifier = Modifier,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null
) {
    // Clamped once so the font size and the line height below come from the same value.
    val clampedEditorFontSize = EditorTypography.clampFontSize(editorFontSize)
    val attachmentGroups = groupMessageAttachments(message.attachments)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 64.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The spacer follows the refs whenever they exist, even if no attachment or text comes
        // after.
        if (message.contextRefs.isNotEmpty()) {
            ChatMessageContextRefs(
                refs = message.contextRefs,
                onOpenStoryEntityLink = onOpenStoryEntityLink
            )
            Spacer(Modifier.height(6.dp))
        }
        if (attachmentGroups.images.isNotEmpty()) {
            ChatMessageImageAttachmentGroup(
                attachments = attachmentGroups.images
            )
        }
        if (attachmentGroups.files.isNotEmpty()) {
            // This gap appears only when images sit above the file bubble, so files alone start
            // flush.
            if (attachmentGroups.images.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
            }
            UserBubbleContainer {
                ChatMessageFileAttachmentGroup(
                    attachments = attachmentGroups.files
                )
            }
        }
        // Only Text content adds anything here; any other content type leaves the column without a
        // text bubble.
        when (val content = message.content) {
            is ChatMessageContent.Text -> {
                // Blank text shows no bubble, so a message with only attachments shows just those.
                if (content.text.isNotBlank()) {
                    // Checks the raw attachment list rather than the groups, so any attachment
                    // puts a gap above the text.
                    if (message.attachments.isNotEmpty()) {
                        Spacer(Modifier.height(6.dp))
                    }
                    UserBubbleContainer {
                        Text(
                            text = content.text,
                            style = Theme.typography.bodyLarge.copy(
                                color = Theme.colors.offBlack,
                                fontSize = clampedEditorFontSize.sp,
                                fontFamily = bodyFontFamily(),
                                lineHeight = EditorTypography.bodyLineHeight(clampedEditorFontSize).sp
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The same shape is given to clip and border so the outline follows the clipped edge; padding
 * comes last, so it insets the content inside the border.
 */
@Composable
private fun UserBubbleContainer(
    content: @Composable () -> Unit
) {
    // Speech-bubble shape with a tighter bottom-end corner
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 2.dp, bottomStart = 16.dp))
            .background(Theme.colors.surfaceElevated)
            .then(
                Modifier.border(
                    1.dp,
                    Theme.colors.border,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 2.dp, bottomStart = 16.dp)
                )
            )
            .padding(horizontal = 14.dp, vertical = 11.dp)
    ) {
        content()
    }
}
