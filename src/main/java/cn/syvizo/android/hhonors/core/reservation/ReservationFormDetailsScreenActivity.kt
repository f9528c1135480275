/*
 * Shows the details of a booked reservation in Jetpack Compose and tells the caller where to go
 * next through activity results. onCreate reads the reservation and payment extras from the
 * launching intent and finishes when there is no reservation. It then hands the reservation to
 * NewReservationDetailsScreenViewModel and sets ContentView as the content. ContentView observes
 * the view model's reservation and stacks the hotel, rate, special-request, guest, payment and
 * policy cards in one scrolling column. Above them sits a status-bar-high top bar whose colour and
 * icon tint change once the scroll passes a fixed offset. Back and the go-home button finish with
 * RESULT_OK and a boolean extra, while the dial, map, hotel-detail and policy actions start other
 * activities; intent extras are read lazily, once, and cached for the activity's lifetime.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelPolicyScreenActivity
import kotlin.collections.firstOrNull
import unnamed.ThemeColors
import unnamed.copyToClipboard
import unnamed.createDialIntent
import unnamed.showIconToast
import unnamed.withTestTag
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import cn.syvizo.android.hhonors.core.bean.stay.Room
import unnamed.AppColors
import unnamed.HorizontalSpacer
import unnamed.ReservationPriceFormatter
import unnamed.testTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import unnamed.HeightSpacer
import unnamed.RoomPriceFormatter
import android.os.Build
import androidx.compose.foundation.layout.height
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import cn.syvizo.android.hhonors.core.bean.stay.SpecialRequests
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.TestTagModifier
import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import unnamed.ContextUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.time.LocalDate
import unnamed.TextWithIcon
import unnamed.clickable
import unnamed.rounded
import unnamed.CardUtils
import cn.syvizo.android.hhonors.core.pay.PaymentType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.rotate
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import unnamed.noRippleClickable
import cn.syvizo.android.hhonors.core.extension.orFalse
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenActivity
import kotlin.Lazy
import kotlin.Pair
import unnamed.AppContainer
import unnamed.CampaignErrorCode
import unnamed.CampaignLoadingStarted
import unnamed.HotelDateUtils
import unnamed.ReservationErrorDialogs
import unnamed.isTrue
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.WindowCompat
import unnamed.BrandResourceMapper
import unnamed.ClickableModifier
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import unnamed.RoundedClipModifier
import unnamed.TextJoiner
import unnamed.hiltonSerifSemibold
import androidx.compose.foundation.clickable
import unnamed.AccountHelper
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.take

/**
 * Callers build the launch intent with IntentFactory.createIntent, whose extra keys match the
 * companion constants read back here. The caller must handle the RESULT_OK extras
 * goBackToHotelDetail and goBackToHomeScreen that this screen sets when it finishes.
 */
class ReservationFormDetailsScreenActivity : CoreBaseActivity() {

    /**
     * The viewModels() delegate scopes the model to this activity, so it outlives configuration
     * changes. onCreate must call updateReservation before ContentView has anything to draw.
     */
    private val viewModel: NewReservationDetailsScreenViewModel by viewModels()

    /**
     * Holds the campaignReservationChecked extra, false when absent. Like the other lazy extras
     * here, it is read from the intent on first access and never re-read, even if the activity's
     * intent changes later.
     */
    private val isPaymentRequired by lazy { isCampaignReservationChecked() }
    /**
     * The parcelable reservation, or null when the extra is missing or fails to unparcel. onCreate
     * checks it before touching the view model or setting content.
     */
    private val reservationDetails by lazy { getReservationExtra() }
    /**
     * Holds the payment method code extra, which is -1 when the extra is absent or reading it
     * throws.
     */
    private val guestCount by lazy { readPaymentMethod() }

    /**
     * Holds the ORDER_ID string extra, or null when absent. PaymentInfo shows it as the payment id
     * beside Alipay and WeChat payments.
     */
    private val cardNumber by lazy { getOrderId() }

    /**
     * Copies the confirmation number under the clip label "confNumber", falling back to an empty
     * string when it is null. It then confirms the copy with an icon toast built from a string
     * resource.
     */
    private fun copyConfNumber(ctx: Context, it: Reservation) {
        ctx.copyToClipboard(
            "confNumber",
            it?.confNumber.orEmpty()
        )
        ctx.showIconToast(ctx.getString(R.string.reservation_order_conf_number_copied))
    }

    /**
     * Opens the hotel detail screen by ctyhocn. It passes an empty string when the reservation has
     * no hotel, so the detail screen receives a blank code rather than the call being skipped.
     */
    private fun openHotelDetail(ctx: Context, it: Reservation) {
        SearchHotelDetailScreenActivity.start(
            ctx,
            it.hotel?.ctyhocn.orEmpty()
        )
    }

    /**
     * Starts a dial intent for the hotel's contact phone number. A missing hotel, contact info or
     * number all become an empty number, and the intent is still started.
     */
    private fun callHotel(ctx: Context, it: Reservation) {
        ctx.startActivity(
            ctx.createDialIntent(it.hotel?.contactInfo?.phoneNumber.orEmpty())
        )
    }

    /**
     * Thin wrapper around returnToHotelDetail, so this has the same result and finish behaviour.
     */
    private fun closeScreen(it: ReservationFormDetailsScreenActivity) {
        it.returnToHotelDetail()
    }

    /**
     * Thin wrapper around openHotelMap, which returns without starting anything when the
     * reservation has no hotel.
     */
    private fun handleReservationAction(it: ReservationFormDetailsScreenActivity, ctx: Context, reservation: Reservation) {
        it.openHotelMap(ctx, reservation)
    }

    /**
     * Composable wrapper that renders the hotel policy card for the given reservation through
     * renderHotelPolicy.
     */
    @Composable
    private fun updateFormHeader(it: ReservationFormDetailsScreenActivity, ctx: Context, reservation: Reservation) {
        it.renderHotelPolicy(ctx, reservation)
    }

    /**
     * Launches the policy screen with the whole reservation under RESERVATION_KEY, so the policy
     * screen must read it with that same key.
     */
    private fun openHotelPolicy(ctx: Context, reservation: Reservation) {
        val intent = Intent(ctx, SearchHotelPolicyScreenActivity::class.java)
        intent.putExtra(RESERVATION_KEY, reservation)
        ctx.startActivity(intent)
    }

    /**
     * Unwraps a State<Float> so a caller gets the current value without using property delegation.
     */
    private fun readFloatState(state: State<Float>): Float {
        return state.value
    }

    /**
     * The hotel's policies, as the reservation details screen shows them.
     */
    @Composable
    private fun renderHotelPolicy(ctx: Context, reservation: Reservation) {
        HotelPolicy(ctx, reservation)
    }

    /**
     * Hands the first five scroll offsets of the details to the view model's UI state.
     */
    private suspend fun loadScrollViewFiveTimes(scrollState: ScrollState, model: NewReservationDetailsScreenViewModel) {
        // snapshotFlow first emits the current offset, then each distinct later offset, and
        // take(5) cancels the flow after the fifth. For example, offsets 0, 30, 90, 150 and 220
        // reach setUiCounter and nothing after that does. Collect then returns, and the
        // LaunchedEffect in Content ends.
        snapshotFlow { scrollState.value }.take(5).collect { model.setUiCounter(it) }
    }

