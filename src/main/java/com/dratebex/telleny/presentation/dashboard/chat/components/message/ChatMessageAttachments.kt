/*
 * Turns chat attachment records into display-ready values and draws them inside a message.
 * resolveMessageAttachment decides whether each attachment is an image, using its kind or its MIME
 * prefix. For images it picks a model to load: inline Base64 bytes first, otherwise a storage
 * reference that resolveAttachmentUrl makes absolute. The three public group composables resolve
 * and split the list, then all hand off to ChatMessageResolvedAttachmentGroup, which lays images
 * out through MessageImageGrid and ImageTile and lists other files as icon rows. A tap on an image
 * goes to the shared viewer from LocalChatMediaViewer when one is provided; otherwise a remembered
 * index opens a full-screen pager dialog.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil3.compose.SubcomposeAsyncImage
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.core.data.networking.UrlConstants
import com.dratebex.telleny.presentation.dashboard.chat.AttachmentFileBadgeKind
import com.dratebex.telleny.presentation.dashboard.chat.attachmentBadgeLabel
import com.dratebex.telleny.presentation.dashboard.chat.formatAttachmentSize
import com.dratebex.telleny.presentation.dashboard.chat.resolveAttachmentFileBadgeKind
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Surface
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Every tile in the grid uses this corner radius, so all layouts round alike. GRID_SPACING is used
 * both between tiles in a row and between the two rows of the four-tile layout.
 */
private val GRID_TILE_CORNER = 12.dp
private val GRID_SPACING = 4.dp

/**
 * Splits attachments into images and everything else, with the same image test as
 * resolveMessageAttachment: either kind IMAGE or a MIME type starting with "image/" is enough.
 * Both lists keep the input order.
 */
fun groupMessageAttachments(attachments: List<ChatAttachmentDTO>): MessageAttachmentGroups {
    val images = attachments.filter { attachment ->
        attachment.kind == ChatAttachmentKindDTO.IMAGE || attachment.mimeType.startsWith("image/")
    }
    // Subtracting a set leaves out every element equal to an image, so an image attachment never
    // appears in both groups.
    return MessageAttachmentGroups(images, attachments - images.toSet())
}

@OptIn(ExperimentalEncodingApi::class)
fun resolveMessageAttachment(attachment: ChatAttachmentDTO): ResolvedMessageAttachment {
    // The MIME check is case-sensitive, so "IMAGE/PNG" with a kind other than IMAGE is treated as
    // a file.
    val isImage = attachment.kind == ChatAttachmentKindDTO.IMAGE || attachment.mimeType.startsWith("image/")
    val dataBase64 = attachment.dataBase64
    // Inline data wins over storageRef. When dataBase64 is non-blank it alone decides the model,
    // and a failed decode yields null without trying the storage reference. Non-images never get a
    // model, so file rows load nothing.
    val model: Any? = when {
        !isImage -> null
        !dataBase64.isNullOrBlank() -> {
            // Base64.decode throws on malformed input, and runCatching turns any failure into
            // null. The decoded ByteArray is what SubcomposeAsyncImage later receives as its
            // model.
            runCatching { Base64.decode(dataBase64) }.getOrNull()
        }
        // A non-blank reference, relative or absolute, becomes a full URL string through
        // resolveAttachmentUrl.
        !attachment.storageRef.isNullOrBlank() -> resolveAttachmentUrl(attachment.storageRef!!)
        else -> null
    }
    // A null or blank file name falls back to "attachment", so file rows and image content
    // descriptions always have text.
    return ResolvedMessageAttachment(
        id = attachment.id,
        name = attachment.fileName?.takeIf { it.isNotBlank() } ?: "attachment",
        mimeType = attachment.mimeType,
        sizeBytes = attachment.sizeBytes,
        isImage = isImage,
        imageModel = model,
    )
}

fun resolveAttachmentUrl(storageRef: String): String {
    val trimmed = storageRef.trim()
    if (trimmed.startsWith("http://", ignoreCase = true) || trimmed.startsWith("https://", ignoreCase = true)) {
        return trimmed
    }
    val base = UrlConstants.BASE_URL_HTTP.trimEnd('/')
    val path = if (trimmed.startsWith("/")) trimmed else "/$trimmed"
    return "$base$path"
}

