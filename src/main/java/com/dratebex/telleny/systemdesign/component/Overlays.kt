/*
 * The design system's containers and overlays in their Material shapes: Surface, Scaffold,
 * AlertDialog, DropdownMenu, ModalBottomSheet, the navigation drawer and the date picker. Each
 * draws through Material 3 and takes the Tellëny palette as its default colours.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.material3.AlertDialog as MaterialAlertDialog
import androidx.compose.material3.DatePicker as MaterialDatePicker
import androidx.compose.material3.DatePickerDialog as MaterialDatePickerDialog
import androidx.compose.material3.DropdownMenu as MaterialDropdownMenu
import androidx.compose.material3.DropdownMenuItem as MaterialDropdownMenuItem
import androidx.compose.material3.ModalBottomSheet as MaterialModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet as MaterialModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer as MaterialModalNavigationDrawer
import androidx.compose.material3.Scaffold as MaterialScaffold
import androidx.compose.material3.Surface as MaterialSurface
import androidx.compose.material3.rememberDatePickerState as materialRememberDatePickerState
import androidx.compose.material3.rememberDrawerState as materialRememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState as materialRememberModalBottomSheetState

/**
 * Material 3 Surface with design-system defaults: a square paper surface with offBlack content and
 * no elevation or border. Every argument is passed on unchanged, so a caller can override any
 * default. Defaults are evaluated at each call inside composition, so the Theme lookups apply per
 * call.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Theme.colors.paper,
    contentColor: Color = Theme.colors.offBlack,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    MaterialSurface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content,
    )
}

/**
 * Material 3 Scaffold on a cream page with offBlack content, with the slots, FAB position and
 * insets passed through unchanged. The content lambda receives the padding the Scaffold computes
 * from its bars and insets, and it must apply that padding or its content slides under the bars.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = scaffoldEmptyLambda1,
    bottomBar: @Composable () -> Unit = scaffoldEmptyLambda2,
    snackbarHost: @Composable () -> Unit = scaffoldEmptyLambda3,
    floatingActionButton: @Composable () -> Unit = scaffoldEmptyLambda4,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = Theme.colors.cream,
    contentColor: Color = Theme.colors.offBlack,
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    MaterialScaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

/**
 * Material 3 alert dialog on paper with large rounded corners: the icon is tinted accentDark, the
 * title offBlack and the body muted. tonalElevation is 0, so no tonal tint is mixed into the
 * paper. onDismissRequest fires on a back press or an outside tap when the default
 * DialogProperties allow it, and the dialog stays up until the caller stops composing it.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(Theme.shapes.large),
    containerColor: Color = Theme.colors.paper,
    iconContentColor: Color = Theme.colors.accentDark,
    titleContentColor: Color = Theme.colors.offBlack,
    textContentColor: Color = Theme.colors.muted,
    tonalElevation: Dp = 0.dp,
    properties: DialogProperties = DialogProperties(),
) {
    MaterialAlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        icon = icon,
        title = title,
        text = text,
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
        properties = properties,
    )
}

/**
 * Material 3 dropdown on paper with large corners and a 4dp shadow in place of tonal colour. It
 * shows only while expanded is true, and closing it is the caller's job in onDismissRequest. The
 * popup is focusable, so it receives back presses and outside taps. The default scroll state is
 * remembered at the call site, so the scroll position survives recomposition.
 */
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    shape: Shape = RoundedCornerShape(Theme.shapes.lg),
    containerColor: Color = Theme.colors.paper,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 4.dp,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    MaterialDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = offset,
        scrollState = scrollState,
        properties = properties,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = border,
        content = content,
    )
}

/**
 * Menu row with offBlack text and muted icons; all three turn dim when enabled is false. The
 * padding is Material's own.
 */
@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: MenuItemColors = MenuDefaults.itemColors(
        textColor = Theme.colors.offBlack,
        leadingIconColor = Theme.colors.muted,
        trailingIconColor = Theme.colors.muted,
        disabledTextColor = Theme.colors.dim,
        disabledLeadingIconColor = Theme.colors.dim,
        disabledTrailingIconColor = Theme.colors.dim,
    ),
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
) {
    MaterialDropdownMenuItem(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    )
}

/**
 * Forwards to Material's sheet state. With skipPartiallyExpanded false the sheet can rest half
 * open. confirmValueChange can veto a move: for example, returning false for SheetValue.Hidden
 * keeps swipes from closing the sheet.
 */
@Composable
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
): SheetState = materialRememberModalBottomSheetState(
    skipPartiallyExpanded = skipPartiallyExpanded,
    confirmValueChange = confirmValueChange,
)

