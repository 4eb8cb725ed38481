// Stand-in for the vivo union SDK: the sign-in, billing and phone-feature service is not rebuilt here.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {

    private final String text;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaId, String serviceAreaName) {
        text = roleId + "/" + roleLevel + "/" + roleName + "/" + serviceAreaId + "/" + serviceAreaName;
    }

    @Override
    public String toString() {
        return text;
    }
}
