package com.ralrobex.app.security.tool.hot_tools.clipboard;

import com.security.base.bean.BaseCheckBean;

/**
 * One text item of the clipboard's primary clip, with the time the clip was set (0 when unknown).
 */
public class ClipBean extends BaseCheckBean {
    private final String content;
    private final long time;

    public ClipBean(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
