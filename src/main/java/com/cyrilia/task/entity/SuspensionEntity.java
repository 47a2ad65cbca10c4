/*
 * Floating icon data: a title, an image URL and a pixel size. The no-argument constructor leaves
 * every field to be filled later, while the four-argument constructor sets all of them directly.
 */
package com.cyrilia.task.entity;

public class SuspensionEntity extends BaseEntity {



    /**
     * jumpData : http://xxxxx
     * imgUrl : http://xxxxx
     * width : 125
     * height : 125
     */

    public String title;
    public String imgUrl;
    public int width;
    public int height;

    public SuspensionEntity() {
    }

    public SuspensionEntity(String title,String imgUrl, int width, int height) {

        this.title = title;

        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
    }
}
