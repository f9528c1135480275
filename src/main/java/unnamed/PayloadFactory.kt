/*
 * Wraps Payloads.create; the name-only variant always passes 1 first.
 */
package unnamed

@ResultFactory
fun createResult(value1: Int, value2: String): Payload = Payloads.create(value1, value2)

@ShorthandFactory
@ResultFactory
fun createResultForName(name: String): Payload = Payloads.create(1, name)
