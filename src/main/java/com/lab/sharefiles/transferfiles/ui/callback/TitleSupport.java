/*
 * Lets a page build its title from a Context, resolving string resources.
 */
package com.lab.sharefiles.transferfiles.ui.callback;

import android.content.Context;

/**
 * A page that names its own tab or menu item.
 */
public interface TitleSupport {
    CharSequence getTitle(Context context);
}
