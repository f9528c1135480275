package unnamed

/** A stream of values (RxJava's Observable). */
typealias f8c<T> = io.reactivex.Observable<T>
