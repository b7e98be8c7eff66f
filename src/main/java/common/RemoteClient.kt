/*
 * Returns an untyped service object; MessagingServiceClient returns its ServiceProxy.
 */
package common

interface RemoteClient {
    fun getService(): Any?
}
