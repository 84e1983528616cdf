/*
 * Fills the list and back-image fields of DataBoardMemberListDetailsActivity from views under a
 * root view, and forwards back-image clicks to onViewClicked. unbind clears both fields and
 * detaches the click listener, and it may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class DataBoardMemberListDetailsActivity_ViewBinding implements Unbinder {
    private DataBoardMemberListDetailsActivity target;

    /**
     * This keeps the back-image view so that unbind can take its click listener off again.
     */
    private View view7f09029c;

    @UiThread
    public DataBoardMemberListDetailsActivity_ViewBinding(DataBoardMemberListDetailsActivity target) {
        // With no root view given, the search starts at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataBoardMemberListDetailsActivity_ViewBinding(final DataBoardMemberListDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception that names the field if the view is absent or of the
        // wrong type, so a layout mismatch fails at bind time.
        target.xrecyclerView_dataBoard = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_dataBoard, "field \'xrecyclerView_dataBoard\'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_dataBoardDetails_back, "field \'iv_dataBoardDetails_back\' and method \'onViewClicked\'");
        target.iv_dataBoardDetails_back = Utils.castView(view, R.id.iv_dataBoardDetails_back, "field \'iv_dataBoardDetails_back\'", ImageView.class);
        view7f09029c = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap finishes
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataBoardMemberListDetailsActivity target = this.target;
        // Calling unbind twice hits this check, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView_dataBoard = null;
        target.iv_dataBoardDetails_back = null;

        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
    }
}