    /**
     * Any Throwable while reading the extra, as well as a missing extra, yields -1. Callers
     * therefore always get an Int and never null.
     */
    private fun readPaymentMethod(): Int {
        return try {
            intent.getIntExtra(PAYMENT_METHOD_KEY, -1)
        } catch (th: Throwable) {
            -1
        }
    }

    /**
     * Uses the untyped getParcelableExtra overload. Any exception becomes null, which onCreate
     * treats the same as a missing reservation and finishes the screen.
     */
    private fun getReservationExtra(): Reservation? {
        return try {
            intent.getParcelableExtra(RESERVATION_KEY)
        } catch (e: Exception) {
            null
        }
    }

    private fun isCampaignReservationChecked(): Boolean {
        return intent.getBooleanExtra(CAMPAIGN_RESERVATION_CHECKED_KEY, false)
    }

    private fun isCampaignRegistrationSuccess(): Boolean {
        return intent.getBooleanExtra(CAMPAIGN_REGISTRATION_SUCCESS_KEY, false)
    }

    /**
     * Null-safe on intent, so this returns null rather than throwing when there is no intent or no
     * ORDER_ID extra.
     */
    private fun getOrderId(): String? {
        return intent?.getStringExtra(ORDER_ID_KEY)
    }

    /**
     * Flips a boolean state in place, which recomposes every reader of that state.
     */
    private fun toggleState(state: MutableState<Boolean>) {
        state.value = !state.value
    }

