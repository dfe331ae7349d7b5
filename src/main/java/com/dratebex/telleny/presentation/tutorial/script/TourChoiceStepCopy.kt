package com.dratebex.telleny.presentation.tutorial.script

/**
 * Every visible string for one choice moment. `option(choice)` returns the matching offering.
 */
data class TourChoiceStepCopy(
    /** A short "what you're doing" line. */
    val task: String,
    /** The request the story frames. */
    val request: String,
    val ask: String,
    /** The question card's title. */
    val questionTitle: String,
    /** The question the card shows. */
    val question: String,
    /** The first of the two labelled offerings. */
    val optionA: TourOption,
    /** The second of the two labelled offerings. */
    val optionB: TourOption,
    val done: String,
) {
    /** The offering the [choice] picks. */
    fun option(choice: TourChoice): TourOption = if (choice == TourChoice.A) optionA else optionB
}
