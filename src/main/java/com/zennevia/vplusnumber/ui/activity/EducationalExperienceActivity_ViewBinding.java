/*
 * Connects EducationalExperienceActivity's annotated fields to views under a root and routes
 * clicks on five of them to its onViewClicked. The constructor finds each id, casts it to the
 * field's type, and for the clickable ids keeps the view and attaches a debouncing listener.
 * unbind undoes this by nulling the activity's fields and removing those listeners, and may run
 * only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class EducationalExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EducationalExperienceActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its click listener.
   */
  private View view7f0902b9;

  private View view7f0903e2;

  private View view7f090819;

  private View view7f090818;

  private View view7f09081a;

  /**
   * Uses the window's decor view as the root, so the whole window is searched; setContentView must
   * already have run or the required lookups throw.
   */
  public EducationalExperienceActivity_ViewBinding(EducationalExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationalExperienceActivity_ViewBinding(final EducationalExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The quoted text names the field and method so that error says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_educationalExperience_back, "field 'iv_educationalExperience_back' and method 'onViewClicked'");
    target.iv_educationalExperience_back = Utils.castView(view, R.id.iv_educationalExperience_back, "field 'iv_educationalExperience_back'", ImageView.class);
    view7f0902b9 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling the
    // activity, so a double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.et_educationalExperience_schoolName = Utils.findRequiredViewAsType(source, R.id.et_educationalExperience_schoolName, "field 'et_educationalExperience_schoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_educationalExperience_selectEducation, "field 'll_educationalExperience_selectEducation' and method 'onViewClicked'");
    target.ll_educationalExperience_selectEducation = Utils.castView(view, R.id.ll_educationalExperience_selectEducation, "field 'll_educationalExperience_selectEducation'", LinearLayout.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_educationalExperience_professionalName = Utils.findRequiredViewAsType(source, R.id.et_educationalExperience_professionalName, "field 'et_educationalExperience_professionalName'", EditText.class);
    target.ll_educationalExperience_schoolTime = Utils.findRequiredViewAsType(source, R.id.ll_educationalExperience_schoolTime, "field 'll_educationalExperience_schoolTime'", LinearLayout.class);
    target.tv_educationalExperience_selectEducation = Utils.findRequiredViewAsType(source, R.id.tv_educationalExperience_selectEducation, "field 'tv_educationalExperience_selectEducation'", TextView.class);
    target.ll_educationalExperience = Utils.findRequiredViewAsType(source, R.id.ll_educationalExperience, "field 'll_educationalExperience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_educationalExperience_schoolTime_start, "field 'tv_educationalExperience_schoolTime_start' and method 'onViewClicked'");
    target.tv_educationalExperience_schoolTime_start = Utils.castView(view, R.id.tv_educationalExperience_schoolTime_start, "field 'tv_educationalExperience_schoolTime_start'", TextView.class);
    view7f090819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_educationalExperience_schoolTime_end, "field 'tv_educationalExperience_schoolTime_end' and method 'onViewClicked'");
    target.tv_educationalExperience_schoolTime_end = Utils.castView(view, R.id.tv_educationalExperience_schoolTime_end, "field 'tv_educationalExperience_schoolTime_end'", TextView.class);
    view7f090818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_educationalExperience_school_save, "field 'tv_educationalExperience_school_save' and method 'onViewClicked'");
    target.tv_educationalExperience_school_save = Utils.castView(view, R.id.tv_educationalExperience_school_save, "field 'tv_educationalExperience_school_save'", TextView.class);
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationalExperienceActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the layout's views after
    // unbinding.
    target.iv_educationalExperience_back = null;
    target.et_educationalExperience_schoolName = null;
    target.ll_educationalExperience_selectEducation = null;
    target.et_educationalExperience_professionalName = null;
    target.ll_educationalExperience_schoolTime = null;
    target.tv_educationalExperience_selectEducation = null;
    target.ll_educationalExperience = null;
    target.tv_educationalExperience_schoolTime_start = null;
    target.tv_educationalExperience_schoolTime_end = null;
    target.tv_educationalExperience_school_save = null;

    // Detaches each listener, which also drops its reference to the activity, then forgets the
    // view.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f090819.setOnClickListener(null);
    view7f090819 = null;
    view7f090818.setOnClickListener(null);
    view7f090818 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
  }
}
