/*
 * Drives the company site's screens under Robolectric: the profile and its posts, a new cover and
 * introduction picture through a crop result, editing the name, photos and video, and the member
 * list with its invite, rights, handover and deletion. Accounts log in through the login screen.
 * Server state is read back with corp(), authOf() and comOf(), which post with whatever token the
 * last login stored, so the order of the login calls decides whom each check acts as.
 * createCompany makes a company through its form and stores its card id as bc_id, and
 * companyWithColleague builds on it to add a colleague who joined and viewed the owner's card
 * twice.
 */
package com.zennevia.vplusnumber;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.zennevia.vplusnumber.ui.MainActivity;
import com.zennevia.vplusnumber.ui.RegisterLoginMainActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileEditActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileEditPhotoEditorActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileEditVideoActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileEssentialInformationActivity;
import com.zennevia.vplusnumber.ui.activity.CompanyProfileInforCropNameActivity;
import com.zennevia.vplusnumber.ui.activity.CreateEnterpriseEditionFormActivity;
import com.zennevia.vplusnumber.ui.activity.EnterpriseIntroductionActivity;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardActivity;
import com.zennevia.vplusnumber.ui.activity.MemberBusinessCardListDetailsActivity;
import com.zennevia.vplusnumber.ui.activity.MyColleaguesEditorNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company micro-site: profile, editing, members and rights, colleagues. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends AppTestBase {
    /**
     * The owner and a colleague; the tests expect the colleague to show as 用户0062.
     */
    private static final String OWNER = "13800000061";
    private static final String COLLEAGUE = "13800000062";

    @Test
    public void profileShowsTheCompanyItsPostsAndTakesANewCover() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        post("/v1/app-business-card/add-dynamic", "bc_id", "" + bc, "content_text", "{\"text\":\"新品发布\"}");

        // post() above used the owner's token, as stored by login.
        Intent intent = new Intent(context(), CompanyProfileActivity.class).putExtra("id", bc);
        CompanyProfileActivity profile = start(CompanyProfileActivity.class, intent);
        assertEquals("森林科技", text(profile, R.id.tv_companyProfile_corpName));
        assertEquals("企业介绍", text(profile, R.id.tv_topCompanyProfile_cropTitle));
        // The address is the one createCompany types into the form.
        assertEquals("杭州市西湖区文三路1号", text(profile, R.id.tv_companyProfile_cropAddress));

        // The posts tab: the post, liked from its row, then deleted from its row.
        profile.findViewById(R.id.ll_companyProfile_dynamic).performClick();
        settle();
        ListView posts = (ListView) profile.findViewById(R.id.myLv_companyProfile_dynamicList);
        assertEquals(1, posts.getAdapter().getCount());
        // getView with a null convertView builds a new row from the adapter's data, so clicks on
        // the row act on that data.
        View row = posts.getAdapter().getView(0, null, posts);
        assertTrue(texts(row).contains("新品发布"));
        row.findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());
        row.findViewById(R.id.iv_privateDomainCircle_del).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_del_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete the adapter holds no post.
        assertEquals(0, posts.getAdapter().getCount());

        // A new cover: the sheet, then the picture the crop app wrote, uploaded and saved.
        profile.findViewById(R.id.iv_companyProfile_cropImage).performClick();
        // The cover image opens a sheet; crop() then feeds in the result a crop app would give,
        // with request code 5.
        settle();
        crop(profile, 5);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String cover = corp(bc).getAsJsonObject("com").get("corp_image").getAsString();
        // The saved cover is a server path starting with /.
        assertTrue(cover.startsWith("/"));
    }

    @Test
    public void aLikedPostStaysLikedWhenItsRowIsShownAgain() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        post("/v1/app-business-card/add-dynamic", "bc_id", "" + bc, "content_text", "{\"text\":\"新品发布\"}");
        CompanyProfileActivity profile = start(CompanyProfileActivity.class,
                new Intent(context(), CompanyProfileActivity.class).putExtra("id", bc));
        profile.findViewById(R.id.ll_companyProfile_dynamic).performClick();
        settle();
        ListView posts = (ListView) profile.findViewById(R.id.myLv_companyProfile_dynamicList);
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.iv_privateDomainCircle_good).performClick();
        settle();
        // A newly built row must still read 1, so the like is kept in the adapter's data and not
        // only in the first row's view.
        View again = posts.getAdapter().getView(0, null, posts);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_privateDomainCircle_goodNum)).getText().toString());
    }

    @Test
    public void theIntroductionPictureIsUploadedWhenTheScreenWasRecreatedDuringTheCrop() throws Exception {
        login(OWNER);
        // The controller is kept so the activity can be recreated below.
        ActivityController<EnterpriseIntroductionActivity> intro = Robolectric.buildActivity(EnterpriseIntroductionActivity.class,
                new Intent().putExtra("bc_id", createCompany("森林科技"))).setup();
        intro.get().findViewById(R.id.ll_enterpriseIntroduction_cropImage_upload).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_makingPosters_album);
        ShadowActivity shadow = shadowOf(intro.get());
        // The gallery answers with a content Uri of an image, and the screen then starts the crop
        // app.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The crop app may write only through a content Uri of the app's FileProvider, granted by the intent.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zennevia.vplusnumber.fileprovider", out.getAuthority());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The output Uri is also the first clip data item, which is the item the write grant
        // applies to.
        assertEquals(out, crop.getClipData().getItemAt(0).getUri());
        // A 4 by 4 PNG, written through the content resolver into the output Uri, plays the crop
        // app's output.
        try (OutputStream os = intro.get().getContentResolver().openOutputStream(out)) {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", os);
        }
        // The system destroys the screen while the crop app is in front and builds it again.
        intro.recreate();
        // onActivityResult is called on the new instance with request code 5 and no data, so the
        // picture can be found only through what the screen kept across the recreation.
        intro.get().onActivityResult(5, Activity.RESULT_OK, null);
        settle();
        // tv_enterpriseIntroduction_shangchuan must be GONE once the picture has been handled.
        assertEquals(View.GONE, intro.get().findViewById(R.id.tv_enterpriseIntroduction_shangchuan).getVisibility());
    }

    @Test
    public void editingSavesTheNameTheIntroductionWithItsPictureAndThePhotos() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        CompanyProfileActivity profile = start(CompanyProfileActivity.class,
                new Intent(context(), CompanyProfileActivity.class).putExtra("id", bc));

        // Basic information: the name.
        profile.findViewById(R.id.iv_companyProfile_edit).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.ll_companyProfileEdit_essentialInformation);
        // next() returns the screen that the dialog's choice started.
        Activity info = next(profile);
        assertTrue(info instanceof CompanyProfileEssentialInformationActivity);
        assertEquals("森林科技", text(info, R.id.tv_companyProfileEssentialInformation_cropName));
        info.findViewById(R.id.ll_companyProfileEssentialInformation_cropName).performClick();
        Activity name = next(info);
        assertTrue(name instanceof CompanyProfileInforCropNameActivity);
        ((EditText) name.findViewById(R.id.et_editMyBusinessCardCompany)).setText("森林智能科技");
        name.findViewById(R.id.tv_editMyBusinessCardCompany_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The new name is read back from the server, not from the screen.
        assertEquals("森林智能科技", corp(bc).getAsJsonObject("com").get("corp_name").getAsString());

        // The introduction with its picture.
        profile.findViewById(R.id.iv_companyProfile_edit).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.ll_companyProfileEdit_enterpriseItroduction);
        Activity edit = next(profile);
        assertTrue(edit instanceof CompanyProfileEditActivity);
        edit.findViewById(R.id.ll_companyProfileEdit_enterpriseIntroduction).performClick();
        Activity intro = next(edit);
        assertTrue(intro instanceof EnterpriseIntroductionActivity);
        // crop() on the introduction screen also passes request code 5.
        crop(intro, 5);
        ((EditText) intro.findViewById(R.id.et_enterpriseIntroduction_cropIntroduce)).setText("专注智能家居十年");
        intro.findViewById(R.id.tv_enterpriseIntroduction_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject com = corp(bc).getAsJsonObject("com");
        // The introduction text is saved as the text of the first corp_content entry.
        assertEquals("专注智能家居十年", com.getAsJsonArray("corp_content").get(0).getAsJsonObject().get("text").getAsString());
        assertTrue(com.get("corp_image").getAsString().startsWith("/"));

        // The photos: one picked in the gallery, uploaded, saved as the photo set.
        edit.findViewById(R.id.ll_companyProfileEdit_photo).performClick();
        // The photo screen opens from the edit screen, which is still open.
        Activity photos = next(edit);
        assertTrue(photos instanceof CompanyProfileEditPhotoEditorActivity);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.recyclerView_myPhotoEditor);
        // Laid out so the grid has its first child, the tile that opens the popup.
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        PopupWindow pop = shadowOf((Application) context()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_album).performClick();
        Intent picker = shadowOf(photos).getNextStartedActivityForResult().intent;
        LocalMedia picked = new LocalMedia();
        picked.setPath(picture().getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        // Two seconds of main-looper time let delayed work after the pick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        photos.findViewById(R.id.tv_myPhotoEditor_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // bcComImage then holds the single picture.
        assertEquals(1, corp(bc).getAsJsonArray("bcComImage").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingSavesTheVideoWithItsFirstFrameAsCover() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        Intent intent = new Intent(context(), CompanyProfileEditActivity.class).putExtra("bc_id", bc);
        CompanyProfileEditActivity edit = start(CompanyProfileEditActivity.class, intent);
        // A new company shows 0个 videos.
        assertEquals("0个", text(edit, R.id.tv_companyProfileEdit_videoNum));
        edit.findViewById(R.id.ll_companyProfileEdit_videoNum).performClick();
        Activity video = next(edit);
        assertTrue(video instanceof CompanyProfileEditVideoActivity);

        // The video the document picker hands back; its first frame is what the player reads.
        File clip = File.createTempFile("clip", ".mp4");
        // A small file with a frame registered for its path at time 1.
        try (OutputStream os = new FileOutputStream(clip)) {
            os.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        }
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1, frame); // what getFrameAtTime() reads
        video.findViewById(R.id.iv_myVideoEditor_clickUploadVideo).performClick();
        Intent picker = shadowOf(video).getNextStartedActivityForResult().intent;
        shadowOf(video).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        settle();
        video.findViewById(R.id.tv_myVideoEditor_save).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = corp(bc).getAsJsonObject("bcComVideo");
        // The saved video path ends with .mp4, and the cover taken from the frame is a server
        // path.
        assertTrue(saved.get("video").getAsString().endsWith(".mp4"));
        assertTrue(saved.get("image").getAsString().startsWith("/"));
    }

    @Test
    public void theProfileShowsEachPhotoOnce() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        // Saved through the server as three paths with a trailing comma.
        post("/v1/app-business-card-corp/update-image-video", "id", "" + bc, "images", "/p1.png,/p2.png,/p3.png,");
        CompanyProfileActivity profile = start(CompanyProfileActivity.class,
                new Intent(context(), CompanyProfileActivity.class).putExtra("id", bc));
        // Three child views for three paths: the empty piece after the last comma adds none, and
        // no photo is shown twice.
        assertEquals(3, ((ViewGroup) profile.findViewById(R.id.ll_companyProfile_imagebc)).getChildCount());
    }

    @Test
    public void aCoverThatIsNoImageIsRefusedWithAMessage() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        CompanyProfileActivity profile = start(CompanyProfileActivity.class,
                new Intent(context(), CompanyProfileActivity.class).putExtra("id", bc));
        profile.findViewById(R.id.iv_companyProfile_cropImage).performClick();
        settle();
        // A text file is handed over as if it were the cropped picture.
        File notes = File.createTempFile("notes", ".txt");
        try (OutputStream os = new FileOutputStream(notes)) {
            os.write("just text".getBytes("UTF-8"));
        }
        crop(profile, 5, notes);
        assertEquals("文件格式错误!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoDeletedBeforeSavingIsNotSaved() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        // bc_id goes in as a String here, and com_id is read from the server.
        Activity video = start(CompanyProfileEditVideoActivity.class, new Intent(context(), CompanyProfileEditVideoActivity.class)
                .putExtra("bc_id", "" + bc).putExtra("com_id", comId(bc)));
        File clip = File.createTempFile("clip", ".mp4");
        try (OutputStream os = new FileOutputStream(clip)) {
            os.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        }
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        video.findViewById(R.id.iv_myVideoEditor_clickUploadVideo).performClick();
        Intent picker = shadowOf(video).getNextStartedActivityForResult().intent;
        shadowOf(video).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        settle();
        // The delete icon drops the picked video before saving.
        video.findViewById(R.id.iv_myVideoEditor_play_del).performClick();
        settle();
        video.findViewById(R.id.tv_myVideoEditor_save).performClick();
        settle();
        assertEquals("视频不能为空", ShadowToast.getTextOfLatestToast());
        // bcComVideo stays the empty string on the server.
        assertEquals("", corp(bc).get("bcComVideo").getAsString());
    }

    @Test
    public void anEmptyCompanyNameIsRefused() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        Intent intent = new Intent(context(), CompanyProfileInforCropNameActivity.class)
                .putExtra("bc_id", bc).putExtra("crop_name", "森林科技");
        CompanyProfileInforCropNameActivity name = start(CompanyProfileInforCropNameActivity.class, intent);
        // The delete icon clears the name field.
        name.findViewById(R.id.iv_editMyBusinessCardCompany_del).performClick();
        settle();
        name.findViewById(R.id.tv_editMyBusinessCardCompany_save).performClick();
        // Checked without settle(): the empty check runs on the click itself.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // Blanks pass the screen's check; the server refuses them.
        ((EditText) name.findViewById(R.id.et_editMyBusinessCardCompany)).setText("   ");
        settle();
        name.findViewById(R.id.tv_editMyBusinessCardCompany_save).performClick();
        settle();
        // The server's refusal is shown as the toast.
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        // The stored name is unchanged.
        assertEquals("森林科技", corp(bc).getAsJsonObject("com").get("corp_name").getAsString());
    }

    @Test
    public void aColleagueJoinsByTheSharedInviteAndWithoutRightsCannotManage() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        // With the company card in bc_id, the member screen shows that company and its admin row.
        MemberBusinessCardActivity members = start(MemberBusinessCardActivity.class, null);
        assertEquals("森林科技", text(members, R.id.tv_memberBusinessCard_cropName));
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_memberBusinessCard_administration).getVisibility());

        // The invite goes out as a mini-program card; the colleague's mini-program accepts it.
        ShareAction.SHARES.clear();
        // ShareAction.SHARES collects each share and was cleared above, so get(0) is the share
        // this click makes.
        members.findViewById(R.id.tv_memberBusinessCardList_inviteColleaguesToJoin).performClick();
        settle();
        click(ShadowDialog.getLatestDialog(), R.id.tv_shareDialog_wx);
        // The path of the shared mini-program card carries the invite id after share_id=.
        String path = ((UMMin) ShareAction.SHARES.get(0).getMedia()).getPath();
        // share_id= is 9 characters, so the substring starts right after it; a path ending in
        // share_id=XYZi7 gives XYZi7.
        String share = path.substring(path.indexOf("share_id=") + 9);
        // The id ends with i and the company card id, the same form that companyWithColleague
        // builds by hand.
        assertTrue(share.endsWith("i" + bc));

        login(COLLEAGUE);
        // Accepted through the server as the colleague, the way the mini-program would accept it.
        assertEquals(0, post("/v1/app-business-card-corp/accept-invite", "share_id", share).get("error").getAsInt());
        MemberBusinessCardActivity mine = start(MemberBusinessCardActivity.class, null);
        assertEquals("森林科技", text(mine, R.id.tv_memberBusinessCard_cropName));
        // Two members: the owner and the colleague.
        assertEquals("2", text(mine, R.id.tv_memberBusinessCard_numbers));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_memberBusinessCard_administration).getVisibility());
        // Without rights the server refuses, whatever the screen shows.
        JsonObject refused = post("/v1/app-business-card-corp/set-user-auth", "bc_id", "" + prefs().getInt("bc_id", 0),
                "com_id", "" + comId(bc), "auth", "goods,user,com");
        // The colleague's set-user-auth call is refused whatever the screen shows.
        assertEquals("只有超级管理员可以设置管理员", refused.get("error_msg").getAsString());
        // The colleague's own auth_user stays 10000.
        assertEquals(10000, authOf(prefs().getInt("bc_id", 0)));
    }

    @Test
    public void theSuperAdminGrantsTheAdminRightAndHandsTheCompanyOver() throws Exception {
        // cards[0] is the company card and cards[1] the colleague's card; the owner is logged in.
        int[] cards = companyWithColleague();
        int bc = cards[0];
        int colleague = cards[1];
        MemberBusinessCardActivity members = start(MemberBusinessCardActivity.class, null);
        assertEquals("2", text(members, R.id.tv_memberBusinessCard_numbers));

        // Set administrators: the colleague's switch.
        members.findViewById(R.id.ll_memberBusinessCard_administration).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_memberBusinessCard_administration_setupAdministrator);
        ListView swipe = (ListView) members.findViewById(R.id.lv_cw_add_jtfbxd_listview);
        // Row 0 is the row whose switch changes the colleague's rights below.
        View row = swipe.getAdapter().getView(0, null, swipe);
        ((CompoundButton) row.findViewById(R.id.switch_memberBusinessCardList)).setChecked(true);
        // setChecked fires the switch's listener, which saves right away; settle() lets the call
        // finish.
        settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The colleague's auth_user reads 2 once the right is granted.
        assertEquals(2, authOf(colleague));
        // ... taken back from the reloaded list, and granted again.
        row = swipe.getAdapter().getView(0, null, swipe);
        ((CompoundButton) row.findViewById(R.id.switch_memberBusinessCardList)).setChecked(false);
        settle();
        // It reads 10000 again once the right is taken back.
        assertEquals(10000, authOf(colleague));
        row = swipe.getAdapter().getView(0, null, swipe);
        ((CompoundButton) row.findViewById(R.id.switch_memberBusinessCardList)).setChecked(true);
        settle();
        assertEquals(2, authOf(colleague));

        // Hand the company over: the colleague's row menu.
        members.findViewById(R.id.ll_memberBusinessCard_administration).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_memberBusinessCard_administration_transferEnterprise);
        swipe = (ListView) members.findViewById(R.id.lv_cw_add_jtfbxd_listview);
        // layout() is needed so getChildAt(0) exists for the long-click call.
        layout(swipe);
        // The long-click listener is called directly for row 0, and it opens a popup menu.
        swipe.getOnItemLongClickListener().onItemLongClick(swipe, swipe.getChildAt(0), 0, 0);
        PopupWindow menu = shadowOf((Application) context()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        // The menu's first child is the handover action.
        settle();
        assertEquals("移交成功", ShadowToast.getTextOfLatestToast());
        // After the handover the colleague reads 1 and the former owner reads 2.
        assertEquals(1, authOf(colleague));
        assertEquals(2, authOf(bc));
        // Now an admin, the former owner cannot remove the new super admin.
        JsonObject refused = post("/v1/app-business-card-corp/cancel-corp-user", "d_id", "" + colleague, "id", "" + bc,
                "user_type", "com_user");
        // The former owner, now at 2, tries to remove the colleague and is refused.
        assertEquals("不能删除超级管理员", refused.get("error_msg").getAsString());
    }

    /** Handing the company over reloads the list: the new super admin heads it. */
    @Test
    public void handingTheCompanyOverShowsTheNewSuperAdmin() throws Exception {
        companyWithColleague();
        MemberBusinessCardActivity members = start(MemberBusinessCardActivity.class, null);
        members.findViewById(R.id.ll_memberBusinessCard_administration).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_memberBusinessCard_administration_transferEnterprise);
        // Before the handover the list's head row shows the name typed in createCompany.
        assertEquals("王森林", text(members, R.id.tv_memberBusinessCardList_userNamea));
        ListView swipe = (ListView) members.findViewById(R.id.lv_cw_add_jtfbxd_listview);
        layout(swipe);
        swipe.getOnItemLongClickListener().onItemLongClick(swipe, swipe.getChildAt(0), 0, 0);
        ((ViewGroup) shadowOf((Application) context()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        settle();
        assertEquals("移交成功", ShadowToast.getTextOfLatestToast());
        // After the handover the head row shows the colleague.
        assertEquals("用户0062", text(members, R.id.tv_memberBusinessCardList_userNamea));
        assertEquals("超级管理员", text(members, R.id.tv_memberBusinessCardList_authUsera));
    }

    @Test
    public void anAdminRemovesAMemberAndSeesWhoLookedAtAMembersCard() throws Exception {
        int[] cards = companyWithColleague();
        int bc = cards[0];
        int colleague = cards[1];
        MemberBusinessCardActivity members = start(MemberBusinessCardActivity.class, null);

        // The colleague looked at my card twice: the details of my card list them.
        Intent details = new Intent(context(), MemberBusinessCardListDetailsActivity.class).putExtra("bc_id", "" + bc);
        // bc_id is passed as a String.
        MemberBusinessCardListDetailsActivity looks = start(MemberBusinessCardListDetailsActivity.class, details);
        ListAdapter lookers = ((ListView) looks.findViewById(R.id.lv_memberBusinessCardListDetails)).getAdapter();
        // One viewer, the colleague, whose two views companyWithColleague made with the server
        // clock moved 60000 ms between them.
        assertEquals(1, lookers.getCount());
        assertTrue(texts(lookers.getView(0, null, null)).contains("查看了2次"));

        members.findViewById(R.id.ll_memberBusinessCard_administration).performClick();
        // Member deletion mode is chosen from the admin dialog.
        click(ShadowDialog.getLatestDialog(), R.id.tv_memberBusinessCard_administration_deleteMember);
        ListView swipe = (ListView) members.findViewById(R.id.lv_cw_add_jtfbxd_listview);
        layout(swipe);
        swipe.getOnItemLongClickListener().onItemLongClick(swipe, swipe.getChildAt(0), 0, 0);
        ((ViewGroup) shadowOf((Application) context()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // A confirmation dialog follows the menu choice, and its delete button removes the member.
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_dynamics_del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(members, R.id.tv_memberBusinessCard_numbers));
        // The colleague's card then has com_id 0.
        assertEquals(0, comOf(colleague));
    }

    @Test
    public void theMeTabOpensMyColleagues() throws Exception {
        companyWithColleague();
        // companyWithColleague leaves the owner logged in, so the colleague logs in again here.
        login(COLLEAGUE);
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.tv_main_my).performClick();
        settle();
        // The colleagues row sits on the Me tab.
        main.findViewById(R.id.ll_top_my_myColleaguesEditor).performClick();
        Activity colleagues = next(main);
        assertTrue(colleagues instanceof MyColleaguesEditorNewActivity);
        // The colleague is shown as 普通用户.
        assertEquals("普通用户", text(colleagues, R.id.tv_myColleagues_employeeType_new));
        RecyclerView list = (RecyclerView) colleagues.findViewById(R.id.Xrecycler_view_list_new);
        // Laid out so the RecyclerView has child rows to read.
        layout(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("王森林") && shown.contains("用户0062"));
    }

    // ---- helpers ----

    /** The owner's company card (made the default in the prefs) and a colleague's card that joined it; the owner is logged in. */
    private int[] companyWithColleague() throws Exception {
        login(OWNER);
        int bc = createCompany("森林科技");
        // A random six-digit tail from 100000 to 899999 (Math.random() = 0.5 gives 500000) follows
        // the fixed prefix, so each run uses a different invite code.
        String code = "c20260101000000" + (100000 + (int) (Math.random() * 800000));
        // The owner registers the code as an invite to the company.
        assertEquals(0, post("/v1/app-business-card-corp/invite-user", "id", "" + bc, "i_code", code).get("error").getAsInt());
        login(COLLEAGUE);
        // The colleague's own card id, as the login stored it.
        int colleague = prefs().getInt("bc_id", 0);
        // The share id is the code, then i, then the company card id, the same form the shared
        // invite carries.
        assertEquals(0, post("/v1/app-business-card-corp/accept-invite", "share_id", code + "i" + bc).get("error").getAsInt());
        // The colleague views the owner's card twice, with the server clock moved 60000 ms between
        // the views.
        post("/v1/app-business-card/get-business-card", "m_bc_id", "" + bc);
        server.passTime(60000);
        post("/v1/app-business-card/get-business-card", "m_bc_id", "" + bc);
        login(OWNER);
        // Logging in again stores the owner's default card id, so the company card is put back as
        // bc_id; commit() writes at once, so later reads see it.
        prefs().edit().putInt("bc_id", bc).commit();
        return new int[]{bc, colleague};
    }

    /** Logs in through the app's login screen. */
    private void login(String phone) {
        // The token must be set once the login screen is done.
        RegisterLoginMainActivity login = logIn(phone);
        assertTrue(prefs().getString("token", "").length() > 0);
        // The screens the login started are not followed here.
        while (shadowOf((Application) context()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Makes an enterprise card site through the app's form and makes it the card in use; returns its id. */
    private int createCompany(String corpName) {
        // The card form is filled with the owner's details and the given company name.
        CreateEnterpriseEditionFormActivity form = start(CreateEnterpriseEditionFormActivity.class, null);
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_name)).setText("王森林");
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_company)).setText(corpName);
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_position)).setText("总经理");
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_phone)).setText("13800000061");
        ((EditText) form.findViewById(R.id.et_createEnterpriseEditionForm_address)).setText("杭州市西湖区文三路1号");
        form.findViewById(R.id.tv_createEnterpriseEditionForm_submit).performClick();
        settle();
        // Submitting starts the card display screen; if nothing started, the last toast becomes
        // the failure message.
        Intent display = shadowOf(form).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), display);
        // The new card id arrives as the String extra m_bc_id.
        int bc = Integer.parseInt(display.getStringExtra("m_bc_id"));
        prefs().edit().putInt("bc_id", bc).commit();
        return bc;
    }

    /** Hands the activity the picture a crop app wrote (its photoOutputUri), as onActivityResult gets it. */
    private static void crop(Activity activity, int requestCode) throws Exception {
        // Uses a fresh 4 by 4 PNG as the crop output.
        crop(activity, requestCode, picture());
    }

    private static void crop(Activity activity, int requestCode, File written) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the screen must declare
        // photoOutputUri itself, or NoSuchFieldException is thrown.
        Field out = activity.getClass().getDeclaredField("photoOutputUri");
        out.setAccessible(true);
        // Points the screen at the given file, as if the crop app had written it there.
        out.set(activity, Uri.fromFile(written));
        // getMethod finds the public onActivityResult, whether declared or inherited; the data is
        // null, so the screen has to read the picture from photoOutputUri.
        activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                .invoke(activity, requestCode, Activity.RESULT_OK, null);
        settle();
    }

    private static File picture() throws Exception {
        File f = File.createTempFile("picked", ".png");
        // A 4 by 4 RGB PNG written by ImageIO on the JVM into a temp file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private static void click(Dialog dialog, int id) {
        // Clicks a view inside the dialog, then settles.
        dialog.findViewById(id).performClick();
        settle();
    }

    private JsonObject corp(int bc) throws Exception {
        JsonObject out = post("/v1/app-business-card-corp/get-corp-info", "id", "" + bc);
        // Fails the test unless error is 0, and returns the data object.
        assertEquals(0, out.get("error").getAsInt());
        return out.getAsJsonObject("data");
    }

    private int comId(int bc) throws Exception {
        // The id of the company record inside the card's company info.
        return corp(bc).getAsJsonObject("com").get("id").getAsInt();
    }

    private int authOf(int bc) throws Exception {
        // The auth_user value of the given card.
        return post("/v1/app-business-card-corp/get-auth-type", "bc_id", "" + bc).getAsJsonObject("data").get("auth_user").getAsInt();
    }

    private int comOf(int bc) throws Exception {
        // The com_id of the card, 0 once the card has been removed from the company.
        return post("/v1/app-business-card/get-business-card", "m_bc_id", "" + bc).getAsJsonObject("data").get("com_id").getAsInt();
    }

    /** A POST to the server with the logged-in token, as the mini-program or another client makes it. */
    private JsonObject post(String path, String... kv) throws Exception {
        // Uses the token stored by the last login, or an empty string if there is none.
        return postAs(path, prefs().getString("token", ""), kv);
    }
}
