/*
 * Routes an incoming intent to a start destination of the router navigation graph. A data URI
 * opens the single-photo fragment with that URI under "imgData". Otherwise, clipData items or,
 * failing those, an EXTRA_STREAM URI list open the multiple-photo fragment with up to nine URIs
 * under "data". With none of these, the activity finishes.
 */
package app.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import model.AvailableDataType
import app.navigation.BuildVersionKt.isApi33OrAbove
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import com.talrevex.photoeditor.editordata.editorparcelData.PECollageSelectorData
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData

abstract class IntentRouterActivity : AppCompatActivity() {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intent_router_layout)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.router_nav_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        navController = navHostFragment.navController
        // The graph is inflated here instead of being read from the host, so its start destination
        // can be changed before setGraph builds the first screen with the bundle as arguments.
        val graph =
            navInflater.inflate(R.navigation.navigations_router)
        if (intent.data != null) {
            graph.setStartDestination(R.id.single_photo_router_fragment)
            val bundle = Bundle()
            if (intent.data != null) {
                bundle.putParcelable(
                    "imgData",
                    PECommonParcelData(intent.data!!, AvailableDataType.URI)
                )
            }
            navController.setGraph(graph, bundle)
        } else {
            // clipData wins over EXTRA_STREAM when it has at least one item, and a null clipData
            // makes this check false.
            if (intent.clipData?.itemCount?.let { it > 0 } == true) {
                graph.setStartDestination(R.id.multiple_photo_router_fragment)
                val bundle = Bundle()
                intent.clipData?.let { clip ->
                    // Non-null item URIs, at most 9 of them
                    val out = (0 until clip.itemCount).map { clip.getItemAt(it).uri }.filterNotNull().take(9)
                    bundle.putParcelable("data", PECollageSelectorData(out))
                }
                navController.setGraph(graph, bundle)
            }else{
                if (intent.hasExtra(Intent.EXTRA_STREAM)) {
                    // The typed overload is used on API 33 and above. A missing extra gives an
                    // empty list, and twelve URIs, for example, become the first nine.
                    val list: List<Uri> =   (if (isApi33OrAbove())      intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM,   Uri::class.java)
                    else      @Suppress("DEPRECATION")   intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                            )?.take(9)?: listOf()
                    if (list.isNotEmpty()) {
                        graph.setStartDestination(R.id.multiple_photo_router_fragment)
                        val bundle = Bundle()
                        bundle.putParcelable("data", PECollageSelectorData(list))
                        navController.setGraph(graph, bundle)
                    } else {
                        // No graph is set on this path, so the activity closes instead of showing
                        // an empty host.
                        finish()
                    }
                }  else {
                    finish()
                }

            }

        }
    }
}
