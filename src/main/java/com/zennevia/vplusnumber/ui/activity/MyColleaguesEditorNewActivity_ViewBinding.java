/*
 * Connects the colleague editor screen's views to the activity's fields and sends taps on the back
 * image to its onViewClicked. The constructor looks up each view by id under a root view and
 * assigns it. unbind later clears the same fields and the one click listener, and it may run only
 * once per binding.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class MyColleaguesEditorNewActivity_ViewBinding implements Unbinder {
  private MyColleaguesEditorNewActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back image.
   */
  private View ivMyColleaguesEditorNewBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MyColleaguesEditorNewActivity_ViewBinding(MyColleaguesEditorNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyColleaguesEditorNewActivity_ViewBinding(final MyColleaguesEditorNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_myColleaguesEditor_new_back, "field 'ivMyColleaguesEditorNewBack' and method 'onViewClicked'");
    target.ivMyColleaguesEditorNewBack = Utils.castView(view, R.id.iv_myColleaguesEditor_new_back, "field 'ivMyColleaguesEditorNewBack'", ImageView.class);
    ivMyColleaguesEditorNewBackView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleImageViewMyColleaguesImageNew = Utils.findRequiredViewAsType(source, R.id.circleImageView_myColleagues_image_new, "field 'circleImageViewMyColleaguesImageNew'", CircleImageView.class);
    target.tvMyColleaguesFullNameNew = Utils.findRequiredViewAsType(source, R.id.tv_myColleagues_fullName_new, "field 'tvMyColleaguesFullNameNew'", TextView.class);
    target.tvMyColleaguesEmployeeTypeNew = Utils.findRequiredViewAsType(source, R.id.tv_myColleagues_employeeType_new, "field 'tvMyColleaguesEmployeeTypeNew'", TextView.class);
    target.XrecyclerViewListNew = Utils.findRequiredViewAsType(source, R.id.Xrecycler_view_list_new, "field 'XrecyclerViewListNew'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyColleaguesEditorNewActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyColleaguesEditorNewBack = null;
    target.circleImageViewMyColleaguesImageNew = null;
    target.tvMyColleaguesFullNameNew = null;
    target.tvMyColleaguesEmployeeTypeNew = null;
    target.XrecyclerViewListNew = null;

    ivMyColleaguesEditorNewBackView.setOnClickListener(null);
    ivMyColleaguesEditorNewBackView = null;
  }
}
