package app.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/** The editor's own home: the editor's graph from the splash on, then the home's picker and recent edits. */
class EditorHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_home)
        val navController = (supportFragmentManager.findFragmentById(R.id.home_nav_fragment) as NavHostFragment).navController
        if (savedInstanceState == null) {
            navController.graph = navController.navInflater.inflate(R.navigation.navigations_router)
                .apply { setStartDestination(R.id.splash_fragment) }
        }
    }
}
