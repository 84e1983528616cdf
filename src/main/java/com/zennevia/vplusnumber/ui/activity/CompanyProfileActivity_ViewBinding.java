/*
 * Connects the company profile screen's views to fields of a CompanyProfileActivity and sends
 * clicks on five of them to its onViewClicked method. The constructor looks up each view by id
 * within a source view, casts it to the field's type and stores it on the activity. It keeps its
 * own references to the five clickable views so unbind can later detach their listeners. After
 * unbind the activity's bound fields are null, so it must run only once the activity no longer
 * touches them.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;
import com.zennevia.vplusnumber.view.MyListView;

/**
 * 企业微站
 */

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is also how a second unbind
   * call is detected.
   */
  private CompanyProfileActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View viewCropImage;

  private View viewHomepage;

  private View viewDynamic;

  private View viewPlay;

  private View viewCropBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CompanyProfileActivity_ViewBinding(CompanyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has the wrong type. The
   * quoted text names the field or method and only appears in that exception's message. One
   * failure stops all later fields from being bound.
   */
  public CompanyProfileActivity_ViewBinding(final CompanyProfileActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first because it is both cast for a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_companyProfile_cropImage, "field 'iv_companyProfile_cropImage' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws if it is some other type, so the
    // layout and the field's type must agree.
    target.iv_companyProfile_cropImage =
        Utils.castView(view, R.id.iv_companyProfile_cropImage, "field 'iv_companyProfile_cropImage'", ImageView.class);
    viewCropImage = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once; every clickable view shares the same
    // handler, which must switch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here on have no click handler, so they are looked up and cast in one step and
    // nothing else keeps a reference to them.
    target.circleImageView_companyProfile_log =
        Utils.findRequiredViewAsType(source, R.id.circleImageView_companyProfile_log, "field 'circleImageView_companyProfile_log'", CircleImageView.class);
    target.tv_companyProfile_corpName = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_corpName, "field 'tv_companyProfile_corpName'", TextView.class);
    target.tv_companyProfile_cropAddressName =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_cropAddressName, "field 'tv_companyProfile_cropAddressName'", TextView.class);
    target.tv_companyProfile_cropAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_cropAddress, "field 'tv_companyProfile_cropAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_companyProfile_homepage, "field 'll_companyProfile_homepage' and method 'onViewClicked'");
    target.ll_companyProfile_homepage = Utils.castView(view, R.id.ll_companyProfile_homepage, "field 'll_companyProfile_homepage'", LinearLayout.class);
    viewHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyProfile_dynamic, "field 'll_companyProfile_dynamic' and method 'onViewClicked'");
    target.ll_companyProfile_dynamic = Utils.castView(view, R.id.ll_companyProfile_dynamic, "field 'll_companyProfile_dynamic'", LinearLayout.class);
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_companyProfile_homePage_content =
        Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_homePage_content, "field 'll_companyProfile_homePage_content'", LinearLayout.class);
    target.ll_companyProfile_dynamic_content =
        Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_dynamic_content, "field 'll_companyProfile_dynamic_content'", LinearLayout.class);
    target.tv_companyProfile_homePage_text =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_homePage_text, "field 'tv_companyProfile_homePage_text'", TextView.class);
    // The two line views are bound as plain View, so any view type at these ids is accepted.
    target.view_companyProfile_homepage_line =
        Utils.findRequiredView(source, R.id.view_companyProfile_homepage_line, "field 'view_companyProfile_homepage_line'");
    target.tv_companyProfile_dynamic_text =
        Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_dynamic_text, "field 'tv_companyProfile_dynamic_text'", TextView.class);
    target.view_companyProfile_dynamic_line =
        Utils.findRequiredView(source, R.id.view_companyProfile_dynamic_line, "field 'view_companyProfile_dynamic_line'");
    target.ll_companyProfile_cropAddress = Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_cropAddress, "field 'll_companyProfile_cropAddress'", LinearLayout.class);
    target.tv_companyProfile_cropDistance = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_cropDistance, "field 'tv_companyProfile_cropDistance'", TextView.class);
    target.circleImageView_companyProfile_cropLogo =
        Utils.findRequiredViewAsType(source, R.id.circleImageView_companyProfile_cropLogo, "field 'circleImageView_companyProfile_cropLogo'", CircleImageView.class);
    target.tv_companyProfile_cropName = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_cropName, "field 'tv_companyProfile_cropName'", TextView.class);
    target.tv_companyProfile_cropContent = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_cropContent, "field 'tv_companyProfile_cropContent'", TextView.class);
    target.iv_companyProfile_content_cropImage =
        Utils.findRequiredViewAsType(source, R.id.iv_companyProfile_content_cropImage, "field 'iv_companyProfile_content_cropImage'", ImageView.class);
    target.videoView_companyProfile = Utils.findRequiredViewAsType(source, R.id.videoView_companyProfile, "field 'videoView_companyProfile'", VideoView.class);
    target.iv_companyProfile_firstImage =
        Utils.findRequiredViewAsType(source, R.id.iv_companyProfile_firstImage, "field 'iv_companyProfile_firstImage'", ImageView.class);
    // The play image is the fourth clickable view; its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_companyProfile_play, "field 'iv_companyProfile_play' and method 'onViewClicked'");
    target.iv_companyProfile_play = Utils.castView(view, R.id.iv_companyProfile_play, "field 'iv_companyProfile_play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_companyProfile_video = Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_video, "field 'll_companyProfile_video'", LinearLayout.class);
    target.ll_companyProfile_photo = Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_photo, "field 'll_companyProfile_photo'", LinearLayout.class);
    // This list is cast as a plain ListView, while the dynamic list below must be a MyListView.
    target.mylv_companyProfile_imagebc = Utils.findRequiredViewAsType(source, R.id.mylv_companyProfile_imagebc, "field 'mylv_companyProfile_imagebc'", ListView.class);
    target.ll_companyProfile_imagebc = Utils.findRequiredViewAsType(source, R.id.ll_companyProfile_imagebc, "field 'll_companyProfile_imagebc'", LinearLayout.class);
    // Fifth and last clickable view; its clicks are routed like the others.
    view = Utils.findRequiredView(source, R.id.iv_companyProfile_cropBack, "field 'iv_companyProfile_cropBack' and method 'onViewClicked'");
    target.iv_companyProfile_cropBack = Utils.castView(view, R.id.iv_companyProfile_cropBack, "field 'iv_companyProfile_cropBack'", ImageView.class);
    viewCropBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are required text and list views with no listeners.
    target.myLv_companyProfile_dynamicList = Utils.findRequiredViewAsType(source, R.id.myLv_companyProfile_dynamicList, "field 'myLv_companyProfile_dynamicList'", MyListView.class);
    target.tv_companyProfile_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_commentNum, "field 'tv_companyProfile_commentNum'", TextView.class);
    target.tv_companyProfile_goodNum = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_goodNum, "field 'tv_companyProfile_goodNum'", TextView.class);
    target.tv_companyProfile_lookNum = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_lookNum, "field 'tv_companyProfile_lookNum'", TextView.class);
    target.tv_companyProfile_dynamic_null = Utils.findRequiredViewAsType(source, R.id.tv_companyProfile_dynamic_null, "field 'tv_companyProfile_dynamic_null'", TextView.class);
    target.tv_topCompanyProfile_cropTitle = Utils.findRequiredViewAsType(source, R.id.tv_topCompanyProfile_cropTitle, "field 'tv_topCompanyProfile_cropTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the check and the nulling
    // below still have the activity to work on.
    CompanyProfileActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity so it holds no views after unbinding; code in the
    // activity that runs later must not use them.
    target.iv_companyProfile_cropImage = null;
    target.circleImageView_companyProfile_log = null;
    target.tv_companyProfile_corpName = null;
    target.tv_companyProfile_cropAddressName = null;
    target.tv_companyProfile_cropAddress = null;
    target.ll_companyProfile_homepage = null;
    target.ll_companyProfile_dynamic = null;
    target.ll_companyProfile_homePage_content = null;
    target.ll_companyProfile_dynamic_content = null;
    target.tv_companyProfile_homePage_text = null;
    target.view_companyProfile_homepage_line = null;
    target.tv_companyProfile_dynamic_text = null;
    target.view_companyProfile_dynamic_line = null;
    target.ll_companyProfile_cropAddress = null;
    target.tv_companyProfile_cropDistance = null;
    target.circleImageView_companyProfile_cropLogo = null;
    target.tv_companyProfile_cropName = null;
    target.tv_companyProfile_cropContent = null;
    target.iv_companyProfile_content_cropImage = null;
    target.videoView_companyProfile = null;
    target.iv_companyProfile_firstImage = null;
    target.iv_companyProfile_play = null;
    target.ll_companyProfile_video = null;
    target.ll_companyProfile_photo = null;
    target.mylv_companyProfile_imagebc = null;
    target.ll_companyProfile_imagebc = null;
    target.iv_companyProfile_cropBack = null;
    target.myLv_companyProfile_dynamicList = null;
    target.tv_companyProfile_commentNum = null;
    target.tv_companyProfile_goodNum = null;
    target.tv_companyProfile_lookNum = null;
    target.tv_companyProfile_dynamic_null = null;
    target.tv_topCompanyProfile_cropTitle = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // onViewClicked callback.
    viewCropImage.setOnClickListener(null);
    viewCropImage = null;
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewCropBack.setOnClickListener(null);
    viewCropBack = null;
  }
}
