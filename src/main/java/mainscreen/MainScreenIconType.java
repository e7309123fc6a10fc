package mainscreen;

/** The kind of a main screen navigation item; the items carry their own icon and name. */
public enum MainScreenIconType {
}
