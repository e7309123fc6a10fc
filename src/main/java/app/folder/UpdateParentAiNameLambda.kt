/*
 * Sets the name for the given id through the view model's face data source.
 */
package app.folder

class UpdateParentAiNameLambda(
    private val viewModel: PhotoViewModel,
    private val name: String,
    private val id: Long
) {

    suspend fun invoke() {
        val faceDataSource = viewModel.faceDataSource
        faceDataSource.updateFaceName(name, id)
    }

}
