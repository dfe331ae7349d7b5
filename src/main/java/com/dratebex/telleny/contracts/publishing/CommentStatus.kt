/*
 * Serializable enum of comment statuses, each encoded by its constant name.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class CommentStatus { PENDING, VISIBLE, HELD, DELETED, REMOVED }