/**
 * Renders a message's attachments: images as a grid (at most four tiles, with a "+N"
 * overlay on the last visible tile), other files as a list below.
 */
@Composable
fun ChatMessageAttachmentGroup(
    attachments: List<ChatAttachmentDTO>,
    modifier: Modifier = Modifier,
) {
    // remember compares its keys with equals, so resolution runs once per distinct attachment list
    // rather than on every recomposition, and that includes Base64 decoding. Images and files are
    // re-split only when resolved changes.
    val resolved = remember(attachments) { attachments.map(::resolveMessageAttachment) }
    val images = remember(resolved) { resolved.filter { it.isImage } }
    val files = remember(resolved) { resolved.filterNot { it.isImage } }
    ChatMessageResolvedAttachmentGroup(images = images, files = files, modifier = modifier)
}

/**
 * Runs the same pipeline restricted to images: files are dropped, so only the grid and its viewer
 * are drawn.
 */
@Composable
fun ChatMessageImageAttachmentGroup(
    attachments: List<ChatAttachmentDTO>,
    modifier: Modifier = Modifier,
) {
    val images = remember(attachments) {
        attachments.map(::resolveMessageAttachment).filter { it.isImage }
    }
    ChatMessageResolvedAttachmentGroup(images = images, files = emptyList(), modifier = modifier)
}

/**
 * The files-only counterpart: images are dropped, so no grid is drawn and the local viewer index
 * stays null.
 */
@Composable
fun ChatMessageFileAttachmentGroup(
    attachments: List<ChatAttachmentDTO>,
    modifier: Modifier = Modifier,
) {
    val files = remember(attachments) {
        attachments.map(::resolveMessageAttachment).filterNot { it.isImage }
    }
    ChatMessageResolvedAttachmentGroup(images = emptyList(), files = files, modifier = modifier)
}

/**
 * Shared renderer for all three public groups. The images list passed in defines the local
 * indices, so tile i in the grid and page i in the local pager refer to the same entry.
 */
@Composable
private fun ChatMessageResolvedAttachmentGroup(
    images: List<ResolvedMessageAttachment>,
    files: List<ResolvedMessageAttachment>,
    modifier: Modifier = Modifier,
) {
    // This is null when no enclosing screen provides a shared viewer, and that null is what
    // switches taps to the local dialog below.
    val viewer = LocalChatMediaViewer.current
    // Index of the image to open locally, or null while the dialog is closed. It is remembered per
    // group, so each message keeps its own viewer state.
    var localViewerIndex by remember { mutableStateOf<Int?>(null) }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (images.isNotEmpty()) {
            MessageImageGrid(
                images = images,
                onTap = { localIndex ->
                    if (viewer != null) {
                        // Open the shared viewer at this image's position among all images,
                        // falling back to the local index when it is not found there.
                        val globalIdx = viewer.allImages.indexOfFirst { it.id == images[localIndex].id }
                        // For example, if a message's second image (localIndex 1) is the fifth
                        // entry in viewer.allImages, the viewer opens at 4.
                        viewer.onOpen(if (globalIdx >= 0) globalIdx else localIndex)
                    } else {
                        localViewerIndex = localIndex
                    }
                },
            )
        }
        // Each non-image becomes a row under the grid, in list order. The column's 8.dp spacing
        // separates the rows from each other and from the grid.
        files.forEach { file ->
            val (fileIcon, fileIconTint) = attachmentIconAndTint(file.mimeType)
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = Theme.colors.surfaceElevated,
                tonalElevation = 0.dp,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The badge background is the icon's own tint at 13% alpha, so each file kind
                    // gets a matching pale square behind its icon.
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .background(fileIconTint.copy(alpha = 0.13f), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = fileIcon,
                            contentDescription = null,
                            modifier = Modifier.size(19.dp),
                            tint = fileIconTint,
                        )
                    }
                    // Weight 1f gives the text column the width left after the badge, so long
                    // names and labels ellipsize on one line instead of widening the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = file.name,
                            color = Theme.colors.offBlack,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Theme.typography.bodySmall,
                        )
                        // The second line joins the badge label and the formatted size with a
                        // bullet, both derived from the resolved record.
                        Text(
                            text = "${attachmentBadgeLabel(file.mimeType)} • ${formatAttachmentSize(file.sizeBytes)}",
                            color = Theme.colors.dim,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Theme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }

    // Without a shared media viewer, images open in a local full-screen pager.
    val start = localViewerIndex
    // All three conditions are needed: an index is set, there are images to page through, and no
    // shared viewer exists. Because rememberPagerState sits inside this branch, closing the dialog
    // drops the pager state, so the next tap starts a fresh pager at the newly tapped page.
    if (start != null && images.isNotEmpty() && viewer == null) {
        // The page count is read through a lambda, so it follows images.size if the list changes
        // while the dialog is open.
        val pagerState = rememberPagerState(initialPage = start) { images.size }
        // A dismiss request or a tap on the black backdrop clears the index, which removes the
        // dialog on the next composition.
        Dialog(onDismissRequest = { localViewerIndex = null }) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .clickable { localViewerIndex = null },
            ) {
                // Pages use ContentScale.Fit to show each whole image, unlike the cropped grid
                // tiles. The loading and error slots mirror those in ImageTile.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    SubcomposeAsyncImage(
                        model = images[page].imageModel,
                        contentDescription = images[page].name,
                        modifier = Modifier.fillMaxSize(),
                        loading = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
                            }
                        },
                        error = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    "Image unavailable",
                                    color = Theme.colors.dim,
                                    style = Theme.typography.labelSmall,
                                )
                            }
                        },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

