/*
 * Tests the medical report screens. A report is saved with an institution, a date and gallery
 * photos, then listed, opened with its photos in the viewer, and deleted. A second test covers the
 * save screen's checks on missing fields. pickFromGallery plays the user's side of choosing
 * photos: it taps the grid's last tile, selects the second dialog entry and confirms. It then
 * answers the captured ACTION_GET_CONTENT intent with the files as ClipData. image() writes the
 * small JPEG files it hands over.
 */
package com.renletix.healthcheckup.module.home.medical;

import static com.renletix.healthcheckup.module.home.ketone.Taps.click;
import static com.renletix.healthcheckup.module.home.ketone.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.ketone.Taps;
import com.renletix.healthcheckup.module.home.medical.detail.MedicalReportDetailActivity;
import com.renletix.healthcheckup.module.home.medical.save.MedicalReportSaveActivity;
import com.renletix.healthcheckup.module.photo.DragPhotoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.HealthApi;

public class MedicalReportTest extends JobTest {
    @Test
    public void addReportWithPhotosListOpenAndDelete() throws Exception {
        login(false);
        MedicalReportActivity list = start(MedicalReportActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        click(list.findViewById(R.id.right_tv));
        MedicalReportSaveActivity save = next(list, MedicalReportSaveActivity.class);
        ((EditText) save.findViewById(R.id.institution_tv)).setText("市体检中心");
        // The date picker is confirmed as shown, which fills in the date that saving requires.
        click(save.findViewById(R.id.layout_time));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pickFromGallery(save, image("a"), image("b"));
        RecyclerView grid = save.findViewById(R.id.recyclerView);
        // The two photos plus the add tile make three grid items.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        click(save.findViewById(R.id.btn_save));
        waitFor(save::isFinishing);

        // The new report is recognised by its institution text in row 0, which only appears once
        // the list has reloaded.
        waitFor(() -> "市体检中心".equals(Taps.row(rv, 0, R.id.item_title_tv)));
        click(rv.getChildAt(0));
        MedicalReportDetailActivity detail = next(list, MedicalReportDetailActivity.class);
        RecyclerView images = detail.findViewById(R.id.recyclerView);
        // The detail grid shows just the two photos, with no add tile.
        waitFor(() -> images.getChildCount() == 2);
        assertEquals("市体检中心", ((TextView) detail.findViewById(R.id.institution_tv)).getText().toString());
        // Tapping the second image opens the viewer on it, labelled 2/2: picture 2 of 2.
        click(images.getChildAt(1).findViewById(R.id.report_iv));
        DragPhotoActivity viewer = next(detail, DragPhotoActivity.class);
        assertNotNull(text(viewer.getWindow().getDecorView(), "2/2"));

        click(detail.findViewById(R.id.right_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(detail::isFinishing);
        // After deletion one child remains with no title view, so no report row is left.
        waitFor(() -> rv.getChildCount() == 1 && Taps.row(rv, 0, R.id.item_title_tv) == null);
    }

    @Test
    public void saveAsksForInstitutionDateAndPhotosFirst() {
        login(false);
        MedicalReportSaveActivity save = start(MedicalReportSaveActivity.class);
        click(save.findViewById(R.id.btn_save));
        // Each missing field gives its own toast, checked in order: institution, then date, then
        // photos.
        assertEquals("请填写体检机构", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.institution_tv)).setText("社区医院");
        click(save.findViewById(R.id.btn_save));
        assertEquals("请选择体检日期", ShadowToast.getTextOfLatestToast());
        click(save.findViewById(R.id.layout_time));
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(save.findViewById(R.id.btn_save));
        assertEquals("请选择要上传的体检报告图片", ShadowToast.getTextOfLatestToast());
        // None of the refused saves closes the screen or stores a report. getOrDefault covers a
        // user who has no list on the server yet.
        assertFalse(save.isFinishing());
        assertTrue(HealthApi.medicalReports.getOrDefault(HTApp.mUserInfo.getId(), new ArrayList<>()).isEmpty());
    }

    /** Chooses 从相册选择 on the add tile, and answers the gallery intent with the files. */
    static void pickFromGallery(Activity activity, File... files) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Waits for the grid to lay out its tiles before tapping the last one.
        waitFor(() -> grid.getChildCount() > 0);
        // The add tile is the grid's last child.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.report_iv));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects list position 1, the gallery choice, without needing a real item view; the
        // positive button then confirms it.
        choose.getListView().performItemClick(null, 1, 1);
        click(choose.getButton(Dialog.BUTTON_POSITIVE));
        // The gallery request is started for a result, so it is read from the for-result queue.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent data = new Intent();
        // The first file creates the ClipData with an empty label, and each further file is added
        // as another item, as a multi-pick answer carries them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip to the activity, as if the gallery had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, data);
    }

    static File image(String name) throws Exception {
        // A real 40×30 RGB image is written so the file decodes as a JPEG.
        File file = File.createTempFile("report_" + name, ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
