package com.dratebex.telleny.presentation.settings.admin.moderation

/** A resolved user, whether they already have the flag and who to show. */
data class ProfessionalTarget(
    val userId: String,
    val email: String? = null,
    val username: String? = null,
    val displayName: String? = null,
    val isProfessional: Boolean? = null,
)
