/*
 * Shows a plain entity-details error string in a snackbar, and the call suspends until the
 * snackbar is dismissed.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.SnackbarHostState

/** 엔티티 상세 오류 메시지를 스낵바로 띄운다. */
internal suspend fun showEntityDetailsError(
    snackbarHostState: SnackbarHostState,
    entityDetailsErrorMsg: String,
) {
    snackbarHostState.showSnackbar(entityDetailsErrorMsg)
}
