/*
 * Batch greeting overlay: a full-screen translucent layer around a content panel that lists users,
 * lets the user tick or untick them, and sends the ticked ones to a BatchGreetCallback.
 * setBatchGreetList stores the response in batchGreetResp, wraps every user as a pre-ticked item,
 * fills in the tag and tips, and sets whether the start button is enabled. While the response
 * allows greeting, the adapter's check listener keeps that button enabled only when at least one
 * item is ticked. The start button collects the ticked users for onGreet. The close button and any
 * tap on the backdrop either offer free diamonds through onFreeDiamondsClick or dismiss the
 * overlay. show and dismiss run scale animations on the panel, and dismiss clears batchGreetResp
 * so that later clicks take the no-data path.
 */
package com.drarirel.veltania.recommend.home.multigreet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import appcontext.AppContextHolder;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.R;
import com.drarirel.veltania.home.databinding.DialogBatchGreetListBinding;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.widget.FMLoadingLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import home.batchgreet.BatchGreetAdapter;
import home.batchgreet.BatchGreetItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import display.ScreenUtils;

import text.StringUtils;

import views.ViewUtils;

public final class BatchGreetListDialog extends FrameLayout {
    /**
     * Generated binding, inflated with this view as its parent.
     */
    public final DialogBatchGreetListBinding binding;
    /**
     * Receiver of greet and free-diamond actions; when it is null, those clicks do nothing.
     */
    public BatchGreetCallback listener;
    /**
     * Current list response; it is null before setBatchGreetList and after dismiss, and every
     * click handler checks it first.
     */
    public GetBatchGreetListResp batchGreetResp;

    /**
     * Created without data; setBatchGreetList supplies the items and attaches the adapter to the
     * RecyclerView.
     */
    public final BatchGreetAdapter adapter = new BatchGreetAdapter(null);

    public static final Companion Companion = new Companion();

