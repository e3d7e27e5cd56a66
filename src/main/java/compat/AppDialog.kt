package compat

/**
 * The app's dialogs under one name: android.app.Dialog, which both the platform and the AppCompat
 * alert dialogs are.
 */
typealias AppDialog = android.app.Dialog
