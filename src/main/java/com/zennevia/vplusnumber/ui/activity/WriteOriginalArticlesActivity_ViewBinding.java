/*
 * Binds WriteOriginalArticlesActivity's annotated fields to views in its layout and sends clicks
 * on the album, camera, next and back views to onViewClicked. The constructor must run after
 * setContentView, since each lookup is required and throws when the id is missing from the
 * hierarchy. unbind() undoes the binding by nulling the fields and detaching the listeners, and
 * can run only once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.write.view.FontStylePanel;
import com.zennevia.vplusnumber.view.write.view.RichEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class WriteOriginalArticlesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released, so a second unbind throws.
   */
  private WriteOriginalArticlesActivity target;

  /**
   * These four fields hold, in order, the album, camera, back and next views, so unbind can detach
   * the click listeners it set.
   */
  private View view7f090344;

  private View view7f090346;

  private View view7f090345;

  private View view7f090987;

  public WriteOriginalArticlesActivity_ViewBinding(WriteOriginalArticlesActivity target) {
    // The decor view is used as the search root because it contains the content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WriteOriginalArticlesActivity_ViewBinding(final WriteOriginalArticlesActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; a missing id or a wrong view type fails with a message naming
    // the field.
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.fontStylePanel, "field 'fontStylePanel'", FontStylePanel.class);
    view = Utils.findRequiredView(source, R.id.iv_writeOriginalArticles_album, "field 'ivWriteOriginalArticlesAlbum' and method 'onViewClicked'");
    target.ivWriteOriginalArticlesAlbum = Utils.castView(view, R.id.iv_writeOriginalArticles_album, "field 'ivWriteOriginalArticlesAlbum'", ImageView.class);
    view7f090344 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice, for example starting two camera or picker activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_writeOriginalArticles_camera, "field 'ivWriteOriginalArticlesCamera' and method 'onViewClicked'");
    target.ivWriteOriginalArticlesCamera = Utils.castView(view, R.id.iv_writeOriginalArticles_camera, "field 'ivWriteOriginalArticlesCamera'", ImageView.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_writeOriginalArticles_next, "field 'tvWriteOriginalArticlesNext' and method 'onViewClicked'");
    target.tvWriteOriginalArticlesNext = Utils.castView(view, R.id.tv_writeOriginalArticles_next, "field 'tvWriteOriginalArticlesNext'", TextView.class);
    view7f090987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title field and the loading view are bound without listeners, as they take no clicks.
    target.et_writeOriginalArticles_title = Utils.findRequiredViewAsType(source, R.id.et_writeOriginalArticles_title, "field 'et_writeOriginalArticles_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_writeOriginalArticles_back, "field 'iv_writeOriginalArticles_back' and method 'onViewClicked'");
    target.iv_writeOriginalArticles_back = Utils.castView(view, R.id.iv_writeOriginalArticles_back, "field 'iv_writeOriginalArticles_back'", ImageView.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.mLoadingView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    WriteOriginalArticlesActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the listeners of already
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richEditText = null;
    target.fontStylePanel = null;
    target.ivWriteOriginalArticlesAlbum = null;
    target.ivWriteOriginalArticlesCamera = null;
    target.tvWriteOriginalArticlesNext = null;
    target.et_writeOriginalArticles_title = null;
    target.iv_writeOriginalArticles_back = null;
    target.mLoadingView = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090987.setOnClickListener(null);
    view7f090987 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
  }
}
