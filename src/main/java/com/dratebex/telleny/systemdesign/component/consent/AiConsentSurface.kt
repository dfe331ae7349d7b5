/*
 * Shows the AI-consent prompt in one of two hosts, a dialog or a bottom sheet, and gives both the
 * same body and footer. The body is an embedded policy page whose height `policyHeight` works out
 * from the window height. The footer is `AiConsentAnswers`, which turns the caller's `saving`,
 * `saveFailed` and `policyChanged` inputs into button states and notices. The caller owns all
 * state: this code only reports allow, decline and dismiss through callbacks and redraws from the
 * values it is given.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component.consent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.EditorialDialogHeader
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_allow
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_close
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_decline
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_footnote
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_policy_changed
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_save_error
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_stamp
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_subtitle
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_title
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The shared AI-consent surface: the Editorial `EditorialBottomSheet` when
 * [useDialog] is false, the `EditorialDialog` otherwise. It hosts the policy
 * web view and asks for a decision; the caller decides what each answer does.
 *
 * The ✕ reports a dismissal through [onDismiss].
 *
 * [AiConsentSaving.Allow] shows the allow button as loading, and any saving
 * state other than [AiConsentSaving.None] disables the other answers. Pass
 * [saveFailed] to show a save error above the answers.
 */
@Composable
fun AiConsentSurface(
    policyUrl: String,
    useDialog: Boolean,
    onAllow: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    saving: AiConsentSaving = AiConsentSaving.None,
    saveFailed: Boolean = false,
    // The policy changed since the caller's stored answer; a notice is shown
    // above the answers.
    policyChanged: Boolean = false,
) {
    // The four strings are resolved once here so that both header variants below use the same
    // text.
    val title = stringResource(Res.string.ai_consent_title)
    val subtitle = stringResource(Res.string.ai_consent_subtitle)
    val stamp = stringResource(Res.string.ai_consent_stamp)
    val closeDescription = stringResource(Res.string.ai_consent_close)

    // The web view's height follows the window's container size, not the
    // layout's constraints.
    val windowHeight = with(LocalDensity.current) {
        // `containerSize` is in pixels, so it is converted with the current density. On an 800 px
        // window at density 2 this gives 400.dp.
        LocalWindowInfo.current.containerSize.height.toDp()
    }

    // The body and footer lambdas are built before the branch so the dialog and the sheet render
    // identical content. Only the header and host differ between them.
    val body: @Composable ColumnScope.() -> Unit = {
        PolicyFrame(policyUrl, policyHeight(windowHeight, useDialog))
    }
    // `stacked` is the inverse of `useDialog`: the sheet stacks full-width buttons and the dialog
    // puts them in a row.
    val footer: @Composable () -> Unit = {
        AiConsentAnswers(
            stacked = !useDialog,
            saving = saving,
            saveFailed = saveFailed,
            policyChanged = policyChanged,
            onAllow = onAllow,
            onDecline = onDecline,
        )
    }

    // Dismissal from the host (outside tap or back) and the header's ✕ both go to the same
    // `onDismiss`.
    if (useDialog) {
        // `remember` keeps one requester across recompositions. The same instance goes to the
        // dialog as `initialFocus` and to the header as `closeFocusRequester`, which ties the
        // dialog's initial focus to the close control.
        val closeFocus = remember { FocusRequester() }
        EditorialDialog(
            onDismissRequest = onDismiss,
            modifier = modifier.testTag("ai_consent_surface"),
            initialFocusRequester = closeFocus,
            maxWidth = DialogMaxWidth,
            header = {
                EditorialDialogHeader(
                    title = title,
                    onClose = onDismiss,
                    stamp = stamp,
                    subtitle = subtitle,
                    closeButtonFocusRequester = closeFocus,
                    closeContentDescription = closeDescription,
                )
            },
            footer = footer,
            content = body,
        )
    } else {
        // The sheet header gets no focus requester; only the dialog path wires one up.
        EditorialBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier.testTag("ai_consent_surface"),
            header = {
                EditorialSheetHeader(
                    title = title,
                    onClose = onDismiss,
                    stamp = stamp,
                    subtitle = subtitle,
                    closeContentDescription = closeDescription,
                )
            },
            footer = footer,
            content = body,
        )
    }
}

/**
 * Frames the policy page with a rounded, bordered paper-coloured box of a fixed height.
 */
@Composable
private fun PolicyFrame(url: String, height: Dp) {
    val colors = Theme.colors
    val frameShape = RoundedCornerShape(22.dp)

    // `clip` comes before `background` and `border` so the web view's content is cut to the same
    // 22.dp rounded shape that is painted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(frameShape)
            .background(colors.paper, frameShape)
            .border(0.5.dp, colors.border, frameShape)
            .testTag("ai_consent_policy"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The web view gets the same explicit height as its frame rather than filling it, so its
        // size never depends on the Box's measured constraints.
        PolicyWebView(
            url = url,
            modifier = Modifier.fillMaxWidth().height(height),
        )
    }
}

/**
 * Lays out, in order: one optional notice, the two answer buttons, and the footnote.
 */
