package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Dish or category ranking from getAppGoodStatistics / getAppCateStatistics:
 * {"code":"100","result":[{...}]}. The four figures are only shown as text, so they are
 * kept as BigDecimal and accept whole or decimal numbers.
 */
public class CuisineStatisticsBean implements Serializable {

    private String code;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /** dish name (dish ranking) */
        private String name;
        /** category name (category ranking) */
        private String menuname;
        /** sales amount, ranking type 1 */
        private BigDecimal totalPrice;
        /** portions, ranking type 2 */
        private BigDecimal number;
        /** amount before discount, ranking type 3 */
        private BigDecimal exnumber;
        /** quantity sold, ranking type 4 */
        private BigDecimal sellNumber;

        public String getName() {
            return name;
        }

        public String getMenuname() {
            return menuname;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public BigDecimal getNumber() {
            return number;
        }

        public BigDecimal getExnumber() {
            return exnumber;
        }

        public BigDecimal getSellNumber() {
            return sellNumber;
        }
    }
}
