package com.drarirel.veltania.message.chat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Shows a list of lines one at a time, switching to the next after a pause; a tap reports the line's index. */
public class VerticalTextview extends TextSwitcher {
    /** Receives the index of the line that was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    private int currentIndex = -1;
    private long stillTime = 3000L;
    private OnItemClickListener onItemClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) {
                return;
            }
            currentIndex = (currentIndex + 1) % textList.size();
            setText(textList.get(currentIndex));
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onItemClickListener != null && currentIndex >= 0) {
                onItemClickListener.onItemClick(currentIndex);
            }
        });
    }

    /** Creates the two line views with this text size (sp), padding (px) and colour. */
    public void setText(float textSize, int padding, int textColor) {
        removeAllViews();
        setFactory(() -> {
            TextView view = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(textColor);
            view.setMaxLines(1);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            return view;
        });
    }

    public void setTextList(List<String> texts) {
        textList.clear();
        textList.addAll(texts);
        currentIndex = -1;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(animDuration);
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The first start shows the first line; a later one goes on from the line shown after the pause. */
    public void startAutoScroll() {
        handler.removeCallbacks(next);
        if (currentIndex < 0) {
            next.run();
        } else {
            handler.postDelayed(next, stillTime);
        }
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }
}
