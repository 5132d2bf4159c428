/*
 * Emits a DismissEvent that wraps the given event through the owner's emitter, and does nothing
 * when there is no emitter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker(private val owner: EmitterOwner, private val event: OpenEvent) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dropOldestEmitter = owner.emitter
        if (dropOldestEmitter != null) {
            (dropOldestEmitter as DropOldestEmitter).tryEmit(DismissEvent(event))
        }
    }
}
