/*
 * Robolectric tests that drive the app's card-editing screens through real taps, then check both
 * what the screens show and what the server holds afterwards. Each test logs in through the login
 * screen with login(), opens a screen with start, and taps views. It lets queued work run with
 * settle and reads the card back over HTTP with card or education, using the token the login
 * stored. Results of activities started for a result are never delivered by themselves here, so
 * the helpers pop the started intent from the ShadowActivity and hand a result back with
 * receiveResult. The location tests also run a local AmapServer for the search requests and stop
 * it in a finally block.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.BusinessCardEditActivity;
import com.zennevia.vplusnumber.ui.activity.EditMyBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.LocationSelectActivity;
import com.zennevia.vplusnumber.ui.activity.MyColleaguesEditorActivity;
import com.zennevia.vplusnumber.ui.activity.MyHometownActivity;
import com.zennevia.vplusnumber.ui.activity.MyPerfekteVisitenkarteActivity;
import com.zennevia.vplusnumber.ui.activity.OtherEvaluationActivity;
import com.zennevia.vplusnumber.ui.activity.MyVideoEditorActivity;
import com.zennevia.vplusnumber.ui.activity.PersonalProfileEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import vplus.server.AmapServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my card (field editors, profile hub, older editors, uploads, location picker). */
@RunWith(RobolectricTestRunner.class)
public class EditCardTest extends AppTestBase {
    /**
     * Account every test logs in with, so each test starts from that account's card on the server.
     */
    private static final String PHONE = "13800000005";
    /**
     * Built once per class from a real encoded image, so uploads that check the image format
     * accept it.
     */
    private static final byte[] PNG = png();

    // ---- job 1: EditMyBusinessCardActivity and its field editors ----