@Composable
private fun MessageImageGrid(
    images: List<ResolvedMessageAttachment>,
    onTap: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The layout depends on how many images are visible. For example, 7 images give visible as the
    // first 4 and overflow as 3, so the fourth tile shows "+3". With 4 or fewer images,
    // coerceAtLeast keeps overflow at 0 instead of a negative count.
    val maxVisible = 4
    val overflow = (images.size - maxVisible).coerceAtLeast(0)
    val visible = images.take(maxVisible)

    when (visible.size) {
        // An empty list draws nothing; the caller already skips the grid in that case.
        0 -> Unit
        // A single image spans the full width at 220.dp.
        1 -> ImageTile(
            item = visible[0],
            localIndex = 0,
            showOverlay = false,
            overflowCount = 0,
            cornerRadius = GRID_TILE_CORNER,
            onTap = onTap,
            modifier = modifier.fillMaxWidth().height(220.dp),
        )
        // Two images share a 180.dp row equally.
        2 -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(180.dp),
            horizontalArrangement = Arrangement.spacedBy(GRID_SPACING),
            verticalAlignment = Alignment.Top,
        ) {
            ImageTile(
                item = visible[0],
                localIndex = 0,
                showOverlay = false,
                overflowCount = 0,
                cornerRadius = GRID_TILE_CORNER,
                onTap = onTap,
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
            ImageTile(
                item = visible[1],
                localIndex = 1,
                showOverlay = false,
                overflowCount = 0,
                cornerRadius = GRID_TILE_CORNER,
                onTap = onTap,
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
        }
        // With three images, the first takes a larger left tile and the other two stack in the
        // right column, each half its height. The left tile's weight of 1.4 against 1 gives it
        // about 58% of the width after spacing.
        3 -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(200.dp),
            horizontalArrangement = Arrangement.spacedBy(GRID_SPACING),
            verticalAlignment = Alignment.Top,
        ) {
            ImageTile(
                item = visible[0],
                localIndex = 0,
                showOverlay = false,
                overflowCount = 0,
                cornerRadius = GRID_TILE_CORNER,
                onTap = onTap,
                modifier = Modifier.weight(1.4f).fillMaxHeight(),
            )
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(GRID_SPACING),
            ) {
                ImageTile(
                    item = visible[1],
                    localIndex = 1,
                    showOverlay = false,
                    overflowCount = 0,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                )
                ImageTile(
                    item = visible[2],
                    localIndex = 2,
                    showOverlay = false,
                    overflowCount = 0,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                )
            }
        }
        else -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(GRID_SPACING),
        ) {
            // Four or more images form a two-by-two grid of 160.dp rows.
            Row(
                modifier = Modifier.fillMaxWidth().height(160.dp),
                horizontalArrangement = Arrangement.spacedBy(GRID_SPACING),
                verticalAlignment = Alignment.Top,
            ) {
                ImageTile(
                    item = visible[0],
                    localIndex = 0,
                    showOverlay = false,
                    overflowCount = 0,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
                ImageTile(
                    item = visible[1],
                    localIndex = 1,
                    showOverlay = false,
                    overflowCount = 0,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().height(160.dp),
                horizontalArrangement = Arrangement.spacedBy(GRID_SPACING),
                verticalAlignment = Alignment.Top,
            ) {
                ImageTile(
                    item = visible[2],
                    localIndex = 2,
                    showOverlay = false,
                    overflowCount = 0,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
                // Only this tile can carry the overlay, and only when there are images beyond the
                // first four.
                ImageTile(
                    item = visible[3],
                    localIndex = 3,
                    showOverlay = overflow > 0,
                    overflowCount = overflow,
                    cornerRadius = GRID_TILE_CORNER,
                    onTap = onTap,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
            }
        }
    }
}

/**
 * Reports its localIndex rather than the attachment, so the parent maps the tap to a position in
 * either viewer.
 */
@Composable
private fun ImageTile(
    item: ResolvedMessageAttachment,
    localIndex: Int,
    showOverlay: Boolean,
    overflowCount: Int,
    cornerRadius: Dp,
    onTap: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and clickable, so the fill, the image and the touch ripple all
    // follow the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(Theme.colors.surfaceElevated)
            .clickable { onTap(localIndex) },
    ) {
        // Crop fills the tile whatever the image's aspect ratio. A failed load shows "Image
        // unavailable" on the tile's background color.
        SubcomposeAsyncImage(
            model = item.imageModel,
            contentDescription = item.name,
            modifier = Modifier.fillMaxSize(),
            loading = {
                Box(
                    modifier = Modifier.fillMaxSize().background(Theme.colors.surfaceElevated),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
                }
            },
            error = {
                Box(
                    modifier = Modifier.fillMaxSize().background(Theme.colors.surfaceElevated),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Image unavailable",
                        color = Theme.colors.dim,
                        style = Theme.typography.labelSmall,
                    )
                }
            },
            contentScale = ContentScale.Crop,
        )
        // The overlay is declared after the image inside the Box, so it draws on top and dims the
        // image. Both conditions must hold, so a zero count never shows "+0".
        if (showOverlay && overflowCount > 0) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.55f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "+$overflowCount",
                    color = Color.White,
                    style = Theme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                )
            }
        }
    }
}

