/*
 * Mutable ad bean. Its primitive fields default to false or 0, and sku stays null until it is set.
 * It and PorductListEntity reference each other, since a product may carry an ad and an ad may
 * carry a product.
 */
package com.ch999.product.data;

import com.ch999.product.data.ProducListSearchEntity.ProductBean.PorductListEntity;

/** An ad for the search list: an image ad (type 1 or 2) or an SKU product ad, at a 1-based location. */
public class SearchAdvertiseBean {
    private boolean advPro;
    private boolean emptyImg;
    /**
     * The ad's own ppid, kept apart from any ppid inside sku.
     */
    private int ppid;
    private int location;
    private int type;
    /**
     * Null until setSku is called.
     */
    private PorductListEntity sku;

    public boolean isAdvPro() {
        return advPro;
    }

    public void setAdvPro(boolean advPro) {
        this.advPro = advPro;
    }

    public boolean isEmptyImg() {
        return emptyImg;
    }

    public void setEmptyImg(boolean emptyImg) {
        this.emptyImg = emptyImg;
    }

    public int getPpid() {
        return ppid;
    }

    public void setPpid(int ppid) {
        this.ppid = ppid;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PorductListEntity getSku() {
        return sku;
    }

    public void setSku(PorductListEntity sku) {
        this.sku = sku;
    }
}
