/*
 * Shows the promotion and distribution screen: four scrolling lists for customers, renewal orders,
 * commission income and withdrawal records, plus a withdrawal button. onCreate asks for a light
 * status bar drawn over the content, inflates the layout and binds the views through ButterKnife.
 * It then attaches one adapter to each list; the binding has to come first because the Load
 * methods use the bound fields. The white status bar tint is deferred through an idle handler and
 * repeated on every layout of the decor view, with the found view cached in statusBarView.
 */
package com.zennevia.vplusnumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.adapter.PromotionCommissionDistributionCommissionIncomeItemXrListAdapter;
import com.zennevia.vplusnumber.adapter.PromotionCommissionDistributionItemXrListAdapter;
import com.zennevia.vplusnumber.adapter.PromotionCommissionDistributionRenewalOrderItemXrListAdapter;
import com.zennevia.vplusnumber.adapter.PromotionCommissionDistributionWithdrawalRecordItemXrListAdapter;

import java.util.ArrayList;
import java.util.List;

//推广分销界面
public class PromotionCommissionDistributionActivity extends AppCompatActivity {

    @BindView(R.id.XrecyclerView_promotionCommissionDistribution_allCustomers)
    XRecyclerView XrecyclerView_promotionCommissionDistribution_allCustomers;

    @BindView(R.id.XrecyclerView_promotionCommissionDistribution_renewalOrder)
    XRecyclerView XrecyclerView_promotionCommissionDistribution_renewalOrder;

    @BindView(R.id.XrecyclerView_promotionCommissionDistribution_commissionIncome)
    XRecyclerView XrecyclerView_promotionCommissionDistribution_commissionIncome;

    @BindView(R.id.XrecyclerView_promotionCommissionDistribution_withdrawalRecord)
    XRecyclerView XrecyclerView_promotionCommissionDistribution_withdrawalRecord;

    @BindView(R.id.tv_promotionCommissionDistribution_immediateWithdrawal)
    TextView tv_promotionCommissionDistribution_immediateWithdrawal;

    /**
     * Status bar background view, looked up by initStatusBar and reused; it stays null while the
     * lookup finds nothing, so the next call tries again.
     */
    private View statusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only queues the tint, which runs when the main thread's message queue first goes idle,
        // so calling it before setContentView is fine.
        tintStatusBarWhenIdle();//改变状态栏的颜色
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LIGHT_STATUS_BAR
        // draws dark icons so they show on the white background that initStatusBar paints.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体

        setContentView(R.layout.layout_promotion_commission_distribution_view);
        // Fills the annotated fields from the inflated layout and throws if an id is missing; the
        // Load calls below would hit null fields if they ran before this.
        ButterKnife.bind(this);

        LoadAllCustomer();

        LoadRenewalOrder();

        LoadCommissionIncome();

        LoadWithdrawalRecord();

    }

    @OnClick({R.id.tv_promotionCommissionDistribution_immediateWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_promotionCommissionDistribution_immediateWithdrawal://立即提现
                // Opens the withdrawal screen on top of this one, which stays on the back stack.
                startActivity(new Intent(this,ImmediateWithdrawalActivity.class));
                break;
        }

    }

    //提现记录
    private void LoadWithdrawalRecord() {

        // Each Load method follows the same steps: build a list, wrap it in its adapter with this
        // activity as the context, and attach that adapter to its list view.
        List<String> list = new ArrayList<>();

        PromotionCommissionDistributionWithdrawalRecordItemXrListAdapter promotionCommissionDistributionWithdrawalRecordItemXrListAdapter = new PromotionCommissionDistributionWithdrawalRecordItemXrListAdapter(PromotionCommissionDistributionActivity.this,list);
        XrecyclerView_promotionCommissionDistribution_withdrawalRecord.setAdapter(promotionCommissionDistributionWithdrawalRecordItemXrListAdapter);

    }

    //佣金收入
    private void LoadCommissionIncome() {

        List<String> list = new ArrayList<>();

        PromotionCommissionDistributionCommissionIncomeItemXrListAdapter promotionCommissionDistributionItemXrListAdapter = new PromotionCommissionDistributionCommissionIncomeItemXrListAdapter(PromotionCommissionDistributionActivity.this,list);
        XrecyclerView_promotionCommissionDistribution_commissionIncome.setAdapter(promotionCommissionDistributionItemXrListAdapter);

    }

    //续费订单
    private void LoadRenewalOrder() {

        List<String> list = new ArrayList<>();

        PromotionCommissionDistributionRenewalOrderItemXrListAdapter promotionCommissionDistributionRenewalOrderItemXrListAdapter = new PromotionCommissionDistributionRenewalOrderItemXrListAdapter(PromotionCommissionDistributionActivity.this,list);
        XrecyclerView_promotionCommissionDistribution_renewalOrder.setAdapter(promotionCommissionDistributionRenewalOrderItemXrListAdapter);

    }

    //所有客户
    private void LoadAllCustomer() {

        List<String> list = new ArrayList<>();

        PromotionCommissionDistributionItemXrListAdapter promotionCommissionDistributionItemXrListAdapter = new PromotionCommissionDistributionItemXrListAdapter(PromotionCommissionDistributionActivity.this,list);
        XrecyclerView_promotionCommissionDistribution_allCustomers.setAdapter(promotionCommissionDistributionItemXrListAdapter);

    }


    private void tintStatusBarWhenIdle(){
        // Idle handlers run on this thread's looper once no messages are pending, which puts the
        // first tint after onCreate has returned rather than inside it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // isStatusBar always returns true, so this branch runs every time.
                if(isStatusBar()) {
                    initStatusBar();
                    // Repeats the tint after every layout change of the decor view, so a status
                    // bar view that is found or redrawn after the first attempt is still painted.
                    getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            initStatusBar();
                        }
                    });
                }
                // Returning false removes this idle handler after its first run, so the layout
                // listener is added only once per activity instance.
                return false;
            }
        });
    }

    private void initStatusBar(){
        if(statusBarView == null){
            // The id is resolved at run time by name in the android package, not through a
            // compiled constant.
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        // Paints only when a view was found; otherwise nothing happens and a later call repeats
        // the lookup.
        if(statusBarView != null){
            statusBarView.setBackgroundResource(R.color.white);
        }
    }

    protected static boolean isStatusBar(){
        return true;
    }

}
