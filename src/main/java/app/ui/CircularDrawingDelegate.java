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
    public void prepareCanvas(Canvas canvas, float trackThicknessFraction) {
        BaseProgressIndicator s = this.spec;
        // outerRadius is half of getTotalSize(), so the origin moves to the centre of the preferred square.
        // The -90 rotation puts angle 0 at the top.
        float outerRadius = (((CircularProgressIndicatorSpec) s).g / 2.0f) + ((CircularProgressIndicatorSpec) s).h;
        canvas.translate(outerRadius, outerRadius);
        canvas.rotate(-90.0f);
        float negOuterRadius = -outerRadius;
        canvas.clipRect(negOuterRadius, negOuterRadius, outerRadius, outerRadius);
        BaseProgressIndicator s2 = this.spec;
        // direction is applied to every sweep and cap angle, so -1 mirrors the whole drawing.
        this.direction = ((CircularProgressIndicatorSpec) s2).i == 0 ? 1 : -1;
        // trackThicknessFraction scales the stroke and cap radius, so 0.5 halves both.
        this.strokeWidth = ((CircularProgressIndicatorSpec) s2).trackThickness * trackThicknessFraction;
        this.capRadius = ((CircularProgressIndicatorSpec) s2).trackCornerRadius * trackThicknessFraction;
        this.arcRadius = (((CircularProgressIndicatorSpec) s2).g - ((CircularProgressIndicatorSpec) s2).trackThickness) / 2.0f;
        if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).showAnimationBehavior == 2) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).hideAnimationBehavior == 1)) {
            // Shifting by half the lost thickness pins the outer edge where a full stroke would
            // reach. Thickness 8 with trackThicknessFraction = 0.25 moves the radius out by 3. The inward branch pins
            // the inner edge instead.
            this.arcRadius += ((1.0f - trackThicknessFraction) * ((CircularProgressIndicatorSpec) this.spec).trackThickness) / 2.0f;
        } else if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).showAnimationBehavior == 1) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).hideAnimationBehavior == 2)) {
            this.arcRadius -= ((1.0f - trackThicknessFraction) * ((CircularProgressIndicatorSpec) this.spec).trackThickness) / 2.0f;
        }
    }

    @Override
    public void drawIndicatorSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        // Equal start and end draw nothing, so a full circle cannot be requested as start == end.
        if (startFraction == endFraction) {
            return;
        }
        // BUTT caps are used so that rounded ends come only from drawRoundCap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        int dir = this.direction;
        float startDegree = startFraction * 360.0f * dir;
        // When the end is below the start, the segment wraps past zero. Start 0.9 and end 0.1 give
        // a 0.2 fraction, which is 72 degrees.
        float sweep = ((endFraction < startFraction ? (1.0f + endFraction) - startFraction : endFraction - startFraction) * 360.0f) * dir;
        float sweepAbs = Math.abs(sweep);
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), startDegree, sweep, false, paint);
        // Caps are skipped when the corner radius is zero or the arc already closes a full circle.
        if (this.capRadius <= 0.0f || sweepAbs >= 360.0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float cornerRadius = this.capRadius;
        RectF rectF = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, startDegree, true, rectF);
        drawRoundCap(canvas, paint, this.strokeWidth, this.capRadius, startDegree + sweep, false, rectF);
    }

    @Override
    public void drawTrack(Canvas canvas, Paint paint) {
        int trackColor = MaterialColors.compositeARGBWithAlpha(((CircularProgressIndicatorSpec) this.spec).trackColor, drawable.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeWidth(this.strokeWidth);
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0.0f, 360.0f, false, paint);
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
     * Rounds one butt end at angle startDegree. It draws a rectangle plus two quarter-circle corners, and isStart
     * decides which side of the end they extend toward.
     */
    public final void drawRoundCap(Canvas canvas, Paint paint, float trackSize, float cornerRadius, float startDegree, boolean isStart, RectF rectF) {
        float sideFactor = -1.0f;
        if (!isStart) {
            sideFactor = 1.0f;
        }
        canvas.save();
        canvas.rotate(startDegree);
        float radius = this.arcRadius;
        float halfTrackSize = trackSize / 2.0f;
        float capDepth = sideFactor * cornerRadius;
        // The rectangle spans the stroke width minus both cap radii, and one cap radius deep on
        // the side chosen by isStart and direction.
        canvas.drawRect((radius - halfTrackSize) + cornerRadius, Math.min(0.0f, this.direction * capDepth), (radius + halfTrackSize) - cornerRadius, Math.max(0.0f, capDepth * this.direction), paint);
        canvas.translate((radius - halfTrackSize) + cornerRadius, 0.0f);
        canvas.drawArc(rectF, 180.0f, -sideFactor * 90.0f * this.direction, true, paint);
        canvas.translate(trackSize - (2.0f * cornerRadius), 0.0f);
        canvas.drawArc(rectF, 0.0f, sideFactor * 90.0f * this.direction, true, paint);
        canvas.restore();
    }

    public final int getTotalSize() {
        BaseProgressIndicator s = this.spec;
        return ((CircularProgressIndicatorSpec) s).g + (((CircularProgressIndicatorSpec) s).h * 2);
    }
}
