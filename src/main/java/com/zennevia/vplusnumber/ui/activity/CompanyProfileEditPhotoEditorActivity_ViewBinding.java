/*
 * Binds the activity's RecyclerView, save and back views and loading indicator from a source view,
 * and routes clicks on the save and back views to onViewClicked. The one-argument constructor uses
 * the activity's decor view as the source. Each lookup is required, so a missing view fails the
 * binding.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CompanyProfileEditPhotoEditorActivity_ViewBinding implements Unbinder {
  private CompanyProfileEditPhotoEditorActivity target;

  /**
   * Kept so unbind can remove the save view's click listener.
   */
  private View view7f0908b5;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f0902f8;

  public CompanyProfileEditPhotoEditorActivity_ViewBinding(
      CompanyProfileEditPhotoEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProfileEditPhotoEditorActivity_ViewBinding(
      final CompanyProfileEditPhotoEditorActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_myPhotoEditor, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_myPhotoEditor_save, "field 'tv_myPhotoEditor_save' and method 'onViewClicked'");
    target.tv_myPhotoEditor_save = Utils.castView(view, R.id.tv_myPhotoEditor_save, "field 'tv_myPhotoEditor_save'", TextView.class);
    view7f0908b5 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myPhotoEditor_back, "field 'iv_myPhotoEditor_back' and method 'onViewClicked'");
    target.iv_myPhotoEditor_back = Utils.castView(view, R.id.iv_myPhotoEditor_back, "field 'iv_myPhotoEditor_back'", ImageView.class);
    view7f0902f8 = view;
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
    CompanyProfileEditPhotoEditorActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_myPhotoEditor_save = null;
    target.iv_myPhotoEditor_back = null;
    target.mLoadingView = null;

    // Listeners are removed so the views no longer call into the activity.
    view7f0908b5.setOnClickListener(null);
    view7f0908b5 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
  }
}
