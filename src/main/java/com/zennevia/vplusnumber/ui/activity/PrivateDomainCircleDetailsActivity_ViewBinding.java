/*
 * Connects the views of a private domain circle detail screen to fields of
 * PrivateDomainCircleDetailsActivity and sends taps on four of them to the activity's single
 * onViewClicked method: the thumbs-up row, the video play icon, the publish text and the back
 * arrow. The constructor finds every view by id under a root view and casts it to the field's
 * declared type, such as MyListView, CircleImageView, GridView, VideoView or EditText. It keeps
 * the four clickable views in its own fields so unbind can remove their listeners after nulling
 * all twenty-five activity fields. Create it after the content view is set and unbind it at most
 * once.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;

/**
 * target is non-null from construction until the first unbind, and unbind uses that as its check
 * for already-cleared bindings.
 */
public class PrivateDomainCircleDetailsActivity_ViewBinding implements Unbinder {
  private PrivateDomainCircleDetailsActivity target;

  /**
   * These four fields are read only in unbind, where their listeners are removed; after the
   * activity's fields are nulled, they are the only references left to these views for that step.
   */
  private View giveThumbsUpView;

  private View videoPlayView;

  private View publishView;

  private View backView;

  /**
   * Searching from the decor view covers the whole window, so setContentView must already have
   * run; the two-argument constructor accepts any other root.
   */
  @UiThread
  public PrivateDomainCircleDetailsActivity_ViewBinding(
      PrivateDomainCircleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateDomainCircleDetailsActivity_ViewBinding(
      final PrivateDomainCircleDetailsActivity target, View source) {
    this.target = target;

    // view holds each clickable lookup long enough to store it in the activity field, after
    // castView's type check, and in this class's own field before the listener is attached.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. Like findRequiredView, it
    // raises an error quoting the description string if the id is missing or the view has another
    // type, so the layout must contain every id bound here.
    target.myLv_privateDomainCircleDetails = Utils.findRequiredViewAsType(source, R.id.myLv_privateDomainCircleDetails, "field 'myLv_privateDomainCircleDetails'", MyListView.class);
    // This row's id has a privateDomainCircle_item prefix, unlike the other detail ids, but it is
    // still looked up in the same source, so the detail layout itself must contain it.
    view = Utils.findRequiredView(source, R.id.ll_privateDomainCircle_item_giveTheThumbsUp, "field 'll_privateDomainCircle_item_giveTheThumbsUp' and method 'onViewClicked'");
    target.ll_privateDomainCircle_item_giveTheThumbsUp = Utils.castView(view, R.id.ll_privateDomainCircle_item_giveTheThumbsUp, "field 'll_privateDomainCircle_item_giveTheThumbsUp'", LinearLayout.class);
    giveThumbsUpView = view;
    // All four listeners call the same onViewClicked, so the activity must branch on p0's id. The
    // debouncing base class drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleImageView_privateDomainCircleDetails_userImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_userImage, "field 'circleImageView_privateDomainCircleDetails_userImage'", CircleImageView.class);
    target.tv_privateDomainCircleDetails_userName = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_userName, "field 'tv_privateDomainCircleDetails_userName'", TextView.class);
    target.tv_privateDomainCircle_position = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircle_position, "field 'tv_privateDomainCircle_position'", TextView.class);
    target.myGv_privateDomainCircleDetails = Utils.findRequiredViewAsType(source, R.id.myGv_privateDomainCircleDetails, "field 'myGv_privateDomainCircleDetails'", GridView.class);
    // Of the video-related views, only the play icon gets a listener; the VideoView and the
    // preview image are bound without one for the activity to use directly.
    target.videoView_privateDomainCircleDetails = Utils.findRequiredViewAsType(source, R.id.videoView_privateDomainCircleDetails, "field 'videoView_privateDomainCircleDetails'", VideoView.class);
    target.iv_privateDomainCircleDetails_videoImage = Utils.findRequiredViewAsType(source, R.id.iv_privateDomainCircleDetails_videoImage, "field 'iv_privateDomainCircleDetails_videoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_privateDomainCircleDetails_videoPlay, "field 'iv_privateDomainCircleDetails_videoPlay' and method 'onViewClicked'");
    target.iv_privateDomainCircleDetails_videoPlay = Utils.castView(view, R.id.iv_privateDomainCircleDetails_videoPlay, "field 'iv_privateDomainCircleDetails_videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_privateDomainCircleDetails_content = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_content, "field 'tv_privateDomainCircleDetails_content'", TextView.class);
    target.ll_privateDomainCircleDetails_videoImage = Utils.findRequiredViewAsType(source, R.id.ll_privateDomainCircleDetails_videoImage, "field 'll_privateDomainCircleDetails_videoImage'", LinearLayout.class);
    target.tv_privateDomainCircleDetails_sTime = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_sTime, "field 'tv_privateDomainCircleDetails_sTime'", TextView.class);
    target.tv_privateDomainCircleDetails_address = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_address, "field 'tv_privateDomainCircleDetails_address'", TextView.class);
    target.ll_privateDomainCircleDetails_address = Utils.findRequiredViewAsType(source, R.id.ll_privateDomainCircleDetails_address, "field 'll_privateDomainCircleDetails_address'", LinearLayout.class);
    // The five CircleImageView fields with ids ending 1 to 5 are bound one by one, so adding
    // another needs a new id in the layout, a new line here and a matching null in unbind.
    target.circleImageView_privateDomainCircleDetails_GoodImage1 = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_GoodImage1, "field 'circleImageView_privateDomainCircleDetails_GoodImage1'", CircleImageView.class);
    target.circleImageView_privateDomainCircleDetails_GoodImage2 = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_GoodImage2, "field 'circleImageView_privateDomainCircleDetails_GoodImage2'", CircleImageView.class);
    target.circleImageView_privateDomainCircleDetails_GoodImage3 = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_GoodImage3, "field 'circleImageView_privateDomainCircleDetails_GoodImage3'", CircleImageView.class);
    target.circleImageView_privateDomainCircleDetails_GoodImage4 = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_GoodImage4, "field 'circleImageView_privateDomainCircleDetails_GoodImage4'", CircleImageView.class);
    target.circleImageView_privateDomainCircleDetails_GoodImage5 = Utils.findRequiredViewAsType(source, R.id.circleImageView_privateDomainCircleDetails_GoodImage5, "field 'circleImageView_privateDomainCircleDetails_GoodImage5'", CircleImageView.class);
    target.tv_privateDomainCircleDetails_goodNum = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_goodNum, "field 'tv_privateDomainCircleDetails_goodNum'", TextView.class);
    target.tv_privateDomainCircleDetails_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_commentNum, "field 'tv_privateDomainCircleDetails_commentNum'", TextView.class);
    // The EditText is bound without a listener; only the publish text beside it reacts to taps.
    target.et_privateDomainCircleDetails_publish = Utils.findRequiredViewAsType(source, R.id.et_privateDomainCircleDetails_publish, "field 'et_privateDomainCircleDetails_publish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_privateDomainCircleDetails_publish, "field 'tv_privateDomainCircleDetails_publish' and method 'onViewClicked'");
    target.tv_privateDomainCircleDetails_publish = Utils.castView(view, R.id.tv_privateDomainCircleDetails_publish, "field 'tv_privateDomainCircleDetails_publish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_privateDomainCircleDetails_back, "field 'iv_privateDomainCircleDetails_back' and method 'onViewClicked'");
    target.iv_privateDomainCircleDetails_back = Utils.castView(view, R.id.iv_privateDomainCircleDetails_back, "field 'iv_privateDomainCircleDetails_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every field bound in this constructor has a matching null assignment in unbind, so any new
    // binding here needs one there too.
    target.tv_privateDomainCircleDetails_longTime = Utils.findRequiredViewAsType(source, R.id.tv_privateDomainCircleDetails_longTime, "field 'tv_privateDomainCircleDetails_longTime'", TextView.class);
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException; afterwards every listed
   * activity field is null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrivateDomainCircleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLv_privateDomainCircleDetails = null;
    target.ll_privateDomainCircle_item_giveTheThumbsUp = null;
    target.circleImageView_privateDomainCircleDetails_userImage = null;
    target.tv_privateDomainCircleDetails_userName = null;
    target.tv_privateDomainCircle_position = null;
    target.myGv_privateDomainCircleDetails = null;
    target.videoView_privateDomainCircleDetails = null;
    target.iv_privateDomainCircleDetails_videoImage = null;
    target.iv_privateDomainCircleDetails_videoPlay = null;
    target.tv_privateDomainCircleDetails_content = null;
    target.ll_privateDomainCircleDetails_videoImage = null;
    target.tv_privateDomainCircleDetails_sTime = null;
    target.tv_privateDomainCircleDetails_address = null;
    target.ll_privateDomainCircleDetails_address = null;
    target.circleImageView_privateDomainCircleDetails_GoodImage1 = null;
    target.circleImageView_privateDomainCircleDetails_GoodImage2 = null;
    target.circleImageView_privateDomainCircleDetails_GoodImage3 = null;
    target.circleImageView_privateDomainCircleDetails_GoodImage4 = null;
    target.circleImageView_privateDomainCircleDetails_GoodImage5 = null;
    target.tv_privateDomainCircleDetails_goodNum = null;
    target.tv_privateDomainCircleDetails_commentNum = null;
    target.et_privateDomainCircleDetails_publish = null;
    target.tv_privateDomainCircleDetails_publish = null;
    target.iv_privateDomainCircleDetails_back = null;
    target.tv_privateDomainCircleDetails_longTime = null;

    // Removing each listener drops the anonymous object that captured target, so the views stop
    // referring to the activity; the fields are then nulled so the binding holds no views.
    giveThumbsUpView.setOnClickListener(null);
    giveThumbsUpView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
