/*
 * Plain beans for appointment times: each day bean carries a label and a list of time items, and
 * each item carries only a label.
 */
package com.ch999.cart.model;

import java.util.List;

/** Appointment-to-shop times: days, each holding its time items. */
public class StockStateTimeData {
    /**
     * Static, so instances need no enclosing StockStateTimeData; items has a getter but no setter.
     */
    public static class AppointToShopTimeBean {
        private String label;
        private List<ItemBeanX> items;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ItemBeanX> getItems() {
            return items;
        }

        public static class ItemBeanX {
            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
