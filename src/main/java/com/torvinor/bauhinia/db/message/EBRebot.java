/*
 * Builds the extras of a reply message. Every constructor sets the inherited type to "rebot" and
 * records a reply id and content, then adds context depending on the overload. One overload adds
 * product order type, layer, city id and ppid. Another adds an order id and assistant action and
 * fixes the reply type at 1. Fields a constructor does not take stay null or 0 until a setter
 * fills them.
 */
package com.torvinor.bauhinia.db.message;

public class EBRebot extends Text.MsgBodyBean.ExtrasBean {
    private String assistantAction;
    private int cityId;
    private String content;
    private String layer;

    private String orderId;
    private String ppid;
    private String productOrderType;
    private String replyId;
    private int replyType;
    /**
     * No constructor assigns this, so it stays 0 unless setResolved_id is called.
     */
    private int resolved_id;

    /**
     * Minimal form: orderId, assistantAction, productOrderType, layer and ppid stay null and
     * cityId stays 0.
     */
    public EBRebot(String replyId, String content, int replyType) {
        // type is inherited from ExtrasBean; the same literal is written in all three
        // constructors, so changing the tag means changing each of them.
        this.type = "rebot";
        this.replyId = replyId;
        this.content = content;
        this.replyType = replyType;
    }

    public String getAssistantAction() {
        return assistantAction;
    }

    public int getCityId() {
        return cityId;
    }

    public String getContent() {
        return content;
    }

    public String getLayer() {
        return layer;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPpid() {
        return ppid;
    }

    public String getProductOrderType() {
        return productOrderType;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getResolved_id() {
        return resolved_id;
    }

    public void setAssistantAction(String assistantAction) {
        this.assistantAction = assistantAction;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setProductOrderType(String productOrderType) {
        this.productOrderType = productOrderType;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setResolved_id(int resolved_id) {
        this.resolved_id = resolved_id;
    }

    /**
     * Carries product context; orderId and assistantAction stay null.
     */
    public EBRebot(String replyId, String content, int replyType, String productOrderType, String layer, int cityId, String ppid) {
        this.type = "rebot";
        this.replyId = replyId;
        this.content = content;
        this.replyType = replyType;
        this.productOrderType = productOrderType;
        this.layer = layer;
        this.cityId = cityId;
        this.ppid = ppid;
    }

    /**
     * Order-related form: replyType is always set to 1 here, and productOrderType, layer, ppid and
     * cityId are left at null or 0.
     */
    public EBRebot(String replyId, String content, String orderId, String assistantAction) {
        this.type = "rebot";
        this.replyId = replyId;
        this.content = content;
        this.replyType = 1;
        this.orderId = orderId;
        this.assistantAction = assistantAction;
    }
}
