/*
 * An ImageSpan that draws ellipsis and two-dot-leader characters as plain text and any other text
 * as its drawable. The drawable is sized as a square matching the paint's line spacing and aligned
 * to the text's ascent line. getSize reports the drawable's width and copies the paint's font
 * metrics, so the line height follows the text, not the image.
 */
package app.chat.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class EllipsisDrawableSpan extends ImageSpan {
    public static final char[] ELLIPSIS = new char[] { '\u2026' };
    public static final char[] TWO_DOT_LEADER = new char[] { '\u2025' };
    /**
     * The drawable is weakly cached, so it is rebuilt and resized whenever the reference has been
     * cleared.
     */
    public WeakReference<Drawable> cachedDrawable;

    public EllipsisDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    public final Drawable resolveDrawable(Paint paint) {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            // getFontMetricsInt(null) returns the recommended line spacing, which sets both sides
            // of the square. For example, a spacing of 20 gives bounds of (0, 0, 20, 20).
            drawable.setBounds(new Rect(0, 0, paint.getFontMetricsInt(null), paint.getFontMetricsInt(null)));
            cachedDrawable = new WeakReference<Drawable>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        String s = text.toString().substring(start, end);
        // Only the first character of the span's range is checked, so the range must not be empty.
        if (ELLIPSIS[0] == s.charAt(0) || TWO_DOT_LEADER[0] == s.charAt(0)) {
            // Both branches call save, so the single restore below always balances.
            canvas.save();
            canvas.drawText(s, x, y, paint);
        } else {
            Drawable drawable = resolveDrawable(paint);

            canvas.save();

            // Place the drawable's top at the text's ascent line
            Paint.FontMetricsInt fFontMetricsInt = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fFontMetricsInt);
            canvas.translate(x, y + fFontMetricsInt.ascent);

            drawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
            int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable drawable = resolveDrawable(paint);
        Rect bounds = drawable.getBounds();

        if (fm != null) {
            // Align to text's font rather than emoji image
            Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fontMetrics);

            // copy the text's metrics into the span
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        // The reported width is the bounds' right edge, which equals the line spacing set in
        // resolveDrawable.
        return bounds.right;
    }
}
