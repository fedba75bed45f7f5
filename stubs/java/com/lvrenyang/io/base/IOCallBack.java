package com.lvrenyang.io.base;

/** Stand-in for the lvrenyang IO SDK connection callback (vendor jar, not served). */
public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
