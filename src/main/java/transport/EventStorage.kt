package transport

import measurement.MultiFunction
import providers.InstanceProvider

/** The event store, wired with its clocks, config, schema helper and package-name provider. */
class EventStorage(
    val wallClock: MultiFunction,
    val monotonicClock: MultiFunction,
    val config: StorageConfig,
    val schemaHelper: SchemaHelper,
    val packageNameProvider: InstanceProvider,
)
