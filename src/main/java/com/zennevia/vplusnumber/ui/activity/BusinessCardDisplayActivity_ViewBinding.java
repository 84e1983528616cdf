/*
 * Binds the views of BusinessCardDisplayActivity's window to the activity's fields and routes
 * their clicks to the activity, using ButterKnife's runtime helpers. The constructor looks up each
 * view by resource id under a root view, casts it to the declared field type and stores it on the
 * target. Eleven of those views also get a debouncing click listener that forwards to the single
 * handler onViewClicked. The binding keeps its own references to those eleven clickable views.
 * unbind() can then detach their listeners and null every field it set on the activity. unbind()
 * may run only once, after construction; a second call throws.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class BusinessCardDisplayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is the only marker that the
   * bindings were already cleared.
   */
  private BusinessCardDisplayActivity target;
  /**
   * Each viewXxx field keeps a clickable view so unbind() can remove its listener. The activity's
   * own fields are nulled first, and the share-button view has no activity field at all.
   */
  private View viewCompanyProfileEdit;
  private View viewEditMyBusinessCard;
  private View viewPersonalProfileEditor;
  private View viewMakeCallPhone;
  private View viewIsGood;
  private View viewLiulanNumber;
  private View viewBack;
  private View viewCode;
  private View viewAddQrCode;
  private View viewConsultingService;
  private View viewShareBusinessCards;

  public BusinessCardDisplayActivity_ViewBinding(BusinessCardDisplayActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity must already have set its content view, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any root view that contains all the ids below.
   * It is the caller's job to supply a view where every one is present, since no lookup here is
   * optional.
   */
  public BusinessCardDisplayActivity_ViewBinding(BusinessCardDisplayActivity target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a field and a listener, so the
    // same reference can be cast, stored and given a listener.
    View view;
    // findRequiredView fails if the id is missing under source. The description string names both
    // the field and the click method, so that failure message points at what requested the view.
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_companyProfileEdit, "field 'll_businessCardDisplay_companyProfileEdit' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout and fails with the field
    // description otherwise. The layout's widget type and this field's type must therefore stay in
    // step.
    target.ll_businessCardDisplay_companyProfileEdit = Utils.castView(view, R.id.ll_businessCardDisplay_companyProfileEdit, "field 'll_businessCardDisplay_companyProfileEdit'", LinearLayout.class);
    viewCompanyProfileEdit = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick. The
    // anonymous class captures the constructor's target parameter, not this.target, so it keeps
    // calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, so the activity must tell the
        // sources apart by the clicked view p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_businessCardDisplay_editMyBusinessCard, "field 'tv_businessCardDisplay_editMyBusinessCard' and method 'onViewClicked'");
    target.tv_businessCardDisplay_editMyBusinessCard = Utils.castView(view, R.id.tv_businessCardDisplay_editMyBusinessCard, "field 'tv_businessCardDisplay_editMyBusinessCard'", TextView.class);
    viewEditMyBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_personalProfileEditor, "field 'll_businessCardDisplay_personalProfileEditor' and method 'onViewClicked'");
    target.ll_businessCardDisplay_personalProfileEditor = Utils.castView(view, R.id.ll_businessCardDisplay_personalProfileEditor, "field 'll_businessCardDisplay_personalProfileEditor'", LinearLayout.class);
    viewPersonalProfileEditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call. The binding keeps no reference of its own, because unbind only needs to null
    // the activity field.
    target.iv_businessCardDisplay_userImage = Utils.findRequiredViewAsType(source, R.id.iv_businessCardDisplay_userImage, "field 'iv_businessCardDisplay_userImage'", ImageView.class);
    target.tv_businessCardDisplay_userName = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_userName, "field 'tv_businessCardDisplay_userName'", TextView.class);
    target.tv_businessCardDisplay_position = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_position, "field 'tv_businessCardDisplay_position'", TextView.class);
    target.tv_businessCardDisplay_cropName = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_cropName, "field 'tv_businessCardDisplay_cropName'", TextView.class);
    target.tv_businessCardDisplay_phone = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_phone, "field 'tv_businessCardDisplay_phone'", TextView.class);
    target.tv_businessCardDisplay_email = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_email, "field 'tv_businessCardDisplay_email'", TextView.class);
    target.tv_businessCardDisplay_address = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_address, "field 'tv_businessCardDisplay_address'", TextView.class);
    target.tv_businessCardDisplay_makeCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_makeCallPhone, "field 'tv_businessCardDisplay_makeCallPhone'", TextView.class);
    target.tv_businessCardDisplay_wxAdd = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_wxAdd, "field 'tv_businessCardDisplay_wxAdd'", TextView.class);
    target.tv_businessCardDisplay_emailMack = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_emailMack, "field 'tv_businessCardDisplay_emailMack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_makeCallPhone, "field 'll_businessCardDisplay_makeCallPhone' and method 'onViewClicked'");
    target.ll_businessCardDisplay_makeCallPhone = Utils.castView(view, R.id.ll_businessCardDisplay_makeCallPhone, "field 'll_businessCardDisplay_makeCallPhone'", LinearLayout.class);
    viewMakeCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessCardDisplay_isGood, "field 'iv_businessCardDisplay_isGood' and method 'onViewClicked'");
    target.iv_businessCardDisplay_isGood = Utils.castView(view, R.id.iv_businessCardDisplay_isGood, "field 'iv_businessCardDisplay_isGood'", ImageView.class);
    viewIsGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counter text sits between two clickable views but is display-only. Here it is bound
    // straight to the activity with no listener.
    target.tv_businessCardDisplay_goodNum = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_goodNum, "field 'tv_businessCardDisplay_goodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_liulanNumber, "field 'll_businessCardDisplay_liulanNumber' and method 'onViewClicked'");
    target.ll_businessCardDisplay_liulanNumber = Utils.castView(view, R.id.ll_businessCardDisplay_liulanNumber, "field 'll_businessCardDisplay_liulanNumber'", LinearLayout.class);
    viewLiulanNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five browse-user avatars are separate fields with separate ids. Adding or removing one
    // means changing the layout, this block and the matching lines in unbind together.
    target.circleImageView_browseUsers_1 = Utils.findRequiredViewAsType(source, R.id.circleImageView_browseUsers_1, "field 'circleImageView_browseUsers_1'", CircleImageView.class);
    target.circleImageView_browseUsers_2 = Utils.findRequiredViewAsType(source, R.id.circleImageView_browseUsers_2, "field 'circleImageView_browseUsers_2'", CircleImageView.class);
    target.circleImageView_browseUsers_3 = Utils.findRequiredViewAsType(source, R.id.circleImageView_browseUsers_3, "field 'circleImageView_browseUsers_3'", CircleImageView.class);
    target.circleImageView_browseUsers_4 = Utils.findRequiredViewAsType(source, R.id.circleImageView_browseUsers_4, "field 'circleImageView_browseUsers_4'", CircleImageView.class);
    target.circleImageView_browseUsers_5 = Utils.findRequiredViewAsType(source, R.id.circleImageView_browseUsers_5, "field 'circleImageView_browseUsers_5'", CircleImageView.class);
    target.tv_businessCardDisplay_liulan_numbers = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_liulan_numbers, "field 'tv_businessCardDisplay_liulan_numbers'", TextView.class);
    target.circleImageView_businessCardDisplay_cropImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_businessCardDisplay_cropImage, "field 'circleImageView_businessCardDisplay_cropImage'", CircleImageView.class);
    target.tv_businessCardDisplay_cropName_z = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_cropName_z, "field 'tv_businessCardDisplay_cropName_z'", TextView.class);
    target.tv_businessCardDisplay_cropContent = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_cropContent, "field 'tv_businessCardDisplay_cropContent'", TextView.class);
    target.iv_businessCardDisplay_cropContentImage = Utils.findRequiredViewAsType(source, R.id.iv_businessCardDisplay_cropContentImage, "field 'iv_businessCardDisplay_cropContentImage'", ImageView.class);
    target.tv_businesscardDisplay_personal_content = Utils.findRequiredViewAsType(source, R.id.tv_businesscardDisplay_personal_content, "field 'tv_businesscardDisplay_personal_content'", TextView.class);
    // The back arrow goes through the same onViewClicked handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.iv_businessCardDisplay_back, "field 'iv_businessCardDisplay_back' and method 'onViewClicked'");
    target.iv_businessCardDisplay_back = Utils.castView(view, R.id.iv_businessCardDisplay_back, "field 'iv_businessCardDisplay_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_code, "field 'll_businessCardDisplay_code' and method 'onViewClicked'");
    target.ll_businessCardDisplay_code = Utils.castView(view, R.id.ll_businessCardDisplay_code, "field 'll_businessCardDisplay_code'", LinearLayout.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_businessCardDisplay_cropTitle = Utils.findRequiredViewAsType(source, R.id.tv_businessCardDisplay_cropTitle, "field 'tv_businessCardDisplay_cropTitle'", TextView.class);
    // This container is only bound as a field; no click on it reaches the activity through this
    // binding.
    target.ll_businessCardDisplay_shareImage = Utils.findRequiredViewAsType(source, R.id.ll_businessCardDisplay_shareImage, "field 'll_businessCardDisplay_shareImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_businessCardDisplay_AddQrCode, "field 'll_businessCardDisplay_AddQrCode' and method 'onViewClicked'");
    target.ll_businessCardDisplay_AddQrCode = Utils.castView(view, R.id.ll_businessCardDisplay_AddQrCode, "field 'll_businessCardDisplay_AddQrCode'", LinearLayout.class);
    viewAddQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_businessCardDisplay_callwxemail = Utils.findRequiredViewAsType(source, R.id.ll_businessCardDisplay_callwxemail, "field 'll_businessCardDisplay_callwxemail'", LinearLayout.class);
    // The only RelativeLayout here. Its cast uses RelativeLayout.class, so the layout element must
    // keep that type.
    view = Utils.findRequiredView(source, R.id.rl_businessCard_consultingService, "field 'rl_businessCard_consultingService' and method 'onViewClicked'");
    target.rl_businessCard_consultingService = Utils.castView(view, R.id.rl_businessCard_consultingService, "field 'rl_businessCard_consultingService'", RelativeLayout.class);
    viewConsultingService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleImageView_businessCard_consultingService = Utils.findRequiredViewAsType(source, R.id.circleImageView_businessCard_consultingService, "field 'circleImageView_businessCard_consultingService'", CircleImageView.class);
    // This view is bound for its click alone. It has no activity field, and the description names
    // only the method. viewShareBusinessCards is therefore the only reference that lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_businessCardDisplay_shareBusinessCards, "method 'onViewClicked'");
    viewShareBusinessCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the check and the field clearing below act on one
    // reference. The null test makes a repeated unbind throw instead of silently doing nothing.
    BusinessCardDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding itself no longer holds the activity, and
    // any further unbind call fails at the check above.
    this.target = null;

    // Every field that the constructor assigned on the activity is reset to null. Activity code
    // that reads these fields after unbind will find null, not a view.
    target.ll_businessCardDisplay_companyProfileEdit = null;
    target.tv_businessCardDisplay_editMyBusinessCard = null;
    target.ll_businessCardDisplay_personalProfileEditor = null;
    target.iv_businessCardDisplay_userImage = null;
    target.tv_businessCardDisplay_userName = null;
    target.tv_businessCardDisplay_position = null;
    target.tv_businessCardDisplay_cropName = null;
    target.tv_businessCardDisplay_phone = null;
    target.tv_businessCardDisplay_email = null;
    target.tv_businessCardDisplay_address = null;
    target.tv_businessCardDisplay_makeCallPhone = null;
    target.tv_businessCardDisplay_wxAdd = null;
    target.tv_businessCardDisplay_emailMack = null;
    target.ll_businessCardDisplay_makeCallPhone = null;
    target.iv_businessCardDisplay_isGood = null;
    target.tv_businessCardDisplay_goodNum = null;
    target.ll_businessCardDisplay_liulanNumber = null;
    target.circleImageView_browseUsers_1 = null;
    target.circleImageView_browseUsers_2 = null;
    target.circleImageView_browseUsers_3 = null;
    target.circleImageView_browseUsers_4 = null;
    target.circleImageView_browseUsers_5 = null;
    target.tv_businessCardDisplay_liulan_numbers = null;
    target.circleImageView_businessCardDisplay_cropImage = null;
    target.tv_businessCardDisplay_cropName_z = null;
    target.tv_businessCardDisplay_cropContent = null;
    target.iv_businessCardDisplay_cropContentImage = null;
    target.tv_businesscardDisplay_personal_content = null;
    target.iv_businessCardDisplay_back = null;
    target.ll_businessCardDisplay_code = null;
    target.tv_businessCardDisplay_cropTitle = null;
    target.ll_businessCardDisplay_shareImage = null;
    target.ll_businessCardDisplay_AddQrCode = null;
    target.ll_businessCardDisplay_callwxemail = null;
    target.rl_businessCard_consultingService = null;
    target.circleImageView_businessCard_consultingService = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // just nulled. Otherwise these views would keep calling the activity's onViewClicked through
    // the captured target.
    viewCompanyProfileEdit.setOnClickListener(null);
    viewCompanyProfileEdit = null;
    viewEditMyBusinessCard.setOnClickListener(null);
    viewEditMyBusinessCard = null;
    viewPersonalProfileEditor.setOnClickListener(null);
    viewPersonalProfileEditor = null;
    viewMakeCallPhone.setOnClickListener(null);
    viewMakeCallPhone = null;
    viewIsGood.setOnClickListener(null);
    viewIsGood = null;
    viewLiulanNumber.setOnClickListener(null);
    viewLiulanNumber = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewAddQrCode.setOnClickListener(null);
    viewAddQrCode = null;
    viewConsultingService.setOnClickListener(null);
    viewConsultingService = null;
    // Without this pair the share button alone would keep its listener, since no activity field
    // refers to it.
    viewShareBusinessCards.setOnClickListener(null);
    viewShareBusinessCards = null;
  }
}
