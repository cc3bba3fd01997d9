/*
 * Lets the user pick tags of one of two kinds, chosen by the type extra. It loads the full tag
 * list and the user's current selection in parallel through UserTagViewModel, shows them in two
 * flow layouts, and saves the chosen chips from the title bar's end button. The chips in
 * flSelectedTagList decide what counts as chosen, and syncSelectedState copies that state onto the
 * full list's items and views. The selection response also carries the max count used by the add
 * limit, the title counter and the save call, so each of those uses its own fallback until it
 * arrives.
 */
package com.drarirel.veltania.user.tag

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import app.ui.ext.showErrorStatus
import app.ui.ext.showHttpErrorStatus
import app.keyboard.ResourceUtils
import com.drarirel.veltania.appbase.biz.user.UserTagItem
import com.drarirel.veltania.appbase.biz.user.UserTagItemLayout
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.databinding.ActivityUserTagEditBinding
import com.drarirel.veltania.user.tag.widget.UserTagSelectedItemLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.framework.core.activity.BaseActivity
import views.ViewUtils
import usertag.ui.UserTagViewModel
import toast.ToastUtils
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem

@Route(path = "/user/userTagEdit")
class UserTagEditActivity : BaseActivity() {

    /**
     * Inflated without a parent; createAfConfigure hands its root to the state layout as the
     * content view.
     */
    private val binding by lazy {
        ActivityUserTagEditBinding.inflate(LayoutInflater.from(this), null, false)
    }

    companion object {
        const val KEY_TYPE = "type"
    }

    /**
     * Only 1 and 2 are handled: onInitData finishes the screen for any other value, and both title
     * lookups give an empty string for it.
     */
    @Autowired(name = KEY_TYPE)
    @JvmField
    var type = 2

    /**
     * Last selection response. While it is null, each reader of max falls back on its own: 1 when
     * adding a tag, 5 when saving, and no counter in the title.
     */
    private var selectedTagList: GetUserSelectedTagListResp? = null

    /**
     * Holds the tags in display order, so an index here is also the child index in flTagList.
     */
    private val tagItems = mutableListOf<UserTagItem>()

    private val viewModel by lazy {
        ViewModelProvider(this)[UserTagViewModel::class.java]
    }

    /**
     * Both flags are raised in loadData and each is cleared by its matching observer.
     */
    private var isLoadingTags: Boolean = false
    private var isLoadingSelected: Boolean = false

    override fun initListener() {
        binding.tvBtnRefresh.setOnClickListener {
            showContent()
            // Only the tag list is requested again. The current chips stay, and showTagList marks
            // them again once the new list arrives.
            viewModel.loadTagList(type, true)
        }

        viewModel.tagListData.observe(this) {
            isLoadingTags = false
            dismissLoadingIfDone()
            val data = it.data1
            // An empty page counts as a failure: the content is hidden and the error view's retry
            // reloads both lists.
            if (data == null || data.data.isNullOrEmpty()) {
                ViewUtils.hide(binding.mMainLayout)
                showErrorStatus {
                    hideStatusLayout()
                    loadData()
                }
                return@observe
            }

            // The refresh button shows only when totalPage is above 1: 3 shows it, 1 hides it.
            ViewUtils.setVisible(binding.tvBtnRefresh, data.totalPage > 1)
            showTagList(data.data)
        }

        viewModel.selectedTagListData.observe(this) {
            isLoadingSelected = false
            dismissLoadingIfDone()
            if (it.isError()) {
                ViewUtils.hide(binding.mMainLayout)
                showErrorStatus {
                    hideStatusLayout()
                    loadData()
                }
                return@observe
            }

            // Stored before the chips are rebuilt, so updateTitle in addSelectedTag already sees
            // the new max.
            selectedTagList = it.data1

            // Rebuilt from scratch so a retry does not duplicate chips.
            binding.flSelectedTagList.removeAllViews()
            it.data1?.tagList?.forEach { item ->
                addSelectedTag(item)
            }
            syncSelectedState()
        }

        viewModel.saveData.observe(this) {
            hideLoading()
            if (it.isError()) {
                showHttpErrorStatus(it.data)
                return@observe
            }
            // The screen closes only after a successful save; on error the user stays with the
            // chips unchanged.
            finish()
            ToastUtils.showToastRes(R.string.user_tag_save_success_tips)
        }
    }

    // Both the tag list and the selected tags load in parallel; hide the loading state only after both returned
    private fun dismissLoadingIfDone() {
        if (!isLoadingTags && !isLoadingSelected) {
            hideLoading()
        }
    }

    override fun onInitData() {
        // Read again from the intent with the same default, so a missing extra gives type 2.
        type = intent.getIntExtra(KEY_TYPE, 2)
        when (type) {
            1 -> {
                binding.tvTitle.setText(R.string.user_tag_personality_title)
                binding.tvSubTitle.setText(R.string.user_tag_personality_subtitle)
                loadData()
            }
            2 -> {
                binding.tvTitle.setText(R.string.user_tag_interest_title)
                binding.tvSubTitle.setText(R.string.user_tag_interest_subtitle)
                loadData()
            }
            else -> finish()
        }
    }

