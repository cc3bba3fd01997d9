package miniprogram

/**
 * What the WeChat pay mini program sent back when it closed (its extMsg, a JSON recharge result),
 * posted on the EventBus for the purchase page.
 */
data class MiniProgramExtMsg(val extMsg: String?)
