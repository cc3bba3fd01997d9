/*
 * Base fragment that inflates a common root layout, paints it with the configured background and,
 * unless the subclass manages content itself, fills its content stub from the StateLayoutConfig.
 * Loading and status overlays are built on demand as full-size children of that root. Each show
 * call hides the other overlay, so only one is visible at a time. createConfigure supplies the
 * configuration once per fragment, and the lifecycle overrides only log the concrete class name.
 */
package com.dorrolia.framework.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.status.FMStatusLayout
import views.ViewUtils
import display.ScreenUtils
import statelayout.StateLayoutConfig

abstract class BaseFragment : Fragment() {

    private var rootView: View? = null
    private var loadingLayout: FMLoadingLayout? = null
    private var statusLayout: FMStatusLayout? = null

    /**
     * 状态布局配置
     */
    val configure: StateLayoutConfig by lazy {
        // Evaluated on first read, normally in onCreateView, and kept for the fragment's lifetime,
        // so a recreated view reuses the same configuration.
        createConfigure()
    }

    /**
     * Return true to skip setupContent in onCreateView; the subclass must then call it itself
     * after the root exists, such as from onViewCreated.
     */
    open fun isContentManaged(): Boolean {
        return false
    }

    /**
     * 创建页面状态布局配置，子类覆写
     * 可以在此方法中进行自定义实现
     *
     * @return StateLayoutConfig
     */
    abstract fun createConfigure(): StateLayoutConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info(TAG, "onCreate: ${javaClass.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is never attached to container here; the fragment manager adds the returned
        // view itself.
        val v: View = inflater.inflate(
            R.layout.base_fragment_normal,
            container,
            false
        )
        v.setBackgroundColor(configure.backgroundColor)
        rootView = v
        // Overlays from an earlier view belong to the old hierarchy; clearing them makes the show
        // calls build new ones on this root.
        loadingLayout = null
        statusLayout = null

        if (!isContentManaged()) {
            setupContent()
        }

        return rootView
    }

    /**
     * 页面初始化
     *
     * 在 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 方法中调用，若不予其他
     * 后续方法（如{@link #onViewCreated(View, Bundle)}）中调用，需要重写
     * {@link #isContentManaged()}方法指定需要手动调用
     *
     */
    fun setupContent() {
        rootView?.findViewById<ViewStub>(R.id.vs_content)?.let {
            // A nonzero layout resource takes priority; otherwise contentView replaces the stub,
            // and with neither the stub stays empty.
            if (configure.contentLayoutRes != 0) {
                it.layoutResource = configure.contentLayoutRes
                it.inflate()
            } else {
                configure.contentView?.let { view ->
                    ViewUtils.replaceViewStub(it, view)
                }
            }
        }

        rootView?.findViewById<View>(R.id.v_status_bar_space)?.let {
            // 0 names no colour resource: the space keeps its own background.
            if (configure.statusBarColor != 0) ViewUtils.setBackgroundColor(it, configure.statusBarColor)
            it.layoutParams.height = ScreenUtils.getStatusBarHeight(it.context)
        }
    }

    open fun showLoading() {
        statusLayout?.let {
            ViewUtils.hide(it)
        }

        // Built once per root and only while the fragment has a context; without one no overlay
        // exists and the show call below does nothing. As the root's newest child it draws above
        // the earlier children.
        if (loadingLayout == null) {
            context?.let {
                loadingLayout = FMLoadingLayout(it)
                rootView?.let { r ->
                    if (r is ViewGroup) {
                        r.addView(loadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    }
                }
            }
        }
        loadingLayout?.show()
    }

    open fun hideLoading() {
        loadingLayout?.hide()
    }

    fun showStatus(
        code: Int,
        statusLabel: String,
        message: String?,
        iconType: Int,
        onRetry: (() -> Unit)?
    ) {
        // Loading is hidden before the status overlay is created or shown, so the two never appear
        // together.
        loadingLayout?.hide()

        addStatusLayout()
        statusLayout?.let {
            ViewUtils.show(it)
        }

        statusLayout?.showError(code, statusLabel, message, iconType, onRetry)
    }

    fun addStatusLayout() {
        if (statusLayout == null) {
            context?.let {
                // Status views come from configure.statusFactory; as with loading, the overlay is
                // attached only when the root is a ViewGroup.
                statusLayout = FMStatusLayout(it, configure.statusFactory)
                rootView?.let { r ->
                    if (r is ViewGroup) {
                        r.addView(statusLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                }
            }
        }
    }

    open fun hideStatusLayout() {
        statusLayout?.let {
            ViewUtils.hide(it)
        }
    }

    fun showError(code: Int, message: String?) {
        loadingLayout?.hide()

        addStatusLayout()
        statusLayout?.let {
            ViewUtils.show(it)
        }

        statusLayout?.showEmpty(code, message)
    }

    fun showStatusDefault(
        code: Int,
        statusLabel: String,
        message: String?,
        onRetry: (() -> Unit)?
    ) {
        // Same as showStatus with the icon type fixed at 0.
        showStatus(code, statusLabel, message, 0, onRetry)
    }

    open fun isStatusBarTransparent(focus: Boolean): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        FMLog.info(TAG, "onResume: ${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        FMLog.info(TAG, "onPause: ${javaClass.simpleName}")
    }

    override fun onDestroy() {
        super.onDestroy()
        FMLog.info(TAG, "onDestroy: ${javaClass.simpleName}")
    }

    companion object {
        const val TAG: String = "BaseFragment"
    }
}
