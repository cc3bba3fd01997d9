/*
 * Holds typed references to nine info-row widgets of the layout_user_base_info layout, each a
 * UserInfoItemLayout. inflate places the layout's views directly under parent and binds parent, so
 * rootView ends up being parent. bind looks up the nine rows in a fixed order, from
 * layoutItemConstellation to layoutItemZodiacs. It either returns a holder with every row non-null
 * or throws naming the first id it could not find.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.info.widget.UserInfoItemLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserBaseInfoBinding {
    /**
     * The view bind was called with; callers read the root through this public field.
     */
    public final View rootView;

    /**
     * All nine row fields share one type, so only their names and the ids used in bind tell them
     * apart.
     */
    public final UserInfoItemLayout constellationItem;

    public final UserInfoItemLayout currentCityItem;

    public final UserInfoItemLayout emotionalStateItem;

    public final UserInfoItemLayout heightItem;

    public final UserInfoItemLayout hometownItem;

    public final UserInfoItemLayout incomeItem;

    public final UserInfoItemLayout occupationItem;

    public final UserInfoItemLayout weightItem;

    public final UserInfoItemLayout zodiacItem;

    /**
     * Every row parameter has the same type, so the compiler cannot catch a swapped argument; bind
     * must pass the rows in exactly this order.
     */
    public LayoutUserBaseInfoBinding(View rootView,
            UserInfoItemLayout constellationItem,
            UserInfoItemLayout currentCityItem,
            UserInfoItemLayout emotionalStateItem, UserInfoItemLayout heightItem,
            UserInfoItemLayout hometownItem, UserInfoItemLayout incomeItem,
            UserInfoItemLayout occupationItem, UserInfoItemLayout weightItem,
            UserInfoItemLayout zodiacItem) {
        this.rootView = rootView;
        this.constellationItem = constellationItem;
        this.currentCityItem = currentCityItem;
        this.emotionalStateItem = emotionalStateItem;
        this.heightItem = heightItem;
        this.hometownItem = hometownItem;
        this.incomeItem = incomeItem;
        this.occupationItem = occupationItem;
        this.weightItem = weightItem;
        this.zodiacItem = zodiacItem;
    }

    public static LayoutUserBaseInfoBinding bind(View rootView) {
        int id;
        // id is set before each search. If the first five rows are present and layoutItemIncome is
        // missing, the exception names layoutItemIncome and the occupation, weight and zodiac rows
        // are not searched.
        missingId:
        {
            id = R.id.layoutItemConstellation;
            // A child under this id that is not a UserInfoItemLayout makes the cast throw
            // ClassCastException instead of the missing-view exception.
            UserInfoItemLayout constellationItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (constellationItem == null) {
                break missingId;
            }

            id = R.id.layoutItemCurrentCity;
            UserInfoItemLayout currentCityItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (currentCityItem == null) {
                break missingId;
            }

            id = R.id.layoutItemEmotionalState;
            UserInfoItemLayout emotionalStateItem =
                    (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (emotionalStateItem == null) {
                break missingId;
            }

            id = R.id.layoutItemHeight;
            UserInfoItemLayout heightItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (heightItem == null) {
                break missingId;
            }

            id = R.id.layoutItemHometown;
            UserInfoItemLayout hometownItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (hometownItem == null) {
                break missingId;
            }

            id = R.id.layoutItemIncome;
            UserInfoItemLayout incomeItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (incomeItem == null) {
                break missingId;
            }

            id = R.id.layoutItemOccupation;
            UserInfoItemLayout occupationItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (occupationItem == null) {
                break missingId;
            }

            id = R.id.layoutItemWeight;
            UserInfoItemLayout weightItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (weightItem == null) {
                break missingId;
            }

            id = R.id.layoutItemZodiacs;
            UserInfoItemLayout zodiacItem = (UserInfoItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (zodiacItem == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new LayoutUserBaseInfoBinding(rootView, constellationItem, currentCityItem,
                    emotionalStateItem, heightItem, hometownItem, incomeItem, occupationItem,
                    weightItem, zodiacItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutUserBaseInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with parent as root attaches the rows to parent, which is then the view bind
        // searches.
        inflater.inflate(R.layout.layout_user_base_info, parent);
        return bind(parent);
    }
}
