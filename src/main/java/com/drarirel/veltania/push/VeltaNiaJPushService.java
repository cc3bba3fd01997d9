/*
 * Empty subclass of the JPush common service that inherits all of its behaviour unchanged.
 */
package com.drarirel.veltania.push;

import cn.jpush.android.service.JCommonService;

public final class VeltaNiaJPushService extends JCommonService {

}
