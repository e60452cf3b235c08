// Stand-in for TakePhoto's TImage: one picked or taken photo; getCompressPath() is the file to
// use (the compressed one, or the original when compression is off).
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
