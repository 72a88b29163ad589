package io.app.util;

import io.app.core.common.support.Logger;

/**
 * Times one named span; all values are in milliseconds.
 */
class TimerEntry {
    String name;
    String tag;
    long pointTime;
    long lastTime;
    long wholeUseTime;
    long startTime;

    TimerEntry(String str) {
        this.name = str;
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime = currentTimeMillis;
        this.pointTime = currentTimeMillis;
        this.lastTime = currentTimeMillis;
    }

    TimerEntry(String str, String str2) {
        this(str);
        this.tag = str2;
    }

    /**
     * Measures from lastTime, set at creation or the last finish, and leaves lastTime unchanged.
     */
    long recordPoint(String str) {
        long j = this.lastTime;
        this.pointTime = System.currentTimeMillis();
        long j2 = this.pointTime - j;
        Logger.debug("useTime", "name :" + this.name + "; <<-- " + str + " -->> pointTime = " + j2);
        return j2;
    }

    void finish() {
        // Moves lastTime forward, so later recordPoint and finishStep calls measure from here.
        this.lastTime = System.currentTimeMillis();
        this.wholeUseTime = this.lastTime - this.startTime;
        Logger.debug("useTime", "name :" + this.name + "; <<-- " + this.tag + " -->> wholeUseTime = " + this.wholeUseTime);
    }

    void finishStep(String str) {
        // Keeps the previous lastTime to report only this step's duration.
        long j = this.lastTime;
        finish();
        Logger.info("useTime", "name :" + this.name + "; <<-- " + str + " -->> useTime = " + (this.lastTime - j));
    }
}
