/*
 * A bottom panel that lists greeting items in a RecyclerView backed by a GreetingSettingAdapter,
 * shows an added/max count in its title and swaps between a delete button and a complete button.
 * The delete button puts the adapter into edit mode and the complete button takes it out. setData
 * and removeItem change the list and then call updateCountLabel, which reads the item count and
 * the adapter's edit flag to rebuild the title and choose the visible button. Item clicks go
 * straight to listeners registered on the adapter, and mode and maxCount stay in fields between
 * calls.
 */
package com.drarirel.veltania.me.sayhisetting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutGreetingSettingBottomBinding;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import greeting.GreetingSettingAdapter;

import app.keyboard.ResourceUtils;

import views.ViewUtils;

import adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GreetingSettingBottomLayout extends ConstraintLayout {

    /**
     * Static holder with no members of its own; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final Companion2 Companion = new Companion2(null);

    /**
     * Created with the view and kept for its whole life; every list, edit-mode and click-listener
     * operation in this class goes through it.
     */
    public final GreetingSettingAdapter adapter = new GreetingSettingAdapter();

    public final LayoutGreetingSettingBottomBinding binding;
    /**
     * Upper bound shown after the slash in the title; it is 10 until setData replaces it, and
     * removeItem reuses the stored value.
     */
    public int maxCount;
    /**
     * Selects the title format: 1, the default, picks one string resource and any other value
     * picks the second.
     */
    public int mode;

    public static final class Companion2 {
        public Companion2() {
        }

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each of the three constructors repeats the same setup: inflate the layout into this view,
     * set the defaults maxCount 10 and mode 1, wire the two buttons and attach the adapter. A
     * change to one constructor must be copied to the other two.
     */
    public GreetingSettingBottomLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // Inflates with this layout as the parent, so the bound views become children of the panel
        // itself.
        LayoutGreetingSettingBottomBinding viewBindingInflate = LayoutGreetingSettingBottomBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBindingInflate, "viewBindingInflate(Layou…omBinding::inflate, this)");
        this.binding = viewBindingInflate;
        this.maxCount = 10;
        this.mode = 1;
        viewBindingInflate.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onDeleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onCompleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Leaves edit mode: shows delete, hides complete and clears the adapter's edit flag. With no
     * items it returns early, so clicks on an empty list change nothing.
     */
    public static final void onCompleteClick(GreetingSettingBottomLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        if (layout.adapter.getItemCount() <= 0) {
            return;
        }
        FMTextView completeButton = layout.binding.mBtnComplete;
        Intrinsics.checkNotNullExpressionValue(completeButton, "vb.mBtnComplete");
        ViewUtils.hide(completeButton);
        FMTextView deleteButton = layout.binding.mBtnDelete;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "vb.mBtnDelete");
        ViewUtils.show(deleteButton);
        layout.adapter.setEditMode(false);
    }

    /**
     * Enters edit mode, the mirror of onCompleteClick: hides delete, shows complete and sets the
     * adapter's edit flag. It is ignored when the list is empty.
     */
    public static final void onDeleteClick(GreetingSettingBottomLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        if (layout.adapter.getItemCount() <= 0) {
            return;
        }
        FMTextView deleteButton = layout.binding.mBtnDelete;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "vb.mBtnDelete");
        ViewUtils.hide(deleteButton);
        FMTextView completeButton = layout.binding.mBtnComplete;
        Intrinsics.checkNotNullExpressionValue(completeButton, "vb.mBtnComplete");
        ViewUtils.show(completeButton);
        layout.adapter.setEditMode(true);
    }

    /**
     * Delegates to the adapter, so position is an adapter position.
     */
    public final GreetItemData getItem(int position) {
        return this.adapter.getItem(position);
    }

    /**
     * Removes through the adapter, then refreshes the title and buttons with the stored maxCount;
     * removing the last item makes the count 0 and hides both buttons.
     */
    public final void removeItem(int position) {
        this.adapter.remove(position);
        updateCountLabel(this.maxCount);
    }

    /**
     * Stores mode and maxCount before touching the adapter because updateCountLabel reads mode
     * from the field. A null list becomes an empty one, so the title reads 0/maxCount, for example
     * 0/5 for maxCount 5, and both buttons are hidden.
     */
    public final void setData(int mode, int maxCount, List<GreetItemData> list) {
        this.mode = mode;
        this.maxCount = maxCount;
        GreetingSettingAdapter greetingSettingAdapter = this.adapter;
        if (list == null) {
            list = new ArrayList<>();
        }
        greetingSettingAdapter.setNewData(list);
        updateCountLabel(maxCount);
    }

    /**
     * Forwards to the adapter, which holds the listener; a null listener fails the Kotlin check
     * first.
     */
    public final void setOnItemChildClickListener(BaseListAdapter.OnItemChildClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.adapter.setOnItemChildClickListener(listener);
    }

    /**
     * Same forwarding as the child-click setter, for whole-item clicks.
     */
    public final void setOnItemClickListener(BaseListAdapter.OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.adapter.setOnItemClickListener(listener);
    }

    public GreetingSettingBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutGreetingSettingBottomBinding viewBindingInflate = LayoutGreetingSettingBottomBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBindingInflate, "viewBindingInflate(Layou…omBinding::inflate, this)");
        this.binding = viewBindingInflate;
        this.maxCount = 10;
        this.mode = 1;
        viewBindingInflate.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onDeleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onCompleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.recyclerView.setAdapter(this.adapter);
    }

    public GreetingSettingBottomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutGreetingSettingBottomBinding viewBindingInflate = LayoutGreetingSettingBottomBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(viewBindingInflate, "viewBindingInflate(Layou…omBinding::inflate, this)");
        this.binding = viewBindingInflate;
        this.maxCount = 10;
        this.mode = 1;
        viewBindingInflate.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onDeleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GreetingSettingBottomLayout.onCompleteClick(GreetingSettingBottomLayout.this, view);
            }
        });
        viewBindingInflate.recyclerView.setAdapter(this.adapter);
    }

    // Updates the "added/max" label and which of the delete/complete buttons is visible
    public final void updateCountLabel(int maxCount) {
        // Builds count/max from the adapter's current item count, so 3 items with maxCount 10
        // gives 3/10, and inserts it into the format that mode picks.
        String countText = this.adapter.getItemCount() + "/" + maxCount;
        this.binding.titleLabel.setText(this.mode == 1 ? ResourceUtils.getString(R.string.greeting_setting_added_text_label_format, countText) : ResourceUtils.getString(R.string.greeting_setting_added_voice_label_format, countText));
        // An empty list hides both buttons regardless of edit mode.
        if (this.adapter.getItemCount() <= 0) {
            FMTextView completeButton = this.binding.mBtnComplete;
            Intrinsics.checkNotNullExpressionValue(completeButton, "vb.mBtnComplete");
            ViewUtils.hide(completeButton);
            FMTextView deleteButton = this.binding.mBtnDelete;
            Intrinsics.checkNotNullExpressionValue(deleteButton, "vb.mBtnDelete");
            ViewUtils.hide(deleteButton);
            return;
        }
        // In edit mode only complete is visible, matching onDeleteClick; otherwise only delete is
        // visible, matching onCompleteClick. The buttons therefore follow the adapter's edit flag
        // after each list change.
        if (this.adapter.getEditMode()) {
            FMTextView completeButton = this.binding.mBtnComplete;
            Intrinsics.checkNotNullExpressionValue(completeButton, "vb.mBtnComplete");
            ViewUtils.show(completeButton);
            FMTextView deleteButton = this.binding.mBtnDelete;
            Intrinsics.checkNotNullExpressionValue(deleteButton, "vb.mBtnDelete");
            ViewUtils.hide(deleteButton);
            return;
        }
        FMTextView completeButton = this.binding.mBtnComplete;
        Intrinsics.checkNotNullExpressionValue(completeButton, "vb.mBtnComplete");
        ViewUtils.hide(completeButton);
        FMTextView deleteButton = this.binding.mBtnDelete;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "vb.mBtnDelete");
        ViewUtils.show(deleteButton);
    }
}
