/*
 * Robolectric tests drive the app's business-card screens end to end against a local server, using
 * two phone accounts: OWNER creates card sites and VISITOR looks at them. Each test logs in
 * through the real login screen, clicks views, calls settle() after each action that triggers a
 * request, and then checks the screen, toasts, dialogs, the clipboard or the recorded shares.
 * Server state is checked directly through post(), which sends the token of whoever is logged in,
 * so the order of login calls decides whose view a check reads. The helpers at the end share the
 * login, card-creation and raw-request steps.
 */
package com.zennevia.vplusnumber;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.AboutActivity;
import com.zennevia.vplusnumber.ui.activity.AccountSettingsActivity;
import com.zennevia.vplusnumber.ui.activity.BenachrichtigungDerNachrichtActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardCodeActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.CardListDataBoardActivity;
import com.zennevia.vplusnumber.ui.activity.CreateBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.CreateEnterpriseEditionFormActivity;
import com.zennevia.vplusnumber.ui.activity.CreatePersonalIPFormActivity;
import com.zennevia.vplusnumber.ui.activity.CreateStoreEditionFormActivity;
import com.zennevia.vplusnumber.ui.activity.DataBoardActivity;
import com.zennevia.vplusnumber.ui.activity.MicroStationClampListActivity;
import com.zennevia.vplusnumber.ui.activity.MySettingActivity;
import com.zennevia.vplusnumber.ui.activity.MySettingsActivity;
import com.zennevia.vplusnumber.ui.activity.MyTracksActivity;
import com.zennevia.vplusnumber.ui.activity.PassABusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.PersonalIPVersionActivity;
import com.zennevia.vplusnumber.ui.activity.StoreEditionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business cards: the card page, the personal-IP card, creating card sites, my cards, footprints, the card holder, settings. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest extends AppTestBase {
    /**
     * Two accounts: cards are created under OWNER and viewed, liked and exchanged under VISITOR;
     * their last four digits appear in the default names asserted later.
     */
    private static final String OWNER = "13800000041";
    private static final String VISITOR = "13800000042";

    @Test
    public void aVisitorLikesSharesCopiesAndOpensTheCodeOfACard() throws Exception {
        // The card must exist before switching accounts, because the visit has to be counted as
        // another user's.
        login(OWNER);
        int card = createEnterprise("王森林", "森林科技");
        login(VISITOR);
        // The controller is kept rather than using start(), so the test can later drive pause()
        // and stop() itself. The card id travels as a string extra.
        ActivityController<BusinessCardDisplayActivity> controller = Robolectric.buildActivity(BusinessCardDisplayActivity.class,
                new Intent(context(), BusinessCardDisplayActivity.class).putExtra("m_bc_id", "" + card)).setup();
        settle();
        BusinessCardDisplayActivity page = controller.get();
        assertEquals("王森林", text(page, R.id.tv_businessCardDisplay_userName));
        assertEquals("公司简介", text(page, R.id.tv_businessCardDisplay_cropTitle));
        assertEquals("森林科技", text(page, R.id.tv_businessCardDisplay_cropName_z));
        // The visitor's own opening of the page is the single view counted, and no likes exist
        // yet.
        assertEquals("1人浏览", text(page, R.id.tv_businessCardDisplay_liulan_numbers));
        assertEquals("0次 靠谱", text(page, R.id.tv_businessCardDisplay_goodNum));

        // Like: the count goes up and the card's likers (what the visitor lists read) hold me.
        page.findViewById(R.id.iv_businessCardDisplay_isGood).performClick();
        settle();
        assertEquals("1次 靠谱", text(page, R.id.tv_businessCardDisplay_goodNum));
        // The like is checked on the server side as well, through the same list the visitor
        // screens read, filtered by type "good".
        JsonObject goods = post("/v1/app-business-card/my-look-list", "bc_id", "" + card, "type", "good");
        assertEquals("1", goods.getAsJsonObject("data").get("count").getAsString());
        // Liking twice is refused; the page shows the like on a new visit and a tap takes it back.
        assertEquals("您已经点过赞了", post("/v1/app-business-card/add-business-card-good", "bc_id", "" + card)
                .get("error_msg").getAsString());
        // A fresh page instance must load the existing like, so a tap on it toggles the like off
        // and the count returns to 0.
        BusinessCardDisplayActivity again = start(BusinessCardDisplayActivity.class,
                new Intent(context(), BusinessCardDisplayActivity.class).putExtra("m_bc_id", "" + card));
        again.findViewById(R.id.iv_businessCardDisplay_isGood).performClick();
        settle();
        assertEquals("0次 靠谱", text(again, R.id.tv_businessCardDisplay_goodNum));

        // Share: the share is recorded (the statistics count it) and goes out as a mini-program card.
        ShareAction.SHARES.clear();
        page.findViewById(R.id.tv_businessCardDisplay_shareBusinessCards).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Copy puts the share path on the clipboard, and that text is reused to check the WeChat
        // share.
        sheet.findViewById(R.id.tv_shareDialog_Copy).performClick();
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the path's fixed prefix and its ending are pinned; for card 7 the link must start
        // with the share_id prefix and end in "i7". The middle part is left free.
        assertTrue(link, link.startsWith("/pages/index/index?share_id=f") && link.endsWith("i" + card));
        sheet.findViewById(R.id.tv_shareDialog_wx).performClick();
        settle();
        // The WeChat entry must send a mini-program card whose path equals the copied link
        // exactly.
        assertEquals(link, ((UMMin) ShareAction.SHARES.get(0).getMedia()).getPath());
        JsonObject stats = post("/v1/statistics/com-user-statistics");
        // One share so far, so the first statistics row must report a share count of 1.
        assertEquals("1", stats.getAsJsonArray("data").get(0).getAsJsonObject().get("bc_share_count").getAsString());

        // The chat button must not crash; the code screen shows the card.
        page.findViewById(R.id.rl_businessCard_consultingService).performClick();
        settle();
        page.findViewById(R.id.ll_businessCardDisplay_code).performClick();
        // next(page) is expected to return the activity that the click started.
        Activity code = next(page);
        assertTrue(code instanceof BusinessCardCodeActivity);
        assertEquals("森林科技", text(code, R.id.tv_businessCardCode_cropName));

        // Time on the page: opened 30 s ago, reported when the page leaves the screen.
        prefs().edit().putString("time", new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 30000))).commit();
        // pause() and stop() take the page off screen, which is the point at which the viewing
        // time is reported.
        controller.pause().stop();
        settle();
        // The visitor's uid is read before logging in as OWNER, because the query below needs it.
        int visitor = prefs().getInt("uid", 0);
        login(OWNER);
        // Only the card's owner asks for one visitor's visits, hence the login switch first.
        JsonObject looks = post("/v1/app-business-card/one-my-look-list", "bc_id", "" + card, "user_id", "" + visitor);
        int seconds = looks.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("s_time").getAsInt();
        // The lower bound comes from the 30 s offset. The upper bound leaves slack for the test's
        // own run time while still rejecting a wrong timestamp.
        assertTrue(looks.toString(), seconds >= 30 && seconds < 60);
    }

    @Test
    public void theAddQrCodeRowTappedBeforeTheCardArrivesWaitsForIt() throws Exception {
        login(OWNER);
        // The owner's current card id from preferences; 0 is the default if none is stored.
        Intent intent = new Intent(context(), BusinessCardDisplayActivity.class).putExtra("m_bc_id", "" + prefs().getInt("bc_id", 0));
        // Reflection reaches the server's private "store" object so the test can hold its monitor.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        BusinessCardDisplayActivity page;
        // A slow network: the card has not arrived yet when the row is tapped.
        synchronized (store.get(server)) {
            page = Robolectric.buildActivity(BusinessCardDisplayActivity.class, intent).setup().get();
            page.findViewById(R.id.ll_businessCardDisplay_AddQrCode).performClick();
        }
        settle();
        // Once the card has arrived, a second tap on the same row must show the dialog.
        page.findViewById(R.id.ll_businessCardDisplay_AddQrCode).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePersonalIpCardShowsMyCardAndSharesItsPage() throws Exception {
        login(OWNER);
        // No intent extras are given, so the page shows the logged-in user's own card, named by
        // default after OWNER's last four digits.
        BitPlusBusinessCardActivity card = start(BitPlusBusinessCardActivity.class, null);
        assertEquals("用户0041", text(card, R.id.tv_bitPlusBusinessCard_name));
        ShareAction.SHARES.clear();
        card.findViewById(R.id.tv_bitPlusBusinessCard_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shareDialog_wx).performClick();
        settle();
        String url = ((UMWeb) ShareAction.SHARES.get(0).getMedia()).getUrl();
        // A web share's URL ends in the card id kept under "bc_id" in preferences, so the expected
        // value is built from that same preference.
        assertEquals("https://wap.vcard.example/pages/index/index?bc_id=" + prefs().getInt("bc_id", 0), url);
    }

    @Test
    public void cardSitesAreCreatedByEdition() throws Exception {
        login(OWNER);
        Activity create = start(CreateBusinessCardActivity.class, null);
        create.findViewById(R.id.ll_createBusinessCard_storeEdition).performClick();
        Activity edition = next(create);
        assertTrue(edition instanceof StoreEditionActivity);
        edition.findViewById(R.id.tv_storeEdition_btn).performClick();
        Activity form = next(edition);
        assertTrue(form instanceof CreateStoreEditionFormActivity);
        // The server refuses a shop without a name.
        form.findViewById(R.id.tv_createStoreEditionForm_submit).performClick();
        settle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_createStoreEditionForm_name)).setText("李花");
        ((EditText) form.findViewById(R.id.et_createStoreEditionForm_storeName)).setText("花间小店");
        ((EditText) form.findViewById(R.id.et_createStoreEditionForm_address)).setText("杭州市上城区河坊街2号");
        // The filled fields are settled before the second submit so the form sends the typed
        // values.
        settle();
        form.findViewById(R.id.tv_createStoreEditionForm_submit).performClick();
        settle();
        // A successful create both toasts and opens the new shop's display page, where the store
        // edition shows the shop labels.
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Activity shop = next(form);
        assertTrue(shop instanceof BusinessCardDisplayActivity);
        assertEquals("店铺简介", text(shop, R.id.tv_businessCardDisplay_cropTitle));
        assertEquals("花间小店", text(shop, R.id.tv_businessCardDisplay_cropName));
        assertEquals("杭州市上城区河坊街2号", text(shop, R.id.tv_businessCardDisplay_address));

        // Enterprise edition.
        create.findViewById(R.id.ll_createBusinessCard_enterpriseEdition).performClick();
        next(create).findViewById(R.id.tv_enterpriseEdition_btn).performClick();
        // This check reads the application-wide queue of started activities, not next(), so only
        // the started class name is compared.
        assertEquals(CreateEnterpriseEditionFormActivity.class.getName(),
                shadowOf((Application) context()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPersonalIpCardMadeFromTheMeTabIsTheOneItsSiteShows() throws Exception {
        login(OWNER);
        // launch() returns the app's start screen, which the test expects to be MainActivity.
        MainActivity main = (MainActivity) launch();
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        // From the Me tab the path runs through the card list, then the create screen, then the
        // personal-IP intro, then its form.
        main.findViewById(R.id.ll_my_switchEnterprise).performClick();
        Activity cards = next(main);
        cards.findViewById(R.id.tv_passABusinessCard_CreateBusinessCard).performClick();
        Activity create = next(cards);
        create.findViewById(R.id.ll_createBusinessCard_PersonalIPVersion).performClick();
        Activity personal = next(create);
        assertTrue(personal instanceof PersonalIPVersionActivity);
        personal.findViewById(R.id.tv_personalIpVersion_btn).performClick();
        Activity form = next(personal);
        assertTrue(form instanceof CreatePersonalIPFormActivity);
        // A refused create shows the server's reason and opens nothing.
        form.findViewById(R.id.tv_createPersonalIPFrom_submit).performClick();
        settle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // After a refused submit, no activity may be started from the form.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_createPersonalIpFrom_name)).setText("李花IP");
        ((EditText) form.findViewById(R.id.et_createPersonalIpFrom_position)).setText("主播");
        form.findViewById(R.id.tv_createPersonalIPFrom_submit).performClick();
        settle();
        Activity site = next(form);
        assertTrue(site instanceof BitPlusBusinessCardActivity);
        assertEquals("李花IP", text(site, R.id.tv_bitPlusBusinessCard_name));
        assertEquals("主播", text(site, R.id.tv_bitPlusBusinessCard_position));
        // The server's list of my cards must contain the new card under the id stored in
        // "local_sub". Its fields must also be in this exact order with an empty company and
        // user_type "self".
        String mine = post("/v1/app-business-card/my-bc-list").getAsJsonArray("data").toString();
        assertTrue(mine, mine.contains("\"id\":\"" + prefs().getInt("local_sub", 0) + "\"")
                && mine.contains("\"name\":\"李花IP\",\"position\":\"主播\",\"corp_name\":\"\",\"user_type\":\"self\""));
    }

    @Test
    public void myCardsSwitchTheDefaultAndDeleteAnyOtherCard() throws Exception {
        login(OWNER);
        // The card that exists right after login; it is the default and is compared again after
        // deletion.
        int first = prefs().getInt("bc_id", 0);
        int company = createEnterprise("王森林", "森林科技");
        PassABusinessCardActivity cards = start(PassABusinessCardActivity.class, null);
        ListView list = (ListView) cards.findViewById(R.id.lv_passABusinessCard);
        // Two rows: the card from login plus the enterprise card just created.
        assertEquals(2, list.getAdapter().getCount());
        // The default card cannot be deleted.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.iv_passABusinessCard_more).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_logOff_del).performClick();
        settle();
        // Row 0 is the default card, so deleting it is refused with a toast.
        assertEquals("默认微站不能删除，请先切换到其他微站", ShadowToast.getTextOfLatestToast());

        // Switch to the company card: it becomes the card in use and its page opens.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("企业", ((TextView) second.findViewById(R.id.tv_passABusinessCard_type)).getText().toString());
        // Tapping a row's body, not its more button, switches to that card.
        second.findViewById(R.id.ll_passABusinessCard_item).performClick();
        settle();
        assertEquals("切换微站成功", ShadowToast.getTextOfLatestToast());
        // The switch must also update the local "bc_id" preference, and the page opened for it
        // carries the same id.
        assertEquals(company, prefs().getInt("bc_id", 0));
        Intent shown = shadowOf(cards).getNextStartedActivity();
        assertEquals("" + company, shown.getStringExtra("m_bc_id"));

        // Now the first card can go.
        cards = start(PassABusinessCardActivity.class, null);
        list = (ListView) cards.findViewById(R.id.lv_passABusinessCard);
        row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.iv_passABusinessCard_more).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_logOff_del).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The same adapter object drops to one row, so the list updates in place after the delete.
        assertEquals(1, list.getAdapter().getCount());
        // Asking for the deleted card now returns an error instead of data.
        assertEquals("名片不存在", post("/v1/app-business-card/get-business-card", "m_bc_id", "" + first)
                .get("error_msg").getAsString());

        // The data board lists my one card and opens its board.
        CardListDataBoardActivity board = start(CardListDataBoardActivity.class, null);
        ListView boards = (ListView) board.findViewById(R.id.lv_cardListDataBoard);
        assertEquals(1, boards.getAdapter().getCount());
        boards.getAdapter().getView(0, null, boards).findViewById(R.id.ll_cardListDataBoard_item).performClick();
        Intent dataBoard = shadowOf(board).getNextStartedActivity();
        assertEquals(DataBoardActivity.class.getName(), dataBoard.getComponent().getClassName());
    }

    @Test
    public void footprintsListTheCardsILookedAtShareAndDeleteThem() throws Exception {
        login(OWNER);
        int card = createEnterprise("王森林", "森林科技");
        login(VISITOR);
        // The same card is fetched twice as the visitor; the footprint list below must still hold
        // it once.
        post("/v1/app-business-card/get-business-card", "m_bc_id", "" + card);
        post("/v1/app-business-card/get-business-card", "m_bc_id", "" + card);
        MyTracksActivity tracks = start(MyTracksActivity.class, null);
        RecyclerView list = (RecyclerView) tracks.findViewById(R.id.xrecyclerView_myTracks);
        // layout(list) is called before looking up rows in the RecyclerView and again after each
        // change.
        layout(list);
        assertEquals(1, MyTracksActivity.adapter.getItemCount());
        assertTrue(texts(list).contains("王森林"));

        // Share a footprint: recorded as a share of that card.
        ShareAction.SHARES.clear();
        // findViewById on the list returns the first match, which is the only footprint row here.
        list.findViewById(R.id.ll_myTracks_shareBusinessCard).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shareDialog_wx).performClick();
        // No settle() is needed before this count; the test expects the share to be recorded right
        // after the tap.
        assertEquals(1, ShareAction.SHARES.size());
        JsonObject stats = post("/v1/statistics/com-user-statistics");
        // Sharing from a footprint counts as a share of the viewed card, so the statistics show 1.
        assertEquals("1", stats.getAsJsonArray("data").get(0).getAsJsonObject().get("bc_share_count").getAsString());

        // Edit: tick the row and delete it.
        tracks.findViewById(R.id.tv_myTracks_edit).performClick();
        settle();
        layout(list);
        list.findViewById(R.id.iv_myTracks_select).performClick();
        tracks.findViewById(R.id.ll_myTracks_del).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_dynamics_del).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the confirmed delete, the static adapter of the footprint screen holds no rows.
        assertEquals(0, MyTracksActivity.adapter.getItemCount());
    }

    @Test
    public void theCardHolderListsExchangedCardsAndDeletesThemForMeOnly() throws Exception {
        login(VISITOR);
        // The visitor's IM user id, or "" if none is stored; the card id below is the fallback.
        String visitorIm = prefs().getString("im_user_id", "");
        int visitorCard = prefs().getInt("bc_id", 0);
        login(OWNER);
        int ownerCard = prefs().getInt("bc_id", 0);
        // OWNER sends its card to the visitor. The receiver is the IM id when present, otherwise
        // the visitor's card id as a string.
        assertEquals(0, post("/v1/rong-cloud/send-change-bc", "send_bc_id", "" + ownerCard, "send_code", "x100",
                "receive_bc_id", visitorIm.isEmpty() ? "" + visitorCard : visitorIm).get("error").getAsInt());
        login(VISITOR);
        // The visitor accepts with the same send_code "x100", which ties the acceptance to that
        // exchange; error 0 means it was accepted.
        assertEquals(0, post("/v1/rong-cloud/accept-bc", "send_code", "x100", "status", "1").get("error").getAsInt());

        MicroStationClampListActivity holder = start(MicroStationClampListActivity.class, null);
        RecyclerView list = (RecyclerView) holder.findViewById(R.id.xrecyclerView_microStationClamp);
        layout(list);
        // The owner's card appears in the holder under the default name built from OWNER's last
        // four digits.
        assertTrue(texts(list).contains("用户0041"));
        holder.findViewById(R.id.tv_microStationClamp_edit).performClick();
        settle();
        layout(list);
        // Edit mode must be on and the list laid out again, or clickSelect's assert fails on a
        // missing box.
        clickSelect(list);
        holder.findViewById(R.id.ll_microStationClamp_del).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_dynamics_del).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        layout(list);
        // After the delete, the owner's card is gone from the visitor's holder.
        assertTrue(!texts(list).contains("用户0041"));
        // The owner still holds the visitor's card.
        login(OWNER);
        // The owner's holder still lists the visitor's card, so the delete only affected the
        // visitor's side.
        String held = post("/v1/rong-cloud/business-card-holder").getAsJsonObject("data").getAsJsonArray("change_bc").toString();
        assertTrue(held, held.contains("用户0042"));
    }

    @Test
    public void deletingFootprintsWhoseListFailedToLoadKeepsTheDialog() {
        login(VISITOR);
        // With the server stopped, the footprint list fails to load and the screen shows a
        // load-failure toast.
        server.stop();
        MyTracksActivity tracks = start(MyTracksActivity.class, null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        tracks.findViewById(R.id.tv_myTracks_edit).performClick();
        settle();
        tracks.findViewById(R.id.ll_myTracks_del).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_dynamics_del).performClick();
        settle();
        // Confirming a delete with nothing loaded must leave the confirmation dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingFromTheCardHolderWhoseListFailedToLoadSaysSo() {
        login(VISITOR);
        // Same failed load as above, but here the holder screen must report the delete as failed
        // by toast.
        server.stop();
        MicroStationClampListActivity holder = start(MicroStationClampListActivity.class, null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        holder.findViewById(R.id.tv_microStationClamp_edit).performClick();
        settle();
        holder.findViewById(R.id.ll_microStationClamp_del).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_dynamics_del).performClick();
        settle();
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowTheCardCancelItAndLogOutAfterWhichTheMeTabAsksForLogin() throws Exception {
        login(OWNER);
        int card = createEnterprise("王森林", "森林科技");
        // The enterprise card is made the default on the server, and then the local "bc_id" is set
        // to match, so the account screen shows this card.
        assertEquals(0, post("/v1/app-business-card/is-default-bc", "bc_id", "" + card).get("error").getAsInt());
        prefs().edit().putInt("bc_id", card).commit();
        MainActivity main = (MainActivity) launch();
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        main.findViewById(R.id.ll_my_myTracks_setting).performClick();
        Activity settings = next(main);
        assertTrue(settings instanceof MySettingsActivity);
        settings.findViewById(R.id.ll_my_mySetting).performClick();
        Activity account = next(settings);
        assertTrue(account instanceof AccountSettingsActivity);
        assertEquals("王森林", text(account, R.id.tv_accountSetting_userName));
        assertEquals("森林科技", text(account, R.id.tv_accountSetting_cropName));
        // Cancel the card: it leaves its company.
        account.findViewById(R.id.tv_accountSettings_cancelBusinessCard).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelBusinessCard_true).performClick();
        settle();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // After cancelling, the card under "bc_id" no longer belongs to a company, and the server
        // says so.
        assertEquals("该名片未加入企业", post("/v1/app-business-card-corp/get-corp-info", "id", "" + prefs().getInt("bc_id", 0))
                .get("error_msg").getAsString());

        // The settings screen is still open, so its About entry can be tapped after returning from
        // the account screen.
        settings.findViewById(R.id.ll_mySetting_about).performClick();
        assertTrue(next(settings) instanceof AboutActivity);

        // Log out; the Me tab then sends each entry to the login screen.
        settings.findViewById(R.id.tv_accountSettings_cancelLogin).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelBusinessCard_true).performClick();
        settle();
        assertTrue(settings.isFinishing());
        // This logout leaves the token as an empty string, not removed. The null default tells the
        // two apart, in contrast to the other settings screen below.
        assertEquals("", prefs().getString("token", null));
        MainActivity after = (MainActivity) launch();
        after.findViewById(R.id.tv_main_my).performClick();
        settle();
        // With the empty token, the Me tab shows its logged-out panel, and its entries open the
        // login screen.
        assertEquals(View.VISIBLE, after.findViewById(R.id.ll_notLoggedIn).getVisibility());
        after.findViewById(R.id.ll_my_myTracks).performClick();
        settle();
        assertTrue(next(after) instanceof RegisterLoginMainActivity);
    }

    @Test
    public void theSettingEntryOfTheMeTabOpensTheSettingScreenAndItsNotificationsOrLoggedOutTheLogin() throws Exception {
        // No login precedes this launch, so the setting entry must lead to the login screen first.
        MainActivity main = (MainActivity) launch();
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        main.findViewById(R.id.ll_top_my_setting).performClick();
        assertTrue(next(main) instanceof RegisterLoginMainActivity);
        login(OWNER);
        main = (MainActivity) launch();
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        main.findViewById(R.id.ll_top_my_setting).performClick();
        Activity setting = next(main);
        assertTrue(setting instanceof MySettingActivity);
        setting.findViewById(R.id.ll_mySetting_benachrichtigungDerNachricht).performClick();
        assertTrue(next(setting) instanceof BenachrichtigungDerNachrichtActivity);
    }

    @Test
    public void theOtherSettingsScreenLogsOutToTheLoginScreen() throws Exception {
        login(OWNER);
        MySettingActivity setting = start(MySettingActivity.class, null);
        setting.findViewById(R.id.ll_mySetting_Logout).performClick();
        settle();
        // This logout is confirmed in a PopupWindow, not a Dialog, so it is found through the
        // application shadow.
        shadowOf((Application) context()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_mySetting_out).performClick();
        assertTrue(next(setting) instanceof RegisterLoginMainActivity);
        // Here the token is removed entirely, so the null default comes back.
        assertEquals(null, prefs().getString("token", null));
        // With no token, post() sends "" and the server answers with error 10001.
        assertEquals(10001, post("/v1/app-business-card/my-bc-list").get("error").getAsInt());
    }

    // ---- helpers ----

    /** Ticks the first row's check box of a card-holder list. */
    private static void clickSelect(RecyclerView list) {
        // findViewById returns the first check box in the laid-out rows; a null result means edit
        // mode is off or no rows exist.
        View box = list.findViewById(R.id.iv_cardMember_select);
        assertNotNull(box);
        box.performClick();
    }

    /** Logs in through the app's login screen. */
    private void login(String phone) {
        RegisterLoginMainActivity login = logIn(phone);
        // Login counts as done only when a non-empty token has been stored.
        assertTrue(prefs().getString("token", "").length() > 0);
        // Every queued started-activity intent is drained, so later next() and
        // getNextStartedActivity calls see only what the test itself started.
        while (shadowOf((Application) context()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Makes an enterprise card site through the app's form and makes it the card in use; returns its id. */
    private int createEnterprise(String name, String corpName) {
        // No intent is passed; the form creates a card for whoever is logged in, with fixed
        // position and address values.
        CreateEnterpriseEditionFormActivity form = start(CreateEnterpriseEditionFormActivity.class, null);
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_company)).setText(corpName);
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_position)).setText("总经理");
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_address)).setText("杭州市西湖区文三路1号");
        form.findViewById(R.id.tv_createEnterpriseEditionForm_submit).performClick();
        settle();
        // A successful submit starts the display page; its intent is taken from the form's queue
        // of started activities.
        Intent display = shadowOf(form).getNextStartedActivity();
        // The latest toast is the failure message, so a refused create reports the server's
        // reason.
        assertNotNull(ShadowToast.getTextOfLatestToast(), display);
        // The new card id comes back as a string extra and is parsed; a non-numeric value would
        // throw NumberFormatException.
        return Integer.parseInt(display.getStringExtra("m_bc_id"));
    }

    /** A POST to the server with the logged-in token. */
    private JsonObject post(String path, String... kv) throws Exception {
        // If no one is logged in, the token is "", and the request goes out without a valid token.
        return postAs(path, prefs().getString("token", ""), kv);
    }
}
