/*
 * Mutable holder for device, app, order and role values, all defaulting to empty strings. Its
 * encoders write rsdk plus the goods, server and role fields into a JSON string under fixed
 * uppercase keys. The two-argument overload can add one more caller-given pair.
 */
package com.sp.analytics;

import android.text.TextUtils;

import org.json.JSONObject;

public class AnalyticsInfo {
    public boolean isDebugAnalytics = false; //是否开启Analytics调试模式
    public String IMEI = "";
    public String OAID = "";
    public String androidId = "";
    public String versionCode = "";
    public String spAppID = "";
    public String sdkversion = "";
    public String gameId = ""; //游戏Id
    public String rsdk = ""; //渠道Id
    public String openid = "";
    public String gameRandomId = ""; //游戏订单Id
    public String payType = ""; //支付类型
    public String price = ""; //价格
    public String goodsId = ""; //道具Id
    public String goodsName = ""; //道具名称
    public String serverName = ""; //服务器名称
    public String roleId = ""; //角色Id
    public String roleName = ""; //角色名称
    public String roleLevel = ""; //角色等级

    /**
     * Returns the JSON built so far even if a put throws, because the exception is only printed.
     */
    public String encodeExtensionJson() {
        JSONObject exInfo = new JSONObject();
        try {
            exInfo.put("rsdk", rsdk);
            exInfo.put("GOODS_ID", goodsId);
            exInfo.put("GOODS_NAME", goodsName);
            exInfo.put("SERVER_NAME", serverName);
            exInfo.put("ROLE_ID", roleId);
            exInfo.put("ROLE_NAME", roleName);
            exInfo.put("ROLE_LEVEL", roleLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return exInfo.toString();
    }

    public String encodeExtensionJson(String key, String value) {
        JSONObject exInfo = new JSONObject();
        try {
            exInfo.put("rsdk", rsdk);
            exInfo.put("GOODS_ID", goodsId);
            exInfo.put("GOODS_NAME", goodsName);
            exInfo.put("SERVER_NAME", serverName);
            exInfo.put("ROLE_ID", roleId);
            exInfo.put("ROLE_NAME", roleName);
            exInfo.put("ROLE_LEVEL", roleLevel);
            // A null or empty key adds nothing, so the result matches the no-argument version.
            if(!TextUtils.isEmpty(key)){
                // A key that is already present, such as "ROLE_ID", overwrites that field.
                // Appending "" stores a null value as the string "null"; for example, key "score"
                // with value 12 adds "score":"12".
                exInfo.put(key, value+"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return exInfo.toString();
    }
}
