/*
 * Holds one ad-settings record from the config server as plain strings. The constructor fills
 * every field once from a JSONObject; after that, code reads the public fields directly, as
 * Ads_Functions does with the unit ids of entry 0. Splace_Activity builds one record per element
 * of the server's JSON array, and the tests build one through TestApp.config. Values are neither
 * checked nor normalised, so letter case and blanks stay exactly as they were sent.
 */
package com.midavex.orgkit.myAds;

import org.json.JSONObject;

/**
 * One entry of the ad configuration that the config server answers. Each field is read from the
 * JSON under its own name, and a missing one is empty. The "check_" flags are "on" or "off".
 */
public class Fistscore_Freewifi_Data {

    /**
     * The quiz-button switch and the address it opens. ScreensTest expects "ON" and "On" to count
     * as on, and expects the address to open in a custom tab.
     */
    public String check_qureka_btn;
    public String qureka_url;
    /**
     * AdMob unit ids. Ads_Functions passes admob_nativeid and admob_bannerid unchanged, and
     * AdsTest expects an empty admob_interid to skip the interstitial and lead straight on.
     */
    public String admob_interid;
    public String admob_nativeid;
    public String admob_bannerid;
    /**
     * AdsTest ties check_ad_first_act_inter to the forward tap on MainActivity_1,
     * check_ad_second_act_native and check_ad_second_act_banner to MainActivity_2's two ad
     * containers, and check_ad_exit_inter to ExitActivity's yes.
     */
    public String check_ad_onCreate_first_act_inter;
    public String check_ad_first_act_inter;
    public String check_ad_onBackpressed_first_act_inter;
    public String check_ad_first_act_native;
    public String check_ad_first_act_banner;
    public String check_ad_onCreate_second_act_inter;
    public String check_ad_second_act_inter;
    public String check_ad_onBackpressed_second_act_inter;
    public String check_ad_second_act_native;
    public String check_ad_second_act_banner;
    public String check_ad_exit_inter;
    public String check_ad_exit_act_native;
    public String check_ad_exit_act_banner;
    /**
     * Three local ad slots numbered 1 to 3; the flag, icon url, app name and store url of one
     * number belong together. ScreensTest expects slot 1's name on screen and its store url opened
     * on tap.
     */
    public String check_localad1;
    public String check_localad2;
    public String check_localad3;
    public String iconurl1;
    public String iconurl2;
    public String iconurl3;
    public String appname1;
    public String appname2;
    public String appname3;
    public String playstoreurl1;
    public String playstoreurl2;
    public String playstoreurl3;
    /**
     * A single image ad: its switch, its picture url and the store url opened when the image
     * (localad_img in the tests) is tapped.
     */
    public String check_localad_img;
    public String localad_img_url;
    public String localad_img_playstoreurl;

    /**
     * Uses optString for every key, so an absent key never throws, and a number or boolean value
     * arrives as its text; the JSONObject itself is not kept.
     */
    public Fistscore_Freewifi_Data(JSONObject object) {
        check_qureka_btn = object.optString("check_qureka_btn");
        qureka_url = object.optString("qureka_url");
        admob_interid = object.optString("admob_interid");
        admob_nativeid = object.optString("admob_nativeid");
        admob_bannerid = object.optString("admob_bannerid");
        check_ad_onCreate_first_act_inter = object.optString("check_ad_onCreate_first_act_inter");
        check_ad_first_act_inter = object.optString("check_ad_first_act_inter");
        check_ad_onBackpressed_first_act_inter = object.optString("check_ad_onBackpressed_first_act_inter");
        check_ad_first_act_native = object.optString("check_ad_first_act_native");
        check_ad_first_act_banner = object.optString("check_ad_first_act_banner");
        check_ad_onCreate_second_act_inter = object.optString("check_ad_onCreate_second_act_inter");
        check_ad_second_act_inter = object.optString("check_ad_second_act_inter");
        check_ad_onBackpressed_second_act_inter = object.optString("check_ad_onBackpressed_second_act_inter");
        check_ad_second_act_native = object.optString("check_ad_second_act_native");
        check_ad_second_act_banner = object.optString("check_ad_second_act_banner");
        check_ad_exit_inter = object.optString("check_ad_exit_inter");
        check_ad_exit_act_native = object.optString("check_ad_exit_act_native");
        check_ad_exit_act_banner = object.optString("check_ad_exit_act_banner");
        check_localad1 = object.optString("check_localad1");
        check_localad2 = object.optString("check_localad2");
        check_localad3 = object.optString("check_localad3");
        iconurl1 = object.optString("iconurl1");
        iconurl2 = object.optString("iconurl2");
        iconurl3 = object.optString("iconurl3");
        appname1 = object.optString("appname1");
        appname2 = object.optString("appname2");
        appname3 = object.optString("appname3");
        playstoreurl1 = object.optString("playstoreurl1");
        playstoreurl2 = object.optString("playstoreurl2");
        playstoreurl3 = object.optString("playstoreurl3");
        check_localad_img = object.optString("check_localad_img");
        localad_img_url = object.optString("localad_img_url");
        localad_img_playstoreurl = object.optString("localad_img_playstoreurl");
    }
}
