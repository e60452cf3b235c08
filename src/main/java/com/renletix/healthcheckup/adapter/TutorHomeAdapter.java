/*
 * Plain RecyclerView adapter for tutor cards. Each created row uses this adapter as its click
 * listener. onBindViewHolder stores the tutor id as the row's tag, and onClick reads that tag back
 * and hands it to the registered listener. Every bind resets text and icons, so recycled rows
 * carry nothing from an earlier tutor.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TutorHomeAdapter extends RecyclerView.Adapter<TutorHomeAdapter.ViewHolder> implements View
        .OnClickListener {


    /**
     * The constructor replaces this empty list with the caller's reference, which may be null;
     * getItemCount then reports 0.
     */
    private List<TutorInfoBean> mList = new ArrayList<>();

    public TutorHomeAdapter(List<TutorInfoBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutor, parent,
                false);
        // Because one listener serves all rows, the tapped row is identified only through the tag
        // set during binding.
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TutorInfoBean item = mList.get(position);
        // With an empty avatar no load starts, and the view's previous image is cleared.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(holder.itemView.getContext()).load(item.getAvatar()).apply(RequestOptions
                    .bitmapTransform(new CircleCrop()))
                    .into(holder.item_avatar_iv);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.item_avatar_iv);
            holder.item_avatar_iv.setImageDrawable(null);
        }

        holder.mNameTv.setText(item.getTrueName());

        // The male icon is the default, and the female icon is used when isSex() is false.
        Drawable right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (!item.isSex()) {
            right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_female);
        }
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        holder.mNameTv.setCompoundDrawables(null, null, right, null);
        // Text and icon start in the uncertified state and are switched only when the flag is
        // true. The same pattern is used for WeChat certification below.
        Drawable dsrz_right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_certified_had);
        holder.mDsrz.setText(R.string.me_not_certified);
        if (item.isTutorAuthenticationStatus()) {
            holder.mDsrz.setText(R.string.me_tutor_certified);
            dsrz_right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_certified);
        }
        dsrz_right.setBounds(0, 0, dsrz_right.getMinimumWidth(), dsrz_right.getMinimumHeight());
        holder.mDsrz.setCompoundDrawables(dsrz_right, null, null, null);

        Drawable wxrz_right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_wxrz);
        holder.mWxrz.setText(R.string.me_not_certified);
        if (item.isWechatAuthenticationStatus()) {
            holder.mWxrz.setText(R.string.me_wechat_certified);
            wxrz_right = holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_wxrz_had);
        }
        wxrz_right.setBounds(0, 0, wxrz_right.getMinimumWidth(), wxrz_right.getMinimumHeight());
        holder.mWxrz.setCompoundDrawables(wxrz_right, null, null, null);


        holder.mHelpCount.setText(item.getHelpNum() + "");

        // onClick depends on this tag. It casts the tag through Number, so any numeric id type
        // works.
        holder.itemView.setTag(item.getTutorId());

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is registered.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, ((Number) v.getTag()).intValue());
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * The int passed here is the tutor id taken from the row's tag, not the adapter position.
         */
        void onItemClick(View v, int pos);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //点击事件的注册方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never requested.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the child views once when the row is created, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView item_avatar_iv;
        public TextView mNameTv, mDsrz, mWxrz, mHelpCount;

        public ViewHolder(View itemView) {
            super(itemView);
            item_avatar_iv = (ImageView) itemView.findViewById(R.id.item_avatar_iv);
            mNameTv = (TextView) itemView.findViewById(R.id.item_title_tv);
            mDsrz = (TextView) itemView.findViewById(R.id.dsrz_tv);
            mWxrz = (TextView) itemView.findViewById(R.id.wxrz_tv);
            mHelpCount = (TextView) itemView.findViewById(R.id.help_tv);
        }
    }
}
