/*
 * Empty subclass of the JPush message service that inherits all of its behaviour unchanged.
 */
package com.drarirel.veltania.push;

import cn.jpush.android.service.JPushMessageService;

public final class VeltaNiaPushMessageService extends JPushMessageService {

}
