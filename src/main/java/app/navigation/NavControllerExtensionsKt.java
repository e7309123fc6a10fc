/*
 * Navigates through a NavController only when the move is possible from the current destination:
 * each variant looks up the action id there and returns silently if there is no current
 * destination or no such action. Otherwise it calls navigate, adding the directions' arguments,
 * and navigator extras in the last variant. Any exception thrown on the way is caught and handed
 * to logNavigationError, so callers never see a navigation failure.
 */
package app.navigation;

import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerExtensionsKt {
    public static final void navigateSafe(NavController navController, int id) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        try {
            NavDestination currentDestination = navController.getCurrentDestination();
            // Checking first turns a repeated tap that arrives after the destination has already
            // changed into a no-op instead of an IllegalArgumentException from navigate.
            if (currentDestination == null || currentDestination.getAction(id) == null) {
                return;
            }
            navController.navigate(id);
        } catch (Exception e) {
            logNavigationError("Navigation error", e);
        }
    }

    public static final void navigateSafeDirections(NavController navController, NavDirections directions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        try {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination == null || currentDestination.getAction(directions.getActionId()) == null) {
                return;
            }
            // Null NavOptions keeps whatever options the action itself defines in the graph.
            navController.navigate(directions.getActionId(), directions.getArguments(), null);
        } catch (Exception e) {
            logNavigationError("Navigation error", e);
        }
    }

    public static final void navigateSafeWithExtras(NavController navController, NavDirections directions, Navigator.Extras navigatorExtras) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        Intrinsics.checkNotNullParameter(navigatorExtras, "navigatorExtras");
        try {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination == null || currentDestination.getAction(directions.getActionId()) == null) {
                return;
            }
            navController.navigate(directions.getActionId(), directions.getArguments(), null, navigatorExtras);
        } catch (Exception e) {
            logNavigationError("Navigation error", e);
        }
    }

    private static final void logNavigationError(String str, Exception e) {
        String localizedMessage = e.getLocalizedMessage();
        // The label is used as the log tag, and nothing is logged when the exception carries no
        // message.
        if (localizedMessage != null) {
            Log.println(Log.ERROR, str, localizedMessage);
        }
    }
}
