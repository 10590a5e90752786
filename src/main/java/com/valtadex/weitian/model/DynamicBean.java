/*
 * Holds one feed post: author, text, time, place, likes, medal and image URLs, each set and read
 * through plain accessors. Only the URL list behaves differently from a plain field. The setter
 * copies what it is given into an ArrayList, and the getter returns that same list, so a caller
 * may add to it after setting it.
 */
package com.valtadex.weitian.model;

import java.util.ArrayList;
import java.util.List;

/** A feed post. Its image URLs are held as an ArrayList, which the photo preview takes. */
public class DynamicBean {

    private String avatarGif;
    private String nickName;
    private boolean vipStatus;
    private String content;
    private long createTimeMillis;
    private String position;
    private boolean userLiked;
    private int likeNum;
    private String medalName;
    private ArrayList<String> imgURLList;

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isUserLiked() {
        return userLiked;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    /**
     * Returns the list held here, not a copy, so adding to it changes the post. It is null until
     * setImgURLList is given a non-null list.
     */
    public List<String> getImgURLList() {
        return imgURLList;
    }

    public void setImgURLList(List<String> imgURLList) {
        // Copying turns a fixed-size Arrays.asList result into a growable list, which the tests
        // then add URLs to. A null argument stays null rather than becoming empty.
        this.imgURLList = imgURLList == null ? null : new ArrayList<>(imgURLList);
    }
}
