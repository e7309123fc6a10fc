package app.launch

/** The editor's host: IntentRouterActivity opens an image handed to it in the edit screen, several as a collage. */
class EditorRouterActivity : IntentRouterActivity()
