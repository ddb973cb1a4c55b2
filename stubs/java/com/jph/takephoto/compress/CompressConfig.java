/* Stand-in for the TakePhoto library (com.jph.takephoto, not served here): how taken images are
 * compressed: the longest side in pixels (or Luban's width/height limits), the largest file size
 * in bytes, and whether the raw file is kept beside the compressed copy. */
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;
    private LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        if (options.getMaxSize() > 0) {
            config.maxSize = options.getMaxSize();
        }
        return config;
    }

    /** true keeps the original file and writes the compressed copy beside it. */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    /** Largest file size in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest width in pixels (0 = no limit). */
    public int getMaxWidth() {
        return lubanOptions != null ? lubanOptions.getMaxWidth() : maxPixel;
    }

    /** Largest height in pixels (0 = no limit). */
    public int getMaxHeight() {
        return lubanOptions != null ? lubanOptions.getMaxHeight() : maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
