package com.zennevia.vplusnumber;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.ry.CardMemberListActivity;
import com.zennevia.vplusnumber.ui.activity.ry.ContactMessage;
import com.zennevia.vplusnumber.ui.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.conversationlist.RongConversationListActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: IM entry, chat with a card's owner, send my card, accept or ignore an exchange, leave my number. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    private static final String A = "13800001101";
    private static final String B = "13800001102";
    private static final String CALL_ME = "您好，我是的用户1101，非常荣幸 认识您，有什么可以帮助您的吗？";
    private static final String ASK = "您好，在吗？很想与您认识，已经请求交换名片，您方便吗？";

    @Before
    public void freshImServer() throws Exception {
        RongIMClient.resetServer();
        // blankj's ActivityUtils (the "call me" card dials through it) keeps the application of an
        // earlier test; a process has only this one.
        Utils.init(RuntimeEnvironment.getApplication());
        // The phone's dialer, which the "call me" card opens with ACTION_DIAL.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(dialer, filter);
    }

    /** Job 1 and 3: the consult button of A's micro-site opens B's chat with A, with the "call me" card drawn by CallPhoneProvider and MyPlugin shown. */
    @Test
    public void consultOnACardOpensTheChatWithItsOwner() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        String aIm = prefs().getString("im_user_id", "");
        login(B);
        BusinessCardDisplayActivity card = openCard(aCard);
        Activity chat = consult(card);
        assertTrue(chat instanceof RongConversationActivity);
        assertEquals(aIm, chat.getIntent().getStringExtra("targetId"));
        assertEquals("聊天", chat.getTitle().toString());
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains(CALL_ME));
        assertTrue(shown, shown.contains("用户1101"));
        assertTrue(shown, shown.contains("发送微站"));
        // A second visit finds the card in the history and inserts no other.
        chat = consult(card);
        assertEquals(1, count(texts(chat.getWindow().getDecorView()), CALL_ME));
    }

    /** Job 2 and 3 (leave my number): B leaves his number in the chat; A's Me tab IM entry lists B by name with it. */
    @Test
    public void leftNumberReachesTheOwnerThroughTheImEntry() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        String bIm = prefs().getString("im_user_id", "");
        Activity chat = consult(openCard(aCard));
        click(chat, "留下号码");
        String left = "我的手机号是" + B + "，请方便的时候联系我";
        assertTrue(texts(chat.getWindow().getDecorView()).contains(left));

        Activity list = imEntry(login(A));
        assertTrue(list instanceof RongConversationListActivity);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("用户1102 (1)"));
        assertTrue(shown, shown.contains(left));
        // The "call me" card was B's own local message: A does not get it.
        click(list, "用户1102 (1)");
        Activity withB = next(list);
        assertEquals(bIm, withB.getIntent().getStringExtra("targetId"));
        shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains(left));
        assertFalse(shown, shown.contains(CALL_ME));
    }

    /** An IM token the IM server does not know (expired): the IM entry opens nothing. */
    @Test
    public void anExpiredImTokenOpensNoConversationList() throws Exception {
        MainActivity main = login(A);
        RongIMClient.resetServer();
        View me = myTab(main);
        me.findViewById(R.id.iv_top_my_infor).performClick();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    /** Job 4: MyPlugin in the private chat opens the card list; sending registers the exchange and posts the card message. */
    @Test
    public void sendMyCardFromThePluginOfAPrivateChat() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        Activity chat = consult(openCard(aCard));
        click(chat, "发送微站");
        Activity picker = next(chat);
        assertTrue(picker instanceof CardMemberListActivity);
        layout(picker);
        ListView mine = picker.findViewById(R.id.mylv_card_member_top);
        assertEquals(1, mine.getAdapter().getCount());
        assertTrue(texts(mine).contains("用户1102"));
        picker.findViewById(R.id.tv_memberBusinessCard_send).performClick();
        settle();
        assertTrue(picker.isFinishing());
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您好，这是我的微站，请惠存！"));
        assertTrue(shown, shown.contains(ASK));
        // The sender sees his card without the answer buttons.
        assertFalse(shown, shown.contains("同意"));
    }

    /** Job 5: A accepts B's card; the expansion turns to agreed and B's "call me" card now dials A. Before, it only explains. */
    @Test
    public void acceptAnExchangeThenTheCallMeCardDials() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        Activity chat = consult(openCard(aCard));
        sendMyCard(chat);
        click(chat, "拨打电话");
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(hint.findViewById(R.id.tv_callPhone_dialog_close) != null);
        hint.dismiss();

        Activity withB = chatWithFirst(login(A));
        String shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您好，这是我的微站，请惠存！") && shown.contains("同意") && shown.contains("忽略"));
        click(withB, "同意");
        shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已同意请求"));
        assertFalse(shown, shown.contains("忽略"));
        assertTrue(shown, shown.contains("我已通过互换名片请求，以后请多多交流。"));

        Activity withA = chatWithFirst(login(B));
        click(withA, "拨打电话");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (dial == null) {
            dial = shadowOf(withA).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + A, dial.getDataString());
    }

    /** Ignoring is kept in the shared expansion; a later request from the same sender can still be accepted. */
    @Test
    public void ignoreThenAcceptALaterRequest() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        sendMyCard(consult(openCard(aCard)));

        Activity withB = chatWithFirst(login(A));
        click(withB, "忽略");
        String shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已忽略请求"));
        assertFalse(shown, shown.contains("同意"));
        // Reopened, the row still shows the answer: the expansion is on the IM server.
        withB = chatWithFirst(login(A));
        shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已忽略请求") && !shown.contains("同意"));

        login(B);
        sendMyCard(consult(openCard(aCard)));
        withB = chatWithFirst(login(A));
        click(withB, "同意");
        shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已忽略请求") && shown.contains("已同意请求"));

        Activity withA = chatWithFirst(login(B));
        click(withA, "拨打电话");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (dial == null) {
            dial = shadowOf(withA).getNextStartedActivity();
        }
        assertEquals("tel:" + A, dial.getDataString());
    }

    /** Two requests pending: agreeing to the older one answers that one; the newer keeps its buttons. */
    @Test
    public void agreeingToTheOlderOfTwoRequestsAnswersThatOne() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        sendMyCard(consult(openCard(aCard)));
        sendMyCard(consult(openCard(aCard)));

        Activity withB = chatWithFirst(login(A));
        ArrayList<View> agree = new ArrayList<>();
        withB.getWindow().getDecorView().findViewsWithText(agree, "同意", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, agree.size());
        // What the tap shows at once, before the server answers.
        agree.get(0).performClick();
        String shown = texts(withB.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已同意请求") && shown.indexOf("已同意请求") < shown.indexOf("忽略"));
        assertEquals(shown, 1, count(shown, "忽略"));
    }

    /** A has ignored the request on another phone, so the server refuses this agree: the row shows its buttons again. */
    @Test
    public void aRefusedAgreeShowsTheButtonsAgain() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        String bIm = prefs().getString("im_user_id", "");
        sendMyCard(consult(openCard(aCard)));

        Activity withB = chatWithFirst(login(A));
        final List<Message> history = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, bIm, -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        settle();
        for (Message m : history) {
            if (m.getContent() instanceof ContactMessage) {
                postAs("/v1/rong-cloud/accept-bc", prefs().getString("token", null),
                        "send_code", ((ContactMessage) m.getContent()).getSendCode(), "status", "2");
            }
        }
        click(withB, "同意");
        String shown = texts(withB.getWindow().getDecorView());
        assertFalse(shown, shown.contains("已同意请求"));
        assertTrue(shown, shown.contains("同意") && shown.contains("忽略"));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
    }

    /** After an accepted exchange the picker lists the card got by it, also when that card has no avatar. */
    @Test
    public void theCardGotByAnExchangeIsListedInThePicker() throws Exception {
        Activity chat = pickerAfterAnExchange();
        Activity picker = next(chat);
        layout(picker);
        String exchanged = texts(picker.findViewById(R.id.xrecyclerView_memberBusinessCard_Dialog));
        assertTrue(exchanged, exchanged.contains("用户1101"));
    }

    /** Scrolling to the end of the picker keeps the card picked there: that card is the one sent. */
    @Test
    public void theCardPickedStaysPickedAfterScrollingToTheEnd() throws Exception {
        Activity chat = pickerAfterAnExchange();
        Activity picker = next(chat);
        layout(picker);
        RecyclerView rows = picker.findViewById(R.id.xrecyclerView_memberBusinessCard_Dialog);
        // Position 0 is the refresh row, 1 the header with my own cards, 2 A's card got by the exchange.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_memberCard_item_check).performClick();
        scrollToEnd(rows);
        picker.findViewById(R.id.tv_memberBusinessCard_send).performClick();
        settle();
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("您好，这是我的微站，请惠存！\n用户1101\n"));
    }

    // ---- steps ----

    private MainActivity login(String phone) throws Exception {
        RegisterLoginMainActivity login = logIn(phone);
        return (MainActivity) next(login);
    }

    /** B sends A its card, A agrees, then B taps 发送微站 in the chat with A; returns that chat, its picker started. */
    private Activity pickerAfterAnExchange() throws Exception {
        login(A);
        String aCard = String.valueOf(prefs().getInt("bc_id", 0));
        login(B);
        sendMyCard(consult(openCard(aCard)));
        click(chatWithFirst(login(A)), "同意");

        login(B);
        Activity chat = consult(openCard(aCard));
        click(chat, "发送微站");
        return chat;
    }

    /** A card's micro-site, opened as the app's callers open it. */
    private static BusinessCardDisplayActivity openCard(String bcId) {
        return start(BusinessCardDisplayActivity.class,
                new Intent(context(), BusinessCardDisplayActivity.class).putExtra("m_bc_id", bcId));
    }

    private static Activity consult(BusinessCardDisplayActivity card) throws Exception {
        card.findViewById(R.id.rl_businessCard_consultingService).performClick();
        settle();
        return next(card);
    }

    private static void sendMyCard(Activity chat) throws Exception {
        click(chat, "发送微站");
        Activity picker = next(chat);
        picker.findViewById(R.id.tv_memberBusinessCard_send).performClick();
        settle();
    }

    private static View myTab(MainActivity main) {
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Me tab, IM entry: the conversation list. */
    private static Activity imEntry(MainActivity main) throws Exception {
        myTab(main).findViewById(R.id.iv_top_my_infor).performClick();
        settle();
        return next(main);
    }

    /** The first conversation of the list the IM entry opens. */
    private static Activity chatWithFirst(MainActivity main) throws Exception {
        Activity list = imEntry(main);
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        settle();
        return next(list);
    }

    /** Clicks the view showing this text (a button, or a row / link around a text). */
    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity.getWindow().getDecorView()));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            List<View> found = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    found.add(v);
                }
            }
            // The last one: the newest message of a conversation.
            return found.isEmpty() ? null : found.get(found.size() - 1);
        }
        return null;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static int count(String in, String what) {
        int n = 0;
        for (int i = in.indexOf(what); i >= 0; i = in.indexOf(what, i + 1)) {
            n++;
        }
        return n;
    }
}