/**
 * File-kind-based icon and tint. The tints are fixed colors, except for text and generic
 * files, which use the theme's dim color.
 */
@Composable
private fun attachmentIconAndTint(mimeType: String): Pair<ImageVector, androidx.compose.ui.graphics.Color> {
    // The function is marked @Composable so that it can read Theme.colors; only text and generic
    // files use dim.
    val dim = Theme.colors.dim
    // The when is a returned expression with no else branch, so it must list every
    // AttachmentFileBadgeKind. A new kind will not compile until it gets an icon and tint here.
    return when (resolveAttachmentFileBadgeKind(mimeType)) {
        AttachmentFileBadgeKind.PDF -> ChromeIcons.doc to androidx.compose.ui.graphics.Color(0xFFD97757)
        AttachmentFileBadgeKind.WORD -> ChromeIcons.docText to androidx.compose.ui.graphics.Color(0xFF4C7FD9)
        AttachmentFileBadgeKind.SPREADSHEET -> ChromeIcons.table to androidx.compose.ui.graphics.Color(0xFF4F9D69)
        AttachmentFileBadgeKind.AUDIO -> ChromeIcons.music to androidx.compose.ui.graphics.Color(0xFF6B9AC4)
        AttachmentFileBadgeKind.VIDEO -> ChromeIcons.film to androidx.compose.ui.graphics.Color(0xFF9B7FD4)
        AttachmentFileBadgeKind.TEXT -> ChromeIcons.docText to dim
        AttachmentFileBadgeKind.JSON -> ChromeIcons.docText to androidx.compose.ui.graphics.Color(0xFF8A7A35)
        AttachmentFileBadgeKind.GENERIC -> ChromeIcons.doc to dim
    }
}
