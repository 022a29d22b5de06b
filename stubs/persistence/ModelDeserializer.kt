// Stand-in for the Datadog SDK's deserializer: turns a stored model back into its object.
package persistence

interface ModelDeserializer {
    /** The object read from [model], or null when it can't be read. */
    fun deserialize(model: Any?): Any?
}
