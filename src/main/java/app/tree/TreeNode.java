/*
 * Describes a tree node by its expanded state, its direct children of type T and its depth level.
 */
package app.tree;

import java.util.List;

public interface TreeNode<T> {


    /**
     * 是否展开
     */
    boolean isExpanded();

    /**
     * 获取低一层的子节点
     */
    List<T> getChildren();

    /**
     * 当前节点层数
     */
    int getLevel();

}
