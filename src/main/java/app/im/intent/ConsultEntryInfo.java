/*
 * Holds one consult entry. The entrance fields are fixed at construction, while the scene, order
 * and product can change later; order and product stay null until their setters run. Whether the
 * welcome is shown is worked out from the current scene, so a later setScene changes what
 * isShowWelcome answers.
 */
package app.im.intent;

/** A consult entry parsed from the chat intent: scene, entrance (fromType, fromId) and the order or product consulted. */
public class ConsultEntryInfo {
    private int scene;
    private final String fromType;
    private final String fromId;
    private OrderRef orderInfo;
    private ProductRef productInfo;

    public ConsultEntryInfo(int scene, String fromType, String fromId) {
        this.scene = scene;
        this.fromType = fromType;
        this.fromId = fromId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getFromType() {
        return fromType;
    }

    public String getFromId() {
        return fromId;
    }

    public OrderRef getOrderInfo() {
        return orderInfo;
    }

    public void setOrder(OrderRef order) {
        orderInfo = order;
    }

    public ProductRef getProductInfo() {
        return productInfo;
    }

    public void setProduct(ProductRef product) {
        productInfo = product;
    }

    /** The full welcome (quick menu, self-service list) belongs to the default scene only. */
    public boolean isShowWelcome() {
        // Reads the scene each time it is called instead of caching the answer.
        return ConsultIntentExtras.INSTANCE.isDefaultScene(scene);
    }
}
