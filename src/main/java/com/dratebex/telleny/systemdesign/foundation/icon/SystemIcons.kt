/*
 * Defines the design system's line icons as top-level ImageVector properties. Each one is built by
 * passing a name and a block of path commands to tellenyLineIcon. Every property is delegated to
 * Kotlin's lazy, so its vector is built on first read and the same instance is returned
 * afterwards; an icon that is never read is never built. The icons share no state and need no call
 * order. Within a block, moveTo starts a new subpath and close draws back to the latest moveTo
 * point. Every coordinate in the file lies between 3.2 and 20.8.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.vector.ImageVector

val TellenyCheckIcon: ImageVector by lazy {
    tellenyLineIcon("Check") {
        moveTo(4.8f, 12.6f)
        lineTo(9.8f, 17.6f)
        lineTo(19.2f, 6.4f)
    }
}

val TellenyDraftIcon: ImageVector by lazy {
    // close draws the last edge from (9.6, 17.2) back to the start at (4.4, 19.6), forming the
    // pencil tip; without it the outline stays open there.
    tellenyLineIcon("Draft") {
        moveTo(4.4f, 19.6f)
        lineTo(6.8f, 14.4f)
        lineTo(17.0f, 4.2f)
        lineTo(19.8f, 7.0f)
        lineTo(9.6f, 17.2f)
        close()
    }
}

val TellenyThoughtIcon: ImageVector by lazy {
    // The last lineTo rejoins the start at (7.4, 15.8) by hand instead of calling close. The two
    // circle calls share y = 11.4 and sit mirrored about x = 12, since 9.3 and 14.7 are each 2.7
    // away from it.
    tellenyLineIcon("Thought") {
        moveTo(7.4f, 15.8f)
        quadTo(4.8f, 14.2f, 5.4f, 10.7f)
        quadTo(5.8f, 7.1f, 9.2f, 7.1f)
        quadTo(11.6f, 4.8f, 14.2f, 7.1f)
        quadTo(18.2f, 7.1f, 18.6f, 11.0f)
        quadTo(19.0f, 14.8f, 15.6f, 16.4f)
        quadTo(13.4f, 17.4f, 11.0f, 16.4f)
        lineTo(7.4f, 17.8f)
        lineTo(7.4f, 15.8f)
        circle(9.3f, 11.4f, 0.25f)
        circle(14.7f, 11.4f, 0.25f)
    }
}

val TellenyDisclosureChevronIcon: ImageVector by lazy {
    tellenyLineIcon("DisclosureChevron") {
        moveTo(6.6f, 9.2f)
        lineTo(12.0f, 14.6f)
        lineTo(17.4f, 9.2f)
    }
}

val TellenyManuscriptIcon: ImageVector by lazy {
    // close returns to (12.0, 6.6), where both page curves meet. The second moveTo to that same
    // point then draws the spine down to (12.0, 18.6), the other meeting point of the curves.
    tellenyLineIcon("Manuscript") {
        moveTo(12.0f, 6.6f)
        quadTo(8.4f, 4.6f, 4.2f, 5.4f)
        lineTo(4.2f, 17.4f)
        quadTo(8.4f, 16.6f, 12.0f, 18.6f)
        quadTo(15.6f, 16.6f, 19.8f, 17.4f)
        lineTo(19.8f, 5.4f)
        quadTo(15.6f, 4.6f, 12.0f, 6.6f)
        close()
        moveTo(12.0f, 6.6f)
        lineTo(12.0f, 18.6f)
    }
}

val TellenyUnknownKindIcon: ImageVector by lazy {
    // After close, the pen jumps to the bottom-left corner (4.6, 19.4) and draws one diagonal to
    // the top-right corner, so the square is crossed once.
    tellenyLineIcon("UnknownKind") {
        moveTo(4.6f, 4.6f)
        lineTo(19.4f, 4.6f)
        lineTo(19.4f, 19.4f)
        lineTo(4.6f, 19.4f)
        close()
        moveTo(4.6f, 19.4f)
        lineTo(19.4f, 4.6f)
    }
}

val TellenyMatrixIcon: ImageVector by lazy {
    // The dividers at 12.0 are the midpoint of 4.6 and 19.4, since (4.6 + 19.4) / 2 = 12. They
    // split the square into four equal cells, each 7.4 wide.
    tellenyLineIcon("Matrix") {
        moveTo(4.6f, 4.6f)
        lineTo(19.4f, 4.6f)
        lineTo(19.4f, 19.4f)
        lineTo(4.6f, 19.4f)
        close()
        moveTo(12.0f, 4.6f)
        lineTo(12.0f, 19.4f)
        moveTo(4.6f, 12.0f)
        lineTo(19.4f, 12.0f)
    }
}

val TellenyIdentityIcon: ImageVector by lazy {
    tellenyLineIcon("Identity") {
        moveTo(6.2f, 4.4f)
        lineTo(17.8f, 4.4f)
        lineTo(17.8f, 12.2f)
        lineTo(12.0f, 19.6f)
        lineTo(6.2f, 12.2f)
        close()
        moveTo(6.2f, 9.4f)
        lineTo(17.8f, 9.4f)
    }
}

val TellenyHistoryIcon: ImageVector by lazy {
    // Both hands start at (12.0, 12.2), the same first two arguments as the circle call. The
    // upright hand is 4.8 long (12.2 − 7.4), and the second runs 4.0 right and 2.0 down.
    tellenyLineIcon("History") {
        circle(12.0f, 12.2f, 7.4f)
        moveTo(12.0f, 12.2f)
        lineTo(12.0f, 7.4f)
        moveTo(12.0f, 12.2f)
        lineTo(16.0f, 14.2f)
    }
}

val TellenyAtlasIcon: ImageVector by lazy {
    // The diamond is symmetric about x = 12, because 14.3 and 9.7 are each 2.3 away. Its top and
    // bottom points, 5.4 and 18.6, are each 6.6 from the centre row at 12.0.
    tellenyLineIcon("Atlas") {
        circle(12.0f, 12.0f, 7.6f)
        moveTo(12.0f, 5.4f)
        lineTo(14.3f, 12.0f)
        lineTo(12.0f, 18.6f)
        lineTo(9.7f, 12.0f)
        close()
    }
}

val TellenyRelicIcon: ImageVector by lazy {
    tellenyLineIcon("Relic") {
        circle(12.0f, 9.4f, 5.0f)
        moveTo(9.1f, 13.6f)
        lineTo(7.4f, 20.2f)
        lineTo(10.2f, 17.9f)
        moveTo(14.9f, 13.6f)
        lineTo(16.6f, 20.2f)
        lineTo(13.8f, 17.9f)
    }
}

val TellenyProvenanceIcon: ImageVector by lazy {
    // The outline cuts the top-right corner from (14.8, 4.4) to (18.4, 8.0). The second subpath
    // draws the fold's two inner edges back to those same two points. The two text lines below it
    // differ only in length, ending at 15.6 and 13.6.
    tellenyLineIcon("Provenance") {
        moveTo(6.4f, 4.4f)
        lineTo(14.8f, 4.4f)
        lineTo(18.4f, 8.0f)
        lineTo(18.4f, 19.6f)
        lineTo(6.4f, 19.6f)
        close()
        moveTo(14.8f, 4.4f)
        lineTo(14.8f, 8.0f)
        lineTo(18.4f, 8.0f)
        moveTo(9.2f, 13.2f)
        lineTo(15.6f, 13.2f)
        moveTo(9.2f, 16.4f)
        lineTo(13.6f, 16.4f)
    }
}

val TellenyChronicleIcon: ImageVector by lazy {
    tellenyLineIcon("Chronicle") {
        moveTo(7.0f, 4.4f)
        lineTo(17.0f, 4.4f)
        lineTo(17.0f, 19.6f)
        lineTo(12.0f, 15.6f)
        lineTo(7.0f, 19.6f)
        close()
        moveTo(9.4f, 8.6f)
        lineTo(14.6f, 8.6f)
    }
}

val TellenyFeatureIcon: ImageVector by lazy {
    // The pole is drawn first. The flag then begins with its own moveTo at (7.0, 5.6), so close
    // returns to that point rather than to the pole's foot at (7.0, 20.2), closing the triangle on
    // its own.
    tellenyLineIcon("Feature") {
        moveTo(7.0f, 20.2f)
        lineTo(7.0f, 4.6f)
        moveTo(7.0f, 5.6f)
        lineTo(17.4f, 8.1f)
        lineTo(7.0f, 10.6f)
        close()
    }
}

val TellenyModifiedIcon: ImageVector by lazy {
    tellenyLineIcon("Modified") {
        moveTo(12.0f, 4.6f)
        lineTo(19.4f, 19.4f)
        lineTo(4.6f, 19.4f)
        close()
    }
}

val TellenySearchIcon: ImageVector by lazy {
    tellenyLineIcon("Search") {
        circle(10.4f, 10.4f, 5.8f)
        moveTo(14.5f, 14.5f)
        lineTo(19.6f, 19.6f)
    }
}

val TellenyPassageIcon: ImageVector by lazy {
    tellenyLineIcon("Passage") {
        moveTo(8.2f, 4.6f)
        lineTo(4.8f, 4.6f)
        lineTo(4.8f, 19.4f)
        lineTo(8.2f, 19.4f)
        moveTo(10.6f, 8.4f)
        lineTo(19.2f, 8.4f)
        moveTo(10.6f, 12.0f)
        lineTo(19.2f, 12.0f)
        moveTo(10.6f, 15.6f)
        lineTo(15.6f, 15.6f)
    }
}

val TellenyProposalIcon: ImageVector by lazy {
    tellenyLineIcon("Proposal") {
        moveTo(4.6f, 13.6f)
        lineTo(4.6f, 18.4f)
        lineTo(19.4f, 18.4f)
        lineTo(19.4f, 13.6f)
        moveTo(7.6f, 13.6f)
        lineTo(16.4f, 13.6f)
        moveTo(9.4f, 13.6f)
        lineTo(12.0f, 5.2f)
        lineTo(14.6f, 8.2f)
    }
}

val TellenyReviseIcon: ImageVector by lazy {
    tellenyLineIcon("Revise") {
        moveTo(4.6f, 16.4f)
        lineTo(19.4f, 16.4f)
        moveTo(8.8f, 16.4f)
        lineTo(12.0f, 10.6f)
        lineTo(15.2f, 16.4f)
        moveTo(8.4f, 6.4f)
        lineTo(15.6f, 6.4f)
    }
}

val TellenyArrowIcon: ImageVector by lazy {
    // Both arrowhead strokes end at (19.4, 12.0), the shaft's tip. Each one reaches back 7.0 in x
    // and 5.8 in y.
    tellenyLineIcon("Arrow") {
        moveTo(4.4f, 12.0f)
        lineTo(19.4f, 12.0f)
        moveTo(12.4f, 6.2f)
        lineTo(19.4f, 12.0f)
        lineTo(12.4f, 17.8f)
    }
}

val TellenyMenuIcon: ImageVector by lazy {
    tellenyLineIcon("Menu") {
        moveTo(4.6f, 6.8f)
        lineTo(19.4f, 6.8f)
        moveTo(4.6f, 12.0f)
        lineTo(19.4f, 12.0f)
        moveTo(4.6f, 17.2f)
        lineTo(19.4f, 17.2f)
    }
}

val TellenySidebarIcon: ImageVector by lazy {
    // Each arcTo has radius 2.25 and moves 2.25 in both x and y, for example from (7.5, 18.75) to
    // (5.25, 16.5). This makes each one a quarter circle rounding a left corner, while the right
    // corners stay square. The divider at x = 9.75 is a separate open subpath.
    tellenyLineIcon("Sidebar") {
        moveTo(7.5f, 5.25f)
        lineTo(18.75f, 5.25f)
        lineTo(18.75f, 18.75f)
        lineTo(7.5f, 18.75f)
        arcTo(2.25f, 2.25f, 0f, false, true, 5.25f, 16.5f)
        lineTo(5.25f, 7.5f)
        arcTo(2.25f, 2.25f, 0f, false, true, 7.5f, 5.25f)
        close()
        moveTo(9.75f, 5.25f)
        lineTo(9.75f, 18.75f)
    }
}

val TellenyStopIcon: ImageVector by lazy {
    tellenyLineIcon("Stop") {
        moveTo(6.75f, 6.75f)
        lineTo(17.25f, 6.75f)
        lineTo(17.25f, 17.25f)
        lineTo(6.75f, 17.25f)
        close()
    }
}

/** Two diagonal strokes with a small gap at the centre. */
val TellenyCloseIcon: ImageVector by lazy {
    // Each stroke stops 0.566 short of the centre 12.0 on both axes, at 11.434 or 12.566. That
    // leaves a gap of about 0.8 along each diagonal, since 0.566 × √2 ≈ 0.8.
    tellenyLineIcon("Close") {
        moveTo(6.8f, 6.8f)
        lineTo(11.434f, 11.434f)
        moveTo(12.566f, 12.566f)
        lineTo(17.2f, 17.2f)
        moveTo(17.2f, 6.8f)
        lineTo(12.566f, 11.434f)
        moveTo(11.434f, 12.566f)
        lineTo(6.8f, 17.2f)
    }
}

