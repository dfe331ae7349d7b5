package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/** What part of the story an arc is scoped to. */
@Serializable
public enum class ArcScopeType {
  /** Whole-story arc: spans the entire book. */
  STORY,
  /** Arc that lives entirely inside a single volume. */
  VOLUME,
  /** Arc that lives inside a single chapter. */
  CHAPTER,
  /** Personal arc anchored to a single character. */
  CHARACTER,
}
