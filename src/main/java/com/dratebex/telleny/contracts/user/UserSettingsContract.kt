/*
 * Defines the keys, defaults, numeric bounds and parsing rules for per-user settings whose values
 * are kept as strings. Key names each setting, Default gives its starting value and flattens those
 * values into AS_STRING_MAP, and the nested objects turn raw stored text into canonical values.
 * Blank or unrecognised input falls back to a default instead of failing. OnboardingTutorial
 * writes an outcome and version as "outcome:version" text through encode, reads it back through
 * parse, and isUndecided is built on parse.
 */
package com.dratebex.telleny.contracts.user

object UserSettingsContract {
    object Key {
        const val UI_THEME = "ui.theme"
        const val UI_LOCALE = "ui.locale"
        const val UI_REDUCE_MOTION = "ui.reduce_motion"
        const val EDITOR_FONT_SIZE = "editor.font_size"
        const val EDITOR_TYPEWRITER_MODE = "editor.typewriter_mode"
        const val EDITOR_FOCUS_MODE = "editor.focus_mode"
        const val NOTIFICATIONS_EMAIL = "notifications.email"
        const val NOTIFICATIONS_PUSH = "notifications.push"
        const val NOTIFICATIONS_ANNOUNCEMENTS = "notifications.announcements"
        const val FEATURES_BETA_ENABLED = "features.beta_enabled"
        const val CHAT_AI_MODEL = "chat.ai_model"
        const val CHAT_AI_REASONING_EFFORT = "chat.ai_reasoning_effort"
        const val CHAT_AI_REASONING_EFFORT_FLASH = "chat.ai_reasoning_effort_flash"
        const val CHAT_AI_REASONING_EFFORT_PRO = "chat.ai_reasoning_effort_pro"
        const val CHAT_SHOW_CLEAN_WARNING = "chat.show_clean_warning"
        const val CHAT_SHOW_COMPACT_WARNING = "chat.show_compact_warning"
        const val ONBOARDING_TUTORIAL = "onboarding.tutorial"
    }

    object OnboardingTutorial {
        /**
         * Raising this value makes isUndecided true for every stored record with a lower version,
         * whatever its outcome.
         */
        const val CURRENT_VERSION = 1

        /**
         * parse lowercases its input before comparing, so a wire value must itself be lowercase to
         * ever match.
         */
        enum class Outcome(val wire: String) {
            COMPLETED("completed"),
            SKIPPED("skipped"),
        }

        data class Record(
            val outcome: Outcome,
            val version: Int,
        )

        /**
         * For example, encode(SKIPPED) gives "skipped:1". A version below 1 throws
         * IllegalArgumentException, which keeps encode in step with parse, since parse rejects
         * such versions.
         */
        fun encode(outcome: Outcome, version: Int = CURRENT_VERSION): String {
            require(version >= 1) { "tour version must be >= 1" }
            return "${outcome.wire}:$version"
        }

        // Expects "<outcome>:<version>", e.g. "completed:1".
        fun parse(raw: String?): Record? {
            // A null, empty or whitespace-only input becomes "", and the next line returns null
            // for it.
            val normalized = raw?.trim()?.lowercase().orEmpty()
            if (normalized.isEmpty()) return null
            val separator = normalized.indexOf(':')
            // A result of -1 (no colon) or 0 (nothing before the colon) fails the first test, and
            // a colon at the end (no version) fails the second. Only the first colon counts, so
            // "completed:1:2" leaves "1:2", which fails toIntOrNull.
            if (separator <= 0 || separator == normalized.lastIndex) return null
            val outcome = Outcome.entries.find { it.wire == normalized.substring(0, separator) } ?: return null
            // Zero, negative or non-numeric versions give null. For example, "skipped:0" is
            // rejected, while "SKIPPED:2" yields Record(SKIPPED, 2).
            val version = normalized.substring(separator + 1).toIntOrNull()?.takeIf { it >= 1 } ?: return null
            return Record(outcome = outcome, version = version)
        }

