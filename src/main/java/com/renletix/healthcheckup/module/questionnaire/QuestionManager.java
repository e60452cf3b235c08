/*
 * Keeps one shared store for a questionnaire flow: the loaded questionnaires, the answers chosen
 * for each of them, and the activities opened along the way. addData stores each answer list under
 * the questionnaire's list position. getJsonObject later joins those lists with questionnaireBeans
 * to build the submission body. finishActivity ends the flow by finishing every tracked activity
 * and emptying all three collections, so the next flow starts blank.
 */
package com.renletix.healthcheckup.module.questionnaire;

import android.app.Activity;

import com.renletix.healthcheckup.bean.QuestionnaireBean;
import com.renletix.healthcheckup.bean.QuestionsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionManager {

    public List<QuestionnaireBean> questionnaireBeans = new ArrayList<>();
    /**
     * Answers are keyed by position in questionnaireBeans, not by questionnaire id. A second
     * addData for the same position replaces the earlier list.
     */
    private Map<Integer, List<QuestionsBean>> hadAnswer = new HashMap<>();

    static QuestionManager instance;
    private List<Activity> activities = new ArrayList<>();

    /**
     * Created lazily on the first call, and every later call returns the same object, so its state
     * lives until finishActivity clears it.
     */
    public static QuestionManager getInstance() {
        if (instance == null) {
            instance = new QuestionManager();
        }
        return instance;
    }

    public List<QuestionnaireBean> getQuestionnaireBeans() {
        return questionnaireBeans;
    }

    public void setQuestionnaireBeans(List<QuestionnaireBean> questionnaireBeans) {
        this.questionnaireBeans = questionnaireBeans;
    }

    public JSONObject getJsonObject() {
        try {
            Set<Map.Entry<Integer, List<QuestionsBean>>> set = hadAnswer.entrySet();
            JSONArray array = new JSONArray();
            // HashMap iteration decides the output order, so answers are not sorted by
            // questionnaire position.
            for (Map.Entry<Integer, List<QuestionsBean>> entry : set) {
                int questionnaireIndex = entry.getKey();
                List<QuestionsBean> list = entry.getValue();
                // A key outside questionnaireBeans makes get throw, and the catch below then
                // returns null instead of a partial object.
                QuestionnaireBean questionnaireBean =  questionnaireBeans.get(questionnaireIndex);
                if (null != questionnaireBean) {
                    // Example: key 0 holding two answers, with questionnaire id 7 at position 0,
                    // yields two entries that both carry questionnaireId 7.
                    for (QuestionsBean bean : list) {
                        JSONObject object = new JSONObject();
                        object.put("questionnaireId", questionnaireBean.getQuestionnaireId());
                        object.put("questionId", bean.getQuestionId());
                        object.put("answerId", bean.getAnswerId());
                        array.put(object);
                    }
                }
            }

            JSONObject object = new JSONObject();
            object.put("answers", array);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addData(int pos, List<QuestionsBean> data) {
        hadAnswer.put(pos, data);
    }

    public void addActivity(Activity activity) {
        if (activity != null && activities != null) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public void finishActivity() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
        if (questionnaireBeans != null) {
            questionnaireBeans.clear();
        }
        if (hadAnswer != null) {
            hadAnswer.clear();
        }
    }
}
