package com.dratebex.telleny.presentation.settings.profile

/** The username field's raw ([input]) and availability ([status]) state. */
data class UsernameField(
    val input: String = "",
    val status: UsernameStatus = UsernameStatus.Unchanged,
)
