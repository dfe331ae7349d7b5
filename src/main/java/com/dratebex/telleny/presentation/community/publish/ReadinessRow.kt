/*
 * Immutable value pairing one readiness check's contract code and details with its presentation
 * status, group and fix.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReadinessCheckDetailsDTO

data class ReadinessRow(
    val code: ReadinessCheckCode,
    val status: ReadinessRowStatus,
    val group: ReadinessGroup,
    val fix: ReadinessFix,
    val details: ReadinessCheckDetailsDTO,
)
