/*
 * Binds the home screen's mixed list, where each bean's getHomeViewType value picks both the
 * layout and holder class built in onCreateViewHolder and the cast used in convert.
 * getItemViewType hands that value to the RecyclerView, so the type a bean reports must match the
 * holder built for it, or the casts in convert throw. Only the head row receives the fragment
 * given to the constructor, and only type 7 rows receive the click listener from setListener. Type
 * 8 gets a plain holder that convert leaves unbound.
 */
package com.renletix.healthcheckup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.HomeFragmentNew;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemBannerHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemHeadViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemHotTopicHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemListViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemNewsFollowHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemNewsViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemTasksViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.HomeItemToolsViewHolder;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeBaseBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeHeadItemBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemBannerBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemHotTopicBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsFollowBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemTasksBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemToolsBean;

import java.util.List;

public class HomeV6Adapter extends BaseQuickAdapter<HomeBaseBean, BaseViewHolder> {
    /**
     * Passed only to the head row holder at bind time, so that row can reach the fragment.
     */
    private HomeFragmentNew mHomeFragmentNew;
    /**
     * Read when a type 7 row binds, so rows bound before setListener was called keep the value
     * held then, which is null if none was set.
     */
    private View.OnClickListener listener;

    /**
     * Uses the constructor without a layout id, because each view type inflates its own layout in
     * onCreateViewHolder.
     */
    public HomeV6Adapter(List<HomeBaseBean> data,HomeFragmentNew homeFragmentNew) {
        super(data);
        this.mHomeFragmentNew=homeFragmentNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBaseBean item) {
        // Each case casts both the holder and the bean to the pair built for that type. A type
        // with no case, such as 8, is left as inflated.
        switch (item.getHomeViewType()) {
            case 0:
                ((HomeItemHeadViewHolder) helper).setViews((HomeHeadItemBean) item, mHomeFragmentNew);
                break;
            case 1:
                ((HomeItemNewsViewHolder) helper).setViews((HomeItemNewsBean) item);
                break;
            case 2:
                ((HomeItemNewsFollowHolder) helper).setViews((HomeItemNewsFollowBean) item);

                break;
            case 3:
                ((HomeItemTasksViewHolder) helper).setViews((HomeItemTasksBean) item, new HomeItemTasksViewHolder.ExpendListener() {
                    @Override
                    public void onRefresh() {
                        // getAdapterPosition is read when the callback fires, not at bind time, so
                        // the row refreshed is the one currently holding this holder even if the
                        // list has shifted.
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                });
                break;
            case 4:
                ((HomeItemToolsViewHolder) helper).setViews((HomeItemToolsBean) item);

                break;
            case 5:
                ((HomeItemBannerHolder) helper).setViews((HomeItemBannerBean) item);

                break;
            case 6:
                ((HomeItemHotTopicHolder) helper).setViews((HomeItemHotTopicBean) item);
                break;
            case 7:
                ((HomeItemListViewHolder) helper).setViews((HomeItemDynamicListBean) item, listener);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated with attachToRoot false, because the RecyclerView attaches
        // holder views itself.
        switch (viewType) {
            case 0:
                View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_head, parent, false);
                return new HomeItemHeadViewHolder(headView);

            case 1:
                View newsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_news, parent, false);
                return new HomeItemNewsViewHolder(newsView);

            case 2:
                View follow = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_follow, parent, false);
                return new HomeItemNewsFollowHolder(follow);

            case 3:
                View task = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_tasks, parent, false);
                return new HomeItemTasksViewHolder(task);

            case 4:
                View tool = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_tools, parent, false);
                return new HomeItemToolsViewHolder(tool);

            case 5:
                View banner = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_banner, parent, false);
                return new HomeItemBannerHolder(banner);

            case 6:
                View topic = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_hot_topic, parent, false);
                return new HomeItemHotTopicHolder(topic);
            case 7:
                View topiclist = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_list, parent, false);
                return new HomeItemListViewHolder(topiclist);
            // Type 8 gets a plain BaseViewHolder, and convert does no cast or binding for it.
            case 8:
                View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.v6_home_item_hot_head, parent, false);

                return new BaseViewHolder(head);
        }
        // Any type outside 0 to 8 falls back to the base adapter's own holder creation.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own type, which becomes the viewType passed to onCreateViewHolder and
        // is read again in convert.
        return getItem(position).getHomeViewType();
    }
    public void setListener( View.OnClickListener listener) {
        this.listener = listener;
    }
}
