/*
 * Shows a popup grid of message actions next to a chat bubble. show() first reloads the items
 * through a ChatMenuBuilder created on first use. It then caps the grid at five columns, computes
 * the popup size from fixed dp dimensions and positions it beside the anchor. The adapter reads
 * the shared items list, and tapping a cell runs its action and then dismisses the popup.
 */
package app.chat.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgDirection;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.ChatPopMenuLayoutBinding;
import com.dorrolia.baseutil.log.FMLog;

import app.chat.ChatHelper;

import app.keyboard.ResourceUtils;

import dimen.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatPopMenu {

    /**
     * Shared state: loadItems replaces its contents, and the adapter reads it by position.
     */
    public final List<PopMenuItem> items = new ArrayList<>();

    /**
     * Created on the first loadItems and reused after that. It keeps the listener held at that
     * moment, so assigning listener later does not reach it.
     */
    public ChatMenuBuilder menuBuilder;

    public final PopupWindow popupWindow;
    public ChatMenuListener listener;

    public GridLayoutManager layoutManager;

    public final PopMenuAdapter adapter;

    public ChatPopMenu(Context context, ChatMenuListener listener) {
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);

        ChatPopMenuLayoutBinding binding = ChatPopMenuLayoutBinding.inflate(inflater);
        // Starts with five spans; show() resets the span count to the item count, capped at five.
        layoutManager = new GridLayoutManager(context, 5);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PopMenuAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The final false makes the popup window non-focusable.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public final PopMenuItem getItemAt(int index) {
        return this.items.get(index);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadItems(FLIMMessage msg) {
        // Cleared before rebuilding so entries from a previously shown message never remain.
        items.clear();
        if (menuBuilder == null) {
            menuBuilder = new ChatMenuBuilder();
            menuBuilder.setListener(listener);
        }
        items.addAll(menuBuilder.buildActions(msg));
        // A full refresh is used because the whole list can change from one message to the next.
        adapter.notifyDataSetChanged();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View anchor, FLIMMessage msg, int screenHeight) {
        FMLog.INSTANCE.debug("ChatPopMenu", "show");
        loadItems(msg);

        float rawWidth = anchor.getWidth();
        float rawHeight = anchor.getHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Grid shape with at most five per row: 7 items give 2 rows and 5 columns, and 3 items
        // give 1 row and 3 columns. buildActions always adds delete, so the span count is at least
        // 1 here.
        int rows = (int) Math.ceil(items.size() * 1.0f / 5);
        int columnNum = Math.min(items.size(), 5);
        layoutManager.setSpanCount(columnNum);

        if (popupWindow != null) {
            int itemW = DimenUtil.dpToPx(28f);
            int itemH = DimenUtil.dpToPx(42f);
            int marginX = DimenUtil.dpToPx(16f);
            int marginY = DimenUtil.dpToPx(16f);
            // Each column counts its item width plus a margin on both sides. With 3 columns that
            // is 3×28 + 6×16 = 180 dp, with each term converted to px separately.
            int popWidth = itemW * columnNum + 2 * columnNum * marginX;
            FMLog.INSTANCE.debug("ChatPopMenu", "popWidth=" + popWidth + "; itemWidth=" + itemW + "; columnNum=" + columnNum);
            // Rows are stacked with a margin above, between and below them; one row gives 42 +
            // 2×16 = 74 dp.
            int popHeight = itemH * rows + marginY * (rows + 1);

            // default align with Anchor.Left
            int x = location[0];
            // The first candidate position is 8 px above the anchor's top edge.
            int y = location[1] - popHeight - 8;

            // For outgoing messages the popup's right edge lines up with the anchor's right edge
            // instead.
            if (ChatHelper.getMsgDirection(msg) == EChatMsgDirection.Out) {
                x = (int) (location[0] + rawWidth - popWidth);
            }

            // Unless y is greater than screenHeight, y is replaced by a position 8 px below the
            // anchor's bottom edge.
            boolean showOnTop = y > screenHeight;
            if (!showOnTop) {
                y = (int) (location[1] + rawHeight) + 8;
            }

            // With NO_GRAVITY, x and y are offsets from the window's top-left corner.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public class PopMenuAdapter extends RecyclerView.Adapter<PopMenuAdapter.ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.chat_pop_menu_item_layout, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Reads the outer items list, so each binding reflects the latest loadItems.
            PopMenuItem item = getItemAt(position);
            holder.title.setText(item.getLabel());
            Drawable iconDrawable = ResourceUtils.getDrawable(item.getIconRes());
            holder.icon.setImageDrawable(iconDrawable);
            holder.itemView.setOnClickListener(v -> onItemClicked(item,v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void onItemClicked(PopMenuItem item, View view) {
            // The action runs before dismissal, so the listener is called while the popup is still
            // showing.
            item.getAction().onClick();
            dismiss();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView icon;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(R.id.menu_title);
                this.icon = itemView.findViewById(R.id.menu_icon);
            }
        }
    }
}
