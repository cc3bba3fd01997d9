/*
 * Shows a full-screen menu of message settings, each row pairing a title with an on/off icon and
 * keyed by one of five string ids: SYS_GREET, STRANGER_MESSAGE, CALL_INVITE, ACCEPT_VIDEO_MATCH
 * and DISCOUNT_CALL_DIALOG. On creation, only rows whose ids appear in the supplied item list are
 * shown and filled from those items. A tap on a row's title or icon looks the item up by id and
 * reports the inverted state to the listener, changing neither the item nor the icon here.
 * bindAllItems refreshes rows from the config held by UserConfigModel and writes that state back
 * into each matching item's status.
 */
package message.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.DialogMessageHomeMenuBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import app.dialog.DialogConfig;
import app.device.MenuItemData;
import app.userconfig.UserConfigModel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import dimen.DimenUtil;
import display.ScreenUtils;
import views.ViewUtils;

public final class MessageHomeMenuDialog extends FMVBBaseDialog implements View.OnClickListener {

    /**
     * Called from toggleItem with this dialog, the row id and the negation of the item's current
     * isActive value; this class does not redraw the icon on toggle, so any visual update depends
     * on what the receiver does with the dialog it is handed.
     */
    public interface ItemSwitchListener {
        void onSwitchChanged(MessageHomeMenuDialog dialog, String id, boolean on);
    }

    /**
     * Held by reference as given; findItem searches it by id and bindSwitch rewrites the status of
     * its entries.
     */
    public final List<MenuItemData> items;
    public final ItemSwitchListener listener;
    /**
     * Inflated with no parent in the constructor so the views exist before onCreate, which
     * installs the root as the content view.
     */
    public final DialogMessageHomeMenuBinding binding;

    public MessageHomeMenuDialog(Context context, List<MenuItemData> mList, ItemSwitchListener mListener) {
        super(context, "MessageHomeMenuDialog");

        this.items = mList;
        this.listener = mListener;
        DialogMessageHomeMenuBinding viewBinding = DialogMessageHomeMenuBinding.inflate(getLayoutInflater(), null, false);
        this.binding = viewBinding;

    }

    /**
     * Wired to the root view in onCreate, so a tap on any part of the root that no child consumes
     * closes the menu.
     */
    public static final void onCloseClick(MessageHomeMenuDialog messageHomeMenuDialog, View view) {
        messageHomeMenuDialog.dismiss();
    }

    @Override
    public DialogConfig createDialogConfigure() {
        LinearLayout root = this.binding.getRoot();
        // Width is a fixed 140dp converted to pixels and height is the full screen height.
        return new DialogConfig(root, DimenUtil.dpToPx(140), ScreenUtils.getScreenHeight(), 0.1f);
    }