val TellenyRemoveIcon: ImageVector by lazy {
    // The lid line, the handle and the body are three open subpaths with no close. The body's
    // sides lean in by 1.0 at the bottom, from 6.6 to 7.6 and from 17.4 to 16.4.
    tellenyLineIcon("Remove") {
        moveTo(4.8f, 7.2f)
        lineTo(19.2f, 7.2f)
        moveTo(9.4f, 7.2f)
        lineTo(9.4f, 4.8f)
        lineTo(14.6f, 4.8f)
        lineTo(14.6f, 7.2f)
        moveTo(6.6f, 7.2f)
        lineTo(7.6f, 19.2f)
        lineTo(16.4f, 19.2f)
        lineTo(17.4f, 7.2f)
    }
}

val TellenyLibraryIcon: ImageVector by lazy {
    tellenyLineIcon("Library") {
        moveTo(4.5f, 18.75f)
        lineTo(19.5f, 18.75f)
        moveTo(5.25f, 18.75f)
        lineTo(5.25f, 5.25f)
        lineTo(9.75f, 5.25f)
        lineTo(9.75f, 18.75f)
        lineTo(12.75f, 18.75f)
        lineTo(12.75f, 8.25f)
        lineTo(18.75f, 8.25f)
        lineTo(18.75f, 18.75f)
    }
}

