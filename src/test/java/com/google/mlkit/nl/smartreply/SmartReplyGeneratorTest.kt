package com.google.mlkit.nl.smartreply

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The generator's checks on a conversation, on the client that the thread screen gets from SmartReply.getClient. */
@RunWith(RobolectricTestRunner::class)
class SmartReplyGeneratorTest {
    private fun messagesAt(vararg times: Long) = times.map { TextMessage.createForLocalUser("sent at $it", it) }

    @Test
    fun onlyTheLastTenMessagesAreReadAndTheyMustBeOldestFirst() {
        // on a device ML Kit's init provider (in the manifest) starts its context once per process; here the
        // test does, from the same manifest entries, and the context lives on through the later tests
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val generator = SmartReply.getClient()
        val unsorted = assertThrows(IllegalArgumentException::class.java) { generator.suggestReplies(messagesAt(1, 3, 2)) }
        assertEquals("Please sort text messages in chronological order", unsorted.message)
        assertThrows(IllegalArgumentException::class.java) { generator.suggestReplies(emptyList()) }
        // an eleventh message, older than the ten and out of their order, is not read
        val task = generator.suggestReplies(messagesAt(99, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10))
        await(task)
        generator.close()
        assertThrows(IllegalStateException::class.java) { generator.suggestReplies(messagesAt(1)) }
    }

    private fun await(task: Task<*>) {
        for (round in 0 until 400) {
            if (task.isComplete) return
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the generator answered", task.isComplete)
    }
}
