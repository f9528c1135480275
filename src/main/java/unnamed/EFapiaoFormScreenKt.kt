/*
 * Lays out a scrollable invoice request form in Compose: a decorated card with invoice-type and
 * receive-type switches, a contact field, customer name, tax number and address fields, and a
 * preview button, with a loading overlay and alert popups on top. Field edits go straight to
 * EFapiaoViewModel setters, and the form is redrawn from the view model's collected formStateFlow.
 * Content owns the shared state: one ScrollState used by both the outer scrolling column and the
 * card's SmartScrollColumn, plus a width fraction and field index that the name and tax fields
 * write and the surrounding suggestion drop-down reads. Picking a suggestion resets the fraction
 * and hands the customer to the view model. EFapiaoFormScreen separately watches the passed load
 * and form-state flows to choose which overlay or popup to show.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCategory
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel

/** This length in pixels at the screen's density. */
@Composable
private fun Dp.toPxValue(): Float = with(LocalDensity.current) { this@toPxValue.toPx() }

/**
 * Draws the card's top edge decoration: a 12dp-tall strip with a 9dp-radius circle centered 4dp
 * down on each side edge, in the given color. Because the centers sit at x = 0 and x = width, half
 * of each circle extends past the canvas horizontally.
 */
@Composable
private fun TopDivider(color: Color) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Converted here, in composable scope, because toPxValue needs LocalDensity and the Canvas
        // draw lambda below works in pixels.
        val radius = 9.dp.toPxValue()
        val centerY = 4.dp.toPxValue()
        Canvas(modifier = Modifier.fillMaxWidth().height(12.dp)) {
            drawEdgeCircles(color, radius, centerY, this)
        }
    }
}

// One circle on the left edge and one on the right edge of the card.
private fun drawEdgeCircles(
    color: Color,
    radius: Float,
    centerY: Float,
    scope: DrawScope,
) {
    // Center x = 0 puts this circle's center exactly on the canvas's left edge.
    scope.drawCircle(
        color = color,
        radius = radius,
        center = Offset(0f, centerY)
    )
    // size.width is the canvas width in pixels, so this circle mirrors the first one on the right
    // edge.
    scope.drawCircle(
        color = color,
        radius = radius,
        center = Offset(scope.size.width, centerY)
    )
}

/**
 * Draws the card's bottom decoration as a row of 6dp-radius dots. The spacing is one diameter plus
 * a 4dp gap; at density 2 that is 24 + 8 = 32 px between centers.
 */
@Composable
private fun BottomDivider(color: Color) {
    val radius = 6.dp.toPxValue()
    val spacing = radius * 2f + 4.dp.toPxValue()
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // With zero height the canvas takes no layout space, and the dots, drawn 3dp below its
        // top, overhang past it.
        Canvas(modifier = Modifier.fillMaxWidth().height(0.dp)) {
            drawDotRow(spacing, color, radius, this)
        }
    }
}

// A row of circles spaced evenly across the width.
private fun drawDotRow(
    spacing: Float,
    color: Color,
    radius: Float,
    scope: DrawScope,
) {
    // The dot count is the whole number of spacings that fit the width; for example, width 1080 px
    // with spacing 32 px gives 33.75, truncated to 33.
    val count = (scope.size.width / spacing).toInt()
    // Starting at 1 leaves no dot at x = 0, and the last center, count * spacing (33 * 32 = 1056
    // in the example), never exceeds the width.
    var i = 1
    while (i <= count) {
        // Every dot shares the same 3dp vertical center, converted to pixels with the draw scope's
        // density.
        scope.drawCircle(
            color = color,
            radius = radius,
            center = Offset(i * spacing, with(scope) { 3.dp.toPx() })
        )
        i++
    }
}

/**
 * Builds one form row: a fixed 88dp label column on the left (12dp of it end padding) and the
 * caller's content stacked in a column to its right. A null label renders as empty text, so the
 * label column still takes its width and the content lines up with labeled rows.
 */
