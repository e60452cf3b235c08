/*
 * Exercises the feed detail screen against posts and comments written straight into the server's
 * FeedApi lists. othersPost and comment seed that data before the screen opens, and open starts
 * DynamicDetailActivity with the post id. send and confirm first idle the main looper, so the
 * comment box or the confirm dialog has shown, then answer it. The tests cover liking, commenting,
 * replying, opening all replies, complaining, deleting one's own comment and post, refusing a
 * blank comment and taking back a like the server did not keep. Checks either wait for shown text
 * through Views.find or read the server lists afterwards.
 */
package com.renletix.healthcheckup.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.module.dynamic.detail.ReplyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.FeedApi;

/**
 * The 1200dp height qualifier gives a tall window, so more rows of the detail list are laid out at
 * once and can be found.
 */
@Config(qualifiers = "h1200dp")
public class FeedDetailTest extends JobTest {
    @Test
    public void praiseCommentReplySeeRepliesAndComplain() {
        FeedApi.Post post = othersPost("早餐一个鸡蛋一杯奶");
        FeedApi.Comment comment = comment(post, 0, "坚持就是胜利");
        comment(post, comment.id, "第一条回复");
        comment(post, comment.id, "第二条回复");
        post.topicId = 302;
        // One day in milliseconds, 86,400,000; the L makes the product a long.
        long day = 24 * 3600 * 1000L;
        // Adds four more posts by the same author: three days before, one day before (twice, 1 ms
        // apart) and one day after this post. With the post itself, the check below expects the
        // count 3, so the 1 ms pair counts as one day and the later post not at all.
        for (long time : new long[]{post.time - 3 * day, post.time - day, post.time - day + 1, post.time + day}) {
            FeedApi.Post other = othersPost("打卡");
            other.userId = post.userId;
            other.time = time;
        }
        login(false);
        Activity detail = open(post.id);
        waitFor(() -> Views.find(detail, "早餐一个鸡蛋一杯奶") != null && Views.find(detail, "坚持就是胜利") != null);
        assertEquals("已打卡第 3 天", ((TextView) detail.findViewById(R.id.clock_num_tv)).getText().toString());

        CheckBox like = detail.findViewById(R.id.feed_like_btn);
        like.performClick();
        // The like count reaching 1 shows the server's answer arrived; the server's praise list
        // then holds the logged-in user's id.
        waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(post.praisedBy.contains(HTApp.mUserInfo.getId()));

        detail.findViewById(R.id.feed_comment_btn).performClick();
        send("说得很好");
        waitFor(() -> Views.find(detail, "说得很好") != null);

        Views.find(detail, "坚持就是胜利").performClick();
        // btn_comment in the dialog of the tapped comment opens the reply box for that comment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
        send("我也试试");
        // Three replies: the two seeded with this comment as parent, plus the one just sent.
        waitFor(() -> Views.find(detail, "查看全部 3 条回复>") != null);
        Views.find(detail, "查看全部 3 条回复>").performClick();
        Activity replies = next(detail, ReplyActivity.class);
        waitFor(() -> Views.find(replies, "3条回复") != null);
        // The reply screen shows the parent comment with all three replies.
        assertTrue(Views.texts(replies.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("坚持就是胜利", "第一条回复", "第二条回复", "我也试试")));

        detail.findViewById(R.id.btn_more).performClick();
        // On another user's post, the complaint_tv item of the more popup leads to a dialog of
        // reasons, which shows only after the main looper idles.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.complaint_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.politically_sensitive_tv).performClick();
        waitFor(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The complaint recorded last must be of type NEWS_FEED.
        assertEquals("NEWS_FEED", FeedApi.complaints.get(FeedApi.complaints.size() - 1).get("type").getAsString());
    }

    @Test
    public void deleteOwnCommentThenOwnPost() {
        login(false);
        FeedApi.Post post = othersPost("今天称重少了一斤");
        post.userId = HTApp.mUserInfo.getId();
        // The comment also belongs to the logged-in user, so deleting it is allowed.
        comment(post, 0, "给自己加油").userId = post.userId;
        Activity detail = open(post.id);
        waitFor(() -> Views.find(detail, "给自己加油") != null);
        Views.find(detail, "给自己加油").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del).performClick();
        confirm();
        waitFor(() -> Views.find(detail, "给自己加油") == null);
        // No comment is left on the post at the server.
        assertTrue(FeedApi.comments.stream().noneMatch(c -> c.feedId == post.id));

        detail.findViewById(R.id.btn_more).performClick();
        // On one's own post the same complaint_tv item asks for a confirm; once confirmed, the
        // post is deleted and the screen closes.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.complaint_tv).performClick();
        confirm();
        waitFor(detail::isFinishing);
        assertFalse(FeedApi.posts.contains(post));
        Activity gone = open(post.id);
        // Reopening the deleted post shows the not-found toast and finishes the screen.
        waitFor(() -> "动态不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && gone.isFinishing());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        FeedApi.Post post = othersPost("晚上跑了五公里");
        login(false);
        Activity detail = open(post.id);
        waitFor(() -> Views.find(detail, "晚上跑了五公里") != null);
        detail.findViewById(R.id.feed_comment_btn).performClick();
        send("   ");
        // A text of spaces only is refused with a toast at once, so no wait is needed before
        // checking that nothing reached the server.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertTrue(FeedApi.comments.stream().noneMatch(c -> c.feedId == post.id));
    }

    @Test
    public void aLikeTheServerDidNotRecordIsTakenBack() {
        FeedApi.Post post = othersPost("午餐少油少盐");
        login(false);
        Activity detail = open(post.id);
        waitFor(() -> Views.find(detail, "午餐少油少盐") != null);
        FeedApi.posts.remove(post);  // its author deletes it meanwhile
        CheckBox like = detail.findViewById(R.id.feed_like_btn);
        like.performClick();
        // The button is enabled again once the like request has ended. With the post gone, it goes
        // back to unchecked with the count 0.
        waitFor(like::isEnabled);
        assertFalse(like.isChecked());
        assertEquals("0", like.getText().toString());
    }

    /** A public post by another user, as the server holds it. */
    static FeedApi.Post othersPost(String content) {
        // The author is a new account with a fresh phone. The post gets a new id, is public, and
        // goes to index 0 of the server list.
        Account author = server.createAccount(newPhone(), false);
        FeedApi.Post p = new FeedApi.Post();
        p.id = server.newId();
        p.userId = author.id;
        p.content = content;
        p.open = true;
        FeedApi.posts.add(0, p);
        return p;
    }

    /**
     * Adds a comment written by the post's author. A parent of 0 makes it top-level; any other
     * value is the id of the comment it replies to.
     */
    private static FeedApi.Comment comment(FeedApi.Post post, long parent, String text) {
        FeedApi.Comment c = new FeedApi.Comment();
        c.id = server.newId();
        c.feedId = post.id;
        c.userId = post.userId;
        c.parentId = parent;
        c.content = text;
        FeedApi.comments.add(c);
        return c;
    }

    private static Activity open(long id) {
        return start(new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("KEY_NEWS_FEED_ID", id));
    }

    /** Types the text into the comment box that shows and sends it. */
    private static void send(String text) {
        // Idling first lets the comment box show, so it is the latest dialog; the text goes into
        // its first edit field and the send-labelled button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) Views.editText(box.getWindow().getDecorView())).setText(text);
        Views.find(box.getWindow().getDecorView(), "发送").performClick();
    }

    private static void confirm() {
        // Idles so the dialog has shown, then presses the positive button of the latest dialog,
        // which must be a MaterialDialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
