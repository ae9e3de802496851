/*
 * Lets a page report the drawable resource used for its icon.
 */
package com.lab.sharefiles.transferfiles.ui.callback;

import androidx.annotation.DrawableRes;

/**
 * A page that has an icon for its tab or menu item.
 */
public interface IconSupport {
    @DrawableRes
    int getIconRes();
}
