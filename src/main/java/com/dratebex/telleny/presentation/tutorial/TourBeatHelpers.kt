/*
 * Turns the current tour step, plus its await state, canvas lesson flags and map signals, into a
 * single beat, and finds that beat's numbered position within its part. The place, artifact and
 * bond steps share one decision helper, while the character and story-review steps keep their own,
 * longer checks.
 */
@file:JvmName("TourBeatKt")

package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.tutorial.chat.TourAwait

/**
 * Position of [beat] among the counted beats of its part.
 *
 * An uncounted beat takes the place of the last counted beat before it. Beats that need a
 * folding canvas are only counted when [canvasFolds].
 *
 * Null when the beat has no part, or no counted beat of its part comes before it.
 */
internal fun tourPlace(beat: TourBeat, canvasFolds: Boolean): TourPlace? {
    val part = beat.part ?: return null
    val shown = TourBeat.entries.filter {
        it.part == part && it.counted && (canvasFolds || !it.needsFoldingCanvas)
    }
    // The slice includes the beat itself, so a counted beat anchors to itself. For example,
    // PickPlace falls back to RequestPlace, the fourth counted chat-and-story beat, giving 4 of 13
    // with folding or 4 of 11 without.
    val anchor = TourBeat.entries.take(beat.ordinal + 1).lastOrNull { it in shown } ?: return null
    return TourPlace(shown.indexOf(anchor) + 1, shown.size)
}

/**
 * The beat for the current tour step, read from the step's await state, the canvas lesson
 * and the map signals.
 */
internal fun tourBeat(
    step: TourStep,
    await: TourAwait?,
    canvas: TourCanvasLesson,
    map: TourMapSignals,
    /** Whether the canvas folds; the dock, open and fold beats only apply then. */
    canvasFolds: Boolean,
    /** Whether the piece for this step already exists. */
    built: Boolean = false,
): TourBeat = when (step) {
    TourStep.Welcome -> TourBeat.Welcome

    TourStep.Character -> when {
        await == TourAwait.Request -> TourBeat.RequestCharacter
        await == TourAwait.Acknowledge -> TourBeat.SeeCard
        // Unlike the shared helper, a character step can wait for plan approval, but only while
        // the piece is unbuilt; PlanApproval with built true falls through to SeeCard.
        await == TourAwait.PlanApproval && !built -> TourBeat.ApprovePlan
        !built -> TourBeat.PickCharacter
        else -> TourBeat.SeeCard
    }

    TourStep.Place -> piece(await, built, TourBeat.RequestPlace, TourBeat.PickPlace, TourBeat.SeePlace)

    TourStep.Artifact -> piece(await, built, TourBeat.RequestArtifact, TourBeat.PickArtifact, TourBeat.SeeArtifact)


    TourStep.Bond -> piece(await, built, TourBeat.RequestBond, TourBeat.PickBond, TourBeat.SeeBond)

    TourStep.StorySwitch -> TourBeat.SwitchToStory

    TourStep.StoryChoose -> when {
        await == TourAwait.Request -> TourBeat.RequestDraft
        else -> TourBeat.PickOpening
    }

    // Dock, open and fold beats are skipped when the canvas does not fold.
    TourStep.StoryReview -> when {
        // Checks run in order, so the earliest unfinished canvas lesson wins. Once await is
        // Finished, the read and modes flags are ignored; for example, folding, docked, opened and
        // Finished but not yet folded gives FoldDraft.
        canvasFolds && !canvas.docked -> TourBeat.DockPen
        canvasFolds && !canvas.opened -> TourBeat.OpenDraft
        await != TourAwait.Finished && !canvas.draftRead -> TourBeat.ReadDraft
        await != TourAwait.Finished && !canvas.modesSeen -> TourBeat.ReadOrReview
        await != TourAwait.Finished -> TourBeat.ApproveDraft
        canvasFolds && !canvas.folded -> TourBeat.FoldDraft
        else -> TourBeat.ToMap
    }

    TourStep.MapSelect -> TourBeat.SelectMara
    TourStep.MapCard -> TourBeat.SeeMaraCard
    TourStep.MapMenu -> TourBeat.OpenMenu
    TourStep.MapConnect -> when {
        map.describingAConnection -> TourBeat.DescribeConnection
        else -> TourBeat.Connect
    }
    TourStep.MapCreate -> when {
        map.placingByHand -> TourBeat.NamePlaced
        else -> TourBeat.PlaceByHand
    }
    TourStep.MapMove -> TourBeat.Move
    TourStep.MapExplore -> TourBeat.Tools
    TourStep.Done -> TourBeat.Done
}

/**
 * The request, pick or see beat for a place, an artifact or a bond, depending on the await
 * state and whether the piece is already built.
 */
private fun piece(
    await: TourAwait?,
    built: Boolean,
    request: TourBeat,
    pick: TourBeat,
    see: TourBeat,
): TourBeat = when {
    // Request is checked first, so it wins even when the piece is built; a null await on an
    // unbuilt piece gives the pick beat.
    await == TourAwait.Request -> request
    await == TourAwait.Acknowledge || built -> see
    else -> pick
}
