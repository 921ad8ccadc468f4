package unnamed

/**
 * The body of a flow: it emits its values into the receiving collector.
 */
typealias CollectBlock = suspend ValueReceiver.() -> Unit
