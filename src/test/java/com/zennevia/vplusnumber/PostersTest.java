/*
 * Robolectric tests that drive the poster and brochure screens through their real views and check
 * the results both on screen (toasts, texts, dialogs, started activities) and on the test server,
 * read back through form POSTs made with the logged-in user's token. Each test logs in with its
 * own phone number, so data made in one test does not show up in another user's lists. Screens are
 * opened with the base class's start and next helpers, and settle is called after each click so
 * that network answers and posted UI work land before the assertions. The private helpers at the
 * end find views by id, fake image picking and wrap the API calls.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.AddBrochureActivity;
import com.zennevia.vplusnumber.ui.activity.AddBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterActivity;
import com.zennevia.vplusnumber.ui.activity.BitPlusPosterContentImageActivity;
import com.zennevia.vplusnumber.ui.activity.LookTheBrochureDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MakingPostersActivity;
import com.zennevia.vplusnumber.ui.activity.MakingPostersDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MyPosterActivity;
import com.zennevia.vplusnumber.ui.activity.TheBrochureActivity;
import com.zennevia.vplusnumber.view.MyItemTouchHelperCallback;
import com.zennevia.vplusnumber.view.OnItemPositionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Poster templates, making, saving, sharing, editing and deleting posters; brochures. */
@RunWith(RobolectricTestRunner.class)
public class PostersTest extends AppTestBase {
    /**
     * The token of the user that api() posts as; login() sets it, and a test can swap in another
     * user's token to act as that user and then put its own back.
     */
    private String token;

    /**
     * Resetting the category to 0 makes each test open on the first category, which the first
     * test's check of the initially shown templates depends on.
     */
    @Before
    public void freshStatics() throws Exception {
        // BitPlusPosterActivity keeps the selected category in a static field, which outlives a
        // test in the same sandbox.
        BitPlusPosterActivity.mPosition = 0;
    }