val TellenyCameraIcon: ImageVector by lazy {
    tellenyLineIcon("Camera") {
        moveTo(7.5f, 6.75f)
        lineTo(16.5f, 6.75f)
        lineTo(19.5f, 9.75f)
        lineTo(19.5f, 18.75f)
        lineTo(4.5f, 18.75f)
        lineTo(4.5f, 9.75f)
        close()
        circle(12.0f, 12.6f, 3.45f)
    }
}

val TellenyMoreIcon: ImageVector by lazy {
    tellenyLineIcon("More") {
        circle(6.0f, 12.0f, 0.75f)
        circle(12.0f, 12.0f, 0.75f)
        circle(18.0f, 12.0f, 0.75f)
    }
}

val TellenyPlusIcon: ImageVector by lazy {
    tellenyLineIcon("Plus") {
        moveTo(11.25f, 6.0f)
        lineTo(11.25f, 16.5f)
        moveTo(5.25f, 11.25f)
        lineTo(17.25f, 11.25f)
    }
}

/** A chat balloon with a tail. */
val TellenyChatsIcon: ImageVector by lazy {
    // close draws the left edge from (5.25, 18.75) back up to (5.25, 5.25).
    tellenyLineIcon("Chats") {
        moveTo(5.25f, 5.25f)
        lineTo(18.75f, 5.25f)
        lineTo(18.75f, 15.75f)
        lineTo(10.5f, 15.75f)
        lineTo(7.5f, 18.75f)
        lineTo(5.25f, 18.75f)
        close()
    }
}

