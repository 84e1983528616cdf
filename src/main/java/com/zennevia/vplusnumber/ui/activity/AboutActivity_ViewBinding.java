/*
 * Wires the About screen's back icon and its user-agreement and privacy-policy texts to fields on
 * an AboutActivity, and routes clicks on all three to its single onViewClicked method. The
 * constructor looks up each view under a root view, stores it on the activity, keeps its own
 * reference and attaches a click listener. unbind reverses every one of those steps and can
 * succeed only once per instance.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * Kept only so unbind can detach the listener from the same view it was attached to.
     */
    private View view2131297019;
    private View view2131298487;
    private View view2131298488;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        // Throws if the id is absent under source, and the exception message names the field and
        // method given in this description string.
        View view = Utils.findRequiredView(source, R.id.iv_mySettingAbout_back, "field 'iv_mySettingAbout_back' and method 'onViewClicked'");
        target.iv_mySettingAbout_back = Utils.castView(view, R.id.iv_mySettingAbout_back, "field 'iv_mySettingAbout_back'", ImageView.class);
        this.view2131297019 = view;
        // The debouncing listener drops further clicks until the main thread has processed the one
        // already delivered, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_mySettingAbout_userAgreement, "field 'tv_mySettingAbout_userAgreement' and method 'onViewClicked'");
        target.tv_mySettingAbout_userAgreement = Utils.castView(view2, R.id.tv_mySettingAbout_userAgreement, "field 'tv_mySettingAbout_userAgreement'", TextView.class);
        this.view2131298488 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_mySettingAbout_privacyPolicy, "field 'tv_mySettingAbout_privacyPolicy' and method 'onViewClicked'");
        target.tv_mySettingAbout_privacyPolicy = Utils.castView(view3, R.id.tv_mySettingAbout_privacyPolicy, "field 'tv_mySettingAbout_privacyPolicy'", TextView.class);
        this.view2131298487 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_mySettingAbout_back = null;
        target.tv_mySettingAbout_userAgreement = null;
        target.tv_mySettingAbout_privacyPolicy = null;
        // Clearing the listeners drops the anonymous callbacks that capture the activity, so the
        // views no longer keep it reachable.
        this.view2131297019.setOnClickListener(null);
        this.view2131297019 = null;
        this.view2131298488.setOnClickListener(null);
        this.view2131298488 = null;
        this.view2131298487.setOnClickListener(null);
        this.view2131298487 = null;
    }
}