@Composable
private fun LabelContentItem(
    modifier: Modifier = Modifier,
    label: String?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label is offset 10dp down from the row's top, while the content column starts at the
        // top.
        Text(
            text = label ?: "",
            modifier = Modifier.padding(top = 10.dp).width(88.dp).padding(end = 12.dp),
            color = Color(0xFF686D8B),
            style = AppTextTheme.typography.caption
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * Collects the view model's form state and builds scroll configs for the three customer fields. It
 * then hands them, with the shared ScrollState, to SmartScrollColumn, which wraps the card body in
 * a shadowed white rounded background. The MutableStates inside each InputConfig are remembered,
 * so they keep their values across recompositions even though the InputConfig objects are built
 * anew each time.
 */
@Composable
private fun Card(
    viewModel: EFapiaoViewModel,
    amount: Double,
    color: Color,
    sliderFraction: MutableState<Float>,
    fieldIndex: MutableState<Int>,
    scrollState: ScrollState
) {
    val formState = viewModel.formStateFlow.collectAsStateWithLifecycle()

    // needOffset is true only while the name field shows no error text, and the 26dp offset is
    // passed in pixels. A new error message flips needOffset on the next recomposition.
    val nameInputConfig = InputConfig(
        boxRect = remember { mutableStateOf(Rect.Zero) },
        focused = remember { mutableStateOf(false) },
        needOffset = formState.value.customerNameErrorText.isEmpty(),
        offset = 26.dp.toPxValue()
    )

    val taxInputConfig = InputConfig(
        boxRect = remember { mutableStateOf(Rect.Zero) },
        focused = remember { mutableStateOf(false) },
        needOffset = formState.value.customerTaxNumberErrorText.isEmpty(),
        offset = 26.dp.toPxValue()
    )

    // No needOffset or offset is given here, so the address config uses InputConfig's defaults.
    val addressInputConfig = InputConfig(
        boxRect = remember { mutableStateOf(Rect.Zero) },
        focused = remember { mutableStateOf(false) }
    )

    // The items list runs name, tax number, address, the same order those fields appear in
    // CardContent.
    SmartScrollColumn(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
            .coloredShadow(Color(0x14000000L), 0.dp, 10.dp, 0.dp, 0.dp, 0.dp)
            .background(Color(0xFFFFFFFFL), RoundedCornerShape(4.dp)),
        items = listOf(nameInputConfig, taxInputConfig, addressInputConfig),
        state = scrollState,
    ) {
        CardContent(
            color = color,
            viewModel = viewModel,
            formState = formState,
            nameInputConfig = nameInputConfig,
            taxSliderFraction = sliderFraction,
            fieldIndex = fieldIndex,
            taxInputConfig = taxInputConfig,
            addressInputConfig = addressInputConfig
        )
    }
}

/**
 * Shows a two-option switch for the invoice category with a grey tip line below it. Selection
 * index 0 maps to InvoiceCategory.QUANDIAN_ZHUANPIAO and any other index to QUANDIAN_PUPIAO, which
 * is assigned to invoiceType on the form state's current value.
 */
@Composable
private fun ColumnScope.InvoiceTypeSection(viewModel: EFapiaoViewModel) {
    Column {
        hLargeSwitch(
            optionText = stringResource(R.string.e_fapiao_form_invoice_vat),
            optionKey = "invoiceTypeVat",
            optionText2 = stringResource(R.string.e_fapiao_form_invoice_normal),
            optionKey2 = "invoiceTypeNormal",
            onSelectionChanged = {
                val invoiceType = if (it == 0) InvoiceCategory.QUANDIAN_ZHUANPIAO
                else InvoiceCategory.QUANDIAN_PUPIAO
                viewModel.formStateFlow.value.invoiceType = invoiceType
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.e_fapiao_form_invoice_vat_tips),
            color = Color(0xFFAAAAAA),
            style = AppTextTheme.typography.caption
        )
    }
}

/**
 * Index 0 selects ReceiveType.EMAIL and any other index selects ReceiveType.PHONE, passed to the
 * view model's setCategory. ReceiveTypeDetail then swaps its input according to the resulting
 * receiveType.
 */
@Composable
private fun ColumnScope.ReceiveTypeSection(viewModel: EFapiaoViewModel) {
    hLargeSwitch(
        optionText = stringResource(R.string.e_fapiao_form_receive_type_email),
        optionKey = "receiveTypeEmail",
        optionText2 = stringResource(R.string.e_fapiao_form_receive_type_phone),
        optionKey2 = "receiveTypePhone",
        onSelectionChanged = {
            viewModel.setCategory(
                category = if (it == 0) ReceiveType.EMAIL else ReceiveType.PHONE
            )
        }
    )
}

/**
 * Shows the contact input for the current receive type. Both branches read and write the same
 * phoneOrEmailInputText and error text through setContact, and only the test tag and hint differ,
 * so switching type keeps whatever text was typed.
 */
@Composable
private fun ColumnScope.ReceiveTypeDetail(
    viewModel: EFapiaoViewModel,
    formState: State<InvoiceFormUiState>,
) {
    if (formState.value.receiveType == ReceiveType.EMAIL) {
        EFapiaoTextInput(
            tag = "receiveEmail",
            hint = stringResource(R.string.e_fapiao_form_receive_type_email_tips),
            value = formState.value.phoneOrEmailInputText,
            supportingText = formState.value.phoneOrEmailErrorText,
            onValueChange = viewModel::setContact,
        )
    } else {
        EFapiaoTextInput(
            tag = "receivePhone",
            hint = stringResource(R.string.e_fapiao_form_receive_type_phone_tips),
            value = formState.value.phoneOrEmailInputText,
            supportingText = formState.value.phoneOrEmailErrorText,
            onValueChange = viewModel::setContact,
        )
    }
}

/**
 * Renders the customer name input, wired into the smart-scroll config and the suggestion
 * drop-down. Its reported height goes into the shared taxSliderFraction, which Content passes as
 * the drop-down's width. Expanding sets fieldIndex to 0, so the drop-down works in name mode, and
 * collapsing resets the fraction to 0.
 */
@Composable
private fun ColumnScope.CompanyNameField(
    nameInputConfig: InputConfig,
    viewModel: EFapiaoViewModel,
    taxSliderFraction: MutableState<Float>,
    fieldIndex: MutableState<Int>,
    formState: State<InvoiceFormUiState>,
    companyNameResults: State<Resource<List<InvoiceCustomer>>>,
) {
    EFapiaoTextInput(
        modifier = Modifier.smartScrollModifier(nameInputConfig),
        tag = "customerName",
        hint = stringResource(R.string.e_fapiao_form_customer_name),
        value = formState.value.customerNameInputText,
        supportingText = formState.value.customerNameErrorText,
        isSingleLine = true,
        onValueChange = viewModel::setCustomerName,
        onHeightChanged = { value -> taxSliderFraction.value = value },
        onExpandedChange = { isVisible ->
            if (isVisible) fieldIndex.value = 0
            else taxSliderFraction.value = 0f
        }
    )
}

/**
 * Wired the same way as the name field, except that expanding sets fieldIndex to 1, so the
 * drop-down's mode tells the two fields apart while they share one fraction state.
 */
@Composable
private fun ColumnScope.TaxNumberField(
    taxInputConfig: InputConfig,
    viewModel: EFapiaoViewModel,
    taxSliderFraction: MutableState<Float>,
    fieldIndex: MutableState<Int>,
    formState: State<InvoiceFormUiState>,
    taxNumberResults: State<Resource<List<InvoiceCustomer>>>,
) {
    EFapiaoTextInput(
        modifier = Modifier.smartScrollModifier(taxInputConfig),
        tag = "customerTaxNumber",
        hint = stringResource(R.string.e_fapiao_form_customer_tax_number),
        value = formState.value.customerTaxNumberInputText,
        supportingText = formState.value.customerTaxNumberErrorText,
        isSingleLine = true,
        onValueChange = viewModel::setTaxNumber,
        onHeightChanged = { value -> taxSliderFraction.value = value },
        onExpandedChange = { isVisible ->
            if (isVisible) fieldIndex.value = 1
            else taxSliderFraction.value = 0f
        }
    )
}

/**
 * Renders the optional address input. It takes part in smart scrolling but has no height or expand
 * callbacks, so it never opens the suggestion drop-down.
 */
@Composable
private fun ColumnScope.CompanyAddressField(
    addressInputConfig: InputConfig,
    viewModel: EFapiaoViewModel,
    formState: State<InvoiceFormUiState>,
) {
    EFapiaoTextInput(
        modifier = Modifier.smartScrollModifier(addressInputConfig),
        tag = "customerAddress",
        hint = stringResource(R.string.e_fapiao_form_customer_address),
        value = formState.value.customerAddressInputText,
        supportingText = formState.value.customerAddressErrorText,
        isRequired = false,
        onValueChange = viewModel::setCustomerAddress,
    )
}

/**
 * Owns the state shared across the form: the ScrollState, the fraction and field index written by
 * the name and tax fields, and the pending name and tax number of a picked customer. It wraps
 * ContentBody in a drop-down whose width and mode come from that state and whose items are the
 * view model's customerSuggestions.
 */
@Composable
private fun Content(
    viewModel: EFapiaoViewModel,
    amount: Double,
    color: Color,
    onBack: () -> Unit,
    onPreview: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val formState = viewModel.formStateFlow.collectAsStateWithLifecycle()

    // These states are remembered above both the drop-down and the fields, so a field's writes
    // change the values this drop-down reads.
    var taxSliderFraction = remember { mutableStateOf(0f) }
    var fieldIndex = remember { mutableStateOf(0) }
    // onCustomerSelected sets these to the chosen customer's name and tax number.
    var pendingCustomerName = remember { mutableStateOf("") }
    var pendingCustomerTaxNumber = remember { mutableStateOf("") }

    EFapiaoTextInputWithDropDownBox(
        modifier = Modifier.fillMaxSize(),
        width = taxSliderFraction.value,
        mode = fieldIndex.value,
        items = viewModel.customerSuggestions.collectAsStateWithLifecycle().value,
        onItemSelected = { customer ->
            onCustomerSelected(
                taxSliderFraction,
                pendingCustomerName,
                pendingCustomerTaxNumber,
                viewModel,
                customer
            )
        },
        dropDownContent = {
            ContentBody(scrollState, viewModel, amount, color, taxSliderFraction, fieldIndex, onPreview, formState)
        }
    )
}

/**
 * Lays out the card body from top to bottom: the edge-circle divider, invoice type, receive type,
 * an unlabeled contact row, company name, tax number, address, a centered tip in the error color,
 * and the dotted bottom divider. The name and tax rows share taxSliderFraction and fieldIndex with
 * Content through the passed MutableStates.
 */
@Composable
private fun ColumnScope.CardContent(
    color: Color,
    viewModel: EFapiaoViewModel,
    formState: State<InvoiceFormUiState>,
    nameInputConfig: InputConfig,
    taxSliderFraction: MutableState<Float>,
    fieldIndex: MutableState<Int>,
    taxInputConfig: InputConfig,
    addressInputConfig: InputConfig,
) {
    TopDivider(color)
    Spacer(modifier = Modifier.height(12.dp))
    LabelContentItem(
        label = stringResource(R.string.e_fapiao_form_type)
    ) {
        InvoiceTypeSection(viewModel)
    }
    LabelContentItem(
        label = stringResource(R.string.e_fapiao_form_receive_type)
    ) {
        ReceiveTypeSection(viewModel)
    }
    // The null label keeps the contact input aligned under the receive type switch without
    // repeating a label.
    LabelContentItem(
        label = null,
    ) {
        ReceiveTypeDetail(viewModel, formState)
    }
    // The two suggestion result flows are collected here and passed down to the name and tax
    // number fields.
    val companyNameResults = viewModel.nameResults.collectAsStateWithLifecycle()
    val taxNumberResults = viewModel.taxNumberResults.collectAsStateWithLifecycle()
    LabelContentItem(
        label = stringResource(R.string.e_fapiao_form_company_name)
    ) {
        CompanyNameField(
            nameInputConfig = nameInputConfig,
            viewModel = viewModel,
            taxSliderFraction = taxSliderFraction,
            fieldIndex = fieldIndex,
            formState = formState,
            companyNameResults = companyNameResults
        )
    }
    LabelContentItem(
        label = stringResource(R.string.e_fapiao_form_taxpayer_identification_number)
    ) {
        TaxNumberField(
            taxInputConfig = taxInputConfig,
            viewModel = viewModel,
            taxSliderFraction = taxSliderFraction,
            fieldIndex = fieldIndex,
            formState = formState,
            taxNumberResults = taxNumberResults
        )
    }
    LabelContentItem(
        label = stringResource(R.string.e_fapiao_form_company_address)
    ) {
        CompanyAddressField(
            addressInputConfig = addressInputConfig,
            viewModel = viewModel,
            formState = formState
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.e_fapiao_form_preview_tips),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = colorResource(R.color.hh_error),
        textAlign = TextAlign.Center,
        style = AppTextTheme.typography.caption
    )
    Spacer(modifier = Modifier.height(26.dp))
    BottomDivider(color)
}

/**
 * Builds the scrolling column that holds the card and the preview button. The same scrollState
 * drives this column and the card's SmartScrollColumn, so smart scrolling moves the whole page.
 */
@Composable
private fun ContentBody(
    scrollState: ScrollState,
    viewModel: EFapiaoViewModel,
    amount: Double,
    color: Color,
    sliderFraction: MutableState<Float>,
    fieldIndex: MutableState<Int>,
    onPreview: () -> Unit,
    formState: State<InvoiceFormUiState>
) {
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            viewModel,
            amount,
            color,
            sliderFraction,
            fieldIndex,
            scrollState
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The button stays disabled while the form state's buttonDisable is true. Clicking it
            // calls onPreview, which EFapiaoFormScreen sets to validateForm.
            HButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.e_fapiao_form_preview),
                testTag = "confirmButton",
                contentColor = Color.White,
                backgroundColor = color,
                enabled = !formState.value.buttonDisable,
                onClick = onPreview
            )
        }
        // imePadding adds the keyboard inset to this spacer's 40dp, so with the keyboard open the
        // column can still scroll the button above it.
        Spacer(modifier = Modifier.imePadding().height(40.dp))
    }
}

