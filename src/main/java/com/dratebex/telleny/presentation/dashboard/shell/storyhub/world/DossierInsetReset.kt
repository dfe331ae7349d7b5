/*
 * Sets the dossier inset to zero pixels when the dossier steps aside, and otherwise leaves the
 * current inset unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState

private suspend fun dossierInsetReset(
    dossierStepsAside: Boolean,
    dossierInsetPxDelegate: MutableState<Int>,
) {
    if (dossierStepsAside) dossierInsetPxDelegate.value = 0
}
