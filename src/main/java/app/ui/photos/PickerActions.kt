package app.ui.photos

/** The editor home's four ways in: edit, crop, filter one photo, or make a collage of several. */
interface PickerActions {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onTertiaryAction()
    fun onQuaternaryAction()
}
