/*
 * Shared Compose pieces for the community screens, built from the design-system theme and resource
 * strings. The author avatar and portrait stack a remote photo over a letter shown underneath, so
 * the letter stays visible while the image loads or when there is no photo. The status stamp and
 * genre tags turn enum values into localized labels, and the status stamp also picks a theme color
 * for each value. The pane top strip picks at most one leading action and draws nothing when it
 * has nothing to show. The error block adds a retry button wired to the caller's callback.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_badge
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_badge_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_back
import com.dratebex.telleny.clientcommunity.generated.resources.community_retry
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.feature.profile.data.resolved
import com.dratebex.telleny.presentation.util.toUiText
import com.dratebex.telleny.systemdesign.component.Avatar
import com.dratebex.telleny.systemdesign.component.AvatarSize
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Peças visuais compartilhadas da Comunidade: avatares de autor, insígnias, rótulos de seção, legendas,
 * erro com nova tentativa, faixa superior do painel, tags de gênero e carimbo de status.
 */

/**
 * Avatar do autor: inicial (primeira letra ou dígito do nome, senão a primeira letra do username) com a foto
 * por cima, quando houver.
 */
@Composable
internal fun AuthorAvatar(
    author: AuthorSummaryDTO,
    size: AvatarSize,
    modifier: Modifier = Modifier,
) {
    // The Box draws its children in order, so the AsyncImage declared after the letter avatar
    // paints on top of it, and both are centered in a square of the avatar's diameter.
    Box(
        modifier = modifier.size(size.diameter),
        contentAlignment = Alignment.Center,
    ) {
        // The initial comes from the first letter or digit in displayName. If there is none, it
        // falls back to the first character of username, which is not filtered, and then to a
        // middle dot. For example, displayName "  Ana" gives 'A', while an empty displayName with
        // username "_bob" gives '_'.
        Avatar(
            author.displayName.firstOrNull { it.isLetterOrDigit() } ?: author.username.firstOrNull() ?: '\u00b7',
            size = size,
        )
        // Only AvatarSize.Lg loads the 128 image; every other size uses the 64 one. A missing
        // avatar, or a null result from resolved(), leaves photo null, and then only the letter is
        // drawn.
        val photo = author.avatar?.resolved()?.let { if (size == AvatarSize.Lg) it.url128 else it.url64 }
        if (photo != null) {
            // The photo is clipped to the same circle and cropped to fill it, then outlined with a
            // 0.5 dp accent border, so it covers the letter exactly once it has loaded.
            AsyncImage(
                model = photo,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(size.diameter)
                        .clip(CircleShape)
                        .border(0.5.dp, Theme.colors.accentBorder, CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** Retrato grande do autor: inicial minúscula sobre um fundo de acento suave, com a foto em 512 por cima. */
@Composable
internal fun AuthorPortrait(
    author: AuthorSummaryDTO,
    modifier: Modifier = Modifier,
    diameter: Dp = 88.dp,
) {
    // The theme colors are read once here and reused for the background, the border and the text
    // below.
    val colors = Theme.colors
    Box(
        modifier =
            modifier
                .size(diameter)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.1f))
                .border(0.5.dp, colors.accentBorder, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Unlike AuthorAvatar, the portrait has no username fallback: if displayName has no letter
        // or digit, it shows the middle dot. The initial is lowercased, so "Élia" shows "é".
        Text(
            text = (author.displayName.firstOrNull { it.isLetterOrDigit() } ?: '\u00b7').toString().lowercase(),
            color = colors.accent,
            style = Theme.text.displayL,
        )
        // Only the 512 image is used. When it is null, the portrait stays as the lowercase initial
        // on a background of the accent color at 10% alpha.
        author.avatar?.resolved()?.url512?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(diameter).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** Insígnia do autor de obras ("Autor" com roseta): pílula em tint de acento, mono pequeno. */
@Composable
internal fun WriterBadge(modifier: Modifier = Modifier) {
    // The string is read during composition because the semantics lambda below is not composable
    // and cannot call stringResource itself.
    val accessibilityLabel = stringResource(Res.string.community_author_badge_a11y)
    // mergeDescendants folds the icon and the text into a single accessibility node that carries
    // the dedicated label. The icon has a null contentDescription, so it adds nothing of its own.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(Theme.shapes.pill))
                .background(Theme.colors.accentTint)
                .border(1.dp, Theme.colors.accentBorder, RoundedCornerShape(Theme.shapes.pill))
                .padding(horizontal = Theme.spacing.sm, vertical = 3.dp)
                .semantics(mergeDescendants = true) { contentDescription = accessibilityLabel },
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Roseta tingida de accentDark para ler sobre o tint claro.
        Icon(
            imageVector = ChromeIcons.Rosette,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = Theme.colors.accentDark,
        )
        // The visible word uses offBlack on the tinted pill, while only the rosette uses the
        // darker accent.
        Text(text = stringResource(Res.string.community_author_badge), style = Theme.text.monoTag, color = Theme.colors.offBlack)
    }
}

/** Cabecalho de secao em mono: acento escuro, largura total, com icone e conteudo final opcionais. */
@Composable
internal fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // The Row takes the full width, so the weighted text can claim all the space left over after
    // the icon and the trailing content.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = Theme.colors.accentDark,
            )
            // The gap is xs plus 2 dp and exists only together with the icon, so a label without
            // an icon starts flush at the start edge.
            Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
        }
        // weight(1f) makes the text fill the remaining width, which pushes any trailing content to
        // the end edge. A long label wraps instead of pushing the trailing content out of view.
        Text(
            text = text,
            style = Theme.text.monoLabel,
            color = Theme.colors.accentDark,
            modifier = Modifier.weight(1f),
        )
        // Trailing content is optional; when it is null, the text alone fills the row.
        trailing?.invoke()
    }
}

/** Legenda centralizada em largura total, usada para estados vazios. */
@Composable
internal fun CenteredCaption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.dim,
) {
    // The default color is the theme's dim shade. The vertical xl padding gives empty states
    // breathing room inside lists.
    Text(
        text = text,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.xl),
        color = color,
        textAlign = TextAlign.Center,
        style = Theme.text.displayN,
    )
}

