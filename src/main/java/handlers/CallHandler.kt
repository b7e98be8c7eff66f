/*
 * Handles a share method call and reports the outcome through the given CallResult.
 */
package handlers

import app.bridge.ChannelCall
import results.CallResult

interface CallHandler {
    fun handleShare(call: ChannelCall, result: CallResult)
}
