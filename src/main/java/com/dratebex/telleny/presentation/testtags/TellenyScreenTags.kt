/*
 * Defines the tag strings that name UI elements across the app, grouped into one nested object per
 * screen or area. Each value is a fixed string, so any code that sets a tag and any code that
 * looks it up must use exactly the same text. Most members are compile-time constants. The rest
 * are stems: prefixes ending in a colon or underscore, and small functions that append a runtime
 * id. With these, one stem can tag each item in a list or menu and still give every item its own
 * key.
 */
package com.dratebex.telleny.presentation.testtags

/**
 * Values are plain strings, so nothing here enforces uniqueness. Distinctness rests on each nested
 * object starting its values with its own area word. For example, World.TOOLBAR is "world_toolbar"
 * and ToolGallery.TOOLBAR is "tool_gallery_toolbar", so the two stay different even though the
 * member names repeat.
 */
object TellenyScreenTags {
    /**
     * Every value here starts with "world_". A new World tag should keep that start so it cannot
     * collide with tags in the other groups.
     */
    object World {
        const val DOSSIER_DOCK = "world_dossier_dock"
        const val TOOLBAR = "world_toolbar"
        const val STORY_TITLE = "world_story_title"
        const val SCOPE_PATH = "world_scope_path"
        const val BREADCRUMB = "world_breadcrumb"
        const val SECTION_COLUMN = "world_section_column"
        // Wide instrument rail + the section panel it reveals (desktop)
        const val INSTRUMENT_RAIL = "world_instrument_rail"
        const val INSTRUMENT_RAIL_ITEM = "world_instrument_rail_item"
        const val RAIL_FLYOUT = "world_rail_flyout"
        const val INSPECTOR_COLUMN = "world_inspector_column"
        const val INSPECTOR_DECK = "world_inspector_deck"
        const val INSPECTOR_SEAM = "world_inspector_seam"
        const val SELECTION_RAIL = "world_selection_rail"
        const val NAVIGATOR = "world_navigator"
        // The Studio chrome: story overflow tabs, catalogue/instrument disclosures
        const val NAVIGATOR_TAB = "world_navigator_tab"
        // The full-width hidden-chrome bar (with the restore affordance)
        const val SIDEBAR_HIDDEN = "world_sidebar_hidden"

        // Prefix for a ghost catalogue region card, followed by its region key
        const val REGION_CARD_PREFIX = "world_region_card:"

        // The Studio's tool dial (visible-hand tool selector)
        const val TOOL_DIAL = "world_tool_dial"
        /**
         * The trigger and the dial it opens have separate tags, so the control and the revealed
         * selector can be found independently.
         */
        const val TOOL_DIAL_TRIGGER = "world_tool_dial_trigger"
        // The open canvas-settings popover and the on-canvas node menu
        const val CANVAS_SETTINGS = "world_canvas_settings"
        const val NODE_MENU = "world_node_menu"
        // The little popover a Chronicle node opens (any node type)
        const val QUICK_ACTIONS_POPOVER = "world_quick_actions_popover"
        const val MODE_BAR = "world_mode_bar"
        const val SEARCH_PANEL = "world_search_panel"
        const val SEARCH_FIELD = "world_search_field"
        const val PANEL_BACK = "world_panel_back"
        // Prefix for a lit connect port, followed by its world path
        const val CONNECT_PORT_PREFIX = "world_connect_port:"
        const val CREATE_PANEL_NAME_FIELD = "world_create_panel_name_field"
        const val DRAG_NAME_PLATE = "world_drag_name_plate"
        const val SKY_RECORDER = "world_sky_recorder"
    }

    /**
     * Each value names a whole screen layout, not a control. SETTINGS and SETTINGS_WIDE are
     * separate keys, so the narrow and wide settings layouts can be told apart.
     */
    object Responsive {
        const val LOGIN = "responsive_login"
        const val LOGIN_REGISTER = "responsive_login_register"
        const val DASHBOARD = "responsive_dashboard"
        const val CHAT = "responsive_chat"
        const val LIBRARY = "responsive_library"
        const val DOWNLOADS = "responsive_downloads"
        const val STORYHUB_GRID = "responsive_storyhub_grid"
        const val STORYHUB_WORLD = "responsive_storyhub_world"
        const val STORYHUB_LIST = "responsive_storyhub_list"
        const val STORYHUB_DETAIL = "responsive_storyhub_detail"
        const val SETTINGS = "responsive_settings"
        const val SETTINGS_WIDE = "responsive_settings_wide"
    }

