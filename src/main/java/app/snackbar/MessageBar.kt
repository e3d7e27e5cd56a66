package app.snackbar

/** The snackbar under the name its action click uses. */
typealias MessageBar = Snackbar
