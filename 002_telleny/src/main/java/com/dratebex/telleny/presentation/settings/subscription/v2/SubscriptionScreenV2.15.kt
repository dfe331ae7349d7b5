/*
 * Composes a plan chooser dialog from caller-supplied slots: the title, subtitle, dismiss callback
 * and refresh action go to the header, the footer passes straight through, and the list is wrapped
 * so it fills the dialog body. The same onDismiss serves both the dialog's dismiss request and the
 * header's close button.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader

// Builds the plan chooser dialog, its header and its list.
@Composable
private fun PlanChooserDialog(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    refresh: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    list: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        EditorialDialog(
            onDismissRequest = onDismiss,
            header = {
                PlanChooserHeader(
                    title = title,
                    subtitle = subtitle,
                    onDismiss = onDismiss,
                    refresh = refresh,
                )
            },
            footer = footer,
        ) {
            // PlanChooserList extends ColumnScope, so this call compiles only because the dialog's
            // content lambda runs with a ColumnScope receiver.
            PlanChooserList(list = list)
        }
    }
}

@Composable
internal fun PlanChooserHeader(
    title: String,
    subtitle: String?,
    onDismiss: () -> Unit,
    refresh: @Composable () -> Unit,
) {
    EditorialSheetHeader(
        title = title,
        onClose = onDismiss,
        subtitle = subtitle,
        rightAccessory = refresh,
    )
}

@Composable
private fun ColumnScope.PlanChooserList(
    list: @Composable () -> Unit,
) {
    // weight(1f) gives the list the height left over by the column's other children.
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
        list()
    }
}
