/*
 * Classifies update checks: which update platform an operating system name maps to, and whether a
 * published manifest is newer than the running build.
 */
package com.dratebex.telleny.update

import com.dratebex.telleny.contracts.update.UpdateManifestDTO
import com.dratebex.telleny.contracts.update.UpdatePlatform

object DesktopUpdatePolicy {
    /** Null for an operating system that no update is published for. */
    fun platformForOsName(osName: String): UpdatePlatform? {
        val os = osName.lowercase()
        return when {
            os.contains("mac") || os.contains("darwin") -> UpdatePlatform.MACOS
            os.contains("win") -> UpdatePlatform.WINDOWS
            os.contains("linux") -> UpdatePlatform.LINUX
            else -> null
        }
    }

    /** Only a manifest with a higher build number than [currentBuild] is offered. */
    fun decide(currentBuild: Int, manifest: UpdateManifestDTO?): UpdateOutcome =
        if (manifest != null && manifest.buildNumber > currentBuild) {
            UpdateOutcome.UpdateAvailable(manifest)
        } else {
            UpdateOutcome.UpToDate
        }
}
