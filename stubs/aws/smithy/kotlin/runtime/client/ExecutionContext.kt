// Stand-in for the runtime's per-call context; the deserializers only pass it on.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
