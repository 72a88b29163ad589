/*
 * Stand-in for the TakePhoto library's TImage: a taken photo as a local file.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
