package com.dratebex.telleny.presentation.settings.admin.announcements

/** Everything the screen draws. */
data class AnnouncementsSnapshot(
    val labels: AnnouncementsLabels = AnnouncementsLabels(),
    val isAuthorized: Boolean = true,

    val phase: String = "compose",
    val workingMessage: String = "",

    // ─── Compose ───
    val draftText: String = "",
    val draftCaption: String = "",
    val draftCount: String = "",
    val draftOver: Boolean = false,
    val useWritingAgent: Boolean = true,
    val ownTitle: String = "",
    val ownTitleCount: String = "",
    val ownTitleOver: Boolean = false,
    val ownLanguage: String = "en",
    val canWrite: Boolean = false,

    // ─── Review panel ───
    val statusLabel: String = "",
    val statusTone: String = "",
    val original: String = "",
    val writtenByAgent: Boolean = true,
    val rationale: String = "",
    val warnings: List<String> = emptyList(),
    val editTitle: String = "",
    val editBody: String = "",
    val titleCount: String = "",
    val bodyCount: String = "",
    val titleOver: Boolean = false,
    val bodyOver: Boolean = false,
    val feedback: String = "",
    val revisionNote: String = "",
    val canRevise: Boolean = false,
    val canApprove: Boolean = false,
    val canEdit: Boolean = false,
    val canDiscard: Boolean = false,
    val source: AnnouncementCopyRow? = null,
    val counterpart: AnnouncementCopyRow? = null,
    val translations: List<AnnouncementCopyRow> = emptyList(),

    // ─── Audience ───
    val audienceSummary: String = "",
    val isEveryone: Boolean = true,
    val platforms: List<AnnouncementChoice> = emptyList(),
    val languages: List<AnnouncementChoice> = emptyList(),
    val users: List<AnnouncementChoice> = emptyList(),
    val userQuery: String = "",

    // ─── Reach, test send, delivery ───
    val reachLine: String = "",
    val reachDetail: List<String> = emptyList(),
    val canTest: Boolean = false,
    val canSend: Boolean = false,
    val sendConfirmTitle: String = "",
    val sendConfirmMessage: String = "",
    val testResult: String = "",
    val deliveryLines: List<String> = emptyList(),
    val history: List<AnnouncementHistoryRow> = emptyList(),

    // ─── Busy state & messages ───
    val busy: String = "",
    val errorMessage: String? = null,
    val infoMessage: String? = null,

    // ─── Cohort composer ───
    val audience: AnnouncementCohort = AnnouncementCohort.All,
    val destination: String = "",
)
