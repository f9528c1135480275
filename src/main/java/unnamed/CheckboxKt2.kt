/*
 * Builds checkbox rows whose labels are annotated, clickable text, plus one row of annotated text
 * with no checkbox. Each composable passes a list of AnnotationStringWrapper to toAnnotatedPair
 * and remembers the resulting pair of that list and an AnnotatedString. The AnnotatedString is
 * shown in a ClickableText, and a tap sends the character offset, together with the list, to
 * AnnotationStringWrapper.dispatchClick. No check state is held here: the caller supplies checked
 * and reacts to onCheckClick, so the box changes only when the caller recomposes with a new value.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R

/**
 * Click handler for the title text of the multi-text variant; forwards only the wrapper list
 * (pair.first) and the offset, leaving the AnnotatedString unused.
 */
fun onTitleClick(pair: Pair<List<AnnotationStringWrapper>, AnnotatedString>, offset: Int) {
    AnnotationStringWrapper.dispatchClick(pair.first, offset)
}

/**
 * Used inside the error Text's semantics block; takes the description first and the receiver
 * second, then hands both to SemanticsTagHelper.description in the reverse order.
 */
fun setErrorDescription(
    description: String,
    properties: SemanticsPropertyReceiver
) {
    SemanticsTagHelper.description(properties, description)
}

/**
 * Click handler for each bullet row under the title; routes the same way as the title handler.
 */
fun onRowTextClick(
    pair: Pair<List<AnnotationStringWrapper>, AnnotatedString>,
    offset: Int,
) {
    AnnotationStringWrapper.dispatchClick(pair.first, offset)
}

/**
 * The modifier parameter goes to the checkbox only, with 18.dp size and the click handler appended
 * after the caller's chain; the outer Row always starts from a fresh Modifier and takes just the
 * padding.
 */
@Composable
fun HiltonCheckBoxWithTitleAndText(
    modifier: Modifier,
    titleAndText: Pair<String, List<AnnotationStringWrapper>>,
    padding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = 8.dp,
    checked: Boolean = false,
    onCheckClick: (() -> Unit)? = null
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(padding)) {
        HiltonCheckBox(
            modifier = modifier
                .size(18.dp)
                .composableClickable {
                    onCheckClick?.invoke()
                },
            checked = checked
        )

        Spacer(modifier = Modifier.width(spacing))

        Column {
            // remember has no keys, so the pair is built on first composition and reused on every
            // later recomposition of this slot.
            val annotatedPair = remember {
                AnnotationStringWrapper.toAnnotatedPair(titleAndText.second)
            }
            Text(
                text = titleAndText.first,
                color = colorResource(id = R.color.hh_grey),
                fontSize = titleAndText.second.firstOrNull()?.fontSize ?: 10.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(4.dp))

            ClickableText(
                text = annotatedPair.second,
                onClick = { offset: Int ->
                    onSingleTitleClick(annotatedPair, offset)
                },
            )
        }
    }
}

/**
 * Click handler for the body text below the title; passes the remembered wrapper list and the
 * tapped offset to dispatchClick.
 */
private fun onSingleTitleClick(
    pair: Pair<List<AnnotationStringWrapper>, AnnotatedString>,
    offset: Int
) {
    AnnotationStringWrapper.dispatchClick(pair.first, offset)
}

/**
 * Annotated text alone in a full-width Row, with no checkbox, spacer or error line.
 */
@Composable
fun HiltonSingleText(
    list: List<AnnotationStringWrapper>,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(padding)) {
        val annotatedPair = remember {
            AnnotationStringWrapper.toAnnotatedPair(list)
        }
        Column {
            ClickableText(
                text = annotatedPair.second,
                modifier = Modifier.padding(top = 1.dp),
                onClick = { offset: Int ->
                    onSingleTextClick(annotatedPair, offset)
                },
            )
        }
    }
}

/**
 * Same routing as the other handlers, used only by the text-only row.
 */
private fun onSingleTextClick(
    annotatedPair: Pair<List<AnnotationStringWrapper>, AnnotatedString>,
    offset: Int
) {
    AnnotationStringWrapper.dispatchClick(annotatedPair.first, offset)
}

/**
 * The 10.dp corner radius is larger than half of the 3.dp size, so the black, flat Card draws as a
 * small round bullet.
 */
