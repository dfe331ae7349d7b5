/*
 * Draws one pill-shaped tab for a question in a lazy list, taking the question from items at the
 * index the lazy scope passes in. Its colors and font weight depend on two flags: whether that
 * index equals the shared activeQuestionIndex, and what isQuestionValid returns for the question's
 * id. Tapping a tab writes its index into activeQuestionIndex, so every tab that reads that state
 * recomposes with the new selection. Taps do nothing while isSubmitting is true.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * All tabs share the same activeQuestionIndex and answers objects, so a change made through one
 * tab shows up in all of them.
 */
internal class InteractionSelectorTab(
    private val items: List<InteractionPromptQuestionState>,
    private val activeQuestionIndex: MutableState<Int>,
    private val questions: List<InteractionPromptQuestionState>,
    private val answers: SnapshotStateMap<String, InteractionPromptAnswerState>,
    private val prompt: InteractionPromptState,
    private val isSubmitting: Boolean,
    private val colors: TellenyColors
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index is outside items, so the lazy list must be sized from items.
        val question = items[index]
        val isSelected = index == activeQuestionIndex.value
        // The check runs against the full questions list and the answers map, looked up by
        // questionId rather than by position in items.
        val isValid = isQuestionValid(
            questions = questions,
            answers = answers,
            prompt = prompt,
            questionId = question.questionId
        )
        // Selection is checked before validity, so an active tab that is also valid still gets
        // accent rather than accentTint.
        val background = when {
            isSelected -> colors.accent
            isValid -> colors.accentTint
            else -> colors.cream
        }
        val borderColor = when {
            isSelected -> Color.Transparent
            isValid -> colors.accentBorder
            else -> colors.border
        }
        val textColor = when {
            isSelected -> colors.paper
            isValid -> colors.accentDark
            else -> colors.muted
        }
        val fontWeight = if (isSelected) {
            FontWeight.SemiBold
        } else {
            FontWeight.Medium
        }

        // The 999.dp radius is clamped to half the pill's height, which gives fully round ends.
        // Clipping before the background keeps the fill inside that shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(background)
                .border(1.dp, borderColor, RoundedCornerShape(999.dp))
                .clickable(
                    enabled = isSubmitting.not(),
                    onClick = { activeQuestionIndex.value = index }
                )
                .padding(horizontal = 12.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = question.title,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = Theme.text.monoStamp.copy(
                        fontWeight = fontWeight
                    )
                )
                // Small dot marks an answered question that is not the active tab.
                if (isSelected.not() && isValid) {
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .clip(CircleShape)
                            .background(colors.accentDark.copy(alpha = 0.55f))
                    )
                }
            }
        }
    }
}
