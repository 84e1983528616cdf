/*
 * Drives the Circle feature's screens under Robolectric: posting, likes, comments, deleting, the
 * like and message lists with their paging, media posts and the image viewer. Each test logs in
 * through the login screen, then clicks through the screens, calling settle() so queued work
 * finishes, and checks toasts, view text and counts. A screen that a click starts is picked up
 * with open(), which reads the started intents in order and throws away every one up to the match.
 * Some tests make their data with direct server posts through postAs instead of the UI.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.AddSendOutDynamicActivity;
import com.zennevia.vplusnumber.ui.activity.GiveTheThumbsUpListActivity;
import com.zennevia.vplusnumber.ui.activity.InformationActivity;
import com.zennevia.vplusnumber.ui.activity.InformationDynamicMessageActivity;
import com.zennevia.vplusnumber.ui.activity.LocationSelectActivity;
import com.zennevia.vplusnumber.ui.activity.MyCircleActivity;
import com.zennevia.vplusnumber.ui.activity.NotificationEnterpriseNewsActivity;
import com.zennevia.vplusnumber.ui.activity.NotificationSystemMessageActivity;
import com.zennevia.vplusnumber.ui.activity.PrivateDomainCircleDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.ReplyListActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTest extends AppTestBase {
    /**
     * Two accounts for tests that need a second user; the tests expect each one's display name to
     * be 用户 plus its last four digits, as in 用户0011 and 用户0022.
     */
    private static final String A = "13800000011";
    private static final String B = "13800000022";

    /** Logs in through the login screen; returns the main screen it opens. */
    private Activity loginAs(String phone) throws Exception {
        // logIn drives the login screen, and next() returns the activity it started, which the
        // tests then use as the main screen.
        RegisterLoginMainActivity login = logIn(phone);
        return next(login);
    }

    /** The started activity of this class (earlier ones are skipped), built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Each getNextStartedActivity call removes the intent it returns, so the skipped intents
        // and the match are all gone afterwards; opening a second screen of the same class needs a
        // new click first.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // An intent without a component is skipped rather than compared.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return start(type, i);
            }
        }
        // Reached once the queue runs empty without a match, so a click that started nothing fails
        // here with the wanted class name.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /**
     * Clicks the Circle tab and settles so its list is loaded, then returns the same activity so
     * calls can chain.
     */
    private static Activity circleTab(Activity main) {
        main.findViewById(R.id.tv_main_circle).performClick();
        settle();
        return main;
    }

    /** Posts text (and a location) through the Circle tab's add button. */
    private static void post(Activity main, String text, String address) {
        // The add button is looked up after switching tabs, so main must be a main screen that has
        // the Circle tab.
        circleTab(main).findViewById(R.id.iv_privateDomainCircle_addBtn).performClick();
        AddSendOutDynamicActivity add = open(main, AddSendOutDynamicActivity.class);
        ((EditText) add.findViewById(R.id.et_addSendOutDynamic_content)).setText(text);
        // A null address skips the location picker, and the post is saved without a place.
        if (address != null) {
            add.findViewById(R.id.ll_addSendOutDynamic_address).performClick();
            settle();
            // The address row starts the picker for a result; its intent is taken here so it can
            // be answered below.
            ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(LocationSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
            // AMap POI search cannot run here: the picker's result Intent is handed back directly.
            shadowOf(add).receiveResult(picker.intent, 2, new Intent().putExtra("latitude", 39.99)
                    .putExtra("longitude", 116.48).putExtra("address", address));
            // The screen copies the returned address into its text view before anything is saved.
            assertEquals(address, ((TextView) add.findViewById(R.id.tv_addSendOutDynamic_addressText)).getText().toString());
        }
        add.findViewById(R.id.tv_addSendOutDynamic_save).performClick();
        settle();
        // A save must both toast success and finish the screen; a refused save leaves it open, as
        // anEmptyPostIsRefused checks.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    /**
     * Text of the whole window, read from its decor view; later assertions depend on texts()
     * ending each text with a newline.
     */
    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void postFromTheCircleTabShowsInTheCircle() throws Exception {
        post(loginAs(A), "今天签了一个大单", "北京市朝阳区望京SOHO");
        // A fresh main screen from launch() loads the list again instead of reusing the screen
        // that opened the add screen.
        String circle = texts(circleTab(launch()).findViewById(R.id.xrecyclerView_privateDomainCircle));
        assertTrue(circle, circle.contains("今天签了一个大单"));
        // The author is shown by display name, 用户0011 for A.
        assertTrue(circle, circle.contains("用户0011"));
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        loginAs(A);
        // The card id stored by the login, or 0 if none, is passed as the extra the add screen
        // reads.
        int bcId = prefs().getInt("bc_id", 0);
        AddSendOutDynamicActivity add = start(AddSendOutDynamicActivity.class,
                new Intent(context(), AddSendOutDynamicActivity.class).putExtra("bc_id", bcId));
        add.findViewById(R.id.tv_addSendOutDynamic_save).performClick();
        // Checked before settle(): the empty-text check runs on the click itself, with no server
        // round trip.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // Blank text passes the screen's check; the server refuses it and the screen stays open.
        ((EditText) add.findViewById(R.id.et_addSendOutDynamic_content)).setText("   ");
        add.findViewById(R.id.tv_addSendOutDynamic_save).performClick();
        settle();
        assertFalse(add.isFinishing());
        // No row id inside the list means no post reached the circle.
        assertNull(circleTab(launch()).findViewById(R.id.xrecyclerView_privateDomainCircle)
                .findViewById(R.id.ll_privateDomainCircle_item));
    }

    @Test
    public void likeThenUnlikeAndACommentShowsInTheDetail() throws Exception {
        post(loginAs(A), "新品发布会", "上海市浦东新区");
        Activity main = circleTab(launch());
        View list = main.findViewById(R.id.xrecyclerView_privateDomainCircle);
        // findViewById returns the first match, so this acts on the topmost row, which holds the
        // post just made.
        list.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());
        list.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        // Liking is a toggle: the count reads 1 after the first click and 0 after the second.
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());

        list.findViewById(R.id.ll_privateDomainCircle_item).performClick();
        PrivateDomainCircleDetailsActivity detail = open(main, PrivateDomainCircleDetailsActivity.class);
        assertTrue(texts(detail).contains("新品发布会"));
        assertTrue(texts(detail).contains("上海市浦东新区"));
        detail.findViewById(R.id.tv_privateDomainCircleDetails_publish).performClick();
        // An empty comment is refused at once, with the same toast an empty post gets.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) detail.findViewById(R.id.et_privateDomainCircleDetails_publish)).setText("恭喜恭喜");
        detail.findViewById(R.id.tv_privateDomainCircleDetails_publish).performClick();
        settle();
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The count label reads 1条评论 after the single comment.
        assertEquals("1条评论", ((TextView) detail.findViewById(R.id.tv_privateDomainCircleDetails_commentNum)).getText().toString());
        String shown = texts(detail);
        assertTrue(shown, shown.contains("恭喜恭喜"));

        detail.findViewById(R.id.ll_privateDomainCircleDetails_reply).performClick();
        // The reply row starts the reply list screen.
        assertNotNull(open(detail, ReplyListActivity.class));
    }

    @Test
    public void myCircleShowsMyOwnPostsToLikeAndDelete() throws Exception {
        // B posts first, so the circle holds a post that My Circle has to leave out.
        post(loginAs(B), "别人的动态", null);
        Activity main = loginAs(A);
        post(main, "我的动态", null);
        // My Circle is reached from the Me tab.
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        main.findViewById(R.id.ll_my_myCircle).performClick();
        MyCircleActivity mine = open(main, MyCircleActivity.class);
        View list = mine.findViewById(R.id.xrecyclerView_myCircle);
        assertTrue(texts(list).contains("我的动态"));
        assertFalse(texts(list).contains("别人的动态"));

        list.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());

        list.findViewById(R.id.iv_privateDomainCircle_del).performClick();
        settle();
        // The delete icon opens a dialog, and its delete button confirms the removal.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_dialog_del_del).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The row leaves the list on the same screen, without reopening it.
        assertFalse(texts(list).contains("我的动态"));
        // A newly started screen for A, who now has no posts, shows its empty view.
        MyCircleActivity again = start(MyCircleActivity.class, null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_myCircle_zanwu).getVisibility());
        String circle = texts(circleTab(launch()).findViewById(R.id.xrecyclerView_privateDomainCircle));
        assertTrue(circle.contains("别人的动态"));
        assertFalse(circle.contains("我的动态"));
    }

    @Test
    public void aLikeInMyCircleStaysWhenAnotherPostIsDeleted() throws Exception {
        Activity main = loginAs(A);
        post(main, "第一条", null);
        post(main, "第二条", null);
        RecyclerView list = start(MyCircleActivity.class, null).findViewById(R.id.xrecyclerView_myCircle);
        // Position 0 is the refresh row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        // After two posts by A the list holds the refresh row and then two post rows; the like
        // goes on the row at position 1.
        settle();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_privateDomainCircle_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_del_del).performClick();
        // After the delete only one post row is left, the liked one, and its count must still read
        // 1.
        settle();
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());
    }

    @Test
    public void likesListAndMessagesShowWhatOthersDid() throws Exception {
        post(loginAs(A), "周末团建", null);
        // B likes and comments on A's post.
        Activity main = circleTab(loginAs(B));
        View list = main.findViewById(R.id.xrecyclerView_privateDomainCircle);
        list.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        list.findViewById(R.id.ll_privateDomainCircle_item).performClick();
        PrivateDomainCircleDetailsActivity detail = open(main, PrivateDomainCircleDetailsActivity.class);
        ((EditText) detail.findViewById(R.id.et_privateDomainCircleDetails_publish)).setText("我也去");
        detail.findViewById(R.id.tv_privateDomainCircleDetails_publish).performClick();
        settle();

        // Logged in again as A, whose post B has just liked and commented on.
        main = circleTab(loginAs(A));
        main.findViewById(R.id.xrecyclerView_privateDomainCircle).findViewById(R.id.ll_privateDomainCircle_item).performClick();
        detail = open(main, PrivateDomainCircleDetailsActivity.class);
        // The detail counts B's like.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_privateDomainCircleDetails_goodNum)).getText().toString());
        detail.findViewById(R.id.ll_privateDomainCircle_item_giveTheThumbsUp).performClick();
        String likers = texts(open(detail, GiveTheThumbsUpListActivity.class));
        // The likers list names B as 用户0022.
        assertTrue(likers, likers.contains("用户0022"));

        InformationDynamicMessageActivity messages = start(InformationDynamicMessageActivity.class, null);
        // Opened fresh, the message screen shows B's comment next to the post it is about.
        String all = texts(messages);
        assertTrue(all, all.contains("我也去") && all.contains("周末团建"));
        // The likes tab keeps only like rows, so the text of B's comment drops out.
        messages.findViewById(R.id.ll_informationDynamicMessage_good).performClick();
        settle();
        String likes = texts(messages);
        assertTrue(likes, likes.contains("赞了这条动态") && likes.contains("用户0022"));
        assertFalse(likes.contains("我也去"));
        // The comments tab shows the comment and no like row.
        messages.findViewById(R.id.ll_informationDynamicMessage_comment).performClick();
        settle();
        String comments = texts(messages);
        assertTrue(comments.contains("我也去"));
        assertFalse(comments.contains("赞了这条动态"));
        // The post part of a message row opens that post's detail.
        messages.findViewById(R.id.ll_informationDynamicMessage_dyData_item).performClick();
        assertTrue(texts(open(messages, PrivateDomainCircleDetailsActivity.class)).contains("周末团建"));
    }

    @Test
    public void theLikesListShowsItsNextPageAtTheEnd() throws Exception {
        loginAs(A);
        // The post is made through the server as A, with its text inside the content_text JSON;
        // the returned data.id is the post id the likes refer to.
        String d = postAs("/v1/app-business-card/add-dynamic", prefs().getString("token", ""), "bc_id", "" + prefs().getInt("bc_id", 0),
                "content_text", "{\"text\":\"十二个赞\"}").getAsJsonObject("data").get("id").getAsString();
        // Twelve people like it, 用户3101 first: the newest ten fill the first page.
        for (int i = 1; i <= 12; i++) {
            // The phones run from 13800003101 to 13800003112: i = 3 gives the suffix 03 and i = 12
            // gives 12, so the likers are 用户3101 to 用户3112.
            postAs("/v1/app-business-card/dynamic-good", tokenOf("138000031" + (i < 10 ? "0" + i : "" + i)), "d_id", d);
        }
        PrivateDomainCircleDetailsActivity detail = newestDetail();
        detail.findViewById(R.id.ll_privateDomainCircle_item_giveTheThumbsUp).performClick();
        GiveTheThumbsUpListActivity likers = open(detail, GiveTheThumbsUpListActivity.class);
        // Scrolling to the end makes the list load its next page.
        scrollToEnd(likers.findViewById(R.id.xrecyclerView_giveTheThumbsUp));
        String shown = texts(likers);
        // 用户3101 is the oldest like and sits on the second page; if it were missing, indexOf would
        // return -1 and the check would fail, so this proves the second page was added below the
        // first.
        assertTrue(shown, shown.contains("用户3112") && shown.indexOf("用户3112") < shown.indexOf("用户3101"));
    }

    @Test
    public void theMessagesShowTheirNextPageAtTheEnd() throws Exception {
        loginAs(A);
        String d = postAs("/v1/app-business-card/add-dynamic", prefs().getString("token", ""), "bc_id", "" + prefs().getInt("bc_id", 0),
                "content_text", "{\"text\":\"周末团建\"}").getAsJsonObject("data").get("id").getAsString();
        // B comments twelve times: the newest ten fill the first page.
        String b = tokenOf(B);
        // The comments are 评论1 to 评论12, posted in that order.
        for (int i = 1; i <= 12; i++) {
            postAs("/v1/app-business-card/add-dy-comment", b, "d_id", d, "content", "评论" + i);
        }
        InformationDynamicMessageActivity messages = start(InformationDynamicMessageActivity.class, null);
        scrollToEnd(messages.findViewById(R.id.XRecyclerView_information_dynamicMessage));
        String shown = texts(messages);
        // The trailing newline stops 评论1 from matching inside 评论10, 评论11 or 评论12, and 评论1 is the
        // oldest, found only on the second page. In the count below, split with limit -1 keeps
        // trailing empty parts, so n matches give n + 1 parts: 12 rows give 13, minus 1 is 12.
        assertTrue(shown, shown.contains("评论12\n") && shown.indexOf("评论12\n") < shown.indexOf("评论1\n"));
        // Every row, those of the second page too, shows the post it is about.
        assertEquals(shown, 12, shown.split("周末团建\n", -1).length - 1);
        // Another tab starts again from its first page.
        messages.findViewById(R.id.ll_informationDynamicMessage_comment).performClick();
        settle();
        shown = texts(messages);
        // The newest comment is shown again, so the first page was loaded again.
        assertTrue(shown, shown.contains("评论12\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithImagesOrAShortVideo() throws Exception {
        Activity main = circleTab(loginAs(A));
        // The permission is granted to the application before the album choice is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_privateDomainCircle_addBtn).performClick();
        AddSendOutDynamicActivity add = open(main, AddSendOutDynamicActivity.class);
        // The tile in the media grid opens a popup that holds the album choice.
        add.findViewById(R.id.recyclerView_addSendOutDynamic).findViewById(R.id.fiv).performClick();
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        // The picker was started with the picture library's choose request code.
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        List<LocalMedia> picked = new ArrayList<>();
        // Two PNG files written to the cache are returned as the picked media.
        for (String name : new String[]{"a.png", "b.png"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(image(name).getPath());
            picked.add(m);
        }
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(picked)));
        // Running one second of main-looper time lets delayed work posted after the pick run
        // before settle().
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // Switching to video and back drops the picked images from the grid too; they are picked again.
        add.findViewById(R.id.tv_addSendOutDynamic_video_btn).performClick();
        add.findViewById(R.id.tv_addSendOutDynamic_image_btn).performClick();
        // After the switch the grid holds only the one item, the tile.
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recyclerView_addSendOutDynamic)).getAdapter().getItemCount());
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        ((EditText) add.findViewById(R.id.et_addSendOutDynamic_content)).setText("两张图片");
        add.findViewById(R.id.tv_addSendOutDynamic_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PrivateDomainCircleDetailsActivity detail = newestDetail();
        assertTrue(texts(detail).contains("两张图片"));
        // The detail's grid holds the two uploaded images.
        assertEquals(2, ((GridView) detail.findViewById(R.id.myGv_privateDomainCircleDetails)).getAdapter().getCount());

        main.findViewById(R.id.iv_privateDomainCircle_addBtn).performClick();
        add = open(main, AddSendOutDynamicActivity.class);
        ((EditText) add.findViewById(R.id.et_addSendOutDynamic_content)).setText("一段短视频");
        // Video mode shows the button that starts the video chooser.
        add.findViewById(R.id.tv_addSendOutDynamic_video_btn).performClick();
        settle();
        add.findViewById(R.id.tv_addSendOutDynamic_btn).performClick();
        settle();
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        // A small file with a frame registered for its path at time 1, so a frame read from it
        // gives the 64 by 48 bitmap.
        File video = new File(context().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0});
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, frame);
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        // Switching to images and back clears the picked video and shows the chooser button again,
        // so the video is picked a second time.
        add.findViewById(R.id.tv_addSendOutDynamic_image_btn).performClick();
        add.findViewById(R.id.tv_addSendOutDynamic_video_btn).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_addSendOutDynamic_btn).getVisibility());
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        add.findViewById(R.id.tv_addSendOutDynamic_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        detail = newestDetail();
        assertTrue(texts(detail).contains("一段短视频"));
        // The detail shows its video cover block.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_privateDomainCircleDetails_videoImage).getVisibility());
        // The comment list loads only after the cover (videoimg) has been read.
        assertEquals("0条评论", ((TextView) detail.findViewById(R.id.tv_privateDomainCircleDetails_commentNum)).getText().toString());
    }

    @Test
    public void theTappedImageOfAPostOpensInTheViewer() throws Exception {
        loginAs(A);
        postAs("/v1/app-business-card/add-dynamic", prefs().getString("token", ""), "bc_id", "" + prefs().getInt("bc_id", 0),
                "content_text", "{\"text\":\"两张图\"}", "content_image", "{\"image\":[\"/uploads/a.png\",\"/uploads/b.png\"]}");
        // The post is made through the server with two image paths in content_image.
        GridView grid = newestDetail().findViewById(R.id.myGv_privateDomainCircleDetails);
        // layout() is needed so the GridView has child views to click.
        layout(grid);
        grid.getChildAt(1).findViewById(R.id.iv_companyProfileImage_item).performClick();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.detail_banner_viewpager);
        // The viewer dialog's pager starts at the tapped index, 1 for the second image.
        assertEquals(1, pager.getCurrentItem());
    }

    /** The app is closed while a pull-to-refresh of the Circle tab waits: the delayed reload does not run on the closed tab. */
    @Test
    public void closingTheAppDuringAPullRefreshReloadsNothing() throws Exception {
        loginAs(A);
        // Built with a controller instead of launch(), so the activity can be paused, stopped and
        // destroyed below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View list = circleTab(main.get()).findViewById(R.id.xrecyclerView_privateDomainCircle);
        long now = SystemClock.uptimeMillis();
        // A down at y 0 and, 50 ms later, an up at y 600, both at x 100, pull the list down.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 600, 0));
        // The activity is torn down before the delayed reload is due.
        main.pause().stop().destroy();
        // Three seconds of main-looper time let any delayed reload fire; the test passes as long
        // as this and settle() raise nothing on the destroyed screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
    }

    /** The detail of the newest post of the Circle tab. */
    private static PrivateDomainCircleDetailsActivity newestDetail() throws Exception {
        // Depends on the newest post being the topmost row, since findViewById returns the first
        // item.
        Activity main = circleTab(launch());
        main.findViewById(R.id.xrecyclerView_privateDomainCircle).findViewById(R.id.ll_privateDomainCircle_item).performClick();
        return open(main, PrivateDomainCircleDetailsActivity.class);
    }

    private static File image(String name) throws Exception {
        File f = new File(context().getCacheDir(), name);
        // A 40 by 30 bitmap is compressed to PNG at quality 100 in the cache dir, giving a real
        // file that a picker result can point to.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void informationScreensOpenFromAnIntent() {
        // Each screen must build from a plain start with no extras.
        assertNotNull(start(InformationActivity.class, null));
        assertNotNull(start(NotificationEnterpriseNewsActivity.class, null).findViewById(R.id.XRecyclerView_enterpriseNews));
        assertNotNull(start(NotificationSystemMessageActivity.class, null));
    }
}
