/*
 * Builds a card for one featured tutor from view_master_tutor. The constructor inflates the layout
 * and looks up its child views once, and setView fills them from a TutorInfoBean and wires two
 * click actions. The more button opens the recommendation list screen, and the card body opens
 * that tutor's detail page with the master flag set to true. Callers place the result of getView
 * into their own layout, and setView may be called again to refill the same views.
 */
package com.renletix.healthcheckup.module.tutor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.util.BitmapUtil;

/**
 * 功能：导师大牌
 */

public class MasterTutorView {
    private Context mContext;

    private View view;
    /**
     * Child views are found once in initView and reused on every setView call.
     */
    private TextView more_btn;
    private ImageView item_avatar_iv;
    private TextView item_title_tv;
    private TextView tutor_title_tv;
    private TextView star_tv;
    private TextView help_tv;
    private TagContainerLayout tag_container;
    private FrameLayout item_layout;
    private TextView wx_auth_tv;
    private TextView name_auth_tv;

    public MasterTutorView(Context context){
        this.mContext = context;
        initView();
    }
    private void initView(){
        view = View.inflate(mContext, R.layout.view_master_tutor, null);
        more_btn = (TextView)view.findViewById(R.id.more_btn);
        item_avatar_iv = (ImageView)view.findViewById(R.id.item_avatar_iv);
        item_title_tv = (TextView)view.findViewById(R.id.item_title_tv);
        tutor_title_tv = (TextView)view.findViewById(R.id.tutor_title_tv);
        star_tv = (TextView)view.findViewById(R.id.star_tv);
        help_tv = (TextView)view.findViewById(R.id.help_tv);
        tag_container = (TagContainerLayout)view.findViewById(R.id.tag_container);
        item_layout = (FrameLayout)view.findViewById(R.id.item_layout);
        name_auth_tv = (TextView)view.findViewById(R.id.name_auth_tv);
        wx_auth_tv = (TextView)view.findViewById(R.id.wx_auth_tv);
    }

    public void setView(final TutorInfoBean tutorInfoBean){
        // Both badges are hidden first, so refilling the card for another tutor does not keep the
        // previous tutor's badge. A null bean leaves them hidden.
        wx_auth_tv.setVisibility(View.GONE);
        name_auth_tv.setVisibility(View.GONE);
        if(tutorInfoBean == null){
            return;
        }
        item_title_tv.setText(tutorInfoBean.getTrueName());
        BitmapUtil.setSquareHeadView(mContext, tutorInfoBean.getAvatar(), tutorInfoBean.isSex(),true, item_avatar_iv, R.mipmap.icon_placeholder_image);
        // Appending an empty string turns the rating value into text for setText.
        star_tv.setText(tutorInfoBean.getStarRating()+"");

        // Example: a help count of 12 yields 帮助12人减肥成功, with only 12 colored.
        help_tv.setText(getTextSpannable("帮助", "" + tutorInfoBean.getHelpNum(), "人减肥成功"));

        tutorInfoBean.getTutorTagList();

        // The gender icon sits at the right end of the name. It is male by default, female when
        // isSex is false, and transparent when the name is empty, so no icon appears beside blank
        // text.
        Drawable nandrawable = mContext.getResources().getDrawable(R.mipmap.icon_me_male);
        if(!tutorInfoBean.isSex()){
            nandrawable = mContext.getResources().getDrawable(R.mipmap.icon_female);
        }

        if(TextUtils.isEmpty(tutorInfoBean.getTrueName())){
            nandrawable = mContext.getResources().getDrawable(R.drawable.android_transparent);
        }

        // setCompoundDrawables draws with the bounds already set on the drawable, so the bounds
        // are set to its minimum size here.
        nandrawable.setBounds(0, 0, nandrawable.getMinimumWidth(), nandrawable.getMinimumHeight());
        item_title_tv.setCompoundDrawables(null, null,nandrawable, null);

        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TutorRecommendActivity.start(mContext);
            }
        });

        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TutorDetailActivity.start(mContext, tutorInfoBean.getTutorId(), true);
            }
        });

        if(tutorInfoBean.isWechatAuthenticationStatus()){
            wx_auth_tv.setVisibility(View.VISIBLE);
        }

        if(tutorInfoBean.isTutorAuthenticationStatus()){
            name_auth_tv.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Joins the three parts and colors only the middle one. start is the first part's length and
     * end adds the middle part's length, so for 帮助, 12 and the suffix the span covers indices 2 to
     * 4. The span is exclusive at both ends, so text inserted at its edges does not extend it.
     */
    private Spannable getTextSpannable(String string1, String string2, String string3){
        String string = string1 + string2 + string3;
        Spannable builder = new SpannableString(string);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3D9FF9"));
        int start = string1.length();
        int end =  string1.length()+string2.length();
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }


    public View getView(){
        return view;
    }
}
