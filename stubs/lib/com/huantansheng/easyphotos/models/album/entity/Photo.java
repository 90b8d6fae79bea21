/* Part of the EasyPhotos stand-in (see com.huantansheng.easyphotos.EasyPhotos): a chosen photo's file. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