    /**
     * Both flags are set before either request goes out, so whichever response comes first cannot
     * hide the loading state early.
     */
    private fun loadData() {
        showContent()
        isLoadingSelected = true
        isLoadingTags = true
        viewModel.loadSelectedTagList(type)
        viewModel.loadTagList(type, false)
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val title = when(type) {
            1 -> {
                "个性标签"
            }
            2 -> {
                "兴趣爱好"
            }
            else -> ""
        }
        val config = StateLayoutConfig(contentView = binding.root)
        config.titleBarItem = (
            TitleBarItem(title, endText = "保存", endTextColor = 0xFFE72A37.toInt()) {
                // Collected from the chips in their on-screen order rather than from tagItems, so
                // the saved list matches what the user sees.
                val selectedTagList = mutableListOf<UserTagItem>()
                binding.flSelectedTagList.forEach {
                    if (it is UserTagSelectedItemLayout) {
                        it.mData?.let { tag ->
                            selectedTagList.add(tag)
                        }
                    }
                }
                showContent()
                // Falls back to 5 when no selection response has arrived.
                val max = this.selectedTagList?.max ?: 5
                viewModel.saveSelectedTagList(type, max, selectedTagList)
            }
        )
        return config
    }

    private fun showTagList(tagList: List<UserTagItem>?) {
        tagList ?: return
        tagItems.clear()
        tagItems += tagList
        binding.flTagList.removeAllViews()
        for (tag in tagList) {
            val userTagItemLayout = UserTagItemLayout(this)
            userTagItemLayout.bind(tag, isEdit = false, disableClick = true)
            userTagItemLayout.setOnClickListener(tagClickListener)
            binding.flTagList.addView(userTagItemLayout)
        }
        // Needed when the selection response came first: its chips already exist, but the tag
        // views did not until now.
        syncSelectedState()
    }

    private fun syncSelectedState() {
        val selectedTags = mutableListOf<UserTagItem>()
        binding.flSelectedTagList.forEach {
            if (it is UserTagSelectedItemLayout) {
                it.mData?.let { tag ->
                    selectedTags.add(tag)
                }
            }
        }
        // Until the tag list has loaded there are no views to mark, and mMainLayout stays hidden.
        if (tagItems.size <= 0) {
            return
        }
        ViewUtils.show(binding.mMainLayout)
        selectedTags.forEach {
            // Matching is by id and depends on tagItems and the flTagList children sharing
            // indexes. Items are only ever set to selected here, never cleared.
            tagItems.forEachIndexed { index, item ->
                if (item.id == it.id) {
                    item.selected = true
                    binding.flTagList.getChildAt(index)?.let { child ->
                        if (child is UserTagItemLayout) {
                            child.setItemSelected(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every tag view. A tap toggles that tag and adds or removes its chip, keeping both
     * lists in step.
     */
    private val tagClickListener = View.OnClickListener {
        if (it !is UserTagItemLayout) {
            return@OnClickListener
        }
        val item = it.mItem ?: return@OnClickListener
        if (item.selected) {
            it.setItemSelected(false)
            removeSelectedTag(item)
        } else {
            // With max 3 and three chips shown, the tap only shows the limit toast. Before any
            // selection response the limit is 1.
            val max = selectedTagList?.max ?: 1
            if (max <= binding.flSelectedTagList.childCount) {
                ToastUtils.showToast(ResourceUtils.getString(R.string.user_tag_select_limit_tips_format, max))
            } else {
                it.setItemSelected(true)
                addSelectedTag(item)
            }
        }
    }

    /**
     * Called by a chip's delete button. It removes the chip and clears the selected look of the
     * first tag view with the same id.
     */
    private val deleteClickListener = object : (UserTagSelectedItemLayout, UserTagItem) -> Unit {
        override fun invoke(layout: UserTagSelectedItemLayout, data: UserTagItem) {
            binding.flSelectedTagList.removeView(layout)
            for (index in 0 until binding.flTagList.childCount) {
                val tagItemLayout = binding.flTagList.getChildAt(index)
                if (tagItemLayout is UserTagItemLayout) {
                    if (tagItemLayout.mItem?.id == data.id) {
                        tagItemLayout.setItemSelected(false)
                        break
                    }
                }
            }
            updateTitle()
        }
    }

    /**
     * Each chip gets the shared delete callback, and the title counter is refreshed after the chip
     * is added.
     */
    private fun addSelectedTag(item: UserTagItem) {
        val childLayout = UserTagSelectedItemLayout(this)
        childLayout.setData(item)
        childLayout.mBtnDeleteClickCallback = deleteClickListener
        binding.flSelectedTagList.addView(childLayout)
        updateTitle()
    }

    private fun removeSelectedTag(item: UserTagItem) {
        // Stops at the first chip with a matching id; returning right after removeView also stops
        // the loop from going on over the changed group.
        binding.flSelectedTagList.forEach {
            if (it is UserTagSelectedItemLayout) {
                if (it.mData?.id == item.id) {
                    binding.flSelectedTagList.removeView(it)
                    updateTitle()
                    return
                }
            }
        }
    }

    private fun updateTitle() {
        // With no response, or a max of 0, the title is left as it is.
        val maxCount = selectedTagList?.max ?: 0
        if (maxCount <= 0) {
            return
        }
        // With type 2, two chips and max 5, the title becomes the type 2 title followed by (2/5).
        val title = when(type) {
            1 -> {
                "个性标签(${binding.flSelectedTagList.childCount}/${maxCount})"
            }
            2 -> {
                "兴趣爱好(${binding.flSelectedTagList.childCount}/${maxCount})"
            }
            else -> ""
        }
        setTitle(title)
    }

}
