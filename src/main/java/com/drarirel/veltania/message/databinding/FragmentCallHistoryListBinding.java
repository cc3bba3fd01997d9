package com.drarirel.veltania.message.databinding;

/**
 * 通话记录列表
 */
public final class FragmentCallHistoryListBinding {
}
