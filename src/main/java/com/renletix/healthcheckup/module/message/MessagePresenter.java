package com.renletix.healthcheckup.module.message;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class MessagePresenter extends ClmPresenter<MessageContract.View>
        implements MessageContract.Presenter {


    public MessagePresenter(MessageContract.View view) {
        super(view);
    }
}
