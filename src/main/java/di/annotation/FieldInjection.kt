package di.annotation

/** Marks a constructor or field for the dependency injector; javax.inject's @Inject. */
typealias FieldInjection = javax.inject.Inject
