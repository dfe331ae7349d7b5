/*
 * Serializable record of one processor, its purpose and the data categories shared.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyProcessorDisclosure(
    val name: String,
    val purpose: String,
    val dataCategories: List<String>,
)
