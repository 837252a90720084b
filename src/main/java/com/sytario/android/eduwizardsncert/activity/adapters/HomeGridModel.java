/*
 * Holds one home-grid tile: an image resource id, the label text and a background colour string,
 * which HomeGridAdapter passes to Color.parseColor.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

public class HomeGridModel {

     private int image_url_id;
     private String image_text;
     private String color_background;

    public HomeGridModel(int image_url_id, String image_text, String color_background) {
        this.image_url_id = image_url_id;
        this.image_text = image_text;
        this.color_background = color_background;
    }

    public int getImage_url_id() {
        return image_url_id;
    }

    public void setImage_url_id(int image_url_id) {
        this.image_url_id = image_url_id;
    }

    public String getColor_background() {
        return color_background;
    }

    public void setColor_background(String color_background) {
        this.color_background = color_background;
    }

    /**
     * Reads and writes the same image_url_id field as getImage_url_id/setImage_url_id; the two
     * pairs can be used interchangeably.
     */
    public int getImage_url() {
        return image_url_id;
    }

    public void setImage_url(int image_url) {
        this.image_url_id = image_url;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }
}
