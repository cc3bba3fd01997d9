/*
 * Contract between a host and a selector: the host supplies its BaseFragment and receives the
 * DiamondGoods item the user picks.
 */
package pay;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.dorrolia.framework.core.fragment.BaseFragment;

public interface RalreVanCallback {
    BaseFragment getFragment();

    void onDiamondGoodsSelected(DiamondGoods diamondGoods);
}
