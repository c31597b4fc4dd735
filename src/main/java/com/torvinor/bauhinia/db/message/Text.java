/*
 * The message content wraps one body fixed at construction. The body's text and extras can each be
 * replaced, and extras is typed as the ExtrasBean base, so any card or reply subclass fits.
 */
package com.torvinor.bauhinia.db.message;

/** A text message's content; its body holds the text and optional extras (a card, a bot reply). */
public class Text {
    private MsgBodyBean msgBody;

    public Text(MsgBodyBean msgBody) {
        this.msgBody = msgBody;
    }

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String content;
        private ExtrasBean extras;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(ExtrasBean extras) {
            this.extras = extras;
        }

        /** Base of a body's extras; type names their kind (e.g. "rebot"). */
        public static class ExtrasBean {
            /**
             * Protected, so only subclasses and code in the same package can reach it.
             */
            protected String type;
        }
    }
}
