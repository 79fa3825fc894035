package com.prilaren.setting.alibaichuan;

public interface AliWxCallback {
    void unreadCallback(boolean success,final int count);
}
