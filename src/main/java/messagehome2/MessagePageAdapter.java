package messagehome2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarirel.veltania.message.addressbook.AddressBookFragment;
import com.drarirel.veltania.message.callhistory.CallHistoryListFragment;
import com.drarirel.veltania.message.conversation.MessageFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.core.fragment.LazyFragment;

import app.lifecycle.StateListener;
import app.message.api.MessageTabInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MessagePageAdapter extends FragmentStateAdapter
        implements SlidingTabLayout.TabTitleProvider {
    public static final Companion Companion = new Companion();
    public final List<MessageTabInfo> tabs;
    public final Map<Integer, LazyFragment> fragments = new LinkedHashMap<>();

    public MessagePageAdapter(Fragment frag, List<MessageTabInfo> mTabList) {
        super(frag);
        this.tabs = mTabList;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return tabs.get(pos).getTabTitle();
    }

    public final StateListener getFragment(int pos) {
        MessageTabInfo tabInfo = CollectionsKt.getOrNull(this.tabs, pos);
        StateListener fragment = null;
        if (tabInfo != null) {
            Integer key = tabInfo.getTabId();
            Object found = this.fragments.get(key);
            if (found instanceof StateListener) {
                fragment = (StateListener) found;
            }
        }
        return fragment;
    }

    @Override
    public Fragment createFragment(int pos) {
        MessageTabInfo tabInfo = tabs.get(pos);
        FMLog.INSTANCE.debug("MessagePageAdapter", "getItem pos=" + pos + ", name=" + tabInfo.getTabTitle());
        LazyFragment fragment = this.fragments.get(tabInfo.getTabId());
        if (fragment == null) {
            switch (tabInfo.getTabId()) {
                case 1:
                    fragment = new CallHistoryListFragment();
                    break;
                case 2:
                    fragment = new AddressBookFragment();
                    break;
                default:
                    fragment = new MessageFragment();
                    break;
            }
            this.fragments.put(tabInfo.getTabId(), fragment);
        }
        return fragment;
    }

    public final boolean isTabLoaded(int pos) {
        boolean loaded = false;
        LazyFragment fragment = this.fragments.get(this.tabs.get(pos).getTabId());
        if (fragment != null) {
            Object obj = fragment;

            if (obj instanceof StateListener) {
                loaded = ((StateListener) obj).isActive();
            }
        }
        return loaded;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static final class Companion {

        public Companion() {
        }

    }

}
