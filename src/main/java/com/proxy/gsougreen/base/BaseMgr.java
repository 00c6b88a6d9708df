/*
 * Returns the simple name of the runtime subclass, for example ApiHostMgr for that manager.
 */
package com.proxy.gsougreen.base;

public class BaseMgr {
    protected String getPreMame() {
        return getClass().getSimpleName();
    }
}