        /**
         * Unparsable or missing input counts as undecided. Otherwise only the version matters, so
         * with CURRENT_VERSION 1, both "skipped:1" and "completed:1" give false.
         */
        fun isUndecided(raw: String?): Boolean = parse(raw)?.let { it.version < CURRENT_VERSION } ?: true
    }

    object UiTheme {
        const val SYSTEM = "system"
        const val LIGHT = "light"
        const val DARK = "dark"
        val SUPPORTED = setOf(SYSTEM, LIGHT, DARK)

        /**
         * This method does not check SUPPORTED, so "Blue" returns "blue". Only normalizeOrDefault
         * limits the result to the supported set.
         */
        fun normalizeOrNull(raw: String?): String? {
            val normalized = raw?.trim()?.lowercase().orEmpty()
            return normalized.takeIf { it.isNotBlank() }
        }

        fun normalizeOrDefault(raw: String?): String {
            // For example, " DARK " gives "dark", while "blue", blank text and null all give
            // "system".
            return normalizeOrNull(raw)?.takeIf { it in SUPPORTED } ?: SYSTEM
        }
    }

    object UiLocale {
        const val SYSTEM = "system"
        const val ENGLISH = "en"
        const val SPANISH = "es"
        const val PORTUGUESE = "pt"
        const val FRENCH = "fr"
        const val GERMAN = "de"
        const val ITALIAN = "it"
        const val JAPANESE = "ja"
        const val CHINESE = "zh"
        const val CHINESE_TRADITIONAL = "zh-TW"
        const val CZECH = "cs"
        const val FILIPINO = "fil"
        const val INDONESIAN = "id"
        const val KOREAN = "ko"
        const val MALAY = "ms"
        const val DUTCH = "nl"
        const val POLISH = "pl"
        const val RUSSIAN = "ru"
        const val THAI = "th"
        const val TURKISH = "tr"
        const val UKRAINIAN = "uk"
        const val VIETNAMESE = "vi"

        val SUPPORTED_EXPLICIT = setOf(
            ENGLISH,
            SPANISH,
            PORTUGUESE,
            FRENCH,
            GERMAN,
            ITALIAN,
            JAPANESE,
            CHINESE,
            CHINESE_TRADITIONAL,
            CZECH,
            FILIPINO,
            INDONESIAN,
            KOREAN,
            MALAY,
            DUTCH,
            POLISH,
            RUSSIAN,
            THAI,
            TURKISH,
            UKRAINIAN,
            VIETNAMESE,
        )
        /**
         * SYSTEM is added so that "system" itself passes normalizeOrNull rather than being treated
         * as unknown.
         */
        val SUPPORTED_WITH_SYSTEM = SUPPORTED_EXPLICIT + SYSTEM

        fun normalizeOrNull(raw: String?): String? {
            val normalized = raw?.trim()?.lowercase().orEmpty()
            if (normalized.isBlank()) return null
            // Lowercasing loses the region casing of "zh-TW"; restore it.
            val canonical = when (normalized) {
                "zh-tw" -> CHINESE_TRADITIONAL
                else -> normalized
            }
            // For example, "ZH-tw" gives "zh-TW". "en-US" gives null because only the exact codes
            // in the set are accepted.
            return canonical.takeIf { it in SUPPORTED_WITH_SYSTEM }
        }

        fun normalizeOrDefault(raw: String?): String {
            return normalizeOrNull(raw) ?: SYSTEM
        }

        /**
         * This is also true for null, blank or unsupported input, since each of those normalizes
         * to SYSTEM.
         */
        fun isSystem(locale: String?): Boolean = normalizeOrDefault(locale) == SYSTEM

