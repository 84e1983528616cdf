/*
 * Looks up the workbench screen's views under a root view, stores each one in a field of the
 * WorkbenchActivity, and sends clicks on ten of them to that activity's single onViewClicked
 * method. The constructor does all of the binding in one pass, and unbind reverses it: it nulls
 * the activity's fields, detaches each click listener and drops the views this object holds. The
 * bound activity and the ten clickable views are the only state, so unbind can succeed only once
 * after construction, and a second call throws. Because every listener forwards to the same
 * method, onViewClicked has to tell the sources apart by the view it receives.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

/**
 * Holds the bound activity and the clickable views so that unbind can later undo exactly what the
 * constructor attached.
 */
public class WorkbenchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. Once it is null, the bindings have
   * been released, and unbind uses that to reject a repeat call.
   */
  private WorkbenchActivity target;

  /**
   * This field and the nine other ClickView fields keep their own references to the clickable
   * views. Unbind nulls the activity's fields first and still needs these references afterwards to
   * remove the listeners.
   */
  private View ivWorkbenchBackClickView;

  private View llWorkbenchSelectMembersClickView;

  private View ivWorkbenchHelpDoubtClickView;

  private View ivWorkbenchHelpDoubtBaseClickView;

  private View tvWorkbenchAddedNoContactClickView;

  private View tvWorkbenchQuotedClickView;

  private View tvWorkbenchTalkAboutDemandAgainClickView;

  private View tvWorkbenchContactAgainClickView;

  private View tvWorkbenchTalkAboutTheContractAgainClickView;

  private View llWorkbenchCurrentStatusClickView;

  /**
   * Binds against the activity window's decor view, so every listed id must already be somewhere
   * in the window's hierarchy. The activity's content view therefore has to be set before this
   * constructor runs, or the first lookup fails.
   */
  public WorkbenchActivity_ViewBinding(WorkbenchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works if it contains every listed id. A missing id makes findRequiredView throw
   * IllegalStateException with the description naming the field, and a view of the wrong class
   * makes castView throw. Binding stops at the first failure, and the fields already assigned on
   * target stay set.
   */
  public WorkbenchActivity_ViewBinding(final WorkbenchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it into the
    // activity's field and also keep it in the matching ClickView field.
    View view;
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.iv_workbench_back, "field 'ivWorkbenchBack' and method 'onViewClicked'");
    target.ivWorkbenchBack = Utils.castView(view, R.id.iv_workbench_back, "field 'ivWorkbenchBack'", ImageView.class);
    ivWorkbenchBackClickView = view;
    // DebouncingOnClickListener's enabled flag is static. A tap here therefore blocks taps on all
    // ten bound views until the main thread runs its posted re-enable, not just on this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked tells the ten sources apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in a single call and get no listener. For these,
    // unbind only has to null the activity's field.
    target.circleImageViewWorkbenchUserImage = Utils.findRequiredViewAsType(source, R.id.circleImageView_workbench_userImage, "field 'circleImageViewWorkbenchUserImage'", CircleImageView.class);
    target.tvWorkbenchUserName = Utils.findRequiredViewAsType(source, R.id.tv_workbench_userName, "field 'tvWorkbenchUserName'", TextView.class);
    target.tvWorkbenchSelectMembers = Utils.findRequiredViewAsType(source, R.id.tv_workbench_selectMembers, "field 'tvWorkbenchSelectMembers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_workbench_selectMembers, "field 'llWorkbenchSelectMembers' and method 'onViewClicked'");
    target.llWorkbenchSelectMembers = Utils.castView(view, R.id.ll_workbench_selectMembers, "field 'llWorkbenchSelectMembers'", LinearLayout.class);
    llWorkbenchSelectMembersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkbenchCumulativeCustomers = Utils.findRequiredViewAsType(source, R.id.tv_workbench_cumulativeCustomers, "field 'tvWorkbenchCumulativeCustomers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_workbench_helpDoubt, "field 'ivWorkbenchHelpDoubt' and method 'onViewClicked'");
    target.ivWorkbenchHelpDoubt = Utils.castView(view, R.id.iv_workbench_helpDoubt, "field 'ivWorkbenchHelpDoubt'", ImageView.class);
    ivWorkbenchHelpDoubtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkbenchCumulativeCustomerBase = Utils.findRequiredViewAsType(source, R.id.tv_workbench_cumulativeCustomerBase, "field 'tvWorkbenchCumulativeCustomerBase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_workbench_helpDoubtBase, "field 'ivWorkbenchHelpDoubtBase' and method 'onViewClicked'");
    target.ivWorkbenchHelpDoubtBase = Utils.castView(view, R.id.iv_workbench_helpDoubtBase, "field 'ivWorkbenchHelpDoubtBase'", ImageView.class);
    ivWorkbenchHelpDoubtBaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkbenchAddCustomerToday = Utils.findRequiredViewAsType(source, R.id.tv_workbench_addCustomerToday, "field 'tvWorkbenchAddCustomerToday'", TextView.class);
    // These today-count rows are bound as LinearLayouts but get no listener here, so taps on them
    // reach no handler set by this class.
    target.llWorkbenchAddCustomerToday = Utils.findRequiredViewAsType(source, R.id.ll_workbench_addCustomerToday, "field 'llWorkbenchAddCustomerToday'", LinearLayout.class);
    target.tvWorkbenchFollowUpCustomerToday = Utils.findRequiredViewAsType(source, R.id.tv_workbench_followUpCustomerToday, "field 'tvWorkbenchFollowUpCustomerToday'", TextView.class);
    target.llWorkbenchFollowUpCustomerToday = Utils.findRequiredViewAsType(source, R.id.ll_workbench_followUpCustomerToday, "field 'llWorkbenchFollowUpCustomerToday'", LinearLayout.class);
    target.tvWorkbenchLostCustomersToday = Utils.findRequiredViewAsType(source, R.id.tv_workbench_lostCustomersToday, "field 'tvWorkbenchLostCustomersToday'", TextView.class);
    target.llWorkbenchLostCustomersToday = Utils.findRequiredViewAsType(source, R.id.ll_workbench_lostCustomersToday, "field 'llWorkbenchLostCustomersToday'", LinearLayout.class);
    target.tvWorkbenchAddCountIntoGroupToday = Utils.findRequiredViewAsType(source, R.id.tv_workbench_addCountIntoGroupToday, "field 'tvWorkbenchAddCountIntoGroupToday'", TextView.class);
    target.llWorkbenchAddCountIntoGroupToday = Utils.findRequiredViewAsType(source, R.id.ll_workbench_addCountIntoGroupToday, "field 'llWorkbenchAddCountIntoGroupToday'", LinearLayout.class);
    target.tvWorkbenchCurrentStatusNum = Utils.findRequiredViewAsType(source, R.id.tv_workbench_currentStatusNum, "field 'tvWorkbenchCurrentStatusNum'", TextView.class);
    // Eight not-contacted counters follow. Each id and field name must stay spelled exactly as
    // written, including 1Toady, because the lookups match them literally.
    target.tvWorkbenchNotContactedNumbersAlways = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_always, "field 'tvWorkbenchNotContactedNumbersAlways'", TextView.class);
    target.tvWorkbenchNotContactedNumbers3Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_3Today, "field 'tvWorkbenchNotContactedNumbers3Today'", TextView.class);
    target.tvWorkbenchNotContactedNumbers15Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_15Today, "field 'tvWorkbenchNotContactedNumbers15Today'", TextView.class);
    target.tvWorkbenchNotContactedNumbers90Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_90Today, "field 'tvWorkbenchNotContactedNumbers90Today'", TextView.class);
    target.tvWorkbenchNotContactedNumbers1Toady = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_1Toady, "field 'tvWorkbenchNotContactedNumbers1Toady'", TextView.class);
    target.tvWorkbenchNotContactedNumbers7Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_7Today, "field 'tvWorkbenchNotContactedNumbers7Today'", TextView.class);
    target.tvWorkbenchNotContactedNumbers30Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_30Today, "field 'tvWorkbenchNotContactedNumbers30Today'", TextView.class);
    target.tvWorkbenchNotContactedNumbers100Today = Utils.findRequiredViewAsType(source, R.id.tv_workbench_notContacted_numbers_100Today, "field 'tvWorkbenchNotContactedNumbers100Today'", TextView.class);
    // This label and the four that follow, through the contract one, forward to onViewClicked like
    // the other clickable views, and each is kept in its own ClickView field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_workbench_addedNoContact, "field 'tvWorkbenchAddedNoContact' and method 'onViewClicked'");
    target.tvWorkbenchAddedNoContact = Utils.castView(view, R.id.tv_workbench_addedNoContact, "field 'tvWorkbenchAddedNoContact'", TextView.class);
    tvWorkbenchAddedNoContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workbench_Quoted, "field 'tvWorkbenchQuoted' and method 'onViewClicked'");
    target.tvWorkbenchQuoted = Utils.castView(view, R.id.tv_workbench_Quoted, "field 'tvWorkbenchQuoted'", TextView.class);
    tvWorkbenchQuotedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workbench_talkAboutDemandAgain, "field 'tvWorkbenchTalkAboutDemandAgain' and method 'onViewClicked'");
    target.tvWorkbenchTalkAboutDemandAgain = Utils.castView(view, R.id.tv_workbench_talkAboutDemandAgain, "field 'tvWorkbenchTalkAboutDemandAgain'", TextView.class);
    tvWorkbenchTalkAboutDemandAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workbench_contactAgain, "field 'tvWorkbenchContactAgain' and method 'onViewClicked'");
    target.tvWorkbenchContactAgain = Utils.castView(view, R.id.tv_workbench_contactAgain, "field 'tvWorkbenchContactAgain'", TextView.class);
    tvWorkbenchContactAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workbench_talkAboutTheContractAgain, "field 'tvWorkbenchTalkAboutTheContractAgain' and method 'onViewClicked'");
    target.tvWorkbenchTalkAboutTheContractAgain = Utils.castView(view, R.id.tv_workbench_talkAboutTheContractAgain, "field 'tvWorkbenchTalkAboutTheContractAgain'", TextView.class);
    tvWorkbenchTalkAboutTheContractAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This status row is the last of the ten clickable views. Adding another clickable view means
    // adding a ClickView field, a listener here and a matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.ll_workbench_currentStatus, "field 'llWorkbenchCurrentStatus' and method 'onViewClicked'");
    target.llWorkbenchCurrentStatus = Utils.castView(view, R.id.ll_workbench_currentStatus, "field 'llWorkbenchCurrentStatus'", LinearLayout.class);
    llWorkbenchCurrentStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the activity's view fields can
    // still be nulled afterwards.
    WorkbenchActivity target = this.target;
    // Rejects a second unbind. Without this check, the repeat call would go on to call
    // setOnClickListener on ClickView fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later failure in this method still leaves the object
    // marked as released and a retry throws here.
    this.target = null;

    // Nulls every field the constructor assigned, including the display-only ones. Activity code
    // that reads these fields after unbind sees null and must check for it.
    target.ivWorkbenchBack = null;
    target.circleImageViewWorkbenchUserImage = null;
    target.tvWorkbenchUserName = null;
    target.tvWorkbenchSelectMembers = null;
    target.llWorkbenchSelectMembers = null;
    target.tvWorkbenchCumulativeCustomers = null;
    target.ivWorkbenchHelpDoubt = null;
    target.tvWorkbenchCumulativeCustomerBase = null;
    target.ivWorkbenchHelpDoubtBase = null;
    target.tvWorkbenchAddCustomerToday = null;
    target.llWorkbenchAddCustomerToday = null;
    target.tvWorkbenchFollowUpCustomerToday = null;
    target.llWorkbenchFollowUpCustomerToday = null;
    target.tvWorkbenchLostCustomersToday = null;
    target.llWorkbenchLostCustomersToday = null;
    target.tvWorkbenchAddCountIntoGroupToday = null;
    target.llWorkbenchAddCountIntoGroupToday = null;
    target.tvWorkbenchCurrentStatusNum = null;
    target.tvWorkbenchNotContactedNumbersAlways = null;
    target.tvWorkbenchNotContactedNumbers3Today = null;
    target.tvWorkbenchNotContactedNumbers15Today = null;
    target.tvWorkbenchNotContactedNumbers90Today = null;
    target.tvWorkbenchNotContactedNumbers1Toady = null;
    target.tvWorkbenchNotContactedNumbers7Today = null;
    target.tvWorkbenchNotContactedNumbers30Today = null;
    target.tvWorkbenchNotContactedNumbers100Today = null;
    target.tvWorkbenchAddedNoContact = null;
    target.tvWorkbenchQuoted = null;
    target.tvWorkbenchTalkAboutDemandAgain = null;
    target.tvWorkbenchContactAgain = null;
    target.tvWorkbenchTalkAboutTheContractAgain = null;
    target.llWorkbenchCurrentStatus = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // activity reachable through their listeners after unbind, and nulling the ClickView fields
    // releases the views from this object.
    ivWorkbenchBackClickView.setOnClickListener(null);
    ivWorkbenchBackClickView = null;
    llWorkbenchSelectMembersClickView.setOnClickListener(null);
    llWorkbenchSelectMembersClickView = null;
    ivWorkbenchHelpDoubtClickView.setOnClickListener(null);
    ivWorkbenchHelpDoubtClickView = null;
    ivWorkbenchHelpDoubtBaseClickView.setOnClickListener(null);
    ivWorkbenchHelpDoubtBaseClickView = null;
    tvWorkbenchAddedNoContactClickView.setOnClickListener(null);
    tvWorkbenchAddedNoContactClickView = null;
    tvWorkbenchQuotedClickView.setOnClickListener(null);
    tvWorkbenchQuotedClickView = null;
    tvWorkbenchTalkAboutDemandAgainClickView.setOnClickListener(null);
    tvWorkbenchTalkAboutDemandAgainClickView = null;
    tvWorkbenchContactAgainClickView.setOnClickListener(null);
    tvWorkbenchContactAgainClickView = null;
    tvWorkbenchTalkAboutTheContractAgainClickView.setOnClickListener(null);
    tvWorkbenchTalkAboutTheContractAgainClickView = null;
    llWorkbenchCurrentStatusClickView.setOnClickListener(null);
    llWorkbenchCurrentStatusClickView = null;
  }
}
