/*
 * Shows a workbench screen whose views ButterKnife binds from one layout. A row of five status
 * labels works as a single-choice group: a click recolours the chosen label and resets the other
 * four. Two help icons each open a centred dialog built from the same layout. The status bar is
 * tinted with a gradient drawable once the main thread first goes idle, and again after every
 * later layout of the window's decor view.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.CircleImageView;

/**
 * 工作台
 */
public class WorkbenchActivity extends AppCompatActivity {

    @BindView(R.id.circleImageView_workbench_userImage)
    CircleImageView circleImageViewWorkbenchUserImage;
    @BindView(R.id.tv_workbench_userName)
    TextView tvWorkbenchUserName;
    @BindView(R.id.iv_workbench_helpDoubt)
    ImageView ivWorkbenchHelpDoubt;
    @BindView(R.id.tv_workbench_currentStatusNum)
    TextView tvWorkbenchCurrentStatusNum;
    @BindView(R.id.tv_workbench_addCustomerToday)
    TextView tvWorkbenchAddCustomerToday;
    @BindView(R.id.ll_workbench_addCustomerToday)
    LinearLayout llWorkbenchAddCustomerToday;
    @BindView(R.id.tv_workbench_followUpCustomerToday)
    TextView tvWorkbenchFollowUpCustomerToday;
    @BindView(R.id.ll_workbench_followUpCustomerToday)
    LinearLayout llWorkbenchFollowUpCustomerToday;
    @BindView(R.id.tv_workbench_addCountIntoGroupToday)
    TextView tvWorkbenchAddCountIntoGroupToday;
    @BindView(R.id.ll_workbench_addCountIntoGroupToday)
    LinearLayout llWorkbenchAddCountIntoGroupToday;
    @BindView(R.id.tv_workbench_lostCustomersToday)
    TextView tvWorkbenchLostCustomersToday;
    @BindView(R.id.ll_workbench_lostCustomersToday)
    LinearLayout llWorkbenchLostCustomersToday;
    @BindView(R.id.tv_workbench_selectMembers)
    TextView tvWorkbenchSelectMembers;
    @BindView(R.id.ll_workbench_selectMembers)
    LinearLayout llWorkbenchSelectMembers;
    /**
     * The eight not-contacted counters share one naming pattern by period; no code in this class
     * writes to them.
     */
    @BindView(R.id.tv_workbench_notContacted_numbers_1Toady)
    TextView tvWorkbenchNotContactedNumbers1Toady;
    @BindView(R.id.tv_workbench_notContacted_numbers_3Today)
    TextView tvWorkbenchNotContactedNumbers3Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_7Today)
    TextView tvWorkbenchNotContactedNumbers7Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_15Today)
    TextView tvWorkbenchNotContactedNumbers15Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_30Today)
    TextView tvWorkbenchNotContactedNumbers30Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_90Today)
    TextView tvWorkbenchNotContactedNumbers90Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_100Today)
    TextView tvWorkbenchNotContactedNumbers100Today;
    @BindView(R.id.tv_workbench_notContacted_numbers_always)
    TextView tvWorkbenchNotContactedNumbersAlways;
    @BindView(R.id.tv_workbench_cumulativeCustomers)
    TextView tvWorkbenchCumulativeCustomers;
    @BindView(R.id.iv_workbench_helpDoubtBase)
    ImageView ivWorkbenchHelpDoubtBase;
    @BindView(R.id.tv_workbench_cumulativeCustomerBase)
    TextView tvWorkbenchCumulativeCustomerBase;
    @BindView(R.id.ll_workbench_currentStatus)
    LinearLayout llWorkbenchCurrentStatus;
    /**
     * This and the next four labels form the status group; onViewClicked gives exactly one of them
     * the highlighted look at a time.
     */
    @BindView(R.id.tv_workbench_addedNoContact)
    TextView tvWorkbenchAddedNoContact;
    @BindView(R.id.tv_workbench_Quoted)
    TextView tvWorkbenchQuoted;
    @BindView(R.id.tv_workbench_talkAboutDemandAgain)
    TextView tvWorkbenchTalkAboutDemandAgain;
    @BindView(R.id.tv_workbench_contactAgain)
    TextView tvWorkbenchContactAgain;
    @BindView(R.id.tv_workbench_talkAboutTheContractAgain)
    TextView tvWorkbenchTalkAboutTheContractAgain;
    /**
     * The back arrow; a click on it ends the activity through finish().
     */
    @BindView(R.id.iv_workbench_back)
    ImageView ivWorkbenchBack;


    /**
     * Registers the status-bar idle handler before the layout is set. The handler only runs once
     * the main queue empties, which is after onCreate returns, so the content view and decor exist
     * by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintStatusBarWhenIdle();
        setContentView(R.layout.layout_workbench_activity_fragment);
        // Must follow setContentView, because the bindings and @OnClick listeners are looked up in
        // the freshly inflated layout; binding earlier would find no views.
        ButterKnife.bind(this);

    }

    /**
     * Handles every registered click id. For the five status labels it gives the clicked label the
     * huang background with white text and the other four the heibianbaidi background with black
     * text. Ids with no matching case leave every view unchanged.
     */
    @OnClick({R.id.tv_workbench_Quoted, R.id.tv_workbench_addedNoContact,
            R.id.tv_workbench_contactAgain,R.id.tv_workbench_talkAboutDemandAgain,
            R.id.tv_workbench_talkAboutTheContractAgain, R.id.iv_workbench_helpDoubt,
            R.id.iv_workbench_helpDoubtBase,R.id.iv_workbench_back, R.id.ll_workbench_selectMembers, R.id.ll_workbench_currentStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Example: tapping Quoted turns Quoted to huang/white while AddedNoContact,
            // TalkAboutDemandAgain, ContactAgain and TalkAboutTheContractAgain all go to
            // heibianbaidi/black. No field records the chosen label, so the selection exists only
            // in these view backgrounds. Adding a sixth label means editing every case.
            case R.id.tv_workbench_Quoted:
                tvWorkbenchAddedNoContact.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchAddedNoContact.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchQuoted.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_huang);
                tvWorkbenchQuoted.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvWorkbenchTalkAboutDemandAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutDemandAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchContactAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchContactAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutTheContractAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutTheContractAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            // Same scheme as above with AddedNoContact as the highlighted label.
            case R.id.tv_workbench_addedNoContact:
                tvWorkbenchAddedNoContact.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_huang);
                tvWorkbenchAddedNoContact.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvWorkbenchQuoted.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchQuoted.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutDemandAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutDemandAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchContactAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchContactAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutTheContractAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutTheContractAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            // Same scheme with ContactAgain highlighted.
            case R.id.tv_workbench_contactAgain:
                tvWorkbenchAddedNoContact.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchAddedNoContact.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchQuoted.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchQuoted.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutDemandAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutDemandAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchContactAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_huang);
                tvWorkbenchContactAgain.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvWorkbenchTalkAboutTheContractAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutTheContractAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            // Same scheme with TalkAboutDemandAgain highlighted.
            case R.id.tv_workbench_talkAboutDemandAgain:
                tvWorkbenchAddedNoContact.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchAddedNoContact.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchQuoted.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchQuoted.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutDemandAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_huang);
                tvWorkbenchTalkAboutDemandAgain.setTextColor(ContextCompat.getColor(this,R.color.white));
                tvWorkbenchContactAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchContactAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutTheContractAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutTheContractAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                break;
            // Same scheme with TalkAboutTheContractAgain highlighted.
            case R.id.tv_workbench_talkAboutTheContractAgain:
                tvWorkbenchAddedNoContact.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchAddedNoContact.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchQuoted.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchQuoted.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutDemandAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchTalkAboutDemandAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchContactAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_heibianbaidi);
                tvWorkbenchContactAgain.setTextColor(ContextCompat.getColor(this,R.color.black));
                tvWorkbenchTalkAboutTheContractAgain.setBackgroundResource(R.drawable.bitplus_businesscard_textbg_dayuanjiao_huang);
                tvWorkbenchTalkAboutTheContractAgain.setTextColor(ContextCompat.getColor(this,R.color.white));
                break;
