/*
 * Builds the story canvas multi-selection toolbar as a composable that resolves its localized
 * labels and returns a list of actions rebuilt from each toolbar context. The six labels are
 * resolved first and captured by the `SelectionToolbarActions` lambda, so the actions themselves
 * hold only plain strings and callbacks. The lambda creates every action in a fixed order and
 * passes them through `listOfNotNull`, so missing entries leave no gaps. The result is wrapped as
 * `SelectionToolbar.Items`, and the caller's callbacks are only invoked from there.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_approve_all
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_approve
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_clear
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_reject
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_select_all
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_reject_all
import io.github.darkryh.textselection.driver.SelectionToolbar
import io.github.darkryh.textselection.driver.SelectionToolbarAction
import io.github.darkryh.textselection.driver.SelectionToolbarActions
import io.github.darkryh.textselection.driver.SelectionToolbarSpec
import org.jetbrains.compose.resources.stringResource

/**
 * Builds the story canvas multi-selection `SelectionToolbar`.
 *
 *  - Approve/Reject are enabled only while [canAct] is true and a selection range is active.
 *  - Select-All is hidden when the toolbar scope offers no `selectWholeDocument`.
 *  - Clear / Approve-All / Reject-All are added only when [carriesAllVerbs] is true, so the default call
 *    yields at most Select-All, Approve and Reject. Clear dismisses the toolbar before calling [onClear].
 */
@Composable
fun storyCanvasSelectionToolbar(
    canAct: Boolean,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    carriesAllVerbs: Boolean = false,
    onClear: () -> Unit = {},
    onApproveAll: () -> Unit = {},
    onRejectAll: () -> Unit = {},
): SelectionToolbar {
    // `stringResource` is a composable call, so all six labels are read during composition, even
    // the three that are unused when `carriesAllVerbs` is false.
    val labelSelectAll = stringResource(Res.string.chat_story_canvas_multi_select_all)
    val labelApprove = stringResource(Res.string.chat_story_canvas_multi_approve)
    val labelReject = stringResource(Res.string.chat_story_canvas_multi_reject)
    val labelClear = stringResource(Res.string.chat_story_canvas_multi_clear)
    val labelApproveAll = stringResource(Res.string.chat_story_canvas_approve_all)
    val labelRejectAll = stringResource(Res.string.chat_story_canvas_reject_all)
    // The order is always selectAll, approve, reject, clear, approveAll, rejectAll, with null
    // entries removed. For example, with no `selectWholeDocument` and `carriesAllVerbs` false,
    // only approve and reject remain.
    val actions = SelectionToolbarActions { ctx ->
        // The selection range is read from ctx each time the action list is built.
        listOfNotNull(
            ctx.selectWholeDocument?.let { selectWholeDocument ->
                SelectionToolbarAction(
                    id = "selectAll",
                    label = labelSelectAll,
                    onInvoke = selectWholeDocument,
                )
            },
            SelectionToolbarAction(
                id = "approve",
                label = labelApprove,
                enabled = canAct && ctx.selectionRange != null,
                onInvoke = onApprove,
            ),
            SelectionToolbarAction(
                id = "reject",
                label = labelReject,
                enabled = canAct && ctx.selectionRange != null,
                onInvoke = onReject,
            ),
            if (carriesAllVerbs) {
                // Clear is enabled by an active range alone and does not depend on `canAct`.
                // `ctx.dismiss()` runs before `onClear`, so the callback runs after the toolbar
                // has been closed.
                SelectionToolbarAction(
                    id = "clear",
                    label = labelClear,
                    enabled = ctx.selectionRange != null,
                    onInvoke = { ctx.dismiss(); onClear() },
                )
            } else null,
            if (carriesAllVerbs) {
                // This action ignores the selection range and is gated only by `canAct`, so it
                // stays enabled when nothing is selected.
                SelectionToolbarAction(
                    id = "approveAll",
                    label = labelApproveAll,
                    enabled = canAct,
                    onInvoke = onApproveAll,
                )
            } else null,
            if (carriesAllVerbs) {
                // Uses the same gating as Approve-All: `canAct` only, whatever the selection.
                SelectionToolbarAction(
                    id = "rejectAll",
                    label = labelRejectAll,
                    enabled = canAct,
                    onInvoke = onRejectAll,
                )
            } else null,
        )
    }
    // The actions lambda is stored, not evaluated here, so enabled states follow each new context.
    return SelectionToolbar.Items(
        SelectionToolbarSpec(actions = actions),
    )
}
