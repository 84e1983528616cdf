/*
 * Binds the views of the poster-making screen into fields of MakingPostersActivity and sends
 * clicks on five of them to its onViewClicked method, using ButterKnife helpers. The constructor
 * finds each view by resource id under a root view, checks its type, stores it in the activity
 * field, and for clickable views also keeps its own reference and attaches a debouncing listener.
 * unbind clears the activity fields and then detaches every listener. It may run only once,
 * because a second call throws IllegalStateException.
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

public class MakingPostersActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which also marks the binding
   * as used up.
   */
  private MakingPostersActivity target;
  /**
   * Kept apart from the activity's own field so unbind can still remove the click listener after
   * it has nulled that field. The other four View fields below serve the same purpose for their
   * views.
   */
  private View viewBtnClick;
  private View viewErWeiMa;
  private View viewGeneratePoster;
  private View viewClose;
  private View viewDis;

  /**
   * Searches from the window's decor view, so the activity's content must already be set. Before
   * setContentView the required lookups find nothing and throw.
   */
  public MakingPostersActivity_ViewBinding(MakingPostersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakingPostersActivity_ViewBinding(final MakingPostersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view is not an ImageView. A layout mismatch therefore fails here
    // at bind time rather than later as a NullPointerException.
    target.ivMakingPostersImage = Utils.findRequiredViewAsType(source, R.id.iv_makingPosters_image, "field 'ivMakingPostersImage'", ImageView.class);
    // Clickable views are fetched untyped first so the one View can be cast into the typed field
    // and also given a listener. The description names both the field and the method so a failure
    // message covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_makingPosters_btn_click, "field 'tv_makingPosters_btn_click' and method 'onViewClicked'");
    target.tv_makingPosters_btn_click = Utils.castView(view, R.id.tv_makingPosters_btn_click, "field 'tv_makingPosters_btn_click'", TextView.class);
    viewBtnClick = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled. Every clickable view here forwards to the same onViewClicked, which
    // receives the clicked View to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_makingPosters_imageErWeiMa, "field 'iv_makingPosters_imageErWeiMa' and method 'onViewClicked'");
    target.iv_makingPosters_imageErWeiMa = Utils.castView(view, R.id.iv_makingPosters_imageErWeiMa, "field 'iv_makingPosters_imageErWeiMa'", ImageView.class);
    viewErWeiMa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field and no listener, so unbind has nothing to detach for them.
    target.circleImageView_makingPosters = Utils.findRequiredViewAsType(source, R.id.circleImageView_makingPosters, "field 'circleImageView_makingPosters'", CircleImageView.class);
    target.tv_makingPosters_userName = Utils.findRequiredViewAsType(source, R.id.tv_makingPosters_userName, "field 'tv_makingPosters_userName'", TextView.class);
    target.tv_makingPosters_position = Utils.findRequiredViewAsType(source, R.id.tv_makingPosters_position, "field 'tv_makingPosters_position'", TextView.class);
    target.tv_makingPosters_cropName = Utils.findRequiredViewAsType(source, R.id.tv_makingPosters_cropName, "field 'tv_makingPosters_cropName'", TextView.class);
    target.tv_makingPosters_phone = Utils.findRequiredViewAsType(source, R.id.tv_makingPosters_phone, "field 'tv_makingPosters_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_makingPosters_image_generatePoster, "field 'tv_makingPosters_image_generatePoster' and method 'onViewClicked'");
    target.tv_makingPosters_image_generatePoster = Utils.castView(view, R.id.tv_makingPosters_image_generatePoster, "field 'tv_makingPosters_image_generatePoster'", TextView.class);
    viewGeneratePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_makingPosters_image_qie = Utils.findRequiredViewAsType(source, R.id.ll_makingPosters_image_qie, "field 'll_makingPosters_image_qie'", LinearLayout.class);
    // Last display-only lookup. Like the others it throws if the id is absent or the type differs.
    target.rl_makingPoster = Utils.findRequiredViewAsType(source, R.id.rl_makingPoster, "field 'rl_makingPoster'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_makingPosters_close, "field 'iv_makingPosters_close' and method 'onViewClicked'");
    target.iv_makingPosters_close = Utils.castView(view, R.id.iv_makingPosters_close, "field 'iv_makingPosters_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_makingPosters_dis, "field 'iv_makingPosters_dis' and method 'onViewClicked'");
    target.iv_makingPosters_dis = Utils.castView(view, R.id.iv_makingPosters_dis, "field 'iv_makingPosters_dis'", ImageView.class);
    viewDis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a repeated unbind hit
    // the null check and throw instead of touching the views again.
    MakingPostersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any later use of these fields from the
    // activity throws NullPointerException.
    target.ivMakingPostersImage = null;
    target.tv_makingPosters_btn_click = null;
    target.iv_makingPosters_imageErWeiMa = null;
    target.circleImageView_makingPosters = null;
    target.tv_makingPosters_userName = null;
    target.tv_makingPosters_position = null;
    target.tv_makingPosters_cropName = null;
    target.tv_makingPosters_phone = null;
    target.tv_makingPosters_image_generatePoster = null;
    target.ll_makingPosters_image_qie = null;
    target.rl_makingPoster = null;
    target.iv_makingPosters_close = null;
    target.iv_makingPosters_dis = null;

    // Detaching the listeners drops the reference each anonymous listener holds to the activity
    // through the captured target, so the views stop keeping it reachable.
    viewBtnClick.setOnClickListener(null);
    viewBtnClick = null;
    viewErWeiMa.setOnClickListener(null);
    viewErWeiMa = null;
    viewGeneratePoster.setOnClickListener(null);
    viewGeneratePoster = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDis.setOnClickListener(null);
    viewDis = null;
  }
}
