/*
 * Renders the privacy notice band that sits above the chat footer, driven entirely by a
 * PrivacyConsentUiState and two callbacks. The public composable decides visibility and animation,
 * then hands off to a body composable. The body measures its width to pick a wide single-row
 * layout or a narrow two-row layout, and it assembles the glyph, lede, links and action from small
 * composable slots. Taps flow back up through onOpenConsent and onRetry, or go out through the
 * platform URI handler for the policy and terms links. The only local state is the last visible
 * notice kind, which keeps the band's content stable while it animates out.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_lede_off
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_lede_required
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_lede_unavailable
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_lede_updated
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_link_privacy
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_link_terms
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_retry
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_review
import com.dratebex.telleny.clientchat.generated.resources.chat_privacy_turn_back_on
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.presentation.dashboard.chat.state.PrivacyConsentUiState
import com.dratebex.telleny.presentation.dashboard.chat.state.PrivacyNoticeKind
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyShieldIcon
import com.dratebex.telleny.systemdesign.glass.GlassPane
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Shared by fadeIn and fadeOut, with the same 220 ms as ExpandSpec, so opacity and height finish
 * together in both directions.
 */
private val FadeSpec: TweenSpec<Float> = tween(durationMillis = 220)
/**
 * Compared with fontScale using >=, so a scale of exactly 1.5 already counts as large text.
 */
private const val LargeTextFontScale = 1.5f
/**
 * Applied to colors.paper on tablets, so the fill covers 97% and lets 3% of what lies beneath show
 * through.
 */
private const val TabletBandFillAlpha = 0.97f
/**
 * Typed IntSize because expandVertically and shrinkVertically animate the measured size of the
 * content, not a float.
 */
private val ExpandSpec: TweenSpec<IntSize> = tween(durationMillis = 220)
private val RuleWidth = 3.dp
private val GlyphTileSize = 22.dp
private val GlyphIconSize = 14.dp
/**
 * Only the wide Row applies this minimum; the narrow Column has no minimum height.
 */
private val StripMinHeight = 56.dp
/**
 * The narrow check uses a strict less-than against BoxWithConstraints.maxWidth, so a band exactly
 * 420dp wide still gets the wide layout.
 */
private val NarrowBandWidth = 420.dp

/**
 * The slim privacy notice band shown above the chat footer. It shows a shield glyph, a lede for the
 * current [PrivacyNoticeKind], the policy and terms links once the record has loaded, and a single
 * action: retry when the record is unavailable, otherwise a verb that opens the consent flow.
 *
 * The band animates with [AnimatedVisibility] and honours [reduceMotion]. When [maxContentWidth] is
 * specified the band is capped to it and centred.
 *
 * @param state the privacy record plus this device's notice kind, loading, and gate flags.
 * @param onOpenConsent open the consent flow for review.
 * @param onRetry re-sync the privacy record.
 */
@Composable
fun PrivacyConsentStrip(
    state: PrivacyConsentUiState,
    onOpenConsent: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
    maxContentWidth: Dp = Dp.Unspecified,
) {
    // Track the last visible kind so the exit animation keeps rendering it after showsNotice
    // becomes false. Running this during composition does not require a LaunchedEffect.
    var lastVisibleKind by remember { mutableStateOf(PrivacyNoticeKind.Required) }
    // The Required seed is never rendered: AnimatedVisibility composes the body only once
    // showsNotice has been true, and this line has overwritten the kind by then.
    if (state.showsNotice) {
        lastVisibleKind = state.noticeKind
    }

    AnimatedVisibility(
        visible = state.showsNotice,
        modifier = modifier,
        enter = if (reduceMotion) {
            // Snap directly to the final state with no fade/size transition.
            EnterTransition.None
        } else {
            // 220 ms fade plus a vertical expand over the same duration.
            fadeIn(FadeSpec) + expandVertically(ExpandSpec)
        },
        exit = if (reduceMotion) {
            // Snap directly to the removed state with no fade/size transition.
            ExitTransition.None
        } else {
            // Mirror the enter transition.
            fadeOut(FadeSpec) + shrinkVertically(ExpandSpec)
        },
    ) {
        // Only the kind is frozen. The live state is still passed, so loading and saving flags and
        // the policy links keep updating during the exit animation, while the lede and action
        // label stay on the last shown kind.
        PrivacyConsentStripBody(
            state = state,
            kind = lastVisibleKind,
            onOpenConsent = onOpenConsent,
            onRetry = onRetry,
            reduceMotion = reduceMotion,
            maxContentWidth = maxContentWidth,
        )
    }
}

