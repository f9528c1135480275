/*
 * Builds a coroutine scope from a newly created job combined with the main dispatcher from
 * ServiceHolder.
 */
package unnamed

fun createScope(): CoroutineScope {
  val supervisor = JobFactory.create() as AtomicsHolder
  val mainDispatcher = ServiceHolder.main()
  val context = supervisor + mainDispatcher
  return CoroutineScopeFactory.create(context)
}
