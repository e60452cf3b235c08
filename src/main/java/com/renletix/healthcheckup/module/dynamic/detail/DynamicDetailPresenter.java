/*
 * Issues the requests for a feed detail screen and reports each result to the view given to the
 * constructor. The requests load a feed item and a page of its comments, praise it, comment and
 * reply, complain, and delete. Each method either fills a JSON body or puts the id into a URL
 * template, then calls HttpGetUtil or HttpPostUtil with a callback typed to the expected response
 * class. Any callback that touches the view first checks that mView is not null. Only loadNewsFeed
 * (when loading is true), doPraise and doReply show the loading indicator themselves, while
 * several other callbacks also hide it.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.DynamicModel;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.ToastUtil;

import org.json.JSONObject;

public class DynamicDetailPresenter extends ClmPresenter<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {

  public DynamicDetailPresenter(DynamicDetailContract.View view) {
    super(view);
  }

  /**
   * The id replaces the {id} placeholder, so id 42 gives the template with "42" in place of
   * "{id}". When loading is false no indicator is shown, but both callbacks still call
   * hideLoading.
   */
  @Override public void loadNewsFeed(long id,boolean loading) {
    if (loading){
      mView.showLoading(R.string.clm_loading);
    }
    HttpGetUtil.get(UrlManager.NEWSFEED_DETAIL_URL.replace("{id}",id+""), "", new ICallBackListener<DynamicModel>() {
      @Override public void onSuccess(int code, DynamicModel data) {
        if (mView!=null){
          // The data reaches the view before the indicator is hidden.
          mView.setNewsFeedCallBack(data);
          mView.hideLoading();
        }
      }

      @Override public void onFail(int code, String errorMsg) {
        if (mView!=null){
          mView.hideLoading();
          // On failure the server's error message goes to the view instead of a toast.
          mView.setNewsFeedCallBackFailed(errorMsg);
        }
      }
    },DynamicModel.class);
  }

  @Override
  public void loadFeedCommentList(long page, long pageSize, long feedId) {
    // The catch only logs, so if a put failed the request would still be sent without that key.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("page", page);
      jsonObject.put("pageSize", pageSize);
      jsonObject.put("feedId", feedId);
    }catch ( Exception e){
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.FEED_COMMENT_LIST_URL, jsonObject.toString(), new ICallBackListener<FeedCommentModel>() {
      @Override public void onSuccess(int code, FeedCommentModel data) {
        if (mView!=null){
          mView.setFeedCommentList(data);
          mView.hideLoading();
        }
      }

      // On failure the view only has its indicator hidden and gets no callback and no message.
      @Override public void onFail(int code, String errorMsg) {
        if (mView!=null){
          mView.hideLoading();
        }
      }
    }, FeedCommentModel.class);
  }


  @Override
  public void doPraise(long favoriteId, String typeEnum, boolean praise) {
    // The indicator is shown before the request, and both callbacks hide it.
    mView.showLoading(R.string.clm_loading);
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("favoriteId", favoriteId);
      jsonObject.put("typeEnum", typeEnum);
      jsonObject.put("praise",praise);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.NEWS_FEED_PRAISE_URL, jsonObject.toString(),
        new ICallBackListener<ResponseBean>() {
          @Override public void onSuccess(int code, ResponseBean data) {
            if (mView!=null){
              mView.hideLoading();
              mView.praiseSuccess();
            }

          }

          @Override public void onFail(int code, String errorMsg) {
            if (mView!=null){
              // On failure praiseFailed runs before hideLoading, the reverse of the success order.
              mView.praiseFailed();
              mView.hideLoading();
            }

          }
        }, ResponseBean.class);
  }

  @Override
  public void doReply(long newFeedId, String content) {
    // Posts a comment on the feed item itself, keyed by newFeedId. Success shows a fixed toast,
    // and failure shows the server's message after replyFailed.
    mView.showLoading(R.string.clm_loading);
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("newFeedId",newFeedId);
      jsonObject.put("content", content);
    } catch (Exception e) {
      e.printStackTrace();
    }
   HttpPostUtil.post(UrlManager.FEED_FIRST_COMMENT_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
     @Override public void onSuccess(int code, ResponseBean data) {
       if (mView!=null){
         ToastUtils.showShort("评论成功");
         mView.hideLoading();
         mView.replySuccess();
       }
     }

     @Override public void onFail(int code, String errorMsg) {
       if (mView!=null){
         mView.hideLoading();
         mView.replyFailed();
         ToastUtil.showToast(errorMsg);
       }
     }
   },ResponseBean.class);
  }

  /**
   * Shows no indicator. On success the view is told, while on failure only a toast appears, even
   * when no view is attached.
   */
  @Override public void doComplaint(String articleId, String complaintContentEnum) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("articleId",articleId);
      jsonObject.put("complaintContentEnum", complaintContentEnum);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.NEWS_FEED_COMPLAINT_URL, jsonObject.toString(),
        new ICallBackListener<ResponseBean>() {
          @Override public void onSuccess(int code, ResponseBean data) {
            if (mView!=null){
              mView.complaintSuccess();
            }
          }

          @Override public void onFail(int code, String errorMsg) {
            ToastUtils.showShort(errorMsg);
          }
        }, ResponseBean.class);
  }

  @Override public void delNewsFeed(long id) {
    // The id goes into the URL template and the body is empty. Nothing here shows the indicator,
    // yet both callbacks hide it.
    HttpPostUtil.delete(UrlManager.NEWS_FEED_DELETE_URL.replace("{id}",id+""), "", new ICallBackListener<ResponseBean>() {
      @Override public void onSuccess(int code, ResponseBean data) {
        if (mView!=null){
          mView.delSuccess();
          mView.hideLoading();
        }
      }

      @Override public void onFail(int code, String errorMsg) {
        if (mView!=null){
          mView.hideLoading();
        }
        // The toast is outside the null check, so it appears even after the view is gone.
        ToastUtils.showShort(errorMsg);
      }
    },ResponseBean.class);
  }

  @Override
  public void delComment(long id, String newsFeedCommentType) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id",id);
      jsonObject.put("newsFeedCommentType", newsFeedCommentType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // On failure both a toast and delCommentFailed occur, and on success the view alone reports
    // the result.
    HttpPostUtil.post(UrlManager.FEED_COMMENT_DELETE_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
      @Override public void onSuccess(int code, ResponseBean data) {
        if (mView!=null){
          mView.delCommentSuccess();
        }
      }

      @Override public void onFail(int code, String errorMsg) {
        ToastUtils.showShort(errorMsg);
        if (mView!=null){
          mView.delCommentFailed();
        }
      }
    }, ResponseBean.class);
  }

  @Override
  public void doCommentComplaint(long id, String complaintContentType, String newsFeedCommentType) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id",id);
      jsonObject.put("newsFeedCommentType",newsFeedCommentType);
      jsonObject.put("complaintContentType",complaintContentType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Neither callback touches the view, so the result is visible only as a toast.
    HttpPostUtil.post(UrlManager.FEED_COMMENT_COMPLAINT_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
      @Override public void onSuccess(int code, ResponseBean data) {
        ToastUtils.showShort("举报成功");
      }

      @Override public void onFail(int code, String errorMsg) {
        ToastUtils.showShort(errorMsg);
      }
    },ResponseBean.class);
  }

  @Override public void doReplyForReply(long id, String content) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id",id);
      jsonObject.put("content",content);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.FEED_REPLY_COMMENT_REPLY_URL, jsonObject.toString(),
        new ICallBackListener<ResponseBean>() {
          @Override public void onSuccess(int code, ResponseBean data) {
            // The success toast comes before the null check, so it appears even without a view.
            // Failure only toasts.
            ToastUtils.showShort("回复成功");
            if (mView!=null){
              mView.replyForReplySuccess();
            }
          }

          @Override public void onFail(int code, String errorMsg) {
            ToastUtils.showShort(errorMsg);
          }
        }, ResponseBean.class);
  }

  @Override public void feedReplyComment(long replyCommentId, String content) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("replyCommentId", replyCommentId);
      jsonObject.put("content", content);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // On success this calls replySuccess, the same method doReply calls, so the view handles both
    // through one method.
    HttpPostUtil.post(UrlManager.FEED_REPLY_COMMENT_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
      @Override public void onSuccess(int code, ResponseBean data) {
        if (mView!=null){
          ToastUtils.showShort("回复成功");
          mView.hideLoading();
          mView.replySuccess();
        }
      }

      @Override public void onFail(int code, String errorMsg) {
        if (mView!=null){
          mView.hideLoading();
        }
        ToastUtils.showShort(errorMsg);
      }
    },ResponseBean.class);
  }
}
