/*
 * Builds vivo's payment request for one order by copying the order and its role fields into a
 * VivoPayInfo, then adds a signature. The signature covers only appId and the six order fields
 * placed in a TreeMap, so they are joined in name order. The role fields and the uid are sent with
 * the request but are not signed. md5 returns lowercase hex and is used twice: once on the pay key
 * and once on the joined string.
 */
package com.draneren.fishing.a;

import android.text.TextUtils;

import com.draneren.fishing.a.bean.OrderBean;
import com.draneren.fishing.a.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class VivoSign {

    public static VivoPayInfo createPayInfo(String uid, OrderBean order) {
        // The order must carry a role, because its fields are read in the builder chain below
        // without a null check.
        RoleInfoBean role = order.getRoleInfoBean();

        // TreeMap keeps the keys sorted, and getVivoSign relies on that order when it joins the
        // name=value pairs.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appId", Config.APP_ID);
        params.put("cpOrderNumber", order.getCpOrderNumber());
        params.put("extInfo", order.getExtInfo());
        params.put("notifyUrl", order.getNotifyUrl());
        params.put("orderAmount", order.getOrderAmount());
        params.put("productDesc", order.getProductDesc());
        params.put("productName", order.getProductName());

        return new VivoPayInfo.Builder()
                .setAppId(Config.APP_ID)
                .setCpOrderNo(order.getCpOrderNumber())
                .setExtInfo(order.getExtInfo())
                .setNotifyUrl(order.getNotifyUrl())
                .setOrderAmount(order.getOrderAmount())
                .setProductName(order.getProductName())
                .setProductDes(order.getProductDesc())
                .setBalance(role.getBalance())
                .setVipLevel(role.getVip())
                .setRoleLevel(role.getRoleLevel())
                .setParty(role.getParty())
                .setRoleId(role.getRoleId())
                .setRoleName(role.getRoleName())
                .setServerName(role.getServerName())
                .setExtUid(uid)
                .setVivoSignature(getVivoSign(params, Config.APP_Pay_KEY))
                .build();
    }

    /**
     * 非空参数按名称排序，拼成 name=value&...，末尾加 & 与密钥的 MD5，再整体取 MD5
     */
    private static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null and empty values are left out of the string. For example, an empty notifyUrl
            // gives "...&extInfo=...&orderAmount=...", with no notifyUrl pair.
            if (!TextUtils.isEmpty(entry.getValue())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The trailing & of the last pair stays and the key's digest follows it. For a=1 and key
        // k, the result is md5("a=1&" + md5("k")).
        return md5(sb.append(md5(key)).toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking to 0..255 and formatting with %02x give two lowercase digits per byte,
                // so the 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Java runtimes are required to provide both MD5 and UTF-8, so this only turns the
            // checked exceptions into an unchecked one.
            throw new RuntimeException(e);
        }
    }
}
