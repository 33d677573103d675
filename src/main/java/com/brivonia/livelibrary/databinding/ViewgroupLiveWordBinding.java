/*
 * Looks up the chat views under a given root by id and keeps them as final fields, so callers
 * reach each view without their own lookups. bind checks each id in a fixed order and stops at the
 * first miss. The private constructor runs only after all nine child views are found, so a binding
 * made through bind never holds a missing view.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.R;
import com.brivonia.livelibrary.ResourceIds;

/**
 * The chat view of the live room (viewgroup_live_word): message list, input bar, goods card slot,
 * pinned message, unread count and join tips.
 */
public final class ViewgroupLiveWordBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etWord;
    @NonNull
    public final FrameLayout fraGood;
    /**
     * Bound from the id v_live_edit. Several fields have names unlike their ids, such as etWord
     * from et_live_msg and tvSend from tv_live_edit, so match a field to the layout by the id used
     * in bind.
     */
    @NonNull
    public final View keyboardSpace;
    @NonNull
    public final LinearLayout linLiveEdit;
    @NonNull
    public final RecyclerView rvWord;
    @NonNull
    public final TextView tvMsgCount;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTopMsg;

    private ViewgroupLiveWordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etWord,
            @NonNull FrameLayout fraGood, @NonNull View keyboardSpace, @NonNull LinearLayout linLiveEdit,
            @NonNull RecyclerView rvWord, @NonNull TextView tvMsgCount, @NonNull TextView tvSend,
            @NonNull TextView tvTip, @NonNull TextView tvTopMsg) {
        this.rootView = rootView;
        this.etWord = etWord;
        this.fraGood = fraGood;
        this.keyboardSpace = keyboardSpace;
        this.linLiveEdit = linLiveEdit;
        this.rvWord = rvWord;
        this.tvMsgCount = tvMsgCount;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
        this.tvTopMsg = tvTopMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ViewgroupLiveWordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried, so the code after the block knows which view was missing. Only the path where
        // every view is found returns from inside.
        missingId: {
            id = ResourceIds.et_live_msg;
            EditText etWord = ViewBindings.findChildViewById(rootView, id);
            if (etWord == null) break missingId;
            id = ResourceIds.fra_good;
            FrameLayout fraGood = ViewBindings.findChildViewById(rootView, id);
            if (fraGood == null) break missingId;
            id = ResourceIds.v_live_edit;
            View keyboardSpace = ViewBindings.findChildViewById(rootView, id);
            if (keyboardSpace == null) break missingId;
            id = ResourceIds.lin_live_edit;
            LinearLayout linLiveEdit = ViewBindings.findChildViewById(rootView, id);
            if (linLiveEdit == null) break missingId;
            // The only id here taken from R.id rather than ResourceIds.
            id = R.id.rv_live_word;
            RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
            if (rvWord == null) break missingId;
            id = ResourceIds.tv_live_new_msg;
            TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCount == null) break missingId;
            id = ResourceIds.tv_live_edit;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) break missingId;
            id = ResourceIds.tv_live_msg_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) break missingId;
            id = ResourceIds.tv_live_msg_top;
            TextView tvTopMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMsg == null) break missingId;
            // The root itself must be a ConstraintLayout. Any other root type throws
            // ClassCastException here, even when every child is found.
            return new ViewgroupLiveWordBinding((ConstraintLayout) rootView, etWord, fraGood, keyboardSpace,
                    linLiveEdit, rvWord, tvMsgCount, tvSend, tvTip, tvTopMsg);
        }
        // Turns the numeric id into its resource name, so the message names the missing view, such
        // as tv_live_msg_top, instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
