package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

import com.google.android.material.color.MaterialColors;

public final class CircularDrawingDelegate extends DrawingDelegate<CircularProgressIndicatorSpec> {
    public float arcRadius;
    public float capRadius;
    public int direction = 1;
    public float strokeWidth;

    public CircularDrawingDelegate(CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(circularProgressIndicatorSpec);
    }

    @Override
    public void prepareCanvas(Canvas canvas, float f) {
        BaseProgressIndicator s = this.spec;
        // f2 is half of getTotalSize(), so the origin moves to the centre of the preferred square.
        // The -90 rotation puts angle 0 at the top.
        float f2 = (((CircularProgressIndicatorSpec) s).g / 2.0f) + ((CircularProgressIndicatorSpec) s).h;
        canvas.translate(f2, f2);
        canvas.rotate(-90.0f);
        float f3 = -f2;
        canvas.clipRect(f3, f3, f2, f2);
        BaseProgressIndicator s2 = this.spec;
        // direction is applied to every sweep and cap angle, so -1 mirrors the whole drawing.
        this.direction = ((CircularProgressIndicatorSpec) s2).i == 0 ? 1 : -1;
        // f scales the stroke and cap radius, so f = 0.5 halves both.
        this.strokeWidth = ((CircularProgressIndicatorSpec) s2).trackThickness * f;
        this.capRadius = ((CircularProgressIndicatorSpec) s2).trackCornerRadius * f;
        this.arcRadius = (((CircularProgressIndicatorSpec) s2).g - ((CircularProgressIndicatorSpec) s2).trackThickness) / 2.0f;
        if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).showAnimationBehavior == 2) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).hideAnimationBehavior == 1)) {
            // Shifting by half the lost thickness pins the outer edge where a full stroke would
            // reach. Thickness 8 with f = 0.25 moves the radius out by 3. The inward branch pins
            // the inner edge instead.
            this.arcRadius += ((1.0f - f) * ((CircularProgressIndicatorSpec) this.spec).trackThickness) / 2.0f;
        } else if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).showAnimationBehavior == 1) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).hideAnimationBehavior == 2)) {
            this.arcRadius -= ((1.0f - f) * ((CircularProgressIndicatorSpec) this.spec).trackThickness) / 2.0f;
        }
    }

    @Override
    public void drawIndicatorSegment(Canvas canvas, Paint paint, float f, float f2, int i) {
        // Equal start and end draw nothing, so a full circle cannot be requested as start == end.
        if (f == f2) {
            return;
        }
        // BUTT caps are used so that rounded ends come only from drawRoundCap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(i);
        paint.setStrokeWidth(this.strokeWidth);
        int i2 = this.direction;
        float f3 = f * 360.0f * i2;
        // When the end is below the start, the segment wraps past zero. Start 0.9 and end 0.1 give
        // a 0.2 fraction, which is 72 degrees.
        float f3360 = ((f2 < f ? (1.0f + f2) - f : f2 - f) * 360.0f) * i2;
        float f3360Abs = Math.abs(f3360);
        float f4 = this.arcRadius;
        canvas.drawArc(new RectF(-f4, -f4, f4, f4), f3, f3360, false, paint);
        // Caps are skipped when the corner radius is zero or the arc already closes a full circle.
        if (this.capRadius <= 0.0f || f3360Abs >= 360.0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float f2M = this.capRadius;
        RectF rectF = new RectF(-f2M, -f2M, f2M, f2M);
        drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, f3, true, rectF);
        drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, f3 + f3360, false, rectF);
    }

    @Override
    public void drawTrack(Canvas canvas, Paint paint) {
        int iWithAlpha = MaterialColors.compositeARGBWithAlpha(((CircularProgressIndicatorSpec) this.spec).trackColor, drawable.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(iWithAlpha);
        paint.setStrokeWidth(this.strokeWidth);
        float f = this.arcRadius;
        canvas.drawArc(new RectF(-f, -f, f, f), 0.0f, 360.0f, false, paint);
    }

    @Override
    public int getPreferredWidth() {
        return getTotalSize();
    }

    @Override
    public int getPreferredHeight() {
        return getTotalSize();
    }

    /**
     * Rounds one butt end at angle f3. It draws a rectangle plus two quarter-circle corners, and z
     * decides which side of the end they extend toward.
     */
    public final void drawRoundCap(Canvas canvas, Paint paint, float f, float f2, float f3, boolean z, RectF rectF) {
        float f4 = -1.0f;
        if (!z) {
            f4 = 1.0f;
        }
        canvas.save();
        canvas.rotate(f3);
        float f5 = this.arcRadius;
        float f6 = f / 2.0f;
        float f7 = f4 * f2;
        // The rectangle spans the stroke width minus both cap radii, and one cap radius deep on
        // the side chosen by z and direction.
        canvas.drawRect((f5 - f6) + f2, Math.min(0.0f, this.direction * f7), (f5 + f6) - f2, Math.max(0.0f, f7 * this.direction), paint);
        canvas.translate((f5 - f6) + f2, 0.0f);
        canvas.drawArc(rectF, 180.0f, -f4 * 90.0f * this.direction, true, paint);
        canvas.translate(f - (2.0f * f2), 0.0f);
        canvas.drawArc(rectF, 0.0f, f4 * 90.0f * this.direction, true, paint);
        canvas.restore();
    }

    public final int getTotalSize() {
        BaseProgressIndicator s = this.spec;
        return ((CircularProgressIndicatorSpec) s).g + (((CircularProgressIndicatorSpec) s).h * 2);
    }
}