/**
 * Material 3 modal sheet on cream, with only its top corners rounded and the theme's scrim behind
 * it. The default sheetState is remembered inside this call, so a caller that wants to hide or
 * expand the sheet from code must create the state itself and pass it in. Passing null as
 * dragHandle removes the handle.
 */
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    shape: Shape = RoundedCornerShape(topStart = Theme.shapes.large, topEnd = Theme.shapes.large),
    containerColor: Color = Theme.colors.cream,
    contentColor: Color = Theme.colors.offBlack,
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = Theme.colors.scrim,
    dragHandle: @Composable (() -> Unit)? = modalDragHandleLambda,
    content: @Composable ColumnScope.() -> Unit,
) {
    MaterialModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        content = content,
    )
}

/**
 * Forwards to Material's drawer state. initialValue has no default, so each caller states whether
 * the drawer starts open; confirmStateChange returning false blocks the change.
 */
@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
): DrawerState = materialRememberDrawerState(initialValue = initialValue, confirmStateChange = confirmStateChange)

/**
 * Material 3 modal drawer laid over the content, with the theme's scrim. Its default state starts
 * Closed and is held here, so without a DrawerState of the caller's own the drawer opens only by
 * swipe; with gesturesEnabled also false it cannot open at all.
 */
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    gesturesEnabled: Boolean = true,
    scrimColor: Color = Theme.colors.scrim,
    content: @Composable () -> Unit,
) {
    MaterialModalNavigationDrawer(
        drawerContent = drawerContent,
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        scrimColor = scrimColor,
        content = content,
    )
}

/**
 * Square-cornered drawer panel on creamDark with offBlack content and no tonal elevation, for use
 * as the drawerContent of ModalNavigationDrawer.
 */
@Composable
fun ModalDrawerSheet(
    modifier: Modifier = Modifier,
    drawerShape: Shape = RectangleShape,
    drawerContainerColor: Color = Theme.colors.creamDark,
    drawerContentColor: Color = Theme.colors.offBlack,
    drawerTonalElevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    MaterialModalDrawerSheet(
        modifier = modifier,
        drawerShape = drawerShape,
        drawerContainerColor = drawerContainerColor,
        drawerContentColor = drawerContentColor,
        drawerTonalElevation = drawerTonalElevation,
        content = content,
    )
}

/**
 * Forwards to Material's date state. The displayed month defaults to the selected date, so a
 * picker opened on a chosen day shows that day's month; when both are null Material starts on the
 * current month. selectableDates can block days, and yearRange limits the years offered.
 */
@Composable
fun rememberDatePickerState(
    initialSelectedDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = initialSelectedDateMillis,
    yearRange: IntRange = DatePickerDefaults.YearRange,
    initialDisplayMode: DisplayMode = DisplayMode.Picker,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
): DatePickerState = materialRememberDatePickerState(
    initialSelectedDateMillis = initialSelectedDateMillis,
    initialDisplayedMonthMillis = initialDisplayedMonthMillis,
    yearRange = yearRange,
    initialDisplayMode = initialDisplayMode,
    selectableDates = selectableDates,
)

/**
 * Material 3 date picker that uses tellenyDatePickerColors unless colors are given. showModeToggle
 * lets the user switch between the calendar grid and text entry.
 */
@Composable
fun DatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    dateFormatter: DatePickerFormatter = DatePickerDefaults.dateFormatter(),
    colors: DatePickerColors = tellenyDatePickerColors(),
    title: (@Composable () -> Unit)? = null,
    headline: (@Composable () -> Unit)? = null,
    showModeToggle: Boolean = true,
) {
    MaterialDatePicker(
        state = state,
        modifier = modifier,
        dateFormatter = dateFormatter,
        colors = colors,
        title = title,
        headline = headline,
        showModeToggle = showModeToggle,
    )
}

/**
 * Material 3 dialog frame for a date picker, on paper with large corners. usePlatformDefaultWidth
 * is false, so the dialog is not held to the platform's default dialog width. Its colors style the
 * frame only; the DatePicker placed in content takes its own colors, which default to the same
 * set.
 */
@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(Theme.shapes.large),
    colors: DatePickerColors = tellenyDatePickerColors(),
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable ColumnScope.() -> Unit,
) {
    MaterialDatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        shape = shape,
        colors = colors,
        properties = properties,
        content = content,
    )
}

/**
 * Overrides only the container, title, headline, selected-day and today colours; every other role
 * keeps Material's default from the enclosing MaterialTheme. A selected day is an accent disc with
 * paper text, and today gets an accent ring and an accentDark number until it is selected.
 */
@Composable
private fun tellenyDatePickerColors(): DatePickerColors = DatePickerDefaults.colors(
    containerColor = Theme.colors.paper,
    titleContentColor = Theme.colors.muted,
    headlineContentColor = Theme.colors.offBlack,
    selectedDayContainerColor = Theme.colors.accent,
    selectedDayContentColor = Theme.colors.paper,
    todayDateBorderColor = Theme.colors.accent,
    todayContentColor = Theme.colors.accentDark,
)
