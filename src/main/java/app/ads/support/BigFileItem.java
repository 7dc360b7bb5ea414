/*
 * A snapshot of one file taken at construction; later changes to the file on disk are not
 * reflected.
 */
package app.ads.support;

import com.security.base.bean.BaseCheckBean;

import java.io.File;

/**
 * One file found on storage by FileUtils: path, name and size in bytes.
 */
public class BigFileItem extends BaseCheckBean {
    private final String path;
    private final String name;
    private final long size;

    public BigFileItem(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
        // File.length gives 0 for a missing or unreadable file, so such items sort last by size.
        this.size = file.length();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
