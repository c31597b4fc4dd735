/*
 * Holds the extra fields of a bot message body as a plain bean on top of ExtrasBean: text content,
 * an image with separate mobile and PC links, an action string, a text-answer flag and a resolved
 * id. There is no logic beyond getters and setters, and the nested ActionBean is a separate
 * string-only holder.
 */
package com.torvinor.bauhinia.db.message;

public class EBBot extends Text.MsgBodyBean.ExtrasBean {
    /**
     * Values meant for resolvedState; nothing here checks them, and the unset default 0 matches
     * neither constant.
     */
    public static final int STATE_RESOLVED = 1;
    public static final int STATE_UNRESOLVED = 2;
    private String action;
    private String content;
    private String image;
    private String image_m_link;
    private String image_pc_link;
    private int is_text_answer;
    private transient int resolvedState;   //评价状态
    private int resolved_id;               //评价id
    /**
     * Starts false on construction; because this field and resolvedState are transient, Java
     * serialization skips them, so a deserialized instance has false and 0 here rather than the
     * saved values.
     */
    private transient boolean shouldShowResolvedState = false;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getImage_m_link() {
        return image_m_link;
    }

    public String getImage_pc_link() {
        return image_pc_link;
    }

    /**
     * The accessor name differs from the field is_text_answer, so JavaBeans introspection sees a
     * property isTextAnswer while field-based mappers see is_text_answer.
     */
    public int getIsTextAnswer() {
        return is_text_answer;
    }

    /**
     * Returns 0 until setResolvedState is called, which is neither STATE_RESOLVED nor
     * STATE_UNRESOLVED.
     */
    public int getResolvedState() {
        return resolvedState;
    }

    public int getResolved_id() {
        return resolved_id;
    }

    public boolean isShouldShowResolvedState() {
        return shouldShowResolvedState;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_m_link(String image_m_link) {
        this.image_m_link = image_m_link;
    }

    public void setImage_pc_link(String image_pc_link) {
        this.image_pc_link = image_pc_link;
    }

    public void setIsTextAnswer(int is_text_answer) {
        this.is_text_answer = is_text_answer;
    }

    /**
     * Stores any int unchecked, so a value outside the two STATE constants is kept as given.
     */
    public void setResolvedState(int resolvedState) {
        this.resolvedState = resolvedState;
    }

    public void setResolved_id(int resolved_id) {
        this.resolved_id = resolved_id;
    }

    public void setShouldShowResolvedState(boolean shouldShowResolvedState) {
        this.shouldShowResolvedState = shouldShowResolvedState;
    }

    /**
     * String-only holder for an action description: mobile and PC URLs, ids, a layer and type and
     * subType labels; every field starts null until its setter runs.
     */
    public static class ActionBean {
        private String id;
        private String layer;
        private String mUrl;
        private String pcUrl;
        private String ppid;
        private String productOrderType;
        private String subType;
        private String text;
        private String type;

        public String getId() {
            return id;
        }

        public String getLayer() {
            return layer;
        }

        /**
         * Under JavaBeans introspection this getter names the property MUrl, since a name whose
         * first two letters are capitals is not decapitalized.
         */
        public String getMUrl() {
            return mUrl;
        }

        public String getPcUrl() {
            return pcUrl;
        }

        public String getPpid() {
            return ppid;
        }

        public String getProductOrderType() {
            return productOrderType;
        }

        public String getSubType() {
            return subType;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public void setMUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public void setPcUrl(String pcUrl) {
            this.pcUrl = pcUrl;
        }

        public void setPpid(String ppid) {
            this.ppid = ppid;
        }

        public void setProductOrderType(String productOrderType) {
            this.productOrderType = productOrderType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
