/*
 * Drives the article screens end to end under Robolectric, against the VplusServer that
 * AppTestBase starts for each test. The areas covered are the library by category, the detail view
 * with looks and sharing, writing, editing, deleting and publishing an article, paging after a
 * network drop, and reprinting a link from the clipboard. A test logs in first when it needs a
 * token, starts a screen, and taps views. After each tap that reaches the server it calls settle,
 * then reads back what the server stored through postAs. The helpers at the end act as the album
 * and crop apps, the category dialog and tall list layouts.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusLibraryDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MyArticlesActivity;
import com.zennevia.vplusnumber.ui.activity.ReprintArticleActivity;
import com.zennevia.vplusnumber.ui.activity.ShowWebImageActivity;
import com.zennevia.vplusnumber.ui.activity.TabLayoutFragment;
import com.zennevia.vplusnumber.ui.activity.UserAgreementActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesActivity;
import com.zennevia.vplusnumber.ui.activity.WriteOriginalArticlesNextActivity;
import com.zennevia.vplusnumber.view.write.view.RichEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test gets a 360 dp by 2000 dp screen. findViewById and texts() only see list rows that fit
 * in this height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArticlesTest extends AppTestBase {
    // ---- 1. Library by category ----

    @Test
    public void libraryShowsTheCategoriesAndEachPageListsItsCategorysArticles() {
        // Started without logging in. The pages and their articles come from the server's data.
        BitPlusLibraryActivity library = start(BitPlusLibraryActivity.class, new Intent());
        ViewPager pager = library.findViewById(R.id.vp_view_HomeFurnishing_kill);
        // One page per category. Only the first page's title is checked.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("行业资讯", pager.getAdapter().getPageTitle(0));
        // The first category (id 1) holds articles 3 and 5; its page and the list below show them.
        String page1 = texts(page(library, 1).getView());
        // texts() joins every visible non-empty TextView, so contains checks what is actually on
        // screen.
        assertTrue(page1, page1.contains("客户雷达：看懂每一次访问") && page1.contains("2024年中小企业数字化营销趋势"));
        assertFalse(page1, page1.contains("朋友圈文案的五个小技巧"));
        String list = texts(library.findViewById(R.id.xrecyclerView_library));
        assertTrue(list, list.contains("客户雷达：看懂每一次访问"));

        // Moving to the second page. settle lets that page and the list below load the second
        // category.
        pager.setCurrentItem(1);
        settle();
        // page() matches the fragment's "index" argument, which starts at 1, while pager positions
        // start at 0.
        String page2 = texts(page(library, 2).getView());
        assertTrue(page2, page2.contains("朋友圈文案的五个小技巧") && page2.contains("一张电子名片如何带来十个新客户"));
        assertFalse(page2, page2.contains("客户雷达"));
        list = texts(library.findViewById(R.id.xrecyclerView_library));
        assertTrue(list, list.contains("朋友圈文案的五个小技巧") && !list.contains("客户雷达"));
    }

    // ---- 2. Article detail, looks, sharing, the image viewer ----

    @Test
    public void aLibraryRowOpensTheArticleWhichCountsTheLookAndIsShared() throws Exception {
        // The token is kept for reading counts back from the server.
        String token = login("13800000081");
        BitPlusLibraryActivity library = start(BitPlusLibraryActivity.class, new Intent());
        // Newest first: article 5 is the first row of category 1.
        library.findViewById(R.id.xrecyclerView_library).findViewById(R.id.ll_bitPlus_library_item).performClick();
        // next() builds and shows whatever activity the row's click started.
        Activity shown = next(library);
        assertTrue(shown instanceof BitPlusLibraryDetailsActivity);
        assertEquals("5", shown.getIntent().getStringExtra("id"));
        assertEquals("客户雷达：看懂每一次访问", ((TextView) shown.findViewById(R.id.tv_bitPlusLibraryDetails_contentTitle)).getText().toString());
        // Lets the detail screen's request reach the server before the counts are read back.
        settle();
        JsonObject a = detail(5, token);
        assertEquals(81, a.get("look_nums").getAsInt());
        assertEquals(23, a.get("visitors_nums").getAsInt());

        shown.findViewById(R.id.tv_bitPlusLibraryDetails_shareNow).performClick();
        settle();
        // The share button opens a dialog of share targets.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Cleared just before the tap, so the size checked below counts only this share.
        ShareAction.SHARES.clear();
        sheet.findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals(1, ShareAction.SHARES.size());
        assertEquals("微信好友分享成功", ShadowToast.getTextOfLatestToast());
        a = detail(5, token);
        // The share count as the server stored it after this share.
        assertEquals(5, a.get("share_nums").getAsInt());
        // The sharer's avatar now shows with the article.
        assertEquals(1, a.getAsJsonArray("article_avatar").size());

        // A tapped image in the page (the page's script calls imagelistner.openImage) opens the viewer.
        WebView web = shown.findViewById(R.id.webView_bitPlusLibraryDetails);
        // The object the page registered under the name "imagelistner". Its class is not known
        // here, so openImage is called through reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("imagelistner");
        bridge.getClass().getMethod("openImage", String.class, int.class).invoke(bridge, "https://api.example/article/a5.png", 0);
        // The viewer gets the tapped image's address in the "image" extra.
        Activity viewer = next(shown);
        assertTrue(viewer instanceof ShowWebImageActivity);
        assertEquals("https://api.example/article/a5.png", viewer.getIntent().getStringExtra("image"));
    }

    @Test
    public void twoLibraryRowsSharedInARowEachLinkTheirOwnShareCode() throws Exception {
        login("13800000087");
        BitPlusLibraryActivity library = start(BitPlusLibraryActivity.class, new Intent());
        // Collects the share button of each list child. Children without one are skipped, so index
        // 0 and 1 are the first two article rows.
        ViewGroup rows = library.findViewById(R.id.xrecyclerView_library);
        List<View> shareButtons = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View share = rows.getChildAt(i).findViewById(R.id.tv_bitPlusLibraryListItem_share);
            if (share != null) {
                shareButtons.add(share);
            }
        }
        // Both taps come before the server answers the first.
        shareButtons.get(0).performClick();
        shareButtons.get(1).performClick();
        settle();
        ShareAction.SHARES.clear();
        // Each tap opened its own sheet, and every sheet shown is tapped.
        for (Dialog sheet : ShadowDialog.getShownDialogs()) {
            sheet.findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        }
        settle();
        // One share per sheet.
        assertEquals(2, ShareAction.SHARES.size());
        Uri first = Uri.parse(((UMWeb) ShareAction.SHARES.get(0).getMedia()).getUrl());
        Uri second = Uri.parse(((UMWeb) ShareAction.SHARES.get(1).getMedia()).getUrl());
        // Both the af_id and share_id query parameters must differ, so each row's link carries its
        // own share code.
        assertFalse(first.getQueryParameter("af_id").equals(second.getQueryParameter("af_id")));
        assertFalse(first.toString(), first.getQueryParameter("share_id").equals(second.getQueryParameter("share_id")));
    }

    @Test
    public void sharingAnArticleLoggedOutOpensTheLogin() throws Exception {
        // No login in this test, so no token is in the app's settings.
        Intent intent = new Intent(context(), BitPlusLibraryDetailsActivity.class).putExtra("id", "2");
        BitPlusLibraryDetailsActivity detail = start(BitPlusLibraryDetailsActivity.class, intent);
        assertEquals("一张电子名片如何带来十个新客户", ((TextView) detail.findViewById(R.id.tv_bitPlusLibraryDetails_contentTitle)).getText().toString());
        detail.findViewById(R.id.tv_bitPlusLibraryDetails_shareNow).performClick();
        // Without a token, share starts the login screen.
        assertTrue(next(detail) instanceof RegisterLoginMainActivity);
    }

    // ---- 3. Write an original article and publish it ----

    @Test
    public void writeAnArticleWithAnImageChooseACategoryAndPublishIt() throws Exception {
        String token = login("13800000082");
        // The device's shared storage (the editor asks whether it may manage all files).
        ShadowEnvironment.addExternalDir("sdcard");
        // flagArticlesEdit "1" opens an empty editor for a new article. "2" with an id loads an
        // existing one, as the editing test does.
        WriteOriginalArticlesActivity write = start(WriteOriginalArticlesActivity.class,
                new Intent().putExtra("flagArticlesEdit", "1"));
        ((EditText) write.findViewById(R.id.et_writeOriginalArticles_title)).setText("我的第一篇文章");
        RichEditText editor = write.findViewById(R.id.richEditText);
        // RichEditText.setText leaves the loaded text unstyled. The next three calls select the
        // first two characters, make them bold, and put the cursor at the end so the image goes
        // after them.
        editor.setText("开头");
        editor.setSelection(0, 2);
        editor.setBold(true);
        editor.setSelection(2);
        // The picture goes through the album and the crop app, is uploaded and lands in the text.
        write.findViewById(R.id.iv_writeOriginalArticles_album).performClick();
        // The album tap starts the picker, and pickAndCrop answers it and the crop request that
        // follows.
        pickAndCrop(write);
        settle();
        // The next step receives the editor's HTML in the "content" extra.
        write.findViewById(R.id.tv_writeOriginalArticles_next).performClick();
        Activity shown = next(write);
        assertTrue(shown instanceof WriteOriginalArticlesNextActivity);
        String html = shown.getIntent().getStringExtra("content");
        // Expects the bold run wrapped in <b> and an img whose src points into the server's
        // uploads.
        assertTrue(html, html.contains("<b>&#24320;&#22836;</b>") && html.contains("<img src=\"https://backend.example/uploads/"));

        WriteOriginalArticlesNextActivity nextStep = (WriteOriginalArticlesNextActivity) shown;
        ((EditText) nextStep.findViewById(R.id.et_writeOriginalArticlesNext_inputSource)).setText("原创");
        // Picks the second row (position 1) of the category dialog, which the stored article shows
        // below as category_id 2.
        chooseCategory(nextStep, 1);
        assertEquals("营销干货", ((TextView) nextStep.findViewById(R.id.tv_writeOriginalArticlesNext_category)).getText().toString());
        settle();
        // Storage permission is granted before the cover image button is tapped.
        shadowOf(nextStep.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nextStep.findViewById(R.id.iv_writeOriginalArticlesNext_image).performClick();
        // Chooses the album option in the picture dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_makingPosters_album).performClick();
        pickAndCrop(nextStep);
        settle();
        nextStep.findViewById(R.id.tv_writeOriginalArticlesNext_release).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful publish closes the screen.
        assertTrue(nextStep.isFinishing());

        // Asks the server for this user's articles with type "1".
        JsonArray mine = myArticles(token);
        assertEquals(1, mine.size());
        JsonObject a = detail(mine.get(0).getAsJsonObject().get("id").getAsInt(), token);
        assertEquals("我的第一篇文章", a.get("title").getAsString());
        assertEquals("原创", a.get("source").getAsString());
        // The category chosen at dialog position 1 is stored as id 2.
        assertEquals(2, a.get("category_id").getAsInt());
        // The cover from pickAndCrop is stored as a path under /uploads/.
        assertTrue(a.get("thumb").getAsString().startsWith("/uploads/"));
        // A new article is stored with status "0".
        assertEquals("0", a.get("status").getAsString());

        // My articles (from the workbench) lists it as waiting for review.
        MyArticlesActivity list = start(MyArticlesActivity.class, new Intent());
        // Reads every visible text in the window, so the title and status label are checked as the
        // list shows them.
        String rows = texts(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("我的第一篇文章") && rows.contains("审核中"));
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        String token = login("13800000083");
        // The title field is left empty, and only the body is set.
        WriteOriginalArticlesActivity write = start(WriteOriginalArticlesActivity.class,
                new Intent().putExtra("flagArticlesEdit", "1"));
        ((RichEditText) write.findViewById(R.id.richEditText)).setText("只有正文");
        write.findViewById(R.id.tv_writeOriginalArticles_next).performClick();
        Activity nextStep = next(write);
        ((EditText) nextStep.findViewById(R.id.et_writeOriginalArticlesNext_inputSource)).setText("原创");
        nextStep.findViewById(R.id.tv_writeOriginalArticlesNext_release).performClick();
        settle();
        // The refusal shows a toast, the screen stays open, and nothing is stored.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nextStep.isFinishing());
        assertEquals(0, myArticles(token).size());
    }

    @Test
    public void editingAnArticleKeepsItsIdAndCategory() throws Exception {
        String token = login("13800000084");
        // Creates the article straight through the server, as category 3 with a cover path. The
        // response's data.id is the new article's id.
        int id = call("/v1/article-platform-public/add-platform", token, "bc_id", "0", "platform_name", "旧标题",
                "category_name", "3", "content", "<p>旧正文</p>", "upload_path", "/uploads/old.png", "platform", "2",
                "source", "旧采编").getAsJsonObject("data").get("id").getAsInt();
        // The edit button of my article list sends these extras.
        WriteOriginalArticlesActivity write = start(WriteOriginalArticlesActivity.class,
                new Intent().putExtra("flagArticlesEdit", "2").putExtra("id", id + ""));
        EditText title = write.findViewById(R.id.et_writeOriginalArticles_title);
        // Edit mode has loaded the stored title into the field.
        assertEquals("旧标题", title.getText().toString());
        title.setText("新标题");
        write.findViewById(R.id.tv_writeOriginalArticles_next).performClick();
        Activity nextStep = next(write);
        // The next step is pre-filled with the stored source.
        assertEquals("旧采编", ((EditText) nextStep.findViewById(R.id.et_writeOriginalArticlesNext_inputSource)).getText().toString());
        nextStep.findViewById(R.id.tv_writeOriginalArticlesNext_release).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonArray mine = myArticles(token);
        assertEquals(1, mine.size());
        // The same id and a count of 1 show the edit updated the article instead of adding one.
        // The category and cover were not touched in the UI and stay as they were.
        JsonObject a = detail(id, token);
        assertEquals(id, a.get("id").getAsInt());
        assertEquals("新标题", a.get("title").getAsString());
        assertEquals(3, a.get("category_id").getAsInt());
        assertEquals("/uploads/old.png", a.get("thumb").getAsString());
    }

    @Test
    public void nextIsRefusedWhileTheArticleToEditIsNotLoaded() throws Exception {
        login("13800000089");
        // The network is down when the editor opens.
        server.stop();
        // Edit mode for id 1 while the server is down, so the article never loads.
        WriteOriginalArticlesActivity write = start(WriteOriginalArticlesActivity.class,
                new Intent().putExtra("flagArticlesEdit", "2").putExtra("id", "1"));
        write.findViewById(R.id.tv_writeOriginalArticles_next).performClick();
        // The tap leaves the editor open.
        assertFalse(write.isFinishing());
    }

    @Test
    public void deletingMyArticleRemovesIt() throws Exception {
        String token = login("13800000085");
        call("/v1/article-platform-public/add-platform", token, "bc_id", "0", "platform_name", "要删除的文章",
                "category_name", "1", "content", "<p>正文</p>", "upload_path", "/uploads/x.png", "platform", "2",
                "source", "采编");
        MyArticlesActivity list = start(MyArticlesActivity.class, new Intent());
        assertTrue(texts(list.getWindow().getDecorView()).contains("要删除的文章"));
        // findViewById returns the delete button of the first row, the only article.
        list.findViewById(R.id.tv_bitPlusLibraryListItem_del).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server no longer lists the article.
        assertEquals(0, myArticles(token).size());
    }

    @Test
    public void aPageOfMyArticlesThatFailedToLoadIsLoadedByTheNextScroll() throws Exception {
        String token = login("13800000088");
        // Twelve articles, so the list has a later page left to load after the first.
        for (int i = 1; i <= 12; i++) {
            call("/v1/article-platform-public/add-platform", token, "bc_id", "0", "platform_name", "文章" + i,
                    "category_name", "1", "content", "<p>正文</p>", "upload_path", "/uploads/x.png", "platform", "2",
                    "source", "采编");
        }
        MyArticlesActivity list = start(MyArticlesActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.xrecyclerView_myArticles);
        // The network drops while the second page loads, and is back for the next scroll.
        int port = server.port();
        server.stop();
        // This scroll asks for the next page while the server is down, so the request fails.
        loadMore(rows);
        server.start(port);
        // The scroll after the restart must ask for the same page again.
        loadMore(rows);
        String shown = texts(rows);
        // The trailing newline keeps "文章1" from matching the start of "文章10", "文章11" or "文章12".
        // The two oldest titles are expected to appear only once the later page has loaded.
        assertTrue(shown, shown.contains("文章2\n") && shown.contains("文章1\n"));
    }

    // ---- 4. Reprint from the clipboard ----

    @Test
    public void aLinkCopiedWhileAwayIsOfferedOnReturnAndPublishedAsAReprint() throws Exception {
        RegisterLoginMainActivity login = logIn("13800000086");
        // logIn stored the token in the app's settings.
        String token = prefs().getString("token", "");
        // The login screen finished; Android stops it.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(login);
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard already holds a link before the reprint screen opens.
        cm.setPrimaryClip(ClipData.newPlainText("link", "https://mp.example/s/old"));
        // MainActivity is built directly, not through next(), so it can be paused and stopped
        // below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main.get().findViewById(R.id.tv_main_workbench).performClick();
        settle();
        // The device's shared storage (the workbench asks whether it may manage all files).
        ShadowEnvironment.addExternalDir("sdcard");
        main.get().findViewById(R.id.ll_workbench_makingArticles).performClick();
        // The reprint option may not be the only activity started, so the loop skips other intents
        // until it finds the reprint screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_makingArticles_reprintArticle).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        while (!ReprintArticleActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main.get()).getNextStartedActivity();
        }
        ActivityController<ReprintArticleActivity> reprint = Robolectric.buildActivity(ReprintArticleActivity.class, open).setup();
        // With both activities stopped, the app counts as left.
        main.pause().stop();
        // The user leaves the app, copies a new link and comes back: the dialog offers that link.
        reprint.pause().stop();
        cm.setPrimaryClip(ClipData.newPlainText("link", "https://mp.example/s/new"));
        // Coming back to the reprint screen reads the clipboard again and shows the offer dialog.
        reprint.start().resume();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the link copied while away, not the one copied earlier.
        assertEquals("https://mp.example/s/new", ((TextView) dialog.findViewById(R.id.tv_edit_http)).getText().toString());
        // Accepting the offer starts the next step with the link.
        dialog.findViewById(R.id.id_b_about_ok).performClick();
        Activity nextStep = next(reprint.get());
        assertTrue(nextStep instanceof WriteOriginalArticlesNextActivity);
        ((EditText) nextStep.findViewById(R.id.et_writeOriginalArticlesNext_inputSource)).setText("转载");
        shadowOf(nextStep.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nextStep.findViewById(R.id.iv_writeOriginalArticlesNext_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_makingPosters_album).performClick();
        pickAndCrop(nextStep);
        nextStep.findViewById(R.id.tv_writeOriginalArticlesNext_release).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject a = detail(myArticles(token).get(0).getAsJsonObject().get("id").getAsInt(), token);
        // A reprint stores the link as both title and content.
        assertEquals("https://mp.example/s/new", a.get("title").getAsString());
        assertEquals("https://mp.example/s/new", a.get("content").getAsString());

        // The screen's own button hands the link on as well.
        reprint.get().findViewById(R.id.tv_reprintArticle_goShare).performClick();
        // The screen's own button passes the same link in the "platform_name" extra.
        assertEquals("https://mp.example/s/new", next(reprint.get()).getIntent().getStringExtra("platform_name"));
    }

    @Test
    public void aReprintScreenLeftOffersNothingWhenTheAppReturns() throws Exception {
        // No login here. Only the clipboard and the reprint screen are involved.
        ClipboardManager cm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", "https://mp.example/s/old"));
        ActivityController<ReprintArticleActivity> reprint = Robolectric.buildActivity(ReprintArticleActivity.class, new Intent()).setup();
        // Setup alone shows the offer for the link in the clipboard.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Back closes the screen with its dialog; later the user leaves the app and comes back to another screen.
        reprint.pause().stop().destroy();
        assertFalse(offer.isShowing());
        start(UserAgreementActivity.class, new Intent());
        // Starting another screen shows no new offer, so the latest dialog is still the old one.
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    /** Logs in through the app's login screen; returns the token it stored. */
    private String login(String phone) {
        // Goes through the real login screen. The assertion below requires a non-empty token.
        RegisterLoginMainActivity login = logIn(phone);
        String token = prefs().getString("token", "");
        assertTrue(token.length() > 0);
        // Takes the intent for the screen that login started, so a later next() on the application
        // does not return it.
        shadowOf(login).getNextStartedActivity();
        return token;
    }

    private static Fragment page(BitPlusLibraryActivity library, int index) {
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            // The library's page fragments are TabLayoutFragments, told apart by their "index"
            // argument. If none matches, the helper fails with an AssertionError.
            if (f instanceof TabLayoutFragment && f.getArguments().getInt("index") == index) {
                return f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Plays the album and the crop app: picks an image, then writes the crop where the app asked. */
    private void pickAndCrop(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // Skips earlier started-for-result intents until it finds the GET_CONTENT pick.
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            pick = shadow.getNextStartedActivityForResult();
        }
        assertNotNull(pick);
        // Answers the pick with a media Uri. The app then asks for a crop.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop app may write only through a content Uri of the app's FileProvider, granted by the intent.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zennevia.vplusnumber.fileprovider", out.getAuthority());
        assertTrue((crop.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        assertEquals(out, crop.intent.getClipData().getItemAt(0).getUri());
        // Writes a 4 by 4 PNG through the app's content resolver to the FileProvider Uri, as a
        // crop app would.
        try (OutputStream os = activity.getContentResolver().openOutputStream(out)) {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", os);
        }
        // The crop result carries no data. The app reads back the file it named itself.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle();
    }

    /** Scrolls the list (laid out tall enough for all its rows) to its end, which asks for the next page. */
    private static void loadMore(RecyclerView rows) {
        layoutTall(rows);
        // The idle scroll state at the list's end starts a load of the next page. settle lets the
        // answer arrive.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        // A second layout creates views for the rows that just arrived, so texts() can see them.
        layoutTall(rows);
    }

    private static void layoutTall(View v) {
        // 8000 px tall, exactly, so many rows are laid out at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    private static void chooseCategory(Activity activity, int position) {
        activity.findViewById(R.id.tv_writeOriginalArticlesNext_category).performClick();
        settle();
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialogCategory);
        // The row is built from the dialog list's adapter and not looked up on screen, so its
        // position never depends on scrolling.
        View row = lv.getAdapter().getView(position, null, lv);
        row.findViewById(R.id.tv_categoryList_item).performClick();
        settle();
    }

    private JsonObject detail(int id, String token) throws Exception {
        JsonObject out = call("/v1/article-platform-public/get-article-detail", token, "id", id + "");
        // Fails with the whole response in the message if the server reports a non-zero error.
        assertEquals(out.toString(), 0, out.get("error").getAsInt());
        return out.getAsJsonObject("data");
    }

    private JsonArray myArticles(String token) throws Exception {
        return call("/v1/article-platform-public/my-platform", token, "type", "1").getAsJsonArray("data");
    }

    /** Asks the server directly (to read back what it stored). */
    private JsonObject call(String path, String token, String... kv) throws Exception {
        // Posts to the server with the given token and form pairs, and returns the parsed JSON.
        return postAs(path, token, kv);
    }
}
