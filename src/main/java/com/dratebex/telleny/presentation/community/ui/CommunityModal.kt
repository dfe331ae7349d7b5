/*
 * The community library's dialog frame: an editorial dialog with an optional eyebrow, a title, an
 * optional subtitle and a close button on top, the caller's body in the middle (scrolling unless
 * told not to) and the caller's action or footer row at the bottom. Report, terms, publish
 * outcome and republish dialogs share it.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader

@Composable
internal fun CommunityModal(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    eyebrow: String? = null,
    subtitle: String? = null,
    action: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    EditorialDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        header = {
            EditorialSheetHeader(title = title, onClose = onDismiss, stamp = eyebrow, subtitle = subtitle)
        },
        // A footer wins over a single action; with neither the dialog has no bottom row.
        footer = footer ?: action,
    ) {
        if (scrollable) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), content = content)
        } else {
            content()
        }
    }
}
