/*
 * Serves only as the outer name for ResultEntity, which pairs a display name with a code that
 * callers fill through the setters.
 */
package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Holder of the power entries PostEditActivity builds from R.array.powername / powercode.
 */
public class GetPowerResultBean implements Serializable {


    /**
     * A mutable entry; nothing ties the name to the code except the caller setting both.
     */
    public static class ResultEntity implements Serializable {

        private String powerName;
        private String powerCode;

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public String getPowerCode() {
            return powerCode;
        }

        public void setPowerCode(String powerCode) {
            this.powerCode = powerCode;
        }
    }
}
