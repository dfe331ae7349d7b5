/*
 * Lists the property keys a tool entity can carry, and sorts their values with two checks that
 * compare the key against fixed constants. The two sets do not overlap: ARC_ROLE and four other
 * keys are vocabulary tokens, four keys are integers, and every remaining key, such as SYNOPSIS,
 * is in neither set.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

/**
 * The properties an entity shown by a tool may carry.
 */
enum class ToolPropertyKey {
    GOAL,
    MOTIVATION,
    FLAW,
    VOICE,
    ARC_ROLE,
    CONSTRAINT_TYPE,
    COST,
    EXCEPTIONS,
    IN_WORLD_TIME,
    SCOPE_TYPE,
    CONTINUITY_KIND,
    ITERATION,
    ORDINAL,
    STRUCTURE_STATUS,
    WORD_COUNT,
    TARGET_WORD_COUNT,
    SYNOPSIS,
    POV,
    EMOTIONAL_BEAT,
    TIME_SPAN,
    SECRET;

    /** True when the value is a declared-vocabulary token, not free prose. */
    val isEnumValued: Boolean
        get() = this == ARC_ROLE || this == CONSTRAINT_TYPE || this == SCOPE_TYPE ||
            this == CONTINUITY_KIND || this == STRUCTURE_STATUS

    /** True when the value is an integer. */
    val isIntegral: Boolean
        get() = this == ITERATION || this == ORDINAL || this == WORD_COUNT || this == TARGET_WORD_COUNT
}
