/*
 * Holds one labelled property of an entity detail, with an optional valueRef.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardStoryEntityDetailPropertyUi(
    val section: String,
    val key: String,
    val label: String,
    val value: String,
    val valueRef: EntityRefUi? = null
)
