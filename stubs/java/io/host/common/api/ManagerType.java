// Stands in for the web runtime's core (an engine not in this repository): the managers a dispatched message goes to.
package io.host.common.api;

public enum ManagerType {
    AppMgr,
    FeatureMgr,
    WindowMgr
}
