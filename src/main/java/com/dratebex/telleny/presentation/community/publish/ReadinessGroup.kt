package com.dratebex.telleny.presentation.community.publish

/** Checklist section a readiness row belongs to. */
enum class ReadinessGroup { ACCOUNT, MANUSCRIPT, LISTING, AI_REVIEW }