    /**
     * Actions passed to the host: onFreeDiamondsClick receives the response's free-diamond count,
     * and onGreet receives a non-empty list of ticked users.
     */
    public interface BatchGreetCallback {
        void onFreeDiamondsClick(int n);
        void onGreet(List<UserInfo> userList);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Programmatic constructor; the other two constructors repeat this same setup.
     */
    public BatchGreetListDialog(Context context) {
        super(context);
        this.binding = DialogBatchGreetListBinding.inflate(LayoutInflater.from(getContext()), this);

        // Translucent black backdrop covering the whole view.
        setBackgroundColor(0x4f000000);
        // A tap on the backdrop runs the close button's logic rather than closing directly.
        setOnClickListener((View v) -> {
            binding.ivBtnClose.performClick();
        });

        // The panel width is 300/360 of the screen width, with the multiplication done first so
        // integer division loses little: a 1080px screen gives 1080*300/360 = 900px.
        binding.contentLayout.getLayoutParams().width =
                (ScreenUtils.getScreenWidth() * 300) / 360;

        // Keeps the start button in step with the ticks, but only while the response allows
        // greeting; otherwise the button keeps the state setBatchGreetList gave it. Ticking an
        // item enables the button at once. Unticking rescans all items and disables the button
        // only if none remain ticked.
        adapter.setCheckListener(new Function1<Boolean, Unit>() {
            public void onCheckChanged(boolean hasChecked) {
                if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                    return;
                }
                boolean anyChecked = false;
                if (!hasChecked) {
                    Iterator it = BatchGreetListDialog.this.adapter.getData().iterator();
                    while (it.hasNext()) {
                        if (((BatchGreetItem) it.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    binding.btnStartGreet.setEnabled(anyChecked);
                    return;
                }
                binding.btnStartGreet.setEnabled(true);
            }

            @Override
            public Unit invoke(Boolean hasChecked) {
                onCheckChanged(hasChecked);
                return Unit.INSTANCE;
            }
        });

        // With no response, the tap just closes the overlay; if greeting is not allowed, it does
        // nothing. Otherwise it gathers the user of every ticked item, skipping null users, and
        // calls onGreet only when at least one user was found.
        binding.btnStartGreet.setOnClickListener((View v) -> {
            if (batchGreetResp == null) {
                dismiss();
                return;
            }
            if (!batchGreetResp.canSayHi()) {
                return;
            }

            boolean checked;
            Iterable<BatchGreetItem> data = adapter.getData();

            Collection arrayList = new ArrayList();
            for (BatchGreetItem checkedItem : data) {
                if (checkedItem.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                UserInfo userInfo = null;
                if (checked) {
                    userInfo = checkedItem.getUserInfo();
                }
                if (userInfo != null) {
                    arrayList.add(userInfo);
                }
            }

            if (!((List) arrayList).isEmpty() && listener != null) {
                listener.onGreet((List) arrayList);
            }
        });

        // Closes the overlay unless the response allows greeting and offers a positive
        // free-diamond count; in that case it stays open and passes the count to the listener.
        // Example: canSayHi true with 5 free diamonds calls onFreeDiamondsClick(5), while 0 free
        // diamonds dismisses.
        binding.ivBtnClose.setOnClickListener((View v) -> {
            if (this.batchGreetResp == null) {
                dismiss();
                return;
            }
            if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                dismiss();
                return;
            }
            if (batchGreetResp.getFreeDiamonds() <= 0) {
                dismiss();
                return;
            }

            if (this.listener != null) {
                this.listener.onFreeDiamondsClick(this.batchGreetResp.getFreeDiamonds());
            }
        });
    }

    /**
     * XML constructor with the same setup as the one-argument constructor.
     */
    public BatchGreetListDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = DialogBatchGreetListBinding.inflate(LayoutInflater.from(getContext()), this);

        setBackgroundColor(0x4f000000);
        setOnClickListener((View v) -> {
            binding.ivBtnClose.performClick();
        });

        binding.contentLayout.getLayoutParams().width = (ScreenUtils.getScreenWidth() * 300) / 360;
        adapter.setCheckListener(new Function1<Boolean, Unit>() {
            public void onCheckChanged(boolean hasChecked) {
                if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                    return;
                }
                boolean anyChecked = false;

                if (!hasChecked) {
                    Iterator it = adapter.getData().iterator();
                    while (it.hasNext()) {
                        if (((BatchGreetItem) it.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    binding.btnStartGreet.setEnabled(anyChecked);
                    return;
                }
                binding.btnStartGreet.setEnabled(true);
            }

            @Override
            public Unit invoke(Boolean hasChecked) {
                onCheckChanged(hasChecked);
                return Unit.INSTANCE;
            }
        });
        binding.btnStartGreet.setOnClickListener((View v) -> {
            if (batchGreetResp == null) {
                dismiss();
                return;
            }
            if (!batchGreetResp.canSayHi()) {
                return;
            }

            boolean checked;
            Iterable<BatchGreetItem> data = adapter.getData();

            Collection arrayList = new ArrayList();
            for (BatchGreetItem checkedItem : data) {
                if (checkedItem.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                UserInfo userInfo = null;
                if (checked) {
                    userInfo = checkedItem.getUserInfo();
                }
                if (userInfo != null) {
                    arrayList.add(userInfo);
                }
            }

            if (!((List) arrayList).isEmpty() && listener != null) {
                listener.onGreet((List) arrayList);
            }
        });
        binding.ivBtnClose.setOnClickListener((View v) -> {
            if (batchGreetResp == null) {
                dismiss();
                return;
            }
            if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                dismiss();
                return;
            }
            if (batchGreetResp.getFreeDiamonds() <= 0) {
                dismiss();
                return;
            }
            if (listener != null) {
                listener.onFreeDiamondsClick(batchGreetResp.getFreeDiamonds());
            }
        });
    }

    /**
     * XML constructor with a default style attribute; same setup again.
     */
    public BatchGreetListDialog(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.binding = DialogBatchGreetListBinding.inflate(LayoutInflater.from(getContext()), this);

        setBackgroundColor(0x4f000000);
        setOnClickListener((View v) -> {
            binding.ivBtnClose.performClick();
        });

        binding.contentLayout.getLayoutParams().width = (ScreenUtils.getScreenWidth() * 300) / 360;
        adapter.setCheckListener(new Function1<Boolean, Unit>() {
            public void onCheckChanged(boolean hasChecked) {
                if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                    return;
                }
                boolean anyChecked = false;

                if (!hasChecked) {
                    Iterator it = adapter.getData().iterator();
                    while (it.hasNext()) {
                        if (((BatchGreetItem) it.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }
                    binding.btnStartGreet.setEnabled(anyChecked);
                    return;
                }
                binding.btnStartGreet.setEnabled(true);
            }

            @Override
            public Unit invoke(Boolean hasChecked) {
                onCheckChanged(hasChecked);
                return Unit.INSTANCE;
            }
        });
        binding.btnStartGreet.setOnClickListener((View v) -> {
            if (batchGreetResp == null) {
                dismiss();
                return;
            }
            if (!batchGreetResp.canSayHi()) {
                return;
            }

            boolean checked;
            Iterable<BatchGreetItem> data = adapter.getData();

            Collection arrayList = new ArrayList();
            for (BatchGreetItem checkedItem : data) {
                if (checkedItem.isChecked()) {
                    checked = true;
                } else {
                    checked = false;
                }
                UserInfo userInfo = null;
                if (checked) {
                    userInfo = checkedItem.getUserInfo();
                }
                if (userInfo != null) {
                    arrayList.add(userInfo);
                }
            }

            if (!((List) arrayList).isEmpty() && listener != null) {
                listener.onGreet((List) arrayList);
            }
        });
        binding.ivBtnClose.setOnClickListener((View v) -> {
            if (batchGreetResp == null) {
                dismiss();
                return;
            }
            if (batchGreetResp == null || !batchGreetResp.canSayHi()) {
                dismiss();
                return;
            }
            if (batchGreetResp.getFreeDiamonds() <= 0) {
                dismiss();
                return;
            }
            if (listener != null) {
                listener.onFreeDiamondsClick(batchGreetResp.getFreeDiamonds());
            }
        });
    }

    /**
     * Loading overlay, created by the first showLoading call and reused afterwards.
     */
    public FMLoadingLayout loadingLayout;

    private static final String TAG = "BatchGreetListDialog";

    /**
     * Clears the response before animating, so clicks during or after the scale-out take the
     * no-data path. The panel holds its final animated frame until the end callback hides the
     * whole view.
     */
    public final void dismiss() {
        FMLog.INSTANCE.debug(TAG, "dismiss");
        batchGreetResp = null;

        // Loads the animation through the application-wide context.
        Animation animation = AnimationUtils.loadAnimation(AppContextHolder.INSTANCE.getContext(),
                R.anim.dialog_scale_out_anim);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FMLog.INSTANCE.debug(TAG, "dismiss onAnimationEnd");
                ViewUtils.hide(BatchGreetListDialog.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting a new animation on the panel replaces any that is still running, such as an
        // unfinished show.
        binding.contentLayout.startAnimation(animation);
    }

    /**
     * Does nothing if showLoading has never been called.
     */
    public final void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.hide();
        }
    }

    /**
     * Plays the scale-in on the panel and makes the overlay visible straight away; the new
     * fill-after animation replaces the frame left by an earlier dismiss. It does not set
     * batchGreetResp, so without setBatchGreetList the start and close buttons simply dismiss.
     */
    public final void show() {
        FMLog.INSTANCE.debug(TAG, "show");

        Animation animation = AnimationUtils.loadAnimation(AppContextHolder.INSTANCE.getContext(),
                R.anim.dialog_scale_in_anim);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ShowAnimationListener());

        binding.contentLayout.startAnimation(animation);
        ViewUtils.show(this);
    }

    /**
     * Lazily adds one full-size loading layout as the last child, so it draws above the panel,
     * then shows it; later calls reuse the same view.
     */
    public final void showLoading() {
        if (loadingLayout == null) {
            loadingLayout = new FMLoadingLayout(getContext());
            final FrameLayout.LayoutParams params
                    = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            addView(loadingLayout, params);
        }

        if (loadingLayout != null) {
            loadingLayout.show();
        }
    }

    /**
     * Static form of the backdrop tap, which delegates to the close button.
     */
    public static void onRootClick(BatchGreetListDialog dialog, View v) {
        dialog.binding.ivBtnClose.performClick();
    }

    /**
     * Static form of the start-button logic that takes the dialog explicitly; it applies the same
     * checks and the same non-empty rule before calling onGreet.
     */
    public static void onGreetClick(BatchGreetListDialog dialog, View v) {
        GetBatchGreetListResp getBatchGreetListResp = dialog.batchGreetResp;
        if (getBatchGreetListResp == null) {
            dialog.dismiss();
            return;
        }

        if (!getBatchGreetListResp.canSayHi()) {
            return;
        }
        boolean checked;
        Iterable<BatchGreetItem> data = dialog.adapter.getData();

        Collection arrayList = new ArrayList();
        for (BatchGreetItem checkedItem : data) {
            if (checkedItem.isChecked()) {
                checked = true;
            } else {
                checked = false;
            }
            UserInfo userInfo = null;
            if (checked) {
                userInfo = checkedItem.getUserInfo();
            }
            if (userInfo != null) {
                arrayList.add(userInfo);
            }
        }

        if (!((List) arrayList).isEmpty() && dialog.listener != null) {
            dialog.listener.onGreet((List) arrayList);
        }
    }

    /**
     * Static form of the close logic with the conditions merged: the free-diamond offer needs both
     * canSayHi and a positive count, otherwise the dialog dismisses. With a null listener, nothing
     * happens in the offer case.
     */
    public static void onFreeClick(BatchGreetListDialog dialog, View v) {
        GetBatchGreetListResp getBatchGreetListResp = dialog.batchGreetResp;
        if (getBatchGreetListResp == null) {
            dialog.dismiss();
            return;
        }

        if (getBatchGreetListResp.canSayHi() && getBatchGreetListResp.getFreeDiamonds() > 0) {
            if (dialog.listener != null) {
                dialog.listener.onFreeDiamondsClick(getBatchGreetListResp.getFreeDiamonds());
            }
        } else {
            dialog.dismiss();
        }
    }

    public final BatchGreetCallback getMListener() {
        return listener;
    }

    public final void setMListener(BatchGreetCallback callback) {
        listener = callback;
    }

    public final GetBatchGreetListResp getMResp() {
        return batchGreetResp;
    }

    /**
     * Stores the response only; the list, texts and button state are not refreshed.
     */
    public final void setMResp(GetBatchGreetListResp getBatchGreetListResp) {
        batchGreetResp = getBatchGreetListResp;
    }

    /**
     * The response must be non-null because it is dereferenced at once. Each user becomes a ticked
     * item, so every listed user is selected by default. The initial capacity is the list size
     * when the list is a Collection, otherwise 10.
     */
    public final void setBatchGreetList(GetBatchGreetListResp batchGreetResp) {
        this.batchGreetResp = batchGreetResp;

        Iterable<UserInfo> userList = batchGreetResp.getUserList();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(userList, 10));
        for (UserInfo userInfo : userList) {
            arrayList.add(new BatchGreetItem(true, userInfo));
        }
        adapter.setNewData((List) arrayList);
        // The adapter is attached to the RecyclerView again on every call.
        binding.recyclerView.setAdapter(adapter);

        // The tag and tips are shown only when non-empty and hidden otherwise.
        if (StringUtils.isNotEmpty(batchGreetResp.getTag())) {
            binding.tvTag.setText(batchGreetResp.getTag());
            ViewUtils.show(binding.tvTag);
        } else {
            ViewUtils.hide(binding.tvTag);
        }

        if (StringUtils.isNotEmpty(batchGreetResp.getTips())) {
            binding.tvTips.setText(batchGreetResp.getTips());
            ViewUtils.show(binding.tvTips);
        } else {
            ViewUtils.hide(binding.tvTips);
        }

        // The start button begins enabled only when getCanSayHi() returns 1.
        binding.btnStartGreet.setEnabled(batchGreetResp.getCanSayHi() == 1);
    }

    /**
     * Runs the start button's click logic as if the user had tapped it.
     */
    public final void clickGreetButton() {
        binding.btnStartGreet.performClick();
    }

}
