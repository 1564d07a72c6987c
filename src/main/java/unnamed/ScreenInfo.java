package unnamed;

/**
 * Two static int fields holding a width and a height that are shared across the whole process.
 */
public class ScreenInfo {
	public static int width;
	public static int height;
}