    // Room type names of each room followed by the total price.
    @Composable
    private fun RoomRatesSection(
        rooms: List<Room>,
        savingMode: Boolean,
        l2Context: Context,
        data: Reservation,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Compact room list shown while RateInfo is expanded. With savingMode on, each room shows
        // two lines: first the first offer's originalRoomTypeName, then the current roomTypeName
        // in the error colour, struck through. Without savingMode, only roomTypeName is shown. A
        // room with no offers shows an empty first line.
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
        ) {
            // Builds one column per room in list order. An empty list draws no room names, but the
            // total row below is still drawn.
            rooms.forEach {
                Column {
                    Text(
                        text = if (savingMode) {
                            it.offers?.firstOrNull()?.originalRoomTypeName ?: ""
                        } else {
                            it.roomType?.roomTypeName ?: ""
                        },
                        modifier = Modifier.testTag("foldRoomTypeName"),
                        color = AppColors.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    if (savingMode) {
                        Text(
                            text = it.roomType?.roomTypeName ?: "",
                            modifier = Modifier.testTag("foldUpgradeRoomTypeName"),
                            color = AppColors.error,
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
            }
            // A single total for the whole reservation, formatted by
            // ReservationPriceFormatter.format from the reservation rather than summed here from
            // the rooms.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = stringResource(R.string.reservation_price_title),
                    color = AppColors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                HorizontalSpacer(20.dp, Modifier)
                Text(
                    text = ReservationPriceFormatter.format(l2Context, data),
                    modifier = Modifier.testTag("foldTotalPrice"),
                    color = AppColors.surface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

	// Rate details for each room, followed by the reservation total when there is more than one room.
	@Composable
	private fun roomRateList(
		list: List<Room>,
		activity: ReservationFormDetailsScreenActivity,
		reservation: Reservation,
		context: Context,
		animatedVisibilityScope: AnimatedVisibilityScope,
	) {
		// Detailed per-room breakdown: the room type, an optional adjoining-room badge, the rate
		// plan and its description, the guests, and each room's price with points.
		Column {
			Column(modifier = Modifier.padding(top = 16.dp)) {
				// The index is kept only to decide whether a divider follows this room.
				list.forEachIndexed { index, room ->
					Column {
						Row(
							modifier = Modifier.fillMaxWidth(),
							horizontalArrangement = Arrangement.SpaceBetween,
							verticalAlignment = Alignment.CenterVertically
						) {
							Text(
								text = room.roomType?.roomTypeName ?: "",
								Modifier.withTestTag("roomTypeText"),
								color = ThemeColors.title,
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
							)
							Row(
								horizontalArrangement = Arrangement.Start,
								verticalAlignment = Alignment.Top,
							) {
								// The badge depends on a stay-level flag, so when it is true every
								// room row shows it. A null or false flag shows no badge.
								if (reservation.adjoiningRoomStay == true) {
									Row(
										Modifier
											.background(
												Color(0xFFEEEEEE), RoundedCornerShape(4.dp)
											)
											.padding(horizontal = 4.dp, vertical = 0.dp)
											.withTestTag("adjoiningRoom"),
										horizontalArrangement = Arrangement.Start,
										verticalAlignment = Alignment.CenterVertically
									) {
										Image(
											painter = painterResource(id = R.drawable.ic_vec_adjoining_room_link),
											modifier = Modifier.size(16.dp),
											contentDescription = null,
											colorFilter = ColorFilter.tint(ThemeColors.primary),
										)
										Text(
											text = stringResource(R.string.hotel_rate_detail_adjoining_room),
											fontSize = 10.sp,
											fontWeight = FontWeight.W600,
											color = ThemeColors.error,
											lineHeight = 14.sp
										)
									}
								}
							}
						}

						Row(
							modifier = Modifier.padding(top = 4.dp),
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top,
						) {
							Text(
								text = stringResource(R.string.hotel_rate_detail_plan),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
								modifier = Modifier.withTestTag("tvRoomPlan")
							)
							Spacer(modifier = Modifier.width(24.dp))

							Column() {
								Text(
									text = room.ratePlan?.ratePlanName ?: "",
									fontSize = 14.sp,
									fontWeight = FontWeight.W600,
									color = ThemeColors.surface,
									modifier = Modifier.withTestTag("roomPlanText")
								)

								// The description line appears only when ratePlanDesc has visible
								// text, so a null or whitespace-only description leaves no blank
								// row.
								if (!room.ratePlan?.ratePlanDesc.isNullOrBlank()) {
									Text(
										text = room.ratePlan?.ratePlanDesc ?: "",
										fontSize = 12.sp,
										color = ThemeColors.error,
										modifier = Modifier.withTestTag("roomPlanTextDesc")
									)
								}
							}

						}
						Row(
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Top,
						) {
							Text(
								text = stringResource(R.string.hotel_rate_detail_num_person),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
							)
							HeightSpacer(24.dp, Modifier)

							Text(
								text = RoomPriceFormatter.describeGuests(context, room),
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
								color = ThemeColors.surface,
								modifier = Modifier.withTestTag("numPersonText")
							)
						}

						Row(
							horizontalArrangement = Arrangement.Start,
							verticalAlignment = Alignment.Bottom,
						) {
							// The label depends on the room count. With two rooms, each room's
							// price is labelled as a subtotal and the total row below gives the
							// sum. With one room, its price carries the total label and no total
							// row follows. The test tags switch the same way.
							Text(
								text = (if (list.size > 1) {
									stringResource(R.string.search_hotel_rate_list_detail_price_subtotal)
								} else {
									stringResource(R.string.reservation_price_title)
								}),
								fontSize = 14.sp,
								fontWeight = FontWeight.W500,
								color = ThemeColors.error,
								modifier = Modifier.withTestTag(if (list.size > 1) "totalPriceTitle" else "roomPriceTitle"),
							)
							Spacer(modifier = Modifier.width(24.dp))

							// Each room's own price comes from
							// RoomPriceFormatter.formatRoomPriceWithPoints, independent of the
							// reservation-level total.
							Text(
								text = RoomPriceFormatter.formatRoomPriceWithPoints(context, room),
								fontSize = 14.sp,
								fontWeight = FontWeight.W600,
								color = ThemeColors.surface,
								modifier = Modifier.withTestTag(if (list.size > 1) "totalPrice" else "roomPrice")
							)
						}
					}

					// Draws a divider only between rooms, so n rooms get n - 1 dividers and a
					// single room gets none.
					if (index < list.size - 1) {
						activity.drawHorizontalLine(
							modifier = Modifier.padding(
								vertical = 8.dp,
								horizontal = 0.dp
							)
						)
					}
				}
			}
			// The total row appears only for more than one room, and its amount comes from
			// ReservationPriceFormatter.formatTotalPrice over the whole reservation.
			if (list.size > 1)
				Row(
					modifier = Modifier.withTestTag("totalPriceLayout"),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Bottom,
				) {
					Text(
						text = stringResource(id = R.string.reservation_price_title),
						fontSize = 14.sp,
						fontWeight = FontWeight.W500,
						color = ThemeColors.error
					)
					HeightSpacer(24.dp, Modifier)

					Text(
						text = ReservationPriceFormatter.formatTotalPrice(context, reservation),
						fontSize = 14.sp,
						fontWeight = FontWeight.W600,
						color = ThemeColors.surface,
						modifier = Modifier.withTestTag("totalPriceText")
					)
				}
		}


	}

    /**
     * Reads a serializable extra under the key "reservation" and casts it to a non-null
     * Reservation, so a missing extra makes the cast throw. The lazy means nothing is read until
     * first access.
     */
    private val reservation: Reservation by lazy {
        intent.getSerializableExtra("reservation") as Reservation
    }

    @Composable
    fun drawHorizontalLine(
        modifier: Modifier = Modifier
    ) {
        // Draws a 0.5dp grey rule across the full width. The caller's modifier comes first in the
        // chain, so padding passed in surrounds the rule instead of shrinking it.
        Box(
            modifier = modifier.then(
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(Color(0xFFDDDDDD))
            )
        )
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun HotelInfo(context: Context, reservation: Reservation) {
        // Stacks three layers in a Box. A 240dp background image is tinted with the brand colour
        // for the reservation's brandCode. The welcome and confirmation row is laid over its top.
        // A white rounded card starts 60dp down, overlapping the background, and holds the hotel
        // photo, name, contacts and stay dates.
        Box(contentAlignment = Alignment.TopStart) {
            //背景图
            Image(
                modifier = Modifier
                    .height(240.dp)
                    .fillMaxWidth()
                    .withTestTag("topBackGround"),
                painter = painterResource(id = R.drawable.bg_reservation_detail_top),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = BrandResourceMapper.getReservationBgColorRes(reservation.brandCode ?: "")
                    )
                ),
            )
            // 欢迎您 订单号
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .withTestTag("hotelInfoLayout"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each name part gets its first letter upper-cased with the default locale,
                    // and empty parts stay empty. For example, lastName "li" and firstName "wei"
                    // give "Li Wei" in the welcome string, and a missing last name leaves a
                    // leading space.
                    val capLastName = reservation.guest?.name?.lastName ?: ""
                    val capFirstName = reservation.guest?.name?.firstName ?: ""
                    Text(
                        modifier = Modifier.withTestTag("welcomeText"),
                        text = stringResource(
                            R.string.reservation_order_welcome,
                            (if (capLastName.isEmpty()) capLastName else capLastName.substring(
                                0,
                                1
                            ).uppercase() + capLastName.substring(1)) + " " +
                                (if (capFirstName.isEmpty()) capFirstName else capFirstName.substring(
                                    0,
                                    1
                                ).uppercase() + capFirstName.substring(1))
                        ),
                        color = AppColors.headerTextColor,
                        fontSize = 17.sp,
                        fontFamily = hiltonSerifSemibold
                    )
                }

                Column(
                    modifier = Modifier.withTestTag(""),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.hh_reservation_confirmation_number),
                            Modifier.withTestTag("bookText"),
                            fontSize = 11.sp,
                            fontFamily = hiltonSerifSemibold,
                            color = AppColors.headerSubTextColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // Tapping this image copies the confirmation number through
                        // copyConfNumber. The number itself is shown as plain text beside it.
                        Image(
                            painter = painterResource(id = R.drawable.rectangle),
                            contentDescription = null,
                            modifier = Modifier
                                .withTestTag("confNumberCopy")
                                .clickable {
                                    copyConfNumber(context, reservation)
                                }
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            modifier = Modifier.withTestTag("confNumberText"),
                            text = reservation.confNumber ?: "",
                            fontSize = 17.sp,
                            color = AppColors.headerSubTextColor
                        )
                    }
                }
            }
            // The 60dp top padding sets how far the white card overlaps the tinted background.
            // Clipping comes before the background so the white fill follows the 8dp rounded
            // corners.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 60.dp, end = 16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.height(150.dp),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // The vertical gradient darkens the top and bottom edges of the photo and
                    // leaves the middle clear, so the brand logo drawn at the bottom-left stays
                    // readable.
                    val gradientShader = Brush.verticalGradient(
                        0f to Color(0x80000000),
                        0.5f to Color.Transparent,
                        1f to Color(0x80000000)
                    )
                    // Loads the hotel's master image URL with Glide. A missing URL becomes an
                    // empty model string.
                    GlideImage(
                        modifier = Modifier
                            .height(150.dp)
                            .fillMaxWidth()
                            .withTestTag("hotelImage"),
                        model = reservation.hotel?.images?.master?.url ?: "",
                        contentDescription = "dkSkinImage",
                        contentScale = ContentScale.Crop,
                    )

                    Box(
                        modifier = Modifier
                            .height(150.dp)
                            .fillMaxSize()
                            .background(gradientShader)
                            .alpha(0.5f)
                    )

                    // The brand logo is drawn unless isAffiliate is exactly true, so a null flag
                    // or a missing hotel still shows the logo for brandCode.
                    if (reservation.hotel?.isAffiliate != true) {
                        Image(
                            painter = painterResource(
                                id = BrandResourceMapper.getStandardPlaceholderLeftRes(reservation.brandCode)
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .padding(start = 26.dp, bottom = 8.dp)
                                .height(50.dp)
                                .width(100.dp)
                                .withTestTag("brandImage")
                        )
                    }
                }
                val name = reservation.hotel?.name ?: ""
                // The hotel name is centred with an info icon, and tapping the icon opens the
                // hotel detail screen through openHotelDetail.
                TextWithIcon(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .withTestTag("nameText"),
                    text = name,
                    fontSize = 18.sp,
                    color = AppColors.titleTextColor,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.W600,
                    textPadding = 14.dp,
                    textTag = "hotelName",
                    iconTag = "hotelNameInfoIcon",
                    iconRes = R.drawable.ic_reservation_details_info,
                    onIconClick = {
                        openHotelDetail(context, reservation)
                    }
                )
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping the phone icon dials the hotel through callHotel.
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .withTestTag("hotelPhoneIcon")
                            .clickable {
                                callHotel(context, reservation)
                            },
                        painter = painterResource(id = R.drawable.ic_reservation_details_call),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.iconTintColor)
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .height(16.dp)
                            .width(0.5.dp)
                            .background(Color(0xFFDDDDDD)),

                        )
                    // Tapping the map icon goes through the companion's onOpenHotelMap to
                    // openHotelMap, which does nothing when the reservation has no hotel.
                    Image(
                        modifier = Modifier
                            .size(16.dp)
                            .withTestTag("locationIcon")
                            .clickable {
                                onOpenHotelMap(this@ReservationFormDetailsScreenActivity, context, reservation)
                            },
                        painter = painterResource(id = R.drawable.ic_reservation_details_map),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppColors.iconTintColor)
                    )
                    Text(
                        modifier = Modifier
                            .padding()
                            .withTestTag("locationText"),
                        text = reservation.hotel?.addressLine ?: "",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W500,
                        color = AppColors.bodyTextColor,
                    )
                }

