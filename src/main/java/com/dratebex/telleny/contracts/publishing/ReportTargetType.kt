/*
 * Serializable enum of the three kinds of target: publication, comment or profile.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReportTargetType { PUBLICATION, COMMENT, PROFILE }
