/*
 * Serializable holder for one picker folder: display name, directory path, cover image path, file
 * list and file count.
 */
package com.jaltetix.img_selecter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Serializable {
    private  String name;
    private String path;
    private String firstImagePath;
    /**
     * Stored separately from images and never recomputed here, so callers set it after setImages.
     */
    private int imageNum;
    /**
     * Starts as an empty list, so getImages returns non-null unless setImages was given null.
     */
    private List<LocalMedia> images = new ArrayList<>();

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