val TellenySettingsIcon: ImageVector by lazy {
    // The outline goes clockwise with the sweep flag true on every arc. Eight radius-5.8 arcs form
    // the body between the teeth. Each of the eight teeth is a line out, two radius-0.8 arcs
    // rounding its outer corners and a line back in, for 24 arcs in all. The final lineTo lands on
    // the start point (9.01, 7.03) before close. The circle call draws the hub as its own subpath.
    tellenyLineIcon("Settings") {
        moveTo(9.01f, 7.03f)
        arcTo(5.8f, 5.8f, 0f, false, true, 10.6f, 6.37f)
        lineTo(10.74f, 5.47f)
        arcTo(0.8f, 0.8f, 0f, false, true, 11.53f, 4.8f)
        lineTo(12.47f, 4.8f)
        arcTo(0.8f, 0.8f, 0f, false, true, 13.26f, 5.47f)
        lineTo(13.4f, 6.37f)
        arcTo(5.8f, 5.8f, 0f, false, true, 14.99f, 7.03f)
        lineTo(15.73f, 6.5f)
        arcTo(0.8f, 0.8f, 0f, false, true, 16.76f, 6.58f)
        lineTo(17.42f, 7.24f)
        arcTo(0.8f, 0.8f, 0f, false, true, 17.5f, 8.27f)
        lineTo(16.97f, 9.01f)
        arcTo(5.8f, 5.8f, 0f, false, true, 17.63f, 10.6f)
        lineTo(18.53f, 10.74f)
        arcTo(0.8f, 0.8f, 0f, false, true, 19.2f, 11.53f)
        lineTo(19.2f, 12.47f)
        arcTo(0.8f, 0.8f, 0f, false, true, 18.53f, 13.26f)
        lineTo(17.63f, 13.4f)
        arcTo(5.8f, 5.8f, 0f, false, true, 16.97f, 14.99f)
        lineTo(17.5f, 15.73f)
        arcTo(0.8f, 0.8f, 0f, false, true, 17.42f, 16.76f)
        lineTo(16.76f, 17.42f)
        arcTo(0.8f, 0.8f, 0f, false, true, 15.73f, 17.5f)
        lineTo(14.99f, 16.97f)
        arcTo(5.8f, 5.8f, 0f, false, true, 13.4f, 17.63f)
        lineTo(13.26f, 18.53f)
        arcTo(0.8f, 0.8f, 0f, false, true, 12.47f, 19.2f)
        lineTo(11.53f, 19.2f)
        arcTo(0.8f, 0.8f, 0f, false, true, 10.74f, 18.53f)
        lineTo(10.6f, 17.63f)
        arcTo(5.8f, 5.8f, 0f, false, true, 9.01f, 16.97f)
        lineTo(8.27f, 17.5f)
        arcTo(0.8f, 0.8f, 0f, false, true, 7.24f, 17.42f)
        lineTo(6.58f, 16.76f)
        arcTo(0.8f, 0.8f, 0f, false, true, 6.5f, 15.73f)
        lineTo(7.03f, 14.99f)
        arcTo(5.8f, 5.8f, 0f, false, true, 6.37f, 13.4f)
        lineTo(5.47f, 13.26f)
        arcTo(0.8f, 0.8f, 0f, false, true, 4.8f, 12.47f)
        lineTo(4.8f, 11.53f)
        arcTo(0.8f, 0.8f, 0f, false, true, 5.47f, 10.74f)
        lineTo(6.37f, 10.6f)
        arcTo(5.8f, 5.8f, 0f, false, true, 7.03f, 9.01f)
        lineTo(6.5f, 8.27f)
        arcTo(0.8f, 0.8f, 0f, false, true, 6.58f, 7.24f)
        lineTo(7.24f, 6.58f)
        arcTo(0.8f, 0.8f, 0f, false, true, 8.27f, 6.5f)
        lineTo(9.01f, 7.03f)
        close()
        circle(12.0f, 12.0f, 2.8f)
    }
}

