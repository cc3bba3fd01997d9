package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item that tells
 * {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
