/*
 * Walks the fat-reduction questionnaire across its two pages of questions, submits it and checks
 * the result screen and the stub server's stored answers. The first page holds two questions and
 * keeps next disabled until both are answered. The second page has one question and a finishing
 * button, after which both question screens finish. The result list then shows a heading per
 * section followed by its answers. A second test checks that a result screen with no saved answers
 * sends the user to the first question page.
 */
package com.renletix.healthcheckup.module.questionnaire;

import static com.renletix.healthcheckup.module.home.ketone.Taps.click;
import static com.renletix.healthcheckup.module.home.ketone.Taps.row;
import static com.renletix.healthcheckup.module.home.ketone.Taps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;

import org.junit.Test;

import stubserver.HealthApi;

public class FatReduceQuestionTest extends JobTest {
    @Test
    public void stepThroughSubmitAndSeeTheResult() {
        login(false);
        FatReduceQuestionActivity first = start(new Intent(HTApp.getContext(), FatReduceQuestionActivity.class)
                .putExtra(FatReduceQuestionFragment.KEY_CURRENT_INDEX, 0));
        RecyclerView questions = first.findViewById(R.id.recyclerView);
        Button next = first.findViewById(R.id.next_btn);
        // The questions load asynchronously, so the test waits for both to be in the adapter.
        waitFor(() -> questions.getAdapter().getItemCount() == 2);
        answer(questions, 0, "三顿");
        // Answering one of the two questions is not enough to enable next.
        assertFalse(next.isEnabled());
        answer(questions, 1, "偶尔");
        assertTrue(next.isEnabled());
        click(next);

        FatReduceQuestionActivity second = next(first, FatReduceQuestionActivity.class);
        RecyclerView questions2 = second.findViewById(R.id.recyclerView);
        Button done = second.findViewById(R.id.next_btn);
        assertEquals("完成", done.getText().toString());
        answer(questions2, 0, "三次以上");
        click(done);

        QuestionResultActivity result = next(second, QuestionResultActivity.class);
        assertTrue(first.isFinishing() && second.isFinishing());
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        // Five rows: a heading, the first page's two answers, a second heading, and the second
        // page's one question with its answer.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // The adapter count alone is not enough, because the assertions below read laid-out
        // children, so all five must be attached.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("饮食习惯", row(rows, 0, R.id.head_tv));
        assertEquals("三顿", row(rows, 1, R.id.value_tv));
        assertEquals("偶尔", row(rows, 2, R.id.value_tv));
        assertEquals("运动情况", row(rows, 3, R.id.head_tv));
        assertEquals("每周运动几次？", row(rows, 4, R.id.title_tv));
        assertEquals("三次以上", row(rows, 4, R.id.value_tv));
        // The server keeps two entries for this user's submitted questionnaire.
        assertEquals(2, HealthApi.questionnaireResults.get(HTApp.mUserInfo.getId()).size());
    }

    @Test
    public void resultPageWithoutAnswersOpensTheQuestionnaire() {
        login(false);
        QuestionResultActivity result = start(QuestionResultActivity.class);
        // Opening the result screen without answers must finish it and start the first question
        // page at index 0.
        FatReduceQuestionActivity first = next(result, FatReduceQuestionActivity.class);
        assertTrue(result.isFinishing());
        assertEquals(0, first.getIntent().getIntExtra(FatReduceQuestionFragment.KEY_CURRENT_INDEX, -1));
    }

    /** Taps the option in the question at the position, scrolled to as a user does. */
    private static void answer(RecyclerView rv, int position, String option) {
        // Scrolling brings the item into the layout, but its view holder exists only after the
        // layout pass, hence the wait.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(text(rv.findViewHolderForAdapterPosition(position).itemView, option));
    }
}
