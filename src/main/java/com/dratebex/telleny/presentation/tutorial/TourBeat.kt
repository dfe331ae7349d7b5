/*
 * Lists every beat of the guided tour in the order the beats play. Each beat is tagged as
 * something to look at or something to do, with the part of the tour it belongs to and whether it
 * gets its own number in the progress count. The declaration order matters: tourPlace walks the
 * entries up to a beat's ordinal, so reordering entries changes the numbers shown.
 */
package com.dratebex.telleny.presentation.tutorial

enum class TourBeat(val kind: Kind, val part: Part?, val counted: Boolean = true) {
    /**
     * Welcome, ToMap and Done have no part, so tourPlace gives them no position.
     */
    Welcome(Kind.Look, part = null, counted = false),
    RequestCharacter(Kind.Do, Part.ChatAndStory),
    PickCharacter(Kind.Do, Part.ChatAndStory, counted = false),
    ApprovePlan(Kind.Do, Part.ChatAndStory),
    SeeCard(Kind.Look, Part.ChatAndStory),
    RequestPlace(Kind.Do, Part.ChatAndStory),
    PickPlace(Kind.Do, Part.ChatAndStory, counted = false),
    SeePlace(Kind.Look, Part.ChatAndStory, counted = false),
    RequestArtifact(Kind.Do, Part.ChatAndStory),
    PickArtifact(Kind.Do, Part.ChatAndStory, counted = false),
    SeeArtifact(Kind.Look, Part.ChatAndStory, counted = false),
    RequestBond(Kind.Do, Part.ChatAndStory),
    PickBond(Kind.Do, Part.ChatAndStory, counted = false),
    SeeBond(Kind.Look, Part.ChatAndStory, counted = false),
    SwitchToStory(Kind.Do, Part.ChatAndStory),
    RequestDraft(Kind.Do, Part.ChatAndStory),
    PickOpening(Kind.Do, Part.ChatAndStory, counted = false),
    DockPen(Kind.Do, Part.ChatAndStory),
    OpenDraft(Kind.Do, Part.ChatAndStory, counted = false),
    ReadDraft(Kind.Look, Part.ChatAndStory),
    ReadOrReview(Kind.Look, Part.ChatAndStory),
    ApproveDraft(Kind.Do, Part.ChatAndStory),
    FoldDraft(Kind.Do, Part.ChatAndStory),
    ToMap(Kind.Look, part = null, counted = false),
    SelectMara(Kind.Do, Part.Map),
    SeeMaraCard(Kind.Look, Part.Map),
    OpenMenu(Kind.Do, Part.Map),
    Connect(Kind.Do, Part.Map),
    DescribeConnection(Kind.Do, Part.Map, counted = false),
    PlaceByHand(Kind.Do, Part.Map),
    NamePlaced(Kind.Do, Part.Map, counted = false),
    Move(Kind.Do, Part.Map),
    Tools(Kind.Look, Part.Map),
    Done(Kind.Look, part = null, counted = false);

    /** Whether this beat is one of the pick beats. */
    val isPick: Boolean get() = this in setOf(
        PickCharacter, PickPlace, PickArtifact, PickBond, PickOpening
    )

    /** Whether this beat is one of the request beats. */
    val isRequest: Boolean get() = this in setOf(
        RequestCharacter, RequestPlace, RequestArtifact, RequestBond, RequestDraft
    )

    /** Whether this beat shows a piece that is already built. */
    val isSeeBuilt: Boolean get() = this in setOf(SeeCard, SeePlace, SeeArtifact, SeeBond)
    /**
     * These beats only appear when the canvas folds, and tourPlace drops them from the count
     * otherwise, so the chat-and-story part has 13 counted beats with folding and 11 without.
     */
    val needsFoldingCanvas: Boolean get() = this in setOf(DockPen, OpenDraft, FoldDraft)
    enum class Part { ChatAndStory, Map }
    enum class Kind { Look, Do }
}
