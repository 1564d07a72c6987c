package unnamed;

/**
 * Holds the user service base path as a public, mutable static string.
 */
public class UrlConfig {
	public static String userPath = "http://www.remote.example/user";
}
