/*
 * Connects the views of the personal profile editor screen to fields of
 * PersonalProfileEditorActivity and sends taps on seven of them to the activity's single
 * onViewClicked method. The constructor finds each view by id under a root view, casts it into the
 * activity's field, and keeps the seven clickable views in its own fields. unbind later nulls the
 * activity's fields and removes those listeners. Create the binding after the activity's content
 * view is set, and call unbind at most once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

/**
 * The binding holds the activity only from construction until unbind, so a null target means the
 * binding has already been released.
 */
public class PersonalProfileEditorActivity_ViewBinding implements Unbinder {
  private PersonalProfileEditorActivity target;

  /**
   * Each of the seven View fields below keeps one clickable view so unbind can remove its listener
   * after the activity's fields are nulled; being private, they are read only in unbind.
   */
  private View selfIntroductionView;

  private View schoolView;

  private View labelView;

  private View videoView;

  private View photoView;

  private View homeView;

  private View backView;

  /**
   * The search root is the window's decor view, so any id in the whole window is found, but
   * setContentView must already have run or the first required lookup fails.
   */
  @UiThread
  public PersonalProfileEditorActivity_ViewBinding(PersonalProfileEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProfileEditorActivity_ViewBinding(final PersonalProfileEditorActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView returns a plain View, castView
    // checks it against the declared widget type, and the same instance goes into both the
    // activity field and this class's own field.
    View view;
    // findRequiredView puts the description string in the error it raises when source has no view
    // with this id, so a layout missing any bound id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_selfIntroduction, "field 'll_personalProfileEditor_selfIntroduction' and method 'onViewClicked'");
    target.ll_personalProfileEditor_selfIntroduction = Utils.castView(view, R.id.ll_personalProfileEditor_selfIntroduction, "field 'll_personalProfileEditor_selfIntroduction'", LinearLayout.class);
    selfIntroductionView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once. Every listener here calls the same method,
    // so the activity must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_school, "field 'll_personalProfileEditor_school' and method 'onViewClicked'");
    target.ll_personalProfileEditor_school = Utils.castView(view, R.id.ll_personalProfileEditor_school, "field 'll_personalProfileEditor_school'", LinearLayout.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_label, "field 'll_personalProfileEditor_label' and method 'onViewClicked'");
    target.ll_personalProfileEditor_label = Utils.castView(view, R.id.ll_personalProfileEditor_label, "field 'll_personalProfileEditor_label'", LinearLayout.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_video, "field 'll_personalProfileEditor_video' and method 'onViewClicked'");
    target.ll_personalProfileEditor_video = Utils.castView(view, R.id.ll_personalProfileEditor_video, "field 'll_personalProfileEditor_video'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_photo, "field 'll_personalProfileEditor_photo' and method 'onViewClicked'");
    target.ll_personalProfileEditor_photo = Utils.castView(view, R.id.ll_personalProfileEditor_photo, "field 'll_personalProfileEditor_photo'", LinearLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no field of their own here, so unbind only nulls them
    // in the activity.
    target.tv_personalProfileEditor_selfIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_selfIntroduction, "field 'tv_personalProfileEditor_selfIntroduction'", TextView.class);
    target.tv_personalProfileEditor_school = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_school, "field 'tv_personalProfileEditor_school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personalProfileEditor_home, "field 'll_personalProfileEditor_home' and method 'onViewClicked'");
    target.ll_personalProfileEditor_home = Utils.castView(view, R.id.ll_personalProfileEditor_home, "field 'll_personalProfileEditor_home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_personalProfileEditor_home = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_home, "field 'tv_personalProfileEditor_home'", TextView.class);
    target.tv_personalProfileEditor_myLabel_1 = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_myLabel_1, "field 'tv_personalProfileEditor_myLabel_1'", TextView.class);
    target.tv_personalProfileEditor_myLabel_2 = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_myLabel_2, "field 'tv_personalProfileEditor_myLabel_2'", TextView.class);
    target.tv_personalProfileEditor_dengdeng = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_dengdeng, "field 'tv_personalProfileEditor_dengdeng'", TextView.class);
    target.tv_personalProfileEditor_videoNum = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_videoNum, "field 'tv_personalProfileEditor_videoNum'", TextView.class);
    target.tv_personalProfileEditor_photoNum = Utils.findRequiredViewAsType(source, R.id.tv_personalProfileEditor_photoNum, "field 'tv_personalProfileEditor_photoNum'", TextView.class);
    // The back arrow is an ImageView rather than a LinearLayout, but it uses the same
    // onViewClicked handler as the six rows above.
    view = Utils.findRequiredView(source, R.id.iv_personalProfileEditor_back, "field 'iv_personalProfileEditor_back' and method 'onViewClicked'");
    target.iv_personalProfileEditor_back = Utils.castView(view, R.id.iv_personalProfileEditor_back, "field 'iv_personalProfileEditor_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled at the start of the first call, so a second call throws
   * IllegalStateException; after unbind, the activity's bound fields are null and must not be
   * used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalProfileEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_personalProfileEditor_selfIntroduction = null;
    target.ll_personalProfileEditor_school = null;
    target.ll_personalProfileEditor_label = null;
    target.ll_personalProfileEditor_video = null;
    target.ll_personalProfileEditor_photo = null;
    target.tv_personalProfileEditor_selfIntroduction = null;
    target.tv_personalProfileEditor_school = null;
    target.ll_personalProfileEditor_home = null;
    target.tv_personalProfileEditor_home = null;
    target.tv_personalProfileEditor_myLabel_1 = null;
    target.tv_personalProfileEditor_myLabel_2 = null;
    target.tv_personalProfileEditor_dengdeng = null;
    target.tv_personalProfileEditor_videoNum = null;
    target.tv_personalProfileEditor_photoNum = null;
    target.iv_personalProfileEditor_back = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reach the activity; the fields are then nulled so this binding holds no views either.
    selfIntroductionView.setOnClickListener(null);
    selfIntroductionView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
