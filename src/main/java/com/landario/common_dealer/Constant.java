/*
 * Gathers fixed app settings: page addresses, the API server base, ad and app identifiers, numeric
 * flags, and two parallel tables of star signs with their date ranges. Extending BundleKey lets
 * code reach the stored-value keys through this one type as well, as KEY_DATA does with PK.
 */
package com.landario.common_dealer;

public interface Constant extends BundleKey {
    String URL_SECRET = "http://static.files.example/img/app/html/userProtocol-100.html";
    String URL_USER = "http://static.files.example/img/app/html/protocol-100.html";
    String URL_HELP = "http://static.files.example/app/html/help.htm";
    String URL_INVITE="http://static.files.example/img/app/html/recomHelp.htm";
    String KEY_DATA = PK + ".key_data";


    String PHONE_TYPE_DEBUG = "2";
    String PHONE_TYPE_RELEASE = "1";

    /**
     * PHONE_TYPE is a compile-time constant equal to PHONE_TYPE_RELEASE, so "1" is inlined
     * wherever it is read, and switching it to the debug value needs every reader rebuilt.
     */
    String PHONE_TYPE = PHONE_TYPE_RELEASE;
    String QQ_SERVICE = "100000000";
    String URL_RING_SHARE = "https://iring.diyring.cc/friend/YOUR_FRIEND_ID#/";
    String XW_APPID = "YOUR_XW_APP_ID";
    String YK_APP_ID = "YOUR_YK_APP_ID";
    String XW_APPSESRET = "YOUR_XW_APP_SECRET";
    String YK_APP_SECRET = "YOUR_YK_APP_SECRET";
    /**
     * The flags run from 1 to 6, but from SIGN_FIFITEEN_FLAG on, the number word in a name no
     * longer equals its value: FOUR_FIND_FLAG is 5 and FIVE_MINE_FLAG is 6.
     */
    int ONE_CALL_FLAG = 1;
    int TWO_CALL_SHOW_FLAG = 2;
    int THREE_EARN_MONEY_FLAG = 3;
    int SIGN_FIFITEEN_FLAG = 4;
    int FOUR_FIND_FLAG = 5;
    int FIVE_MINE_FLAG = 6;
    String YT_SIGN = "YOUR_YT_SIGN";

    /**
     * Calling System.getProperty makes this a runtime value, read once when Constant is
     * initialized; when the property is unset the default is used. That default ends in a slash,
     * the form Retrofit requires of a base URL.
     */
    String API_SERVER_RELEASE = System.getProperty("daniao.api.server", "https://api.app-server.example/");
    String API_SERVER_DEBUG_ZHAOZHEN = "http://192.168.1.7:8088/";
    String API_SERVER_DEBUG_XIAOTING = "http://192.168.1.6:8088/";
    String API_SERVER_DEBUG_ZHANGYUE = "http://192.168.1.8:8088/";
    /**
     * Because it copies a runtime value, API_SERVER is also fixed at class initialization rather
     * than inlined like the other strings.
     */
    String API_SERVER = API_SERVER_RELEASE;

    //穿山甲 广告ID
    String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    String CSJ_FLU_ID_CALL = "YOUR_CSJ_FLU_ID_CALL";
    String CSJ_FLU_ID_FIND = "YOUR_CSJ_FLU_ID_FIND";
    String CSJ_BANNER_ID = "";
    String CSJ_SPLASH_ID = "YOUR_CSJ_SPLASH_ID";

    String CSJ_VIDEO_ID_SIGN = "YOUR_CSJ_VIDEO_ID_SIGN";
    String CSJ_VIDEO_ID_DREAM = "YOUR_CSJ_VIDEO_ID_DREAM";
    String CSJ_VIDEO_ID_LOTTERY = "YOUR_CSJ_VIDEO_ID_LOTTERY";
    String CSJ_VIDEO_ID_WATCH_VIDEO = "YOUR_CSJ_VIDEO_ID_WATCH_VIDEO";

    //    广点通广告ID
    String AD_YLH_APP_ID = "YOUR_YLH_APP_ID";
    String AD_YLH_HOME_WATCH_VIDEO = "YOUR_YLH_HOME_WATCH_VIDEO";
    String AD_YLH_EVERYDAY_VIDEO = "YOUR_YLH_EVERYDAY_VIDEO";
    String AD_YLH_ALL_SIGN = "YOUR_YLH_ALL_SIGN";
    String AD_YLH_NEW_TREASURE_BOX_VIDEO = "YOUR_YLH_NEW_TREASURE_BOX_VIDEO";

    String SCJ_FLU_ID_LOTTERY = "YOUR_SCJ_FLU_ID_LOTTERY";
    String SCJ_VIDEO_ID_SET_RING = "YOUR_SCJ_VIDEO_ID_SET_RING";

    boolean TEST_MODE = false;

    /**
     * These are the twelve sign names in order from Aries, the kind of value Api.getStarDetail
     * takes as xingZuo.
     */
    String[] STAR = {
            "白羊座",
            "金牛座",
            "双子座",
            "巨蟹座",
            "狮子座",
            "处女座",
            "天秤座",
            "天蝎座",
            "射手座",
            "摩羯座",
            "水瓶座",
            "双鱼座"
    };

    /**
     * STAR_TIME[i] is the month.day range of STAR[i], so both arrays must keep the same order and
     * a length of 12. Index 9 reads 12.22-1.19 and crosses the year end, so a plain
     * start-not-after-end comparison will not match it.
     */
    String[] STAR_TIME = {
            "3.21-4.19",
            "4.20-5.20",
            "5.21-6.21",
            "6.22-7.22",
            "7.23-8.22",
            "8.23-9.22",
            "9.23-10.23",
            "10.24-11.22",
            "11.23-12.21",
            "12.22-1.19",
            "1.20-2.18",
            "2.19-3.20"
    };
}
