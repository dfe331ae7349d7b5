package com.dratebex.telleny.presentation.community.ui.detail

/**
 * Test-automation tags for the comment section. Stable strings, never
 * locale-dependent copy.
 */
internal object CommentTags {
    /** The whole comment sub-tree. */
    const val THREAD = "community_comment_thread"

    /** A comment row, by comment id. */
    fun row(id: String): String = "community_comment_$id"

    /** A spoiler comment's gate, by comment id. */
    fun spoiler(id: String): String = "community_comment_spoiler_$id"

    /** The "show more replies" control, by parent comment id. */
    fun moreReplies(id: String): String = "community_comment_more_replies_$id"

    /** A comment's kebab menu, by comment id. */
    fun actions(id: String): String = "community_comment_actions_$id"

    /** A comment's "reply to this" quick action, by comment id. */
    fun reply(id: String): String = "community_comment_reply_$id"

    /** The scope notice naming where a comment attaches, by comment id. */
    fun scope(id: String): String = "community_comment_scope_$id"

    /** The composer's free-text field. */
    const val COMPOSER_FIELD = "community_composer_field"

    /** The composer's post button. */
    const val COMPOSER_SEND = "community_composer_send"

    /** The "related to chapter" opt-in on the composer. */
    const val COMPOSER_CHAPTER = "community_composer_chapter"

    /** The "spoiler" opt-in on the composer. */
    const val COMPOSER_SPOILER = "community_composer_spoiler"

    /** The report sheet's submit button. */
    const val REPORT_SEND = "community_report_send"
}