/**
 * Lays out one notice kind inside a glass pane and chooses between the narrow and wide
 * arrangement. It reads tablet status, font scale and width, and the kind argument decides every
 * kind-dependent colour and string.
 */
@Composable
private fun PrivacyConsentStripBody(
    state: PrivacyConsentUiState,
    kind: PrivacyNoticeKind,
    onOpenConsent: () -> Unit,
    onRetry: () -> Unit,
    reduceMotion: Boolean,
    maxContentWidth: Dp,
) {
    val colors = Theme.colors
    val band = RoundedCornerShape(Theme.shapes.lg)
    val uriHandler = LocalUriHandler.current
    val status = state.status
    // Null until the privacy record has loaded. In that case both link rows are skipped and the
    // lede receives null date arguments.
    val policy = status?.policy

    // Off and unavailable notices use the warn tone; required and updated use the accent.
    val isWarn = kind == PrivacyNoticeKind.Off || kind == PrivacyNoticeKind.Unavailable
    val rule = if (isWarn) colors.warn else colors.accent
    val glyphBg = if (isWarn) colors.warn.copy(alpha = 0.12f) else colors.accentTint
    val glyphBorder = if (isWarn) colors.warn.copy(alpha = 0.30f) else colors.accentBorder
    // Tints the shield glyph and is passed to both link variants, so warn notices recolour the
    // links as well as the icon.
    val glyphInk = if (isWarn) colors.entityInkEvent else colors.accentDark

    val targetBorderColor = colors.border
    val borderColor by animateColorAsState(
        targetValue = targetBorderColor,
        animationSpec = if (reduceMotion) snap() else tween(durationMillis = Theme.motion.durationFast),
        label = "privacyStripBorder",
    )

    // On a tablet the band gets a near-opaque paper fill.
    val tabletBand = currentTabletArrangement().isTablet

    // A font scale of 1.5x or more switches a tablet band to the narrow layout.
    val prefersLargeText = LocalDensity.current.fontScale >= LargeTextFontScale

    // A full-width Box centres the pane when it is capped to maxContentWidth.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The tablet fill below repeats this 22dp radius, so its background follows the pane's
        // rounded outline.
        val bandShape = RoundedCornerShape(22.dp)
        // The order matters: widthIn(max) comes before fillMaxWidth, so fillMaxWidth fills only up
        // to the cap. In an 800dp parent with a 600dp cap, the band is 600dp wide and the outer
        // Box centres it; with Dp.Unspecified it spans the full 800dp.
        val bandWidthModifier = Modifier
            .then(
                if (maxContentWidth != Dp.Unspecified) {
                    Modifier.widthIn(max = maxContentWidth)
                } else {
                    Modifier
                },
            )
            .fillMaxWidth()
            .testTag("chat_privacy_notice_strip")
        GlassPane(
            shape = bandShape,
            modifier = bandWidthModifier,
            elevation = 8.dp,
        ) {
            val tabletBandModifier = if (tabletBand) {
                Modifier
                    .background(
                        color = colors.paper.copy(alpha = TabletBandFillAlpha),
                        shape = RoundedCornerShape(22.dp),
                    )
            } else {
                Modifier
            }
            // Measures the width left inside the pane, so a cap can force the narrow layout. With
            // maxContentWidth = 400dp, maxWidth is at most 400dp, below 420dp, and the layout is
            // narrow even on a wide screen.
            BoxWithConstraints(modifier = tabletBandModifier) {
                // Narrow layout below NarrowBandWidth, or on a tablet with large text.
                val narrow = maxWidth < NarrowBandWidth || (tabletBand && prefersLargeText)
                // The narrow layout drops the message to bodyXs and the links further to 11sp,
                // which keeps two rows compact on small widths.
                val messageStyle = if (narrow) Theme.text.bodyXs else Theme.text.bodyS
                val linkStyle = if (narrow) {
                    Theme.text.bodyXs.copy(fontSize = 11.sp)
                } else {
                    Theme.text.bodyXs
                }

                // With no content description, accessibility services skip the icon and read only
                // the lede text.
                val glyph: @Composable () -> Unit = {
                    Icon(
                        imageVector = TellenyShieldIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .size(20.dp),
                        tint = glyphInk,
                    )
                }

                // Only the Updated lede uses the date, locale and version. Other kinds ignore the
                // possibly null policy fields.
                val message: @Composable () -> Unit = {
                    Text(
                        text = kind.lede(policy?.effectiveAt, policy?.locale, policy?.version),
                        style = messageStyle,
                        color = colors.offBlack,
                    )
                }
                // The narrow branch uses CompactStripLink, which has a 44dp minimum tap height.
                // The wide branch uses MonoLink. Both branches keep the same test tags, so tests
                // find the links in either layout.
                val links: @Composable () -> Unit = {
                    // Policy and terms links; hidden until the record arrives.
                    if (policy != null && narrow) {
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(14.dp),
                        ) {
                            CompactStripLink(
                                text = stringResource(Res.string.chat_privacy_link_privacy),
                                ink = glyphInk,
                                style = linkStyle,
                                onClick = remember(uriHandler, policy) {
                                    { uriHandler.openUri(policy.localizedUrl) }
                                },
                                modifier = Modifier.testTag("chat_privacy_policy_link"),
                            )
                            CompactStripLink(
                                text = stringResource(Res.string.chat_privacy_link_terms),
                                ink = glyphInk,
                                style = linkStyle,
                                onClick = remember(uriHandler, policy) {
                                    { uriHandler.openUri(policy.termsUrl) }
                                },
                                modifier = Modifier.testTag("chat_privacy_terms_link"),
                            )
                        }
                    } else if (policy != null) {
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(14.dp),
                        ) {
                            MonoLink(
                                text = stringResource(Res.string.chat_privacy_link_privacy),
                                onClick = remember(uriHandler, policy) {
                                    { uriHandler.openUri(policy.localizedUrl) }
                                },
                                modifier = Modifier.testTag("chat_privacy_policy_link"),
                                style = linkStyle,
                                color = glyphInk,
                            )
                            MonoLink(
                                text = stringResource(Res.string.chat_privacy_link_terms),
                                onClick = remember(uriHandler, policy) {
                                    { uriHandler.openUri(policy.termsUrl) }
                                },
                                modifier = Modifier.testTag("chat_privacy_terms_link"),
                                style = linkStyle,
                                color = glyphInk,
                            )
                        }
                    }
                }

                // Takes a Modifier so the wide layout can centre the action vertically, while the
                // narrow layout passes a plain Modifier.
                val continueAction: @Composable (Modifier) -> Unit = { continueModifier ->
                    PrivacyStripAction(
                        state = state,
                        kind = kind,
                        onOpenConsent = onOpenConsent,
                        onRetry = onRetry,
                        size = if (narrow) EditorialButtonSize.Sm else EditorialButtonSize.Md,
                        modifier = continueModifier,
                    )
                }

                // The narrow layout uses two rows: the glyph and lede first, then the links and
                // the action.
                if (narrow) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 14.dp,
                                top = 10.dp,
                                end = 6.dp,
                                bottom = 2.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The weighted Box lets the lede wrap within the space left after the 20dp
                        // glyph and the 10dp gap.
                        Row(
                            modifier = Modifier.padding(end = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            glyph()
                            Box(Modifier.weight(1f)) {
                                message()
                            }
                        }
                        // The 30dp start padding is the 20dp glyph plus the 10dp spacing of the
                        // row above, so the links line up with the start of the lede text.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, top = 2.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The weight pushes the action to the row's end. When the policy is
                            // null, this Box stays empty and the action still sits on the right.
                            Box(Modifier.weight(1f)) {
                                links()
                            }
                            continueAction(Modifier)
                        }
                    }
                } else {
                    // The wide layout is a single row: glyph, a weighted column of message and
                    // links, then the action.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = StripMinHeight)
                            .padding(
                                start = 14.dp,
                                top = 10.dp,
                                end = 6.dp,
                                bottom = 10.dp,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        glyph()
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            message()
                            links()
                        }
                        // The glyph and text align to the top, but the action is centred against
                        // the row's full height, which is at least StripMinHeight.
                        continueAction(Modifier.align(Alignment.CenterVertically))
                    }
                }
            }
        }
    }
}