/** A paperclip. */
val TellenyAttachIcon: ImageVector by lazy {
    // Each arc spans its full diameter, so both are semicircles. For the first, (16.55294,
    // 7.68137) to (14.2902, 5.41863) moves 2.26274 on each axis, which is 3.2 and twice the radius
    // 1.6. The second moves 4.52549 on each axis, giving 6.4, twice the radius 3.2.
    tellenyLineIcon("Attach") {
        moveTo(9.51569f, 14.71863f)
        lineTo(16.55294f, 7.68137f)
        arcTo(1.6f, 1.6f, 0f, false, false, 14.2902f, 5.41863f)
        lineTo(6.12157f, 13.58726f)
        arcTo(3.2f, 3.2f, 0f, false, false, 10.64706f, 18.11274f)
        lineTo(18.81569f, 9.94411f)
    }
}

val TellenySendIcon: ImageVector by lazy {
    // The shaft and both head strokes meet at (12.75, 5.25). Each head stroke spans 6.0 on both
    // axes.
    tellenyLineIcon("Send") {
        moveTo(12.75f, 18.75f)
        lineTo(12.75f, 5.25f)
        moveTo(6.75f, 11.25f)
        lineTo(12.75f, 5.25f)
        lineTo(18.75f, 11.25f)
    }
}

