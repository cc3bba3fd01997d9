/*
 * Binds BatchGreetItem rows into fixed-width cells that show a square avatar, a nickname, a check
 * icon and an optional location row. A click on a cell flips the item's checked flag, reports the
 * new state to the optional listener and redraws only that cell's check icon, without rebinding
 * the row. Cell width is computed once from the screen width when the adapter is built, so it does
 * not follow later screen changes.
 */
package home.batchgreet;

import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;

import kotlin.jvm.functions.Function1;

import app.ui.ext.ImageViewKt;

import display.ScreenUtils;

public final class BatchGreetAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BatchGreetItem, com.chad.library.adapter.base.BaseViewHolder> {
   /**
    * Nullable and replaceable through setCheckListener; it receives each item's checked state
    * after the flip.
    */
   public Function1<? super Boolean, kotlin.Unit> checkListener;
   public final int itemWidth;

   public BatchGreetAdapter(Function1<? super Boolean, kotlin.Unit> checkListener) {
      super(R.layout.dialog_batch_greet_list_item);
      this.checkListener = checkListener;
      // Multiplying before dividing keeps precision in integer math: a 1080 px screen gives 1080 *
      // 75 / 360 = 225 px per cell.
      this.itemWidth = ScreenUtils.getScreenWidth() * 75 / 360;
   }

   // Default-argument constructor: bit 0 of the mask leaves the listener out.
   public BatchGreetAdapter(Function1 checkListener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : checkListener);
   }

   /**
    * Flips first, then notifies, so the listener always sees the new state; the icon is then
    * repainted directly on this holder's view.
    */
   public static final void toggleItem(BatchGreetItem item, BatchGreetAdapter adapter, com.chad.library.adapter.base.BaseViewHolder holder, View view) {
      item.setChecked(item.isChecked() ^ true);
      Function1 listener = adapter.checkListener;
      if (listener != null) {
         listener.invoke(item.isChecked());
      }

      View checkView = holder.getView(R.id.ivCheck);
      adapter.updateCheckIcon((FMImageView)checkView, item.isChecked());
   }

   public final void updateCheckIcon(FMImageView imageView, boolean checked) {
      if (checked) {
         imageView.setImageResource(R.drawable.icon_common_check);
      } else {
         imageView.setImageResource(R.drawable.icon_common_uncheck);
      }
   }

   @Override
   public void convert(com.chad.library.adapter.base.BaseViewHolder holder, BatchGreetItem item) {
      // Set again on every bind so a recycled holder toggles the item it currently shows, not the
      // one it showed before.
      holder.itemView.setOnClickListener(view -> toggleItem(item, this, holder, view));
      ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
      if (itemParams != null) {
         // The width is applied only when the cell already has layout params.
         itemParams.width = this.itemWidth;
      }

      FMImageView avatarView = (FMImageView)holder.getView(R.id.ivAvatar);
      ViewGroup.LayoutParams avatarParams = avatarView.getLayoutParams();
      if (avatarParams != null) {
         avatarParams.width = this.itemWidth;
         // Height copies the width, which keeps the avatar square at the cell width.
         avatarParams.height = avatarParams.width;
      }

      ImageViewKt.loadImageWithCallback$default(avatarView, item.getUserInfo().getAvatar(), 0, null, 6, null);
      holder.setText(R.id.tvNickname, item.getUserInfo().getNickname());
      View checkView = holder.getView(R.id.ivCheck);
      // Paints the stored state so a recycled view cannot keep the previous item's icon.
      this.updateCheckIcon((FMImageView)checkView, item.isChecked());
      CharSequence city = item.getUserInfo().getCurrentCity();
      // In this adapter library, setGone's flag means visible, so a null or empty city hides the
      // location row and any other value shows it with the city text.
      if (city == null || city.length() == 0) {
         holder.setGone(R.id.layoutLocation, false);
      } else {
         holder.setGone(R.id.layoutLocation, true);
         holder.setText(R.id.tvLocation, item.getUserInfo().getCurrentCity());
      }
   }

   /**
    * Passing null stops check notifications, because toggleItem skips a null listener.
    */
   public final void setCheckListener(Function1<? super Boolean, kotlin.Unit> checkListener) {
      this.checkListener = checkListener;
   }
}
