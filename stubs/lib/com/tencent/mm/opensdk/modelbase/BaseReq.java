// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a service SDK; no WeChat app, no network, no keys; only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