//          本日“帮助普加”的弹框
            case R.id.iv_workbench_helpDoubt:
              // Builds a new dialog on every tap, so tapping again while one is open would stack a
              // second dialog on top of it.
              LoadHelpDoubt();
                break;
                //累计“帮助普加”
            case R.id.iv_workbench_helpDoubtBase:
                // Uses the same dialog layout and window setup as the daily help icon, so both
                // icons show identical content.
                LoadHelpDoubtBase();
                break;
            case R.id.iv_workbench_back:
                finish();
                break;
        }
    }

    /**
     * Inflates dialog_centre_help, wraps it in a Dialog styled DialogCentre, centres it, and wires
     * the close label to dismiss it. The dialog lives only in local variables, so nothing outside
     * this method can reach or dismiss it.
     */
    private void LoadHelpDoubtBase() {
        // Inflated with a null parent, so the layout root's own layout_ size attributes are not
        // applied; the window width set below decides the size.
        final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_centre_help, null);
        TextView tvClose = (TextView) layout.findViewById(R.id.tv_workbench_dialog_close);
        TextView tvHelpTrue = (TextView) layout.findViewById(R.id.tv_workbench_dialog_help_true);
        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        // A touch outside the dialog cancels it as well as the close label.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // Dialog builds its window in its constructor, so getWindow() returns a window here.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog的位置和宽度
        lp.gravity = Gravity.CENTER;
        // WRAP_CONTENT makes the window only as wide as its content instead of the style's width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to lp take effect only once written back with setAttributes.
        window.setAttributes(lp);
        dialog.show();
        // Listeners are attached after show(); this still works because clicks can only arrive
        // later on the same thread.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures the final dialog, which is why the dialog
                // variable is declared final.
                dialog.dismiss();
            }
        });
        tvHelpTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Same construction as LoadHelpDoubtBase: inflate dialog_centre_help, centre the window at
     * content width, show it, and let the close label dismiss it.
     */
    private void LoadHelpDoubt() {
        final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_centre_help, null);
        TextView tvClose = (TextView) layout.findViewById(R.id.tv_workbench_dialog_close);
        TextView tvHelpTrue = (TextView) layout.findViewById(R.id.tv_workbench_dialog_help_true);
        final Dialog dialog = new Dialog(this, R.style.DialogCentre);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // As above, the dialog's window already exists because Dialog creates it when constructed.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog的位置和宽度
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The dialog is shown before the close listener is set; a user cannot tap it in between.
        dialog.show();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvHelpTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Waits for the main looper to go idle before tinting, so the decor view has been laid out and
     * the framework status-bar background view can be found. Because the handler removes itself
     * after one run, only one layout listener is ever added per activity.
     */
    private void tintStatusBarWhenIdle() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar() always returns true, so this branch runs on every idle callback.
                if (isStatusBar()) {
                    initStatusBar();
                    // Listens on the decor view so the gradient is reapplied each time the window
                    // lays out again, not just on the first idle pass.
                    getWindow().getDecorView().addOnLayoutChangeListener(
                            new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                    // The cached statusBarView lets this call skip the resource
                                    // lookup after its first success.
                                    initStatusBar();

                                }
                            });

                }
                // Returning false unregisters the idle handler. Returning true would rerun it at
                // each idle moment and add another layout listener every time.
                return false;
            }
        });
    }

    /**
     * Always returns true, so the idle handler in tintStatusBarWhenIdle always tints the status bar and adds
     * the layout listener.
     */
    protected static boolean isStatusBar() {
        return true;
    }

    /**
     * Cache for the framework status-bar background view; it stays null until initStatusBar finds
     * that view.
     */
    private View statusBarView;

    /**
     * Finds the framework view with id name "statusBarBackground" in the "android" package by
     * name, because that id is not available as a public constant. The lookup runs only while the
     * cache is null, so a failed lookup is simply repeated on the next call.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            // getIdentifier returns 0 when no such id exists on the device; in that case the
            // window search finds nothing and the cache stays null.
            int resId = WorkbenchActivity.this.getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = this.getWindow().findViewById(resId);
        }
        // Skips tinting when no status-bar background view was found, so on windows without that
        // view the call does nothing instead of failing.
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.my_top_background_gradient);
        }
    }
}
