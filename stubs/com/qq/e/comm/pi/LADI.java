// Stand-in for the GDT SDK's LADI, the base interface of its loaded ads.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    boolean isValid();

    Map<String, Object> getExtraInfo();
}