    @Test
    public void fieldEditorsSaveAndTheCardShowsTheSavedValues() throws Exception {
        // The hub is reopened after the five saves so the values are read back from the server,
        // not from views that were updated in memory.
        String bcId = login();
        EditMyBusinessCardActivity hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
        waitForText(hub, R.id.tv_editMyBusinessCard_name, "用户0005");

        edit(hub, R.id.ll_editMyBusinessCard_name, R.id.et_editMyBusinessCardName, R.id.tv_editMyBusinessCardName_save, "张三");
        edit(hub, R.id.ll_editMyBusinessCrd_company, R.id.et_editMyBusinessCardCompany, R.id.tv_editMyBusinessCardCompany_save, "星辰科技");
        edit(hub, R.id.ll_editMyBusinessCard_rank, R.id.et_editMyBusinessCardRank, R.id.tv_editMyBusinessCardRank_save, "销售总监");
        edit(hub, R.id.ll_editMyBusinessCard_email, R.id.et_editMyBusinessCardEmail, R.id.tv_editMyBusinessCardEmail_save, "zs@example.com");
        edit(hub, R.id.ll_editMyBusinessCard_tel, R.id.et_editMyBusinessCardTel, R.id.tv_editMyBusinessCardTel_save, "010-12345678");

        // A fresh activity instance has to load the card again, so waiting for the new name proves
        // the save reached the server.
        hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
        waitForText(hub, R.id.tv_editMyBusinessCard_name, "张三");
        // The company typed into the company editor shows in the view with the cropName id.
        assertEquals("星辰科技", text(hub, R.id.tv_editMyBusinessCard_cropName));
        assertEquals("销售总监", text(hub, R.id.tv_editMyBusinessCard_position));
        assertEquals("zs@example.com", text(hub, R.id.tv_editMyBusinessCard_email));
        assertEquals("010-12345678", text(hub, R.id.tv_editMyBusinessCard_tel));
        // Name and position are also checked on the server through the same get-business-card path
        // the screens read.
        JsonObject card = card(bcId);
        assertEquals("张三", card.get("name").getAsString());
        assertEquals("销售总监", card.get("position").getAsString());
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSent() throws Exception {
        // The save tap on an empty name must show the name-required toast, and the server must
        // keep the name the account started with.
        String bcId = login();
        EditMyBusinessCardActivity hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
        hub.findViewById(R.id.ll_editMyBusinessCard_name).performClick();
        Activity editor = next(hub);
        ((EditText) editor.findViewById(R.id.et_editMyBusinessCardName)).setText("");
        editor.findViewById(R.id.tv_editMyBusinessCardName_save).performClick();
        settle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // The name the account started with is the same one the first test waits for before
        // editing.
        assertEquals("用户0005", card(bcId).get("name").getAsString());
    }

    @Test
    public void avatarFromTheAlbumAndQrCodeFromTheCameraAreCroppedUploadedAndSaved() throws Exception {
        // The avatar takes the album path and the QR code takes the camera path, so both branches
        // of pickAndCrop run against the same card.
        String bcId = login();
        EditMyBusinessCardActivity hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
        pickAndCrop(hub, R.id.rv_editMyBusinessCard_headPortrait, PNG);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The whole card is passed as the assertion message so a failure shows every field the
        // server returned.
        assertTrue(card(bcId).toString(), card(bcId).get("avatar_url").getAsString().startsWith("/uploads/"));

        pickAndCrop(hub, R.id.ll_editMyBusinessCard_wxCodeImage, PNG, true);
        assertTrue(card(bcId).get("qr_code").getAsString().startsWith("/uploads/"));
    }

    @Test
    public void aFileThatIsNoImageIsRefusedByTheUpload() throws Exception {
        // Plain text bytes go through the whole pick and crop flow, so only the upload can reject
        // them.
        String bcId = login();
        EditMyBusinessCardActivity hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
        pickAndCrop(hub, R.id.rv_editMyBusinessCard_headPortrait, "not an image".getBytes(StandardCharsets.UTF_8));
        // Only the prefix of the toast is checked, so any detail the message adds after it does
        // not matter.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("文件格式错误"));
        // The avatar stays the empty string because the rejected upload never led to a save.
        assertEquals("", card(bcId).get("avatar_url").getAsString());
    }

    /** Opens the image sheet from the row, picks from the album, and plays the crop app writing data. */
    private static void pickAndCrop(Activity hub, int row, byte[] data) throws Exception {
        // Delegates with camera false, so the album branch is taken.
        pickAndCrop(hub, row, data, false);
    }

    /** The same with the camera (through the FileProvider) instead of the album. */
    private static void pickAndCrop(Activity hub, int row, byte[] data, boolean camera) throws Exception {
        // The row tap opens a dialog sheet, not an activity, so the sheet is read from
        // ShadowDialog after settling.
        hub.findViewById(row).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowActivity shadow = shadowOf(hub);
        if (camera) {
            // The permission is granted before the camera tap so the app can start the capture
            // intent.
            shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            sheet.findViewById(R.id.tv_dialog_makingPosters_camera).performClick();
            Intent capture = shadow.getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // The camera is expected to write to a FileProvider Uri the app created, not to a file
            // path.
            Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("com.zennevia.vplusnumber.fileprovider", photo.getAuthority());
            // The data is null because a capture that has EXTRA_OUTPUT writes to that Uri and
            // returns no data of its own.
            shadow.receiveResult(capture, Activity.RESULT_OK, null);
        } else {
            sheet.findViewById(R.id.tv_dialog_makingPosters_album).performClick();
            Intent album = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
            // The album result is a content Uri of a media item, which the app then hands on to
            // the crop intent.
            shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        }
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop app may write only through a content Uri of the app's FileProvider, granted by the intent.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zennevia.vplusnumber.fileprovider", out.getAuthority());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        assertEquals(out, crop.getClipData().getItemAt(0).getUri());
        // The test plays the crop app here. It writes the bytes through the same content Uri, so
        // the app's FileProvider must resolve it for writing.
        try (OutputStream os = hub.getContentResolver().openOutputStream(out)) {
            os.write(data);
        }
        // The crop returns no data, so the app has to read the result back from the output Uri it
        // chose.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Settling lets the upload and the card save that follow the crop finish before callers
        // check the toast or the server.
        settle();
    }

    // ---- job 2: the profile hub and what it opens ----

    @Test
    public void profileHubSavesSchoolIntroductionLabelsAndHometown() throws Exception {
        // The profile hub takes its card id under the extra m_bc_id, while the field editors above
        // use bc_id.
        String bcId = login();
        PersonalProfileEditorActivity hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        edit(hub, R.id.ll_personalProfileEditor_school, R.id.et_editSchool, R.id.tv_editSchool_save, "清华大学");
        edit(hub, R.id.ll_personalProfileEditor_selfIntroduction, R.id.et_selfIntroduction_content, R.id.tv_selfIntroduction_save, "十年销售经验");

        // Tags are chosen by position in each flow layout: the first child of mFlowLayout and the
        // second of the personal-ability group. Their labels then show as the first and second
        // label on the hub.
        hub.findViewById(R.id.ll_personalProfileEditor_label).performClick();
        Activity labels = next(hub);
        assertEquals("行业人脉", text(labels, R.id.tv_myLabel_title_1));
        ((ViewGroup) labels.findViewById(R.id.mFlowLayout)).getChildAt(0).performClick();
        ((ViewGroup) labels.findViewById(R.id.mFlowLayout_personalAbility)).getChildAt(1).performClick();
        labels.findViewById(R.id.tv_myLabel_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The hometown view opens a picker dialog on the hub itself, and the save runs after the
        // last level is picked, with no save button.
        hub.findViewById(R.id.tv_personalProfileEditor_home).performClick();
        // The first ListView found in the dialog is reused for every level, so the dialog must
        // refill that same list after each pick.
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Four levels are picked in order: province, city, district, then street.
        for (String name : new String[]{"广东省", "广州市", "天河区", "五山街道"}) {
            pick(areas, name);
        }
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        waitForText(hub, R.id.tv_personalProfileEditor_school, "清华大学");
        assertEquals("十年销售经验", text(hub, R.id.tv_personalProfileEditor_selfIntroduction));
        // The hub shows the four picked names joined with no separator.
        assertEquals("广东省广州市天河区五山街道", text(hub, R.id.tv_personalProfileEditor_home));
        assertEquals("互联网", text(hub, R.id.tv_personalProfileEditor_myLabel_1));
        assertEquals("执行力", text(hub, R.id.tv_personalProfileEditor_myLabel_2));
    }

    @Test
    public void labelGroupsShowOnlyTheServerTags() throws Exception {
        // Only the recommend group of the labels screen is checked.
        String bcId = login();
        PersonalProfileEditorActivity hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        hub.findViewById(R.id.ll_personalProfileEditor_label).performClick();
        ViewGroup recommend = next(hub).findViewById(R.id.mFlowLayout_recommend);
        // Exactly two children must appear. Any tags the screen added on its own would raise the
        // count.
        assertEquals(2, recommend.getChildCount());
    }

    @Test
    public void videoIsUploadedWithItsFirstFrameAsCoverAndSaved() throws Exception {
        String bcId = login();
        PersonalProfileEditorActivity hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        // Waiting for the zero count first makes sure the hub has loaded before its video row is
        // tapped.
        waitForText(hub, R.id.tv_personalProfileEditor_videoNum, "0个");
        hub.findViewById(R.id.ll_personalProfileEditor_video).performClick();
        Activity editor = next(hub);
        pickVideo(editor, "intro.mp4", mp4());
        editor.findViewById(R.id.tv_myVideoEditor_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = card(bcId);
        // The video goes to the video upload folder. The cover comes from the frame that pickVideo
        // registers for the file.
        assertTrue(card.toString(), card.get("video_data").getAsString().startsWith("/uploads/video/"));
        assertTrue(card.toString(), card.get("video_image").getAsString().startsWith("/uploads/"));

        hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        // The count on a reopened hub comes from the server, so it reaching one shows the save
        // stuck.
        waitForText(hub, R.id.tv_personalProfileEditor_videoNum, "1个");
    }

    @Test
    public void aVideoDeletedBeforeSavingIsNotSaved() throws Exception {
        String bcId = login();
        // The video editor is opened directly with bc_id, without going through the hub.
        Activity editor = start(MyVideoEditorActivity.class, new Intent().putExtra("bc_id", bcId));
        pickVideo(editor, "intro.mp4", mp4());
        // The delete tap has to clear the picked video, so the later save is refused with the
        // video-required toast.
        editor.findViewById(R.id.iv_myVideoEditor_play_del).performClick();
        settle();
        editor.findViewById(R.id.tv_myVideoEditor_save).performClick();
        settle();
        assertEquals("视频不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", card(bcId).get("video_data").getAsString());
    }

    @Test
    public void aFileThatIsNoVideoIsRefusedAndNothingCanBeSaved() throws Exception {
        String bcId = login();
        Activity editor = start(MyVideoEditorActivity.class, new Intent().putExtra("bc_id", bcId));
        // The txt file is refused as soon as it is picked, and the later save is refused as well,
        // so nothing reaches the server.
        pickVideo(editor, "notes.txt", "just text".getBytes(StandardCharsets.UTF_8));
        assertEquals("文件格式错误，请上传视频", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.tv_myVideoEditor_save).performClick();
        settle();
        assertEquals("视频不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", card(bcId).get("video_data").getAsString());
    }

    @Test
    public void photosArePickedUploadedAndSaved() throws Exception {
        String bcId = login();
        PersonalProfileEditorActivity hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        hub.findViewById(R.id.ll_personalProfileEditor_photo).performClick();
        Activity editor = next(hub);
        RecyclerView grid = editor.findViewById(R.id.recyclerView_myPhotoEditor);
        // The last cell of the grid is tapped, and the test expects it to start the picker.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        // Two distinct files are written to the cache dir, so the save must send two uploaded
        // images.
        for (int i = 0; i < 2; i++) {
            File f = new File(context().getCacheDir(), "photo" + i + ".png");
            write(f, PNG);
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            picked.add(media);
        }
        // PictureSelector.putIntentResult builds the result intent in the form the library's own
        // reader expects.
        shadow.receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
        editor.findViewById(R.id.tv_myPhotoEditor_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // image_data is a JSON array on the server, and its size matches the two picked files.
        assertEquals(2, card(bcId).getAsJsonArray("image_data").size());

        hub = start(PersonalProfileEditorActivity.class, new Intent().putExtra("m_bc_id", bcId));
        waitForText(hub, R.id.tv_personalProfileEditor_photoNum, "2个");
    }

    /** Taps upload on the video editor and plays the document picker returning a file of data. */
    private static void pickVideo(Activity editor, String name, byte[] data) throws Exception {
        // The upload tap must start a chooser. The inner document intent it wraps is not looked
        // at.
        editor.findViewById(R.id.iv_myVideoEditor_clickUploadVideo).performClick();
        settle();
        ShadowActivity shadow = shadowOf(editor);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File video = new File(context().getCacheDir(), name);
        write(video, data);
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Without a registered frame the retriever would have no image for the cover that the save
        // uploads.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, frame); // the shadow's getFrameAtTime() reads time 1
        // A file Uri in the cache dir stands for the picked document, so the app reads the bytes
        // from local storage.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
    }

    /** The start of an MP4 file: an ISO media "ftyp" box. */
    private static byte[] mp4() {
        // A 64-byte buffer whose first 12 bytes are a box header: a big-endian size of 24, the
        // type ftyp and the brand isom. The other 52 bytes stay zero.
        byte[] d = new byte[64];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'};
        System.arraycopy(head, 0, d, 0, head.length);
        return d;
    }

    /**
     * Overwrites the file if it exists, and closes it through try-with-resources even if the write
     * fails.
     */
    private static void write(File f, byte[] data) throws Exception {
        try (OutputStream os = new FileOutputStream(f)) {
            os.write(data);
        }
    }

    /**
     * Depth-first search in pre-order that also tests the root itself. It returns the first view
     * of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry of the list that shows this name. */
    private static void pick(ListView list, String name) {
        // Items are compared with equals, so the adapter must hold Strings that match the name
        // exactly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // The null view and the index given as both position and id are enough for
                // performItemClick to reach the list's item click listener.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Failing right away with the missing name keeps a later assertion from failing for a
        // reason that is harder to trace.
        throw new AssertionError(name + " is not in the list");
    }

    // ---- job 3: the older editor pair and the screens it opens ----

    @Test
    public void olderEditorsSaveThroughTheApiPathsAndTheHubShowsThem() throws Exception {
        String bcId = login();
        // This hub needs no extras, so a null intent is passed, and it finds the card from the
        // logged-in account.
        BusinessCardEditActivity hub = start(BusinessCardEditActivity.class, null);
        waitForText(hub, R.id.tv_businessCardEdit_name, "用户0005");

        hub.findViewById(R.id.ll_businessCardInformation_edit).performClick();
        Activity info = next(hub);
        // The info page loads the card on its own, so the test waits for the name before typing.
        waitForText(info, R.id.tv_businessCardInformationEdit_name, "用户0005");
        ((EditText) info.findViewById(R.id.et_businessCardInformationEdit_email)).setText("old@example.com");
        ((EditText) info.findViewById(R.id.et_businessCardInformationEdit_address)).setText("天河路1号");
        info.findViewById(R.id.tv_businessCardInformationEdit_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        hub.findViewById(R.id.ll_businessCardEdit_educationalExperience).performClick();
        Activity school = next(hub);
        ((EditText) school.findViewById(R.id.et_educationalExperience_schoolName)).setText("中山大学");
        ((EditText) school.findViewById(R.id.et_educationalExperience_professionalName)).setText("市场营销");
        // DatePickerDialog months start at 0, so month 8 here is shown as the ninth month on the
        // hub, and month 5 as the sixth.
        setDate(school, R.id.tv_educationalExperience_schoolTime_start, 2010, 8, 1);
        setDate(school, R.id.tv_educationalExperience_schoolTime_end, 2014, 5, 30);
        school.findViewById(R.id.tv_educationalExperience_school_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        hub.findViewById(R.id.ll_businessCardEdit_selfDescription).performClick();
        Activity description = next(hub);
        ((EditText) description.findViewById(R.id.et_selfDescription_content)).setText("专注企业服务");
        description.findViewById(R.id.tv_selfDescription_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        hub.findViewById(R.id.ll_businessCardEdit_myHometown).performClick();
        Activity home = next(hub);
        // The home address field opens the area picker dialog, then the screen's own save button
        // stores the three picked levels.
        home.findViewById(R.id.et_myHometown_homeAddress).performClick();
        ListView areas = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            pick(areas, name);
        }
        home.findViewById(R.id.tv_myHometown_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        hub.findViewById(R.id.ll_businessCardEdit_myLabel).performClick();
        Activity labels = next(hub);
        ((ViewGroup) labels.findViewById(R.id.mFlowLayout)).getChildAt(1).performClick();
        labels.findViewById(R.id.tv_myLabel_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The colleagues and evaluation rows are only checked to open the right activity type.
        hub.findViewById(R.id.ll_businessCardEdit_myColleagueEditor).performClick();
        assertTrue(next(hub) instanceof MyColleaguesEditorActivity);
        hub.findViewById(R.id.ll_businessCardEdit_othersEvaluation).performClick();
        assertTrue(next(hub) instanceof OtherEvaluationActivity);

        hub = start(BusinessCardEditActivity.class, null);
        waitForText(hub, R.id.tv_businessCardEdit_name, "用户0005");
        // Only the end of the address view is checked, so whatever the hub shows before the typed
        // address does not matter.
        assertTrue(text(hub, R.id.tv_businessCardEdit_prAddress).endsWith("天河路1号"));
        // The expected text is the school, then the dates, the education label and the major, with
        // tab separators. The placeholder word in the pattern is swapped for the education the
        // server holds, so the assertion does not depend on which label the screen sent.
        assertEquals("中山大学\n2010年9月1日~2014年6月30日\t请选择\t市场营销".replace("请选择", education(bcId)),
                text(hub, R.id.tv_businessCardEdit_educationalExperience));
        assertEquals("专注企业服务", text(hub, R.id.tv_businessCardEdit_selfDescription));
        assertEquals("浙江省杭州市西湖区", text(hub, R.id.tv_businessCardEdit_myHome));
        assertEquals("金融", text(hub, R.id.tv_businessCardEdit_label1));
        JsonObject card = card(bcId);
        // Email is checked on the server because the hub shows the address, not the email.
        assertEquals("old@example.com", card.get("email").getAsString());
    }

    @Test
    public void thePhoneAndWechatIdSavedOnTheirScreensShowOnTheInfoPageAndItsSaveKeepsThem() throws Exception {
        String bcId = login();
        BusinessCardEditActivity hub = start(BusinessCardEditActivity.class, null);
        hub.findViewById(R.id.ll_businessCardInformation_edit).performClick();
        Activity info = next(hub);
        waitForText(info, R.id.tv_businessCardInformationEdit_name, "用户0005");
        ((EditText) info.findViewById(R.id.et_businessCardInformationEdit_email)).setText("new@example.com");
        // Phone and WeChat id each have their own screen, started for a result. Their values come
        // back into the info page through editForResult.
        editForResult(info, R.id.ll_businessCardInformationEdit_phone, R.id.et_mobileNumber_setting_phone, R.id.tv_mobileNumber_setting_save, "13912345678");
        editForResult(info, R.id.ll_businessCardInformationEdit_wx, R.id.et_microSignal_setting_wxNumber, R.id.tv_microSignal_setting_save, "zhang_wx");
        assertEquals("13912345678", text(info, R.id.tv_businessCardInformationEdit_phone));
        assertEquals("zhang_wx", text(info, R.id.tv_businessCardInformationEdit_wx));
        assertEquals("new@example.com", text(info, R.id.et_businessCardInformationEdit_email));
        // A single save on the info page must send the phone, the WeChat id and the email
        // together.
        info.findViewById(R.id.tv_businessCardInformationEdit_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = card(bcId);
        assertEquals("13912345678", card.get("phone").getAsString());
        assertEquals("zhang_wx", card.get("wx_code").getAsString());
        assertEquals("new@example.com", card.get("email").getAsString());
    }

    @Test
    public void theCompleteMyCardFormSavesNamePositionAndCompany() throws Exception {
        String bcId = login();
        Activity form = start(MyPerfekteVisitenkarteActivity.class, null);
        // The first tap with empty fields must be refused with the name-required toast.
        form.findViewById(R.id.tv_myPerfekteVisitenkarte_next).performClick();
        settle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_myPerfekteVisitenkarte_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_myPerfekteVisitenkarte_cropName)).setText("云帆贸易");
        form.findViewById(R.id.tv_myPerfekteVisitenkarte_next).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = card(bcId);
        assertEquals("李四", card.get("name").getAsString());
        // The company typed here is stored on the server under corp_name.
        assertEquals("云帆贸易", card.get("corp_name").getAsString());
    }

    @Test
    public void theHometownRowOpensThePickerWithoutATestProvince() throws Exception {
        // Only the session matters here, so the returned card id is not kept.
        login();
        Activity home = start(MyHometownActivity.class, null);
        home.findViewById(R.id.ll_myHometown_pleaseSelectHomeAddress).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        ListView areas = find(picker.getWindow().getDecorView(), ListView.class);
        // Only the first level the dialog shows is checked, entry by entry.
        for (int i = 0; i < areas.getAdapter().getCount(); i++) {
            assertNotEquals("测试省", areas.getAdapter().getItem(i));
        }
    }

    /** Opens the date picker from the view and sets the date (month from 0). */
    private static void setDate(Activity a, int id, int year, int month, int day) {
        // Settling after the tap lets the dialog appear before it is read as the latest dialog.
        a.findViewById(id).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set on the picker and confirmed with the positive button, the same path a
        // user's confirm takes.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The education the card holds (the screen sends its label text as is). */
    private String education(String bcId) throws Exception {
        // A different API path from card(), with sub_id 0. The education field is read as a plain
        // string from its data object.
        return postAs("/api/business-card/get-business-card-info", prefs().getString("token", ""), "sub_id", "0").getAsJsonObject("data").get("education").getAsString();
    }

    // ---- job 4: the location picker (AMap search against the AMap stand-in) ----

    /** Without Conscrypt, TLS trusts the stand-in's certificate through the trust store setting it sets. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void theAddressEditorTakesThePlacePickedInTheLocationSearch() throws Exception {
        String bcId = login();
        // The server is started before any screen and stopped in finally, so a failed assertion
        // does not leave it running.
        AmapServer amap = new AmapServer().start();
        try {
            EditMyBusinessCardActivity hub = start(EditMyBusinessCardActivity.class, new Intent().putExtra("bc_id", bcId));
            hub.findViewById(R.id.ll_editMyBusinessCard_address).performClick();
            Activity editor = next(hub);
            editor.findViewById(R.id.tv_editMyBusinessCardAddress_getAddress).performClick();
            // The editor starts the picker for a result. The test starts LocationSelectActivity
            // itself with that same intent, so the picker sees the extras the editor set.
            Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
            LocationSelectActivity picker = start(LocationSelectActivity.class, request);
            ((EditText) picker.findViewById(R.id.et_locationSelect_keyword)).setText("天河");
            picker.findViewById(R.id.tv_locationSelect_search).performClick();
            ListView places = picker.findViewById(R.id.lv_locationSelect);
            // Search results arrive from a network call, so the test settles up to ten times until
            // the list fills.
            for (int i = 0; i < 10 && places.getAdapter().getCount() == 0; i++) {
                settle();
            }
            // The keyword must give three places, and the first one is tapped.
            assertEquals(3, places.getAdapter().getCount());
            places.performItemClick(null, 0, 0);
            assertTrue(picker.isFinishing());
            Intent result = shadowOf(picker).getResultIntent();
            // The picker ends with result code 2, and the same code is passed back to the editor.
            assertEquals(2, shadowOf(picker).getResultCode());
            // The coordinates are compared to within 1e-6 degrees, so small double rounding
            // passes.
            assertEquals(23.132282, result.getDoubleExtra("latitude", 0), 1e-6);
            assertEquals(113.322912, result.getDoubleExtra("longitude", 0), 1e-6);
            // The result intent is delivered by hand, as Android would do when the picker
            // finishes.
            shadowOf(editor).receiveResult(request, 2, result);
            // The editor builds the address text from the picked place. The same text must then be
            // stored on the server.
            assertEquals("广州市天河区天河路208号天河城", text(editor, R.id.et_editMyBusinessCardAddress));
            editor.findViewById(R.id.tv_editMyBusinessCardAddress_save).performClick();
            settle();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals("广州市天河区天河路208号天河城", card(bcId).get("address").getAsString());
        } finally {
            amap.stop();
        }
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void theSearchFindsPlacesByAreaSaysWhenNoneMatchAndRefusesAnEmptyKeyword() throws Exception {
        AmapServer amap = new AmapServer().start();
        try {
            // An empty intent is enough for the picker started on its own, without an editor
            // behind it.
            LocationSelectActivity picker = start(LocationSelectActivity.class, new Intent());
            // With no keyword the toast is shown at once, before any settle.
            picker.findViewById(R.id.tv_locationSelect_search).performClick();
            assertEquals("请输入地址关键字", ShadowToast.getTextOfLatestToast());
            settle();
            ((EditText) picker.findViewById(R.id.et_locationSelect_keyword)).setText("西湖");
            picker.findViewById(R.id.tv_locationSelect_search).performClick();
            ListView places = picker.findViewById(R.id.lv_locationSelect);
            for (int i = 0; i < 10 && places.getAdapter().getCount() == 0; i++) {
                settle();
            }
            // This keyword must match exactly one place.
            assertEquals(1, places.getAdapter().getCount());
            ((EditText) picker.findViewById(R.id.et_locationSelect_keyword)).setText("火星基地");
            picker.findViewById(R.id.tv_locationSelect_search).performClick();
            // This loop waits for the list to empty, because it still holds the place from the
            // search before.
            for (int i = 0; i < 10 && places.getAdapter().getCount() > 0; i++) {
                settle();
            }
            assertEquals(0, places.getAdapter().getCount());
            // An empty result clears the list and shows the not-found toast.
            assertEquals("未找到相关地址", ShadowToast.getTextOfLatestToast());
        } finally {
            amap.stop();
        }
    }

    // ---- helpers ----

    /** Logs in through the app's login screen; returns the default card id it stored. */
    private String login() {
        RegisterLoginMainActivity login = logIn(PHONE);
        // A missing bc_id reads as 0, which the assertion below rejects.
        int bcId = prefs().getInt("bc_id", 0);
        assertTrue(bcId > 0);
        // Returned as a String because both the intent extras and the request parameters take it
        // in that form.
        return String.valueOf(bcId);
    }

    /** Opens an editor from its row on the hub, types the value and saves it. */
    private static Activity edit(Activity hub, int row, int field, int save, String value) throws Exception {
        hub.findViewById(row).performClick();
        Activity editor = next(hub);
        // A null here means the row tap started no activity.
        assertNotNull(editor);
        ((EditText) editor.findViewById(field)).setText(value);
        editor.findViewById(save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The editor must finish itself after a save.
        assertTrue(editor.isFinishing());
        // The second settle runs the work queued by the finish before the caller taps the hub
        // again.
        settle();
        // The editor is returned so editForResult can read the result it set.
        return editor;
    }

    /** As edit, for an editor started for a result, which is then handed back as Android does. */
    private static void editForResult(Activity page, int row, int field, int save, String value) throws Exception {
        Activity editor = edit(page, row, field, save, value);
        // The intent started for a result is popped from the page's shadow and paired with the
        // code and data the editor set.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Settles until the view shows the text (the first requests of a run can be slow). */
    private static void waitForText(Activity a, int id, String want) {
        // Up to ten settle rounds, then a normal assertion that shows the expected and the actual
        // text if it still differs.
        for (int i = 0; i < 10 && !want.equals(text(a, id)); i++) {
            settle();
        }
        assertEquals(want, text(a, id));
    }

    private static byte[] png() {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // A 4 by 4 RGB image encoded with the JVM's ImageIO. This code runs on the JVM, so the
            // Android Bitmap encoder is not used.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // An encoding failure is turned into an assertion error so that png() can initialise
            // the static field.
            throw new AssertionError(e);
        }
    }

    /** The card as get-business-card (the path the card screens read) answers it now. */
    private JsonObject card(String bcId) throws Exception {
        // Sends the token saved at login together with m_bc_id and returns only the data object of
        // the answer.
        return postAs("/v1/app-business-card/get-business-card", prefs().getString("token", ""), "m_bc_id", bcId).getAsJsonObject("data");
    }
}
