/*
 * Draws one selectable speech-to-text model card. It derives flags from the model's engine
 * readiness, eligibility status, recommendation section and the runtime state. Those flags set the
 * card's opacity, border, background and clickability, and decide whether the download area, the
 * availability badge and the check mark appear. The entrance is staggered: a per-model effect
 * waits the caller's delay, then flips a remembered flag that drives the fade-in. Label text comes
 * from the stt* helper functions, and the right-hand state pill from SttStatePill, which gets the
 * same runtime and selection.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_unavailable
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelEligibilityStatus
import io.github.darkryh.sst.SpeechModelRuntimeState
import io.github.darkryh.sst.SpeechModelSection
import kotlinx.coroutines.delay
import com.dratebex.telleny.presentation.dashboard.chat.components.sttEligibilityReasonUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttEngineReadinessReasonUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttGhostId
import com.dratebex.telleny.presentation.dashboard.chat.components.sttLanguageHintUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttRecommendationReasonUsing
import org.jetbrains.compose.resources.stringResource

/**
 * One model card: the caller owns selection and runtime state and passes them in, and the card
 * only reports taps through onSelect. The tap fires only while the card is interactive.
 * progressFraction may be null and is forwarded unchanged to the download content.
 * staggerDelayMillis defaults to 0, so a lone card appears on the first effect run.
 */
