/*
 * The words of the tour's scripted chat: the lighthouse story the learner builds with Mara, Wren,
 * the lighthouse and its logbook. Built once per composition and handed to the view model.
 */
package com.dratebex.telleny.presentation.tutorial.script

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The tour script copy, remembered so the view model is prepared once. */
@Composable
fun rememberTourScriptCopy(): TourScriptCopy = remember { tourScriptCopy() }

/**
 * Builds a new copy on each call with fixed text and no inputs; only rememberTourScriptCopy's
 * remember keeps it from being rebuilt. Each choice step's A and B options line up with the other
 * fields by suffix: the bond's "Sister" and "Rival" match bondLabelA and bondLabelB, and the
 * story's "The storm" and "The letter" match chapterTitleA with draftA and chapterTitleB with
 * draftB. Every sentence in both drafts ends with a period, so TourDraft.pending would split each
 * draft into three review spans.
 */
internal fun tourScriptCopy(): TourScriptCopy = TourScriptCopy(
    chatTitle = "The lighthouse keeper",
    maraName = "Mara",
    wrenName = "Wren",
    character = TourChoiceStepCopy(
        task = "Create your main character",
        request = "Help me create a main character named Mara.",
        ask = "Let's shape Mara. Who is she when the story begins?",
        questionTitle = "Mara",
        question = "Who is Mara?",
        optionA = TourOption("The keeper", "A lighthouse keeper who hasn't left the island in ten years."),
        optionB = TourOption("The runaway", "A runaway who took the keeper's job to disappear."),
        done = "Mara is saved to your story. Every character you create lands in your world.",
    ),
    place = TourChoiceStepCopy(
        task = "Add a place",
        request = "Where does Mara live?",
        ask = "Mara needs a home. What is the lighthouse like?",
        questionTitle = "The lighthouse",
        question = "What is the lighthouse like?",
        optionA = TourOption("Storm-worn", "A storm-worn tower on a rock that the sea tries to take each winter."),
        optionB = TourOption("Half-forgotten", "A half-forgotten light whose lamp still turns although no ship comes."),
        done = "The lighthouse is saved as a place.",
    ),
    placeName = "The lighthouse",
    artifact = TourChoiceStepCopy(
        task = "Add an artifact",
        request = "Give Mara something important to keep.",
        ask = "Every keeper guards something. What does Mara keep?",
        questionTitle = "The logbook",
        question = "What is in the logbook?",
        optionA = TourOption("Ship names", "The names of every ship the light has saved, in many hands."),
        optionB = TourOption("Blank pages", "Pages that fill with tomorrow's weather overnight."),
        done = "The logbook is saved as an artifact.",
    ),
    artifactName = "The logbook",
    bond = TourChoiceStepCopy(
        task = "Connect two characters",
        request = "Who else matters to Mara?",
        ask = "Someone rows out to the lighthouse. How is Wren bound to Mara?",
        questionTitle = "Mara and Wren",
        question = "How is Wren bound to Mara?",
        optionA = TourOption("Sister", "Wren is the sister Mara left behind."),
        optionB = TourOption("Rival", "Wren wants the keeper's post for herself."),
        done = "Wren is saved, and the bond between them is on your map.",
    ),
    bondLabelA = "Sisters",
    bondLabelB = "Rivals",
    wrenSummary = "A boat-builder from the mainland who rows out when the light fails.",
    story = TourChoiceStepCopy(
        task = "Start the story",
        request = "Let's write the first chapter.",
        ask = "Story mode plans volumes and chapters. How should chapter one open?",
        questionTitle = "Chapter one",
        question = "How should the story open?",
        optionA = TourOption("The storm", "It opens on the night of the worst storm in years."),
        optionB = TourOption("The letter", "It opens with a letter that should not exist."),
        done = "Your first chapter draft is ready. Read it, then keep what you like.",
    ),
    volumeTitle = "Volume one",
    chapterTitleA = "The night of the storm",
    chapterTitleB = "The letter",
    draftA = "The storm came in low and fast. Mara climbed the stairs with the logbook under her arm, " +
        "counting the steps as she always did. Far below, a small boat was fighting the waves.",
    draftB = "The letter was dry, although it had come in with the tide. Mara read the name on it twice. " +
        "It was her own, in her sister's hand, and it was dated next week.",
    planDeclined = "No problem. Tell me what to change, or approve the plan when it looks right.",
    customAnswer = "Good idea. For this tour, pick one of the two options so we can keep going.",
    reviewRejected = "You rejected everything, so here is the chapter again. Keep at least one part.",
    reviewDone = "Your choices are saved to the chapter. Next, let's see your world on the map.",
)