@Composable
private fun Dot(modifier: Modifier) {
    Card(
        modifier = modifier.size(3.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color.Black,
        elevation = 0.dp,
    ) {

    }
}

/**
 * Unlike the titled variant, this passes vectorError on to the checkbox and can show an error line
 * under the label.
 */
@Composable
fun HiltonCheckBoxWithText(
    modifier: Modifier,
    textList: List<AnnotationStringWrapper>,
    padding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = 7.dp,
    vectorError: Boolean = false,
    error: String = "",
    errorDescription: String = "",
    checked: Boolean = false,
    onCheckClick: (() -> Unit)? = null
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(padding)) {
        HiltonCheckBox(
            modifier = modifier
                .size(18.dp)
                .composableClickable {
                    onCheckClick?.invoke()
                },
            checked = checked,
            vectorError = vectorError
        )

        Spacer(modifier = Modifier.width(spacing))

        // The label pair is remembered in the Row scope, before the Column that displays it.
        val annotatedPair = remember {
            AnnotationStringWrapper.toAnnotatedPair(textList)
        }
        Column {
            ClickableText(
                text = annotatedPair.second,
                modifier = Modifier.padding(top = 1.dp),
                onClick = { offset: Int ->
                    onMultiTextClick(annotatedPair, offset)
                },
            )
            // Both conditions are needed: with vectorError true and error equal to "", the
            // checkbox still receives vectorError, but no spacer or error text is added.
            if (vectorError && error.isNotEmpty()) {
                SpacerHelper.verticalSpacer(1f, Modifier)
                Text(
                    text = error,
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Applies errorDescription through the receiver extension below;
                        // mergeDescendants is false, so this node's semantics are not merged with
                        // its children.
                        setDescriptionSemantics(errorDescription)
                    },
                    color = colorResource(id = R.color.hh_error),
                    fontSize = textList.firstOrNull()?.fontSize ?: 10.sp
                )
            }

        }
    }
}

/**
 * Click handler for the label of the single-text checkbox.
 */
private fun onMultiTextClick(
    annotatedPair: Pair<List<AnnotationStringWrapper>, AnnotatedString>,
    offset: Int
) {
    AnnotationStringWrapper.dispatchClick(annotatedPair.first, offset)
}

/**
 * Receiver-style counterpart of setErrorDescription; both end in the same
 * SemanticsTagHelper.description call.
 */
private fun SemanticsPropertyReceiver.setDescriptionSemantics(description: String) {
    SemanticsTagHelper.description(this, description)
}

/**
 * Lays out a title row (an optional checkbox plus the title and an optional error) and, below it,
 * an indented bullet list built from titleAndTextList.second, one Row per inner list.
 */
@Composable
fun HiltonCheckBoxWithTitleAndMultiText(
    modifier: Modifier,
    titleAndTextList: Pair<List<AnnotationStringWrapper>, List<List<AnnotationStringWrapper>>>,
    padding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = 8.dp,
    vectorError: Boolean = false,
    error: String = "",
    errorDescription: String = "",
    removeCheckBox: Boolean = false,
    checked: Boolean = false,
    onCheckClick: (() -> Unit)? = null
) {
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
        ) {

            // With removeCheckBox set, both the checkbox and its spacer are skipped, so the title
            // starts at the Row's padded edge.
            if (!removeCheckBox) {
                HiltonCheckBox(
                    modifier = modifier
                        .size(18.dp)
                        .composableClickable {
                            onCheckClick?.invoke()
                        },
                    checked = checked,
                    vectorError = vectorError
                )
                Spacer(modifier = Modifier.width(spacing))
            }

            val annotatedPair = remember {
                AnnotationStringWrapper.toAnnotatedPair(titleAndTextList.first)
            }
            Column(modifier = Modifier.padding(top = 2.dp)) {
                ClickableText(
                    text = annotatedPair.second,
                    onClick = { offset: Int ->
                        onTitleClick(annotatedPair, offset)
                    },
                )
                if (vectorError && error.isNotEmpty()) {
                    SpacerHelper.verticalSpacer(1f, Modifier)
                    Text(
                        text = error,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            setErrorDescription(errorDescription, this)
                        },
                        color = colorResource(id = R.color.hh_error),
                        fontSize = titleAndTextList.first.firstOrNull()?.fontSize ?: 10.sp
                    )
                }
            }
        }

        // A 4.dp gap separates the title row from the bullets; it is added even when the bullet
        // list is empty.
        Spacer(modifier = Modifier.height(4.dp))

        Column(
            modifier = Modifier.padding(start = 14.dp),
        ) {
            // remember inside forEach gets its own slot from its position in the loop, so each
            // bullet keeps the pair built on the first pass.
            titleAndTextList.second.forEach { list ->
                val annotatedRes = remember {
                    AnnotationStringWrapper.toAnnotatedPair(list)
                }

                Row {
                    // The 8.dp top padding lowers the 3.dp dot below the top of its Row, beside
                    // the first line of the bullet text.
                    Dot(
                        Modifier.padding(top = 8.dp)
                    )
                    Spacer(Modifier.width(12.dp))

                    ClickableText(
                        text = annotatedRes.second,
                        onClick = { offset: Int ->
                            onRowTextClick(annotatedRes, offset)
                        },
                    )
                }
            }
        }
    }
}
