/*
 * Draws the two kinds of centered, full-width system lines in the chat transcript: general info
 * messages and the usage-limit notice. Both use the same 16dp vertical spacing and the same small,
 * medium-weight, centered text with a 20sp line height. They differ in how the color is chosen,
 * and only the notice adds accessibility semantics and a test tag.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Test tag that lets UI tests find the usage-limit notice; only ChatUsageLimitLine applies it.
 */
const val CHAT_USAGE_LIMIT_NOTICE_TAG = "chat_usage_limit_notice"

@Composable
fun ChatInfoMessage(
    message: MessageUiModel.InfoMessage,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is zero, so the text can use the full width the caller gives; centering
    // comes from contentAlignment and TextAlign together.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only the ERROR kind gets the rejected color; every other InfoKind falls back to the dim
        // color.
        val color = if (message.kind == MessageUiModel.InfoKind.ERROR) {
            Theme.colors.rejected
        } else {
            Theme.colors.dim
        }
        Text(
            text = message.info.asString(),
            style = Theme.typography.bodySmall.copy(
                color = color,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            ),
            textAlign = TextAlign.Center
        )
    }
}

/** Usage-limit notice shown inline in the chat, announced politely to accessibility services. */
@Composable
fun ChatUsageLimitLine(
    message: MessageUiModel.UsageLimitNotice,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp)
            .semantics {
                liveRegion = LiveRegionMode.Polite
            }
            .testTag(CHAT_USAGE_LIMIT_NOTICE_TAG),
        contentAlignment = Alignment.Center,
    ) {
        // Always uses the rejected color, unlike ChatInfoMessage, which picks the color from the
        // message kind.
        Text(
            text = message.text.asString(),
            style = Theme.typography.bodySmall.copy(
                color = Theme.colors.rejected,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
            ),
            textAlign = TextAlign.Center,
        )
    }
}
