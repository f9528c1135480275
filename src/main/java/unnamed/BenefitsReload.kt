package unnamed

/**
 * The account page's benefits must be loaded again while the account feature toggles have not been
 * fetched once: until then the published benefits may have come without them.
 */
fun AppLocalStorage.shouldReloadBenefits(): Boolean = !isFeatureToggleInitialized()