                // A missing or unparsable arrival or departure date falls back to today before the
                // nights are counted. A stay missing both dates is therefore measured from today
                // to today.
                val arrivalDate = reservation.arrivalDate ?: ""
                val arrivalDateLocalDate = HotelDateUtils.parseLocalDate(arrivalDate) ?: LocalDate.now()
                val departureDate = reservation.departureDate ?: ""
                val departureDateLocalDate = HotelDateUtils.parseLocalDate(departureDate) ?: LocalDate.now()
                val nights = HotelDateUtils.daysBetween(arrivalDateLocalDate, departureDateLocalDate)
                // A zero-night stay is shown as a daytime room: one centred block with the
                // departure date and weekday, then the daytime label. It has no arrival, nights or
                // departure columns.
                if (nights == 0) {
                    val departDate =
                        HotelDateUtils.getDateAndWeekdayPair(
                            context,
                            departureDateLocalDate
                        )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.withTestTag("daytimeArrivalTime"),
                            text = "${departDate.first} ${departDate.second}\n${stringResource(R.string.hh_daytimeRoom)}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            color = AppColors.titleTextColor
                        )
                    }
                } else {
                    // For overnight stays, arrival and departure are shown as date and weekday
                    // pairs. Each is followed by the hotel's check-in or check-out time, and a
                    // missing time becomes empty text inside the suffix string.
                    val arrivalDate =
                        HotelDateUtils.getDateAndWeekdayPair(
                            context,
                            arrivalDateLocalDate
                        )
                    val departDate =
                        HotelDateUtils.getDateAndWeekdayPair(
                            context,
                            departureDateLocalDate
                        )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .withTestTag("nightRoomLayout"),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .padding()
                                .withTestTag("arrivalTime"),
                            text = "${arrivalDate.first} ${arrivalDate.second}" + "\n" + stringResource(
                                R.string.hh_home_list_upcoming_stay_arrival_suffix,
                                "${reservation.hotel?.registration?.checkinTime ?: ""}"
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            color = AppColors.titleTextColor
                        )
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color(0xFFCCCCCC))
                                .padding(horizontal = 6.dp)
                                .withTestTag("nightsLayout"),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painter = painterResource(id = R.drawable.ic_subtract_grey),
                                contentDescription = null)
                            // The nights badge between the dates shows the count computed above,
                            // passed to the string resource as text.
                            Text(
                                modifier = Modifier.withTestTag("nights"),
                                text = stringResource(
                                    R.string.hh_home_list_upcoming_stay_nights_suffix,
                                    nights.toString()
                                ),
                                fontSize = 12.sp,
                                lineHeight = 14.sp,
                                color = AppColors.titleTextColor
                            )
                        }
                        Text(
                            modifier = Modifier
                                .padding()
                                .withTestTag("leaveTime"),
                            text = "${departDate.first} ${departDate.second}" + "\n" + stringResource(
                                R.string.hh_home_list_upcoming_stay_leave_suffix,
                                "${reservation.hotel?.registration?.checkoutTime ?: ""}"
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.End,
                            color = AppColors.titleTextColor
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun HotelPolicy(context: Context, reservation: Reservation) {
        // The policy card holds only a title and an arrow. The whole title row is the click target
        // that opens SearchHotelPolicyScreenActivity with the reservation.
        Column(
            modifier = rounded(
                8f,
                Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
            )
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .testTag("hotelPolicyLayout"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("policyTypeLayout")
                    .clickable {
                        openHotelPolicy(context, reservation)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.hotel_policy_title),
                    modifier = Modifier.testTag("policyTypeDisplayText"),
                    color = AppColors.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.testTag("policyGotoDetailIcon"),
                )
            }

        }
    }

    /**
     * Draws the payment information block of the reservation form: the payment method title,
     * and the card or wallet details.
     */
    @Composable
    fun PaymentInfo(
        context: Context,
        reservation: Reservation,
        model: NewReservationDetailsScreenViewModel
    ) {
        // The payment method code from the intent extra, -1 when absent, is turned into a
        // PaymentType by the view model, and that type picks the layout below.
        val paymentType = model.getPaymentTypeByCode(getGuestCount() ?: PaymentType.UNSPECIFIED.code)
        // The card is left out, drawn as an empty Box, only when the type is UNSPECIFIED and no
        // masked card number exists. An UNSPECIFIED type with a stored card still reaches the else
        // branch below, with empty text and a card-brand icon.
        if (paymentType == PaymentType.UNSPECIFIED && reservation.guarantee?.paymentCard?.cardNumberMasked.isNullOrBlank()) {
            Box(contentAlignment = Alignment.TopStart, content = {})
        } else {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
                    .testTag("paymentInfoLayout"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.hh_payment_method),
                    modifier = Modifier.testTag("paymentTypeDisplayText"),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = ThemeColors.surface
                )
                // Credit cards show a brand icon chosen from cardCode plus the masked number, for
                // example "···· ···· ····1234".
                when (paymentType) {
                    PaymentType.CREDIT_CARD -> {
                        Row(
                            modifier = Modifier.padding(top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            val resId = CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                            Image(
                                painter = painterResource(resId),
                                contentDescription = null,
                                modifier = Modifier.testTag("cardPayImage")
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            Text(
                                text = maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked ?: ""),
                                modifier = Modifier.testTag("cardPayNum"),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                color = ThemeColors.textPrimary
                            )
                        }
                    }

                    else -> {
                        // Alipay pre-authorisation, Alipay and WeChat Pay count as wallet types.
                        // They get their own icons and labels, and every other type uses the card
                        // icon for cardCode.
                        val isWalletType = paymentType == PaymentType.ALI_PAY_PRE_AUTH
                                || paymentType == PaymentType.ALI_PAY
                                || paymentType == PaymentType.WECHAT_PAY
                        val digestInfo = when (paymentType) {
                            PaymentType.ALI_PAY_PRE_AUTH -> context.getString(R.string.preauthorize_reservation_payment)
                            PaymentType.ALI_PAY -> context.getString(R.string.payment_alipay)
                            PaymentType.WECHAT_PAY -> context.getString(R.string.payment_wechat)
                            PaymentType.CREDIT_CARD -> maskCardNumber(reservation.guarantee?.paymentCard?.cardNumberMasked)
                            else -> ""
                        }
                        // icon logic
                        val icon: Int = if (isWalletType) {
                            // Within the wallet types, anything that is neither Alipay variant
                            // falls to the WeChat icon.
                            when (paymentType) {
                                PaymentType.ALI_PAY_PRE_AUTH -> R.drawable.ic_vec_payment_alipay_pre_auth
                                PaymentType.ALI_PAY -> R.drawable.ic_vec_payment_alipay
                                else -> R.drawable.ic_vec_payment_wechat
                            }
                        } else {
                            CardUtils.getCardIconRes(reservation.guarantee?.paymentCard?.cardCode)
                        }
                        Row(
                            modifier = Modifier.padding(top = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.testTag("dpPayImage")
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            Text(
                                text = digestInfo,
                                modifier = Modifier.testTag("dpPayText"),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                color = ThemeColors.textPrimary
                            )
                        }
                        // The order-id row appears only for Alipay and WeChat Pay and never for
                        // pre-authorisation. Its value comes from the ORDER_ID extra, not from the
                        // reservation.
                        if (isWalletType && paymentType != PaymentType.ALI_PAY_PRE_AUTH) {
                            Row(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .testTag("dpPayLayout"),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.hh_payment_id_2),
                                    color = ThemeColors.error,
                                    fontSize = 12.sp
                                )
                                Spacer(modifier = Modifier.width(11.dp))
                                // A null order id shows as empty text, but the label
                                // beside it is still drawn.
                                Text(
                                    text = cardNumber ?: "",
                                    modifier = Modifier.testTag("dpPayId"),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.W600,
                                    color = ThemeColors.textPrimary
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RateInfo(context: Context, reservation: Reservation, model: NewReservationDetailsScreenViewModel) {
        // The section starts expanded. The expanded flag is kept across recompositions, but
        // because it uses remember rather than rememberSaveable, it resets on configuration
        // change.
        var expanded by remember { mutableStateOf(true) }
        val rooms = reservation.rooms ?: emptyList()
        // The stay counts as upgraded when any room holds a confirmed-upgrade
        // certificate or the stay was upgraded automatically.
        val hasUpgrade = (reservation.rooms ?: emptyList()).any { room ->
            (room.certificates ?: emptyList()).any { it.certType == CertType.CONFUPGRADE }
        } || reservation.autoUpgradedStay.orFalse()
        // The arrow points down while expanded and animates to 180 degrees when collapsed. The
        // same expanded flag drives both the rotation and which list is shown.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 0f else 180f,
            label = ""
        )
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("rateInfoLayout")
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.reservation_house_type_and_house_price),
                        modifier = Modifier.testTag("roomTypeDisplayText"),
                        color = AppColors.primaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        painter = painterResource(R.drawable.icon_arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotation)
                            .testTag("roomTypeDisplayIcon")
                            .noRippleClickable {
                                expanded = !expanded
                            }
                    )
                }
                // While expanded, the compact list shows room names and a single total. hasUpgrade
                // is passed as savingMode, so upgraded stays show the original and upgraded room
                // names.
                AnimatedVisibility(visible = expanded) {
                    RoomRatesSection(rooms, hasUpgrade, context, reservation, this)
                }
                // The collapsed summary is only offered for stays without an upgrade.
                AnimatedVisibility(visible = !expanded && !hasUpgrade) {
                    roomRateList(rooms, this@ReservationFormDetailsScreenActivity, reservation, context, this)
                }
            }
        }
    }

    /**
     * These lazies cache the login flag and the intent extras on first read. isSignedIn and
     * isGuestMode both read the same login flag, so they stay fixed for the activity's lifetime
     * even if the login state changes later.
     */
    val isSignedInLazy: Lazy<Boolean> = lazy { AccountHelper.getInstance().isLoggedIn }
    val isGuestModeLazy: Lazy<Boolean> = lazy { !AccountHelper.getInstance().isLoggedIn }
    val guestCountLazy: Lazy<Int?> = lazy { readPaymentMethod() }
    val valueLazy: Lazy<String> = lazy { getOrderId().orEmpty() }

    @Composable
    fun SpecialRequirements(context: Context, reservation: Reservation) {
        // Despite its name, isExpand starts true, and true hides the detail descriptions. Tapping
        // the arrow sets it false, which reveals the service-pet, pet and room-requirement
        // details.
        val isExpand = remember { mutableStateOf(true) }

        val rotate = animateFloatAsState(
            targetValue = if (isExpand.value) 0f else 180f,
            label = ""
        )

        // These are the service-animal and pet-travel request flags. Each shows its own title line
        // when true.
        val serviceAnimal =
            reservation.requests?.specialRequests?.servicePets.isTrue()
        val petAllow =
            reservation.requests?.specialRequests?.pets.isTrue()

        val specialRequests = reservation.requests?.specialRequests
        // True when the bed type is king or two double beds, when the smoking type is set either
        // way, or when accessibility is requested. It is null when the reservation has no special
        // requests.
        val hasRoomRequirement = specialRequests?.let {
            it.bedType == ReservationBedType.KING_BED || it.bedType == ReservationBedType.TWO_DOUBLE_BEDS
                    || it.smokingType == ReservationSmokingType.SMOKING
                    || it.smokingType == ReservationSmokingType.NON_SMOKING
                    || it.accessible.isTrue()
        }
        // When none of the three request kinds is present, an empty Box takes the card's place so
        // the column keeps its layout without a blank white card.
        if (!serviceAnimal && !petAllow && !hasRoomRequirement.isTrue()) {
            Box(Modifier)
        } else {
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    )
                    .withTestTag("specialRequestLayout"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.reservation_login_item_special_requirement),
                        modifier = Modifier.withTestTag("specialRequestTypeText"),
                        color = AppColors.primaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        modifier = Modifier
                            .rotate(rotate.value)
                            .withTestTag("specialRequestTypeDisplayIcon")
                            .clickable {
                                isExpand.value = !isExpand.value
                            },
                        painter = painterResource(id = R.drawable.icon_arrow_down),
                        contentDescription = null
                    )

                }
                // The titles are always shown. Each detail block is shown only while collapsed and
                // draws its own trailing divider when a later section follows it.
                if (serviceAnimal) {
                    Text(
                        text = stringResource(id = R.string.reservation_special_requirement_dialog_service_pet_content),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestServicePetContent"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequestServicePetDesc(
                            petAllow, hasRoomRequirement, this@ReservationFormDetailsScreenActivity, this
                        )
                    }
                }
                if (petAllow) {
                    Text(
                        text = stringResource(id = R.string.reservation_item_title_travel_pets),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestPetContent"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequestPetDesc(
                            reservation, hasRoomRequirement, this@ReservationFormDetailsScreenActivity, this
                        )
                    }
                }
                // The room requirement details list the bed, smoking and accessibility choices
                // from specialRequests, built by SpecialRequirementsContent.
                if (hasRoomRequirement.isTrue()) {
                    Text(
                        text = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_title),
                        modifier = Modifier.padding(top = 16.dp).withTestTag("specialRequestRequirementTitle"),
                        color = AppColors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    )

                    AnimatedVisibility(visible = (!isExpand.value)) {
                        SpecialRequirementsContent(
                            reservation, specialRequests, this
                        )
                    }
                }
            }
        }
    }

    fun isSignedIn(): Boolean = isSignedInLazy.value

    fun isGuestMode(): Boolean = isGuestModeLazy.value

    /**
     * Finishing with RESULT_OK and goBackToHotelDetail set to true tells the caller to return to
     * the hotel detail screen. Back presses route here too, through the callback registered in
     * onCreate.
     */
    fun returnToHotelDetail() {
        setResult(
            Activity.RESULT_OK, Intent().apply {
                putExtra("goBackToHotelDetail", true)
            }
        )
        finish()
    }

    /**
     * A null, empty or unparsable date becomes today, so this always returns a date and weekday
     * pair rather than failing.
     */
    fun formatStayDates(context: Context, isoDate: String?): Pair<String, String> {
        val date = HotelDateUtils.parseLocalDate(isoDate ?: "") ?: LocalDate.now()
        return HotelDateUtils.getDateAndWeekdayPair(context, date)
    }

    /**
     * Delegates to RoomPriceFormatter.describeGuests, the same text roomRateList shows in the
     * guest row.
     */
    fun formatRoomName(context: Context, details: Room): String {
        return RoomPriceFormatter.describeGuests(context, details)
    }

    /**
     * The order id, or an empty string when the extra is absent, cached by valueLazy.
     */
    val value: String
        get() = valueLazy.value

    /**
     * Returns the cached payment method code. It is never null in practice, because
     * readPaymentMethod substitutes -1.
     */
    fun getGuestCount(): Int? {
        return guestCountLazy.value
    }

    /**
     * Returns silently when the reservation has no hotel. Otherwise the map screen gets the hotel
     * and the confirmation number, or an empty string when that is null.
     */
    fun openHotelMap(context: Context, reservation: Reservation) {
        val hotel = reservation.hotel ?: return
        HotelDetailsMapScreenActivity.start(context, hotel, reservation.confNumber ?: "")
    }

    /**
     * The two flags come from the same login state, so the condition holds exactly when the user
     * was logged in at first read, and then the logout campaign error dialog is raised.
     */
    fun promptLogoutIfNeeded() {
        if (isSignedIn() && !isGuestMode()) {
            ReservationErrorDialogs.handleCampaignError(this, CampaignErrorCode.Logout_S_F)
        }
    }

    /**
     * Keeps only the last four characters behind a fixed masked prefix. "1234567890123456" becomes
     * "···· ···· ····3456", and "12" becomes "···· ···· ····12". Null or empty input gives "" with
     * no prefix.
     */
    fun maskCardNumber(input: String?): String {
        if (input.isNullOrEmpty()) return ""

        return if (input.length <= 4) {
            "···· ···· ····$input"
        } else {
            "···· ···· ····${input.substring((input.length - 4).coerceAtLeast(0))}"
        }
    }

    @Composable
    fun showLoading(viewModel: NewReservationDetailsScreenViewModel): Boolean {
        // Loading shows when either cancel LiveData equals CampaignLoadingStarted, or when the
        // loading flag is true. Because || short-circuits, the later observeAsState calls run only
        // while the earlier checks are false.
        val isLoading = viewModel.cancelResult.observeAsState().value == CampaignLoadingStarted
                || viewModel.cancelState.observeAsState().value == CampaignLoadingStarted

        return isLoading || viewModel.loading.observeAsState().value.isTrue()
    }

    /**
     * Shows the room name and description in a bottom sheet, added to the given fragment manager
     * under the tag "TAG".
     */
    fun showRoomInfoSheet(
        fragmentManager: FragmentManager,
        name: String,
        desc: String
    ) {
        val dialog = HotelRoomInfoBottomSheetDialogFragment.newInstance(name, desc)
        dialog.show(fragmentManager, "TAG")
    }

    /**
     * The order matters. The reservation is checked first, then back handling is registered, the
     * view model is seeded, the logout prompt runs, and only then is the content set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return from onCreate, so the following steps still run. Setting
        // content is guarded separately below, which covers the null case. A reservation without
        // rooms is finished here but still reaches setContent.
        if (reservationDetails == null || reservationDetails?.rooms.isNullOrEmpty()) {
            finish()
        }
        // The callback is enabled from the start and replaces default back handling, so back
        // always sets the hotel-detail result before finishing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnToHotelDetail()
            }
        })
        // Seeds the view model that ContentView observes. Without this, ContentView returns early
        // and draws nothing.
        reservationDetails?.let { viewModel.updateReservation(it) }
        promptLogoutIfNeeded()
        if (reservationDetails != null) {
            // Runs the companion's ScreenContent, which passes this activity's view model into
            // ContentView.
            setContent {
                ScreenContent(this)
            }
        }
    }

    //<editor-fold desc="公共方法(*final/override)">

    @Composable
    fun ContentView(model: NewReservationDetailsScreenViewModel, onFPIScroll: (() -> Unit)? = null) {
        // Draws nothing until the view model's reservation LiveData has a non-null value.
        val reservation = model.reservation.observeAsState().value ?: return
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // derivedStateOf recomputes on every scroll change but triggers recomposition only when
        // the boolean flips, so the colour and status bar update once per crossing rather than on
        // every pixel.
        val scrolledPastThreshold by remember {
            derivedStateOf { isScrolledPastHeader(scrollState) }
        }
        // Before the threshold, the top bar uses the brand background colour so it blends into the
        // header image. After the threshold it switches to onSurface.
        val backgroundColor = if (scrolledPastThreshold) ThemeColors.onSurface else colorResource(BrandResourceMapper.getReservationBgColorRes(reservation.brandCode.orEmpty()))
        Box(modifier = Modifier.fillMaxSize()) {
            val view = LocalView.current
            // The edit-mode check skips window access in layout previews. Outside previews,
            // view.context must be the Activity itself for the cast to succeed.
            if (!view.isInEditMode) {
                val activity = view.context as Activity
                val window = activity.window
                val windowInsetsController = WindowCompat.getInsetsController(window, view)
                // Status bar icons follow the header colour while scrolling
                LaunchedEffect(scrolledPastThreshold) {
                    // With isAppearanceLightStatusBars true, the status bar icons are drawn dark.
                    // They stay dark over the brand header and turn light once the bar changes
                    // colour.
                    windowInsetsController.isAppearanceLightStatusBars = !scrolledPastThreshold
                }
            }

            // Content is declared before the top bar, so the bar is drawn over the scrolling
            // column. Linked to the parent's top with only status bar padding, it covers just the
            // status bar area.
            ConstraintLayout {
                val topBar = createRef()
                Content(
                    scrollState = scrollState,
                    reservation = reservation,
                    model = model,
                )
                Box(
                    modifier = Modifier
                        .constrainAs(topBar) {
                            top.linkTo(parent.top)
                        }
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .statusBarsPadding()
                )
            }
        }
    }

    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        scrollState: ScrollState,
        reservation: Reservation,
        model: NewReservationDetailsScreenViewModel,
    ) {
        // Keyed on scrollState, so the five-offset report starts once per scroll state and is not
        // restarted by recomposition.
        LaunchedEffect(scrollState) {
            loadScrollViewFiveTimes(scrollState, model)
        }
        val context = LocalContext.current

        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = modifier.height(0.dp))
            // This call order fixes the visual order of the cards from top to bottom. Cards with
            // nothing to show draw empty boxes, so they take no visible space.
            HotelInfo(context, reservation)
            RateInfo(context, reservation, model)
            SpecialRequirements(context, reservation)
            GuestInfo(context, reservation)
            PaymentInfo(context, reservation, model)
            renderHotelPolicy(context, reservation)
            val padding = 32.dp
            // Both the bordered box and its inner text finish the screen with the go-back-to-home
            // result. Tapping either has the same effect.
            Box(modifier = ClickableModifier.clickable(
                TestTagModifier.withTestTag(
                    Modifier
                        .padding(
                            start = padding,
                            end = padding,
                            top = 24.dp,
                            bottom = 0.dp,
                        )
                        .fillMaxWidth(),
                    "goHomeButton"
                )
                    .border(
                        width = 1.dp,
                        color = ThemeColors.primary,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                onGoBackToHome(context)
            }, contentAlignment = Alignment.Center) {

                Text(
                    modifier = ClickableModifier.clickable(Modifier.padding(vertical = 6.dp)) {
                        onGoBackToHomeScreen(context)
                    },
                    text = stringResource(id = R.string.go_back_to_home),
                    color = ThemeColors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                )
            }
            // The cancellation hint and the consult hotline sit centred at the bottom, and tapping
            // the number opens the dialer through startIntentFor.
            Row(
                modifier = TestTagModifier.withTestTag(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    "hotline"
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The same resource string is both shown and passed to startIntentFor, so what
                // is displayed is what is dialled.
                val phoneNumber = stringResource(id = R.string.hh_hotel_consult_call)
                Text(
                    text = stringResource(id = R.string.hh_no_cancel_hint),
                    fontSize = 12.sp,
                    color = ThemeColors.error
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = ClickableModifier.clickable(TestTagModifier.withTestTag(Modifier, "hotelCall")) {
                        startIntentFor(context, phoneNumber)
                    },
                    text = phoneNumber,
                    fontSize = 12.sp,
                    color = ThemeColors.secondary,
                    fontWeight = FontWeight.W600,
                )
            }
        }
    }
    //</editor-fold>

    @Preview(showBackground = true)
    @Composable
    fun DetailContentPreview() {
        // The preview builds a fresh view model directly. ContentView draws only if that model
        // already holds a reservation.
        ContentView(NewReservationDetailsScreenViewModel())
    }

    @Composable
    fun GuestInfo(context: Context, reservation: Reservation) {
        // Here isExpand starts true and shows only the folded guest name. Collapsing swaps in
        // GuestContactDetails, which also receives the formatted name.
        val isExpand = remember { mutableStateOf(true) }
        val rotate = animateFloatAsState(targetValue = if (isExpand.value) 0f else 180f, label = "")
        // Guest name as "Last First", each part with its first letter upper-cased
        val nameStr = reservation.guest?.name?.let {
            // Upper-cases the first character of each name part with Locale.ROOT, so the result
            // does not depend on the device language. For example, "zhang" becomes "Zhang", and an
            // empty or null part stays empty.
            val firstName = (it.firstName ?: "").let { firstN ->
                if (firstN.isNotEmpty()) {
                    firstN[0].toString().uppercase(Locale.ROOT) + firstN.substring(1)
                } else {
                    firstN
                }
            }
            val lastName = (it.lastName ?: "").let { firstN ->
                if (firstN.isNotEmpty()) {
                    firstN[0].toString().uppercase(Locale.ROOT) + firstN.substring(1)
                } else {
                    firstN
                }
            }
            TextJoiner.join(lastName, " ", firstName)
        } ?: ""
        // The card's outer padding is applied before the rounded clip and the white background, so
        // the margin stays transparent and only the inner area is white and rounded.
        val layModifier = RoundedClipModifier.roundedClip(
            8f,
            Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(),
        )
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .withTestTag("guestInfoLayout")
        Column(
            modifier = layModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.reservation_item_title_guest_information),
                        Modifier.withTestTag("guestTypeDisplayText"),
                        color = ThemeColors.surface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.icon_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotate.value)
                            .withTestTag("guestTypeDisplayIcon")
                            .clickable {
                                isExpand.value = !isExpand.value
                            },
                    )
                }
                AnimatedVisibility(visible = isExpand.value) {
                    FoldGuestName(nameStr)
                }
                AnimatedVisibility(visible = !isExpand.value) {
                    GuestContactDetails(nameStr, reservation)
                }
            },
        )
    }

    /**
     * Builds the launch intent. The extra keys written here are the same strings as the
     * companion's RESERVATION_KEY, PAYMENT_METHOD_KEY, ORDER_ID_KEY and the two campaign keys, so
     * changing one side means changing the other. Both campaign flags default to false.
     */
    class IntentFactory {
        fun createIntent(
            context: Context,
            reservation: Reservation?,
            paymentMethod: Int?,
            orderId: String?,
            campaignReservationChecked: Boolean?=false,
            campaignRegistrationSuccess: Boolean?=false,
        ): Intent = Intent(context, ReservationFormDetailsScreenActivity::class.java).apply {
            putExtra("KEY_RESERVATION", reservation)
            putExtra("KEY_PAYMENT_METHOD", paymentMethod)
            putExtra("ORDER_ID", orderId)
            putExtra("campaignReservationChecked", campaignReservationChecked)
            putExtra("campaignRegistrationSuccess", campaignRegistrationSuccess)
        }
    }

    companion object {

        const val RESERVATION_KEY = "KEY_RESERVATION"
        const val PAYMENT_METHOD_KEY = "KEY_PAYMENT_METHOD"
        const val ORDER_ID_KEY = "ORDER_ID"
        const val CAMPAIGN_RESERVATION_CHECKED_KEY = "campaignReservationChecked"
        const val CAMPAIGN_REGISTRATION_SUCCESS_KEY = "campaignRegistrationSuccess"
        /**
         * These result extras go back to the caller. goBackToHomeScreen is set by the go-home
         * actions, and goBackToHotelDetail by returnToHotelDetail.
         */
        const val GO_BACK_TO_HOME_SCREEN_KEY = "goBackToHomeScreen"
        const val GO_BACK_TO_HOTEL_DETAIL_KEY = "goBackToHotelDetail"

        /**
         * On API 33 and later, the typed getParcelable overload is used. Older versions fall back
         * to the untyped call. Both return null when there is no intent, no extras or no
         * reservation.
         */
        fun getReservationExtra(reservationDetailsScreenActivity: ReservationFormDetailsScreenActivity): Reservation? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reservationDetailsScreenActivity.intent?.extras?.getParcelable("KEY_RESERVATION", Reservation::class.java)
            } else {
                reservationDetailsScreenActivity.intent?.extras?.getParcelable("KEY_RESERVATION")
            }
        }

        /**
         * Explains the service-animal request. The divider after it is drawn only when a pet
         * section or room requirement section follows, so the last section in the card has no
         * trailing rule.
         */
        @Composable
        private fun SpecialRequestServicePetDesc(
            hasPetsAmenity: Boolean,
            boolean: Boolean?,
            reservationFormDetailsScreenActivity: ReservationFormDetailsScreenActivity,
            animatedVisibilityScope: AnimatedVisibilityScope,
        ) {
            Column {
                val mod = TestTagModifier.withTestTag(
                    Modifier.padding(top = 8.dp),
                    "specialRequestServicePetDesc"
                )
                val renderText =
                    stringResource(R.string.reservation_special_requirement_dialog_outside_content_details)
                Text(
                    text = renderText,
                    color = ThemeColors.bodyText,
                    fontSize = 14.sp,
                    modifier = mod
                )

                if (hasPetsAmenity || BooleanUtils.isTrue(boolean)) {
                    Spacer(modifier = Modifier.height(14.dp))
                    reservationFormDetailsScreenActivity.drawHorizontalLine()
                }
            }
        }

        /**
         * Shows the hotel's pet policy description, which is empty when the hotel has none. A
         * divider follows only when the room requirement section comes next.
         */
        @Composable
        private fun SpecialRequestPetDesc(
            reservation: Reservation,
            boolean: Boolean?,
            reservationFormDetailsScreenActivity: ReservationFormDetailsScreenActivity,
            animatedVisibilityScope: AnimatedVisibilityScope
        ) {
            Column {
                val mod = TestTagModifier.withTestTag(Modifier.padding(top = 8.dp), "specialRequestPetDesc")
                val petDescription = reservation.hotel?.pets?.description ?: ""

                Text(
                    text = petDescription,
                    color = ThemeColors.bodyText,
                    fontSize = 14.sp,
                    modifier = mod
                )

                if (BooleanUtils.isTrue(boolean)) {
                    Spacer(modifier = Modifier.height(14.dp))
                    reservationFormDetailsScreenActivity.drawHorizontalLine()
                }
            }
        }

        /**
         * Three label and value rows for bed, smoking and accessibility. Each value is a string
         * resource chosen from specialRequests, and a null request falls to the default resource
         * in each case.
         */
        @Composable
        private fun SpecialRequirementsContent(
            reservation: Reservation,
            specialRequests: SpecialRequests?,
            animatedVisibilityScope: AnimatedVisibilityScope
        ) {
            Column {
                var firstText = stringResource(R.string.reservation_special_requirement_dialog_room_requirement_bed_title)
                // Two double beds select content_2 and a king bed selects content_1. Any other
                // value, including null, selects content_3.
                val secondRes = when (specialRequests?.bedType) {
                    ReservationBedType.TWO_DOUBLE_BEDS -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_2
                    ReservationBedType.KING_BED -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_1
                    else -> R.string.reservation_special_requirement_dialog_room_requirement_bed_content_3
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = firstText, color = ThemeColors.labelText, fontSize = 14.sp)
                    HeightSpacer.Space(24f, Modifier)

                    Text(
                        text = stringResource(id = secondRes),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestBedContent")
                    )
                }

                firstText = stringResource(R.string.reservation_special_requirement_dialog_room_requirement_smoking_title)
                // Amenities with a null id are dropped before the lookups, so they can count as
                // neither non-smoking nor smoking-allowed.
                val amenities =
                    reservation.hotel?.amenities?.mapNotNull { if (it.id == null) null else HotelAmenity(it.id, it.name) }
                val nonSmoking = amenities?.firstOrNull { it.id == HotelAmenityId.NONSMOKING }

                // A hotel that is non-smoking and allows no smoking shows the no-smoking notice instead of the request
                val noSmokingTitle = if (
                    nonSmoking != null && amenities?.firstOrNull { it.id == HotelAmenityId.SMOKINGALLOWED } == null
                ) {
                        R.string.reservation_special_requirement_dialog_room_requirement_no_smoking_title
                    } else {
                        null
                }

                // Non-smoking selects content_2 and smoking selects content_1. Anything else
                // selects content_3.
                val smokingType = when (specialRequests?.smokingType) {
                    ReservationSmokingType.NON_SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_2
                    ReservationSmokingType.SMOKING -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_1
                    else -> R.string.reservation_special_requirement_dialog_room_requirement_smoking_content_3
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = firstText, color = ThemeColors.rowLabelText, fontSize = 14.sp)

                    HeightSpacer.Space(24f, Modifier)

                    // When noSmokingTitle is non-null, it replaces whatever smoking preference the
                    // guest requested.
                    Text(
                        text = stringResource(id = noSmokingTitle ?: smokingType),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestSmokingContent")
                    )
                }

                val accessibleTitle = stringResource(id = R.string.reservation_special_requirement_dialog_room_requirement_accessible_reservation_detail_title)
                // Only an explicit true for accessible selects the yes text. Null and false both
                // show no.
                val resId = if (BooleanUtils.isTrue(specialRequests?.accessible))
                    R.string.reservation_special_requirement_dialog_room_requirement_accessible_yes
                else
                    R.string.reservation_special_requirement_dialog_room_requirement_accessible_no

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    Text(text = accessibleTitle, color = ThemeColors.rowLabelText, fontSize = 14.sp)
                    HeightSpacer.Space(24f, Modifier)

                    Text(
                        text = stringResource(resId),
                        color = ThemeColors.valueText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        modifier = TestTagModifier.withTestTag(Modifier, "specialRequestAccessibleContent")
                    )
                }
            }
        }

        /**
         * Private copies of the public result and campaign keys, with the same string values.
         */
        private const val EXTRA_GO_BACK_TO_HOME_SCREEN = "goBackToHomeScreen"
        private const val EXTRA_CAMPAIGN_RESERVATION_CHECKED = "campaignReservationChecked"
        private const val EXTRA_CAMPAIGN_REGISTRATION_SUCCESS = "campaignRegistrationSuccess"

        /**
         * The companion's own readers of the campaign flags. Both return false when there is no
         * intent or no extra.
         */
        fun isCampaignRegistrationSuccess(activity: ReservationFormDetailsScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_CAMPAIGN_REGISTRATION_SUCCESS, false) ?: false
        }

        fun isCampaignReservationChecked(activity: ReservationFormDetailsScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_CAMPAIGN_RESERVATION_CHECKED, false) ?: false
        }

        @Composable
        fun ScreenContent(activity: ReservationFormDetailsScreenActivity) {
            // The trailing lambda passed as ContentView's scroll callback returns to the hotel
            // detail screen.
            activity.ContentView(activity.viewModel) { onBackToHotelDetail(activity) }
        }

        fun onBackToHotelDetail(activity: ReservationFormDetailsScreenActivity) {
            activity.returnToHotelDetail()
        }

        fun onOpenHotelMap(activity: ReservationFormDetailsScreenActivity, context: Context, reservation: Reservation) {
            activity.openHotelMap(context, reservation)
        }

        // Finishes the screen with RESULT_OK, asking the caller to return to the home screen.
        fun onGoBackToHome(context: Context) {
            // The context must be this activity itself, as LocalContext is under setContent. A
            // wrapped context would fail this cast.
            val activity: Activity = context as ReservationFormDetailsScreenActivity
            val intent = Intent()
            intent.putExtra(EXTRA_GO_BACK_TO_HOME_SCREEN, true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        // Finishes the screen with RESULT_OK, asking the caller to return to the home screen.
        fun onGoBackToHomeScreen(context: Context) {
            // Same result and finish as onGoBackToHome. The button's box and its text each call
            // one of the two.
            val activity: Activity = context as ReservationFormDetailsScreenActivity
            val intent = Intent()
            intent.putExtra(EXTRA_GO_BACK_TO_HOME_SCREEN, true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Builds the dial intent through ContextUtils.createDialIntent and starts it from the
         * given context.
         */
        fun startIntentFor(context: Context, data: String) {
            context.startActivity(ContextUtils.createDialIntent(context, data))
        }

        fun isScrolledPastHeader(state: ScrollState): Boolean {
            // 400.dp.value is the plain number 400 with no density conversion, while
            // ScrollState.value is in pixels. The header threshold is therefore 400 pixels on
            // every screen.
            return state.value > 400.dp.value
        }

        /**
         * Same flip as the instance toggleState, reachable without an activity instance.
         */
        fun toggle(state: MutableState<Boolean>) {
            state.value = !state.value
        }

        /**
         * Declared on AnimatedVisibilityScope, so it can only be called inside an
         * AnimatedVisibility content block, such as the one in GuestInfo.
         */
        @Composable
        fun AnimatedVisibilityScope.FoldGuestName(guestName: String) {
            Text(
                text = guestName,
                modifier = TestTagModifier.withTestTag(Modifier.padding(top = 16.dp), "foldGuestNameText"),
                color = ThemeColors.textColor(),
                fontSize = 14.sp
            )
        }
    }
}
