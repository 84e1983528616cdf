/*
 * Binds the add-brochure screen's views to an AddBrochureActivity. A RecyclerView, the title and
 * content inputs, a loading indicator and its container are looked up and assigned. The save text
 * and the back icon also get debounced click listeners that forward to onViewClicked. unbind
 * clears all seven fields and both listeners and can succeed only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddBrochureActivity_ViewBinding implements Unbinder {
    private AddBrochureActivity target;
    private View view2131296854;
    private View view2131298102;

    public AddBrochureActivity_ViewBinding(AddBrochureActivity target) {
        // Uses the whole window's decor view as the lookup root, so it must run after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public AddBrochureActivity_ViewBinding(final AddBrochureActivity target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or if the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_addBrochure_save, "field 'tv_addBrochure_save' and method 'onViewClicked'");
        target.tv_addBrochure_save = Utils.castView(view, R.id.tv_addBrochure_save, "field 'tv_addBrochure_save'", TextView.class);
        this.view2131298102 = view;
        // Save and back both call the same onViewClicked with the clicked view, which gives that
        // method the view it needs to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_addBrochure_title = Utils.findRequiredViewAsType(source, R.id.et_addBrochure_title, "field 'et_addBrochure_title'", EditText.class);
        target.et_addBrochure_content = Utils.findRequiredViewAsType(source, R.id.et_addBrochure_content, "field 'et_addBrochure_content'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_addBrochure_back, "field 'iv_addBrochure_back' and method 'onViewClicked'");
        target.iv_addBrochure_back = Utils.castView(view2, R.id.iv_addBrochure_back, "field 'iv_addBrochure_back'", ImageView.class);
        this.view2131296854 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
        target.ll_mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_mLoadingView, "field 'll_mLoadingView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddBrochureActivity target = this.target;
        // With a live target everything is cleared and the method returns early. Only a second
        // call reaches the throw at the end.
        if (target != null) {
            this.target = null;
            target.mRecyclerView = null;
            target.tv_addBrochure_save = null;
            target.et_addBrochure_title = null;
            target.et_addBrochure_content = null;
            target.iv_addBrochure_back = null;
            target.mLoadingView = null;
            target.ll_mLoadingView = null;
            // Listeners are removed after the fields, so the save and back views stop forwarding
            // clicks to a target that is no longer bound.
            this.view2131298102.setOnClickListener(null);
            this.view2131298102 = null;
            this.view2131296854.setOnClickListener(null);
            this.view2131296854 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
