/*
 * Holds the adjust screen's state: one value per adjustment, the loaded image and the latest
 * preview. The image comes from PendingImageHolder or from a uri loaded in the background; until
 * it arrives, isBusy stays true and applyPreview does nothing. Each applyPreview stores the
 * selected adjustment's value and re-renders the loaded image, chaining every non-zero adjustment
 * through one RenderScript script group. Only one render runs at a time. onCleared releases the
 * effects first and then the RenderScript context they share.
 */
package viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.renderscript.Allocation
import androidx.renderscript.RenderScript
import androidx.renderscript.Script
import androidx.renderscript.ScriptGroup
import app.filter.BrightnessEffect
import app.filter.ContrastEffect
import app.filter.Effect
import app.filter.SaturationEffect
import app.filter.SharpenEffect
import app.filter.VignetteEffect
import app.navargs.AdjustFragmentArgs
import editor.bitmap.PendingImageHolder
import editor.bitmap.UriBitmapLoader
import imaging.AdjustmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.AvailableDataType
import java.util.Locale

/**
 * The adjust screen: one value a adjustment, all of them applied to the image through the
 * effects' kernels, one group a preview.
 */
class AdjustViewModel(
    application: Application,
    navArgs: AdjustFragmentArgs,
    activity: Activity,
    private val onError: () -> Unit
) : AndroidViewModel(application) {

    private val renderScript = RenderScript.create(application)
    private val brightness = BrightnessEffect(renderScript)
    private val contrast = ContrastEffect(renderScript)
    private val saturation = SaturationEffect(renderScript)
    private val sharpen = SharpenEffect(renderScript)
    private val vignette = VignetteEffect(renderScript)
    /**
     * Every adjustment starts at 0, which render treats as off, so a fresh screen renders the
     * image unchanged.
     */
    private val values = AdjustmentType.values().associateWith { 0f }.toMutableMap()
    private var source: Bitmap? = null
    /**
     * Serialises renders, since they all share the same effect objects and RenderScript context.
     */
    private val renderLock = Mutex()

    private val preview = MutableLiveData<Bitmap>()
    private val busy = MutableLiveData(true)

    val previewBitmap: LiveData<Bitmap> get() = preview
    val isBusy: LiveData<Boolean> get() = busy

    var selected: AdjustmentType = AdjustmentType.BRIGHTNESS
        private set

    init {
        val data = navArgs.imgData
        when (data.availableData) {
            // An empty holder, or a missing uri, reports an error straight away from the
            // constructor.
            AvailableDataType.BITMAP -> PendingImageHolder.bitmap?.let { show(it) } ?: onError()
            AvailableDataType.URI -> data.uri?.let { uri ->
                UriBitmapLoader(
                    uri = uri,
                    context = application,
                    backgroundScope = viewModelScope,
                    onFinished = { viewModelScope.launch(Dispatchers.Main) { onError() } },
                    onResult = { bitmap -> withContext(Dispatchers.Main) { show(bitmap) } }
                )
            } ?: onError()
        }
    }

    private fun show(bitmap: Bitmap) {
        source = bitmap
        preview.value = bitmap
        busy.value = false
    }

    fun valueOf(type: AdjustmentType): Float = values.getValue(type)

    fun select(type: AdjustmentType, onSelected: () -> Unit) {
        selected = type
        onSelected()
    }

    /**
     * Turns a ruler value into a signed percent: 0.25 gives +25%, -0.5 gives -50% and 0 gives +0%.
     */
    fun formatValue(value: Float): String = String.format(Locale.getDefault(), "%+.0f%%", value * 100)

    /** Sets the selected adjustment to the value and shows the image with every adjustment applied. */
    fun applyPreview(value: Float, imageView: ImageView) {
        val image = source ?: return
        // The value is stored before the render is queued, so a render reads every value set up to
        // the moment it runs.
        values[selected] = value
        busy.value = true
        viewModelScope.launch {
            // The render runs on the Default dispatcher while holding the lock. The preview and
            // the view are then set back on viewModelScope's main dispatcher.
            val result = renderLock.withLock { withContext(Dispatchers.Default) { render(image) } }
            preview.value = result
            imageView.setImageBitmap(result)
            busy.value = false
        }
    }

    private fun render(image: Bitmap): Bitmap {
        val input = Allocation.createFromBitmap(renderScript, image)
        val kernels = mutableListOf<Script.KernelID>()
        // Passes an adjustment's value to its effect, and queues the effect's kernel only when the
        // value is not 0.
        fun use(type: AdjustmentType, effect: Effect, kernel: () -> Script.KernelID) {
            val value = valueOf(type)
            if (value != 0f) {
                effect.apply(value, input)
                kernels += kernel()
            }
        }
        use(AdjustmentType.BRIGHTNESS, brightness) { brightness.kernelId }
        use(AdjustmentType.CONTRAST, contrast) { contrast.kernelId }
        use(AdjustmentType.SATURATION, saturation) { saturation.kernelId }
        use(AdjustmentType.SHARPEN, sharpen) { sharpen.setInput(input); sharpen.kernelId }
        use(AdjustmentType.VIGNETTE, vignette) { vignette.kernelId }
        // When every value is 0, the loaded image itself is returned rather than a copy.
        if (kernels.isEmpty()) {
            input.destroy()
            return image
        }
        val builder = ScriptGroup.Builder(renderScript)
        kernels.forEach { builder.addKernel(it) }
        // Each kernel feeds the next in the order they were queued above. For example, with
        // brightness, contrast and vignette set, the chain runs brightness to contrast to
        // vignette.
        kernels.zipWithNext { from, to -> builder.addConnection(input.type, from, to) }
        val group = builder.create()
        // The result is written into a fresh mutable copy, so each render starts again from the
        // loaded image instead of building on the last preview.
        val result = image.copy(Bitmap.Config.ARGB_8888, true)
        val output = Allocation.createFromBitmap(renderScript, result)
        group.setInput(kernels.first(), input)
        group.setOutput(kernels.last(), output)
        group.execute()
        // The group's output is copied back into the bitmap before the allocations are freed.
        output.copyTo(result)
        input.destroy()
        output.destroy()
        group.destroy()
        return result
    }

    /** Hands over the adjusted image, or the image as it came when nothing was changed. */
    fun save(onSaved: (Bitmap) -> Unit) {
        (preview.value ?: source)?.let(onSaved)
    }

    override fun onCleared() {
        brightness.release()
        contrast.release()
        saturation.release()
        sharpen.release()
        vignette.release()
        renderScript.destroy()
    }
}
