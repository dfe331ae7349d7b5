package com.dratebex.telleny.presentation.community.publish

/** Where a failing row can be fixed. */
enum class ReadinessFix {
    /** Profile screen. */
    OPEN_PROFILE,

    /** Account settings. */
    OPEN_ACCOUNT,

    /** Manuscript editor. */
    EDIT_MANUSCRIPT,

    /** Fixed in this form by checking the matching checkbox. */
    IN_THIS_FORM,

    /** Nothing to fix. */
    NONE,
}
