package com.cyrilia.task.entity;

/**
 * 跳转专用
 */
public class JumpEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String downUrl; // 后台传递过来的链接

    /**
     * @see AimType
     */
    public String aimType;
    public boolean isVisTitle;
    /**
     * 默认是0, 1为公告
     */
    public int dataType;

    public String aim;
    public String title;
    public String statusBarColor;
    public boolean statusBarBool;
    public String apiChannel;
    /**
     * This field hides BaseEntity.jumpData, which is also public. Code that reads through a
     * BaseEntity reference sees the other field.
     */
    public String jumpData;//json数据
    public String aimIcon;
    public String param; // 参数
    public int dialogType;//现在是位公告
    /**
     * The task's aim type for an exp_random jump, as JumpDataEntity.adAimType.
     */
    public int adAimType;
    public int sourceType;
    public int stepNum;
    public int id;

    /**
     * No-arg constructor, which deserialization can use.
     */
    public JumpEntity() {
        super();
    }

    /**
     * @param jumpData       json数据
     * @param aim            跳转目的地
     * @param aimType        {@link AimType}
     * @param title          标题
     * @param statusBarColor 16进制颜色
     * @param statusBarBool  状态栏是否白字
     */
    public JumpEntity(String jumpData, String aim, String aimType,
                      String title, String statusBarColor, boolean statusBarBool) {
        super();
        this.jumpData = jumpData;
        this.aim = aim;
        this.aimType = aimType;
        this.title = title;
        this.statusBarColor = statusBarColor;
        this.statusBarBool = statusBarBool;
    }

    /**
     * Same as the six-argument constructor, and it also sets isVisTitle. Without this constructor
     * isVisTitle stays false.
     */
    public JumpEntity(String jumpData, String aim, String aimType,
                      String title, String statusBarColor, boolean statusBarBool, boolean icAboveLollipop_isVisTitle) {
        super();
        this.jumpData = jumpData;
        this.aim = aim;
        this.aimType = aimType;
        this.title = title;
        this.statusBarColor = statusBarColor;
        this.statusBarBool = statusBarBool;
        this.isVisTitle = icAboveLollipop_isVisTitle;
    }


}
