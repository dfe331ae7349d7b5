/*
 * Contract for a per-OS stable machine identifier, which is null when none is found.
 */
package com.dratebex.telleny.core.data.auth

internal interface DesktopStableMachineIdProvider {
    fun resolve(os: DesktopOs): String?
}
