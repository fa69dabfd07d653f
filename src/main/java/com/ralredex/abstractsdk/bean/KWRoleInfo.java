/*
 * Describes the player's role for the SDK: server, role id and name, level, in-game balance, party
 * and vip level, all as strings. getShowMsg joins every field into a labelled multi-line text,
 * server name first.
 */
package com.ralredex.abstractsdk.bean;

public class KWRoleInfo {

    /**
     * Besides the empty-string ids and names, roleLevel, balance and vip start at "0" and
     * partyName at a placeholder text, so an unset role still prints readable values.
     */
    private String serverId = "";
    /**
     * 服务器名
     */
    private String serverName = "";
    /**
     * 游戏内角色id
     */
    private String roleId = "";
    /**
     * 游戏内角色名称
     */
    private String roleName = "";
    /**
     * 游戏内角色等级
     */
    private String roleLevel = "0";
    /**
     * 游戏内角色余额
     */
    private String balance = "0";
    /**
     * 帮派
     */
    private String partyName = "无帮派";
    /**
     * vip等级
     */
    private String vip = "0";

    public String getBalance() {
        return balance;
    }

    public String getPartyName() {
        return partyName;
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

    /**
     * Values are appended as stored with no trimming; a setter given null makes its line end in
     * null. Example: with only defaults the level line reads 游戏内角色等级：0.
     */
    public String getShowMsg() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("服务器名：");
        buffer.append(serverName);
        buffer.append("\n服务器id:");
        buffer.append(serverId);
        buffer.append("\n游戏内角色id:");
        buffer.append(roleId);
        buffer.append("\n游戏内角色名称：");
        buffer.append(roleName);
        buffer.append("\n游戏内角色等级：");
        buffer.append(roleLevel);
        buffer.append("\n游戏币余额：");
        buffer.append(balance);
        buffer.append("\n帮派：");
        buffer.append(partyName);
        buffer.append("\nvip等级：");
        buffer.append(vip);

        return buffer.toString();
    }

    public String getVip() {
        return vip;
    }

    /**
     * Setters store their argument unchecked, so balance and vip may hold any text, not only
     * numbers.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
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

    public void setVip(String vip) {
        this.vip = vip;
    }
}