/** Mensagem de erro centralizada, com o detalhe do erro remoto (se houver) e um botão para tentar de novo. */
@Composable
internal fun ErrorWithRetry(
    message: String,
    error: DataError.Remote?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are spaced by sm and centered horizontally, with the same padding as
    // CenteredCaption so that error and empty states line up.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.xl),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = Theme.colors.offBlack,
            textAlign = TextAlign.Center,
            style = Theme.text.displayN,
        )
        // The detail line appears only when a remote error is given. It converts the error through
        // toUiText and resolves it in composition, in the muted color and a smaller style.
        error?.let {
            Text(
                text = it.toUiText().asString(),
                color = Theme.colors.muted,
                textAlign = TextAlign.Center,
                style = Theme.text.bodyS,
            )
        }
        // This spacer sits between two sm gaps from the arrangement, so the button ends up 2 × sm
        // + xs below the text above it.
        Spacer(Modifier.size(Theme.spacing.xs))
        EditorialSecondaryButton(
            label = stringResource(Res.string.community_retry),
            onClick = onRetry,
            size = EditorialButtonSize.Md,
            fillWidth = false,
        )
    }
}

/**
 * Faixa superior do painel: botão de voltar (ou, sem ele, o de abrir a barra lateral) à esquerda e conteúdo
 * final opcional à direita.
 */
