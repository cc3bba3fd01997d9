/*
 * Marks an adapter item that reports its view type through getItemType.
 */
package app.tree;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MultiItem extends MultiItemEntity {


    /**
     * 得到item类型
     */
    int getItemType();

}
