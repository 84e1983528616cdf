/*
 * Binds the edition chooser activity to its views. For each of the four clickable views, the
 * constructor finds the required view under the root, casts it into the activity's field, keeps it
 * privately, and routes its clicks to the activity's single onViewClicked method, which tells the
 * views apart by id. unbind clears the fields and detaches the listeners once; calling it again
 * throws IllegalStateException.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * 创建微站
 */
public class CreateBusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls it, and that marks the binding as already cleared.
     */
    private CreateBusinessCardActivity target;

    /**
     * Each clickable view is kept so unbind can still reach it after the activity's fields are
     * nulled.
     */
    private View view2131297209;
    private View view2131297211;
    private View view2131297210;
    private View view2131296920;

    public CreateBusinessCardActivity_ViewBinding(CreateBusinessCardActivity target) {
        // Uses the window's decor view as the lookup root, so every view in the content layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    public CreateBusinessCardActivity_ViewBinding(final CreateBusinessCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the layout lacks this id, so a missing view fails
        // at bind time, not on click.
        view = Utils.findRequiredView(source, R.id.ll_createBusinessCard_PersonalIPVersion, "field 'll_createBusinessCard_PersonalIPVersion' and method 'onViewClicked'");
        target.ll_createBusinessCard_PersonalIPVersion = Utils.castView(view, R.id.ll_createBusinessCard_PersonalIPVersion, "field 'll_createBusinessCard_PersonalIPVersion'", LinearLayout.class);
        view2131297209 = view;
        // Clicks that follow each other too quickly are dropped before reaching the activity.
        // Accepted ones pass the clicked view, whose id selects the branch in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_createBusinessCard_storeEdition, "field 'll_createBusinessCard_storeEdition' and method 'onViewClicked'");
        target.ll_createBusinessCard_storeEdition = Utils.castView(view, R.id.ll_createBusinessCard_storeEdition, "field 'll_createBusinessCard_storeEdition'", LinearLayout.class);
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_createBusinessCard_enterpriseEdition, "field 'll_createBusinessCard_enterpriseEdition' and method 'onViewClicked'");
        target.ll_createBusinessCard_enterpriseEdition = Utils.castView(view, R.id.ll_createBusinessCard_enterpriseEdition, "field 'll_createBusinessCard_enterpriseEdition'", LinearLayout.class);
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon is bound the same way as the three rows and shares the same handler.
        view = Utils.findRequiredView(source, R.id.iv_createBusinessCard_back, "field 'iv_createBusinessCard_back' and method 'onViewClicked'");
        target.iv_createBusinessCard_back = Utils.castView(view, R.id.iv_createBusinessCard_back, "field 'iv_createBusinessCard_back'", ImageView.class);
        view2131296920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateBusinessCardActivity target = this.target;
        // Guards against a double unbind. The second call throws before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_createBusinessCard_PersonalIPVersion = null;
        target.ll_createBusinessCard_storeEdition = null;
        target.ll_createBusinessCard_enterpriseEdition = null;
        target.iv_createBusinessCard_back = null;

        // Detaching the listeners cuts the views' path back to the activity, and the stored views
        // are then dropped.
        view2131297209.setOnClickListener(null);
        view2131297209 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131296920.setOnClickListener(null);
        view2131296920 = null;
    }
}