val TellenyMicIcon: ImageVector by lazy {
    // The capsule's arcs end back at its start point (12.0, 4.9) before close. The stand's arc
    // goes from (7.0, 11.75) to (17.0, 11.75), a span of 10.0 that equals twice its radius 5.0, so
    // it is a lower semicircle. Its bottom sits at 11.75 + 5.0 = 16.75, exactly where the stem
    // starts.
    tellenyLineIcon("Mic") {
        moveTo(12.0f, 4.9f)
        arcTo(2.513f, 2.513f, 0f, false, true, 14.3f, 6.4f)
        lineTo(13.997f, 11.861f)
        arcTo(2.0f, 2.0f, 0f, false, true, 12.0f, 13.75f)
        arcTo(2.0f, 2.0f, 0f, false, true, 10.003f, 11.861f)
        lineTo(9.7f, 6.4f)
        arcTo(2.513f, 2.513f, 0f, false, true, 12.0f, 4.9f)
        close()
        moveTo(7.0f, 11.75f)
        arcTo(5.0f, 5.0f, 0f, false, false, 17.0f, 11.75f)
        moveTo(12.0f, 16.75f)
        lineTo(12.0f, 18.75f)
    }
}

val TellenyDownloadsIcon: ImageVector by lazy {
    // The arrowhead strokes meet the shaft's end at (12.75, 14.25). The tray is an open
    // three-sided path, so no close is used.
    tellenyLineIcon("Downloads") {
        moveTo(12.75f, 5.25f)
        lineTo(12.75f, 14.25f)
        moveTo(9.75f, 11.25f)
        lineTo(12.75f, 14.25f)
        lineTo(15.75f, 11.25f)
        moveTo(6.75f, 9.75f)
        lineTo(6.75f, 18.75f)
        lineTo(18.75f, 18.75f)
        lineTo(18.75f, 9.75f)
    }
}

val TellenyDiagnosticsIcon: ImageVector by lazy {
    tellenyLineIcon("Diagnostics") {
        moveTo(5.4f, 4.6f)
        lineTo(18.6f, 4.6f)
        lineTo(18.6f, 9.0f)
        lineTo(5.4f, 9.0f)
        close()
        moveTo(12.0f, 9.0f)
        lineTo(12.0f, 19.4f)
    }
}

val TellenyArchiveIcon: ImageVector by lazy {
    // The lid is a closed rectangle 3.0 tall. The box below it is open at the top, where it meets
    // the lid's lower edge at y = 7.5.
    tellenyLineIcon("Archive") {
        moveTo(5.25f, 4.5f)
        lineTo(20.25f, 4.5f)
        lineTo(20.25f, 7.5f)
        lineTo(5.25f, 7.5f)
        close()
        moveTo(6.75f, 7.5f)
        lineTo(6.75f, 18.75f)
        lineTo(18.75f, 18.75f)
        lineTo(18.75f, 7.5f)
        moveTo(10.5f, 11.25f)
        lineTo(15.0f, 11.25f)
    }
}

val TellenyShieldIcon: ImageVector by lazy {
    // The two quadTo controls, (19.2, 17.4) and (4.8, 17.4), mirror each other about x = 12. Both
    // curves meet at the point (12.0, 20.8), the largest y in this file. close runs from (4.8,
    // 6.2) back to the top point at (12.0, 3.2).
    tellenyLineIcon("Shield") {
        moveTo(12.0f, 3.2f)
        lineTo(19.2f, 6.2f)
        lineTo(19.2f, 11.6f)
        quadTo(19.2f, 17.4f, 12.0f, 20.8f)
        quadTo(4.8f, 17.4f, 4.8f, 11.6f)
        lineTo(4.8f, 6.2f)
        close()
        moveTo(8.6f, 11.4f)
        lineTo(15.4f, 11.4f)
    }
}

