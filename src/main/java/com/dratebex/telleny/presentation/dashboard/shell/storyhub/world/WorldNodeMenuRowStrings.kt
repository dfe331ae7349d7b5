package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/**
 * Wording for the rows of the world node menu: every row's label, the short
 * label some rows also carry, and the one-line gloss under it, plus the note
 * seeded when asking the agent to enrich a node.
 */
data class WorldNodeMenuRowStrings(
    val connectLabel: String = "Connect to…",
    val connectShortLabel: String = "Connect",
    val connectGloss: String = "Draw a bond to another",
    val traceLabel: String = "Trace a path from here…",
    val traceShortLabel: String = "Trace",
    val traceGloss: String = "Find how it reaches another",
    val focusLabel: String = "Focus the world here",
    val focusShortLabel: String = "Focus",
    val focusGloss: String = "Show only what it touches",
    val lookLabel: String = "How they're drawn",
    val lookShortLabel: String = "Look",
    val lookGloss: String = "The mark on the map, or a picture",
    val unfoldLabel: String = "Unfold",
    val unfoldGloss: String = "Show its contents again",
    val foldAwayLabel: String = "Fold away…",
    val foldAwayGloss: String = "Cluster its contents in",
    val selectLabel: String = "Select more…",
    val selectShortLabel: String = "Select",
    val selectGloss: String = "Act on several at once",
    val hideLabel: String = "Hide from map",
    val hideShortLabel: String = "Hide",
    val hideGloss: String = "This session only",
    val tagLabel: String = "Tag it in chat",
    val tagShortLabel: String = "Tag",
    val tagGloss: String = "Bring it into the conversation",
    val enrichLabel: String = "Ask the agent to enrich…",
    val enrichShortLabel: String = "Enrich",
    val enrichGloss: String = "Deepen it, propose connections",
    val enrichNote: String = "Deepen what we know here, and propose two or three connections to existing canon that make sense.",
    val whatIfLabel: String = "What if…",
    val whatIfShortLabel: String = "What if",
    val whatIfGloss: String = "Fork a new world line",
    val mergeLabel: String = "Merge into another…",
    val mergeShortLabel: String = "Merge",
    val mergeGloss: String = "Fold this one into a twin",
    val deleteLabel: String = "Delete…",
    val deleteShortLabel: String = "Delete",
    val deleteGloss: String = "Unmake it, with a confirmation",
)