/**
 * The band's single action: retry while the record is unavailable, otherwise "turn back on" for an
 * off notice or "review" for the rest, both opening the consent flow.
 */
@Composable
private fun PrivacyStripAction(
    state: PrivacyConsentUiState,
    kind: PrivacyNoticeKind,
    onOpenConsent: () -> Unit,
    onRetry: () -> Unit,
    size: EditorialButtonSize,
    modifier: Modifier,
) {
    // Unavailable is checked first, so it always gets Retry regardless of canContinue. Retry is
    // disabled and shows the spinner while isLoading is true.
    when {
        kind == PrivacyNoticeKind.Unavailable -> StripVerb(
            label = stringResource(Res.string.chat_privacy_retry),
            onClick = onRetry,
            enabled = !state.isLoading,
            loading = state.isLoading,
            modifier = modifier.testTag("chat_privacy_retry"),
        )
        else -> StripVerb(
            label = stringResource(
                when (kind) {
                    // Off maps to the "turn back on" label. Every other kind, including Required
                    // and Updated, maps to "review". Both call onOpenConsent, which is gated by
                    // canContinue, with the spinner shown while isSaving is true.
                    PrivacyNoticeKind.Off -> Res.string.chat_privacy_turn_back_on
                    else -> Res.string.chat_privacy_review
                }
            ),
            onClick = onOpenConsent,
            enabled = state.canContinue,
            loading = state.isSaving,
            modifier = modifier.testTag("chat_privacy_continue"),
        )
    }
}

