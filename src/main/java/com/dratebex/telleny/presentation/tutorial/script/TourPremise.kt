/*
 * Gives the walkthrough fixed string ids, each starting with "tour-", so every piece of its
 * scratch story world can be looked up by a known constant.
 */
package com.dratebex.telleny.presentation.tutorial.script

/**
 * Tour-namespaced ids for the scratch story world the walkthrough writes into.
 */
object TourPremise {
    /** Tour-namespaced story id. */
    const val STORY_ID = "tour-story"

    /** Tour-namespaced chat id. */
    const val CHAT_ID = "tour-chat"

    /** Tour-namespaced character ids. */
    const val MARA_ID = "tour-mara"
    /**
     * Wren's id differs from Mara's, so the two tour characters never share a key.
     */
    const val WREN_ID = "tour-wren"

    /** Tour-namespaced location id. */
    const val LIGHTHOUSE_ID = "tour-lighthouse"

    /** Tour-namespaced logbook id. */
    const val LOGBOOK_ID = "tour-logbook"

    /** Tour-namespaced bond edge id. */
    const val BOND_EDGE_ID = "tour-edge-bond"

    /** Tour-namespaced volume and chapter ids. */
    const val VOLUME_ID = "tour-volume-1"
    /**
     * Being const val, each id here is a compile-time constant usable in annotations and when
     * branches.
     */
    const val CHAPTER_ID = "tour-chapter-1"

    /** Tour-namespaced proposal id. */
    const val PROPOSAL_ID = "tour-proposal-1"
}
