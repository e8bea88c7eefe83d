package com.example.newenergy.home.marketingtool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;

/**
 * One module of a cloud shop (answer of getMyCloudShopList). typename picks the module
 * (BANNER, HD, SP, LXWM, YYJS, LIKE, CX, FREE); data is its payload, an array or an object
 * by module; BK and click are the counts the CX and FREE modules show.
 */
public class MyCloudShopListBean implements MultiItemEntity {

    private String typename;
    private JsonElement data;
    private String BK;
    private String click;
    /**
     * Set by the adapter that shows the item (not sent by the server).
     */
    private int itemType;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public String getBK() {
        return BK;
    }

    public void setBK(String BK) {
        this.BK = BK;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
