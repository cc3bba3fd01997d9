/*
 * Keeps the wheel's position in totalScrollY, pixels scrolled from initPosition. Drags in
 * onTouchEvent and FlingTask and ScrollTask move that value, and all wheels share one background
 * thread for those tasks. getCurrentItem and onDraw read the value back, and setCurrentItem resets
 * it to zero.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.FlingTask;
import app.wheel.ScrollTask;
import app.wheel.WheelMessageHandler;

/**
 * Stand-in for Android-PickerView's WheelView (not served): a vertical wheel of text items. A drag
 * scrolls it, a fling keeps it turning ({@link FlingTask}), and on release it settles on the
 * nearest item ({@link ScrollTask}); the item on the centre line is the current one. The tasks run
 * off the main thread and redraw through {@link WheelMessageHandler}.
 */
public class WheelView extends View {

    /** What ended a scroll before the wheel settles on an item. */
    public enum ACTION {
        FLING, DAGGLE
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Handler handler = new WheelMessageHandler(this);
    // the scroll tasks of all wheels run on one background thread
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "wheel-scroll");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private List<?> items = new ArrayList<>();
    private float lineSpacingMultiplier = 1.6f;
    private volatile float totalScrollY;
    private int initPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = EXECUTOR.scheduleWithFixedDelay(new FlingTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    // ---- set up by OptionsPickerView ----

    public void setItems(List<?> items) {
        this.items = items != null ? items : new ArrayList<>();
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /** The item on the centre line. */
    public int getCurrentItem() {
        if (items.isEmpty()) return 0;
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    public void setTextSize(float sizePx) {
        paintCenter.setTextSize(sizePx);
        paintOuter.setTextSize(sizePx);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    // ---- called by the scroll tasks and their handler ----

    @Override
    public Handler getHandler() {
        // Android's View.getHandler gives the handler of the window the view is attached to, or
        // null while the view is detached. This wheel instead always returns its own
        // WheelMessageHandler, even before attachment.
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Whether the items repeat round the wheel; this wheel stops at its first and last item. */
    public boolean isLoop() {
        return false;
    }

    /** The text size times the line spacing. */
    public float getItemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Settles on the nearest item after a drag or fling. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float itemHeight = getItemHeight();
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = EXECUTOR.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** The wheel has come to rest: the centre item is the current one. */
    public void onItemSelected() {
        // Android-PickerView's wheel passes the chosen item to its OnItemSelectedListener here.
        // This stub has no listener: it only snaps totalScrollY onto the current item and redraws,
        // so nothing is told of the choice.
        totalScrollY = (getCurrentItem() - initPosition) * getItemHeight();
        invalidate();
    }

    // ---- view ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                float itemHeight = getItemHeight();
                float top = -initPosition * itemHeight;
                float bottom = (items.size() - 1 - initPosition) * itemHeight;
                totalScrollY = Math.max(top - itemHeight / 4, Math.min(totalScrollY + dy, bottom + itemHeight / 4));
                invalidate();
                break;
            default:
                smoothScroll(ACTION.DAGGLE);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - steps * itemHeight;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = initPosition + steps + k;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + k * itemHeight - shift;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            canvas.drawText(textOf(items.get(index)), x, y + baseline, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
    }
}
