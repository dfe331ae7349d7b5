/*
 * Shows snackbars from a SnackbarHostState with a default Material3 look, a medium shape and
 * default colours, unless the caller supplies its own snackbar slot.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The default slot renders each queued SnackbarData as a message with an optional text action.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            action = {
                data.visuals.actionLabel?.let { actionLabel ->
                    TextButton(onClick = { data.performAction() }) {
                        // The action button appears only when the visuals carry a non-null
                        // actionLabel; tapping it calls performAction, which ends that snackbar as
                        // an action result.
                        Text(actionLabel)
                    }
                }
            },
            shape = MaterialTheme.shapes.medium,
            containerColor = SnackbarDefaults.color,
            contentColor = SnackbarDefaults.contentColor
        ) { Text(data.visuals.message) }
    }
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = snackbar
    )
}
