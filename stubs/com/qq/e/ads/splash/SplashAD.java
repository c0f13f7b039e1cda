// Stand-in for the GDT SDK's SplashAD.
package com.qq.e.ads.splash;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
}