@Composable
private fun AiConsentAnswers(
    stacked: Boolean,
    saving: AiConsentSaving,
    saveFailed: Boolean,
    policyChanged: Boolean,
    onAllow: () -> Unit,
    onDecline: () -> Unit,
) {
    // Any saving state other than idle counts as in flight.
    val busy = saving != AiConsentSaving.None
    // Stacked (sheet) buttons use the extra-large size, and row (dialog) buttons use the medium
    // size.
    val size = if (stacked) EditorialButtonSize.Xl else EditorialButtonSize.Md

    // `DeclineButton` and `AllowButton` are local composables so each layout branch can give them
    // its own modifier while sharing `busy`, `size` and the callbacks.
    @Composable
    fun DeclineButton(modifier: Modifier) {
        // Decline is disabled for every non-None saving state, including `Allow`.
        EditorialSecondaryButton(
            label = stringResource(Res.string.ai_consent_decline),
            onClick = onDecline,
            modifier = modifier.testTag("ai_consent_decline"),
            enabled = !busy,
            size = size,
        )
    }

    @Composable
    fun AllowButton(modifier: Modifier) {
        // While saving is `Allow`, this button stays enabled and shows loading. Any other non-None
        // state disables it.
        EditorialPrimaryButton(
            label = stringResource(Res.string.ai_consent_allow),
            onClick = onAllow,
            modifier = modifier.testTag("ai_consent_allow"),
            enabled = !busy || saving == AiConsentSaving.Allow,
            loading = saving == AiConsentSaving.Allow,
            size = size,
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // A failed save takes precedence over the policy-changed notice.
        if (saveFailed) {
            // The error uses the `rejected` colour to set it apart from the neutral policy notice.
            Text(
                stringResource(Res.string.ai_consent_save_error),
                modifier = Modifier.testTag("ai_consent_save_error"),
                style = Theme.text.bodyXs,
                color = Theme.colors.rejected,
            )
        } else if (policyChanged) {
            Text(
                stringResource(Res.string.ai_consent_policy_changed),
                modifier = Modifier.testTag("ai_consent_policy_changed"),
                style = Theme.text.bodyXs,
                color = Theme.colors.offBlack,
            )
        }

        // The order differs by layout: stacked puts Allow above Decline, while the row puts
        // Decline on the left and Allow on the right.
        if (stacked) {
            AllowButton(Modifier.fillMaxWidth())
            DeclineButton(Modifier.fillMaxWidth())
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal weights split the row's width evenly between the two buttons after the
                // `md` gap.
                DeclineButton(Modifier.weight(1f))
                AllowButton(Modifier.weight(1f))
            }
        }
        // The footnote always shows. It is centred under stacked buttons and left-aligned in the
        // dialog row.
        Text(
            stringResource(Res.string.ai_consent_footnote),
            modifier = Modifier.fillMaxWidth(),
            style = Theme.text.bodyXs,
            color = Theme.colors.muted,
            textAlign = if (stacked) TextAlign.Center else TextAlign.Start,
        )
    }
}

/**
 * How tall the embedded policy may be on this window — the height is an input,
 * not measured off the layout.
 *
 * The policy takes a share of the window height, capped in a dialog, and kept
 * between a floor and the window height minus the surrounding chrome. A
 * non-positive window height yields [PolicyMin].
 */
private fun policyHeight(windowHeight: Dp, useDialog: Boolean): Dp {
    // This early return is the only path that yields `PolicyMin`. A positive but short window can
    // go down to `PolicyFloor`.
    if (windowHeight <= 0.dp) return PolicyMin
    // The WebView yields this much to the rest of the surface.
    val window = windowHeight
    // For example, a dialog on an 800.dp window reserves 320.dp, which leaves 480.dp of room.
    val reserved = if (useDialog) DialogChrome else SheetChrome
    // On a short window the floor wins over the reservation.
    val room = (window - reserved).coerceAtLeast(PolicyFloor)
    // Continuing the examples: the dialog share is 800 × 0.55 = 440.dp, and the 400.dp sheet's
    // share is 400 × 0.50 = 200.dp.
    val share = if (useDialog) window * DialogShare else window * SheetShare

    // Only the dialog is capped. 440.dp stays under 520.dp, so the dialog example keeps 440.dp.
    val desired = if (useDialog) minOf(share, DialogPolicyMax) else share
    // `room` is never below `PolicyFloor`, so the `coerceIn` range is never empty. The dialog
    // example gives coerceIn(440, 140..480) = 440.dp, and the short sheet gives coerceIn(200,
    // 140..140) = 140.dp.
    return desired.coerceIn(PolicyFloor, room.coerceAtLeast(PolicyFloor))
}

/**
 * Used only when the window height is not positive.
 */
private val PolicyMin = 320.dp
/**
 * The ceiling on the dialog's share; the sheet's share has no cap.
 */
private val DialogPolicyMax = 520.dp

/**
 * Passed as the dialog's `maxWidth`.
 */
private val DialogMaxWidth = 640.dp

/** A share of the window the policy takes in a sheet, before the ceiling. */
private const val SheetShare = 0.50f

/** The share in a dialog, before its ceiling. */
private const val DialogShare = 0.55f

// Height reserved for the rest of the bottom sheet around the policy.
private val SheetChrome = 300.dp

// Height reserved for the rest of the dialog around the policy.
private val DialogChrome = 320.dp

/**
 * The lowest height any positive window height can produce, and also the lower bound of `room`.
 */
private val PolicyFloor = 140.dp