// Names the screens import for the icons above.
@get:JvmName("tellenyArchiveIconAlias")
val tellenyArchiveIcon: ImageVector get() = TellenyArchiveIcon
@get:JvmName("tellenyArrowIconAlias")
val tellenyArrowIcon: ImageVector get() = TellenyArrowIcon
@get:JvmName("tellenyAtlasIconAlias")
val tellenyAtlasIcon: ImageVector get() = TellenyAtlasIcon
@get:JvmName("tellenyAttachIconAlias")
val tellenyAttachIcon: ImageVector get() = TellenyAttachIcon
@get:JvmName("tellenyCameraIconAlias")
val tellenyCameraIcon: ImageVector get() = TellenyCameraIcon
@get:JvmName("tellenyChatsIconAlias")
val tellenyChatsIcon: ImageVector get() = TellenyChatsIcon
@get:JvmName("tellenyCheckIconAlias")
val tellenyCheckIcon: ImageVector get() = TellenyCheckIcon
@get:JvmName("tellenyChronicleIconAlias")
val tellenyChronicleIcon: ImageVector get() = TellenyChronicleIcon
@get:JvmName("tellenyCloseIconAlias")
val tellenyCloseIcon: ImageVector get() = TellenyCloseIcon
@get:JvmName("tellenyDiagnosticsIconAlias")
val tellenyDiagnosticsIcon: ImageVector get() = TellenyDiagnosticsIcon
@get:JvmName("tellenyDisclosureChevronIconAlias")
val tellenyDisclosureChevronIcon: ImageVector get() = TellenyDisclosureChevronIcon
@get:JvmName("tellenyDownloadsIconAlias")
val tellenyDownloadsIcon: ImageVector get() = TellenyDownloadsIcon
@get:JvmName("tellenyDraftIconAlias")
val tellenyDraftIcon: ImageVector get() = TellenyDraftIcon
@get:JvmName("tellenyHistoryIconAlias")
val tellenyHistoryIcon: ImageVector get() = TellenyHistoryIcon
@get:JvmName("tellenyManuscriptIconAlias")
val tellenyManuscriptIcon: ImageVector get() = TellenyManuscriptIcon
@get:JvmName("tellenyMicIconAlias")
val tellenyMicIcon: ImageVector get() = TellenyMicIcon
@get:JvmName("tellenyModifiedIconAlias")
val tellenyModifiedIcon: ImageVector get() = TellenyModifiedIcon
@get:JvmName("tellenyPassageIconAlias")
val tellenyPassageIcon: ImageVector get() = TellenyPassageIcon
@get:JvmName("tellenyPlusIconAlias")
val tellenyPlusIcon: ImageVector get() = TellenyPlusIcon
@get:JvmName("tellenyProposalIconAlias")
val tellenyProposalIcon: ImageVector get() = TellenyProposalIcon
@get:JvmName("tellenyRemoveIconAlias")
val tellenyRemoveIcon: ImageVector get() = TellenyRemoveIcon
@get:JvmName("tellenyReviseIconAlias")
val tellenyReviseIcon: ImageVector get() = TellenyReviseIcon
@get:JvmName("tellenySearchIconAlias")
val tellenySearchIcon: ImageVector get() = TellenySearchIcon
@get:JvmName("tellenySendIconAlias")
val tellenySendIcon: ImageVector get() = TellenySendIcon
@get:JvmName("tellenyShieldIconAlias")
val tellenyShieldIcon: ImageVector get() = TellenyShieldIcon
@get:JvmName("tellenySidebarIconAlias")
val tellenySidebarIcon: ImageVector get() = TellenySidebarIcon
@get:JvmName("tellenyStopIconAlias")
val tellenyStopIcon: ImageVector get() = TellenyStopIcon
@get:JvmName("tellenyThoughtIconAlias")
val tellenyThoughtIcon: ImageVector get() = TellenyThoughtIcon
@get:JvmName("tellenyUnknownKindIconAlias")
val tellenyUnknownKindIcon: ImageVector get() = TellenyUnknownKindIcon
