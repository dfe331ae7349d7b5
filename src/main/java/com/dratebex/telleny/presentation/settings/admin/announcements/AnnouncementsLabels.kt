package com.dratebex.telleny.presentation.settings.admin.announcements

/** Plain English-only strings for the announcement screen. */
data class AnnouncementsLabels(
    val title: String = "Push announcements",
    val newAnnouncement: String = "New announcement",

    val agentToggle: String = "Wording agent",
    val agentOnDetail: String =
        "Rewrites your words into a short notification. You review it before anything is sent.",
    val agentOffDetail: String =
        "Off: your title and text go out exactly as written, still translated into every language.",
    val languageLabel: String = "Written in",
    val english: String = "English",
    val spanish: String = "Español",

    val titleLabel: String = "Title",
    val messageSection: String = "Message",
    val bodyLabel: String = "Text",
    val write: String = "Write it",
    val continueOwn: String = "Continue",
    val writing: String = "Writing…",

    val lockScreen: String = "On the lock screen",
    val appName: String = "Telleny",
    val now: String = "now",
    val editSection: String = "Edit before approving",
    val whySection: String = "Why it's written this way",
    val checkSection: String = "Check before sending",
    val feedbackSection: String = "Ask for changes",
    val feedbackPlaceholder: String = "Shorter, warmer, mention the map…",
    val revise: String = "Revise",
    val revising: String = "Revising…",
    val originalSection: String = "What you wrote",
    val approve: String = "Approve and translate",
    val discard: String = "Discard",
    val discardConfirm: String = "Discard this announcement? Nothing has been sent.",

    val previewSection: String = "Preview",
    val allTranslations: String = "All translations",
    val hideTranslations: String = "Hide translations",

    val audienceSection: String = "Audience",
    val everyone: String = "Everyone",
    val everyoneDetail: String = "All signed-in readers on iPhone, iPad and Android",
    val platformsLabel: String = "Platforms",
    val languagesLabel: String = "Languages",
    val anyLanguage: String = "Any language",
    val specificPeople: String = "Specific people",
    val userPlaceholder: String = "Email or @handle",
    val add: String = "Add",
    val remove: String = "Remove",
    val reachSection: String = "Reach",

    val sendTest: String = "Send a test to my phone",
    val send: String = "Send",
    val cancel: String = "Cancel",
    val resultSection: String = "Result",
    val historySection: String = "Sent and drafts",
    val historyEmpty: String = "Nothing sent yet.",

    val unauthorizedTitle: String = "Owners and admins only",
    val unauthorizedMessage: String =
        "Push announcements reach every reader, so only owners and admins can send them.",
    val dismiss: String = "Dismiss",

    val pushTitleHint: String = "A short title",
    val pushBodyHint: String = "What readers see on the lock screen",
    val destination: String = "Opens",
    val destinationHint: String = "Where a tap takes the reader",
    val empty: String = "Nothing written yet",
    val filterNote: String? = null,
    val recentMark: String = "latest",
    val delivered: String = "delivered",
    val historyWhen: String = "Sent",
)
