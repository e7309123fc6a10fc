package app.viewmodel3

import androidx.lifecycle.ViewModel

/** The collage screen's state, bound by its layout. */
class CollageSelectorViewModel : ViewModel()
