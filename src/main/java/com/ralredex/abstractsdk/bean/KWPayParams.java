/*
 * Holds the details of one purchase: order ID, product and display names, price, quantity, server,
 * role and a free extension string. It is Parcelable so it can travel as an Intent extra, and
 * getShowMsg builds a labelled multi-line summary for display. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.ralredex.abstractsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KWPayParams implements Parcelable {
    /**
     * 游戏订单号
     */
    private String gameOrderId = "";
    /**
     * 支付物品名
     */
    private String productName = "";
    /**
     * 支付物品显示名
     */
    private String showGoodsName = "";
    /**
     * 支付物品价格
     */
    private int price;
    /**
     * 购买商品数量
     */
    private int buyNum;
    /**
     * 游戏服务器id
     */
    private String serverId = "";
    /**
     * 游戏服务器名称
     */
    private String serverName = "";
    /**
     * 人物id
     */
    private String roleId = "";
    /**
     * 人物名称
     */
    private String roleName = "";
    /**
     * 人物等级
     */
    private String roleLevel;
    /**
     * 其他自定义信息
     */
    private String extension;

    /**
     * Android finds this static field by its name when unparcelling, for example when an activity
     * reads the payParams extra, so it must stay public, static and named CREATOR.
     */
    public static final Creator<KWPayParams> CREATOR = new Creator<KWPayParams>() {
        @Override
        public KWPayParams createFromParcel(Parcel in) {
            return new KWPayParams(in);
        }

        @Override
        public KWPayParams[] newArray(int size) {
            return new KWPayParams[size];
        }
    };

    /**
     * Reads three strings, two ints, then six strings, exactly as writeToParcel writes them;
     * swapping any two reads would shift every later value. A null written for a string comes back
     * as null, replacing the empty-string default.
     */
    protected KWPayParams(Parcel in) {
        gameOrderId = in.readString();
        productName = in.readString();
        showGoodsName = in.readString();
        price = in.readInt();
        buyNum = in.readInt();
        serverId = in.readString();
        serverName = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        roleLevel = in.readString();
        extension = in.readString();
    }

    /**
     * Here gameOrderId and the name, server and role fields start as empty strings, roleLevel and
     * extension as null, and price and buyNum as 0.
     */
    public KWPayParams() {
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getExtension() {
        return extension;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public int getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getShowGoodsName() {
        return showGoodsName;
    }

    /**
     * serverName and extension are left out. StringBuffer appends a null roleLevel as the text
     * null. Example: buyNum 2 and price 600 give the lines 商品数量：2 and 支付金额：600.
     */
    public String getShowMsg() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("订单号：");
        buffer.append(gameOrderId);
        buffer.append("\n商品名称：");
        buffer.append(productName);
        buffer.append("\n商品数量：");
        buffer.append(buyNum);
        buffer.append("\n展示商品名称：");
        buffer.append(showGoodsName);
        buffer.append("\n支付金额：");
        buffer.append(price);
        buffer.append("\n服务器id：");
        buffer.append(serverId);
        buffer.append("\n游戏内角色id:");
        buffer.append(roleId);
        buffer.append("\n名称：");
        buffer.append(roleName);
        buffer.append("\n等级：");
        buffer.append(roleLevel);

        return buffer.toString();
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * PayOrderCallback overwrites this with the server's order ID before payment.
     */
    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setShowGoodsName(String showGoodsName) {
        this.showGoodsName = showGoodsName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; adding a field means adding it in both
        // places at the same position.
        dest.writeString(gameOrderId);
        dest.writeString(productName);
        dest.writeString(showGoodsName);
        dest.writeInt(price);
        dest.writeInt(buyNum);
        dest.writeString(serverId);
        dest.writeString(serverName);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(roleLevel);
        dest.writeString(extension);
    }
}
