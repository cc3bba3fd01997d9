package com.drarirel.veltania.message.databinding;

/**
 * 消息列表排序方式弹窗
 */
public final class DialogMessageMenuSortBinding {
}
