/*
 * Card extras carried inside a Text body. The card fields are set once by the constructor, and
 * only the remove-on-click flag can change afterwards. IMMyMessageHelper builds one from a
 * product, and IMChatBaseHelper shows its type name, name and price as a row.
 */
package com.torvinor.bauhinia.db.message;

/** A ready-to-send card (an order's or a product's) as extras of a text message body. */
public class EBOrderReadySend extends Text.MsgBodyBean.ExtrasBean {
    private String id;
    private String imagePath;
    private String name;
    private String subType;
    private String typeName;
    private String price;
    private String link;
    /**
     * Starts false.
     */
    private boolean removeOnClickAction;

    /**
     * Leaves the inherited type field null.
     */
    public EBOrderReadySend(String id, String imagePath, String name, String subType, String typeName, String price, String link) {
        this.id = id;
        this.imagePath = imagePath;
        this.name = name;
        this.subType = subType;
        this.typeName = typeName;
        this.price = price;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPrice() {
        return price;
    }

    public boolean isRemoveOnClickAction() {
        return removeOnClickAction;
    }

    public void setRemoveOnClickAction(boolean removeOnClickAction) {
        this.removeOnClickAction = removeOnClickAction;
    }
}
