/*
 * Robolectric tests that drive the promotion, audit, commission, withdrawal and renewal screens by
 * tapping views by id. Each test either reaches a screen from the Me tab or starts one directly.
 * It then checks which activity each tap starts, which screen finishes, and which toast appears.
 * Screens are launched, started, followed and settled through helpers inherited from AppTestBase.
 */
package com.zennevia.vplusnumber;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.ui.activity.EditAuthenticationInformationActivity;
import com.zennevia.vplusnumber.ui.activity.ImmediateWithdrawalActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionCommissionDistributionActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationAuditFailedActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationAuditSuccessfulActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationUnderReviewActivity;
import com.zennevia.vplusnumber.ui.activity.RenewNowActivity;
import com.zennevia.vplusnumber.ui.activity.RenewNowOrdersActivity;
import com.zennevia.vplusnumber.ui.activity.WithdrawalSucceededActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionRenewalTest extends AppTestBase {

    /** The Me tab of the launcher, shown. */
    private static Activity meTab() throws Exception {
        // Taps the Me label on the launcher activity and settles, so callers can tap the Me
        // screen's entries on the activity returned.
        Activity main = launch();
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        return main;
    }

    @Test
    public void promotionOpensFromMeAndAuthenticationGoesUnderReview() throws Exception {
        Activity main = meTab();
        // One tap on the promotion entry starts two activities, so the test reads two started
        // intents from the same main activity.
        main.findViewById(R.id.ll_my_promotionInvitation).performClick();
        // Both start on one tap; the commission screen is the later one, on top.
        assertEquals(PromotionCommissionDistributionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Robolectric hands back started intents newest first, so this second call yields the
        // invitation intent, which was started before the commission one.
        Intent invitation = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionInvitationActivity.class.getName(), invitation.getComponent().getClassName());

        // The captured intent is passed on, so the invitation screen starts with whatever extras
        // the tap gave it.
        Activity promotion = start(PromotionInvitationActivity.class, invitation);
        promotion.findViewById(R.id.tv_promotionInvitation_goAuthentication).performClick();
        // The tap both finishes the invitation screen and starts the authentication form checked
        // next.
        assertTrue(promotion.isFinishing());
        Activity form = next(promotion);
        assertTrue(form instanceof EditAuthenticationInformationActivity);
        // This first submit happens with name, ID number and phone all empty, which must be
        // refused with the toast asking for complete authentication details.
        form.findViewById(R.id.tv_editAuthenticationInformation_submit).performClick();
        assertEquals("请填写完整的认证信息", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) form.findViewById(R.id.et_editAuthenticationInformation_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_editAuthenticationInformation_idNumber)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_editAuthenticationInformation_phone)).setText("13800000001");
        // With all three fields filled, the same submit button now leads to the under-review
        // screen.
        form.findViewById(R.id.tv_editAuthenticationInformation_submit).performClick();
        assertTrue(next(form) instanceof PromotionInvitationUnderReviewActivity);
    }

    @Test
    public void auditScreensOpenFromAnIntentAndGoBack() {
        // screens and backs are parallel arrays: the back button id at index i belongs to the
        // screen at index i.
        Class<?>[] screens = {PromotionInvitationAuditFailedActivity.class,
                PromotionInvitationAuditSuccessfulActivity.class, PromotionInvitationUnderReviewActivity.class};
        int[] backs = {R.id.iv_promotionInvitation_auditFailed_back, R.id.iv_promotionInvitation_auditSuccessful_back,
                R.id.iv_promotionInvitation_underReview_back};
        for (int i = 0; i < screens.length; i++) {
            // A null intent shows each audit screen opens without extras; asSubclass only narrows
            // the type for start.
            Activity screen = start(screens[i].asSubclass(Activity.class), null);
            screen.findViewById(backs[i]).performClick();
            assertTrue(screen.isFinishing());
            settle();
        }
    }

    @Test
    public void commissionListsAndWithdrawal() throws Exception {
        // Started with no intent, the commission screen must still give each of its four lists an
        // adapter at creation.
        PromotionCommissionDistributionActivity commission = start(PromotionCommissionDistributionActivity.class, null);
        for (int list : new int[]{R.id.XrecyclerView_promotionCommissionDistribution_allCustomers,
                R.id.XrecyclerView_promotionCommissionDistribution_renewalOrder,
                R.id.XrecyclerView_promotionCommissionDistribution_commissionIncome,
                R.id.XrecyclerView_promotionCommissionDistribution_withdrawalRecord}) {
            assertNotNull(((RecyclerView) commission.findViewById(list)).getAdapter());
        }
        commission.findViewById(R.id.tv_promotionCommissionDistribution_immediateWithdrawal).performClick();
        Activity withdrawal = next(commission);
        assertTrue(withdrawal instanceof ImmediateWithdrawalActivity);
        // The withdrawal form is submitted without any input, and the success screen must still
        // follow.
        withdrawal.findViewById(R.id.tv_immediateWithdrawal_submitApplication).performClick();
        assertTrue(next(withdrawal) instanceof WithdrawalSucceededActivity);
    }

    @Test
    public void renewOpensFromMeAndShowsOrders() throws Exception {
        Activity main = meTab();
        main.findViewById(R.id.tv_my_renewNow).performClick();
        // The renew entry on the Me screen starts the renewal screen, whose order button then
        // opens the order list.
        Activity renew = next(main);
        assertTrue(renew instanceof RenewNowActivity);
        renew.findViewById(R.id.tv_renewNow_order).performClick();
        Activity orders = next(renew);
        assertTrue(orders instanceof RenewNowOrdersActivity);
        assertNotNull(((RecyclerView) orders.findViewById(R.id.xRecyclerView_renewNowOrders)).getAdapter());
    }
}
