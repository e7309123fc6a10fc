package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import app.navigation.NavControllerExtensionsKt

/** The editor screens' Kotlin form of the guarded navigation in NavControllerExtensionsKt. */
fun NavController.navigateSafeDirections(directions: NavDirections) =
    NavControllerExtensionsKt.navigateSafeDirections(this, directions)

fun NavController.navigateSafeWithExtras(directions: NavDirections, extras: Navigator.Extras) =
    NavControllerExtensionsKt.navigateSafeWithExtras(this, directions, extras)
