/*
 * Connects the views of the business-card editing screen to fields of a
 * BusinessCardInformationEditActivity and later releases them. The constructor finds each of the
 * seventeen views by resource id in the given source view and casts it to its field's type. For
 * ten of them it also installs a click listener that forwards to target.onViewClicked. Those ten
 * clickable views are kept in this object's own fields so unbind can remove their listeners.
 * unbind may run once per instance: it nulls the target's view fields, detaches every listener and
 * clears the held references.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class BusinessCardInformationEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null and then treats a null value as
     * already unbound.
     */
    private BusinessCardInformationEditActivity target;

    /**
     * These clicked views are held only so unbind can clear their listeners. view holds the back
     * image, view2 the save text, and so on in binding order through view10 for the province text.
     */
    private View view;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    private View view10;

    /**
     * Uses the activity window's decor view as the search root, so every id must exist somewhere
     * in that hierarchy. Call this after setContentView or the lookups fail.
     */
    public BusinessCardInformationEditActivity_ViewBinding(BusinessCardInformationEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is absent
     * from source. castView throws when the found view is not of the declared type, so a layout
     * change can stop the whole activity from binding.
     */
    public BusinessCardInformationEditActivity_ViewBinding(final BusinessCardInformationEditActivity target,
            View source) {
        this.target = target;

        // This local is reused for every clickable view. It shadows the field of the same name,
        // which is why the assignments below write this.view explicitly.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_businessCardInformationEdit_back, "field 'iv_businessCardInformationEdit_back' and method 'onViewClicked'");
        target.iv_businessCardInformationEdit_back = Utils.castView(view, R.id.iv_businessCardInformationEdit_back, "field 'iv_businessCardInformationEdit_back'", ImageView.class);
        this.view = view;
        // Debouncing listener: a click that arrives before the previous accepted click's re-enable
        // step has run on the main thread is ignored, so a quick double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by v, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_businessCardInformationEdit_save, "field 'tv_businessCardInformationEdit_save' and method 'onViewClicked'");
        target.tv_businessCardInformationEdit_save = Utils.castView(view, R.id.tv_businessCardInformationEdit_save, "field 'tv_businessCardInformationEdit_save'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_businessCardInformationEdit_name, "field 'll_businessCardInformationEdit_name' and method 'onViewClicked'");
        target.ll_businessCardInformationEdit_name = Utils.castView(view, R.id.ll_businessCardInformationEdit_name, "field 'll_businessCardInformationEdit_name'", LinearLayout.class);
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_businessCardInformationEdit_wx, "field 'll_businessCardInformationEdit_wx' and method 'onViewClicked'");
        target.ll_businessCardInformationEdit_wx = Utils.castView(view, R.id.ll_businessCardInformationEdit_wx, "field 'll_businessCardInformationEdit_wx'", LinearLayout.class);
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_businessCardInformationEdit_phone, "field 'll_businessCardInformationEdit_phone' and method 'onViewClicked'");
        target.ll_businessCardInformationEdit_phone = Utils.castView(view, R.id.ll_businessCardInformationEdit_phone, "field 'll_businessCardInformationEdit_phone'", LinearLayout.class);
        this.view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_businessCardInformationEdit_cardStyle, "field 'iv_businessCardInformationEdit_cardStyle' and method 'onViewClicked'");
        target.iv_businessCardInformationEdit_cardStyle = Utils.castView(view, R.id.iv_businessCardInformationEdit_cardStyle, "field 'iv_businessCardInformationEdit_cardStyle'", ImageView.class);
        this.view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circleImageView_businessCardInformationEditor_headPortrait, "field 'circleImageView_businessCardInformationEditor_headPortrait' and method 'onViewClicked'");
        target.circleImageView_businessCardInformationEditor_headPortrait = Utils.castView(view, R.id.circleImageView_businessCardInformationEditor_headPortrait, "field 'circleImageView_businessCardInformationEditor_headPortrait'", CircleImageView.class);
        this.view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two radio buttons get plain click handlers, not check-change handlers, so the target
        // hears about taps on them through the same onViewClicked path.
        view = Utils.findRequiredView(source, R.id.radioBtn_domestic, "field 'radioBtn_domestic' and method 'onViewClicked'");
        target.radioBtn_domestic = Utils.castView(view, R.id.radioBtn_domestic, "field 'radioBtn_domestic'", RadioButton.class);
        this.view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioBtn_abroad, "field 'radioBtn_abroad' and method 'onViewClicked'");
        target.radioBtn_abroad = Utils.castView(view, R.id.radioBtn_abroad, "field 'radioBtn_abroad'", RadioButton.class);
        this.view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five views are only found and cast, with no listener, so the target reads or sets
        // their content directly. A missing id still throws.
        target.tv_businessCardInformationEdit_phone = Utils.findRequiredViewAsType(source, R.id.tv_businessCardInformationEdit_phone, "field 'tv_businessCardInformationEdit_phone'", TextView.class);
        target.tv_businessCardInformationEdit_position = Utils.findRequiredViewAsType(source, R.id.tv_businessCardInformationEdit_position, "field 'tv_businessCardInformationEdit_position'", TextView.class);
        target.tv_businessCardInformationEdit_wx = Utils.findRequiredViewAsType(source, R.id.tv_businessCardInformationEdit_wx, "field 'tv_businessCardInformationEdit_wx'", TextView.class);
        target.et_businessCardInformationEdit_email = Utils.findRequiredViewAsType(source, R.id.et_businessCardInformationEdit_email, "field 'et_businessCardInformationEdit_email'", EditText.class);
        target.et_businessCardInformationEdit_tel = Utils.findRequiredViewAsType(source, R.id.et_businessCardInformationEdit_tel, "field 'et_businessCardInformationEdit_tel'", EditText.class);
        // The province text is clickable, unlike the neighbouring text and edit fields, and
        // becomes the tenth held view.
        view = Utils.findRequiredView(source, R.id.tv_businessCardInformationEdit_province, "field 'tv_businessCardInformationEdit_province' and method 'onViewClicked'");
        target.tv_businessCardInformationEdit_province = Utils.castView(view, R.id.tv_businessCardInformationEdit_province, "field 'tv_businessCardInformationEdit_province'", TextView.class);
        this.view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two lookups are display-only. tv_businessCardInformationEdit_name is a separate
        // view from the clickable ll_businessCardInformationEdit_name row bound earlier.
        target.et_businessCardInformationEdit_address = Utils.findRequiredViewAsType(source, R.id.et_businessCardInformationEdit_address, "field 'et_businessCardInformationEdit_address'", EditText.class);
        target.tv_businessCardInformationEdit_name = Utils.findRequiredViewAsType(source, R.id.tv_businessCardInformationEdit_name, "field 'tv_businessCardInformationEdit_name'", TextView.class);
    }

    /**
     * Reads and clears target first, so a second call throws "Bindings already cleared." instead
     * of touching the fields again.
     */
    @Override
    public void unbind() {
        BusinessCardInformationEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so they are no longer
        // reachable through it after unbinding.
        target.iv_businessCardInformationEdit_back = null;
        target.tv_businessCardInformationEdit_save = null;
        target.ll_businessCardInformationEdit_name = null;
        target.ll_businessCardInformationEdit_wx = null;
        target.ll_businessCardInformationEdit_phone = null;
        target.iv_businessCardInformationEdit_cardStyle = null;
        target.circleImageView_businessCardInformationEditor_headPortrait = null;
        target.radioBtn_domestic = null;
        target.radioBtn_abroad = null;
        target.tv_businessCardInformationEdit_phone = null;
        target.tv_businessCardInformationEdit_position = null;
        target.tv_businessCardInformationEdit_wx = null;
        target.et_businessCardInformationEdit_email = null;
        target.et_businessCardInformationEdit_tel = null;
        target.tv_businessCardInformationEdit_province = null;
        target.et_businessCardInformationEdit_address = null;
        target.tv_businessCardInformationEdit_name = null;

        // Each anonymous listener holds target, so removing the listeners stops later clicks from
        // reaching the activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
    }
}
