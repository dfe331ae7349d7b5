/*
 * Stand-in for io.github.darkryh.textselection.driver's selection toolbar types (the app maker's
 * text selection library, not published): the actions offered for a selection, built afresh from
 * each toolbar context, and SelectionToolbarHost, which shows them above the selection.
 */
package io.github.darkryh.textselection.driver

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

data class SelectionToolbarAction(
    val id: String,
    val label: String,
    val enabled: Boolean = true,
    val onInvoke: () -> Unit,
)

/** What the actions are built from. */
class SelectionToolbarContext internal constructor(
    val selectionRange: SelectionRange?,
    /** Selects the whole text of the selected block; null when there is none. */
    val selectWholeDocument: (() -> Unit)?,
    private val onDismiss: () -> Unit,
) {
    /** Hides the toolbar until the selection changes. */
    fun dismiss() = onDismiss()
}

fun interface SelectionToolbarActions {
    fun actionsFor(context: SelectionToolbarContext): List<SelectionToolbarAction>
}

data class SelectionToolbarSpec(val actions: SelectionToolbarActions)

sealed interface SelectionToolbar {
    data class Items(val spec: SelectionToolbarSpec) : SelectionToolbar
    data object None : SelectionToolbar
}

/**
 * Shows [toolbar] above the selection of [state] while a selection exists, no handle is being
 * dragged and the toolbar was not dismissed. Place it in the selection container.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectionToolbarHost(
    state: TextSelectionState,
    toolbar: SelectionToolbar,
    modifier: Modifier = Modifier,
    background: Color = Color(0xFF2B2A28),
    content: Color = Color.White,
) {
    val items = toolbar as? SelectionToolbar.Items ?: return
    val range = state.selectionRange ?: return
    if (state.handleDragPosition != null || state.toolbarDismissed) return
    val session = state.activeSessionId?.let { state.sessions[it] } ?: return
    val container = state.container ?: return
    if (!container.isAttached || !session.coordinates.isAttached) return
    val box = session.layout.getBoundingBox(range.start.coerceIn(0, maxOf(0, session.text.length - 1)))
    val anchor = container.localPositionOf(session.coordinates, box.topLeft)
    val context = SelectionToolbarContext(
        selectionRange = range,
        selectWholeDocument = { state.selectWholeSession() },
        onDismiss = { state.toolbarDismissed = true },
    )
    val actions = items.spec.actions.actionsFor(context)
    if (actions.isEmpty()) return
    FlowRow(
        modifier
            // At most the container's width (whole labels wrap to a next line), above the selection
            // and inside the container.
            .layout { measurable, _ ->
                val placeable = measurable.measure(Constraints(maxWidth = container.size.width))
                val x = anchor.x.roundToInt().coerceAtMost(container.size.width - placeable.width).coerceAtLeast(0)
                val y = (anchor.y - placeable.height - 4.dp.toPx()).roundToInt().coerceAtLeast(0)
                layout(placeable.width, placeable.height) { placeable.place(x, y) }
            }
            .background(background, RoundedCornerShape(8.dp))
            .padding(horizontal = 4.dp),
    ) {
        actions.forEach { action ->
            BasicText(
                text = action.label,
                style = TextStyle(color = if (action.enabled) content else content.copy(alpha = 0.4f)),
                softWrap = false,
                modifier = Modifier
                    .clickable(enabled = action.enabled, onClick = action.onInvoke)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            )
        }
    }
}
