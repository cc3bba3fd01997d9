/*
 * Recommendation card that shows discount video-call items in a list and opens the discount
 * sub-tab when its top area is tapped. It observes a RecommendData through KvoObserver: setData
 * binds it, attaching rebinds it, detaching unbinds it, and KVO_UPDATE events push
 * discountVideoCallList into the adapter. While a finger is down on the top area or the list,
 * enclosing RecyclerViews are asked not to intercept and the nearest enclosing ViewPager2 has user
 * input disabled; lifting or cancelling restores both.
 */
package com.drarirel.veltania.recommend.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.router.Router
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendData
import com.drarirel.veltania.home.databinding.AdapterRecommendDiscountVideoCallModuleItemBinding
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import home.recommend.RecommendDiscountVideoCallAdapter

class RecommendDiscountVideoCallLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The source last passed to setData. It stays null before then, so attaching binds nothing.
     */
    private var data: RecommendData? = null

    /**
     * Inflating with this as the parent attaches the item layout directly into this view.
     */
    val vb =
        AdapterRecommendDiscountVideoCallModuleItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every bind below is preceded by unbind, so at most one source is observed at a time.
     */
    private val helper = KvoObserver(this)

    private val mAdapter: RecommendDiscountVideoCallAdapter by lazy {
        RecommendDiscountVideoCallAdapter()
    }

    init {
        vb.recyclerView.adapter = mAdapter
        // 设置点击事件
        vb.topLayout.setOnClickListener {
            Router.route("/main/home?tab=recommend&sub_tab=discount")
        }
        vb.topLayout.setOnTouchListener { _, event ->
            handleTouch(event)
            // Returning false leaves the events to the click listener, so the route still fires.
            false
        }
        setBackgroundResource(R.drawable.shape_recommend_discount_video_call_module_bg)
        // 父容器禁止拦截
        vb.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Returns false so the list keeps handling its own scrolling; the listener only
            // watches events to toggle the parents.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                handleTouch(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching unbinds the source, so it must be rebound here; the unbind first avoids a
        // double binding.
        data?.also {
            helper.unbind()
            helper.bind(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        helper.unbind()
    }

    @KvoMethodAnnotation(name = "KVO_UPDATE", sourceClass = RecommendData::class)
    fun onListUpdate(kvoEvent: KvoEvent) {
        data?.also {
            // A null or empty list is ignored and the adapter keeps its previous items.
            if (!it.discountVideoCallList.isNullOrEmpty()) {
                mAdapter.setNewData(it.discountVideoCallList)
            }
        }
    }

    fun setData(data: RecommendData) {
        this.data = data
        helper.unbind()
        helper.bind(data)
    }


    private fun handleTouch(event: MotionEvent) {
        // The else branch covers ACTION_UP, ACTION_CANCEL and any other action, so parent input is
        // always restored when the gesture ends.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 手指按下
                setViewPagerUserInputEnabled(false)
            }

            // Move and extra-finger actions leave the state set on down, so the pager stays blocked for the whole drag.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // 手指滑动
                // 不能操作viewPager
            }

            else -> {
                // 手指松开、抬起
                // 恢复viewPager操作，可以左右上下滑动
                setViewPagerUserInputEnabled(true)
            }
        }
    }

    private fun setViewPagerUserInputEnabled(enabled: Boolean) {
        // Walks up the ancestors. Each RecyclerView met before a ViewPager2 gets the disallow
        // flag, and the walk stops at the first ViewPager2, so views above it are untouched. For
        // example, inside a RecyclerView inside a ViewPager2, a down event calls
        // requestDisallowInterceptTouchEvent(true) on the list and sets isUserInputEnabled to
        // false on the pager.
        var parent = parent
        while (parent != null) {
            // 如果当前布局在RecyclerView中，则处理RecyclerView的滚动
            if (parent is RecyclerView) {
                parent.requestDisallowInterceptTouchEvent(!enabled)
            }
            // 如果当前布局在ViewPager2中，则处理ViewPager2
            if (parent is ViewPager2) {
                parent.isUserInputEnabled = enabled
                // 如果RecyclerView属于ViewPager2，则处理上面分支的RecyclerView，否则保持上传到ViewPager2即可
                break
            }
            parent = parent.parent
        }
    }

    companion object
}
