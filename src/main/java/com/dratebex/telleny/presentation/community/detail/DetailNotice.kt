/*
 * Lists action outcomes the detail screen can report to the user.
 */
package com.dratebex.telleny.presentation.community.detail

enum class DetailNotice { REPORT_SENT, AUTHOR_BLOCKED, COMMENT_SUBMITTED, COMMENT_DELETED, ACTION_FAILED }
