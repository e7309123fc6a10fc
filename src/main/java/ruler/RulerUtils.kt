package ruler

import com.talrevex.photoeditor.editorcustomView.PERulerView
import viewmodel.AdjustViewModel

/** Sets the ruler to the selected adjustment's range and current value. */
object RulerUtils {
    @JvmStatic
    fun bind(rulerView: PERulerView, viewModel: AdjustViewModel) {
        val type = viewModel.selected
        rulerView.setMin(type.min)
        rulerView.setMax(type.max)
        rulerView.setStep((type.max - type.min) / 100f)
        rulerView.setValue(viewModel.valueOf(type))
        rulerView.invalidate()
    }
}
