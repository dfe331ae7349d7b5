package com.dratebex.telleny.presentation.community.detail

/** Por qué la valoración va deshabilitada. */
enum class RateDisabledReason { OWN_WORK, BLOCKED, NOT_ELIGIBLE }
