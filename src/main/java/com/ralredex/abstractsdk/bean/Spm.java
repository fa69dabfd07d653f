/*
 * Gson model of the order reply read by PayOrderCallback: a result code, an error text and a Pm
 * block describing the created order. That callback treats a result of 1 as success and uses only
 * error and info.orderID. The other Pm fields hold the order's amount, ids, names, times and an
 * extend string.
 */
package com.ralredex.abstractsdk.bean;

public class Spm {
    private int result;
    private Pm info;
    /**
     * Stays empty rather than null when the reply has no error key, so onPayFail then gets an
     * empty message.
     */
    private String error = "";

    public String getError() {
        return error;
    }

    /**
     * Null when the reply has no info object; PayOrderCallback reads it only after a result of 1.
     */
    public Spm.Pm getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfo(Spm.Pm info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Gson matches these fields to JSON keys by name, so the mixed spellings such as orderID,
     * notice_url and addtime must stay as they are or the values stay unset.
     */
    public static class Pm {
        /**
         * createdTime and addtime are kept as raw strings; nothing here parses them as dates.
         */
        private String createdTime;
        /**
         * An int, so Gson rejects a fractional amount such as 1.5 with a parse error instead of
         * rounding it.
         */
        private int money;//order支付金额
        private String notice_url;
        private String orderID;//订单id
        private String partner;
        private String productBody;
        private String productName;// 商品名称
        private String roleID;
        private String roleName;
        private String serverID;
        private String serverName;
        private String addtime;
        /**
         * extend starts empty while every other string field starts null.
         */
        private String extend = "";

        public String getAddtime() {
            return addtime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getExtend() {
            return extend;
        }

        public int getMoney() {
            return money;
        }

        public String getNotice_url() {
            return notice_url;
        }

        public String getOrderID() {
            return orderID;
        }

        public String getPartner() {
            return partner;
        }

        public String getProductBody() {
            return productBody;
        }

        public String getProductName() {
            return productName;
        }

        public String getRoleID() {
            return roleID;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getServerID() {
            return serverID;
        }

        public String getServerName() {
            return serverName;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setNotice_url(String notice_url) {
            this.notice_url = notice_url;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public void setProductBody(String productBody) {
            this.productBody = productBody;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRoleID(String roleID) {
            this.roleID = roleID;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setServerID(String serverID) {
            this.serverID = serverID;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        /**
         * partner, notice_url and addtime are left out. For a fresh Pm it prints null for most
         * strings, money=0, and extend= with nothing after it.
         */
        @Override
        public String toString() {
            return "Pm [createdTime=" + createdTime + ", money=" + money + ", orderID=" + orderID + ", productBody=" + productBody + ", productName=" + productName
                    + ", roleID=" + roleID + ", roleName=" + roleName + ", serverID=" + serverID + ", serverName=" + serverName + ", extend=" + extend + "]";
        }
    }

}
