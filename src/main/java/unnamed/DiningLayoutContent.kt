/*
 * Builds a restaurant detail screen by hand inside a ConstraintLayout scope, laying out an image
 * header, gradients, a back button and a restaurant card. It first records readiness and the
 * composition source. It then resets the shared scope and declares refs and constraints for each
 * child in one pass. After composition it snapshots the resulting constraint set, storing it on
 * the first pass and sending it to the holder on later passes. The caller owns all the mutable
 * state passed in, and the same scope object is reused on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * Every composition sets readyState to Unit before any layout work, so the caller can tell that
 * content has been emitted at least once.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DiningLayoutContent(
    readyState: androidx.compose.runtime.MutableState<Unit?>,
    jetPackCompositionSourceRef: Ref<CompositionSource>,
    latest: ConstraintLayoutScope,
    constraintSetHolder: ConstraintSetHolder,
    constraintSet: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    lastConstraintSet: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    data: Restaurant,
    onBack: () -> Unit,
    openMap: Function1<Any, Unit>,
    openGmMap: (Any) -> Unit,
) {readyState.value = Unit
    // Only an Unknown source is changed to Content, so a source the caller has already set is left
    // alone.
    if (jetPackCompositionSourceRef.value == CompositionSource.Unknown) {
        jetPackCompositionSourceRef.value = CompositionSource.Content
    }
    // Clearing the reused scope first means this pass's refs and constraints replace, rather than
    // add to, those from the previous pass.
    latest.reset()
    with(latest) {val (pager, defaultImage, backButton, topGradient, bottomGradient, indicator, card) = latest.createRefs()
        // The guideline sits at 45% of the parent height: for example, 360dp down in an 800dp
        // container. It divides the header from the card.
        run {val bottom = latest.createGuidelineFromTop(0.45f)
            run {
                // At most five images are shown, so a list of eight yields five pages.
                val images = data.images?.take(5)
                // When the counted image list is empty, a fixed drawable fills the header instead
                // of the pager.
                if (images?.size.orZeroInt() == 0) {
                    val header = TestTagModifier.testTag(Modifier.fillMaxWidth().constrainAs(defaultImage) {
                        top.linkTo(parent.top)
                        // Here `this.bottom` is the child's own anchor, while the bare `bottom` is
                        // the 45% guideline declared above.
                        this.bottom.linkTo(bottom)
                        height = Dimension.fillToConstraints
                    }, "defaultImage")
                    Image(
                        painter = painterResource(id = R.drawable.ic_fab_default_image),
                        contentDescription = "default_image",
                        modifier = header,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // The page count lambda reads the same capped list, so the pager and the
                    // indicator agree on up to five pages.
                    val pagerState = rememberPagerState { images?.size.orZeroInt() }
                    HorizontalPager(
                        pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .background(Color.Black)
                            .constrainAs(pager) {
                                top.linkTo(parent.top)
                                this.bottom.linkTo(bottom)
                                height = Dimension.fillToConstraints
                            }
                    ) { index ->
                        GlideImage(
                            model = images?.get(index)?.url?.let { ImageBinder.bind(it) },
                            contentDescription = "Image",
                            modifier = TestTagModifier.testTag(
                                Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(), "image$index"
                            ),
                            contentScale = ContentScale.FillWidth,
                            failure = placeholder(R.drawable.ic_hilton_placeholder)
                        )
                    }

                    // The gradient spans from 24dp above the indicator down to the pager's bottom,
                    // which darkens the area behind the dots. A forward reference to indicator
                    // works because all refs come from createRefs.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .constrainAs(bottomGradient) {
                                top.linkTo(indicator.top, margin = (-24.dp))
                                this.bottom.linkTo(pager.bottom)
                                height = Dimension.fillToConstraints
                            }
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color(0xB3000000))
                                )
                            )
                    )
                    run {
                        PagerIndicator(
                            Modifier.constrainAs(indicator) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // The indicator floats 32dp above the guideline, which puts it
                                // inside the image area.
                                this.bottom.linkTo(bottom, margin = (32).dp)
                            },
                            pagerState.pageCount,
                            pagerState.currentPage,
                            true
                        )

                    }
                }
            }
            // This dark-to-clear fade reaches from the top edge down to the back button's bottom,
            // which keeps the icon readable over bright photos.
            Box(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(topGradient) {
                        top.linkTo(parent.top)
                        this.bottom.linkTo(backButton.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0xB3000000), Color.Transparent)
                        )
                    )
            )
            run {
                val onClick = onBack
                // Because of the modifier order, the 44dp box sits below the system bar insets.
                // The 10dp padding comes before clickable, so only the inner 24dp region responds
                // to taps.
                Image(
                    painter = painterResource(R.drawable.ic_vec_back_circle),
                    contentDescription = "back",
                    modifier = TestTagModifier.testTag(
                        Modifier
                            .systemBarsPadding()
                            .size(44.dp)
                            .padding(10.dp)
                            .constrainAs(backButton) {
                                start.linkTo(parent.start, margin = (8).dp)
                                top.linkTo(parent.top)
                            }
                            .clickable(onClick = onClick), "back"
                    )
                )

            }
            run {
                restaurantCard(
                    data = data,
                    modifier = Modifier.constrainAs(card) {
                        // The card is tied only to the guideline's top, so it starts exactly where
                        // the header ends.
                        top.linkTo(bottom)
                    },
                    openMap = openMap,
                    openGmMap = openGmMap
                )

            }
        }
    }

    // The first pass stores the constraint set; later passes hand the new one to the holder.
    SideEffect {
        // Cloning the container object takes a snapshot, so the reset and rebuild on the next
        // composition cannot change a set that has already been stored or sent.
        val set: RawConstraintSet = RawConstraintSet(latest.containerObject.clone())
        if (constraintSet.value != null && lastConstraintSet.value != null) {
            constraintSetHolder.send(set)
        } else {
            constraintSet.value = set
            lastConstraintSet.value = constraintSet.value
        }
    }
}
