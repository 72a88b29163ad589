/*
 * Wall-clock timer for one named step that logs elapsed times through Logger. startTime stays
 * fixed, lastTime moves only on finish, and recordPoint measures from lastTime without moving it.
 */
package io.app.util;

import io.app.core.common.support.Logger;

class TimerEntry {
    String name;
    String tag;
    long pointTime;
    long lastTime;
    long wholeUseTime;
    long startTime;

    TimerEntry(String name) {
        this.name = name;
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime = currentTimeMillis;
        this.pointTime = currentTimeMillis;
        this.lastTime = currentTimeMillis;
    }

    TimerEntry(String name, String tag) {
        this(name);
        this.tag = tag;
    }

    /**
     * Repeated calls all measure from the same lastTime, so the intervals keep growing until
     * finish or finishStep runs.
     */
    long recordPoint(String label) {
        long from = this.lastTime;
        this.pointTime = System.currentTimeMillis();
        long useTime = this.pointTime - from;
        Logger.debug("useTime", "name :" + this.name + "; <<-- " + label + " -->> pointTime = " + useTime);
        return useTime;
    }

    void finish() {
        this.lastTime = System.currentTimeMillis();
        this.wholeUseTime = this.lastTime - this.startTime;
        Logger.debug("useTime", "name :" + this.name + "; <<-- " + this.tag + " -->> wholeUseTime = " + this.wholeUseTime);
    }

    /**
     * Logs the time since the previous finish: created at 0, calls at 100 and 250 log 100 and 150,
     * and wholeUseTime becomes 250.
     */
    void finishStep(String label) {
        long from = this.lastTime;
        finish();
        Logger.info("useTime", "name :" + this.name + "; <<-- " + label + " -->> useTime = " + (this.lastTime - from));
    }
}
