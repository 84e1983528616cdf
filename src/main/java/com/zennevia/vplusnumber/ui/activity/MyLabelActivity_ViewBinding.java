/*
 * Binds the label screen's views to the activity. A back image and a save text send clicks to
 * onViewClicked; six AutoFlowLayout containers, a selected-count text, five title texts and five
 * LinearLayout rows are also bound. The constructor resolves every view by id under the given root
 * and throws on any view that is missing or of the wrong type. unbind clears all nineteen fields,
 * removes both click listeners and fails if it is called twice.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.zennevia.vplusnumber.R;

public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  /**
   * The two clickable views are held here only so that unbind can remove their listeners.
   */
  private View ivMyLabelBackView;

  private View tvMyLabelSaveView;

  /**
   * Uses the window's decor view as the root, so call this only after setContentView.
   */
  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLabelActivity_ViewBinding(final MyLabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_myLabel_back, "field 'iv_myLabel_back' and method 'onViewClicked'");
    target.iv_myLabel_back = Utils.castView(view, R.id.iv_myLabel_back, "field 'iv_myLabel_back'", ImageView.class);
    ivMyLabelBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save text routes to the same onViewClicked as the back image; the activity branches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.tv_myLabel_save, "field 'tv_myLabel_save' and method 'onViewClicked'");
    target.tv_myLabel_save = Utils.castView(view, R.id.tv_myLabel_save, "field 'tv_myLabel_save'", TextView.class);
    tvMyLabelSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names do not line up here: mFlowLayout takes the view with id flowLayout, while
    // the next line gives the view with id mFlowLayout to mFlowLayoutTui. Changing either id in
    // the layout means changing both lines together.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", AutoFlowLayout.class);
    target.mFlowLayoutTui = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayoutTui'", AutoFlowLayout.class);
    target.mFlowLayout_personalAbility = Utils.findRequiredViewAsType(source, R.id.mFlowLayout_personalAbility, "field 'mFlowLayout_personalAbility'", AutoFlowLayout.class);
    target.mFlowLayout_recommend = Utils.findRequiredViewAsType(source, R.id.mFlowLayout_recommend, "field 'mFlowLayout_recommend'", AutoFlowLayout.class);
    target.mFlowLayout_language = Utils.findRequiredViewAsType(source, R.id.mFlowLayout_language, "field 'mFlowLayout_language'", AutoFlowLayout.class);
    target.mFlowLayout_doOfficeWork = Utils.findRequiredViewAsType(source, R.id.mFlowLayout_doOfficeWork, "field 'mFlowLayout_doOfficeWork'", AutoFlowLayout.class);
    // findRequiredViewAsType finds and casts in one step, and throws with the quoted field name if
    // the id is missing or the class is wrong.
    target.tv_myLabel_Selected_number = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_Selected_number, "field 'tv_myLabel_Selected_number'", TextView.class);
    // Title texts and rows are numbered 1 to 5, each taken from the id of the same name.
    target.tv_myLabel_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_title_1, "field 'tv_myLabel_title_1'", TextView.class);
    target.tv_myLabel_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_title_2, "field 'tv_myLabel_title_2'", TextView.class);
    target.tv_myLabel_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_title_3, "field 'tv_myLabel_title_3'", TextView.class);
    target.tv_myLabel_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_title_4, "field 'tv_myLabel_title_4'", TextView.class);
    target.tv_myLabel_title_5 = Utils.findRequiredViewAsType(source, R.id.tv_myLabel_title_5, "field 'tv_myLabel_title_5'", TextView.class);
    target.ll_myLabel_1 = Utils.findRequiredViewAsType(source, R.id.ll_myLabel_1, "field 'll_myLabel_1'", LinearLayout.class);
    target.ll_myLabel_2 = Utils.findRequiredViewAsType(source, R.id.ll_myLabel_2, "field 'll_myLabel_2'", LinearLayout.class);
    target.ll_myLabel_3 = Utils.findRequiredViewAsType(source, R.id.ll_myLabel_3, "field 'll_myLabel_3'", LinearLayout.class);
    target.ll_myLabel_4 = Utils.findRequiredViewAsType(source, R.id.ll_myLabel_4, "field 'll_myLabel_4'", LinearLayout.class);
    target.ll_myLabel_5 = Utils.findRequiredViewAsType(source, R.id.ll_myLabel_5, "field 'll_myLabel_5'", LinearLayout.class);
  }

  /**
   * target is read and set to null first, so a repeat call throws before anything else runs; the
   * activity's fields are cleared next, then the listeners.
   */
  @Override
  public void unbind() {
    MyLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_myLabel_back = null;
    target.tv_myLabel_save = null;
    target.mFlowLayout = null;
    target.mFlowLayoutTui = null;
    target.mFlowLayout_personalAbility = null;
    target.mFlowLayout_recommend = null;
    target.mFlowLayout_language = null;
    target.mFlowLayout_doOfficeWork = null;
    target.tv_myLabel_Selected_number = null;
    target.tv_myLabel_title_1 = null;
    target.tv_myLabel_title_2 = null;
    target.tv_myLabel_title_3 = null;
    target.tv_myLabel_title_4 = null;
    target.tv_myLabel_title_5 = null;
    target.ll_myLabel_1 = null;
    target.ll_myLabel_2 = null;
    target.ll_myLabel_3 = null;
    target.ll_myLabel_4 = null;
    target.ll_myLabel_5 = null;

    // Removing the listeners drops the anonymous classes, which capture the activity through
    // target.
    ivMyLabelBackView.setOnClickListener(null);
    ivMyLabelBackView = null;
    tvMyLabelSaveView.setOnClickListener(null);
    tvMyLabelSaveView = null;
  }
}
