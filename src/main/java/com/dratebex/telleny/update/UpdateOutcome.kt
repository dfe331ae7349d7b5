/*
 * The result of one update check: nothing newer, a newer build described by its manifest, or a
 * check that could not be completed.
 */
package com.dratebex.telleny.update

import com.dratebex.telleny.contracts.update.UpdateManifestDTO

sealed interface UpdateOutcome {
    data object UpToDate : UpdateOutcome

    data class UpdateAvailable(val manifest: UpdateManifestDTO) : UpdateOutcome

    data object CheckFailed : UpdateOutcome
}