@Composable
internal fun PaneTopStrip(
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    buttonSize: Dp = 44.dp,
    applyStatusBar: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Some quando não há ação nenhuma a mostrar.
    if (onBack == null && onOpenSidebar == null && trailing == null) return
    // The top padding of 10 dp and the horizontal base padding apply after the optional status-bar
    // inset, so the buttons always clear the system bar when applyStatusBar is true.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(
                    // The status-bar inset is applied only when requested.
                    if (applyStatusBar) Modifier.statusBarsPadding() else Modifier,
                )
                .padding(start = Theme.spacing.base, top = 10.dp, end = Theme.spacing.base),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back takes priority: if both callbacks are set, only the back button is shown and
        // onOpenSidebar is ignored.
        if (onBack != null) {
            GlassIconCircle(
                content = {
                    Icon(
                        imageVector = ChromeIcons.Back,
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Theme.colors.offBlack,
                    )
                },
                onClick = onBack,
                contentDescription = stringResource(Res.string.community_back),
                size = buttonSize,
            )
        } else if (onOpenSidebar != null) {
            // The menu button appears only when there is no back action. Its accessibility label
            // comes from the shared side-navigation description rather than from a community
            // string.
            GlassIconCircle(
                content = {
                    Icon(
                        imageVector = ChromeIcons.Menu,
                        contentDescription = null,
                        modifier = Modifier,
                        tint = Theme.colors.offBlack,
                    )
                },
                onClick = onOpenSidebar,
                contentDescription = sideNavContentDescription(),
                size = buttonSize,
            )
        }
        // The weighted spacer pushes trailing content to the end edge even when no leading button
        // was drawn.
        Spacer(Modifier.weight(1f))
        trailing?.invoke()
    }
}

/**
 * Wrap of editorial tags ([GenreCode]). Hairline border, mono tag, muted text. Renders nothing when
 * [genres] is empty.
 */
@Composable
internal fun GenreTags(
    genres: List<GenreCode>,
    modifier: Modifier = Modifier,
) {
    // An empty list returns before the FlowRow, so no empty container or spacing is added to the
    // layout.
    if (genres.isEmpty()) return
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // Each genre becomes its own pill with a hairline border. FlowRow wraps pills onto new
        // lines, using xs gaps both between pills and between lines.
        genres.forEach { genre ->
            Text(
                text = stringResource(genre.label()),
                style = Theme.text.monoTag,
                color = Theme.colors.muted,
                modifier =
                    Modifier
                        .border(1.dp, Theme.colors.border, RoundedCornerShape(Theme.shapes.pill))
                        .padding(horizontal = Theme.spacing.sm, vertical = 2.dp),
            )
        }
    }
}

/**
 * The work's editorial status as a stamp: a small dot tinted with the [PublicationStatus] color followed by
 * the mono label.
 */
@Composable
internal fun StatusStamp(
    status: PublicationStatus,
    modifier: Modifier = Modifier,
) {
    val colors = Theme.colors
    // Because this is a when expression over an enum, it must cover every PublicationStatus.
    // Adding a new status will not compile until it gets a color here.
    val tone =
        when (status) {
            PublicationStatus.PUBLISHED -> colors.approved
            PublicationStatus.PENDING_REVIEW -> colors.muted
            PublicationStatus.HELD -> colors.warn
            PublicationStatus.UNPUBLISHED -> colors.dim
            PublicationStatus.TAKEN_DOWN -> colors.rejected
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 6 dp circle carries the status color; the label next to it always stays offBlack, so
        // the color is conveyed only by the dot.
        Box(
            modifier =
                Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(tone),
        )
        Spacer(Modifier.width(Theme.spacing.xs))
        // The label text comes from the status's own string resource through label().
        Text(text = stringResource(status.label()), style = Theme.text.monoLabel, color = colors.offBlack)
    }
}

/**
 * Cores dos chips de filtro da Comunidade: fundo transparente fora da seleção, tint de acento com texto
 * escuro quando selecionado.
 */
@Composable
internal fun communityChipColors(): SelectableChipColors =
    FilterChipDefaults.filterChipColors(
        containerColor = Color.Transparent,
        labelColor = Theme.colors.muted,
        disabledContainerColor = Color.Transparent,
        disabledLabelColor = Theme.colors.dim,
        selectedContainerColor = Theme.colors.accentTint,
        selectedLabelColor = Theme.colors.offBlack,
        selectedLeadingIconColor = Theme.colors.offBlack,
    )