    /**
     * The password field and the repeat-password field each have their own visibility toggle tag,
     * so the two toggles can be addressed separately.
     */
    object Auth {
        const val EMAIL_FIELD = "auth_email_field"
        const val PASSWORD_FIELD = "auth_password_field"
        const val REPEAT_PASSWORD_FIELD = "auth_repeat_password_field"
        const val PASSWORD_VISIBILITY_TOGGLE = "auth_password_visibility_toggle"
        const val REPEAT_PASSWORD_VISIBILITY_TOGGLE = "auth_repeat_password_visibility_toggle"
        const val SUBMIT_BUTTON = "auth_submit_button"
        const val MODE_TOGGLE = "auth_mode_toggle"
        const val BACK_BUTTON = "auth_back_button"
        const val ERROR_BANNER = "auth_error_banner"
        const val RESEND_VERIFICATION_BUTTON = "auth_resend_verification_button"
        const val FORGOT_PASSWORD_BUTTON = "auth_forgot_password_button"
        const val SECONDARY_ACTION = "auth_secondary_action"
    }

    object Settings {
        const val LIST = "settings_list"
        const val NAV_GENERAL = "settings_nav_general"
        const val NAV_SECURITY = "settings_nav_security"
        const val NAV_REPLAY_TOUR = "settings_nav_replay_tour"
        /**
         * This stem is also the start of NAV_GENERAL, NAV_SECURITY and NAV_REPLAY_TOUR. Matching
         * tags by this prefix alone therefore also matches those three fixed entries.
         */
        const val NAV_ADMIN_PREFIX = "settings_nav_"
        const val AI_ASSISTANT_TOGGLE = "settings_ai_assistant_toggle"

        /**
         * LOGOUT, LOGOUT_CONFIRM and RAIL_LOGOUT are three distinct keys. The first step, the
         * confirmation and the rail's own logout control each resolve separately.
         */
        const val LOGOUT = "settings_logout"
        const val LOGOUT_CONFIRM = "settings_logout_confirm"
        const val RAIL_LOGOUT = "settings_rail_logout"

        /**
         * The full tag is this stem plus a locale key, with the colon separating the two; no
         * helper function builds it here.
         */
        const val LOCALE_PREFIX = "settings_locale:"

        /**
         * This stem and USAGE_BUCKET_PREFIX follow the same pattern as LOCALE_PREFIX: stem, colon,
         * then a key appended by the caller.
         */
        const val WIDE_SECTION_PREFIX = "settings_wide_section:"
        const val USAGE_BUCKET_PREFIX = "settings_usage_bucket:"
    }

    /**
     * NEW_CHAT here is "sidebar_new_chat", which differs from Chats.NEW_CHAT ("chats_new_chat").
     * The two new-chat controls never share a tag.
     */
    object Sidebar {
        const val MODE_CHATS = "sidebar_mode_chats"
        const val MODE_LIBRARY = "sidebar_mode_library"
        const val MODE_COMMUNITY = "sidebar_mode_community"
        const val MODE_DOWNLOADS = "sidebar_mode_downloads"
        const val SETTINGS = "sidebar_settings"
        const val NEW_CHAT = "sidebar_new_chat"
        const val LEAF = "sidebar_leaf"
        const val LEAF_TOGGLE = "sidebar_leaf_toggle"
    }

    object Chats {
        const val LIST = "chats_list"
        const val SEARCH = "chats_search"
        const val NEW_CHAT = "chats_new_chat"
    }

    object Chat {
        const val INPUT_FIELD = "chat_input_field"
        const val SEND_BUTTON = "chat_send_button"
        const val PRIVACY_NOTICE_STRIP = "chat_privacy_notice_strip"
        const val PRIVACY_CONTINUE = "chat_privacy_continue"
        const val PRIVACY_RETRY = "chat_privacy_retry"
        const val PRIVACY_POLICY_LINK = "chat_privacy_policy_link"
        const val PRIVACY_TERMS_LINK = "chat_privacy_terms_link"
        const val MIC_BUTTON = "chat_mic_button"
        const val COMPOSER_PENDING_RAIL = "chat_composer_pending_rail"
        const val COMPOSER_TAG_DIALOG = "chat_composer_tag_dialog"

        /**
         * Appends refId unchanged, with no escaping, so refId "42" gives "chat_composer_tag_42".
         * This stem also overlaps COMPOSER_TAG_DIALOG: composerTagCard("dialog") yields the same
         * string as that constant.
         */
        fun composerTagCard(refId: String) = "chat_composer_tag_$refId"

        /**
         * Uses a separate stem from composerTagCard, so the same refId shown in the composer and
         * in a sent message produces two different tags.
         */
        fun messageTagCard(refId: String) = "chat_message_tag_$refId"

