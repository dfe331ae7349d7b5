/*
 * Holds a serializable account sync snapshot with a data epoch, an optional cursor and the active
 * runs.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Because of the defaults, decoded input may omit cursor and activeRuns.
 */
@Serializable
data class AccountSyncSnapshotDTO(
    val dataEpoch: String,
    val cursor: String? = null,
    val activeRuns: List<ActiveAiRunDTO> = emptyList(),
)
