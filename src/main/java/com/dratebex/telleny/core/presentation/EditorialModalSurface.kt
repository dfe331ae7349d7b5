/*
 * Shows a single modal surface in two forms. ResponsiveLayout chooses between a bottom sheet for
 * compact content and a dialog for expanded content. Both forms get the same dismiss callback,
 * modifier, header, footer, bottom padding and content, so what the modal shows does not depend on
 * the form. sheetState is used only by the sheet, and maxWidth and the focus requesters are used
 * only by the dialog.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialDialog
import com.dratebex.telleny.systemdesign.component.rememberModalBottomSheetState

/**
 * Default arguments are evaluated on every call. The sheet state and the close-button
 * FocusRequester are therefore remembered in this composition even when the other form is showing,
 * which keeps them stable across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditorialModalSurface(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    contentBottomPadding: Dp = 18.dp,
    sheetState: SheetState = rememberModalBottomSheetState(true),
    dialogMaxWidth: Dp = 560.dp,
    dialogInitialFocusRequester: FocusRequester? = null,
    dialogCloseButtonFocusRequester: FocusRequester = remember { FocusRequester() },
    layoutTag: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // layoutTag goes only to ResponsiveLayout and is never passed to the sheet or the dialog.
    ResponsiveLayout(
        compact = {
            EditorialBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                sheetState = sheetState,
                header = header,
                footer = footer,
                contentBottomPadding = contentBottomPadding,
                content = content,
            )
        },
        expandedPointer = {
            EditorialDialog(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                initialFocusRequester = dialogInitialFocusRequester,
                closeButtonFocusRequester = dialogCloseButtonFocusRequester,
                maxWidth = dialogMaxWidth,
                header = header,
                footer = footer,
                contentBottomPadding = contentBottomPadding,
                content = content,
            )
        },
        layoutTag = layoutTag,
    )
}