/**
 * Handles a picked suggestion in a fixed order: zeroing the fraction collapses the drop-down
 * width, then the pending name and tax number record the customer, and only then does the view
 * model apply it to the form.
 */
private fun onCustomerSelected(
    sliderFraction: MutableState<Float>,
    pendingCustomerName: MutableState<String>,
    pendingCustomerTaxNumber: MutableState<String>,
    viewModel: EFapiaoViewModel,
    customer: InvoiceCustomer
) {
    sliderFraction.value = 0f
    pendingCustomerName.value = customer.name
    pendingCustomerTaxNumber.value = customer.taxNumber
    viewModel.applyCustomer(customer)
}

/**
 * Shows a brand-colored background inside the system bars, an app bar with back navigation and the
 * form, with a loading view layered on top while loadStateFlow is PDF_GENERATING. The passed
 * formStateFlow selects at most one popup: a PDF error, a cleared form, or an applied or
 * offline-applied request. For the PDF error and both applied cases, confirming hands the state's
 * InvoiceRequest to onInvoiceRequest.
 */
@Composable
fun EFapiaoFormScreen(
    viewModel: EFapiaoViewModel,
    loadStateFlow: StateFlow<InvoiceLoadState>,
    formStateFlow: StateFlow<FormState>,
    amount: Double,
    brand: String,
    onBack: () -> Unit,
    onInvoiceRequest: (InvoiceRequest) -> Unit,
) {
    // These use collectAsState rather than lifecycle-aware collection, so they keep collecting for
    // as long as this composable is in composition, whatever the lifecycle state.
    val loadState = loadStateFlow.collectAsState()
    val formStateValue = formStateFlow.collectAsState()
    // The color looked up from the brand string is reused for the card's dividers and the preview
    // button.
    val color = colorResource(id = BrandResourceMapper.getReservationBgColorRes(brand))
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().background(color).systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BackButtonBar.AppBar(
                title = stringResource(R.string.e_fapiao_form_title),
                titleTag = "formAppBarTitle",
                onBack = onBack,
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Later children of a Box draw on top, so the loading view placed after Content
                // covers the form while it shows.
                Content(viewModel, amount, color, onBack, { viewModel.validateForm() })
                if (loadState.value == InvoiceLoadState.PDF_GENERATING) {
                    ComposeLoadingView(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(R.string.e_fapiao_preview_loading),
                    )
                }
            }
        }
        // The popups sit after the Column in the outer Box, so any of them draws over the app bar
        // and form.
        when (formStateValue.value) {
            is FormState.PdfTransformError -> {
                // The cast in onConfirm reads the state's value at click time and relies on it
                // still being a PdfTransformError.
                AlertPopup(
                    message = stringResource(R.string.e_fapiao_folio_pdf_is_error),
                    confirmText = stringResource(R.string.hh_confirm),
                    onConfirm = {
                        onInvoiceRequest.invoke((formStateValue.value as FormState.PdfTransformError).invoiceRequest)
                    },
                )
            }

            // Confirming marks the view model eligible again and resets the popup state; no
            // request is passed out.
            FormState.FormCleared -> {
                AlertPopup(
                    message = stringResource(R.string.error_unknown),
                    confirmText = stringResource(R.string.hh_confirm),
                    onConfirm = {
                        viewModel.isEligible = true
                        viewModel.resetPopupState()
                    },
                )
            }

            is FormState.FormApplied -> {
                AlertPopup(
                    title = stringResource(R.string.hh_tips),
                    message = stringResource(R.string.e_fapiao_folio_applied),
                    confirmText = stringResource(R.string.hh_OK),
                    onConfirm = {
                        onInvoiceRequest.invoke((formStateValue.value as FormState.FormApplied).invoiceRequest)
                    },
                )
            }

            is FormState.FormAppliedOffline -> {
                AlertPopup(
                    title = stringResource(R.string.hh_tips),
                    message = stringResource(R.string.e_fapiao_folio_applied_offline),
                    confirmText = stringResource(R.string.hh_OK),
                    onConfirm = {
                        onInvoiceRequest.invoke((formStateValue.value as FormState.FormAppliedOffline).invoiceRequest)
                    },
                )
            }

            else -> {}
        }
    }
}

/**
 * Previews one row with a sample label and empty content.
 */
@Preview
@Composable
private fun LabelContentItemPreview() {
    LabelContentItem(label = "\u00a51699.99") {
    }
}

/**
 * Previews the full screen with idle load state and initial form state, so the loading overlay
 * stays hidden.
 */
@Preview
@Composable
private fun EFapiaoFormScreenPreview() {
    EFapiaoFormScreen(
        viewModel = EFapiaoViewModel(),
        loadStateFlow = MutableStateFlow(InvoiceLoadState.IDLE),
        formStateFlow = MutableStateFlow(FormState.FormInitial),
        amount = 1699.99,
        brand = "ch",
        onBack = {},
        onInvoiceRequest = {},
    )
}
