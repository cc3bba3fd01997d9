/*
 * Rounds a view's corners and draws its border. loadAttributes must run first, because it reads
 * the XML settings and creates bounds, path, clipRegion and paint. onSizeChanged stores the new
 * size and rebuilds the path and clipRegion inside the view's padding. draw then uses that path to
 * erase and paint the border and to mask out everything outside the shape. updateDrawableState
 * turns the view's current state flags into a stroke color and hands it to the view through
 * RoundCornerView.setStrokeColor.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.drarirel.veltania.call.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆角处理委托类
 * <p>
 * 功能：
 * 1. 管理视图的圆角渲染逻辑
 * 2. 处理边框绘制
 * 3. 管理视图状态变化
 * 4. 提供剪裁功能
 */
public class RoundCornerDelegate {
    /**
     * 状态变化监听接口
     */
    public interface OnStateChangeListener {
        /**
         * 状态改变时回调
         *
         * @param view    目标视图
         * @param checked 选中状态
         */
        void onStateChange(View view, boolean checked);
    }

    /** 圆角半径数组（8个值对应四个角的水平和垂直半径） */
    public float[] radii = new float[8];

    /** 圆形化标志 */
    public boolean roundAsCircle = false;

    /** 背景剪裁标志 */
    public boolean clipBackground;

    /** 边框宽度 */
    public int strokeWidth;

    /** 当前边框颜色 */
    public int strokeColor;

    /** 默认边框颜色 */
    public int defaultStrokeColor;

    /** 边框颜色状态列表 */
    public ColorStateList strokeColorStateList;

    /** 布局边界 */
    public RectF bounds;

    /** 绘图路径 */
    public Path path;

    /** 画笔 */
    public Paint paint;

    /** 剪裁区域 */
    public Region clipRegion;

    /** 选中状态 */
    public boolean checked;

    /** 状态变化监听器 */
    public OnStateChangeListener onStateChangeListener;

    /**
     * 加载XML属性配置
     *
     * @param context 上下文环境
     * @param attrs   属性集合
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled at the end of the attribute reads, so any new attribute must
        // be read before ta.recycle().
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColorStateList = ta.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColorStateList != null) {
            // A color state list supplies its default color as both the current and the fallback
            // stroke color; without one, both fall back to white.
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = ta.getBoolean(R.styleable.RCAttrs_clip_background, false);

        // round_corner is the fallback for each per-corner attribute, e.g. round_corner=8px with
        // round_corner_top_left=0 gives a square top-left corner and 8px everywhere else.
        int defaultRadius = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);

        int topLeftRadius = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, defaultRadius);
        int topRightRadius = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, defaultRadius);
        int bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, defaultRadius);
        int bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, defaultRadius);

        ta.recycle();

        // addRoundRect reads radii as four x/y pairs clockwise from top-left, so each corner gets
        // equal horizontal and vertical radii.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        // These objects are created only here, so onSizeChanged, updatePath and draw depend on
        // loadAttributes having run.
        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        // 不管设置成什么颜色
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * 更新视图状态并应用颜色
     *
     * @param view 目标视图
     */
    public void updateDrawableState(View view) {
        // Views other than RoundCornerView are ignored. The collected states mirror the view's
        // current flags and are matched against the stroke color list.
        if (view instanceof RoundCornerView) {
            List<Integer> stateList = new ArrayList<>();
            if (view instanceof Checkable) {
                stateList.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    stateList.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                stateList.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                stateList.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                stateList.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                stateList.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                stateList.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                stateList.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused);
            }
            // The color is recomputed only for a stateful list; getColorForState returns
            // defaultStrokeColor when no entry matches the states.
            if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
                int[] states = new int[stateList.size()];
                for (int i = 0; i < stateList.size(); i++) {
                    states[i] = stateList.get(i);
                }
                int colorForState = strokeColorStateList.getColorForState(states, defaultStrokeColor);
                RoundCornerView roundCornerView = (RoundCornerView) view;
                roundCornerView.setStrokeColor(colorForState);
            }
        }
    }

    /**
     * 绘制圆角和边框
     *
     * @param canvas 绘图画布
     */
    public void draw(Canvas canvas) {
        // The stroke is centred on the path, so doubling the width puts strokeWidth pixels inside
        // the shape, e.g. 3 becomes a 6px stroke. DST_OUT first clears content under the border,
        // then the same doubled stroke is painted in strokeColor.
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The mask pass below is drawn in opaque white with fill style, so it covers the whole
        // path area.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // On API 27 and lower, DST_IN keeps content only where the path is drawn. Newer versions
        // erase with DST_OUT the whole-bounds rectangle minus the path, which removes everything
        // outside the shape.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path rectPath = new Path();
            // The rectangle spans the full bounds from the origin, so the padding area is also
            // erased.
            int effectiveRight = (int) bounds.width();
            int effectiveBottom = (int) bounds.height();
            rectPath.addRect(0, 0, effectiveRight, effectiveBottom, Path.Direction.CW);
            rectPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(rectPath, paint);
        }
    }

    /**
     * 尺寸变化时更新边界和路径
     *
     * @param view   目标视图
     * @param w      新宽度
     * @param h      新高度
     */
    public void onSizeChanged(View view, int w, int h) {
        // bounds starts at 0,0, so its width and height are exactly w and h, which updatePath and
        // draw read.
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    /**
     * 更新绘图路径
     *
     * @param view 目标视图
     */
    public void updatePath(View view) {
        int effectiveRight = (int) bounds.width();
        int effectiveBottom = (int) bounds.height();
        RectF effectiveRect = new RectF();
        // The shape sits inside the padding, e.g. a 100x100 view with 10px padding yields a rect
        // from 10,10 to 90,90.
        effectiveRect.left = view.getPaddingLeft();
        effectiveRect.top = view.getPaddingTop();
        effectiveRect.right = effectiveRight - view.getPaddingRight();
        effectiveRect.bottom = effectiveBottom - view.getPaddingBottom();
        path.reset();
        if (roundAsCircle) {
            // These hold the full content width and height; the radius is half the smaller one,
            // e.g. 80x60 gives 30.
            float halfWidth = effectiveRect.width();
            float halfHeight = effectiveRect.height();
            float radius = halfWidth >= halfHeight ? halfHeight : halfWidth;
            radius /= 2;
            // The centre is taken from the whole bounds, not the padded rect, with integer
            // division, e.g. a width of 101 gives x=50.
            PointF centre = new PointF(effectiveRight / 2, effectiveBottom / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(centre.x, centre.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(effectiveRight, effectiveBottom);
            } else {
                float top = centre.y - radius;
                path.moveTo(effectiveRect.left, top);
                path.addCircle(centre.x, top + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(effectiveRect, radii, Path.Direction.CW);
        }
        // setPath limits clipRegion to the part of the path inside the padded rectangle.
        Region region = new Region((int) effectiveRect.left, (int) effectiveRect.top, (int) effectiveRect.right, (int) effectiveRect.bottom);
        clipRegion.setPath(path, region);
    }
}
