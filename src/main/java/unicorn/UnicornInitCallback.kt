package unicorn

import android.content.Context
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * The image loader handed to the customer-service SDK when it is configured.
 */
class UnicornInitCallback(val context: Context) : UnicornImageLoader
