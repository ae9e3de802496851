package com.ralrivex.android.framework.ui.callback;

/**
 * Marks a page that can show snackbars.
 */
public interface SnackbarSupport {
}
