/*
 * Compile-time string constants, so they can serve as when branches and annotation arguments.
 */
package com.dratebex.telleny.contracts.notification

/**
 * Error codes returned by the announcement API.
 */
object AnnouncementErrorCodes {
    const val NOT_FOUND = "ANNOUNCEMENT_NOT_FOUND"
    const val INVALID_STATE = "ANNOUNCEMENT_INVALID_STATE"
    const val INVALID_INPUT = "ANNOUNCEMENT_INVALID_INPUT"
    /**
     * Only code here without the ANNOUNCEMENT_ prefix.
     */
    const val PUSH_NOT_CONFIGURED = "PUSH_NOT_CONFIGURED"
    const val WRITER_FAILED = "ANNOUNCEMENT_WRITER_FAILED"
    const val EMPTY_AUDIENCE = "ANNOUNCEMENT_EMPTY_AUDIENCE"
}
