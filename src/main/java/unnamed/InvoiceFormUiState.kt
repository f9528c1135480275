package unnamed

/** The e-fapiao form's inputs, errors and flags, as the form screen shows them. */
typealias InvoiceFormUiState = EFapiaoFormState