/** The text verb used for the band's action: accent-dark semibold text, dim when disabled, or a
 * small spinner while loading. */
@Composable
private fun StripVerb(
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier,
) {
    // Clicks are disabled whenever loading is true, even if enabled is also true. The clip comes
    // before clickable, so the press indication stays inside the rounded shape.
    val colors = Theme.colors
    // `defaultMinSize` raises the height to a 44dp touch target without forcing the width.
    val tapTarget = modifier
        .defaultMinSize(minHeight = 44.dp)
        .clip(RoundedCornerShape(Theme.shapes.sm))
        .clickable(enabled = enabled && !loading, role = Role.Button, onClick = onClick)
    // The horizontal padding is applied after clickable, so the 10dp on each side is part of the
    // tappable area.
    Box(
        modifier = tapTarget.padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 16dp spinner replaces the label entirely, so the button's width can change when
        // loading starts or ends.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = colors.accentDark,
                strokeWidth = 2.dp,
            )
        } else {
            // The dim colour appears only when the button is disabled and not loading, because a
            // loading button shows the spinner instead of text.
            Text(
                text = label,
                style = Theme.text.bodyS.copy(fontWeight = FontWeight.SemiBold),
                color = if (enabled) colors.accentDark else colors.dim,
            )
        }
    }
}

/**
 * Picks the lede for a notice kind. Only Updated formats the effective date into its string. The
 * else branch covers Required and any other kind.
 */
@Composable
private fun PrivacyNoticeKind.lede(effectiveAt: String?, locale: String?, version: String?): String =
    when (this) {
        PrivacyNoticeKind.Updated -> stringResource(
            Res.string.chat_privacy_lede_updated,
            effectiveDateLabel(effectiveAt, locale, version),
        )
        PrivacyNoticeKind.Off -> stringResource(Res.string.chat_privacy_lede_off)
        PrivacyNoticeKind.Unavailable -> stringResource(Res.string.chat_privacy_lede_unavailable)
        else -> stringResource(Res.string.chat_privacy_lede_required)
    }

/** The policy's effective date as a long localized date in UTC, falling back to the version. */
fun effectiveDateLabel(effectiveAt: String?, locale: String?, version: String?): String =
    DateFormats.ofLocalizedDate(FormatStyle.LONG)
        .formatIso(effectiveAt, locale, "UTC", version.orEmpty())


/**
 * A link variant for the narrow layout. defaultMinSize comes before clickable, so the whole 44dp
 * height is tappable. wrapContentHeight then centres the shorter text within that height.
 */
@Composable
private fun CompactStripLink(
    text: String,
    ink: Color,
    style: TextStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Medium font weight is applied over the caller's style, so both the 11sp narrow style and
    // the bodyXs style render at the same weight.
    Text(
        text = text,
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .clickable(role = Role.Button, onClick = onClick)
            .wrapContentHeight(Alignment.CenterVertically),
        style = style.copy(fontWeight = FontWeight.Medium),
        color = ink,
    )
}
