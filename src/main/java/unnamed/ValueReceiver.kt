package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector of untyped values.
 */
typealias ValueReceiver = FlowCollector<Any?>
