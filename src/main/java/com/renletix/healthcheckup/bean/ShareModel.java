/*
 * Share page model: the user's nickname, image URL and sex, plus a nested ShareInfoBean.
 */
package com.renletix.healthcheckup.bean;

public class ShareModel {
    private String nickName;
    private String imageUrl;
    /**
     * Boxed Boolean, null when the sex is not set.
     */
    private Boolean sex;
    /**
     * Null until setShareInfo is called, so callers reading it must check.
     */
    private ShareInfoBean shareInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }
}
