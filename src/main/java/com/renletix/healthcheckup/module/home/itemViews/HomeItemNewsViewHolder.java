/*
 * Renders a recommended-articles card from a list of articles. The first article fills the fixed
 * header (image, title, content) and sets the click on item_btn. Each later article becomes a row
 * built in code by getItemView and appended to news_layout. A row shows an optional type tag,
 * coloured either by a gradient from the article's start and end colours or by one of three preset
 * backgrounds, then a single-line title. Tapping the header or any row opens the article detail
 * with that article's id, title and sharePeople, while the more button opens the knowledge square
 * screen.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.bean.RecommendArticleBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsBean;
import com.renletix.healthcheckup.module.knowledge.KnowledgeSquareActivity;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;

import java.util.Random;

public class HomeItemNewsViewHolder extends BaseViewHolder {
    TextView more_btn;
    ImageView news_icon_iv; // 消息图标
    TextView news_title_tv; // 消息标题
    TextView news_subtitle_tv; // 消息副标题
    LinearLayout news_layout; // 文章列表父布局
    RelativeLayout item_btn; // 点击事件view
    LinearLayout root_layout;

    public HomeItemNewsViewHolder(View itemView) {
        super(itemView);
        more_btn = itemView.findViewById(R.id.more_btn);

        news_icon_iv = itemView.findViewById(R.id.news_icon_iv);
        news_title_tv = itemView.findViewById(R.id.news_title_tv);
        news_subtitle_tv = itemView.findViewById(R.id.news_subtitle_tv);
        news_layout = itemView.findViewById(R.id.news_layout);
        item_btn = itemView.findViewById(R.id.item_btn);
        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KnowledgeSquareActivity.start(itemView.getContext());
            }
        });
        root_layout = itemView.findViewById(R.id.root_layout);
    }
    public void setViews(HomeItemNewsBean bean){
        // The card stays hidden unless there is at least one article.
        this.itemView.setVisibility(View.GONE);
        if (bean != null && bean.getRecommendArticle() != null && !bean.getRecommendArticle().isEmpty()) {
            itemView.setVisibility(View.VISIBLE);

            // Rows from an earlier binding are removed so a recycled holder does not pile up
            // duplicates.
            news_layout.removeAllViews();
            for (int i = 0; i < bean.getRecommendArticle().size(); i++) {
                // Kept in a final local so each listener captures its own article rather than
                // reading the loop index later.
                final RecommendArticleBean articleBean = bean.getRecommendArticle().get(i);
                // With 4 articles, index 0 fills the header and indexes 1 to 3 become three rows
                // in news_layout.
                if (i == 0) {
                    // 第一个放在一级界面
                    // 点击事件处理
                    item_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArticleDetailActivity.start(itemView.getContext(),
                                    articleBean.getId() + "",
                                    articleBean.getTitle(),
                                    articleBean.getSharePeople());
                        }
                    });
                    // The same placeholder image is shown while loading and when loading fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.icon_placeholder_image)
                            .error(R.mipmap.icon_placeholder_image);
                    Glide.with(itemView.getContext()).load(articleBean.getImage()).apply(options).into(news_icon_iv);
                    news_title_tv.setText(articleBean.getTitle());
                    news_subtitle_tv.setText(articleBean.getContent());
                } else {
                    // 剩下的放到二级界面
                    news_layout.addView(getItemView(articleBean));
                }
            }
        }
    }

    /**
     * Builds a fresh row on every call: an optional tag TextView followed by a title TextView,
     * with a click that opens this article's detail.
     */
    public View getItemView(final RecommendArticleBean bean) {
        // These three preset backgrounds are used only when either tag colour is missing.
        int[] gradientRes = new int[]{R.drawable.gradient_shape_button,
                R.drawable.gradient_shape_button_orange,
                R.drawable.gradient_shape_button_yellow
        };
        LinearLayout itemLayout = new LinearLayout(itemView.getContext());
        itemLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10dp top margin separates consecutive rows.
        relParams.topMargin = DensityUtil.dp2px(10);
        itemLayout.setLayoutParams(relParams);

        // 标签布局
        TextView tag_iv = new TextView(itemView.getContext());
        LinearLayout.LayoutParams tag_iv_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tag_iv.setMinHeight(DensityUtil.dp2px(18));
        tag_iv.setMinWidth(DensityUtil.dp2px(36));
        tag_iv.setPadding(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 0);
        tag_iv.setGravity(Gravity.CENTER);
        // A custom gradient needs both colours to be non-empty.
        if (!TextUtils.isEmpty(bean.getTagStartColor()) &&
                !TextUtils.isEmpty(bean.getTagEndColor())) {
            tag_iv.setBackground(getGradientDrawable(bean));
        } else {
            // The preset is picked at random from indexes 0 to 2, so the same article can get a
            // different colour each time it is bound.
            tag_iv.setBackgroundResource(gradientRes[new Random().nextInt(3)]);
        }
        tag_iv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tag_iv.setTextColor(Color.WHITE);
        tag_iv.setLayoutParams(tag_iv_params);
        tag_iv.setText(bean.getType());

        // 标题布局
        TextView title_tv = new TextView(itemView.getContext());
        // Weight 1 lets the title take the width left after the tag, and it is cut to one line
        // with an ending ellipsis.
        LinearLayout.LayoutParams title_tv_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        title_tv_params.leftMargin = DensityUtil.dp2px(10);
        title_tv.setGravity(Gravity.CENTER_VERTICAL);
        title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        title_tv.setTextColor(Color.parseColor("#5a5a5a"));
        title_tv.setMaxLines(1);
        title_tv.setEllipsize(TextUtils.TruncateAt.END);
        title_tv.setLayoutParams(title_tv_params);
        title_tv.setText(bean.getTitle());
        // The tag is added only when the article has a type; otherwise the title's left margin is
        // zeroed so it lines up with the row start. Because title_tv already holds this params
        // object, the change still takes effect.
        if (!TextUtils.isEmpty(bean.getType())) {
            itemLayout.addView(tag_iv);
        } else {
            title_tv_params.leftMargin = 0;
        }
        itemLayout.addView(title_tv);

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleDetailActivity.start(itemView.getContext(),
                        bean.getId() + "",
                        bean.getTitle(),
                        bean.getSharePeople());
            }
        });
        return itemLayout;
    }

    // 动态生成标签的渐变背景
    private GradientDrawable getGradientDrawable(RecommendArticleBean recommendArticleBean) {
        // Both strings must be colours that Color.parseColor accepts, such as "#RRGGBB", or it
        // throws IllegalArgumentException.
        int colors[] = new int[]{Color.parseColor(recommendArticleBean.getTagStartColor()),
                Color.parseColor(recommendArticleBean.getTagEndColor())};
        GradientDrawable background = new GradientDrawable();
        background.setColors(colors);
        background.setUseLevel(true);
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Corners get a 2dp radius, and the gradient runs from the start colour at bottom-right to
        // the end colour at top-left.
        background.setCornerRadius(DensityUtil.dp2px(2));
        background.setOrientation(GradientDrawable.Orientation.BR_TL);
        return background;
    }
}
