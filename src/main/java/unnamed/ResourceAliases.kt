package unnamed

// The states of a Resource under the names the main screen, its tabs and the sign-in screens use.

typealias SuccessResource<T> = Resource.Success<T>

typealias ErrorResource<T> = Resource.Fail<T>

typealias LoadingResource = Resource.Loading

typealias IdleResource = Resource.Idle

typealias EmptyResource = Resource.Empty

typealias ResourceLoading = Resource.Loading

typealias EmptyResult = Resource.Empty

typealias ChangeEvent<T> = Resource.Success<T>
