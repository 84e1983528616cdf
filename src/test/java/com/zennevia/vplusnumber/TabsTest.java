/*
 * Robolectric tests that drive MainActivity's five bottom tabs through real clicks and check both
 * what the views show and what the server records. Most tests log in with a phone number of their
 * own and seed data with postAs calls carrying the token that login left in shared preferences.
 * They then switch tabs with tab(), which clicks a TABS button and returns the root view of the
 * matching fragment. Lists get a fixed size from layout() before their rows are read or clicked.
 * Started screens are read from the intents the shadow activity records, shares from the static
 * ShareAction.SHARES list, and region picks from static Contig fields; both are reset around every
 * test.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardDisplayActivity;
import com.zennevia.vplusnumber.ui.activity.MyArticlesActivity;
import com.zennevia.vplusnumber.ui.activity.NewDataBoardListDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.PrivateDomainCircleDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionCommissionDistributionActivity;
import com.zennevia.vplusnumber.ui.activity.PromotionInvitationActivity;
import com.zennevia.vplusnumber.ui.activity.SpecialActivity;
import com.zennevia.vplusnumber.ui.activity.WebViewUrlActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesActivity;
import com.zennevia.vplusnumber.ui.fragment.HomePageFragment;
import com.zennevia.vplusnumber.ui.fragment.MyFragment;
import com.zennevia.vplusnumber.ui.fragment.PrivateDomainCircleFragment;
import com.zennevia.vplusnumber.ui.fragment.RadarFragment;
import com.zennevia.vplusnumber.ui.fragment.WorkbenchFragment;
import com.zennevia.vplusnumber.utils.Contig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five tabs of MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestBase {
    /**
     * Tab buttons in the order tab() indexes them: 0 home, 1 workbench, 2 radar, 3 circle, 4 me.
     * An index outside 0..4 throws ArrayIndexOutOfBoundsException from tab().
     */
    private static final int[] TABS = {R.id.tv_main_home, R.id.tv_main_workbench, R.id.tv_main_radar,
            R.id.tv_main_circle, R.id.tv_main_my};

    @Before
    @After
    public void forgetLastTest() throws Exception {
        // Emptied so that the SHARES.size() checks count only the shares made by the current test.
        ShareAction.SHARES.clear();
        // The province, city and area names and ids are blanked so the special's address field
        // starts with no region.
        Contig.provice = "";
        Contig.proviceId = "";
        Contig.city = "";
        Contig.cityId = "";
        Contig.area = "";
        Contig.areaId = "";
    }

    @Test
    public void homeShowsTheOperatorBlocksAndSharesTheNews() throws Exception {
        MainActivity main = login("13800000011");
        View home = tab(main, 0, HomePageFragment.class);
        String shown = texts(home);
        assertTrue(shown, shown.contains("微站新版本上线：名片、画册、海报一站管理"));
        assertTrue(shown, shown.contains("一张电子名片如何带来十个新客户"));
        assertTrue(shown, shown.contains("用户0011"));
        // adv_list, home1..home6: every block of the seed, both two-column grids included.
        ViewGroup blocks = home.findViewById(R.id.ll_Home_itemPtye_home);
        // Child 0 is adv_list, so child i for i from 1 to 6 is block home i. The getChildAt(3),
        // (5) and (6) calls below rely on this order.
        assertEquals(7, blocks.getChildCount());
        // home3 is the RecyclerView grid and home6 the GridView grid, so the item count is read
        // from getItemCount for the first and getCount for the second.
        RecyclerView home3 = blocks.getChildAt(3).findViewById(R.id.rv_grid2);
        assertEquals(4, home3.getAdapter().getItemCount());
        GridView home6 = blocks.getChildAt(6).findViewById(R.id.gv_grid2);
        assertEquals(4, home6.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) blocks.getChildAt(5).findViewById(R.id.recyclerView_Home5Hhua)).getAdapter().getItemCount());
        // Hot articles, the poster templates and the recommended articles.
        assertEquals("2024年中小企业数字化营销趋势",
                ((TextView) home.findViewById(R.id.tv_homePage_article_title_hot2)).getText().toString());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView_bitplus_recommendedPoster)).getAdapter().getItemCount());
        assertEquals(5, ((ListView) home.findViewById(R.id.lv_bitPlus_recommendedArticles)).getAdapter().getCount());
        // plate-form-status1 answers "1": the article library is on.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_page_library).getVisibility());

        // A block opens its screen with the extras the code sends.
        blocks.getChildAt(1).findViewById(R.id.iv_home1_image).performClick();
        // Robolectric only records the intents an activity starts, so the screen itself is never
        // created here; the assert reads the target class name and the extras.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(BitPlusLibraryDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The id extra is a String, so it is compared with "2" rather than a number.
        assertEquals("2", article.getStringExtra("id"));
        // The grid has no row views until it is measured and laid out. Without this step,
        // getChildAt(1) would return null.
        layout(home3, 2000);
        home3.getChildAt(1).findViewById(R.id.iv_homePage_grid2_item_image).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewUrlActivity.class.getName(), web.getComponent().getClassName());
        // Item 1 of home3 opens a web page; tapHome3Item(main, 1) depends on the same position.
        assertEquals("https://www.example/help", web.getStringExtra("Url"));

        // One-click sharing of the news: the server takes the share, the share sheet goes to WeChat.
        home.findViewById(R.id.tv_homePage_oneClickSharing).performClick();
        // Settled before the dialog is read, so the share sheet opened by the click is the latest
        // dialog.
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals(1, ShareAction.SHARES.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARES.get(0).getPlatform());
        String link = ((UMWeb) ShareAction.SHARES.get(0).getMedia()).getUrl();
        // The link has to carry share_id made of af followed by exactly 20 digits, plus af_id=1. A
        // longer or shorter digit run fails the match.
        assertTrue(link, link.matches(".*/article-share\\?share_id=af\\d{20}&af_id=1"));
        assertEquals("微信好友分享成功", ShadowToast.getTextOfLatestToast());
        // null is passed where other calls pass a token, so the home data is read back without a
        // login and shows the share as the server stored it.
        JsonObject news = postAs("/v1/app-index/home-page-information", null).getAsJsonObject("data")
                .getAsJsonObject("news");
        // After exactly one share through the sheet, the server reports 37 shares and one avatar
        // in the news.
        assertEquals(37, news.get("share_nums").getAsInt());
        assertEquals(1, news.getAsJsonArray("article_avatar").size());
    }

    @Test
    public void homeArticleAndPosterDialogsOpenTheirScreens() throws Exception {
        MainActivity main = login("13800000016");
        View home = tab(main, 0, HomePageFragment.class);
        home.findViewById(R.id.ll_homePage_makingArticles).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_makingArticles_writeOriginalArticles).performClick();
        Intent write = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteOriginalArticlesActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("flagArticlesEdit"));

        // With storage access granted the poster dialog opens; its album entry picks an image.
        ShadowEnvironment.addExternalDir("sdcard");
        // Storage access is granted in both forms: the all-files app op and the classic read and
        // write permissions. The poster dialog is expected to open only with these in place.
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context().getApplicationInfo().uid, context().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.ll_homePage_makingPosters).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_makingPosters_album).performClick();
        // The album is opened for a result, so it is read from the for-result queue;
        // getNextStartedActivity would not return it.
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
    }

    @Test
    public void homeTopicPageTakesALeadWithThePickedRegion() throws Exception {
        MainActivity main = login("13800000017");
        tapHome3Item(main, 2);
        // The intent the home grid started is turned into a live SpecialActivity, because the
        // shadow only records it. setup() runs create, start and resume.
        ActivityController<SpecialActivity> controller = Robolectric.buildActivity(SpecialActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        SpecialActivity special = controller.get();
        assertTrue(texts(special.getWindow().getDecorView()).contains("春季获客专题：名片、画册、表单一次配齐"));
        // home1, home3 (RecyclerView grid), home6 (GridView grid), home7 (the lead form)
        ViewGroup items = special.findViewById(R.id.ll_special_item_type);
        // Four items map to the child indices used below: 0 home1, 1 home3, 2 home6, 3 home7.
        assertEquals(4, items.getChildCount());
        assertEquals(2, ((RecyclerView) items.getChildAt(1).findViewById(R.id.rv_grid2)).getAdapter().getItemCount());
        assertEquals(2, ((GridView) items.getChildAt(2).findViewById(R.id.gv_grid2)).getAdapter().getCount());

        // The region: province, city and area screens, each from the server's area list.
        special.findViewById(R.id.iv_home7_special_xiala_address).performClick();
        // Each level is a separate screen, started from the one before it; next() brings it up
        // from the intent that activity started.
        Activity province = next(special);
        pick(province, "广东省");
        Activity city = next(province);
        pick(city, "深圳市");
        Activity area = next(city);
        pick(area, "南山区");
        // Picking the area finishes the last picker, so the flow ends there rather than starting
        // another screen.
        assertTrue(area.isFinishing());
        // Pausing and resuming the special makes it pass through onPause and onResume, as it would
        // when the pickers close. The address text is checked only after this.
        controller.pause().resume();
        settle();
        assertEquals("广东省 深圳市 南山区",
                ((TextView) special.findViewById(R.id.tv_home7_special_address)).getText().toString());
        ((EditText) special.findViewById(R.id.et_home7_special_name)).setText("王先生");
        ((EditText) special.findViewById(R.id.et_home7_special_phone)).setText("13912345678");
        // The female option is tapped, so the stored lead below must carry the female label.
        special.findViewById(R.id.iv_sex_nv).performClick();
        special.findViewById(R.id.tv_home7_special_submit).performClick();
        settle();
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        // The server object keeps its leads in a private store field, so reflection reads them. A
        // renamed field makes getDeclaredField throw NoSuchFieldException.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Field leads = store.get(server).getClass().getDeclaredField("leads");
        leads.setAccessible(true);
        // The first lead in the list is taken as the one just submitted, which holds because the
        // region fields and the server state start fresh for each test.
        assertEquals("女士", ((List<JsonObject>) leads.get(store.get(server))).get(0).get("sex").getAsString());
    }

    @Test
    public void whatIsTypedIntoASpecialsFormStaysWhenTheRegionPickerCloses() throws Exception {
        // No login and no home click: the special is built straight from an intent holding only
        // special_id "1".
        ActivityController<SpecialActivity> controller = Robolectric.buildActivity(SpecialActivity.class,
                new Intent().putExtra("special_id", "1")).setup();
        settle();
        SpecialActivity special = controller.get();
        ((EditText) special.findViewById(R.id.et_home7_special_name)).setText("王先生");
        ((EditText) special.findViewById(R.id.et_home7_special_phone)).setText("13912345678");
        special.findViewById(R.id.iv_home7_special_xiala_address).performClick();
        // The picker is opened but nothing is picked. Pausing and resuming then mimics its
        // closing, and the typed name and phone have to survive that cycle.
        controller.pause().resume();
        settle();
        assertEquals("王先生", ((EditText) special.findViewById(R.id.et_home7_special_name)).getText().toString());
        assertEquals("13912345678", ((EditText) special.findViewById(R.id.et_home7_special_phone)).getText().toString());
    }

    @Test
    public void aWebPageBlockOpensAndSharesThePage() throws Exception {
        MainActivity main = login("13800000018");
        // Item 1 of the home3 grid is the help web page, as checked in the first home test.
        tapHome3Item(main, 1);
        Activity web = next(main);
        assertTrue(web instanceof WebViewUrlActivity);
        assertTrue(texts(web.getWindow().getDecorView()).contains("使用帮助"));
        web.findViewById(R.id.tv_webUrl_shareNow).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals(1, ShareAction.SHARES.size());
        // The shared media is the page's own URL, not an article-share link like the one on the
        // home tab.
        assertEquals("https://www.example/help", ((UMWeb) ShareAction.SHARES.get(0).getMedia()).getUrl());
    }

    @Test
    public void leavingAWebPageBeforeTheShareAnswerShowsNoSheet() throws Exception {
        MainActivity main = login("13800000019");
        tapHome3Item(main, 1);
        ActivityController<WebViewUrlActivity> web = Robolectric.buildActivity(WebViewUrlActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        // The newest dialog is captured before the share tap; it may be null if none has been
        // shown yet.
        Dialog before = ShadowDialog.getLatestDialog();
        // A slow server: it answers the share only after the user has left the page.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        // The store's monitor is held while share is tapped, the page is left and the activity is
        // destroyed. If the server's handling synchronizes on the same object, its answer can
        // arrive only after destroy.
        synchronized (store.get(server)) {
            web.get().findViewById(R.id.tv_webUrl_shareNow).performClick();
            web.get().findViewById(R.id.iv_htmlWebView_back).performClick();
            // The controller walks pause, stop and destroy in order, the lifecycle of leaving the
            // page.
            web.pause().stop().destroy();
        }
        settle();
        // assertSame proves that no newer dialog was shown after the late answer arrived.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void workbenchListsMyBrochuresPostersAndArticles() throws Exception {
        MainActivity main = login("13800000012");
        // Login wrote the token and card id to preferences; the workbench data is seeded as that
        // same user.
        String token = prefs().getString("token", "");
        // The int card id becomes a String because postAs takes only string values; 0 would mean
        // no card was stored.
        String bc = prefs().getInt("bc_id", 0) + "";
        postAs("/v1/business-card-corp-gallery/add-gallery", token, "name", "公司画册", "describe", "介绍",
                "image", "/g1.png,/g2.png");
        postAs("/v1/poster/poster-add", token, "bc_id", bc, "image", "/p.png", "qr_image", "/q.png", "name", "我的海报");
        // The new article's id is taken from data.id of the reply, so the detail intents below can
        // be matched against it.
        int article = postAs("/v1/article-platform-public/add-platform", token, "bc_id", bc, "platform_name", "我的第一篇文章",
                "content", "<p>正文</p>", "source", "原创", "upload_path", "/a.png").getAsJsonObject("data").get("id").getAsInt();
        View work = tab(main, 1, WorkbenchFragment.class);
        String shown = texts(work);
        assertTrue(shown, shown.contains("公司画册"));
        assertTrue(shown, shown.contains("我的第一篇文章"));
        RecyclerView posters = work.findViewById(R.id.recyclerView_workbench_recommendedPoster);
        // Only the one poster added above is expected, so the list holds posters of this user
        // alone.
        assertEquals(1, posters.getAdapter().getItemCount());

        // Sharing a brochure: the server takes the share, the sheet goes to WeChat.
        work.findViewById(R.id.tv_workbench_brochure_item_shareBtn).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals(1, ShareAction.SHARES.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARES.get(0).getPlatform());

        work.findViewById(R.id.ll_workbench_myArticles1).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(BitPlusLibraryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(article + "", details.getStringExtra("id"));

        work.findViewById(R.id.ll_workbench_myArticles).performClick();
        Activity mine = next(main);
        assertTrue(mine instanceof MyArticlesActivity);
        assertTrue(texts(mine.getWindow().getDecorView()).contains("我的第一篇文章"));
        mine.findViewById(R.id.ll_bitPlus_library_item).performClick();
        Intent own = shadowOf(mine).getNextStartedActivity();
        assertEquals(BitPlusLibraryDetailsActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(article + "", own.getStringExtra("id"));
        // myLibray marks the details as opened from the user's own list; 0 is the default if the
        // extra is missing.
        assertEquals(1, own.getIntExtra("myLibray", 0));
    }

    @Test
    public void radarCountsWhoLookedAtMyCardAndArticleAndPagesTheList() throws Exception {
        MainActivity main = login("13800000013");
        String mine = prefs().getString("token", "");
        int bc = prefs().getInt("bc_id", 0);
        String token = null;
        // Twelve visitors view this card. With i from 0 to 11, the phones run from 13900000000 to
        // 13900000011, and the token of the last one is kept in token for the article look below.
        for (int i = 0; i < 12; i++) {
            token = tokenOf("1390000" + String.format("%04d", i));
            postAs("/v1/app-business-card/get-business-card", token, "m_bc_id", bc + "");
        }
        int article = postAs("/v1/article-platform-public/add-platform", mine, "bc_id", bc + "", "platform_name", "雷达文章",
                "content", "<p>正文</p>", "source", "原创", "upload_path", "/a.png").getAsJsonObject("data").get("id").getAsInt();
        // One more look, on the article, from the last visitor. Together with the twelve card
        // looks this gives the expected total of 13.
        postAs("/v1/article-platform-public/get-article-look-click", token, "af_id", article + "");

        View radar = tab(main, 2, RadarFragment.class);
        TextView total = radar.findViewById(R.id.tv_newDataBoard_totalVisits);
        assertEquals("13", total.getText().toString());
        // Thirteen rows: the first page holds ten, scrolling to its end loads the other three.
        RecyclerView list = radar.findViewById(R.id.XRecyclerView_newDataBoard);
        // The count before paging is kept rather than fixed, so the check below needs only three
        // more rows.
        int firstPage = list.getAdapter().getItemCount();
        layout(list, 4000);
        // With the list laid out to its end, an idle scroll state is reported so that its
        // load-more check runs.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The main looper clock is moved forward 2100 ms so that work posted with a delay up to
        // that long runs before the count is read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(firstPage + 3, list.getAdapter().getItemCount());

        // Each type tab counts its own looks; a row opens the looks of that visitor.
        radar.findViewById(R.id.tv_radar_brochure).performClick();
        settle();
        // Brochure looks are 0 because no brochure was added in this test; information counts the
        // one article look, and the micro station tab counts the twelve card looks.
        assertEquals("0", total.getText().toString());
        radar.findViewById(R.id.tv_radar_information).performClick();
        settle();
        assertEquals("1", total.getText().toString());
        layout(list, 4000);
        // The list is laid out again after the tab switch so the first row exists to be tapped.
        list.findViewById(R.id.ll_newDataBoard_item_more).performClick();
        Activity articleLooks = next(main);
        assertTrue(articleLooks instanceof NewDataBoardListDetailsActivity);
        assertTrue(texts(articleLooks.getWindow().getDecorView()).contains("用户0011"));

        radar.findViewById(R.id.tv_radar_microStation).performClick();
        settle();
        assertEquals("12", total.getText().toString());
        layout(list, 4000);
        list.findViewById(R.id.ll_newDataBoard_item_more).performClick();
        Activity cardLooks = next(main);
        assertTrue(cardLooks instanceof NewDataBoardListDetailsActivity);
        String looks = texts(cardLooks.getWindow().getDecorView());
        assertTrue(looks, looks.contains("用户0011") && looks.contains("游客"));
    }

    @Test
    public void circleShowsPostsAndLikesOne() throws Exception {
        MainActivity main = login("13800000014");
        String token = prefs().getString("token", "");
        int bc = prefs().getInt("bc_id", 0);
        // The post body is sent as a JSON string holding a text key, and the new post's id is kept
        // to match the details intent.
        int post = postAs("/v1/app-business-card/add-dynamic", token, "bc_id", bc + "",
                "content_text", "{\"text\":\"今天拜访了三位客户\"}").getAsJsonObject("data").get("id").getAsInt();
        View circle = tab(main, 3, PrivateDomainCircleFragment.class);
        assertTrue(texts(circle).contains("今天拜访了三位客户"));
        circle.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        // One tap on the like icon raises the shown count from nothing to 1.
        assertEquals("1", ((TextView) circle.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());
        // An empty bc_id is sent to the list call; the first post must show good_status 1, so the
        // like reached the server and is not only shown.
        assertEquals(1, postAs("/v1/app-business-card/dynamic-list", token, "bc_id", "").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("good_status").getAsInt());

        circle.findViewById(R.id.ll_privateDomainCircle_item).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivateDomainCircleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(post + "", details.getStringExtra("d_id"));
        circle.findViewById(R.id.circleImageView_privateDomainCircle_item_userImage).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessCardDisplayActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(bc + "", card.getStringExtra("m_bc_id"));
    }

    @Test
    public void meShowsTheLoggedInUserAndRoleAndOpensEachEntry() throws Exception {
        MainActivity main = login("13800000015");
        View me = tab(main, 4, MyFragment.class);
        String shown = texts(me);
        assertTrue(shown, shown.contains("用户0015"));
        assertTrue(shown, shown.contains("普通用户"));
        // entries and screens are parallel arrays of nine each: the tap on entries[i] must start
        // the activity named screens[i].
        int[] entries = {R.id.ll_my_memberBusinessCard, R.id.ll_my_myMicroStationClamp, R.id.ll_my_myCircle,
                R.id.ll_my_myTracks, R.id.ll_my_myTracks_setting, R.id.ll_my_switchEnterprise, R.id.tv_my_renewNow,
                R.id.ll_top_my_perfekteVisitenkarte, R.id.ll_top_my_myColleaguesEditor};
        String[] screens = {"MemberBusinessCardActivity", "MicroStationClampListActivity", "MyCircleActivity",
                "MyTracksActivity", "MySettingsActivity", "PassABusinessCardActivity", "RenewNowActivity",
                "MyPerfekteVisitenkarteActivity", "MyColleaguesEditorNewActivity"};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            // Settled before reading, so that an entry that first asks the server still has its
            // intent recorded when it is checked.
            settle();
            assertEquals("com.zennevia.vplusnumber.ui.activity." + screens[i],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        me.findViewById(R.id.ll_my_promotionInvitation).performClick();
        settle();
        // One tap starts both screens; the last one started comes back first.
        assertEquals(PromotionCommissionDistributionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The second read pops the screen started first by the same tap.
        assertEquals(PromotionInvitationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutTabAsksForLogin() throws Exception {
        // launch() opens the app with no login, so the workbench is checked in its logged-out
        // state.
        MainActivity main = (MainActivity) launch();
        View work = tab(main, 1, WorkbenchFragment.class);
        work.findViewById(R.id.ll_workbench_myArticles).performClick();
        assertEquals(RegisterLoginMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerDoesNotKnowShowsTheHomeLoggedOut() throws Exception {
        // commit() writes the token and card id to preferences at once, before launch reads them.
        // The server does not know this token, so the home has to fall back to its logged-out
        // layout.
        prefs().edit().putString("token", "expired").putInt("bc_id", 101).commit();
        View home = tab((MainActivity) launch(), 0, HomePageFragment.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_homePage_notLoggedIn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_bitPlus_businessCard).getVisibility());
    }

    // ---- helpers ----

    /** Logs in through the app's login screen and returns the MainActivity it opens. */
    private MainActivity login(String phone) throws Exception {
        // logIn drives the login screen; next() then brings up the MainActivity it started.
        RegisterLoginMainActivity login = logIn(phone);
        return (MainActivity) next(login);
    }

    /** Taps the row of a region list that shows this name. */
    private static void pick(Activity picker, String name) {
        // All three picker levels use the same list id, so one helper picks province, city and
        // area.
        ListView list = picker.findViewById(R.id.lv_province);
        layout(list, 2000);
        // Only rows created by the 2000 px layout are scanned. A name lying further down the list
        // is not found, and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_address_item);
            if (name.equals(row.getText().toString())) {
                row.performClick();
                return;
            }
        }
        // The failure message lists every text the list shows, to tell a missing name from a
        // layout that was too short.
        throw new AssertionError("no " + name + " in " + texts(list));
    }

    /** Lays a list out at a fixed size, so that its rows exist as views. */
    private static void layout(View list, int height) {
        // Both dimensions are EXACTLY, so the list takes a 480 px width and the given height
        // whatever its own layout asks for.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    /** Taps item i of the Home tab's home3 grid (block 3, a two-column RecyclerView). */
    private static void tapHome3Item(MainActivity main, int i) {
        // The home tab is clicked on each call, so this works from any tab. Block 3 is the fourth
        // child after adv_list.
        ViewGroup blocks = tab(main, 0, HomePageFragment.class).findViewById(R.id.ll_Home_itemPtye_home);
        RecyclerView home3 = blocks.getChildAt(3).findViewById(R.id.rv_grid2);
        layout(home3, 2000);
        // i counts only the laid-out row views; a position beyond them gives a null child.
        home3.getChildAt(i).findViewById(R.id.iv_homePage_grid2_item_image).performClick();
    }

    /**
     * Clicks a tab button, settles, and returns the root view of the first attached fragment of
     * the given type. It throws AssertionError if none exists, for example when the click opened
     * another fragment.
     */
    private static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        main.findViewById(TABS[index]).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void myNewArticleOpensFromTheWorkbench() throws Exception {
        // The article is added after login but before the workbench opens, so the tab shows it as
        // the newest article.
        MainActivity main = login("13800002001");
        postAs("/v1/article-platform-public/add-platform", prefs().getString("token", ""), "bc_id", prefs().getInt("bc_id", 0) + "",
                "platform_name", "我的新文章", "content", "<p>正文</p>", "source", "原创", "upload_path", "/a.png");
        tab(main, 1, WorkbenchFragment.class).findViewById(R.id.ll_workbench_myArticles1).performClick();
        Activity article = next(main);
        assertEquals("我的新文章", text(article, R.id.tv_bitPlusLibraryDetails_contentTitle));
    }

    @Test
    public void aBrochureRowOfTheRadarShowsWhoViewedIt() throws Exception {
        MainActivity main = login("13800002002");
        String gallery = postAs("/v1/business-card-corp-gallery/add-gallery", prefs().getString("token", ""), "name", "公司画册",
                "describe", "介绍", "image", "/g1.png").getAsJsonObject("data").get("id").getAsString();
        // A second user opens the gallery, which records the brochure view that the radar's
        // brochure tab then lists.
        postAs("/v1/business-card-corp-gallery/get-gallery-info", tokenOf("13800002003"), "gallery_id", gallery);
        View radar = tab(main, 2, RadarFragment.class);
        radar.findViewById(R.id.tv_radar_brochure).performClick();
        settle();
        RecyclerView list = radar.findViewById(R.id.XRecyclerView_newDataBoard);
        layout(list, 4000);
        // The first row in the laid-out list is opened; with one gallery and one viewer, it holds
        // that viewer.
        list.findViewById(R.id.ll_newDataBoard_item_more).performClick();
        Activity looks = next(main);
        assertTrue(texts(looks.getWindow().getDecorView()).contains("用户2003"));
    }
}
