/*
 * Holds the cached user menu configuration list as an observable KVO field and answers lookups by
 * menu id. setList is the notifying path: it replaces the list and fires a KVO_LIST event, whereas
 * setMMenuCacheList and onDestroy change the same field without any event. Lookups scan the list
 * in order and return the first item whose id matches, or null when the list is absent or has no
 * match.
 */
package com.drarirel.veltania.appbase.biz.config.menuconfig;

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import java.util.Iterator;
import java.util.List;

public final class UserMenuKVData extends KvoModel {
    
    public static final String KVO_LIST = "kvo_list";
    
    public static final Companion Companion = new Companion();
    
    /**
     * Bound to the same key that setList passes to notifyKvoEvent.
     */
    @KvoFieldAnnotation(name = KVO_LIST)
    private List<UserMenuConfigItem> mMenuCacheList;
    
    /**
     * 根据Id获取菜单是否显示，没找到返回null
     * @param menuId 菜单ID
     * @return Boolean?
     */
    public final Boolean isMenuShow(int menuId){
        // Example: with items of ids 3 and 5, isMenuShow(5) returns the second item's show() value
        // and isMenuShow(7) returns null, so callers must treat null apart from false.
        Object found = null;
        List list = mMenuCacheList;
        if(list != null){
            Iterator it = list.iterator();
            while(true){
               if(!it.hasNext()){
                   break;
               }
               Object next = it.next();
               if(((UserMenuConfigItem)next).getId()==menuId){
                   found = next;
                   break;
               }
        
            }
            UserMenuConfigItem item = (UserMenuConfigItem) found;
            return  item == null ? null : item.show();
        }
        return null;
    
    }
    
    /**
     * Same first-match scan as isMenuShow, but returns the item itself.
     */
    public final UserMenuConfigItem getMenuData(int menuId){
        Object found = null;
        List list = mMenuCacheList;
        if(list != null){
            Iterator it = list.iterator();
            while(true){
                if(!it.hasNext()){
                    break;
                }
                Object next = it.next();
                if(((UserMenuConfigItem)next).getId()==menuId){
                    found = next;
                    break;
                }
        
            }
            return (UserMenuConfigItem) found;
        }
        return null;
    }
    
    public final boolean isValid(){
        return (mMenuCacheList !=null);
    }
    
    public final boolean isInvalid(){
        return mMenuCacheList == null;
    }
    
    public final void setList(List<UserMenuConfigItem> list){
        mMenuCacheList = list;
        // The event fires after the assignment, so observers that read the field see the new list.
        notifyKvoEvent(KVO_LIST);
    }
    
    /**
     * Clears the list without notifying observers; afterwards isInvalid returns true and both
     * lookups return null.
     */
    public final void onDestroy(){
        mMenuCacheList = null;
    }
    
    public final List<UserMenuConfigItem> getMMenuCacheList() {
        return mMenuCacheList;
    }
    
    public final void setMMenuCacheList(List<UserMenuConfigItem> mMenuCacheList) {
        this.mMenuCacheList = mMenuCacheList;
    }
    
    public final static class Companion {
        public Companion() {
        }
    }
}
