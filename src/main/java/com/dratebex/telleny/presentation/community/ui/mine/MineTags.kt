/*
 * Tag strings for the publications pane; per-publication tags append the id, so coverReview("a1")
 * gives community_mine_cover_review_a1.
 */
package com.dratebex.telleny.presentation.community.ui.mine

object MineTags {
    /** Panel de Mis publicaciones. */
    const val PANE: String = "community_mine_pane"

    /**
     * A single shared tag with no id suffix.
     */
    const val REPUBLISH_CONFIRM: String = "community_mine_republish_confirm"

    fun coverReview(id: String): String = "community_mine_cover_review_$id"

    fun unpublish(id: String): String = "community_mine_unpublish_$id"

    fun republish(id: String): String = "community_mine_republish_$id"
}
