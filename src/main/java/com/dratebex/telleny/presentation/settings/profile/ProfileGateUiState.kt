package com.dratebex.telleny.presentation.settings.profile

import com.dratebex.telleny.feature.profile.domain.ProfileGate

/**
 * Presentation state for the profile gate: the gate itself plus the in-flight and transient-error
 * flags the screen renders from. Carries no text.
 */
data class ProfileGateUiState(
    val gate: ProfileGate = ProfileGate.NONE,
    val isSigningOut: Boolean = false,
    val isDeleting: Boolean = false,
    val error: ProfileError? = null,
)
