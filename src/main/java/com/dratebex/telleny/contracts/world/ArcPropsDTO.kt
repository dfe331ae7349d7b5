/*
 * Carries an arc's optional scope as a scope kind and a scope id.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding accepts input that omits either one.
 */
@Serializable
public data class ArcPropsDTO(
  val scopeType: ArcScopeType? = null,
  val scopeId: String? = null,
)
