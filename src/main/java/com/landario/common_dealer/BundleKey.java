/*
 * Holds the string keys the app reads and writes stored values under, most built by appending a
 * suffix to PK, plus event names built on UM and one action name. As interface fields they are
 * implicitly public static final, and each is a constant expression of literals, so it is inlined
 * into every class that reads it and a change needs those classes rebuilt.
 */
package com.landario.common_dealer;

public interface BundleKey {
    String PK = "com.dravibex.daniao";

    /**
     * PK is joined to the suffix with no separator here, so SP_IS_VIP is PK directly followed by
     * sp_is_vip, while SP_ANDROID_IMEI and ACTION_LOGIN_WX put a dot between them; changing either
     * form changes the key, and a value saved under the old key is no longer reached.
     */
    String SP_IS_VIP = PK + "sp_is_vip";
    String SP_IS_RE_LOGIN = PK + "is_re_login";
    String SP_WX_APP_ID = PK + "is_wx_app_id";
    String SP_USER_BEAN = PK + "sp_user_bean";
    String SP_CALL_STATE = PK + "sp_call_state";
    String SP_IS_OPEN = PK + "sp_is_open";
    String SP_IS_OPEN_ADV = PK + "sp_is_open_adv";
    String SP_IS_OPEN_FIND = PK + "sp_is_open_find";
    String SP_IS_OPEN_EARN_MONEY = PK + "sp_is_open_earn_money";
    String SP_IS_OPEN_LUCKY = PK + "sp_is_open_lucky";
    String SP_IS_OPEN_NEW = PK + "sp_is_open_new";
    String SP_IS_OPEN_RING = PK + "sp_is_open_ring";



    String SP_CALL_TIME = PK + "sp_call_time";
    String SP_IS_SHOW_SECRET = PK + "sp_is_secret";
    String SP_IS_SHOW_QUESTION = PK + "sp_is_show_question";
    String SP_VERSION_TIME = PK + "version_time";
    String SP_NOW_ROUTE_ID = PK + "sp_now_route_id";
    String SP_NOW_ROUTE_IS_DEFAULT = PK + "sp_now_route_is_default";
    String SP_ANDROID_IMEI = PK + ".sp_android_imei";
    /**
     * These position keys have no PK prefix, so each key is just the literal as written.
     */
    String SP_TAB_MAIN_WATCH_VIDEO_POSITION = "sp_tab_main_watch_video_position";
    String SP_TAB_EARN_CPL_GAME_POSITION = "sp_tab_earn_cpl_game_position";
    String SP_TAB_TREASURE_CPL_GAME_POSITION = "sp_tab_treasure_cpl_game_position";
    String SP_TAB_MAIN_NEW_TREASURE_BOX_POSITION = "sp_tab_main_new_treasure_box_position";
    String SP_TAB_MINE_CPL_GAME_POSITION = "sp_tab_mine_cpl_game_position";
    String SP_TAB_MINE_NEW_TREASURE_BOX_POSITION = "sp_tab_mine_new_treasure_box_position";
    String SP_ACCOUNT_UTDID=PK+"sp_android_utdid";
    String SP_SIGN_FIFTEEN_EVERYDAY_RED_BAG_POSITION = "sp_sign_fifteen_everyday_red_bag_position";
    String SP_SAVE_ID = PK + "sp_save_id";

    //友盟统计
    String UM = "um";
    /**
     * UM plus ".click_call_question" yields um.click_call_question, the same form as the literals
     * given directly for UM_CLICK_STAR and UM_CLICK_DREAM.
     */
    String UM_CLICK_CALL_QUESTION = UM + ".click_call_question";
    String UM_CLICK_CALL_VIP = UM + ".click_call_vip";
    String UM_CLICK_GOOD_PRODUCT = UM + ".click_good_product";
    String UM_CLICK_INVITE_NOW = UM + ".click_invite_now";
    String UM_CLICK_RING_SET = UM + ".click_ring_set";
    String UM_CLICK_RING_SAVE = UM + ".click_ring_save";
    String UM_CLICK_RING_CRBT = UM + ".click_ring_crbt";
    String UM_CLICK_VIDEO = UM + ".click_ring_video";
    String UM_CLICK_MONTH_LUCK = UM + ".click_month_luck";
    String UM_CLICK_STAR="um.click_star";
    String UM_CLICK_DREAM="um.click_dream";


    String ACTION_LOGIN_WX = PK + ".action_login_wx";
}
