// Stand-in for the WeChat SDK's API interface, which no registry serves.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
