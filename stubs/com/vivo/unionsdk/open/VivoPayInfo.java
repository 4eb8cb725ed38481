// Stand-in for the vivo union SDK: the sign-in, billing and phone-feature service is not rebuilt here.
package com.vivo.unionsdk.open;

import java.util.Map;
import java.util.TreeMap;

public class VivoPayInfo {

    private final Map<String, String> params = new TreeMap<String, String>();

    @Override
    public String toString() {
        return params.toString();
    }

    public static class Builder {

        private final VivoPayInfo info = new VivoPayInfo();

        private Builder put(String name, String value) {
            info.params.put(name, value);
            return this;
        }

        public Builder setAppId(String v) { return put("appId", v); }
        public Builder setCpOrderNo(String v) { return put("cpOrderNumber", v); }
        public Builder setExtInfo(String v) { return put("extInfo", v); }
        public Builder setNotifyUrl(String v) { return put("notifyUrl", v); }
        public Builder setOrderAmount(String v) { return put("orderAmount", v); }
        public Builder setProductName(String v) { return put("productName", v); }
        public Builder setProductDes(String v) { return put("productDesc", v); }
        public Builder setBalance(String v) { return put("balance", v); }
        public Builder setVipLevel(String v) { return put("vip", v); }
        public Builder setRoleLevel(String v) { return put("roleLevel", v); }
        public Builder setParty(String v) { return put("party", v); }
        public Builder setRoleId(String v) { return put("roleId", v); }
        public Builder setRoleName(String v) { return put("roleName", v); }
        public Builder setServerName(String v) { return put("serverName", v); }
        public Builder setExtUid(String v) { return put("extUid", v); }
        /**
         * The stub only stores the signature; vivo's payment service checks it against the signed
         * fields.
         */
        public Builder setVivoSignature(String v) { return put("vivoSignature", v); }

        public VivoPayInfo build() {
            return info;
        }
    }
}
