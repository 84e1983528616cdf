/*
 * Connects MyTracksActivity to its layout. The list view is looked up and stored on the activity,
 * and each of the four buttons is looked up, cast to its field type, stored, and given a debounced
 * listener that forwards to onViewClicked. unbind nulls all five fields, detaches the four
 * listeners, and throws if called a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;

public class MyTracksActivity_ViewBinding implements Unbinder {
    private MyTracksActivity target;

    private View ivBackClickView;
    private View editClickView;
    private View delClickView;
    private View trueClickView;

    public MyTracksActivity_ViewBinding(MyTracksActivity target) {
        // Uses the decor view as the search root, so all five ids must be present in the window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MyTracksActivity_ViewBinding(final MyTracksActivity target, View source) {
        this.target = target;

        View view;
        // The list has no click binding, so it is found and cast in one step and no view is kept
        // for unbind to detach.
        target.xrecyclerView_myTracks = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_myTracks, "field 'xrecyclerView_myTracks'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_myTracks_back, "field 'iv_myTracks_back' and method 'onViewClicked'");
        target.iv_myTracks_back = Utils.castView(view, R.id.iv_myTracks_back, "field 'iv_myTracks_back'", ImageView.class);
        ivBackClickView = view;
        // Debouncing drops a tap on any bound view that arrives before clicks are re-enabled after
        // the previous one. The clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myTracks_edit, "field 'tv_myTracks_edit' and method 'onViewClicked'");
        target.tv_myTracks_edit = Utils.castView(view, R.id.tv_myTracks_edit, "field 'tv_myTracks_edit'", TextView.class);
        editClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myTracks_del, "field 'll_myTracks_del' and method 'onViewClicked'");
        target.ll_myTracks_del = Utils.castView(view, R.id.ll_myTracks_del, "field 'll_myTracks_del'", LinearLayout.class);
        delClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myTracks_true, "field 'tv_myTracks_true' and method 'onViewClicked'");
        target.tv_myTracks_true = Utils.castView(view, R.id.tv_myTracks_true, "field 'tv_myTracks_true'", TextView.class);
        trueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTracksActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrecyclerView_myTracks = null;
        target.iv_myTracks_back = null;
        target.tv_myTracks_edit = null;
        target.ll_myTracks_del = null;
        target.tv_myTracks_true = null;
        // Listeners are removed through the kept view references because the activity fields were
        // just nulled.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
        delClickView.setOnClickListener(null);
        delClickView = null;
        trueClickView.setOnClickListener(null);
        trueClickView = null;
    }
}
