/*
 * Supplies the sticker picker's items as a fresh list. The first entry carries only the delete-all
 * icon and a null bundle path, and the next two pair an icon with a bundle path under sticker/.
 */
package app.beauty2;

import com.veltania.faceunity.nama.R;

import model.StringKeyIconNormalStringValueItem;

import java.util.ArrayList;

public class StickerConfig {

    public static ArrayList<StringKeyIconNormalStringValueItem> getStickerItems() {
        ArrayList<StringKeyIconNormalStringValueItem> mStickerBeanParams = new ArrayList<>();
        // This entry's value is null, so readers of the list must handle a null path.
        mStickerBeanParams.add(new StringKeyIconNormalStringValueItem(R.mipmap.icon_control_delete_all, null));
        mStickerBeanParams.add(new StringKeyIconNormalStringValueItem(R.mipmap.icon_sticker_sdlu, "sticker/sdlu.bundle"));
        mStickerBeanParams.add(new StringKeyIconNormalStringValueItem(R.mipmap.icon_sticker_fashi, "sticker/fashi.bundle"));
        return mStickerBeanParams;
    }
}
