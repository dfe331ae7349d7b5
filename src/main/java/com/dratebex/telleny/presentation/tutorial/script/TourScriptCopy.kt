/*
 * Holds the tutorial tour's display strings and resolves the ones that vary by choice, where each
 * A/B pair is read through a helper that compares the choice with TourChoice.A.
 */
package com.dratebex.telleny.presentation.tutorial.script

/**
 * Text used by the tutorial tour script, with A/B variants picked by [TourChoice].
 */
data class TourScriptCopy(
    val chatTitle: String,
    val maraName: String,
    val wrenName: String,

    val character: TourChoiceStepCopy,

    val place: TourChoiceStepCopy,
    val placeName: String,

    val artifact: TourChoiceStepCopy,
    val artifactName: String,

    val bond: TourChoiceStepCopy,
    val bondLabelA: String,
    val bondLabelB: String,
    val wrenSummary: String,

    val story: TourChoiceStepCopy,
    val volumeTitle: String,
    val chapterTitleA: String,
    val chapterTitleB: String,
    val draftA: String,
    val draftB: String,

    val planDeclined: String,
    val customAnswer: String,
    val reviewRejected: String,
    val reviewDone: String,
) {
    /** The label for the chosen bond. */
    fun bondLabel(choice: TourChoice): String =
        if (choice == TourChoice.A) bondLabelA else bondLabelB

    /**
     * Returns chapterTitleA only for TourChoice.A, and chapterTitleB for every other choice.
     */
    fun chapterTitle(choice: TourChoice): String =
        if (choice == TourChoice.A) chapterTitleA else chapterTitleB

    /**
     * Uses the same rule as the title, so draft and chapter title stay paired: TourChoice.A gives
     * draftA, and any other value gives draftB.
     */
    fun draft(choice: TourChoice): String =
        if (choice == TourChoice.A) draftA else draftB
}
