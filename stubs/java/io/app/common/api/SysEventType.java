// Stands in for the web runtime's core (an engine not in this repository): the activity and system events the runtime is told of.
package io.app.common.api;

public enum SysEventType {
    onActivityResult,
    onCreateOptionMenu,
    onKeyDown,
    onKeyLongPress,
    onKeyUp,
    onPause,
    onResume,
    onSimStateChanged,
    onDeviceNetChanged,
    onNewIntent,
    onConfigurationChanged,
    onKeyboardShow,
    onKeyboardHide
}
