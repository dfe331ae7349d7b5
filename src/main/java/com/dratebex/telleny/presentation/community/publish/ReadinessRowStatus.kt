/*
 * Outcome a ReadinessRow shows: pass, fail, or coming soon.
 */
package com.dratebex.telleny.presentation.community.publish

enum class ReadinessRowStatus { PASS, FAIL, COMING_SOON }
