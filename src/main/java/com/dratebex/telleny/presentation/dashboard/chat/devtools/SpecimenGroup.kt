/*
 * Defines the gallery's sections, each with a title and a one-line blurb. The entries keep their
 * declaration order, which the KDoc names as the reviewing order, so moving an entry changes where
 * it falls in that sequence.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

/**
 * The gallery's sections, in the order a reviewer should see them.
 */
enum class SpecimenGroup(val title: String, val blurb: String) {
    READS("Reads & traces", "A read changed nothing, so it draws one quiet line instead of a card."),
    ENTITIES("Entity cards", "Twelve kinds, one card. The hue, the mark and the chips come from the kind."),
    /**
     * The 360dp in this blurb is the same threshold as ColumnWidth.PHONE, where the relation row
     * stacks at or under that width.
     */
    RELATIONS("Relationships", "Two named endpoints and the edge between them. Stacks below a 360dp container."),
    BATCHES("Batches", "Consecutive calls of one kind, folded into one receipt. Mixed verbs must not lie."),
    REMOVALS("Removals", "A deletion never hides inside a write's card shape."),
    FAILURES("Errors & reference failures", "The pickable candidate list is the one place the reader knows more than the agent."),
    PROSE("Prose & drafts", "The manuscript itself — windows, edits, diffs and the rollback list."),
    WORLD("Proposals, search & state", "Answers the writer asked for, and canon waiting on a decision."),
    LIFECYCLE("In flight, unknown & fallbacks", "Everything before a result, and everything after an unrecognised one."),
}
