/*
 * Builds the home page's horizontal strip of tool shortcuts and routes taps on them. The
 * constructor fills a fixed list of eight entries, gives that same list to a HomeToolsAdapter on a
 * horizontal RecyclerView, and wires a "more" button and an item click listener. The click
 * listener reads the tapped entry from the shared list by position and switches on its HomeEnum.
 * Report entries open in-app web pages and the others start activities. Four of them first pass
 * canGoDetail, which shows a profile dialog instead of navigating while the user's profile is
 * missing or incomplete.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HomeToolsAdapter;
import com.renletix.healthcheckup.bean.HomeItemBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.HomeEnum;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemToolsBean;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.more.MoreModuleActivity;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemToolsViewHolder extends BaseViewHolder {
    RecyclerView toolsRV;
    TextView more_btn;
    HomeToolsAdapter toolsAdapter;
    /**
     * Backing data for the adapter, filled once by initData. The click listener reads it by
     * adapter position, so entries must stay in the order the adapter shows them.
     */
    List<HomeItemBean> mList = new ArrayList<>();
    /**
     * Created on the first blocked tap and reused afterwards, so its width, text and fill listener
     * are set up only once.
     */
    private CommonDialog mDialog;

    public HomeItemToolsViewHolder(View itemView) {
        super(itemView);
        // The field initializer has already created mList before this body runs. initData fills it
        // here so the adapter built below receives a complete list.
        initData();
        toolsRV = itemView.findViewById(R.id.toolsRv);
        more_btn = itemView.findViewById(R.id.more_btn);
        toolsAdapter = new HomeToolsAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        toolsRV.setLayoutManager(layoutManager);
        // The strip's own size does not depend on its items, so RecyclerView can skip resizing
        // itself when the data changes.
        toolsRV.setHasFixedSize(true);
        toolsRV.setAdapter(toolsAdapter);

        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreModuleActivity.start(itemView.getContext());
            }
        });

        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter that wraps mList, so it indexes the same
                // entry that was drawn.
                HomeItemBean bean = mList.get(position);
                switch (bean.getHomeEnum()) {
                    case TEST_ORDER:
                        // The title comes from a string resource here, while the report pages
                        // below pass an empty title.
                        WebViewActivity.start(view.getContext(), "https://m.healthapp.example/", view.getContext().getString(R.string.medical_report_order));
                        break;
                    case SEARCH_REPORT:
                        WebViewActivity.start(view.getContext(), "https://h5.reportcenter.example/report/query/index?type=USER_PWD", "");
                        break;
                    case UPLOAD_REPORT:
                        WebViewActivity.start(view.getContext(), "https://h5.reportcenter.example/report/query/index?type=FILE_UPLOAD", "");
                        break;
                    case REPORT_MANAGER:
                        WebViewActivity.start(view.getContext(), "https://h5.reportcenter.example/report/manager/list", "");
                        break;
                    case URINE_KETONE:
                        KetoneActivity.start(view.getContext());
                        break;
                    case HISTORY_RECORD:
                        // Profile-gated entries start their activity only when canGoDetail returns
                        // true; otherwise the dialog it shows is the tap's only result.
                        if (canGoDetail()) {
                            HistoryRecordActivity.start(view.getContext());
                        }
                        break;
                    case FILE:
                        if (canGoDetail()) {
                            RecordActivity.start(view.getContext());
                        }
                        break;
                    case HOME_WHR_ITEM:
                        if (canGoDetail()) {
                            EntryBodyActivity.start(view.getContext());
                        }
                        break;
                    case REDUCTION_PLAN:
                        if (canGoDetail()) {
                            PlanActivity.start(view.getContext());
                        }
                        break;
                    // Any HomeEnum not handled above only shows a short toast and does not
                    // navigate.
                    default:
                        ToastUtils.showShort("功能开发中...");
                        break;
                }
            }
        });
    }

    /**
     * Builds the shortcut entries in display order, each with an icon, a title resource and the
     * HomeEnum that the click switch dispatches on. A new entry needs a matching case in that
     * switch, or tapping it falls through to the toast default.
     */
    private void initData() {
        HomeItemBean baseBean = new HomeItemBean();
        HomeItemBean item1 = new HomeItemBean();
        item1.setImgResId(R.mipmap.icon_all_app_search_report);
        item1.setTitleResId(R.string.all_app_search_report);
        item1.setHomeEnum(HomeEnum.SEARCH_REPORT);
        mList.add(item1);

        HomeItemBean item2 = new HomeItemBean();
        item2.setImgResId(R.mipmap.icon_all_app_upload_report);
        item2.setTitleResId(R.string.all_app_upload_report);
        item2.setHomeEnum(HomeEnum.UPLOAD_REPORT);
        mList.add(item2);

        HomeItemBean item3 = new HomeItemBean();
        item3.setImgResId(R.mipmap.icon_all_app_report_manager);
        item3.setTitleResId(R.string.all_app_report_manager);
        item3.setHomeEnum(HomeEnum.REPORT_MANAGER);
        mList.add(item3);

        HomeItemBean item7 = new HomeItemBean();
        item7.setImgResId(R.mipmap.icon_home_history_record);
        item7.setTitleResId(R.string.report_history_title);
        item7.setHomeEnum(HomeEnum.HISTORY_RECORD);
        mList.add(item7);

        HomeItemBean item8 = new HomeItemBean();
        item8.setImgResId(R.mipmap.icon_urine_ketone);
        item8.setTitleResId(R.string.home_urine_ketone);
        item8.setHomeEnum(HomeEnum.URINE_KETONE);
        mList.add(item8);

        HomeItemBean item9 = new HomeItemBean();
        item9.setImgResId(R.mipmap.icon_whr_item);
        item9.setTitleResId(R.string.home_whr_item);
        item9.setHomeEnum(HomeEnum.HOME_WHR_ITEM);
        mList.add(item9);

        HomeItemBean item10 = new HomeItemBean();
        item10.setImgResId(R.mipmap.me_icon_file);
        item10.setTitleResId(R.string.me_module_file);
        item10.setHomeEnum(HomeEnum.FILE);
        mList.add(item10);

        HomeItemBean item11 = new HomeItemBean();
        item11.setImgResId(R.mipmap.icon_fat_reduction_plan);
        item11.setTitleResId(R.string.reduce_top_title);
        item11.setHomeEnum(HomeEnum.REDUCTION_PLAN);
        mList.add(item11);
    }

    /**
     * Returns true only when HTApp.mUserInfo exists and reports a complete profile. Otherwise it
     * shows the profile dialog and returns false, so the caller skips navigation; the dialog's
     * fill button opens ProfileActivity.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo == null || !HTApp.mUserInfo.isPerfectInformation()) {
            if (mDialog == null) {
                mDialog = new CommonDialog(itemView.getContext());
                WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // For example, a 1080 px wide screen gives a dialog 864 px wide; the cast drops
                // any fraction.
                p.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);    //宽度为屏幕80%
                mDialog.getWindow().setAttributes(p);
                mDialog.setContent(itemView.getContext().getString(R.string.home_no_fill_profile));
                mDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.start(itemView.getContext());
                    }
                });
            }
            // Shown on every blocked tap, whether the dialog was just created or reused.
            mDialog.show();
            return false;
        } else {
            return true;
        }
    }

    public void setViews(HomeItemToolsBean bean) {

    }
}
