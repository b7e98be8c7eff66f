/*
 * Runs a messaging request end to end against a local service. request builds a kind 10 ServiceHub
 * from a client and a MessagingRequest carrying "hi", hands the hub the service client and a
 * TaskCompletion, and returns the completion. The tests expect the answer bundle to echo the
 * message and to report the package's versionCode as clientVersion.
 */
package jobs

import android.content.ContextWrapper
import android.os.Bundle
import app.bridge.ServiceHub
import cloudmessaging.MessagingClient
import cloudmessaging.MessagingServiceClient
import cloudmessaging.ServiceProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.CloudMessagingService
import rpc.MessagingRequest
import tasks.TaskCompletion

@RunWith(RobolectricTestRunner::class)
class CloudMessagingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun request(client: MessagingClient): TaskCompletion {
        val completion = TaskCompletion()
        val data = Bundle().apply { putString("message", "hi") }
        ServiceHub(10, client, MessagingRequest(data))
            .accept(MessagingServiceClient(ServiceProxy(CloudMessagingService())), completion)
        return completion
    }

    @Test
    fun requestReachesServiceAndCompletesWithAnswer() {
        // Sets the package's versionCode through the Robolectric shadow, so the expected
        // clientVersion is 42.
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 42
        val task = request(MessagingClient(app)).task
        // The task must already be complete here, so the whole exchange must finish synchronously
        // inside request.
        assertTrue(task.succeeded())
        val answer = task.resultValue() as Bundle
        assertEquals(42, answer.getInt("clientVersion"))
        assertEquals("hi", answer.getString("message"))
    }

    @Test
    fun failedPackageLookupSendsVersionZero() {
        // No package has this name, so the lookup fails and the test expects clientVersion 0;
        // getting the -1 default would mean the key was missing.
        val unknown = object : ContextWrapper(app) {
            override fun getPackageName() = "app.not.installed"
        }
        assertEquals(0, (request(MessagingClient(unknown)).task.resultValue() as Bundle).getInt("clientVersion", -1))
    }
}