@Composable
internal fun SttModelCard(
    model: SpeechModel,
    isSelected: Boolean,
    runtime: SpeechModelRuntimeState,
    progressFraction: Float?,
    onSelect: () -> Unit,
    staggerDelayMillis: Int = 0,
) {
    // ── Derived states ───────────────────────────────────────────────────
    val engineNotReady = model.engineReadiness != SpeechEngineReadiness.READY
    // Blocked depends only on eligibility, independent of engine readiness; a model can be both
    // blocked and unavailable.
    val isBlocked = model.eligibility.status == SpeechModelEligibilityStatus.BLOCKED
    // Unavailable means any readiness other than READY, not one particular failure value.
    val isUnavailable = engineNotReady
    val isRisky = model.eligibility.status == SpeechModelEligibilityStatus.ELIGIBLE_WITH_RISK
    // Only blocked and unavailable cards reject taps; a risky card (ELIGIBLE_WITH_RISK) is still
    // selectable and fully opaque.
    val isInteractive = !isBlocked && !isUnavailable
    val isRecommended = model.recommendation.section == SpeechModelSection.RECOMMENDED
    // Three runtime phases count as "downloading" so the progress area stays open through
    // verification and activation instead of collapsing between phases.
    val isDownloading = runtime == SpeechModelRuntimeState.DOWNLOADING ||
        runtime == SpeechModelRuntimeState.VERIFYING ||
        runtime == SpeechModelRuntimeState.ACTIVATING

    // ── Staggered entrance ───────────────────────────────────────────────
    // The card becomes visible after the caller's delay and then fades in;
    // cards that can't be selected stay dimmed.
    var staggerVisible by remember(model.id) { mutableStateOf(false) }
    // Keyed on model.id: if the card is reused for another model, the remembered flag resets to
    // false and the delay runs again. A change to staggerDelayMillis alone does not restart it. A
    // zero or negative delay returns at once.
    LaunchedEffect(model.id) {
        delay(staggerDelayMillis.toLong())
        staggerVisible = true
    }
    // Three targets: 0 before the delay ends, then 1 for interactive cards or 0.55 for blocked or
    // unavailable ones. Example: a blocked card with a 120 ms delay stays invisible for 120 ms,
    // then animates to 0.55 over 280 ms. Later changes to interactivity animate between 1 and 0.55
    // the same way.
    val opacity by animateFloatAsState(
        targetValue = if (staggerVisible && isInteractive) 1f else if (staggerVisible) 0.55f else 0f,
        animationSpec = tween(280),
        label = "model-card-alpha",
    )

    // ── Container styling ────────────────────────────────────────────────
    val borderColor = when {
        // First match wins: selected, then recommended, then risky. A recommended but risky model
        // that is not selected gets the faint accent border, not the warning one.
        isSelected -> Theme.colors.accent
        isRecommended -> Theme.colors.accent.copy(alpha = 0.3f)
        isRisky -> Theme.colors.warn.copy(alpha = 0.4f)
        else -> Theme.colors.border
    }
    // The last two stops are identical, so the accent tint only spans the top of the card and the
    // lower half is plain elevated surface.
    val background = if (isSelected || isRecommended) {
        Brush.verticalGradient(
            listOf(
                Theme.colors.accent.copy(alpha = 0.05f),
                Theme.colors.surfaceElevated,
                Theme.colors.surfaceElevated,
            ),
        )
    } else {
        // Wrapped in SolidColor so both branches are a Brush and feed the same background
        // modifier.
        SolidColor(Theme.colors.surfaceElevated)
    }

    // ── Card ─────────────────────────────────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(opacity)
            .clip(RoundedCornerShape(14.dp))
            .background(background, RoundedCornerShape(14.dp))
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .clickable(enabled = isInteractive, onClick = onSelect)
            .padding(14.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The left column is weighted and takes all width left over after the right column
        // measures its pill and check.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // ── Left content stack ───────────────────────────────────────
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Ghost ID
                Text(
                    text = sttGhostId(model),
                    style = Theme.typography.labelSmall.copy(
                        color = Theme.colors.dim.copy(alpha = 0.55f),
                        fontSize = 10.sp,
                        fontFamily = monoFontFamily(),
                        letterSpacing = 0.sp,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Model display name
                Text(
                    text = sttLocalizedModelDisplayName(model),
                    style = Theme.typography.titleMedium.copy(
                        color = Theme.colors.offBlack,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = displayFontFamily(),
                        letterSpacing = (-0.2).sp,
                    ),
                )

                // Language/size hint
                sttLanguageHintUsing(model) { stringResource(it) }?.let { hint ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The hint chip is drawn only when sttLanguageHintLabel returns non-null;
                        // a null hint leaves no gap beyond the column spacing.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(Theme.colors.border.copy(alpha = 0.45f))
                                .padding(horizontal = 7.dp, vertical = 2.dp),
                        ) {
                            // Single line without soft wrapping, so a long hint overflows the chip
                            // rather than growing it vertically.
                            Text(
                                text = hint,
                                style = Theme.typography.labelSmall.copy(
                                    color = Theme.colors.muted,
                                    fontSize = 10.sp,
                                    fontFamily = bodyFontFamily(),
                                ),
                                maxLines = 1,
                                softWrap = false,
                            )
                        }
                    }
                }

                // Recommendation reason
                sttRecommendationReasonUsing(model) { stringResource(it) }?.takeIf { it.isNotBlank() }?.let { reason ->
                    Text(
                        text = reason,
                        style = Theme.typography.bodySmall.copy(
                            color = Theme.colors.muted,
                            fontSize = 12.5.sp,
                            lineHeight = 17.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }

                // Expands in when a download phase starts and shrinks out when the runtime leaves
                // those phases. The exit animation still plays after the state has changed, so the
                // content must handle non-downloading runtime values.
                AnimatedVisibility(
                    visible = isDownloading,
                    enter = fadeIn(animationSpec = tween(220)) +
                        expandVertically(animationSpec = tween(280)),
                    exit = fadeOut(animationSpec = tween(180)) +
                        shrinkVertically(animationSpec = tween(220)),
                ) {
                    // Passes the AnimatedVisibility scope along as scope, letting the child use
                    // enter/exit-aware modifiers.
                    SttModelCardProgress(
                        runtimeState = runtime,
                        progressFraction = progressFraction,
                        model = model,
                    )
                }

                // Availability badge
                if (isUnavailable || isBlocked || isRisky) {
                    // Adds to the column's 4 dp spacing, giving the badge 8 dp of separation from
                    // the content above.
                    Spacer(Modifier.height(4.dp))
                    // Picks one badge by priority: unavailable, then blocked, then risky. A model
                    // that is both not ready and blocked shows only the unavailable badge and its
                    // readiness reason. The badge colours are fixed values and do not follow the
                    // theme.
                    val (label, bg, fg) = when {
                        isUnavailable -> Triple(
                            stringResource(Res.string.stt_badge_unavailable),
                            Color(0xFFE9ECEF),
                            Color(0xFF495057),
                        )
                        // Reached only when the engine is ready, so a blocked badge always
                        // reflects eligibility alone.
                        isBlocked -> Triple(
                            stringResource(Res.string.stt_badge_blocked),
                            Color(0xFFF8D7DA),
                            Color(0xFF842029),
                        )
                        else -> Triple(
                            stringResource(Res.string.stt_badge_risky),
                            Color(0xFFFFF3CD),
                            Color(0xFF7A4E00),
                        )
                    }
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(bg)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Text(
                            text = label,
                            style = Theme.typography.labelSmall.copy(
                                color = fg,
                                fontSize = 10.sp,
                                fontFamily = bodyFontFamily(),
                            ),
                        )
                    }

                    // Reason line for the badge
                    val reason = if (isUnavailable) {
                        // The reason source follows the badge choice: an unavailable card explains
                        // readiness, even if it is also blocked.
                        sttEngineReadinessReasonUsing(model.engineReadiness, model.engineReadinessReason) { stringResource(it) }
                    } else {
                        // Only the first eligibility reason is shown. An empty reasons list passes
                        // null to the helper.
                        sttEligibilityReasonUsing(model.eligibility.reasons.firstOrNull()) { stringResource(it) }
                    }
                    // A null or blank reason skips both the text and its spacer, so the badge ends
                    // the column with no trailing gap.
                    if (!reason.isNullOrBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = reason,
                            style = Theme.typography.labelSmall.copy(
                                color = Theme.colors.dim,
                                fontSize = 11.sp,
                                fontFamily = bodyFontFamily(),
                            ),
                        )
                    }
                }
            }

            // ── Right column: state pill + selected check ────────────────
            Column(
                modifier = Modifier.padding(top = 2.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // The pill is always present; the selected flag is passed so it can style itself
                // alongside the check mark.
                SttStatePill(runtime = runtime, selected = isSelected)
                if (isSelected) {
                    // The filled accent circle with the check appears only for the selected card,
                    // stacked under the pill.
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(Theme.colors.accent),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null contentDescription keeps the check out of accessibility output,
                        // so selection is shown visually only by this icon and the accent border.
                        Icon(
                            imageVector = ChromeIcons.check,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }
}
