/*
 * Base for app screens. On create it builds the layout from the subclass's StateLayoutConfig:
 * either a shared template with content and action-bar stubs, a loading layer and a top layer, or
 * else a plain layout resource or view. It then configures the status and navigation bars through
 * ImmersionBar and calls the hooks onPrepare2, initListener, onInitData and afterCreate in that
 * order. It also overlays loading and status views, and it tracks dialogs passed to showDialog so
 * they are dismissed on destroy. Back presses go through onBackIntercept, permission results are
 * forwarded to shared callbacks, and font scale is pinned to 1.
 */
package com.dorrolia.framework.core.activity

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.PermissionCallbackRegistry
import app.dialog.BaseDialog
import app.locale.LocaleManager
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.framework.ui.R
import com.dorrolia.framework.widget.FMLoadingLayout
import com.dorrolia.framework.widget.actionbar.CommonActionBar
import com.dorrolia.framework.widget.status.FMStatusLayout
import com.tencent.bugly.crashreport.CrashReport
import views.ViewUtils
import pub.devrel.easypermissions.EasyPermissions
import display.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import statistics.StatisticsUtil
import config.AppConfig
import statelayout.StateLayoutConfig
import appcontext.AppContextHolder

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    open val pageName: String
        get() = "NONE"
    lateinit var mImmersionBar: ImmersionBar

    /**
     * Assigned only on the base-layout path of onCreate; reading it after the other paths throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topLayer: FrameLayout

    /**
     * Found only in the base template, so with a plain layout it stays null and the loading calls
     * do nothing.
     */
    var loadingLayout: FMLoadingLayout? = null

    var statusLayout: FMStatusLayout? = null
    var customView: View? = null
    var commonActionBar: CommonActionBar? = null
    /**
     * A set, so passing the same dialog to showDialog twice keeps one entry.
     */
    private var dialogs: MutableSet<Dialog> = mutableSetOf()
    /**
     * Called once, by the lazy mAFConfigure on its first read, which onCreate makes at the latest;
     * it runs after ARouter injection but before any content view exists.
     */
    abstract fun createAfConfigure(): StateLayoutConfig

    protected val mAFConfigure: StateLayoutConfig by lazy {
        createAfConfigure()
    }

    companion object {
        private fun logKeyboardChange(
            popup: Boolean, kbHeight: Int,
        ) {
            FMLog.debug(
                "BaseActivity",
                "KeyboardListener popup=$popup, kbHeight=$kbHeight"
            )
        }
    }


    fun initStatusLayout() {
        // The null check makes later calls reuse the first status view instead of replacing the
        // stub again.
        if (statusLayout == null) {
            statusLayout = FMStatusLayout(this, mAFConfigure.statusFactory())
            ViewUtils.replaceViewStub(
                findViewById(R.id.vs_status_layout),
                statusLayout!!
            )
        }
    }

    // 在onCreate之前修改语言为当前使用的语言
    override fun attachBaseContext(context: Context?) {
        if (null == context) {
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(LocaleManager.wrapContext(context))
        }
    }

    open fun onPrepare2(savedInstanceState: Bundle?) {

    }

    open fun initListener() {

    }

    open fun onInitData() {

    }

    open fun afterCreate(savedInstanceState: Bundle?) {

    }

    open fun configImmersionBar(bar: ImmersionBar) {

    }

    fun hideLoading() {
        loadingLayout?.hide()
    }

    protected fun hideStatusLayout() {
        statusLayout?.let { ViewUtils.hide(it) }
    }

    fun setupLayouts(
        layoutContent: ViewStub,
        layoutActionbar: ViewStub,
    ) {
        // A layout resource id wins over a custom view; if neither is set the content stub stays
        // in place and customView stays null.
        if (mAFConfigure.layoutResId() != 0) {
            layoutContent.layoutResource = (mAFConfigure.layoutResId())
            customView = layoutContent.inflate()
        } else if (mAFConfigure.customLayout() != null) {
            customView = mAFConfigure.customLayout()
            ViewUtils.replaceViewStub(
                layoutContent,
                mAFConfigure.customLayout()!!
            )
        }

        val titleBarItem = mAFConfigure.titleBarItem()
        if (titleBarItem != null) {
            val tmpActionBar = CommonActionBar(this)
            tmpActionBar.setTitleData(titleBarItem)
            // The title-bar back button asks the same onBackIntercept hook as the hardware key,
            // passing false, and calls finish directly instead of onBackPressed.
            tmpActionBar.mBtnBackClickListener = {
                if (!onBackIntercept(false)) {
                    this.finish()
                }
            }
            ViewUtils.replaceViewStub(
                layoutActionbar,
                tmpActionBar
            )
            ViewUtils.show(tmpActionBar)
            this.commonActionBar = tmpActionBar
        }
    }


    /**
     * Forces fontScale back to 1.0 on every access, so text ignores the system font size; e.g. a
     * user scale of 1.3 is rewritten to 1.0 before the Resources are returned.
     */
    override fun getResources(): Resources {
        // 获取默认的系统资源
        val resources: Resources = super.getResources()
        // 检查字体缩放比例
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            // 获取当前配置
            val configuration: Configuration = resources.configuration
            // 重置字体缩放比例
            configuration.fontScale = 1.0f
            // 应用修改后的配置
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
        }
        return resources
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        FMLog.info(
            "BaseActivity",
            "onPermissionsGranted $requestCode, $perms"
        )
        // The app-wide callback, if one is configured, runs first, then the shared registry
        // dispatches the same result.
        AppConfig.permissionCallbacks()?.onPermissionsGranted(requestCode, perms)
        PermissionCallbackRegistry.INSTANCE.dispatchPermissionsGranted(requestCode, perms)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        FMLog.debug(
            "BaseActivity",
            "onPermissionsDenied $requestCode, $perms"
        )
        AppConfig.permissionCallbacks()?.onPermissionsDenied(requestCode, perms)
        PermissionCallbackRegistry.INSTANCE.dispatchPermissionsDenied(requestCode, perms)
    }

    fun setTitle(title: String?) {
        commonActionBar?.setTitle(title?:"")
    }

    /**
     * 是否拦截返回事件（物理返回键或标题栏返回按钮）。
     * 子类可重写此方法以自定义返回的行为。
     * @param isPhysicsBack 是否由物理返回键触发
     * @return Boolean 返回true表示拦截返回事件，不执行默认的返回操作；反之则执行默认返回操作。
     */
    open fun onBackIntercept(isPhysicsBack: Boolean): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Only when onBackIntercept returns false does the default back handling run.
        if (!onBackIntercept(true)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before mAFConfigure is first read, so createAfConfigure can use injected
        // fields.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)

        // The template takes priority over a plain layout. If none of the three sources is set, a
        // debug build throws, while any other build goes on with no content view.
        if (mAFConfigure.useBaseLayout()) {
            val view: View = layoutInflater.inflate(R.layout.base_activity_normal, null, false)
            val layoutContent: ViewStub = view.findViewById(R.id.mContentLayout)!!
            val layoutActionbar: ViewStub = view.findViewById(R.id.mActionbarLayout)!!
            loadingLayout = view.findViewById<FMLoadingLayout>(R.id.mLoadingLayout)
            topLayer = view.findViewById(R.id.mTopLayer)!!
            setupLayouts(
                layoutContent,
                layoutActionbar
            )
            // The stubs are filled while the template is still detached; setStatusBarSpace comes
            // after setContentView because it looks its view up through the activity.
            setContentView(view)
            view.setBackgroundColor(mAFConfigure.backgroundColor())
            setStatusBarSpace(mAFConfigure.statusBarSpace())
        } else if (mAFConfigure.layoutResId() != 0) {
            setContentView(mAFConfigure.layoutResId())
        } else if (mAFConfigure.customLayout() != null) {
            setContentView(mAFConfigure.customLayout())
        } else if (AppContextHolder.isDebugBuild()) {
            throw NullPointerException("需要设置LayoutId或Layout")
        }

        val statusBarColor = mAFConfigure.statusBarColor()
        val statusBarDarkFont = mAFConfigure.statusBarDarkFont()
        val fitsSystemWindows = mAFConfigure.fitsSystemWindows()
        val fitsSystemWindowsT = fitsSystemWindows


        // Defaults are set on the builder here, then the subclass hook may change them before
        // init.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(statusBarColor)
        immersionBar.statusBarDarkFont(statusBarDarkFont)
        immersionBar.fitsSystemWindows(fitsSystemWindowsT)
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.navigationBarColor(R.color.color_navigation_bar)
        immersionBar.keyboardEnable(true)
        immersionBar.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font)
        immersionBar.setOnKeyboardListener { popup, kbHeight ->
            logKeyboardChange(
                popup, kbHeight
            )
        }

        // The subclass hook runs after the defaults above and before init(), so its settings override
        // those defaults.
        configImmersionBar(immersionBar)

        immersionBar.init()
        // Stored only after init, so subclasses can use mImmersionBar from onPrepare2 on, but not
        // inside configImmersionBar.
        mImmersionBar = immersionBar
        onPrepare2(savedInstanceState)

        initListener()
        onInitData()
        afterCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each dismiss has its own try, so one failing dialog is logged and reported to Bugly
        // without stopping the others.
        for (dialog in dialogs) {
            try {
                dialog.dismiss()
                FMLog.debug(
                    "BaseActivity",
                    "${this.javaClass.simpleName} onDestroy dismiss dialog ${dialog.javaClass.simpleName}"
                )
            } catch (e: Exception) {
                FMLog.error(
                    "BaseActivity",
                    "${this.javaClass.simpleName} onDestroy dismiss dialog ${dialog.javaClass.simpleName}",
                    e
                )
                CrashReport.postCatchedException(e)
            }
        }
        // Clearing drops the references so the dialogs are not held after the activity is
        // destroyed.
        dialogs.clear()
    }

    //分屏模式
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        FMLog.info(
            "BaseActivity",
            "onMultiWindowModeChanged $isInMultiWindowMode"
        )
    }

    override fun onPause() {
        // The statistics pause is recorded before the system pause, and the resume in onResume
        // after the system resume.
        StatisticsUtil.onPause(this)
        super.onPause()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {

        FMLog.info(
            "BaseActivity",
            "onRequestPermissionsResult $requestCode, $permissions, $grantResults"
        )
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied calls above; the registry then also gets the raw arrays.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions, grantResults, this
        )
        PermissionCallbackRegistry.INSTANCE
            .dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        FMLog.info(
            "BaseActivity",
            "onRestoreInstanceState ${this.javaClass.simpleName}"
        )
    }

    override fun onResume() {
        super.onResume()
        StatisticsUtil.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FMLog.info(
            "BaseActivity", "onSaveInstanceState ${this.javaClass.simpleName}"
        )
    }


    /**
     * The view exists only in the base template; with a plain layout the lookup returns null and
     * the !! throws NullPointerException.
     */
    val baseLayoutMain: ConstraintLayout
        /**
         * Gets the root ConstraintLayout configured by the base activity layout.
         * This layout is typically the container for the entire activity content.
         *
         * @return ConstraintLayout The root layout of the base activity layout.
         */
        get() = findViewById(R.id.baseLayoutMain)!!


    /**
     * Sets whether the content within this layout should respect the system window insets,
     * such as the status bar or navigation bar, adjusting padding accordingly.
     *
     * @param b Boolean flag to determine if fit should be applied to system windows.
     */
    protected fun setContentFitsSystemWindows(b: Boolean) {
        // Same rule as baseLayoutMain: it throws unless the base template is the content view.
        findViewById<View>(R.id.baseLayoutMain)!!.fitsSystemWindows = b
    }

    /**
     * Sets whether the status bar space view should be visible and sets its height
     * to the status bar height.
     *
     * @param b Boolean flag to control the visibility of the status bar space.
     */
    protected fun setStatusBarSpace(b: Boolean) {
        val statusBarSpaceView = findViewById<View>(R.id.vStatusBarSpace)
        // The null check lets this be called when the layout has no status bar space view. Whether
        // or not the view is shown, its layout height is set to the current status bar height.
        if (statusBarSpaceView != null) {
            ViewUtils.setVisible(statusBarSpaceView, b)
            val layoutParams = statusBarSpaceView.layoutParams
            layoutParams.height = ScreenUtils.getStatusBarHeight(statusBarSpaceView.context)
        }
    }

    open fun showDialog(dialog: Dialog) {
        if (dialog is BaseDialog) {
            FMLog.info(
                "BaseActivity",
                "${this.javaClass.simpleName} showDialog ${dialog.dialogName}"
            )
        } else {
            FMLog.info(
                "BaseActivity",
                "${this.javaClass.simpleName} showDialog ${dialog.javaClass.simpleName}"
            )
        }
        // The dialog is only logged and recorded here, not shown; onDestroy later dismisses every
        // recorded dialog.
        this.dialogs.add(dialog)
    }

    fun showErrorStatus(errorCode: Int, errorMsg: String?) {
        // Loading is hidden and the status layout is created on demand, so this works before any
        // status view exists; it ends in showEmpty.
        loadingLayout?.hide()
        initStatusLayout()
        statusLayout?.let { ViewUtils.show(it) }
        statusLayout?.showEmpty(errorCode, errorMsg)
    }

    fun showStatus(
        viewType: Int, title: String,
        content: String?, iconResId: Int, clickAction: (() -> Unit)?,
    ) {
        // Same steps as showErrorStatus, but it ends in showError with the caller's icon and click
        // action.
        loadingLayout?.hide()
        initStatusLayout()
        statusLayout?.let { ViewUtils.show(it) }
        statusLayout?.showError(
            viewType,
            title, content, iconResId, clickAction
        )
    }

    fun showStatusSimple(
        viewType: Int, title: String,
        content: String?, clickAction: (() -> Unit)?,
    ) {
        // Passes 0 as the icon resource id.
        showStatus(viewType, title, content, 0, clickAction)
    }

    fun showContent() {
        statusLayout?.let { ViewUtils.hide(it) }
        loadingLayout?.show()
    }

    /** Shows the loading overlay over the content until hideLoading. */
    protected fun showLoading() {
        loadingLayout?.show()
    }
}
