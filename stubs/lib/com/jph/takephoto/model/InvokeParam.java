// Stand-in for TakePhoto (com.jph.takephoto): not served by Maven Central; only the members this app calls.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * A TakePhoto call held back while its permissions are asked for: the proxy, the method and its
 * arguments.
 */
public class InvokeParam {
    private Object proxy;
    private Method method;
    private Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
