package kotlinx.coroutines

/**
 * Awaits for completion of given deferred values without blocking a thread and returns the resulting values.
 * This suspending function is cancellable.
 * An empty collection gives an empty list.
 */
suspend fun <T> awaitAll(deferreds: Collection<Deferred<T>>): List<T> =
    if (deferreds.isEmpty()) emptyList() else AwaitAll(deferreds.toTypedArray()).await()
