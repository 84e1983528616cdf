/*
 * Binds the phone-edit activity to its views. The constructor finds each required view under a
 * root view, stores it in the activity's matching field, and points the back, clear and save views
 * at the activity's single onViewClicked method. unbind undoes this exactly once: it clears the
 * fields, detaches the listeners and drops the references, and any second call throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * 微站_企业信息_编辑企业电话
 */
public class CompanyProfileInforCropPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null marks the binding as cleared.
     */
    private CompanyProfileInforCropPhoneActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view2131296943;
    private View view2131296944;
    private View view2131298316;

    public CompanyProfileInforCropPhoneActivity_ViewBinding(CompanyProfileInforCropPhoneActivity target) {
        // The window's decor view is used as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyProfileInforCropPhoneActivity_ViewBinding(final CompanyProfileInforCropPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method to report in that error.
        view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardPhone_back, "field 'iv_editMyBusinessCardPhone_back' and method 'onViewClicked'");
        target.iv_editMyBusinessCardPhone_back = Utils.castView(view, R.id.iv_editMyBusinessCardPhone_back, "field 'iv_editMyBusinessCardPhone_back'", ImageView.class);
        view2131296943 = view;
        // The debouncing listener drops clicks that come in quick succession, then forwards the
        // view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input field has no click binding, so it is only found and cast, not kept for unbind.
        target.et_editMyBusinessCardPhone = Utils.findRequiredViewAsType(source, R.id.et_editMyBusinessCardPhone, "field 'et_editMyBusinessCardPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_editMyBusinessCardPhone_del, "field 'iv_editMyBusinessCardPhone_del' and method 'onViewClicked'");
        target.iv_editMyBusinessCardPhone_del = Utils.castView(view, R.id.iv_editMyBusinessCardPhone_del, "field 'iv_editMyBusinessCardPhone_del'", ImageView.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_editMyBusinessCardPhone_save, "field 'tv_editMyBusinessCardPhone_save' and method 'onViewClicked'");
        target.tv_editMyBusinessCardPhone_save = Utils.castView(view, R.id.tv_editMyBusinessCardPhone_save, "field 'tv_editMyBusinessCardPhone_save'", TextView.class);
        view2131298316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyProfileInforCropPhoneActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_editMyBusinessCardPhone_back = null;
        target.et_editMyBusinessCardPhone = null;
        target.iv_editMyBusinessCardPhone_del = null;
        target.tv_editMyBusinessCardPhone_save = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous classes.
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131298316.setOnClickListener(null);
        view2131298316 = null;
    }
}
