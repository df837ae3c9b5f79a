/*
 * Draws a 96-pixel square ARGB bitmap holding a filled circle of the given colour and, when a name
 * is given, its first character centred on it, then wraps the bitmap as a drawable using the
 * application's resources.
 */
package com.galravia.hashtag.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galravia.hashtag.TheApplication;

import java.util.Locale;

public class DrawableHelper {

    private static final int SIZE = 96;

    /**
     * A round badge in the given colour with the name's first letter, upper-cased, in the text
     * colour; an empty name gives the plain badge.
     */
    public static Drawable getDrawableForName(String name, int color, int textColor) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);

        if (!TextUtils.isEmpty(name)) {
            paint.setColor(textColor);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String letter = name.substring(0, 1).toUpperCase(Locale.getDefault());
            // Vertical centring of the text: ascent is negative and descent positive, so
            // subtracting their mean from the middle pushes the baseline down by half the glyph
            // height. With ascent -45 and descent 12, the baseline is 48 + 16.5 = 64.5.
            float baseline = SIZE / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, SIZE / 2f, baseline, paint);
        }

        return new BitmapDrawable(TheApplication.getContext().getResources(), bitmap);
    }
}
