package unnamed

/**
 * A flow that emits its values into the collector given to collect.
 */
interface CollectableFlow {
    suspend fun collect(collector: ValueReceiver?)
}
