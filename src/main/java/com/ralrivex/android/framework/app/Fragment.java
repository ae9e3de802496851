package com.ralrivex.android.framework.app;

/**
 * Base fragment of the framework pages.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
