package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * The structural position of a beat within an arc, following a
 * three-act structure.
 */
@Serializable
public enum class ArcBeatKind {
  /** Establish the situation before anything happens. */
  SETUP,
  /** The moment the protagonist is yanked out of the status quo. */
  INCITING_INCIDENT,
  /** Frustration, partial wins, escalating stakes. */
  RISING_ACTION,
  /** The pivot — perspective shifts, plan inverts. */
  MIDPOINT,
  /** Highest stakes; the central confrontation. */
  CLIMAX,
  /** Aftermath of the climax. */
  FALLING_ACTION,
  /** New equilibrium; the price paid and what remains. */
  RESOLUTION,
}
