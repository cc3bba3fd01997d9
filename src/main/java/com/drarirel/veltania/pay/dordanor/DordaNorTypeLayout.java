/*
 * A ConstraintLayout that works as an in-place picker of DordaNorType entries. Each constructor
 * inflates the binding with itself as parent, puts a DordaNorTypeAdapter on its recycler view and
 * wires the cancel view, the background view and item taps. Tapping an item marks it selected in
 * the adapter, informs the registered listener, records its type in currType and hides the
 * binding's root; cancel and background taps only hide it. setNewData prepends an entry with type
 * -1 and then reapplies currType, so the selection survives a data reload and defaults to that
 * first entry.
 */
package com.drarirel.veltania.pay.dordanor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.pay.databinding.DialogDordaNorTypeBinding;

import java.util.List;

import paylog.DordaNorType;
import paylog.DordaNorTypeAdapter;

import views.ViewUtils;

public final class DordaNorTypeLayout extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    /**
     * Optional; when null, item taps still update the selection and hide the picker.
     */
    public DordaNorTypeListener dordaNorTypeListener;
    public DordaNorTypeAdapter adapter;
    public DialogDordaNorTypeBinding vb;
    /**
     * Starts at -1, the type of the entry setNewData inserts at index 0, so before any choice that
     * entry is the selected one.
     */
    public int currType = -1;

    public static final class Companion {
        public Companion() {
        }
    }

    public interface DordaNorTypeListener {
        void onDordaNorTypeSelected(DordaNorType dordaNorType);
    }

    /**
     * All three constructors repeat the same setup and differ only in the super call; a change to
     * one must be copied to the others.
     */
    public DordaNorTypeLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        DialogDordaNorTypeBinding binding = DialogDordaNorTypeBinding.inflate(from, this);
        this.vb = binding;
        DordaNorTypeAdapter dordaNorTypeAdapter = new DordaNorTypeAdapter();
        this.adapter = dordaNorTypeAdapter;
        this.vb.recyclerView.setAdapter(dordaNorTypeAdapter);
        // Taps on cancel or on the background hide the picker without touching currType, the
        // adapter selection or the listener.
        this.vb.tvCancel.setOnClickListener(view -> onCancelClick(this, view));
        this.vb.viewBg.setOnClickListener(view -> onBackgroundClick(this, view));
        DordaNorTypeAdapter dordaNorTypeAdapter2 = this.adapter;
        if (dordaNorTypeAdapter2 == null) {
            return;
        }
        dordaNorTypeAdapter2.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
    }

    public static final void onCancelClick(DordaNorTypeLayout dordaNorTypeLayout, View view) {
        View root = dordaNorTypeLayout.vb.getRoot();
        ViewUtils.hide(root);
    }

    public static final void onBackgroundClick(DordaNorTypeLayout dordaNorTypeLayout, View view) {
        View root = dordaNorTypeLayout.vb.getRoot();
        ViewUtils.hide(root);
    }

    /**
     * Order matters: the adapter selection and the listener come before currType is updated. Code
     * inside onDordaNorTypeSelected therefore still sees the previous currType.
     */
    public static final void onItemClick(DordaNorTypeLayout dordaNorTypeLayout, Object quickAdapter, View view, int position) {
        DordaNorTypeAdapter dordaNorTypeAdapter = dordaNorTypeLayout.adapter;
        if (dordaNorTypeAdapter == null) {
            return;
        }
        // A tap at a position with no item, or with no adapter, is ignored entirely and leaves the
        // picker visible.
        DordaNorType selectedType = dordaNorTypeAdapter.getItem(position);
        if (selectedType == null) {
            return;
        }
        DordaNorTypeAdapter dordaNorTypeAdapter2 = dordaNorTypeLayout.adapter;
        if (dordaNorTypeAdapter2 != null) {
            dordaNorTypeAdapter2.setSelectedType(selectedType);
        }
        DordaNorTypeListener dordaNorTypeListener = dordaNorTypeLayout.dordaNorTypeListener;
        if (dordaNorTypeListener != null) {
            dordaNorTypeListener.onDordaNorTypeSelected(selectedType);
        }
        dordaNorTypeLayout.currType = selectedType.getType();
        View root = dordaNorTypeLayout.vb.getRoot();
        ViewUtils.hide(root);
    }

    public final DialogDordaNorTypeBinding getVb() {
        return this.vb;
    }

    public final void setDordaNorTypeListener(DordaNorTypeListener dordaNorTypeListener) {
        this.dordaNorTypeListener = dordaNorTypeListener;
    }

    /**
     * currType is stored even when no entry has that type, and then the adapter keeps its previous
     * selection. Otherwise the first entry with a matching type is selected, so setCurrType(3)
     * with types -1, 3, 5 selects the second entry.
     */
    public final void setCurrType(int type) {
        this.currType = type;
        DordaNorTypeAdapter dordaNorTypeAdapter = this.adapter;
        if (dordaNorTypeAdapter == null) {
            return;
        }
        Iterable<DordaNorType> data = dordaNorTypeAdapter.getData();
        if (data == null) {
            return;
        }
        for (DordaNorType dordaNorType : data) {
            if (dordaNorType.getType() == type) {
                DordaNorTypeAdapter dordaNorTypeAdapter2 = this.adapter;
                if (dordaNorTypeAdapter2 == null) {
                    return;
                }
                dordaNorTypeAdapter2.setSelectedType(dordaNorType);
                return;
            }
        }
    }

    public final void setNewData(List<DordaNorType> list) {
        // The caller's list is changed in place, so it must support add at index 0, and each call
        // adds one more -1 entry to that same list.
        list.add(0, new DordaNorType(-1, "全部"));
        DordaNorTypeAdapter dordaNorTypeAdapter = this.adapter;
        if (dordaNorTypeAdapter != null) {
            dordaNorTypeAdapter.setNewData(list);
        }
        // Runs after the adapter has the new data so the stored type is matched against the fresh
        // entries; with currType still -1 this selects the inserted entry.
        setCurrType(this.currType);
    }

    public final void setVb(DialogDordaNorTypeBinding dialogDordaNorTypeBinding) {
        this.vb = dialogDordaNorTypeBinding;
    }

    public DordaNorTypeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        DialogDordaNorTypeBinding binding = DialogDordaNorTypeBinding.inflate(from, this);
        this.vb = binding;
        DordaNorTypeAdapter dordaNorTypeAdapter = new DordaNorTypeAdapter();
        this.adapter = dordaNorTypeAdapter;
        this.vb.recyclerView.setAdapter(dordaNorTypeAdapter);
        this.vb.tvCancel.setOnClickListener(view -> onCancelClick(this, view));
        this.vb.viewBg.setOnClickListener(view -> onBackgroundClick(this, view));
        DordaNorTypeAdapter dordaNorTypeAdapter2 = this.adapter;
        if (dordaNorTypeAdapter2 == null) {
            return;
        }
        dordaNorTypeAdapter2.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
    }

    public DordaNorTypeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        DialogDordaNorTypeBinding binding = DialogDordaNorTypeBinding.inflate(from, this);
        this.vb = binding;
        DordaNorTypeAdapter dordaNorTypeAdapter = new DordaNorTypeAdapter();
        this.adapter = dordaNorTypeAdapter;
        this.vb.recyclerView.setAdapter(dordaNorTypeAdapter);
        this.vb.tvCancel.setOnClickListener(view -> onCancelClick(this, view));
        this.vb.viewBg.setOnClickListener(view -> onBackgroundClick(this, view));
        DordaNorTypeAdapter dordaNorTypeAdapter2 = this.adapter;
        if (dordaNorTypeAdapter2 == null) {
            return;
        }
        dordaNorTypeAdapter2.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
    }
}
