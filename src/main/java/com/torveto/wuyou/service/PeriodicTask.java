/*
 * Reschedules itself five minutes ahead before each warning fetch, so a failing fetch does not
 * stop the later ones.
 */
package com.torveto.wuyou.service;

class PeriodicTask implements Runnable {

    final LaunchService service;

    PeriodicTask(LaunchService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.handler.postDelayed(this, 300000);
        service.warningFetcher.requestNearbyWarnings();
    }
}
