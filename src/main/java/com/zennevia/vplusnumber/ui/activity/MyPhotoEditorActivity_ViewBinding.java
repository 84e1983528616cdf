/*
 * Fills MyPhotoEditorActivity's recycler view, save text, back image and caption text from a view
 * tree. The save and back views get debounced listeners that send the tapped view to the
 * activity's single onViewClicked, which has to branch on the view id. The binding keeps its own
 * references to those two views because unbind nulls the activity's fields first and still needs
 * to detach their listeners. unbind may run only once.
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

/**
 * Binds the photo grid views; the back and save clicks go to onViewClicked.
 */
public class MyPhotoEditorActivity_ViewBinding implements Unbinder {
  private MyPhotoEditorActivity target;

  private View tv_myPhotoEditor_saveView;

  private View iv_myPhotoEditor_backView;

  public MyPhotoEditorActivity_ViewBinding(MyPhotoEditorActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup throws because its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public MyPhotoEditorActivity_ViewBinding(final MyPhotoEditorActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_myPhotoEditor, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves three uses: the typed activity field, the private reference and the
    // listener. castView throws if the layout puts something other than a TextView at this id.
    view = Utils.findRequiredView(source, R.id.tv_myPhotoEditor_save, "field 'tv_myPhotoEditor_save' and method 'onViewClicked'");
    target.tv_myPhotoEditor_save = Utils.castView(view, R.id.tv_myPhotoEditor_save, "field 'tv_myPhotoEditor_save'", TextView.class);
    tv_myPhotoEditor_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myPhotoEditor_back, "field 'iv_myPhotoEditor_back' and method 'onViewClicked'");
    target.iv_myPhotoEditor_back = Utils.castView(view, R.id.iv_myPhotoEditor_back, "field 'iv_myPhotoEditor_back'", ImageView.class);
    iv_myPhotoEditor_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_myPhotoEditor_text = Utils.findRequiredViewAsType(source, R.id.tv_myPhotoEditor_text, "field 'tv_myPhotoEditor_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPhotoEditorActivity target = this.target;
    // target is cleared before anything else, so a second unbind call stops here with an exception
    // instead of reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_myPhotoEditor_save = null;
    target.iv_myPhotoEditor_back = null;
    target.tv_myPhotoEditor_text = null;

    tv_myPhotoEditor_saveView.setOnClickListener(null);
    tv_myPhotoEditor_saveView = null;
    iv_myPhotoEditor_backView.setOnClickListener(null);
    iv_myPhotoEditor_backView = null;
  }
}
