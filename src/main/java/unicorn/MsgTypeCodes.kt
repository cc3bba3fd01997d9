package unicorn

import com.qiyukf.unicorn.api.event.UnicornEventBase

/**
 * Handles the customer-service SDK's event type 5 (the app keeps the SDK's default behaviour).
 */
class MsgTypeCodes : UnicornEventBase
