/*
 * Binds the views of the poster-details screen into fields of MakingPostersDetailsActivity and
 * routes clicks on six of them to its single onViewClicked method. The constructor looks up each
 * id under a root view and fails fast if a view is missing or has the wrong type. For each
 * clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * reverses this by nulling the activity fields and then removing each listener through the saved
 * references, and it throws if called a second time.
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
import com.zennevia.vplusnumber.view.CircleImageView;

public class MakingPostersDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, set to null by unbind so that a second unbind can be detected.
   */
  private MakingPostersDetailsActivity target;
  /**
   * Saved copy of the clickable view, used only by unbind to remove its listener once the activity
   * field has been cleared. The same applies to the five fields that follow.
   */
  private View viewEdit;
  private View viewDel;
  private View viewBack;
  private View viewImage;
  private View viewQRCode;
  private View viewShareNow;

  public MakingPostersDetailsActivity_ViewBinding(MakingPostersDetailsActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the binding against an explicit root view. All lookups below must succeed or the
   * constructor throws, leaving the activity only partly bound.
   */
  public MakingPostersDetailsActivity_ViewBinding(final MakingPostersDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The ids here differ in form from the field names, such as ll_makingPosters_edit for
    // llMakingPostersEdit. The quoted field name is what appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_makingPosters_edit, "field 'llMakingPostersEdit' and method 'onViewClicked'");
    target.llMakingPostersEdit = Utils.castView(view, R.id.ll_makingPosters_edit, "field 'llMakingPostersEdit'", LinearLayout.class);
    viewEdit = view;
    // Each listener captures the final target parameter, not this.target. That is why unbind must
    // remove the listeners to let go of the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_makingPosters_del, "field 'llMakingPostersDel' and method 'onViewClicked'");
    target.llMakingPostersDel = Utils.castView(view, R.id.ll_makingPosters_del, "field 'llMakingPostersDel'", LinearLayout.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_makingPostersDetails_back, "field 'ivMakingPostersDetailsBack' and method 'onViewClicked'");
    target.ivMakingPostersDetailsBack = Utils.castView(view, R.id.iv_makingPostersDetails_back, "field 'ivMakingPostersDetailsBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The main image is both displayed and clickable, so it goes through the
    // untyped-lookup-then-cast path rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_makingPostersDetails_image, "field 'ivMakingPostersDetailsImage' and method 'onViewClicked'");
    target.ivMakingPostersDetailsImage = Utils.castView(view, R.id.iv_makingPostersDetails_image, "field 'ivMakingPostersDetailsImage'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five display-only views are bound with a type check and get no listener.
    target.circleImageViewMakingPostersDetailsAuth = Utils.findRequiredViewAsType(source, R.id.circleImageView_makingPostersDetails_auth, "field 'circleImageViewMakingPostersDetailsAuth'", CircleImageView.class);
    target.tvMakingPostersDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_makingPostersDetails_userName, "field 'tvMakingPostersDetailsUserName'", TextView.class);
    target.tvMakingPostersDetailsUserType = Utils.findRequiredViewAsType(source, R.id.tv_makingPostersDetails_userType, "field 'tvMakingPostersDetailsUserType'", TextView.class);
    target.tvMakingPostersDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_makingPostersDetails_phone, "field 'tvMakingPostersDetailsPhone'", TextView.class);
    target.tvMakingPostersDetailsCompany = Utils.findRequiredViewAsType(source, R.id.tv_makingPostersDetails_company, "field 'tvMakingPostersDetailsCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_makingPostersDetails_QRCode, "field 'ivMakingPostersDetailsQRCode' and method 'onViewClicked'");
    target.ivMakingPostersDetailsQRCode = Utils.castView(view, R.id.iv_makingPostersDetails_QRCode, "field 'ivMakingPostersDetailsQRCode'", ImageView.class);
    viewQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_makingPostersDetails_shareNow, "field 'tv_makingPostersDetails_shareNow' and method 'onViewClicked'");
    target.tv_makingPostersDetails_shareNow = Utils.castView(view, R.id.tv_makingPostersDetails_shareNow, "field 'tv_makingPostersDetails_shareNow'", TextView.class);
    viewShareNow = view;
    // As with the other clickable views, rapid repeat taps are debounced, and the handler receives
    // the tapped View to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container bound last and without a listener. It sits under a different id prefix from the
    // edit and delete containers.
    target.ll_makingPostersDetails = Utils.findRequiredViewAsType(source, R.id.ll_makingPostersDetails, "field 'll_makingPostersDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means the IllegalStateException
    // below fires on any second unbind.
    MakingPostersDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields assigned in the constructor are cleared here, so a field added there also
    // needs a matching line here.
    target.llMakingPostersEdit = null;
    target.llMakingPostersDel = null;
    target.ivMakingPostersDetailsBack = null;
    target.ivMakingPostersDetailsImage = null;
    target.circleImageViewMakingPostersDetailsAuth = null;
    target.tvMakingPostersDetailsUserName = null;
    target.tvMakingPostersDetailsUserType = null;
    target.tvMakingPostersDetailsPhone = null;
    target.tvMakingPostersDetailsCompany = null;
    target.ivMakingPostersDetailsQRCode = null;
    target.tv_makingPostersDetails_shareNow = null;
    target.ll_makingPostersDetails = null;

    // Listeners are removed in constructor order through the saved references, because the
    // activity fields were already nulled above.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewQRCode.setOnClickListener(null);
    viewQRCode = null;
    viewShareNow.setOnClickListener(null);
    viewShareNow = null;
  }
}