        const val STARTER_EMPTY_STATE = "chat_starter_empty_state"
        const val STARTER_LINK = "chat_starter_link"
        const val CONTINUE_CARD = "chat_continue_card"
        const val STARTER_DIALOG = "chat_starter_dialog"
        const val STARTER_SHEET = "chat_starter_sheet"
        const val STARTER_CENTERED = "chat_starter_centered"
        const val STARTER_CONFIRM = "chat_starter_confirm"
        const val STARTER_EXPAND = "chat_starter_expand"

        /**
         * The template id is appended after the underscore, so templateId "intro" gives
         * "chat_starter_card_intro"; each starter card is keyed by its template.
         */
        fun starterCard(templateId: String) = "chat_starter_card_$templateId"

        // The invitation orb, its header peek, its menu, and the docked pane
        const val STORY_CANVAS_BUBBLE = "chat_story_canvas_bubble"
        const val STORY_CANVAS_HEADER_BUTTON = "chat_story_canvas_header_button"
        const val STORY_CANVAS_BUBBLE_MENU = "chat_story_canvas_bubble_menu"
        const val STORY_CANVAS_PANE = "chat_story_canvas_pane"
        const val STORY_CANVAS_PANE_SEAM = "chat_story_canvas_pane_seam"
        const val STORY_CANVAS_EXPANDED = "chat_story_canvas_expanded"
        /**
         * The dock target is appended as is, so each dock position gets its own tag built from the
         * same stem.
         */
        fun storyCanvasDock(target: String) = "chat_story_canvas_dock_$target"

        // The drafting-table controls: meaning scope + the review weave
        const val STORY_CANVAS_SCOPE_VOLUME = "chat_story_canvas_scope_volume"
        const val STORY_CANVAS_SCOPE_CHAPTER = "chat_story_canvas_scope_chapter"
        const val STORY_CANVAS_SCOPE_MENU = "chat_story_canvas_scope_menu"
        /**
         * Gives each entry opened from STORY_CANVAS_SCOPE_MENU its own tag, keyed by itemId. For
         * example, itemId "c3" yields "chat_story_canvas_scope_item_c3".
         */
        fun storyCanvasScopeItem(itemId: String) =
            "chat_story_canvas_scope_item_$itemId"

        /**
         * Read and review modes have separate tags, so the active mode control can be found by
         * which of these two keys it carries.
         */
        const val STORY_CANVAS_MODE_READ = "chat_story_canvas_mode_read"
        const val STORY_CANVAS_MODE_REVIEW = "chat_story_canvas_mode_review"
        const val STORY_CANVAS_SELECTION_DOCK = "chat_story_canvas_selection_dock"
        /**
         * Actions on the current selection (APPROVE_SELECTED, REJECT_SELECTED) and actions on
         * everything (APPROVE_ALL, REJECT_ALL) are four separate keys, so each can be driven
         * independently.
         */
        const val STORY_CANVAS_APPROVE_SELECTED = "chat_story_canvas_approve_selected"
        const val STORY_CANVAS_REJECT_SELECTED = "chat_story_canvas_reject_selected"
        const val STORY_CANVAS_APPROVE_ALL = "chat_story_canvas_approve_all"
        const val STORY_CANVAS_REJECT_ALL = "chat_story_canvas_reject_all"
        const val STORY_CANVAS_SELECTION_DOCK_DISMISS = "chat_story_canvas_selection_dock_dismiss"

        const val TRANSCRIPT = "chat_transcript"
        const val HEADER = "chat_header"
        const val COMPOSER_DOCK = "chat_composer_dock"
        const val TOOL_CANVAS_CTA = "chat_tool_canvas_cta"
    }

    /**
     * Every value here begins with "tool_gallery_". The functions below add a runtime name or id
     * to a fixed stem.
     */
    object ToolGallery {
        const val CATALOG = "tool_gallery_catalog"
        const val LOCKED = "tool_gallery_locked"
        const val COLUMN = "tool_gallery_column"
        const val TOOLBAR = "tool_gallery_toolbar"
        const val MASTHEAD = "tool_gallery_masthead"
        const val FAMILY_INDEX = "tool_gallery_family_index"
        const val RAIL_TOGGLE = "tool_gallery_rail_toggle"
        const val VIEW = "tool_gallery_view"
        const val WIDTH_MENU = "tool_gallery_width_menu"
        const val FILTERS_MENU = "tool_gallery_filters_menu"

        /**
         * specimen and card use different stems, so the same id tags two distinct elements:
         * "tool_gallery_specimen_x" and "tool_gallery_card_x".
         */
        fun specimen(id: String) = "tool_gallery_specimen_$id"
        fun card(id: String) = "tool_gallery_card_$id"
        fun width(name: String) = "tool_gallery_width_$name"
        /**
         * The stem overlaps FAMILY_INDEX: family("index") returns "tool_gallery_family_index", the
         * same string as that constant.
         */
        fun family(name: String) = "tool_gallery_family_$name"
    }
}
