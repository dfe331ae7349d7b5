/*
 * Serializable set of lifecycle states that an AI run can report.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class AiRunStatusDTO {
    PENDING,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED
}
