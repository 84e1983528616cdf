/*
 * Connects MySettingsActivity to its layout. Each of the four clickable views is looked up by id,
 * cast to the activity field's type, stored there, and given a debounced click listener that
 * forwards to onViewClicked. ButterKnife.bind in the activity creates it with the decor view.
 * unbind undoes it by nulling the fields and removing the listeners, and may run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MySettingsActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this and uses the null value to detect a second call.
     */
    private MySettingsActivity target;

    /**
     * Each view is held again here so unbind can detach its listener after the activity fields are
     * nulled.
     */
    private View llMySettingClickView;
    private View ivBackClickView;
    private View cancelLoginClickView;
    private View llAboutClickView;

    public MySettingsActivity_ViewBinding(MySettingsActivity target) {
        // Searching from the decor view covers the whole window, so the ids must be in the content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MySettingsActivity_ViewBinding(final MySettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description when the id is missing. A
        // layout without one of the four views therefore breaks binding when the activity is
        // created.
        view = Utils.findRequiredView(source, R.id.ll_my_mySetting, "field 'll_my_mySetting' and method 'onViewClicked'");
        target.ll_my_mySetting = Utils.castView(view, R.id.ll_my_mySetting, "field 'll_my_mySetting'", LinearLayout.class);
        llMySettingClickView = view;
        // Debouncing drops a tap on any bound view that arrives before clicks are re-enabled after
        // the previous one. The clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_mySetting_back, "field 'iv_my_mySetting_back' and method 'onViewClicked'");
        target.iv_my_mySetting_back = Utils.castView(view, R.id.iv_my_mySetting_back, "field 'iv_my_mySetting_back'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accountSettings_cancelLogin, "field 'tv_accountSettings_cancelLogin' and method 'onViewClicked'");
        target.tv_accountSettings_cancelLogin = Utils.castView(view, R.id.tv_accountSettings_cancelLogin, "field 'tv_accountSettings_cancelLogin'", TextView.class);
        cancelLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mySetting_about, "field 'll_mySetting_about' and method 'onViewClicked'");
        target.ll_mySetting_about = Utils.castView(view, R.id.ll_mySetting_about, "field 'll_mySetting_about'", LinearLayout.class);
        llAboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySettingsActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_my_mySetting = null;
        target.iv_my_mySetting_back = null;
        target.tv_accountSettings_cancelLogin = null;
        target.ll_mySetting_about = null;
        llMySettingClickView.setOnClickListener(null);
        llMySettingClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        cancelLoginClickView.setOnClickListener(null);
        cancelLoginClickView = null;
        llAboutClickView.setOnClickListener(null);
        llAboutClickView = null;
    }
}
