/*
 * Holds a list of album images; it starts empty, and the setter replaces that list instead of
 * copying into it.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

public class AlbumListModel {
    private List<NewsFeedAlbumVOS> albumList = new ArrayList<>();

    public List<NewsFeedAlbumVOS> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<NewsFeedAlbumVOS> albumList) {
        this.albumList = albumList;
    }
}
