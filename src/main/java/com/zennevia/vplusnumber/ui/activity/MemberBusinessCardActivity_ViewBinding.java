/*
 * Binds the views of the member business-card screen into fields of MemberBusinessCardActivity,
 * including an XRecyclerView and a SwipeMenuListView, and routes clicks on three of them to its
 * onViewClicked method. The constructor looks up each id under a root view with ButterKnife
 * helpers that throw when a view is missing or of the wrong type. Each clickable view is also
 * saved privately with a debouncing listener attached. unbind nulls all twenty bound fields and
 * then removes the three listeners, and a repeat call throws IllegalStateException.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

public class MemberBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is rejected.
   */
  private MemberBusinessCardActivity target;
  /**
   * Saved reference to a clickable view, kept only so unbind can remove its listener after the
   * activity field is gone. viewAdministration and viewBack below serve the same purpose.
   */
  private View viewInvite;
  private View viewAdministration;
  private View viewBack;

  public MemberBusinessCardActivity_ViewBinding(MemberBusinessCardActivity target) {
    // The decor view search root covers the whole window, so the content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Any failed lookup aborts the constructor with the activity
   * only partly bound.
   */
  public MemberBusinessCardActivity_ViewBinding(final MemberBusinessCardActivity target,
      View source) {
    this.target = target;

    View view;
    // List views are bound like any other view here. Their adapters and item behaviour are not set
    // up in this class.
    target.xrecyclerView_memberBusinessCard = Utils.findRequiredViewAsType(source, R.id.xrecyclerView_memberBusinessCard, "field 'xrecyclerView_memberBusinessCard'", XRecyclerView.class);
    // This and the next two views are clickable, so each is fetched untyped, cast into its field,
    // saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_memberBusinessCardList_inviteColleaguesToJoin, "field 'tv_memberBusinessCardList_inviteColleaguesToJoin' and method 'onViewClicked'");
    target.tv_memberBusinessCardList_inviteColleaguesToJoin = Utils.castView(view, R.id.tv_memberBusinessCardList_inviteColleaguesToJoin, "field 'tv_memberBusinessCardList_inviteColleaguesToJoin'", TextView.class);
    viewInvite = view;
    // ButterKnife's debouncing listener ignores a click arriving before the previous one is
    // handled. The three clickable views all forward to the same onViewClicked with the tapped
    // View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memberBusinessCard_administration, "field 'll_memberBusinessCard_administration' and method 'onViewClicked'");
    target.ll_memberBusinessCard_administration = Utils.castView(view, R.id.ll_memberBusinessCard_administration, "field 'll_memberBusinessCard_administration'", LinearLayout.class);
    viewAdministration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_memberBusinessCard_back, "field 'iv_memberBusinessCard_back' and method 'onViewClicked'");
    target.iv_memberBusinessCard_back = Utils.castView(view, R.id.iv_memberBusinessCard_back, "field 'iv_memberBusinessCard_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining sixteen views are display-only and bound with a type check and no listener.
    target.circleImageView_memberBusinessCard_Logo = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCard_Logo, "field 'circleImageView_memberBusinessCard_Logo'", CircleImageView.class);
    target.tv_memberBusinessCard_cropName = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCard_cropName, "field 'tv_memberBusinessCard_cropName'", TextView.class);
    target.tv_memberBusinessCard_numbers = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCard_numbers, "field 'tv_memberBusinessCard_numbers'", TextView.class);
    target.lv_cw_add_jtfbxd_listview = Utils.findRequiredViewAsType(source, R.id.lv_cw_add_jtfbxd_listview, "field 'lv_cw_add_jtfbxd_listview'", SwipeMenuListView.class);
    // From here most ids end in an extra 'a' that the field names lack, such as
    // circleImageView_memberBusinessCardLista for circleImageView_memberBusinessCardList. Renaming
    // either one will not rename the other, and the error text quotes the field name, not the id.
    target.circleImageView_memberBusinessCardList = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCardLista, "field 'circleImageView_memberBusinessCardList'", CircleImageView.class);
    target.tv_memberBusinessCardList_userName = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCardList_userNamea, "field 'tv_memberBusinessCardList_userName'", TextView.class);
    target.tv_memberBusinessCardList_position = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCardList_positiona, "field 'tv_memberBusinessCardList_position'", TextView.class);
    target.tv_memberBusinessCardList_authUser = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCardList_authUsera, "field 'tv_memberBusinessCardList_authUser'", TextView.class);
    target.ll_memberBusinessCardList_num = Utils.findRequiredViewAsType(source, R.id.ll_memberBusinessCardList_numa, "field 'll_memberBusinessCardList_num'", LinearLayout.class);
    // Four separate avatar slots are bound to num1 through num4. Each one is required, so a layout
    // missing any of them fails at bind time.
    target.circleImageView_memberBusinessCardList_num1 = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCardList_num1a, "field 'circleImageView_memberBusinessCardList_num1'", CircleImageView.class);
    target.circleImageView_memberBusinessCardList_num2 = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCardList_num2a, "field 'circleImageView_memberBusinessCardList_num2'", CircleImageView.class);
    target.circleImageView_memberBusinessCardList_num3 = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCardList_num3a, "field 'circleImageView_memberBusinessCardList_num3'", CircleImageView.class);
    target.circleImageView_memberBusinessCardList_num4 = Utils.findRequiredViewAsType(source, R.id.circleImageView_memberBusinessCardList_num4a, "field 'circleImageView_memberBusinessCardList_num4'", CircleImageView.class);
    target.tv_memberBusinessCardList_totalNumber = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCardList_totalNumbera, "field 'tv_memberBusinessCardList_totalNumber'", TextView.class);
    target.tv_memberBusinessCardList_totalVisit = Utils.findRequiredViewAsType(source, R.id.tv_memberBusinessCardList_totalVisita, "field 'tv_memberBusinessCardList_totalVisit'", TextView.class);
    // Unlike the lookups just above, this id has no trailing 'a'.
    target.ll_memberBusinessCardList_item = Utils.findRequiredViewAsType(source, R.id.ll_memberBusinessCardList_item, "field 'll_memberBusinessCardList_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else ensures a repeated
    // unbind throws instead of clearing views a second time.
    MemberBusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the activity stops
    // referencing views. Adding a binding above needs a matching null here.
    target.xrecyclerView_memberBusinessCard = null;
    target.tv_memberBusinessCardList_inviteColleaguesToJoin = null;
    target.ll_memberBusinessCard_administration = null;
    target.iv_memberBusinessCard_back = null;
    target.circleImageView_memberBusinessCard_Logo = null;
    target.tv_memberBusinessCard_cropName = null;
    target.tv_memberBusinessCard_numbers = null;
    target.lv_cw_add_jtfbxd_listview = null;
    target.circleImageView_memberBusinessCardList = null;
    target.tv_memberBusinessCardList_userName = null;
    target.tv_memberBusinessCardList_position = null;
    target.tv_memberBusinessCardList_authUser = null;
    target.ll_memberBusinessCardList_num = null;
    target.circleImageView_memberBusinessCardList_num1 = null;
    target.circleImageView_memberBusinessCardList_num2 = null;
    target.circleImageView_memberBusinessCardList_num3 = null;
    target.circleImageView_memberBusinessCardList_num4 = null;
    target.tv_memberBusinessCardList_totalNumber = null;
    target.tv_memberBusinessCardList_totalVisit = null;
    target.ll_memberBusinessCardList_item = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null. This drops each anonymous listener's captured reference to the activity.
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewAdministration.setOnClickListener(null);
    viewAdministration = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
