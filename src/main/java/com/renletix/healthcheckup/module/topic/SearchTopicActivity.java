/*
 * Lets the user search topics by name and pick one. Every text change in mSearchEdt sends a search
 * request through HttpPostUtil, and a reply replaces searchList only if the field still holds the
 * text that was searched. Tapping a result posts it as a TopicGroupItem on the "SELECT_TOPIC" bus
 * event, sets RESULT_OK and finishes. TopicFragment responds to that result by calling
 * finishActivity. The view fields are filled by SearchTopicActivity_ViewBinding and must be bound
 * before initView runs.
 */
package com.renletix.healthcheckup.module.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.topic.adapter.SearchAdapter;
import com.renletix.healthcheckup.module.topic.bean.TopicBean;
import com.renletix.healthcheckup.module.topic.bean.TopicGroupItem;
import com.renletix.healthcheckup.module.topic.bean.TopicSearchModel;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchTopicActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The field starts empty, so the clear button stays hidden until something is typed.
        mCloseBtn.setVisibility(View.GONE);

        // Built over searchList, which doSearch clears and refills before calling
        // notifyDataSetChanged.
        mAdapter = new SearchAdapter(searchList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DensityUtil.dip2px(this, 1), 0xffefefef));
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TopicBean bean = searchList.get(position);
                // Only the id and topic name are copied into the item sent on the bus; its other
                // fields keep their defaults.
                TopicGroupItem item = new TopicGroupItem();
                item.setId(bean.getId());
                item.setTopicName(bean.getTopicName());

                RxBusUtil.getInstance().post("SELECT_TOPIC", item);

                // The result reaches TopicFragment only because it opens this screen with
                // startActivityForResult. There RESULT_OK makes TopicFragment call finishActivity
                // as well.
                setResult(RESULT_OK);
                finish();
            }
        });
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    mCloseBtn.setVisibility(View.GONE);
                } else {
                    mCloseBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every change, including a change to empty text. page and pageSize go
                // out as decimal strings, e.g. 1 and 100 become "1" and "100".
                doSearch(page + "", "" + pageSize, s.toString());
            }
        });
    }

    private void doSearch(String page, String pageSize, final String name) {

        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("page", page);
            json.put("pageSize", pageSize);
            json.put("name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.SEARCH_TOPIC_URL, json.toString(), new ICallBackListener<TopicSearchModel>() {
            @Override
            public void onSuccess(int code, TopicSearchModel topicSearchModel) {
                // Typing "a" then "ab" sends two requests. If the reply for "a" arrives when the
                // field already holds "ab", it is discarded, so only a reply for the current text
                // can change the list.
                if (searchList != null && name.equals(mSearchEdt.getText().toString())) {
                    searchList.clear();
                    searchList.addAll(topicSearchModel.getTopics());
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored and the previous results stay on screen.
            @Override
            public void onFail(int code, String resultInfo) {

            }
        }, TopicSearchModel.class);
    }

    /**
     * Uses plain startActivity, so the RESULT_OK set on selection goes back to no caller.
     */
    public static void start(Context context) {

        Intent starter = new Intent(context, SearchTopicActivity.class);

        context.startActivity(starter);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // Clearing the text fires the TextWatcher, which hides this button and sends a
                // search for the empty name.
                mSearchEdt.setText("");
                break;
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    BaseQuickAdapter mAdapter;
    List<TopicBean> searchList = new ArrayList<>();
    RecyclerView mRecyclerView;
    long page = 1;
    long pageSize = 100;
    EditText mSearchEdt;
    ImageView mCloseBtn;
}
