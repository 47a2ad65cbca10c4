package com.cyrilia.task.entity;

/**
 * 图片
 */
public class ImgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    public String imgsrc; // img连接地址
    public int width; // 宽
    public int height;  // 高

    /**
     * @param imgsrc img连接地址
     * @param width  宽
     * @param height 高
     */
    public ImgEntity(String imgsrc, int width, int height) {
        // Only constructor, so every instance needs a source and a size. The width and height give
        // the aspect ratio for layout.
        super();
        this.imgsrc = imgsrc;
        this.width = width;
        this.height = height;
    }

}
