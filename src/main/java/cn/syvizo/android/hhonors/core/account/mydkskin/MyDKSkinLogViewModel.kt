/*
 * Loads the guest's collected items of type DKEY_SKIN and turns a chosen skin into a shareable
 * image saved to the gallery. loadCollections drives collectionsState from Loading to either
 * Success or FailDataNone, and sets loadFailed on failure. saveSkinImage sets savingState, renders
 * and saves on the IO dispatcher, then on the main thread clears savingState and shows a toast or
 * calls onFailure. renderSkinCard builds that image by filling an inflated card layout with the
 * skin art, a QR code, a shortened description and a blurred backdrop.
 */
package cn.syvizo.android.hhonors.core.account.mydkskin

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CollectionsItem
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.FailDataNone
import unnamed.GuestHelper
import unnamed.ImageHelper
import unnamed.QrCodeHelper
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.SkinCardBinding
import unnamed.StabilityMarker
import unnamed.StateFactory
import unnamed.StateHolder
import unnamed.ValueProvider2

class MyDKSkinLogViewModel : BaseScreenViewModel() {

    /**
     * Read once when the view model is created, and may be null.
     */
    val guest: Guest? = GuestHelper.getGuest(AccountHelper)

    // --------------------
    // 数据
    // --------------------
    private val collectionsState: MutableStateFlow<Resource<List<CollectionsItem>>> =
        MutableStateFlow(StabilityMarker.Empty)

    val collectionsFlow: StateFlow<Resource<List<CollectionsItem>>> = collectionsState.asStateFlow()
    /**
     * Set to true by both failure paths in loadCollections; nothing here sets it back to false.
     */
    val loadFailed = MutableLiveData(false)

    // --------------------
    // 保存 Loading
    // --------------------

    // 保存 Loading
    val savingState = mutableStateOf(false)

    private fun showSaveSuccessToast(context: Context) {
        val message = context.getString(R.string.hh_my_skin_image_save_success)
        ContextUtils.showToastText(context, message, Toast.LENGTH_LONG)
    }

    // ==================== 核心：渲染卡片 ====================
    private fun renderSkinCard(context: Context, dkSkin: CollectionsItem): Bitmap? {
        // Any exception while loading, inflating or drawing gives null, as does a missing art URL,
        // card bitmap or QR code.
        return try {
            val imageUrl = dkSkin.art?.imageUrl
            if (imageUrl.isNullOrEmpty()) return null

            val cardBitmap =
                ImageHelper.loadBitmap(context, dkSkin.art?.imageUrl ?: "") ?: return null
            // The QR code size is 100dp converted to pixels for this device.
            val qrCodeBitmap: Bitmap = QrCodeHelper.generateQrCode(
                context.getString(R.string.hh_down_load_app_url),
                ContextUtils.dpToPx(context, 100f).toInt(),
            ) ?: return null

            val inflater = LayoutInflater.from(context)
            val binding = SkinCardBinding.inflate(inflater, null, false)
            binding.cardImage.apply {
                setImageBitmap(cardBitmap)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            binding.qrCode.setImageBitmap(qrCodeBitmap)
            // Descriptions of 36 characters or fewer are kept whole; a 40-character one becomes
            // characters 0 through 35 plus "..." (39 characters), and a null description becomes
            // empty.
            binding.description.text = dkSkin.art?.description?.let {
                if (it.length <= 36) it
                else it.substring(0..35) + "..."
            } ?: ""
            binding.blurredBackground.apply {
                setImageBitmap(ImageHelper.createBlurredBitmap(context, cardBitmap))
                scaleType = ImageView.ScaleType.CENTER_CROP
                alpha = 0.8f
            }
            // The detached layout is measured and drawn at the full screen width and height.
            val screenSize = ImageHelper.getScreenSize(context)
            ImageHelper.renderViewToBitmap(binding.root, screenSize.x, screenSize.y)
        } catch (e: Exception) {
            null
        }
    }

    // --------------------
    // 加载收藏
    // --------------------
    fun loadCollections() {
        val params = mapOf("collectionType" to arrayOf("DKEY_SKIN"))
        guest?.guestId
        // Loading is published before the request starts, so observers see it until a callback
        // replaces it.
        collectionsState.value = Resource.Loading

        RequestHelper.launchInViewModel(this, request = {
            scope.getCollections(params)
        }, success = { response ->
            RequestHelper.run {
                // A response can arrive through the success path and still carry GraphQL errors;
                // that case is handled like the error callback.
                if (hasGraphQLErrors(response)) {
                    collectionsState.value = FailDataNone()
                    loadFailed.value = true
                    return@launchInViewModel
                }
                // A missing body or data field gives Success with an empty list, not a failure.
                collectionsState.value =
                    Resource.Success(response.body()?.data?.collections ?: emptyList())
            }
        }, error = {
            collectionsState.value = FailDataNone()
            loadFailed.value = true
        })
    }

    fun saveSkinImage(
        context: Context,
        item: CollectionsItem?,
        onFailure: () -> Unit
    ) {
        // The start is tracked before the null check, so a null item records a start and then
        // returns without touching savingState.
        AppContainer.get().analytics.trackSaveStarted()
        item ?: return

        savingState.value = true

        // 在 IO 线程渲染并保存图片，再回到主线程更新状态
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = renderSkinCard(context, item)
            // The returned flag alone decides success, and the bitmap passed here may be null if
            // rendering failed.
            val isSuccess = ImageHelper.saveBitmapToGallery(context, bitmap)

            withContext(Dispatchers.Main) {
                // Cleared before branching, so the saving indicator ends after both success and
                // failure.
                savingState.value = false
                if (isSuccess) {
                    showSaveSuccessToast(context)
                    AppContainer.get().analytics.trackSaveSuccess()
                } else {
                    onFailure()
                }
            }
        }
    }

}
