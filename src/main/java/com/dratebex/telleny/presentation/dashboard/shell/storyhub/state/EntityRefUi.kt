package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

/** A reference to an entity, with its type, id and display name. */
data class EntityRefUi(
    val type: String,
    val id: String,
    val name: String,
)
