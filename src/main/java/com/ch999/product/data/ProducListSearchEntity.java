/*
 * Nests the search result beans: ProductBean holds PorductListEntity, one product with its ppid,
 * name and an optional ad, and ScreeningBean holds ValueBean. The nested classes are static, so
 * each one can be created alone.
 */
package com.ch999.product.data;

/** Product search result: products and screening values. */
public class ProducListSearchEntity {
    public static class ProductBean {
        public static class PorductListEntity {
            private int ppid;
            private String name;
            /**
             * Null unless an ad is attached; a SearchAdvertiseBean can in turn hold a product as
             * its sku.
             */
            private SearchAdvertiseBean searchAdvertiseBean;

            public int getPpid() {
                return ppid;
            }

            public void setPpid(int ppid) {
                this.ppid = ppid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public SearchAdvertiseBean getSearchAdvertiseBean() {
                return searchAdvertiseBean;
            }

            public void setSearchAdvertiseBean(SearchAdvertiseBean searchAdvertiseBean) {
                this.searchAdvertiseBean = searchAdvertiseBean;
            }
        }
    }

    public static class ScreeningBean {
        public static class ValueBean {
        }
    }
}
