/*
 * Enumerates the four possible publication results as fixed constants.
 */
package com.dratebex.telleny.presentation.community.publish

enum class PublishOutcome { PENDING_REVIEW, PUBLISHED, HELD, STALE }
