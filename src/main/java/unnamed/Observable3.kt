package unnamed

/** A relay that holds its latest value (RxRelay's BehaviorRelay). */
typealias Observable3<T> = com.jakewharton.rxrelay2.BehaviorRelay<T>
