/*
 * Binds the account-settings views to an AccountSettingsActivity. The cancel link and the back
 * icon get fields plus click listeners that forward to onViewClicked, while the avatar and the
 * name, position and company texts are only looked up and assigned. unbind nulls all six fields
 * and detaches both listeners, and it throws if called a second time.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    private AccountSettingsActivity target;
    private View view2131296853;
    private View view2131298100;

    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
        // Looks views up from the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
        this.target = target;
        // Required lookup: a missing id throws with this description in the message.
        View view = Utils.findRequiredView(source, R.id.tv_accountSettings_cancelBusinessCard, "field 'tv_accountSettings_cancelBusinessCard' and method 'onViewClicked'");
        target.tv_accountSettings_cancelBusinessCard = Utils.castView(view, R.id.tv_accountSettings_cancelBusinessCard, "field 'tv_accountSettings_cancelBusinessCard'", TextView.class);
        this.view2131298100 = view;
        // Debouncing drops extra clicks until the main thread has handled the one already
        // delivered, so a double tap cannot open two cancel dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_accountSettings_back, "field 'iv_accountSettings_back' and method 'onViewClicked'");
        target.iv_accountSettings_back = Utils.castView(view2, R.id.iv_accountSettings_back, "field 'iv_accountSettings_back'", ImageView.class);
        this.view2131296853 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check, and throws if the view is
        // absent or is not a CircleImageView.
        target.circleImageView_accountSetting_userImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_accountSetting_userImage, "field 'circleImageView_accountSetting_userImage'", CircleImageView.class);
        target.tv_accountSetting_userName = Utils.findRequiredViewAsType(source, R.id.tv_accountSetting_userName, "field 'tv_accountSetting_userName'", TextView.class);
        target.tv_accountSetting_position = Utils.findRequiredViewAsType(source, R.id.tv_accountSetting_position, "field 'tv_accountSetting_position'", TextView.class);
        target.tv_accountSetting_cropName = Utils.findRequiredViewAsType(source, R.id.tv_accountSetting_cropName, "field 'tv_accountSetting_cropName'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means any later unbind hits the check above and throws.
        this.target = null;
        target.tv_accountSettings_cancelBusinessCard = null;
        target.iv_accountSettings_back = null;
        target.circleImageView_accountSetting_userImage = null;
        target.tv_accountSetting_userName = null;
        target.tv_accountSetting_position = null;
        target.tv_accountSetting_cropName = null;
        // Detaching the listeners releases the callbacks that capture the activity.
        this.view2131298100.setOnClickListener(null);
        this.view2131298100 = null;
        this.view2131296853.setOnClickListener(null);
        this.view2131296853 = null;
    }
}
