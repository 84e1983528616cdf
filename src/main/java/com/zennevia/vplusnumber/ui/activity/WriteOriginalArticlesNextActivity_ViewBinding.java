/*
 * Looks up every widget of the screen that follows article writing, by id, in a source view and
 * stores each in a field of WriteOriginalArticlesNextActivity. A missing view or one of the wrong
 * type makes the lookup throw with a message that names the field. Four of the views (release
 * text, image, back button, category text) also get click listeners that all forward to the
 * activity's single onViewClicked. Those four are kept here so that unbind can detach their
 * listeners. The constructor binds everything at once, and unbind may be called only once
 * afterwards.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 原创文章--下一步界面
 */
public class WriteOriginalArticlesNextActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private WriteOriginalArticlesNextActivity target;

    /**
     * These four fields hold the clickable views, so unbind can remove their listeners without
     * looking them up again; each is assigned in the constructor.
     */
    private View view7f090341;
    private View view7f090985;
    private View view7f090343;
    private View view7f090984;

    public WriteOriginalArticlesNextActivity_ViewBinding(WriteOriginalArticlesNextActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WriteOriginalArticlesNextActivity_ViewBinding(final WriteOriginalArticlesNextActivity target, View source) {
        this.target = target;

        target.tvWriteOriginalArticlesNextReleaseQian = Utils.findRequiredViewAsType(source, R.id.tv_writeOriginalArticlesNext_release_qian, "field 'tvWriteOriginalArticlesNextReleaseQian'", TextView.class);
        View view;
        // The raw view is fetched first and cast second because the uncast view is also needed to
        // attach the listener; the description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_writeOriginalArticlesNext_release, "field 'tvWriteOriginalArticlesNextRelease' and method 'onViewClicked'");
        target.tvWriteOriginalArticlesNextRelease = Utils.castView(view, R.id.tv_writeOriginalArticlesNext_release, "field 'tvWriteOriginalArticlesNextRelease'", TextView.class);
        view7f090985 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so fast double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so onViewClicked must tell the views
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_writeOriginalArticlesNext_image, "field 'ivWriteOriginalArticlesNextImage' and method 'onViewClicked'");
        target.ivWriteOriginalArticlesNextImage = Utils.castView(view, R.id.iv_writeOriginalArticlesNext_image, "field 'ivWriteOriginalArticlesNextImage'", ImageView.class);
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast, and need no stored reference
        // for unbinding.
        target.etWriteOriginalArticlesNextInputSource = Utils.findRequiredViewAsType(source, R.id.et_writeOriginalArticlesNext_inputSource, "field 'etWriteOriginalArticlesNextInputSource'", EditText.class);
        target.switchButtonWriteOriginalArticlesNext = Utils.findRequiredViewAsType(source, R.id.switchButton_writeOriginalArticlesNext, "field 'switchButtonWriteOriginalArticlesNext'", Switch.class);
        target.llWriteOriginalArticlesNextImage = Utils.findRequiredViewAsType(source, R.id.ll_writeOriginalArticlesNext_image, "field 'llWriteOriginalArticlesNextImage'", LinearLayout.class);
        target.ivWriteOriginalArticlesNextBg = Utils.findRequiredViewAsType(source, R.id.iv_writeOriginalArticlesNext_bg, "field 'ivWriteOriginalArticlesNextBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_writeOriginalArticlesNext_back, "field 'iv_writeOriginalArticlesNext_back' and method 'onViewClicked'");
        target.iv_writeOriginalArticlesNext_back = Utils.castView(view, R.id.iv_writeOriginalArticlesNext_back, "field 'iv_writeOriginalArticlesNext_back'", ImageView.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_writeOriginalArticlesNext_category, "field 'tv_writeOriginalArticlesNext_category' and method 'onViewClicked'");
        target.tv_writeOriginalArticlesNext_category = Utils.castView(view, R.id.tv_writeOriginalArticlesNext_category, "field 'tv_writeOriginalArticlesNext_category'", TextView.class);
        view7f090984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        WriteOriginalArticlesNextActivity target = this.target;
        // A second call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views of a layout that is no
        // longer bound.
        target.tvWriteOriginalArticlesNextReleaseQian = null;
        target.tvWriteOriginalArticlesNextRelease = null;
        target.ivWriteOriginalArticlesNextImage = null;
        target.etWriteOriginalArticlesNextInputSource = null;
        target.switchButtonWriteOriginalArticlesNext = null;
        target.llWriteOriginalArticlesNextImage = null;
        target.ivWriteOriginalArticlesNextBg = null;
        target.iv_writeOriginalArticlesNext_back = null;
        target.tv_writeOriginalArticlesNext_category = null;
        target.mLoadingView = null;

        // Listeners are removed before the references are dropped, so these views can no longer
        // call into the activity after unbinding.
        view7f090985.setOnClickListener(null);
        view7f090985 = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f090984.setOnClickListener(null);
        view7f090984 = null;
    }
}
