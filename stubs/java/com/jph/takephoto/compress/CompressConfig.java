/*
 * Stand-in for the TakePhoto library's CompressConfig: the longest side, in pixels, a taken photo
 * is scaled down to.
 */
package com.jph.takephoto.compress;

public class CompressConfig {
    private final int maxPixel;

    private CompressConfig(int maxPixel) {
        this.maxPixel = maxPixel;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private int maxPixel = 1200;

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(maxPixel);
        }
    }
}
