/*
 * Binds the views of the register/login screen to fields of a RegisterLoginMainActivity and routes
 * clicks on seven of them to its onViewClicked method, using ButterKnife's Utils helpers. The
 * constructor fills the activity's fields and keeps its own references to each clickable view.
 * unbind reverses this: it nulls the fields and detaches the listeners, and it may run only once
 * per binding.
 */
package com.zennevia.vplusnumber.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class RegisterLoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private RegisterLoginMainActivity target;

  /**
   * Held, like the six view fields below it, because unbind nulls the activity's fields before it
   * detaches the listeners, so these copies are the only way left to reach the clickable views.
   */
  private View loginView;

  private View getVerificationCodeView;

  private View deleteView;

  private View agreeView;

  private View backView;

  private View privacyPolicyView;

  private View userAgreementView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole content. The
   * content view must already be set, or the required lookups below fail.
   */
  public RegisterLoginMainActivity_ViewBinding(RegisterLoginMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterLoginMainActivity_ViewBinding(final RegisterLoginMainActivity target,
      View source) {
    this.target = target;

    // Scratch slot reused for each clickable view, so it can be cast into a field, stored and
    // given a listener.
    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or has
    // another type; the quoted description only feeds that error message.
    target.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber, "field 'et_registerLoginMain_PleaseEnterYourMobilePhoneNumber'", EditText.class);
    target.et_registerLoginMain_PleaseInputPassword = Utils.findRequiredViewAsType(source, R.id.et_registerLoginMain_PleaseInputPassword, "field 'et_registerLoginMain_PleaseInputPassword'", EditText.class);
    target.tv_registerLoginMain_forgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_registerLoginMain_forgetPassword, "field 'tv_registerLoginMain_forgetPassword'", TextView.class);
    // Looked up uncast first, because the same View object is needed for the typed field, the
    // saved reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_registerLoginMain_Login, "field 'tv_registerLoginMain_Login' and method 'onViewClicked'");
    target.tv_registerLoginMain_Login = Utils.castView(view, R.id.tv_registerLoginMain_Login, "field 'tv_registerLoginMain_Login'", TextView.class);
    loginView = view;
    // The debouncing listener drops further clicks that arrive while an earlier debounced click is
    // still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by p0.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached here.
    target.tv_registerLoginMain_Login_qian = Utils.findRequiredViewAsType(source, R.id.tv_registerLoginMain_Login_qian, "field 'tv_registerLoginMain_Login_qian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registerLoginMain_getVerificationCode, "field 'tv_registerLoginMain_getVerificationCode' and method 'onViewClicked'");
    target.tv_registerLoginMain_getVerificationCode = Utils.castView(view, R.id.tv_registerLoginMain_getVerificationCode, "field 'tv_registerLoginMain_getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_registerLoginMain_delete, "field 'iv_registerLoginMain_delete' and method 'onViewClicked'");
    target.iv_registerLoginMain_delete = Utils.castView(view, R.id.iv_registerLoginMain_delete, "field 'iv_registerLoginMain_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only bound; any click handling for them has to be set up elsewhere.
    target.tv_registerLoginMain_passwordLogin = Utils.findRequiredViewAsType(source, R.id.tv_registerLoginMain_passwordLogin, "field 'tv_registerLoginMain_passwordLogin'", TextView.class);
    target.tv_registerLoginMain_register = Utils.findRequiredViewAsType(source, R.id.tv_registerLoginMain_register, "field 'tv_registerLoginMain_register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_registerLoginMain_agreest, "field 'iv_registerLoginMain_agreest' and method 'onViewClicked'");
    target.iv_registerLoginMain_agreest = Utils.castView(view, R.id.iv_registerLoginMain_agreest, "field 'iv_registerLoginMain_agreest'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_registerLoginMain_back, "field 'iv_registerLoginMain_back' and method 'onViewClicked'");
    target.iv_registerLoginMain_back = Utils.castView(view, R.id.iv_registerLoginMain_back, "field 'iv_registerLoginMain_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerLoginMain_privacyPolicy, "field 'tv_registerLoginMain_privacyPolicy' and method 'onViewClicked'");
    target.tv_registerLoginMain_privacyPolicy = Utils.castView(view, R.id.tv_registerLoginMain_privacyPolicy, "field 'tv_registerLoginMain_privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerLoginMain_userAgreement, "field 'tv_registerLoginMain_userAgreement' and method 'onViewClicked'");
    target.tv_registerLoginMain_userAgreement = Utils.castView(view, R.id.tv_registerLoginMain_userAgreement, "field 'tv_registerLoginMain_userAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLoginMainActivity target = this.target;
    // A second unbind, or one on a cleared binding, fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips even if a later step throws.
    this.target = null;

    target.et_registerLoginMain_PleaseEnterYourMobilePhoneNumber = null;
    target.et_registerLoginMain_PleaseInputPassword = null;
    target.tv_registerLoginMain_forgetPassword = null;
    target.tv_registerLoginMain_Login = null;
    target.tv_registerLoginMain_Login_qian = null;
    target.tv_registerLoginMain_getVerificationCode = null;
    target.iv_registerLoginMain_delete = null;
    target.tv_registerLoginMain_passwordLogin = null;
    target.tv_registerLoginMain_register = null;
    target.iv_registerLoginMain_agreest = null;
    target.iv_registerLoginMain_back = null;
    target.tv_registerLoginMain_privacyPolicy = null;
    target.tv_registerLoginMain_userAgreement = null;

    // Removing the listener drops the view's link to the activity; nulling the saved reference
    // then releases the view from this binding.
    loginView.setOnClickListener(null);
    loginView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
