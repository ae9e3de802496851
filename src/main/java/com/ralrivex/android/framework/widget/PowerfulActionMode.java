/*
 * Builds, in code, a bar holding a count label and a Share button, hidden until something is
 * selected. A SelectorConnection ties one bar to one Callback. Each selectionChanged call hands
 * that callback to the bar, which keeps it, reads the count, writes it into the label and shows
 * the bar only for a positive count. The Share button calls whichever callback was kept last, so
 * selectionChanged has to run before the bar can be used.
 */
package com.ralrivex.android.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lab.sharefiles.transferfiles.R;

/**
 * A bar shown while something is selected: the number of selected items and a Share action.
 * What it counts and shares comes from its Callback.
 */
public class PowerfulActionMode extends LinearLayout {
    private final TextView mCountText;
    /**
     * Null until the first update; the Share click reads it.
     */
    private Callback mCallback;

    public interface Callback {
        int getSelectionCount();

        void onShare(Context context);
    }

    public PowerfulActionMode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);

        mCountText = new TextView(context);
        mCountText.setId(R.id.powerful_action_mode_count);
        mCountText.setTextColor(ContextCompat.getColor(context, R.color.white));
        mCountText.setTextSize(18);
        // A zero base width with weight 1 lets the label fill the row and pushes the button to the
        // end.
        addView(mCountText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button shareButton = new Button(context);
        shareButton.setId(R.id.powerful_action_mode_share);
        shareButton.setText(R.string.text_share_files);
        shareButton.setOnClickListener(v -> mCallback.onShare(getContext()));
        addView(shareButton);
    }

    private void update(Callback callback) {
        mCallback = callback;
        int count = callback.getSelectionCount();
        mCountText.setText(String.valueOf(count));
        // For example, a count of 3 shows "3" and the bar, while 0 or less hides the whole bar,
        // button included.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Joins a selection to the action mode: each change shows the callback's selection.
     */
    public static class SelectorConnection {
        private final PowerfulActionMode mMode;
        private final Callback mCallback;

        public SelectorConnection(PowerfulActionMode mode, Callback callback) {
            mMode = mode;
            mCallback = callback;
        }

        public void selectionChanged() {
            mMode.update(mCallback);
        }
    }
}
