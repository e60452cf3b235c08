/*
 * Renders a questionnaire as one row per question, each with a RadioGroup rebuilt from the
 * question's options on every bind. A click writes the chosen option id into the QuestionsBean, so
 * the choice survives recycling and getAnswerId restores it the next time the row binds. An
 * optional OnRadioButtonListener set through setRadioButtonListener then receives that option id.
 */
package com.renletix.healthcheckup.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.QuestionsBean;
import com.renletix.healthcheckup.bean.QuestionsOptionsBean;

import java.util.List;

public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    public QuestionnaireAdapter(List<QuestionsBean> mList) {
        super(R.layout.item_questionnaire, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionsBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        RadioGroup Group = helper.getView(R.id.opts);
        if (Group != null) {
            // Removes the buttons left from whatever question this recycled group showed before,
            // so options never pile up.
            Group.removeAllViews();
            // Logging only. An answer id above 0 counts as answered and is logged together with
            // the title.
            if(item.getAnswerId()>0){
                Log.d("qlog","answerId:"+item.getAnswerId()+":"+item.getTitle());
            }else{
                Log.d("qlog","answerId:"+item.getAnswerId());
            }
            if (item.getOptions() != null) {
                for (final QuestionsOptionsBean bean : item.getOptions()) {
                    // Each button's view id is the option id cast to int. The group tracks its
                    // single selection by these ids, so they should be distinct within a question.
                    RadioButton button = getRadioButton(helper.itemView.getContext(), (int)bean.getId());
                    button.setText(bean.getOptionName());
                    // The checked state is set before the button is added, and on addView the
                    // group takes a checked button as its current selection.
                    if (item.getAnswerId() == (int)bean.getId()){
                        Log.d("qlog","相等："+bean.getId());
                        button.setChecked(true);
                    }else {
                        button.setChecked(false);
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The bean is updated first so a later bind shows this choice, and
                            // only then is the listener told.
                            item.setAnswerId((int)bean.getId());
                            if (mRadioButtonListener != null) {
                                mRadioButtonListener.onRadioButtonOnClick((int)bean.getId());
                            }
                        }
                    });
                    Group.addView(button);
                }
            }
        }
    }

    /**
     * Inflated without a parent, since convert attaches it with addView.
     */
    private RadioButton getRadioButton(Context context, int id) {
        RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.question_radion_button, null);
        radioButton.setId(id);
        return radioButton;
    }

    public interface OnRadioButtonListener {
        public void onRadioButtonOnClick(int id);
    }

    /**
     * Public and nullable. When it is null, a click only updates the bean.
     */
    public OnRadioButtonListener mRadioButtonListener;

    public OnRadioButtonListener getRadioButtonListener() {
        return mRadioButtonListener;
    }

    public void setRadioButtonListener(OnRadioButtonListener radioButtonListener) {
        this.mRadioButtonListener = radioButtonListener;
    }
}
