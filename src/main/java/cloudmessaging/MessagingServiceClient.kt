/*
 * Exposes a ServiceProxy as the RemoteClient service, returned unchanged by getService.
 */
package cloudmessaging

import common.RemoteClient

class MessagingServiceClient(private val proxy: ServiceProxy) : RemoteClient {
    override fun getService(): Any? = proxy
}