    @Test
    public void templatesAreListedByCategoryAndMyPostersHaveTheirOwnPage() throws Exception {
        // A poster is added through the API before the screen opens, so the own-posters category
        // has exactly one entry to show.
        login("13800000901");
        api("/v1/poster/poster-add", "bc_id", bcId(), "image", "/uploads/mine.png", "qr_image", "/uploads/qr.png",
                "name", "我的早安");
        BitPlusPosterActivity posters = start(BitPlusPosterActivity.class, null);
        ListView categories = (ListView) posters.findViewById(R.id.listview);
        // Three categories are listed, and the own-posters entry is the last one, at index 2.
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("我的海报", categories.getAdapter().getItem(2));
        String shown = texts(posters.getWindow().getDecorView());
        assertTrue(shown, shown.contains("早安·晨光") && shown.contains("早安·咖啡") && !shown.contains("中秋快乐"));

        // Position and id are both 1, so this picks the second category; settle lets its templates
        // load before the texts are read again.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        settle();
        shown = texts(posters.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中秋快乐") && !shown.contains("早安·晨光"));

        categories.performItemClick(categories.getChildAt(2), 2, 2);
        settle();
        shown = texts(posters.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的早安") && shown.contains("创建于"));
    }

    @Test
    public void thePosterScreenLeftBeforeItsCategoriesArriveShowsThemOnReturn() throws Exception {
        // The server's store field is read reflectively only so the test can hold its monitor.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        ActivityController<BitPlusPosterActivity> posters;
        // A slow network: the answers come only once the user has left the screen (the home key).
        synchronized (store.get(server)) {
            // The activity is created, then paused and stopped while the lock is still held; the
            // lock is released before settle(), so anything that was waiting on it finishes only
            // after the screen has gone to the background.
            posters = Robolectric.buildActivity(BitPlusPosterActivity.class).setup();
            posters.pause().stop();
        }
        settle();
        posters.start().resume();
        settle();
        // After the restart, the category list must still hold all three entries, showing that
        // answers arriving while the screen was stopped are not lost.
        assertEquals(3, ((ListView) posters.get().findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTemplateBecomesMyPosterThatIsSharedAndSaved() throws Exception {
        login("13800000902");
        BitPlusPosterActivity posters = start(BitPlusPosterActivity.class, null);
        // The second template tile (index 1) is the one the server stores as /poster/t2.png with
        // publishing id 102, as the assertions below expect.
        views(posters.getWindow().getDecorView(), R.id.ll_bitPlus_poster_content_item).get(1).performClick();
        Activity make = next(posters);
        assertTrue(make instanceof BitPlusPosterContentImageActivity);

        make.findViewById(R.id.tv_bitPlus_poster_content_image_generatePoster).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("保存成功"));
        // The saved poster keeps the template's image, QR image and publishing id rather than an
        // uploaded copy.
        JsonArray mine = api("/v1/poster/my-poster", "bc_id", bcId()).getAsJsonArray("data");
        assertEquals(1, mine.size());
        JsonObject poster = mine.get(0).getAsJsonObject();
        assertEquals("/poster/t2.png", poster.get("image").getAsString());
        assertEquals("/poster/t2_qr.png", poster.get("qr_image").getAsString());
        assertEquals("102", poster.get("template_publishing_id").getAsString());

        // Generating the poster leaves a share dialog open; its buttons are clicked directly.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_posterGeneratePoster_savePicture).performClick();
        // Saving the picture reports its toast from other work, so the toast is polled instead of
        // being checked once after a single settle.
        waitForToast("保存成功！");
        share.findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals("微信好友分享成功", ShadowToast.getTextOfLatestToast());
        // The shared picture is the poster box, drawn with the card's details on it.
        View box = make.findViewById(R.id.Rl_bitPlusPosterContentImage_image);
        // The last entry in ShareAction.SHARES belongs to the share just made; its media source is
        // the rendered bitmap.
        Bitmap picture = (Bitmap) ((UMImage) ShareAction.SHARES.get(ShareAction.SHARES.size() - 1).getMedia()).getSource();
        assertEquals(box.getWidth(), picture.getWidth());
        assertEquals(box.getHeight(), picture.getHeight());
        // A height over 100 and at least one non-white pixel show that the box was drawn with
        // content, not left as an empty or blank bitmap.
        assertTrue(picture.getHeight() > 100);
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p != Color.WHITE));
    }

    @Test
    public void aPosterMadeFromMyPhotoIsUploadedAndSaved() throws Exception {
        login("13800000903");
        // A 60 by 100 image in the cache directory stands for the cropped photo and is handed over
        // through the path extra.
        File photo = png("crop_output.png", 60, 100);
        Intent intent = new Intent(context(), MakingPostersActivity.class).putExtra("path", photo.getPath());
        MakingPostersActivity make = start(MakingPostersActivity.class, intent);
        make.findViewById(R.id.tv_makingPosters_image_generatePoster).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("保存成功"));
        JsonArray mine = api("/v1/poster/my-poster", "bc_id", bcId()).getAsJsonArray("data");
        assertEquals(1, mine.size());
        // The stored image path is the uploaded file: digits, a dash, then the original file name,
        // such as /uploads/17-crop_output.png.
        assertTrue(mine.get(0).getAsJsonObject().get("image").getAsString().matches("/uploads/\\d+-crop_output\\.png"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_posterGeneratePoster_savePicture).performClick();
        waitForToast("保存成功！");
    }

    @Test
    public void myPosterIsEditedThenDeletedAndOnlyByItsMaker() throws Exception {
        // The first login only captures a second user's token, which is used below to try the
        // delete as someone other than the maker.
        login("13800000905");
        String other = token;
        login("13800000904");
        String id = api("/v1/poster/poster-add", "bc_id", bcId(), "image", "/uploads/bg.png", "qr_image", "/uploads/qr.png")
                .getAsJsonObject("data").get("id").getAsString();
        String mine = token;
        token = other;
        // A delete by the other user answers with error 1, and the poster stays, since the maker's
        // list still opens it below.
        assertEquals(1, api("/v1/poster/poster-del", "poster_id", id).get("error").getAsInt());
        token = mine;

        MyPosterActivity list = start(MyPosterActivity.class, null);
        views(list.getWindow().getDecorView(), R.id.ll_bitPlus_poster_content_item).get(0).performClick();
        Activity details = next(list);
        assertTrue(details instanceof MakingPostersDetailsActivity);
        details.findViewById(R.id.ll_makingPosters_edit).performClick();
        settle();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.ll_makingPosters_del).performClick();
        settle();
        // Deleting asks for confirmation first; only the confirm button in that dialog sends the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_makingPostersDetails_true).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After a successful delete the details screen closes itself, and the server list for this
        // card is empty.
        assertTrue(details.isFinishing());
        assertEquals(0, api("/v1/poster/my-poster", "bc_id", bcId()).getAsJsonArray("data").size());
    }

    @Test
    public void myBrochureIsListedOpenedSharedAndDeleted() throws Exception {
        login("13800000906");
        // The brochure is created through the API with its two images in one comma-separated
        // string.
        api("/v1/business-card-corp-gallery/add-gallery", "name", "公司画册", "describe", "产品介绍",
                "image", "/uploads/1-a.png,/uploads/2-b.png", "platform", "2");
        TheBrochureActivity brochures = start(TheBrochureActivity.class, null);
        // The default tab does not list the user's own brochure; it shows up only after the
        // own-brochures tab is clicked.
        assertFalse(texts(brochures.getWindow().getDecorView()).contains("公司画册"));
        brochures.findViewById(R.id.tv_theBrochure_myTheBrochure_text).performClick();
        settle();
        View root = brochures.getWindow().getDecorView();
        assertTrue(texts(root).contains("公司画册"));

        views(root, R.id.ll_theBrochure_item).get(0).performClick();
        Activity details = next(brochures);
        assertTrue(details instanceof AddBrochureDetailsActivity);
        assertEquals("公司画册", ((TextView) details.findViewById(R.id.tv_addBrochureDetails_title)).getText().toString());
        assertEquals("产品介绍", ((TextView) details.findViewById(R.id.tv_addBrochureDetails_content)).getText().toString());
        // Each of the two stored images becomes one child of the details image row.
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.ll_addBrochureDetails_images)).getChildCount());

        // The share and delete buttons are found under the list screen's root, which stays
        // reachable while the details screen is on top.
        views(root, R.id.tv_theBrochure_item_share).get(0).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_posterGeneratePoster_wechatFriends).performClick();
        settle();
        assertEquals("微信好友分享成功", ShadowToast.getTextOfLatestToast());
        // One completed share raises the server's share count from 0 to 1.
        assertEquals(1, myBrochures().get(0).getAsJsonObject().get("share_num").getAsInt());

        views(root, R.id.tv_theBrochure_item_del).get(0).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_dynamics_del).performClick();
        settle();
        assertEquals(0, myBrochures().size());
    }

    @Test
    public void aNewBrochureKeepsTheOrderTheImagesWereDraggedInto() throws Exception {
        login("13800000907");
        // Granting storage permission lets the add tile open the picker instead of stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TheBrochureActivity brochures = start(TheBrochureActivity.class, null);
        brochures.findViewById(R.id.tv_theBrochure_myTheBrochure_text).performClick();
        settle();
        brochures.findViewById(R.id.iv_theBrochure_addBrochure_btn).performClick();
        Activity add = next(brochures);
        assertTrue(add instanceof AddBrochureActivity);
        ((EditText) add.findViewById(R.id.et_addBrochure_title)).setText("新品画册");
        ((EditText) add.findViewById(R.id.et_addBrochure_content)).setText("三张图");

        RecyclerView grid = (RecyclerView) add.findViewById(R.id.mRecyclerView);
        // Three images named a, b and c are picked in one round, filling positions 0, 1 and 2.
        pickImages(add, "a", "b", "c");

        // Dragging the third image onto the first one.
        OnItemPositionListener adapter = (OnItemPositionListener) grid.getAdapter();
        // Moving position 2 onto 0 must give c, a, b: a move that shifts the others down, not a
        // swap, which would give c, b, a.
        new MyItemTouchHelperCallback(adapter, add).onMove(grid, grid.findViewHolderForAdapterPosition(2),
                grid.findViewHolderForAdapterPosition(0));
        settle();
        add.findViewById(R.id.tv_addBrochure_save).performClick();
        // The main looper's clock is advanced by 1.1 seconds so work posted with a delay of up to
        // that long runs before the toast is checked.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        JsonArray mine = myBrochures();
        assertEquals(1, mine.size());
        JsonObject g = mine.get(0).getAsJsonObject();
        assertEquals("新品画册", g.get("name").getAsString());
        JsonArray images = g.getAsJsonArray("image");
        assertEquals(3, images.size());
        // The stored order follows the drag: c first, then a, then b.
        assertTrue(images.toString(), images.get(0).getAsString().endsWith("-c.png"));
        assertTrue(images.toString(), images.get(1).getAsString().endsWith("-a.png"));
        assertTrue(images.toString(), images.get(2).getAsString().endsWith("-b.png"));
    }

    @Test
    public void aNewBrochureWithoutImagesIsRefused() throws Exception {
        login("13800000910");
        TheBrochureActivity brochures = start(TheBrochureActivity.class, null);
        brochures.findViewById(R.id.tv_theBrochure_myTheBrochure_text).performClick();
        settle();
        brochures.findViewById(R.id.iv_theBrochure_addBrochure_btn).performClick();
        Activity add = next(brochures);
        ((EditText) add.findViewById(R.id.et_addBrochure_title)).setText("空画册");
        // Saving with a title but no images must be refused with a toast, keeping the screen open
        // and storing nothing on the server.
        add.findViewById(R.id.tv_addBrochure_save).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, myBrochures().size());
    }

    @Test
    public void aBrochureIsEditedButNotLeftWithoutImages() throws Exception {
        login("13800000908");
        api("/v1/business-card-corp-gallery/add-gallery", "name", "旧标题", "describe", "介绍",
                "image", "/uploads/1-a.png,/uploads/2-b.png", "platform", "2");

        // The editor is opened from the brochure's details, so it starts filled with the stored
        // title and images.
        Activity edit = openEditor();
        ((EditText) edit.findViewById(R.id.et_addBrochure_title)).setText("新标题");
        edit.findViewById(R.id.tv_addBrochure_save).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        JsonObject g = myBrochures().get(0).getAsJsonObject();
        assertEquals("新标题", g.get("name").getAsString());
        // Changing only the title keeps both images, in their stored order and unchanged.
        assertEquals("[\"/uploads/1-a.png\",\"/uploads/2-b.png\"]", g.getAsJsonArray("image").toString());

        // A fresh editor is opened so the second part starts from the stored state again.
        edit = openEditor();
        RecyclerView grid = (RecyclerView) edit.findViewById(R.id.mRecyclerView);
        // Index 0 is clicked twice because each delete removes a tile and the next image moves to
        // the front.
        views(grid, R.id.ll_del).get(0).performClick();
        settle();
        views(grid, R.id.ll_del).get(0).performClick();
        settle();
        edit.findViewById(R.id.tv_addBrochure_save).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the server copy with both of its images.
        assertEquals(2, myBrochures().get(0).getAsJsonObject().getAsJsonArray("image").size());
    }

    @Test
    public void picturesAddedOneAfterAnotherToABrochureAreEachStoredOnce() throws Exception {
        login("13800000911");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api("/v1/business-card-corp-gallery/add-gallery", "name", "画册", "describe", "介绍",
                "image", "/uploads/1-a.png,/uploads/2-b.png", "platform", "2");
        Activity edit = openEditor();
        // Pictures c and d are picked in two separate rounds, each through the add tile.
        pickImages(edit, "c");
        pickImages(edit, "d");
        edit.findViewById(R.id.tv_addBrochure_save).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        settle();
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        JsonArray images = myBrochures().get(0).getAsJsonObject().getAsJsonArray("image");
        // Exactly four images means each new picture was uploaded once and appended after the two
        // existing ones, with c before d; a repeated upload would make the count larger.
        assertEquals(images.toString(), 4, images.size());
        assertTrue(images.toString(), images.get(2).getAsString().endsWith("-c.png"));
        assertTrue(images.toString(), images.get(3).getAsString().endsWith("-d.png"));
    }

    @Test
    public void aBrochureIsViewedWithoutATokenAndSharedWithOne() throws Exception {
        login("13800000909");
        String id = api("/v1/business-card-corp-gallery/add-gallery", "name", "画册", "describe", "介绍",
                "image", "/uploads/1-a.png,/uploads/2-b.png", "platform", "2").getAsJsonObject("data").get("id").getAsString();
        // The viewer is opened by gallery id alone, as it would be from a shared link.
        Intent intent = new Intent(context(), LookTheBrochureDetailsActivity.class).putExtra("galleryId", id);
        LookTheBrochureDetailsActivity look = start(LookTheBrochureDetailsActivity.class, intent);
        TextView number = (TextView) look.findViewById(R.id.tv_lookBrochureDetails_number);
        // The counter shows the current image over the total, so two images start at 1/2 and the
        // next arrow moves it to 2/2.
        assertEquals("1/2", number.getText().toString());
        look.findViewById(R.id.iv_lookBrochureDetails_you).performClick();
        settle();
        assertEquals("2/2", number.getText().toString());
        look.findViewById(R.id.tv_lookTheBrochure_share).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_posterGeneratePoster_sharingCircleFriends).performClick();
        settle();
        assertEquals("微信朋友圈分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject g = myBrochures().get(0).getAsJsonObject();
        assertEquals(1, g.get("share_num").getAsInt());
        // One visit with a token counts one view, and the moments-share click counts one share.
        assertEquals(1, g.get("look_num").getAsInt());

        // With the token removed the brochure still opens on 1/2, but sharing sends the user to
        // the login screen instead of opening the share dialog.
        prefs().edit().remove("token").commit();
        look = start(LookTheBrochureDetailsActivity.class, intent);
        assertEquals("1/2", ((TextView) look.findViewById(R.id.tv_lookBrochureDetails_number)).getText().toString());
        look.findViewById(R.id.tv_lookTheBrochure_share).performClick();
        settle();
        assertEquals(RegisterLoginMainActivity.class.getName(),
                shadowOf(look).getNextStartedActivity().getComponent().getClassName());
    }

    /** My brochures list -> the first one's details -> its edit button -> AddBrochureActivity in edit mode. */
    private Activity openEditor() throws Exception {
        TheBrochureActivity brochures = start(TheBrochureActivity.class, null);
        brochures.findViewById(R.id.tv_theBrochure_myTheBrochure_text).performClick();
        settle();
        views(brochures.getWindow().getDecorView(), R.id.ll_theBrochure_item).get(0).performClick();
        Activity details = next(brochures);
        details.findViewById(R.id.tv_addBrochureDetails_edit).performClick();
        // The edit button on the details screen starts the same add screen that creates new
        // brochures, here in edit mode.
        Activity edit = next(details);
        assertTrue(edit instanceof AddBrochureActivity);
        return edit;
    }

    /** The grid's add tile -> the album -> the picker hands back the named images. */
    private static void pickImages(Activity add, String... names) throws Exception {
        List<View> tiles = views(add.findViewById(R.id.mRecyclerView), R.id.fiv);
        // The add tile is the last tile in the grid, after any images already picked.
        tiles.get(tiles.size() - 1).performClick();
        settle();
        // Clicking it shows a popup, and its album option starts the picker activity for a result.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_album).performClick();
        settle();
        // The test does not run the picker; it takes the intent the screen started and answers it
        // directly.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull(picker);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia m = new LocalMedia();
            // Each picked file is a 20 by 20 image in the cache directory named after the given
            // name, so the uploaded path ends with -name.png.
            m.setPath(png(name + ".png", 20, 20).getPath());
            picked.add(m);
        }
        // The picker's result intent is built with PictureSelector's own helper, so the screen
        // reads it just as it would a real pick.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
    }

    /** Logs in through the app's login screen, as StartAndLoginTest does. */
    private void login(String phone) {
        RegisterLoginMainActivity login = logIn(phone);
        // The token is read from the shared preferences the login screen writes, and it must not
        // be empty.
        token = prefs().getString("token", "");
        assertFalse(token.isEmpty());
    }

    private static String bcId() {
        // The business card id comes from preferences, with 0 when none is stored, and is sent as
        // a string.
        return String.valueOf(prefs().getInt("bc_id", 0));
    }

    private JsonArray myBrochures() throws Exception {
        // This lists only the current user's own brochures, with status 1, as seen by the token in
        // use.
        return api("/v1/business-card-corp-gallery/gallery-list", "type", "self", "status", "1").getAsJsonArray("data");
    }

    /** A form POST to the server with the current token, as the app sends it. */
    private JsonObject api(String path, String... params) throws Exception {
        // postAs sends the form with whatever token is current, so swapping the field changes the
        // acting user.
        return postAs(path, token, params);
    }

    private static File png(String name, int w, int h) throws Exception {
        // The same name always maps to the same cache file, so a second call overwrites the first.
        File f = new File(context().getCacheDir(), name);
        // A new BufferedImage starts with all pixels zero, so the file is a plain black image of
        // the given size.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Lets a worker thread finish and the main looper show what it posted. */
    private static void waitForToast(String text) {
        // Up to 20 settle rounds are tried, stopping as soon as the toast appears; the assertion
        // after the loop fails if it never does.
        for (int i = 0; i < 20 && !ShadowToast.showedToast(text); i++) {
            settle();
        }
        assertTrue(ShadowToast.showedToast(text));
    }

    /** Every view with this id under root, in layout order. */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // The root itself counts, so a view with the id is returned even when it has no parent
        // group around it.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            // Children are walked in index order, depth first, so results come out in layout order
            // and the first match is at index 0.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
