package com.ralrivex.android.framework.app;

/**
 * Marks a framework fragment.
 */
public interface FragmentImpl {
}
