/*
 * Tests UserCenterActivity: the shown user fields, a new birthday through the date picker, a new
 * avatar from gallery and camera, deleting, adding and capping the other pictures, replacing the
 * ID front, and adding and editing education records. open() logs in, grants storage and camera
 * permissions, writes a three-byte a.png into the public Pictures folder for gallery picks and
 * builds the screen. Results are checked by reading user 1001 back through user().
 */
package com.evvenor.softservice.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.ui.activity.EducationActivity;
import com.evvenor.softservice.ui.activity.UploadOtherPicActivity;
import com.evvenor.softservice.ui.activity.mine.UploadIdPicActivity;
import com.evvenor.softservice.ui.activity.mine.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The profile screen: user, birthday, avatar, other/ID pictures, education. */
public class ProfileTest extends MineTestBase {
    /**
     * Kept so that save() can pause and resume this same screen.
     */
    private ActivityController<UserCenterActivity> mC;
    private UserCenterActivity mUc;

    private void open() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "a.png").toPath(), new byte[]{1, 2, 3});
        mC = Robolectric.buildActivity(UserCenterActivity.class).setup();
        mUc = mC.get();
    }

    /**
     * Clicks row 0 of the newest alert dialog's list, then waits until the dialog that is on top
     * at that moment has closed.
     */
    private static void pick() {
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        waitUntil(() -> !d.isShowing());
    }

    /**
     * The old head URL and a cleared request log let the check pass only on a new /upload/ URL
     * saved through importHead; the gallery item also needs a file pick.
     */
    private void avatar(String item) {
        String old = user().getHeadUrl();
        mRequests.clear();
        tap(mUc, R.id.img_head);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        if (item.contains("相册")) pick();
        waitUntil(() -> !old.equals(user().getHeadUrl()));
        assertTrue(mRequests.contains("POST /member/itUser/importHead"));
        assertTrue(user().getHeadUrl().startsWith("/upload/"));
    }

    private void save(EducationActivity e, String school, String row) {
        type(e, R.id.et_school, school);
        tap(e, R.id.btn_save);
        waitUntil(e::isFinishing);
        // Cycling pause and resume gives the screen's resume path the chance to refresh the list,
        // which the wait for the row then confirms.
        mC.pause().resume();
        waitForText(mUc, row);
    }

    @Test
    public void showsUserSavesBirthdayAndAvatar() throws Exception {
        open();
        waitForText(mUc, "330106199005010011|");
        assertTrue(textOf(mUc).contains("张三|个性签名|认真做好每一件事|性别|男|出生日期|1990-05-01|"));
        tap(mUc, R.id.rl_birth);
        // The picker is searched for under the screen's root view; months are zero-based, so
        // (2000, 0, 2) is the date asserted below.
        View root = mUc.findViewById(R.id.rl_memeber_root);
        ((DatePicker) views(root, DatePicker.class::isInstance).get(0)).updateDate(2000, 0, 2);
        tapText(root, "确认");
        waitForText(mUc, "|2000-01-02|");
        assertEquals("2000-01-02", user().getBirthDate());
        avatar("从手机相册选择");
        avatar("拍照");
    }

    @Test
    public void otherAndIdPictures() throws Exception {
        open();
        RecyclerView rv = mUc.findViewById(R.id.recyclerview_other_pic);
        waitUntil(() -> rv.getChildCount() == 2);
        // Offline, the delete shows 删除失败, so the first row is still there for the next tap to
        // remove.
        offline(() -> {
            tap(rv.getChildAt(0).findViewById(R.id.iv_delete));
            waitUntil(() -> "删除失败".equals(lastToast()));
        });
        tap(rv.getChildAt(0).findViewById(R.id.iv_delete));
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("/upload/seed-other-2.jpg", user().getOtherCard());
        tap(mUc, R.id.iv_add_other_pic);
        UploadOtherPicActivity up = open(mUc);
        tap(up, R.id.iv_pic);
        pick();
        tap(up, R.id.btn_save);
        waitUntil(up::isFinishing);
        String o = user().getOtherCard();
        // The new picture's path must follow the remaining one after a comma.
        assertTrue(o, o.matches("/upload/seed-other-2.jpg,/upload/[^,]+"));
        waitUntil(() -> rv.getChildCount() == 2);
        tap(mUc, R.id.iv_edit_id_pic);
        UploadIdPicActivity id = open(mUc);
        tap(id, R.id.iv_front);
        pick();
        assertTrue(user().getIdcardA().matches("/upload/(?!seed).+"));
        // Four pictures set straight on the server reach the limit, so the add button must toast
        // and start no activity.
        http("PUT", "/member/user/1001", "{\"otherCard\":\"a,b,c,d\"}");
        mUc = start(UserCenterActivity.class);
        waitUntil(() -> ((RecyclerView) mUc.findViewById(R.id.recyclerview_other_pic)).getChildCount() == 4);
        tap(mUc, R.id.iv_add_other_pic);
        assertEquals("最多上传4张图片", lastToast());
        assertNull(started(mUc));
        // An empty otherCard must give a list with no rows.
        http("PUT", "/member/user/1001", "{\"otherCard\":\"\"}");
        mUc = start(UserCenterActivity.class);
        waitForText(mUc, "330106199005010011|");
        assertEquals(0, ((RecyclerView) mUc.findViewById(R.id.recyclerview_other_pic)).getAdapter().getItemCount());
    }

    @Test
    public void educationRecords() throws Exception {
        open();
        waitForText(mUc, "浙江大学|软件工程  硕士|");
        tap(mUc, R.id.iv_add_education);
        EducationActivity e = open(mUc);
        assertEquals(100, e.getIntent().getIntExtra("from", 0));
        save(e, "清华大学", "清华大学|");
        // The first education row reopens the form for editing; the two requests below are the
        // add's POST and the edit's PUT to 9601.
        tap(((RecyclerView) mUc.findViewById(R.id.education_list)).getChildAt(0));
        save(open(mUc), "北京大学", "北京大学|计算机科学与技术  本科|");
        assertTrue(mRequests.contains("POST /anbao/educationid"));
        assertTrue(mRequests.contains("PUT /anbao/educationid/9601"));
    }
}
