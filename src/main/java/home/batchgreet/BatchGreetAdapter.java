package home.batchgreet;

import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.home.R;
import com.dorrolia.baseui.widget.FMImageView;

import kotlin.jvm.functions.Function1;

import app.ui.ext.ImageViewKt;

import display.ScreenUtils;

public final class BatchGreetAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BatchGreetItem, com.chad.library.adapter.base.BaseViewHolder> {
   public Function1<? super Boolean, kotlin.Unit> checkListener;
   public final int itemWidth;

   public BatchGreetAdapter(Function1<? super Boolean, kotlin.Unit> var1) {
      super(R.layout.dialog_batch_greet_list_item);
      this.checkListener = var1;
      // Item width is 75/360 of the screen width, rounded down. For example, 1080 px gives 81000 /
      // 360 = 225 px.
      this.itemWidth = ScreenUtils.getScreenWidth() * 75 / 360;
   }

   // Default-argument constructor: bit 0 of the mask leaves the listener out.
   public BatchGreetAdapter(Function1 var1, int var2, kotlin.jvm.internal.DefaultConstructorMarker var3) {
      this((var2 & 1) != 0 ? null : var1);
   }

   public static final void onItemClick$lambda$0(BatchGreetItem var0, BatchGreetAdapter var1, com.chad.library.adapter.base.BaseViewHolder var2, View var3) {
      // The flag is flipped before the listener runs, so the listener receives the new state. The
      // icon is refreshed last.
      var0.setChecked(var0.isChecked() ^ true);
      Function1 var4 = var1.checkListener;
      if (var4 != null) {
         var4.invoke(var0.isChecked());
      }

      View var5 = var2.getView(R.id.ivCheck);
      var1.updateCheckIcon((FMImageView)var5, var0.isChecked());
   }

   public final void updateCheckIcon(FMImageView var1, boolean var2) {
      if (var2) {
         var1.setImageResource(R.drawable.icon_common_check);
      } else {
         var1.setImageResource(R.drawable.icon_common_uncheck);
      }
   }

   @Override
   public void convert(com.chad.library.adapter.base.BaseViewHolder var1, BatchGreetItem var2) {
      // A fresh click listener is bound on every bind, so a recycled view acts on the item it
      // currently shows.
      var1.itemView.setOnClickListener(view -> onItemClick$lambda$0(var2, this, var1, view));
      ViewGroup.LayoutParams var3 = var1.itemView.getLayoutParams();
      // Layout params can be null; the width is forced only when they exist.
      if (var3 != null) {
         var3.width = this.itemWidth;
      }

      FMImageView var4 = (FMImageView)var1.getView(R.id.ivAvatar);
      ViewGroup.LayoutParams var6 = var4.getLayoutParams();
      if (var6 != null) {
         var6.width = this.itemWidth;
         // The avatar is square, with each side equal to the item width.
         var6.height = var6.width;
      }

      ImageViewKt.loadImageWithCallback$default(var4, var2.getUserInfo().getAvatar(), 0, null, 6, null);
      var1.setText(R.id.tvNickname, var2.getUserInfo().getNickname());
      View var5 = var1.getView(R.id.ivCheck);
      this.updateCheckIcon((FMImageView)var5, var2.isChecked());
      CharSequence var7 = var2.getUserInfo().getCurrentCity();
      // The location row is hidden when the city is null or empty, and shown with the city text
      // otherwise.
      if (var7 == null || var7.length() == 0) {
         var1.setGone(R.id.layoutLocation, false);
      } else {
         var1.setGone(R.id.layoutLocation, true);
         var1.setText(R.id.tvLocation, var2.getUserInfo().getCurrentCity());
      }
   }

   public final void setCheckListener(Function1<? super Boolean, kotlin.Unit> var1) {
      this.checkListener = var1;
   }
}