    /**
     * Linear scan that returns the first item whose id equals the argument, or null when none
     * does; Objects.equals lets a null id match an item whose id is also null. With duplicate ids
     * only the first is ever found, so toggles and bindSwitch updates reach that entry alone.
     */
    public final MenuItemData findItem(String id) {
        Object found;
        Iterator<MenuItemData> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                found = it.next();
                if (Objects.equals(((MenuItemData) found).getId(), id)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        return (MenuItemData) found;
    }

    public final void setSwitchIcon(FMImageView switchView, boolean on) {
        if (on) {
            switchView.setImageResource(R.drawable.message_icon_switch_on);
        } else {
            switchView.setImageResource(R.drawable.message_icon_switch_off);
        }
    }

    /**
     * An id with no entry in items is ignored silently. Example: an item whose isActive is true
     * makes the listener receive on=false.
     */
    public final void toggleItem(String id) {
        MenuItemData findItem = findItem(id);
        if (findItem != null) {
            this.listener.onSwitchChanged(this, id, !findItem.isActive());
        }
    }

    /**
     * Makes the row's group visible and draws title and icon from the item's own isActive, whereas
     * bindSwitch takes the state from the config model.
     */
    public final void bindItem(Group container, FMTextView titleView, FMImageView switchView, MenuItemData data) {
        boolean isActive = data.isActive();
        titleView.setText(data.getTitle());
        ViewUtils.show(container);
        setSwitchIcon(switchView, isActive);
    }

    /**
     * Refreshes the five rows in a fixed order; unlike bindItem it never changes a group's
     * visibility, so a row not shown at creation stays as it was.
     */
    public final void bindAllItems() {
        FMTextView sysGreetTitle = this.binding.tvTitleSysGreet;
        FMImageView sysGreetSwitch = this.binding.ivSysGreetSwitch;
        bindSwitch("SYS_GREET", sysGreetTitle, sysGreetSwitch);

        FMTextView strangerMessageTitle = this.binding.tvTitleStrangerMessage;
        FMImageView strangerMessageSwitch = this.binding.ivStrangerMessageSwitch;
        bindSwitch("STRANGER_MESSAGE", strangerMessageTitle, strangerMessageSwitch);

        FMTextView callInviteTitle = this.binding.tvTitleCallInvite;
        FMImageView callInviteSwitch = this.binding.ivCallInviteSwitch;
        bindSwitch("CALL_INVITE", callInviteTitle, callInviteSwitch);

        FMTextView callPairTitle = this.binding.tvTitleCallPair;
        FMImageView callPairSwitch = this.binding.ivCallPairSwitch;
        bindSwitch("ACCEPT_VIDEO_MATCH", callPairTitle, callPairSwitch);

        FMTextView discountCallTitle = this.binding.tvTitleDiscountCallDialog;
        FMImageView discountCallSwitch = this.binding.ivDiscountCallDialogSwitch;
        bindSwitch("DISCOUNT_CALL_DIALOG", discountCallTitle, discountCallSwitch);
    }

    /**
     * Does nothing when the config has no entry for the id. With a config entry, the icon is set
     * even if the item list lacks the id; the title and status are updated only when the item is
     * also found, status becoming 1 for on and 0 for off, so an "on" config sets status 1.
     */
    public final void bindSwitch(String id, FMTextView titleView, FMImageView switchView) {
        UserConfigInfo findConfig = UserConfigModel.instance.findConfig(id);

        if (findConfig != null) {
            setSwitchIcon(switchView, findConfig.on());
            MenuItemData findItem = findItem(id);

            if (findItem != null) {
                titleView.setText(findItem.getTitle());
                findItem.setStatus(findConfig.on() ? 1 : 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A row's title and its icon map to the same id, so either one toggles it; a view matching
        // no row falls through with no effect.
        if (Objects.equals(view, this.binding.tvTitleSysGreet) || Objects.equals(view, this.binding.ivSysGreetSwitch)) {
            toggleItem("SYS_GREET");
        } else if (Objects.equals(view, this.binding.tvTitleStrangerMessage) || Objects.equals(view, this.binding.ivStrangerMessageSwitch)) {
            toggleItem("STRANGER_MESSAGE");
        } else if (Objects.equals(view, this.binding.tvTitleCallInvite) || Objects.equals(view, this.binding.ivCallInviteSwitch)) {
            toggleItem("CALL_INVITE");
        } else if (Objects.equals(view, this.binding.tvTitleCallPair) || Objects.equals(view, this.binding.ivCallPairSwitch)) {
            toggleItem("ACCEPT_VIDEO_MATCH");
        } else if (Objects.equals(view, this.binding.tvTitleDiscountCallDialog) || Objects.equals(view, this.binding.ivDiscountCallDialogSwitch)) {
            toggleItem("DISCOUNT_CALL_DIALOG");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for width and height, making the window fill the screen so the
            // root view's close tap covers it.
            window.setLayout(-1, -1);
        }

        setCanceledOnTouchOutside(true);

        // Only ids matching one of the five cases get a row; other ids skip the switch. A
        // duplicate id binds the same row again, and the later item's title and state win.
        for (MenuItemData menuItemData : this.items) {
            String id = menuItemData.getId();
            switch (id) {
                case "CALL_INVITE":
                    Group callInviteGroup = this.binding.groupCallInvite;
                    FMTextView callInviteTitle = this.binding.tvTitleCallInvite;
                    FMImageView callInviteSwitch = this.binding.ivCallInviteSwitch;
                    bindItem(callInviteGroup, callInviteTitle, callInviteSwitch, menuItemData);
                    break;
                case "SYS_GREET":
                    Group sysGreetGroup = this.binding.groupSysGreet;
                    FMTextView sysGreetTitle = this.binding.tvTitleSysGreet;
                    FMImageView sysGreetSwitch = this.binding.ivSysGreetSwitch;
                    bindItem(sysGreetGroup, sysGreetTitle, sysGreetSwitch, menuItemData);
                    break;
                case "STRANGER_MESSAGE":
                    Group strangerMessageGroup = this.binding.groupStrangerMessage;
                    FMTextView strangerMessageTitle = this.binding.tvTitleStrangerMessage;
                    FMImageView strangerMessageSwitch = this.binding.ivStrangerMessageSwitch;
                    bindItem(strangerMessageGroup, strangerMessageTitle, strangerMessageSwitch, menuItemData);
                    break;
                case "DISCOUNT_CALL_DIALOG":
                    Group discountCallGroup = this.binding.groupDiscountCallDialog;
                    FMTextView discountCallTitle = this.binding.tvTitleDiscountCallDialog;
                    FMImageView discountCallSwitch = this.binding.ivDiscountCallDialogSwitch;
                    bindItem(discountCallGroup, discountCallTitle, discountCallSwitch, menuItemData);
                    break;
                case "ACCEPT_VIDEO_MATCH":
                    Group callPairGroup = this.binding.groupCallPair;
                    FMTextView callPairTitle = this.binding.tvTitleCallPair;
                    FMImageView callPairSwitch = this.binding.ivCallPairSwitch;
                    bindItem(callPairGroup, callPairTitle, callPairSwitch, menuItemData);
                    break;
            }
        }

        // Listeners are attached after binding, with every title and icon routed to onClick; the
        // root gets its own listener that closes the dialog.
        this.binding.tvTitleSysGreet.setOnClickListener(this);
        this.binding.ivSysGreetSwitch.setOnClickListener(this);
        this.binding.tvTitleStrangerMessage.setOnClickListener(this);
        this.binding.ivStrangerMessageSwitch.setOnClickListener(this);
        this.binding.tvTitleCallInvite.setOnClickListener(this);
        this.binding.ivCallInviteSwitch.setOnClickListener(this);
        this.binding.tvTitleCallPair.setOnClickListener(this);
        this.binding.ivCallPairSwitch.setOnClickListener(this);
        this.binding.tvTitleDiscountCallDialog.setOnClickListener(this);
        this.binding.ivDiscountCallDialogSwitch.setOnClickListener(this);
        this.binding.rootView.setOnClickListener(view -> onCloseClick(this, view));
    }
}
