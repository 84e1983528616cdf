package com.zennevia.vplusnumber.ui.fragment;

import android.view.View;
import com.zennevia.vplusnumber.view.CircleImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View viewiv_top_my_infor;

  private View viewll_notLoggedIn;

  private View viewll_loggedIn;

  private View viewll_my_switchEnterprise;

  private View viewll_my_memberBusinessCard;

  private View viewll_my_promotionInvitation;

  private View viewll_my_myMicroStationClamp;

  private View viewll_my_myCircle;

  private View viewll_my_myTracks;

  private View viewll_my_myTracks_setting;

  private View viewll_top_my_perfekteVisitenkarte;

  private View viewtv_my_renewNow;

  private View viewll_top_my_setting;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_notLoggedIn, "field 'll_notLoggedIn' and method 'onViewClicked'");
    target.ll_notLoggedIn = Utils.castView(view, R.id.ll_notLoggedIn, "field 'll_notLoggedIn'", LinearLayout.class);
    viewll_notLoggedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loggedIn, "field 'll_loggedIn' and method 'onViewClicked'");
    target.ll_loggedIn = Utils.castView(view, R.id.ll_loggedIn, "field 'll_loggedIn'", LinearLayout.class);
    viewll_loggedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_memberBusinessCard, "field 'll_my_memberBusinessCard' and method 'onViewClicked'");
    target.ll_my_memberBusinessCard = Utils.castView(view, R.id.ll_my_memberBusinessCard, "field 'll_my_memberBusinessCard'", LinearLayout.class);
    viewll_my_memberBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_userName, "field 'tvMyUserName'", TextView.class);
    target.tv_myNew_userName = Utils.findRequiredViewAsType(source, R.id.tv_myNew_userName, "field 'tv_myNew_userName'", TextView.class);
    target.tv_topMy_position = Utils.findRequiredViewAsType(source, R.id.tv_topMy_position, "field 'tv_topMy_position'", TextView.class);
    target.circleImageView_userAvatar = Utils.findRequiredViewAsType(source, R.id.circleImageView_userAvatar, "field 'circleImageView_userAvatar'", CircleImageView.class);
    target.tv_myNew_userType = Utils.findRequiredViewAsType(source, R.id.tv_myNew_userType, "field 'tv_myNew_userType'", TextView.class);
    target.ll_top_my_myColleaguesEditor = Utils.findRequiredViewAsType(source, R.id.ll_top_my_myColleaguesEditor, "field 'll_top_my_myColleaguesEditor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top_my_perfekteVisitenkarte, "field 'll_top_my_perfekteVisitenkarte' and method 'onViewClicked'");
    target.ll_top_my_perfekteVisitenkarte = Utils.castView(view, R.id.ll_top_my_perfekteVisitenkarte, "field 'll_top_my_perfekteVisitenkarte'", LinearLayout.class);
    viewll_top_my_perfekteVisitenkarte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_my_setting, "field 'll_top_my_setting' and method 'onViewClicked'");
    target.ll_top_my_setting = Utils.castView(view, R.id.ll_top_my_setting, "field 'll_top_my_setting'", LinearLayout.class);
    viewll_top_my_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_my_infor, "field 'iv_top_my_infor' and method 'onViewClicked'");
    target.iv_top_my_infor = Utils.castView(view, R.id.iv_top_my_infor, "field 'iv_top_my_infor'", ImageView.class);
    viewiv_top_my_infor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_switchEnterprise, "field 'll_my_switchEnterprise' and method 'onViewClicked'");
    target.ll_my_switchEnterprise = Utils.castView(view, R.id.ll_my_switchEnterprise, "field 'll_my_switchEnterprise'", LinearLayout.class);
    viewll_my_switchEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_promotionInvitation, "field 'll_my_promotionInvitation' and method 'onViewClicked'");
    target.ll_my_promotionInvitation = Utils.castView(view, R.id.ll_my_promotionInvitation, "field 'll_my_promotionInvitation'", LinearLayout.class);
    viewll_my_promotionInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_myMicroStationClamp, "field 'll_my_myMicroStationClamp' and method 'onViewClicked'");
    target.ll_my_myMicroStationClamp = Utils.castView(view, R.id.ll_my_myMicroStationClamp, "field 'll_my_myMicroStationClamp'", LinearLayout.class);
    viewll_my_myMicroStationClamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_myCircle, "field 'll_my_myCircle' and method 'onViewClicked'");
    target.ll_my_myCircle = Utils.castView(view, R.id.ll_my_myCircle, "field 'll_my_myCircle'", LinearLayout.class);
    viewll_my_myCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_myTracks, "field 'll_my_myTracks' and method 'onViewClicked'");
    target.ll_my_myTracks = Utils.castView(view, R.id.ll_my_myTracks, "field 'll_my_myTracks'", LinearLayout.class);
    viewll_my_myTracks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_myTracks_setting, "field 'll_my_myTracks_setting' and method 'onViewClicked'");
    target.ll_my_myTracks_setting = Utils.castView(view, R.id.ll_my_myTracks_setting, "field 'll_my_myTracks_setting'", LinearLayout.class);
    viewll_my_myTracks_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_renewNow, "field 'tv_my_renewNow' and method 'onViewClicked'");
    target.tv_my_renewNow = Utils.castView(view, R.id.tv_my_renewNow, "field 'tv_my_renewNow'", TextView.class);
    viewtv_my_renewNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_notLoggedIn = null;
    target.ll_loggedIn = null;
    target.ll_my_memberBusinessCard = null;
    target.tvMyUserName = null;
    target.tv_myNew_userName = null;
    target.tv_topMy_position = null;
    target.circleImageView_userAvatar = null;
    target.tv_myNew_userType = null;
    target.ll_top_my_myColleaguesEditor = null;
    target.ll_top_my_perfekteVisitenkarte = null;
    target.ll_top_my_setting = null;
    target.iv_top_my_infor = null;
    target.ll_my_switchEnterprise = null;
    target.ll_my_promotionInvitation = null;
    target.ll_my_myMicroStationClamp = null;
    target.ll_my_myCircle = null;
    target.ll_my_myTracks = null;
    target.ll_my_myTracks_setting = null;
    target.tv_my_renewNow = null;

    viewiv_top_my_infor.setOnClickListener(null);
    viewiv_top_my_infor = null;

    viewll_notLoggedIn.setOnClickListener(null);
    viewll_notLoggedIn = null;

    viewll_loggedIn.setOnClickListener(null);
    viewll_loggedIn = null;

    viewll_my_switchEnterprise.setOnClickListener(null);
    viewll_my_switchEnterprise = null;

    viewll_my_memberBusinessCard.setOnClickListener(null);
    viewll_my_memberBusinessCard = null;

    viewll_my_promotionInvitation.setOnClickListener(null);
    viewll_my_promotionInvitation = null;

    viewll_my_myMicroStationClamp.setOnClickListener(null);
    viewll_my_myMicroStationClamp = null;

    viewll_my_myCircle.setOnClickListener(null);
    viewll_my_myCircle = null;

    viewll_my_myTracks.setOnClickListener(null);
    viewll_my_myTracks = null;

    viewll_my_myTracks_setting.setOnClickListener(null);
    viewll_my_myTracks_setting = null;

    viewll_top_my_perfekteVisitenkarte.setOnClickListener(null);
    viewll_top_my_perfekteVisitenkarte = null;

    viewtv_my_renewNow.setOnClickListener(null);
    viewtv_my_renewNow = null;

    viewll_top_my_setting.setOnClickListener(null);
    viewll_top_my_setting = null;
  }
}
