package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/** The role a character plays within the cast. */
@Serializable
public enum class CharacterArcRole {
  /** The story's primary heart. */
  PROTAGONIST,
  /** The story's primary opposition. */
  ANTAGONIST,
  /** Second-tier hero. */
  DEUTERAGONIST,
  /** Senior figure offering guidance. */
  MENTOR,
  /** A character designed to highlight a protagonist trait by contrast. */
  FOIL,
  /** Wider ally who isn't in the inner circle. */
  ALLY,
  /** Romantic interest of a main character. */
  LOVE_INTEREST,
  /** Companion who accompanies a main character. */
  SIDEKICK,
  /** Catch-all for everyone not yet categorised. */
  SUPPORTING,
}
