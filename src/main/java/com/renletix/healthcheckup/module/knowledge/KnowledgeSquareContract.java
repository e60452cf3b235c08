/*
 * Pairs the knowledge-square view and presenter: the presenter exposes getSquareTag and
 * subscribeTag, and the view side offers loading control and result callbacks,
 * setSquareTagCallBack for a SquareTagModel and subscribeSuccess.
 */
package com.renletix.healthcheckup.module.knowledge;

import com.renletix.healthcheckup.module.knowledge.bean.SquareTagModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

public interface KnowledgeSquareContract {
    interface View extends IClmView<KnowledgeSquareContract.Presenter> {
        void showLoading(int code);

        void hideLoading();

        void setSquareTagCallBack(SquareTagModel model);

        void subscribeSuccess();
    }

    interface Presenter extends IClmPresenter {
        void getSquareTag();

        void subscribeTag(List<Long> idList);
    }
}
