/*
 * Shows or hides a bar that reflects the state of the current moment post. It watches the
 * MomentData held by IMomentApiService, which it finds through Axis, by key-value observation.
 * Each constructor inflates the binding, adds 15 dp of horizontal padding and binds kvoHelper to
 * that data. onMomentPostingUpdate is the annotated handler for the kvo_moment_post_data key.
 * Detaching unregisters the observer and sets unboundOnDetach, and the next attach binds again, so
 * these two callbacks must stay paired.
 */
package com.drarirel.veltania.moment.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.MomentData;
import com.drarirel.veltania.moment.api.pojo.GalriDorData;
import com.drarirel.veltania.moment.databinding.LayoutMomentPostingBinding;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.core.axis.Axis;

import dimen.DimenUtil;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import views.ViewUtils;

public final class MomentPostingLayout extends FrameLayout {
    /**
     * Generated view binding; layoutPosting and layoutPostFailed are the two child rows that
     * onMomentPostingUpdate switches between.
     */
    public final LayoutMomentPostingBinding binding;

    public final KvoObserver kvoHelper = new KvoObserver(this);

    /**
     * True only between a detach and the next attach, so the first attach does not repeat the bind
     * already done in the constructor.
     */
    private boolean unboundOnDetach;

    public MomentPostingLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentPostingBinding.inflate(from, this);
        setPadding(DimenUtil.dpToPx(15), 0, DimenUtil.dpToPx(15), 0);

        // If the service lookup returns null, null is passed to bind instead of dereferencing the
        // service.
        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        kvoHelper.bind(service == null ? null : service.getMomentData());
    }

    public MomentPostingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentPostingBinding.inflate(from, this);
        setPadding(DimenUtil.dpToPx(15), 0, DimenUtil.dpToPx(15), 0);

        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        kvoHelper.bind(service == null ? null : service.getMomentData());
    }

    public MomentPostingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutMomentPostingBinding.inflate(from, this);
        setPadding(DimenUtil.dpToPx(15), 0, DimenUtil.dpToPx(15), 0);

        IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
        kvoHelper.bind(service == null ? null : service.getMomentData());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unboundOnDetach) {
            unboundOnDetach = false;
            IMomentApiService service = Axis.Companion.getService(IMomentApiService.class);
            kvoHelper.bind(service == null ? null : service.getMomentData());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the observer. The constructors bind the data first, and
        // re-attaching binds it again.
        kvoHelper.unregister();
        unboundOnDetach = true;
    }

    @KvoMethodAnnotation(
            name = "kvo_moment_post_data",
            sourceClass = MomentData.class
    )
    public final void onMomentPostingUpdate(KvoEvent event) {
        // The event payload is ignored and the post is read again from the service, so the view
        // follows the current GalriDorData; a null service, data or post hides the whole layout.
        IMomentApiService mService = Axis.Companion.getService(IMomentApiService.class);
        MomentData mData = mService == null ? null : mService.getMomentData();
        GalriDorData mPost = mData == null ? null : mData.getMGalriDorData();
        if (null == mPost) {
            ViewUtils.hide(this);
        } else {
            // Failure is checked before isPosting, so a post that reports both shows only the
            // failed row; a post that reports neither flag hides the layout.
            if (mPost.isPostFailed()) {
                ViewUtils.show(this);
                LinearLayout postingLayout = binding.layoutPosting;
                ViewUtils.hide(postingLayout);
                LinearLayout failedLayout = binding.layoutPostFailed;
                ViewUtils.show(failedLayout);
            } else if (mPost.isPosting()) {
                ViewUtils.show(this);
                LinearLayout postingLayout = binding.layoutPosting;
                ViewUtils.show(postingLayout);
                LinearLayout failedLayout = binding.layoutPostFailed;
                ViewUtils.hide(failedLayout);
            } else {
                ViewUtils.hide(this);
            }
        }
    }
}
