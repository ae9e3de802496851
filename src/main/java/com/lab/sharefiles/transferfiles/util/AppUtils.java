/*
 * Shared helpers for the device profile and for drawn icons. getLocalDevice and saveDeviceName
 * read and write one key in the default preferences. getDefaultIconBuilder makes an IconBuilder in
 * the accent colour, and its buildRound returns a RoundLetterDrawable. createFeedbackIntent opens
 * a mail chooser addressed to the feedback address.
 */
package com.lab.sharefiles.transferfiles.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.object.NetworkDevice;
import com.ralrivex.filesharing.BuildConfig;

import java.util.Locale;

public class AppUtils {
    // The device name, in the app's default preferences; the settings screen edits the same key.
    public static final String KEY_DEVICE_NAME = "device_name";

    public static NetworkDevice getLocalDevice(Context context) {
        NetworkDevice device = new NetworkDevice();
        device.nickname = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_DEVICE_NAME, Build.MODEL);
        device.versionName = BuildConfig.VERSION_NAME;
        return device;
    }

    public static void saveDeviceName(Context context, String name) {
        // apply writes to disk in the background; a read straight after already sees the new name.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_DEVICE_NAME, name)
                .apply();
    }

    public static IconBuilder getDefaultIconBuilder(Context context) {
        return new IconBuilder(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public static void createFeedbackIntent(Activity activity) {
        // A mailto URI with ACTION_SENDTO limits the chooser to mail apps, and the subject is the
        // app name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.text_feedback)));
    }

    public static class IconBuilder {
        private final int color;

        IconBuilder(int color) {
            this.color = color;
        }

        /**
         * A filled circle with the first letter of text; an empty text gives an empty circle.
         */
        public Drawable buildRound(String text) {
            // Only the first character is kept, uppercased in the default locale: "phone" gives
            // "P".
            String letter = text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase(Locale.getDefault());
            return new RoundLetterDrawable(letter, color);
        }
    }

    public static class RoundLetterDrawable extends Drawable {
        public final String letter;
        private final int color;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Drawable-level alpha, 0 to 255, applied on top of the colour's own alpha at each draw.
         */
        private int alpha = 255;

        RoundLetterDrawable(String letter, int color) {
            this.letter = letter;
            this.color = color;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The circle fits the shorter side: bounds of 100 by 60 give radius 30, which is also
            // the text size.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            paint.setColor(color);
            // The two alphas multiply: a fully opaque colour with alpha 128 draws at 255 * 128 /
            // 255 = 128.
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
            paint.setColor(Color.WHITE);
            paint.setAlpha(alpha);
            paint.setTextSize(radius);
            // ascent is negative, so this moves the baseline down to centre the glyphs: ascent -28
            // and descent 7 put it 10.5 below the centre.
            canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            // Only stores the value; draw applies it, so the drawable is invalidated to redraw.
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
