/*
 * Fixed set of actions the presentation can take; a when over it can be exhaustive.
 */
package com.dratebex.telleny.presentation.community.ui.publish

enum class PresentationAction {
    UPLOAD,

    REMOVE,

    DETAILS,
}
