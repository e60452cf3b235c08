/*
 * Covers publishing a feed post: picking a topic and photos, sharing a report picture, and the
 * limits on text length, topic and image count. pickPhotos answers the screen's album chooser. It
 * finds the ACTION_GET_CONTENT intent among those the screen started and returns a ClipData of
 * temporary PNG files made by photo. Results are checked on the success screen, in FeedApi.posts
 * and in the personal page's album. postReportPicture hands a bitmap to DynamicActivity.start and
 * sends the post, and the caller follows on to the success screen.
 */
package com.renletix.healthcheckup.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.personal.PersonalActivity;
import com.renletix.healthcheckup.module.photo.NewsFeedDragActivity;
import com.renletix.healthcheckup.module.topic.TopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.FeedApi;

public class PostTest extends JobTest {
    @Test
    public void postWithPhotosAndTopicShowsSuccessThenFeedAndAlbum() throws Exception {
        MainActivity main = login(false);
        main.findViewById(R.id.above_btn).performClick();
        // The above_btn popup on the main screen offers publishing, and iv_publish_topic opens the
        // post screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_publish_topic).performClick();
        DynamicActivity post = next(main, DynamicActivity.class);

        post.findViewById(R.id.add_topic_btn).performClick();
        TopicActivity topics = next(post, TopicActivity.class);
        waitFor(() -> Views.find(topics, "晒体重") != null);
        // Tapping the topic's row picks it; the topic button then shows the name with a leading #.
        Views.row(Views.find(topics, "晒体重")).performClick();
        waitFor(() -> "#晒体重".equals(((TextView) post.findViewById(R.id.add_topic_btn)).getText().toString()));

        pickPhotos(post, photo(), photo());
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // The grid holds one more item than the two photos. With nine photos, as in the last test,
        // it holds just nine.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        ((EditText) post.findViewById(R.id.content_tv)).setText("今天的减脂餐很清淡");
        post.findViewById(R.id.right_tv).performClick();
        DynamicSuccessActivity success = next(post, DynamicSuccessActivity.class);
        assertTrue(Views.texts(success.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("【晒体重】", "今天的减脂餐很清淡")));
        // The new post is at index 0 of the server list, with topic 301 and one image URL for each
        // of the two photos.
        FeedApi.Post stored = FeedApi.posts.get(0);
        assertEquals(301, stored.topicId);
        assertEquals(2, stored.imgUrls.size());

        PersonalActivity personal = start(new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)
                .putExtra("KEY_USER_ID", HTApp.mUserInfo.getId()));
        waitFor(() -> Views.find(personal, "今天的减脂餐很清淡") != null);
        ((ViewPager) personal.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the view pager holds the album. Waiting until both the adapter count and the
        // child count are 2 makes sure the rows are laid out before the second one is tapped.
        RecyclerView album = (RecyclerView) ((ViewPager) personal.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> album.getAdapter().getItemCount() == 2 && album.getChildCount() == 2);
        album.getChildAt(1).findViewById(R.id.album_iv).performClick();
        NewsFeedDragActivity viewer = next(personal, NewsFeedDragActivity.class);
        // The viewer opens on the second of the two pictures.
        assertTrue(Views.find(viewer, "2/2") != null);
    }

    @Test
    public void shortTextIsRefusedAndAnUnknownTopicIsRefusedByTheServer() {
        login(false);
        int before = FeedApi.posts.size();
        // The topic id arrives as the string 999. The screen passes it on and leaves the refusal
        // to the server.
        DynamicActivity post = start(new Intent(RuntimeEnvironment.getApplication(), DynamicActivity.class)
                .putExtra("KEY_TOPIC_ID", "999").putExtra("KEY_TOPIC_NAME", "没有的话题"));
        ((EditText) post.findViewById(R.id.content_tv)).setText("太短");
        post.findViewById(R.id.right_tv).performClick();
        // Text under five characters is refused on the screen at once, before any request is made.
        assertEquals("内容不能少于5个字哟！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) post.findViewById(R.id.content_tv)).setText("这条动态的话题不存在");
        post.findViewById(R.id.right_tv).performClick();
        waitFor(() -> "话题不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Neither try added a post on the server.
        assertEquals(before, FeedApi.posts.size());
    }

    @Test
    public void aSharedReportPictureIsPostedUnderTheScaleTopic() {
        next(postReportPicture(), DynamicSuccessActivity.class);
        // The shared picture is posted as a single image under topic 301, the topic the post
        // screen set by itself.
        assertEquals(301, FeedApi.posts.get(0).topicId);
        assertEquals(1, FeedApi.posts.get(0).imgUrls.size());
    }

    @Test
    public void theSuccessPageClosedBeforeItsPictureArrivesStaysClosed() {
        DynamicActivity post = postReportPicture();
        // The array lets the lambda keep the intent of the started success screen.
        Intent[] success = new Intent[1];
        waitFor(() -> (success[0] = shadowOf(post).getNextStartedActivity()) != null);
        // Closed at once: no main-loop turn passes before the page is gone.
        Robolectric.buildActivity(DynamicSuccessActivity.class, success[0]).create().start().resume().pause().stop().destroy();
        long end = System.currentTimeMillis() + 2000;
        // The test asserts nothing itself; it only has to get through the download ending after
        // the page is destroyed.
        waitFor(() -> System.currentTimeMillis() > end);  // the picture's download ends meanwhile
    }

    @Test
    public void withNineImagesThePictureButtonAddsNoTenth() throws Exception {
        login(false);
        DynamicActivity post = start(DynamicActivity.class);
        File[] nine = new File[9];
        for (int i = 0; i < nine.length; i++) nine[i] = photo();
        pickPhotos(post, nine);
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 9);

        // The grid is full: the picture button opens no picker.
        post.findViewById(R.id.pic_btn).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 of the chooser list is the album choice, which the positive button confirms.
        choose.getListView().performItemClick(null, 1, 1);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No picker was started, and the grid still holds nine items.
        assertNull(shadowOf(post).getNextStartedActivity());
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    /** Sends a post of the report picture that a share screen hands on; returns the post screen. */
    private static DynamicActivity postReportPicture() {
        MainActivity main = login(false);
        // A 30 by 20 bitmap with an empty topic id and name. The wait below shows the screen still
        // sets the #晒体重 topic.
        DynamicActivity.start(main, "", "", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        DynamicActivity post = next(main, DynamicActivity.class);
        waitFor(() -> "#晒体重".equals(((TextView) post.findViewById(R.id.add_topic_btn)).getText().toString()));
        ((EditText) post.findViewById(R.id.content_tv)).setText("今天的体重报告");
        post.findViewById(R.id.right_tv).performClick();
        return post;
    }

    /** Taps the picture button, picks "from album", and answers the system picker with the files. */
    static void pickPhotos(Activity screen, File... files) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.pic_btn).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 1, 1);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick;
        // Pops started intents until the content picker's; the chooser may have started others
        // first.
        do {
            pick = shadowOf(screen).getNextStartedActivity();
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        // Needs at least one file. The first file starts the ClipData and the rest are added as
        // items, the shape of a multi-select result returned with RESULT_OK.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, data);
    }

    /** A real small picture file. */
    static File photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        // A 40 by 30 RGB image, all black since its pixels start at zero, written as a PNG so the
        // app decodes a real picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
