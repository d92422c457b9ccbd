/*
 * Holds the app settings that MainActivity parses from the server response and later reads to
 * build link intents and extras. The constructor fills every field at once, and the getters and
 * setters read or replace one value each. Nothing is checked, so a null or empty string passes
 * straight through.
 */
package sample.gautam.com.live247stream;

public class App {
    /**
     * These fields are package-private, so code in this package can also reach them directly.
     * MainActivity serializes this object with Gson by field name, so renaming a field changes the
     * JSON key that reaches TvChannel.
     */
    String you_url;
    String snap_url;
    String fb_url;
    String appwebsite_name;
    String play_option;
    String radiourl;
    String youtubeurl;
    String instagramurl;
    String tv_url;
    String youtubeAPIKey;
    String AppWebSite;
    String time_zone;

    public String getAppWebSite() {
        return AppWebSite;
    }

    public void setAppWebSite(String appWebSite) {
        AppWebSite = appWebSite;
    }

    public String getYoutubeAPIKey() {
        return youtubeAPIKey;
    }

    public void setYoutubeAPIKey(String youtubeAPIKey) {
        this.youtubeAPIKey = youtubeAPIKey;
    }

    public String getTv_url() {
        return tv_url;
    }

    public void setTv_url(String tv_url) {
        this.tv_url = tv_url;
    }

    /**
     * The parameter order differs from the field order. The first parameter, socialMedia4url, is
     * stored in instagramurl, and the rest follow in field order. MainActivity passes its
     * admin_website value as AppWebSite and its AppWebSite value as appwebsite_name, so swapping
     * arguments here swaps links without any error.
     */
    public App(String socialMedia4url, String you_url, String snap_url, String fb_url, String appwebsite_name, String play_option, String radiourl, String youtubeurl, String tv_url, String youtubeAPIKey, String AppWebSite, String time_zone) {
        this.you_url = you_url;
        this.snap_url = snap_url;
        this.fb_url = fb_url;
        this.appwebsite_name = appwebsite_name;
        this.play_option = play_option;
        this.radiourl = radiourl;
        this.youtubeurl = youtubeurl;
        this.instagramurl = socialMedia4url;
        this.tv_url = tv_url;
        this.youtubeAPIKey = youtubeAPIKey;
        this.AppWebSite = AppWebSite;
        this.time_zone = time_zone;

    }

    public String getYou_url() {
        return you_url;
    }

    public void setYou_url(String you_url) {
        this.you_url = you_url;
    }

    public String getSnap_url() {
        return snap_url;
    }

    public void setSnap_url(String snap_url) {
        this.snap_url = snap_url;
    }

    public String getFb_url() {
        return fb_url;
    }

    public void setFb_url(String fb_url) {
        this.fb_url = fb_url;
    }

    public String getAppwebsite_name() {
        return appwebsite_name;
    }

    public void setAppwebsite_name(String appwebsite_name) {
        this.appwebsite_name = appwebsite_name;
    }

    public String getPlay_option() {
        return play_option;
    }

    public void setPlay_option(String play_option) {
        this.play_option = play_option;
    }

    public String getRadiourl() {
        return radiourl;
    }

    public void setRadiourl(String radiourl) {
        this.radiourl = radiourl;
    }

    public String getYoutubeurl() {
        return youtubeurl;
    }

    public void setYoutubeurl(String youtubeurl) {
        this.youtubeurl = youtubeurl;
    }

    public String getInstagramurl() {
        return instagramurl;
    }

    public void setInstagramurl(String instagramurl) {
        this.instagramurl = instagramurl;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