        fun toDisplayLabel(locale: String?): String {
            // Input is normalized first, so "zh-tw" is labelled "Traditional Chinese". SYSTEM and
            // any unrecognised value reach the else branch.
            return when (normalizeOrDefault(locale)) {
                ENGLISH -> "English"
                SPANISH -> "Spanish"
                PORTUGUESE -> "Portuguese"
                FRENCH -> "French"
                GERMAN -> "German"
                ITALIAN -> "Italian"
                JAPANESE -> "Japanese"
                CHINESE -> "Chinese"
                CHINESE_TRADITIONAL -> "Traditional Chinese"
                CZECH -> "Czech"
                FILIPINO -> "Filipino"
                INDONESIAN -> "Indonesian"
                DUTCH -> "Dutch"
                KOREAN -> "Korean"
                MALAY -> "Malay"
                POLISH -> "Polish"
                RUSSIAN -> "Russian"
                THAI -> "Thai"
                TURKISH -> "Turkish"
                UKRAINIAN -> "Ukrainian"
                VIETNAMESE -> "Vietnamese"
                else -> "System"
            }
        }
    }

    object Default {
        const val UI_THEME = UiTheme.SYSTEM
        const val UI_LOCALE = UiLocale.SYSTEM
        const val UI_REDUCE_MOTION = false
        const val EDITOR_FONT_SIZE = 16
        const val EDITOR_TYPEWRITER_MODE = false
        const val EDITOR_FOCUS_MODE = false
        const val NOTIFICATIONS_EMAIL = true
        const val NOTIFICATIONS_PUSH = true
        const val NOTIFICATIONS_ANNOUNCEMENTS = true
        const val FEATURES_BETA_ENABLED = false
        const val CHAT_AI_MODEL_DEFAULT = "deepseek-flash"
        const val CHAT_AI_REASONING_EFFORT_DEFAULT = "NONE"
        const val CHAT_SHOW_CLEAN_WARNING = true
        const val CHAT_SHOW_COMPACT_WARNING = true

        /**
         * linkedMapOf keeps insertion order. Booleans and ints are stored through toString, so
         * "true" and "16". Both reasoning-effort keys get "NONE". The keys UI_LOCALE's siblings
         * CHAT_AI_MODEL, CHAT_AI_REASONING_EFFORT and ONBOARDING_TUTORIAL have no entry here.
         */
        val AS_STRING_MAP: Map<String, String> = linkedMapOf(
            Key.UI_THEME to UI_THEME,
            Key.UI_LOCALE to UI_LOCALE,
            Key.UI_REDUCE_MOTION to UI_REDUCE_MOTION.toString(),
            Key.EDITOR_FONT_SIZE to EDITOR_FONT_SIZE.toString(),
            Key.EDITOR_TYPEWRITER_MODE to EDITOR_TYPEWRITER_MODE.toString(),
            Key.EDITOR_FOCUS_MODE to EDITOR_FOCUS_MODE.toString(),
            Key.NOTIFICATIONS_EMAIL to NOTIFICATIONS_EMAIL.toString(),
            Key.NOTIFICATIONS_PUSH to NOTIFICATIONS_PUSH.toString(),
            Key.NOTIFICATIONS_ANNOUNCEMENTS to NOTIFICATIONS_ANNOUNCEMENTS.toString(),
            Key.FEATURES_BETA_ENABLED to FEATURES_BETA_ENABLED.toString(),
            Key.CHAT_SHOW_CLEAN_WARNING to CHAT_SHOW_CLEAN_WARNING.toString(),
            Key.CHAT_SHOW_COMPACT_WARNING to CHAT_SHOW_COMPACT_WARNING.toString(),
            Key.CHAT_AI_REASONING_EFFORT_FLASH to CHAT_AI_REASONING_EFFORT_DEFAULT,
            Key.CHAT_AI_REASONING_EFFORT_PRO to CHAT_AI_REASONING_EFFORT_DEFAULT,
        )
    }

    /**
     * The default font size of 16 lies inside these bounds. Nothing in this object enforces the
     * bounds on stored values.
     */
    object Range {
        const val EDITOR_FONT_SIZE_MIN = 12
        const val EDITOR_FONT_SIZE_MAX = 24
    }
}
