// Stand-in for the Datadog SDK's context provider: the SDK context and the RUM attributes.
package provider

import sdkcontext.SdkContext

interface CoreContextProvider {
    fun getContext(): SdkContext
    fun getRumAttributes(): Map<String, Any?>
}
